// Stand-in for a set of K9 mesh devices (transmitter TX, receiver RX, time-code box TC; hardware this host can't have).
// Each one advertises as the app's scan parser reads it (flags, manufacturer record with the provisioned flag, the
// 4-byte network code and the mode, service data 0x4B39 "CF01" with the device type, and the K9 GATT service), accepts
// provisioning (frequency point, MAC list, delete; acknowledged 1.5 s later, a deleted one then drops its link) over
// the AA | dev | header | type | serial | len | payload | sum8 | 55 frames the app builds, and, through the device the
// app is connected to, answers the mesh user requests of every device in the list: a value written under a command
// reads back as written. A time-code sync goes to the devices of the group it names (group()). The connected device
// sends a heartbeat every 2 s listing which mesh serials are alive. A set command is answered with the status 0 where
// the app reads a status, and the new value is then reported under its update command. Each info record reports what
// the device holds (see info()).
// A TX asked for its level meter reports it. A TX keeps the files it records, lists, plays and deletes them (files()).
// A device switched off (switchOff()) drops its link, stops advertising and answering, and shows as not alive.
// Each device reports its firmware's module versions in its info record and takes a firmware upgrade in update mode
// (see update()).
// An RX asked to scan a band reports its spectrum, made from the frequencies the devices of the set are on.
// A TX or RX given a country list reports the band it names (band()).
package com.valvolia.device.standin;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class K9MeshStandIn {
    public static final int TX = 1, RX = 2, TC = 3;
    static final int ACK_PROVISION = 0x21, HEART = 0x22, ACK_USER = 0x31, DATA_UPDATE = 0x33;
    /** TX/RX set command -> the update command the device reports the value under (XTX: both + 0x5000). */
    static final Map<Integer, Integer> REPORTS = new HashMap<>();
    /** Set commands whose answer the app reads as a status (0: done): TX/XTX high cut, limiter, sleep, record switch
     *  and country list, RX USB-C mode and country list, TC lock. */
    static final List<Integer> STATUS = Arrays.asList(0x4025, 0x4026, 0x9025, 0x9026, 0x4005, 0x9005, 0x4006, 0x9006,
            0x4021, 0x9021, 0x2019, 0x2017, 0x6011);
    static final int INFO_CHANGED = 0x70FE;
    /** Group membership (addOrDeleteGroup), the time-code sync to a group and the group of every device. */
    static final int GROUP = 0x4020, SYNC_TIME_CODE = 0x401E, ALL_GROUPS = 1;

    static {
        int[] tx = {0x4001, 0x3004, 0x4003, 0x3006, 0x4004, 0x3007, 0x4005, 0x3008, 0x4006, 0x3009, 0x400A, 0x300D,
                0x400B, 0x300E, 0x400C, 0x300F, 0x400D, 0x3010, 0x400E, 0x3012, 0x400F, 0x3013, 0x4025, 0x3021,
                0x4026, 0x3022};
        for (int i = 0; i < tx.length; i += 2) {
            REPORTS.put(tx[i], tx[i + 1]);
            REPORTS.put(tx[i] + 0x5000, tx[i + 1] + 0x5000);
        }
        int[] rx = {0x2001, 0x1004, 0x2002, 0x1005, 0x2005, 0x1008, 0x2006, 0x1009, 0x2008, 0x100B,
                0x2009, 0x100C, 0x200A, 0x100E, 0x2013, 0x100D, 0x2019, 0x101E};
        for (int i = 0; i < rx.length; i += 2) REPORTS.put(rx[i], rx[i + 1]);
    }
    static final int TX_SET_MUTE = 0x4003, TX_SET_GAIN = 0x4004, TX_ASK_VOL_WAVE = 0x401B, TX_UPDATE_VOL_WAVE = 0x3015;
    /** TX record switch, file list (txGetAudioFileNew), play state, delete, and the play state report. */
    static final int RECORD = 0x4006, FILES = 0x4023, PLAY = 0x4014, DELETE = 0x4017, PLAY_STATE = 0x301A;
    /** The RX scan of a band (rxAutoFre), its spectrum report (rxUpdateFre) and the frequencies in use (TX
     *  frequency, RX channel 1 and 2), command ids as the app names them. */
    static final int AUTO_FRE = 0x200F, UPDATE_FRE = 0x1018;
    static final int[] TX_FREQUENCIES = {0x4001}, RX_FREQUENCIES = {0x2001, 0x2002};
    static final int PROTOCOL_MAC = 0, PROTOCOL_POINT = 1, PROTOCOL_DELETE = 3, PROTOCOL_MAC30 = 4,
            PROTOCOL_MAC60 = 5, PROTOCOL_ENTER_UPDATE = 6, TYPE_UPDATE = 3;
    private static final UUID SERVICE = UUID.fromString("d8528400-66f0-40ff-8f3d-bc7a9853e04a");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Device> devices = new ArrayList<>();
    /** The MACs the app sent, in order: a device's mesh serial is its place in this list. */
    private final List<String> meshMacs = new ArrayList<>();
    private int frameSerial;

    public Device add(String address, String name, int type) {
        Device d = new Device(address, name, type);
        devices.add(d);
        return d;
    }

    public List<Device> devices() {
        return devices;
    }

    /** The link of the device the app is connected to: the mesh's reports reach the app through it. */
    StandInPeripheral.Notifier linked() {
        for (Device d : devices) if (d.link != null) return d.link;
        return null;
    }

    int serialOf(Device d) {
        return meshMacs.indexOf(d.address.replace(":", "").toUpperCase());
    }

    static byte[] frame(int dev, int header, int type, int serial, byte[] payload) {
        byte[] out = new byte[payload.length + 8];
        out[0] = (byte) 0xAA;
        out[1] = (byte) dev;
        out[2] = (byte) header;
        out[3] = (byte) type;
        out[4] = (byte) serial;
        out[5] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 6, payload.length);
        int sum = 0;
        for (int i = 1; i < out.length - 2; i++) sum += out[i] & 0xff;
        out[out.length - 2] = (byte) sum;
        out[out.length - 1] = 0x55;
        return out;
    }

    public final class Device implements StandInPeripheral {
        final String address;
        final String name;
        final int type;
        boolean provisioned;
        byte[] networkCode = new byte[4];
        byte[] channels = new byte[3];
        int mode;
        boolean off;
        int groups;
        final Map<Integer, byte[]> values = new HashMap<>();
        private Notifier link;
        private Runnable advertisingChanged = () -> { };
        private byte[] buf = new byte[0];
        private final Runnable heartbeat = new Runnable() {
            @Override
            public void run() {
                if (link == null) return;
                byte[] alive = new byte[meshMacs.size()];
                for (Device d : devices) {
                    int s = serialOf(d);
                    if (s >= 0 && d.provisioned && !d.off) alive[s] = 1;
                }
                send(serialOf(Device.this), HEART, CFDLinkFrame.concat(new byte[]{2, 0, (byte) alive.length}, alive));
                main.postDelayed(this, 2000);
            }
        };

        Device(String address, String name, int type) {
            this.address = address;
            this.name = name;
            this.type = type;
            if (type == RX) values.put(0x2019, new byte[]{0}); // USB-C mode: stereo
        }

        public boolean isProvisioned() {
            return provisioned;
        }

        public int meshSerial() {
            return serialOf(this);
        }

        /** The device's power switch, off. */
        public void switchOff() {
            off = true;
            if (link != null) link.disconnect();
            advertisingChanged.run();
        }

        @Override
        public String address() {
            return address;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public byte[] advertisement() {
            if (off) return new byte[0];
            byte[] manufacturer = new byte[15];
            manufacturer[0] = 0x0E;
            manufacturer[1] = (byte) 0xFF;
            manufacturer[2] = (byte) (provisioned ? 1 : 0);
            System.arraycopy(networkCode, 0, manufacturer, 9, 4);
            manufacturer[14] = (byte) mode;
            byte[] serviceData = {0x05, 0x16, 0x39, 0x4B, (byte) type, 0};
            ByteArrayOutputStream uuid = new ByteArrayOutputStream();
            uuid.write(17);
            uuid.write(0x07);
            long lsb = SERVICE.getLeastSignificantBits(), msb = SERVICE.getMostSignificantBits();
            for (int i = 0; i < 8; i++) uuid.write((int) (lsb >> (8 * i)));
            for (int i = 0; i < 8; i++) uuid.write((int) (msb >> (8 * i)));
            return CFDLinkFrame.concat(new byte[]{2, 0x01, 0x06}, manufacturer, serviceData, uuid.toByteArray());
        }

        @Override
        public void setAdvertisingChanged(Runnable changed) {
            advertisingChanged = changed;
        }

        @Override
        public UUID service() {
            return SERVICE;
        }

        @Override
        public UUID writeCharacteristic() {
            return UUID.fromString("d8528401-66f0-40ff-8f3d-bc7a9853e04a");
        }

        @Override
        public UUID notifyCharacteristic() {
            return UUID.fromString("d8528402-66f0-40ff-8f3d-bc7a9853e04a");
        }

        @Override
        public void onConnected(Notifier notifier) {
            link = notifier;
            main.postDelayed(heartbeat, 2000);
        }

        @Override
        public void onDisconnected() {
            link = null;
            buf = new byte[0];
            main.removeCallbacks(heartbeat);
        }

        @Override
        public void onWrite(byte[] value) {
            buf = CFDLinkFrame.concat(buf, value);
            while (true) {
                int start = 0;
                while (start < buf.length && (buf[start] & 0xff) != 0xAA) start++;
                buf = Arrays.copyOfRange(buf, start, buf.length);
                if (buf.length < 8) return;
                int len = buf[5] & 0xff;
                if (buf.length < len + 8) return;
                byte[] f = Arrays.copyOfRange(buf, 0, len + 8);
                buf = Arrays.copyOfRange(buf, len + 8, buf.length);
                int sum = 0;
                for (int i = 1; i < f.length - 2; i++) sum += f[i] & 0xff;
                if ((byte) sum == f[f.length - 2] && f[f.length - 1] == 0x55) {
                    main.post(() -> answer(f));
                }
            }
        }

        private void send(int dev, int type, byte[] payload) {
            Notifier n = link;
            if (n != null) n.notify(frame(dev, 1, type, frameSerial++ & 0xff, payload));
        }

        private void answer(byte[] f) {
            int dev = f[1] & 0xff, header = f[2], serial = f[4] & 0xff;
            byte[] p = Arrays.copyOfRange(f, 6, f.length - 2);
            if ((f[3] & 0x0f) == TYPE_UPDATE) {
                update(p);
            } else if (header == 0) {
                Device target = this; // a delete goes to the device of the mesh serial it names
                if (p.length > 0 && (p[0] & 0xff) == PROTOCOL_DELETE) for (Device d : devices) if (serialOf(d) == dev) target = d;
                target.provision(p);
            } else if (header == 1) {
                int group = syncGroup(p);
                for (Device d : devices) {
                    int s = serialOf(d);
                    if (s >= 0 && !d.off && (group > 0 ? d.inGroup(group) : dev == 0xff || dev == s)) {
                        byte[] reply = d.asksScan(p) ? scan(s, p) : d.user(p);
                        Notifier n = link;
                        if (n != null && reply.length > 0) n.notify(frame(s, 1, ACK_USER, serial, reply));
                        // the reports go out on a later connection event than the answer
                        List<byte[]> reports = d.reports(p);
                        if (n != null && !reports.isEmpty()) main.postDelayed(() -> {
                            for (byte[] r : reports) n.notify(frame(s, 1, DATA_UPDATE, frameSerial++ & 0xff, r));
                        }, 30);
                    }
                }
            }
        }

        /** An RX asked for the MAC of its TX1/TX2 (getTx1Mac/getTx2Mac) holds that of the TX on the frequency of its
         *  channel 1/2, if one is (see txOn). */
        private void pairs(byte[] p) {
            for (int i = 0; i + 3 <= p.length; i += 3 + (p[i + 2] & 0xff)) {
                int cmd = (p[i] & 0xff) | (p[i + 1] & 0xff) << 8;
                byte[] mac = cmd == 0x2011 || cmd == 0x2012 ? txOn(cmd == 0x2011 ? 0x2001 : 0x2002) : null;
                if (mac != null) values.put(cmd, mac);
            }
        }

        /** The MAC of the TX on the frequency of this RX's channel set under [channel] (rxChannel1Fre/rxChannel2Fre
         *  against txSetFrequency, 2 bytes LE), or null. */
        private byte[] txOn(int channel) {
            byte[] f = values.get(channel);
            for (Device d : devices) {
                byte[] t = d.values.get(0x4001);
                if (d.type == TX && f != null && t != null && f.length >= 2 && t.length >= 2 && f[0] == t[0] && f[1] == t[1]) {
                    return d.mac();
                }
            }
            return null;
        }

        private void provision(byte[] p) {
            if (p.length < 2) return;
            int protocol = p[0] & 0xff;
            byte[] data = Arrays.copyOfRange(p, 2, p.length);
            switch (protocol) {
                case PROTOCOL_POINT:
                    if (data.length >= 8) {
                        networkCode = Arrays.copyOfRange(data, 0, 4);
                        channels = Arrays.copyOfRange(data, 5, 8);
                        provisioned = true;
                    }
                    break;
                case PROTOCOL_MAC:
                case PROTOCOL_MAC30:
                case PROTOCOL_MAC60:
                    if (protocol == PROTOCOL_MAC) meshMacs.clear();
                    for (int i = 1; i + 6 <= data.length; i += 6) {
                        StringBuilder mac = new StringBuilder();
                        for (int j = 0; j < 6; j++) mac.append(String.format("%02X", data[i + j] & 0xff));
                        if (!meshMacs.contains(mac.toString())) meshMacs.add(mac.toString());
                    }
                    break;
                case PROTOCOL_DELETE:
                    provisioned = false;
                    break;
                case PROTOCOL_ENTER_UPDATE:
                    enterUpdate();
                    break;
                default:
                    return;
            }
            advertisingChanged.run();
            // joining the mesh takes the device a moment before it acknowledges
            main.postDelayed(() -> {
                send(Math.max(0, serialOf(this)), ACK_PROVISION, new byte[]{(byte) protocol, 1, 0});
                // out of the mesh, it drops the phone's link too once it has acknowledged
                if (protocol == PROTOCOL_DELETE && link != null) link.disconnect();
            }, 1500);
        }

        /** True when [p] asks this RX to scan a band: rxAutoFre with start and end (0.1 MHz, little-endian). */
        boolean asksScan(byte[] p) {
            return type == RX && p.length >= 7 && (p[0] & 0xff) == (AUTO_FRE & 0xff) && (p[1] & 0xff) == AUTO_FRE >> 8;
        }

        /** The RX at mesh serial [s] scans the band [p] names: it takes the request at once and reports the spectrum
         *  3 s later (count, then frequency LE and signal level per point, at most 70 points): the noise floor (96), rising
         *  to 255 within 4 MHz of a frequency a device of the set is on. */
        private byte[] scan(int s, byte[] p) {
            int start = (p[3] & 0xff) | (p[4] & 0xff) << 8, end = (p[5] & 0xff) | (p[6] & 0xff) << 8;
            int step = 10 * Math.max(1, (end - start + 689) / 690);
            List<Integer> inUse = new ArrayList<>();
            for (Device d : devices) {
                for (int cmd : d.type == TX ? TX_FREQUENCIES : d.type == RX ? RX_FREQUENCIES : new int[0]) {
                    byte[] v = d.values.get(cmd);
                    if (v != null && v.length >= 2) inUse.add((v[0] & 0xff) | (v[1] & 0xff) << 8);
                }
            }
            ByteArrayOutputStream points = new ByteArrayOutputStream();
            int n = 0;
            for (int f = start; f <= end && n < 70; f += step, n++) {
                int noise = 0;
                for (int u : inUse) noise = Math.max(noise, 160 - 4 * Math.abs(f - u));
                points.write(f);
                points.write(f >> 8);
                points.write(Math.min(255, 96 + noise));
            }
            byte[] report = CFDLinkFrame.concat(new byte[]{UPDATE_FRE & 0xff, UPDATE_FRE >> 8, (byte) (points.size() + 1),
                    (byte) n}, points.toByteArray());
            main.postDelayed(() -> send(s, DATA_UPDATE, report), 3000);
            return new byte[]{p[0], p[1], 1, 0};
        }

        /** The groups the app put the device in (addOrDeleteGroup): group n is bit n - 1. 4 bytes LE with one bit set
         *  join that group, with every bit but one leave it; 1 byte b leaves the group of bit b. */
        private void group(byte[] v) {
            int m = v.length >= 4 ? le(v, 0, 4) : ~(1 << v[0]);
            groups = Integer.bitCount(m) == 1 ? groups | m : groups & m;
        }

        /** Whether the device takes what the mesh sends to [group] (every device takes ALL_GROUPS). */
        boolean inGroup(int group) {
            return group == ALL_GROUPS || (groups >>> (group - 1) & 1) != 0;
        }

        /** User records cmd (2 bytes LE) | length | value: a value is stored, and every record is answered with the
         *  value now held. */
        byte[] user(byte[] p) {
            if (type == RX) pairs(p);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i + 3 <= p.length; ) {
                int cmd = (p[i] & 0xff) | (p[i + 1] & 0xff) << 8;
                int len = p[i + 2] & 0xff;
                if (i + 3 + len > p.length) break;
                if (len > 0) values.put(cmd, Arrays.copyOfRange(p, i + 3, i + 3 + len));
                if (cmd == GROUP && len > 0) group(values.get(cmd));
                if (cmd == TX_ASK_VOL_WAVE && type == TX) volWave(values.get(cmd));
                byte[] v = type == TX && len > 0 ? files(cmd, values.get(cmd)) : null;
                if (v == null) v = len > 0 && STATUS.contains(cmd) ? new byte[]{0} : values.getOrDefault(cmd, info(cmd));
                int said = type == TC && cmd == 0x70FF ? 0x5001 : cmd; // a TC answers "all info" with its info record
                out.write(said);
                out.write(said >> 8);
                out.write(v.length);
                out.write(v, 0, v.length);
                i += 3 + len;
            }
            return out.toByteArray();
        }

        /** What the device reports after user records: a value set under a set command, under its update command
         *  (an RX whose channel 1/2 is set on a TX's frequency, that TX's MAC under rxUpdateTx1Mac/rxUpdateTx2Mac);
         *  on the "info changed" request, every value it holds. */
        List<byte[]> reports(byte[] p) {
            List<byte[]> out = new ArrayList<>();
            for (int i = 0; i + 3 <= p.length; ) {
                int cmd = (p[i] & 0xff) | (p[i + 1] & 0xff) << 8;
                int len = p[i + 2] & 0xff;
                if (i + 3 + len > p.length) break;
                if (cmd == INFO_CHANGED) {
                    for (int held : values.keySet()) report(out, held);
                } else if (len > 0) {
                    report(out, cmd);
                    byte[] mac = type == RX && (cmd == 0x2001 || cmd == 0x2002) ? txOn(cmd) : null;
                    if (mac != null) out.add(CFDLinkFrame.concat(new byte[]{(byte) (cmd == 0x2001 ? 0x19 : 0x1A), 0x10, 6}, mac));
                    int band = band(cmd, Arrays.copyOfRange(p, i + 3, i + 3 + len));
                    if (band >= 0) out.add(type == TX ? new byte[]{0x1D, 0x30, 1, (byte) band} : new byte[]{0x1C, 0x10, 1, (byte) band});
                }
                i += 3 + len;
            }
            return out;
        }

        /** The band a country list names (TX 0x4021: country, version, power list (count and 4 levels) if any, band,
         *  band count, default frequency, 6 bytes a band; RX 0x2017: country, version, band, ...), or -1. The device
         *  reports it under its band update (TX 0x301D, RX 0x101C). */
        private int band(int cmd, byte[] v) {
            int at = type == RX && cmd == 0x2017 ? 2
                    : type == TX && cmd == 0x4021 ? (v.length > 8 && v.length == 11 + 6 * (v[8] & 0xff) ? 7 : 2) : -1;
            return at < 0 || at >= v.length ? -1 : v[at] & 0xff;
        }

        private void report(List<byte[]> out, int cmd) {
            Integer id = REPORTS.get(cmd);
            byte[] v = values.get(cmd);
            if (id != null && v != null) out.add(CFDLinkFrame.concat(new byte[]{(byte) (int) id, (byte) (id >> 8), (byte) v.length}, v));
        }

        /** Level meter: asked with 0 the TX reports its input level every 400 ms (4 samples, 100 ms apart) until asked
         *  with 1. It hears a steady tone at -30 dBFS raised by its gain in dB; muted it reports silence. */
        private void volWave(byte[] ask) {
            main.removeCallbacks(wave);
            if (ask != null && ask.length > 0 && ask[0] == 0) main.post(wave);
        }

        private final Runnable wave = new Runnable() {
            @Override
            public void run() {
                Notifier n = linked();
                if (n == null || !provisioned) return;
                byte[] gain = values.get(TX_SET_GAIN), mute = values.get(TX_SET_MUTE);
                int db = -30 + (gain == null || gain.length == 0 ? 0 : gain[0]);
                int level = mute != null && mute.length > 0 && mute[0] == 1 ? 0
                        : (int) Math.min(32767, Math.round(32768 * Math.pow(10, db / 20.0)));
                byte[] r = {(byte) TX_UPDATE_VOL_WAVE, (byte) (TX_UPDATE_VOL_WAVE >> 8), 10, 4, 1, 0, 0, 0, 0, 0, 0, 0, 0};
                for (int i = 5; i < r.length; i += 2) {
                    r[i] = (byte) level;
                    r[i + 1] = (byte) (level >> 8);
                }
                n.notify(frame(serialOf(Device.this), 1, DATA_UPDATE, frameSerial++ & 0xff, r));
                main.postDelayed(this, 400);
            }
        };

        /** Module versions (major, minor) of the firmware held: main, 2.4G, mesh (TC 4.9, TX and RX 4.6 summed). */
        private byte[] firmware;
        private byte[] image = new byte[0];
        private int imageCrc;

        /** The info record (TX 0x3001, RX 0x1001, TC 0x5001) as the app parses it, from what the device holds: TX
         *  frequency (600.0 MHz until set), alias, mute, gain, module versions, record state; RX channel 1 and 2
         *  frequencies, alias, sleep time, outputs and gains, battery type, module versions; TC language, alias, MAC,
         *  screen lock, time-code model and frame rate, module versions. */
        private byte[] info(int cmd) {
            if (type == TX && cmd == 0x3001) {
                byte[] v = new byte[26];
                v[2] = 0x70;
                v[3] = 0x17;
                held(v, 2, 0x4001, 2);
                held(v, 4, 0x4002, 5);
                held(v, 15, TX_SET_MUTE, 1);
                held(v, 16, TX_SET_GAIN, 1);
                System.arraycopy(firmware(), 0, v, 19, 6);
                held(v, 25, RECORD, 1);
                return v;
            }
            if (type == RX && cmd == 0x1001) {
                byte[] v = new byte[32];
                held(v, 2, 0x2001, 2);
                held(v, 4, 0x2002, 2);
                held(v, 12, 0x2003, 5);
                held(v, 17, 0x2004, 2);
                int[] settings = {0x2005, 0x2006, 0x2007, 0x2008, 0x2009, 0x2013, 0x200A};
                for (int k = 0; k < settings.length; k++) held(v, 19 + k, settings[k], 1);
                System.arraycopy(firmware(), 0, v, 26, 6);
                return v;
            }
            if (type == TC && cmd == 0x70FF) {
                byte[] v = new byte[24];
                held(v, 2, 0x600A, 1);
                held(v, 3, 0x6001, 6);
                System.arraycopy(mac(), 0, v, 9, 6);
                held(v, 15, 0x6005, 1);
                held(v, 16, 0x6002, 1);
                held(v, 17, 0x6004, 1);
                System.arraycopy(firmware(), 0, v, 18, 6);
                return v;
            }
            return new byte[0];
        }

        /** The device's MAC address as 6 bytes. */
        private byte[] mac() {
            byte[] mac = new byte[6];
            String hex = address.replace(":", "");
            for (int j = 0; j < 6; j++) mac[j] = (byte) Integer.parseInt(hex.substring(2 * j, 2 * j + 2), 16);
            return mac;
        }

        /** Puts at most [n] bytes of the value held under [cmd], if one is, into the record [v] at [at]. */
        private void held(byte[] v, int at, int cmd, int n) {
            byte[] x = values.get(cmd);
            if (x != null) System.arraycopy(x, 0, v, at, Math.min(n, x.length));
        }

        /** The files a TX recorded, each as the file list carries it after the file's number: name (9 bytes), size
         *  (bytes, 4 LE; 48 kHz 24-bit mono), length (s, 2 LE), start (year - 1980, month, day, hour, minute), 0. */
        private final List<byte[]> files = new ArrayList<>();
        private long recordingSince = -1, playFrom;
        private int recorded, playing = -1, playLeft;

        /** The TX's answer to [cmd] with the value [v] where it works on its files, or null: a recording started and
         *  stopped (record switch 1, 0) is kept as a file; the list (from, count) answers status 0, the total and the
         *  files asked for; play (file, state 0 stop, 1 play, 2 pause) is reported, and a file played to its end
         *  reports stop; delete (file) answers status 0 and numbers the files after it down, or 1 if there's none. */
        private byte[] files(int cmd, byte[] v) {
            if (cmd == RECORD) {
                long now = SystemClock.uptimeMillis();
                if (v[0] == 1 && recordingSince < 0) recordingSince = now;
                if (v[0] == 0 && recordingSince >= 0) {
                    int seconds = (int) ((now - recordingSince) / 1000), size = 44 + 144000 * seconds;
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.SECOND, -seconds);
                    byte[] f = String.format("REC%06d", ++recorded).getBytes();
                    files.add(CFDLinkFrame.concat(f, new byte[]{(byte) size, (byte) (size >> 8), (byte) (size >> 16),
                            (byte) (size >> 24), (byte) seconds, (byte) (seconds >> 8), (byte) (c.get(Calendar.YEAR) - 1980),
                            (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH),
                            (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE), 0}));
                    recordingSince = -1;
                }
            } else if (cmd == FILES && v.length >= 3) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(0);
                out.write(files.size());
                out.write(files.size() >> 8);
                int from = le(v, 0, 2);
                for (int n = from; n < files.size() && n < from + (v[2] & 0xff); n++) {
                    out.write(n);
                    out.write(n >> 8);
                    out.write(files.get(n), 0, files.get(n).length);
                }
                return out.toByteArray();
            } else if (cmd == PLAY && v.length >= 3 && le(v, 0, 2) < files.size()) {
                int n = le(v, 0, 2);
                main.removeCallbacks(playEnd);
                if (v[2] == 1) {
                    if (n != playing) playLeft = 1000 * le(files.get(n), 13, 2);
                    playing = n;
                    playFrom = SystemClock.uptimeMillis();
                    main.postDelayed(playEnd, playLeft);
                } else if (v[2] == 2 && n == playing) {
                    playLeft -= (int) (SystemClock.uptimeMillis() - playFrom);
                } else if (n == playing) {
                    playing = -1;
                }
                byte state = v[2];
                main.post(() -> playState(n, state));
            } else if (cmd == DELETE && v.length >= 2) {
                int n = le(v, 0, 2);
                if (n >= files.size()) return new byte[]{1};
                files.remove(n);
                if (playing == n) main.removeCallbacks(playEnd);
                playing = playing == n ? -1 : playing > n ? playing - 1 : playing;
                return new byte[]{0};
            }
            return null;
        }

        private final Runnable playEnd = () -> {
            playState(playing, 0);
            playing = -1;
        };

        private void playState(int n, int state) {
            Notifier l = linked();
            if (l != null) l.notify(frame(serialOf(this), 1, DATA_UPDATE, frameSerial++ & 0xff, new byte[]{
                    PLAY_STATE & 0xff, PLAY_STATE >> 8, 4, (byte) n, (byte) (n >> 8), (byte) state, 0}));
        }

        byte[] firmware() {
            if (firmware == null) firmware = new byte[]{2, (byte) (type == TC ? 7 : 4), 1, 1, 1, 1};
            return firmware;
        }

        /** The node told to enter update mode passes it on: the mesh's devices restart in update mode. */
        private void enterUpdate() {
            for (Device d : devices) if (serialOf(d) >= 0 || d == this) d.mode = 1;
        }

        /** Update frames (in update mode): bootloader (length, CRC), blocks (3-byte address, size, data), check of
         *  a stretch (address, length, CRC-32), end (CRC of the whole image); a good image restarts the device in
         *  user mode with the module versions its first bytes name. */
        private void update(byte[] p) {
            if (p.length < 2 || mode != 1) return;
            int cmd = (p[0] & 0xff) | (p[1] & 0xff) << 8;
            byte[] d = Arrays.copyOfRange(p, 2, p.length);
            byte[] head = Arrays.copyOfRange(p, 0, 2);
            if (cmd == 0xF001 && d.length >= 8) {
                image = new byte[le(d, 0, 4)];
                imageCrc = le(d, 4, 4);
                send(serialOf(this), DATA_UPDATE, CFDLinkFrame.concat(head, new byte[]{0}));
            } else if ((cmd & 0xFF0F) == 0xF002 || (cmd & 0xFF0F) == 0xF003) {
                int at = le(d, 0, 3), n = d.length > 3 ? d[3] & 0xff : 0;
                if (d.length >= 4 + n && at + n <= image.length) System.arraycopy(d, 4, image, at, n);
                if ((cmd & 0x0F) == 2) send(serialOf(this), DATA_UPDATE, CFDLinkFrame.concat(head, new byte[]{0}));
            } else if (cmd == 0xF004 && d.length >= 12) {
                int at = le(d, 0, 4), n = le(d, 4, 4);
                boolean good = at >= 0 && n >= 0 && at + n <= image.length && crc(image, at, n) == le(d, 8, 4);
                send(serialOf(this), DATA_UPDATE, CFDLinkFrame.concat(head, Arrays.copyOfRange(d, 0, 4),
                        new byte[]{(byte) (good ? 0 : 1)}));
            } else if (cmd == 0xF005 && d.length >= 4) {
                boolean good = image.length >= 6 && crc(image, 0, image.length) == imageCrc && le(d, 0, 4) == imageCrc;
                send(serialOf(this), DATA_UPDATE, CFDLinkFrame.concat(head, Arrays.copyOfRange(d, 0, 4),
                        new byte[]{(byte) (good ? 0 : 1)}));
                if (good) {
                    firmware = Arrays.copyOfRange(image, 0, 6);
                    mode = 0;
                    advertisingChanged.run();
                }
            }
        }
    }

    /** The group a time-code sync is for: its value ends in the group address (4 bytes LE); 0 for any other frame. */
    static int syncGroup(byte[] p) {
        if (p.length < 3 || le(p, 0, 2) != SYNC_TIME_CODE) return 0;
        int len = p[2] & 0xff;
        return len >= 4 && 3 + len <= p.length ? le(p, 3 + len - 4, 4) : 0;
    }

    static int le(byte[] b, int at, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = v << 8 | (b[at + i] & 0xff);
        return v;
    }

    static int crc(byte[] b, int at, int n) {
        java.util.zip.CRC32 c = new java.util.zip.CRC32();
        c.update(b, at, n);
        return (int) c.getValue();
    }
}
