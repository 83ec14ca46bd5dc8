// Stand-in for a set of K9 mesh devices (transmitter TX, receiver RX, time-code box TC; hardware this host can't
// have). Each one advertises as the app's scan parser reads it (flags, manufacturer record with the provisioned flag,
// the 4-byte network code and the mode, service data 0x4B39 "CF01" with the device type, and the K9 GATT service),
// accepts provisioning (frequency point, MAC list, delete; acknowledged 1.5 s later) over the AA | dev | header | type | serial | len |
// payload | sum8 | 55 frames the app builds, and, through the device the app is connected to, answers the mesh user
// requests of every device in the list: a value written under a command reads back as written. The connected device
// sends a heartbeat every 2 s listing which mesh serials are alive. An RX asked to scan a band reports its spectrum,
// made from the frequencies the devices of the set are on.
package com.valvolia.device.standin;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class K9MeshStandIn {
    public static final int TX = 1, RX = 2, TC = 3;
    static final int ACK_PROVISION = 0x21, HEART = 0x22, ACK_USER = 0x31;
    /** The RX scan of a band (rxAutoFre), its spectrum report (rxUpdateFre) and the frequencies in use (TX
     *  frequency, RX channel 1 and 2), command ids as the app names them. */
    static final int AUTO_FRE = 0x200F, UPDATE_FRE = 0x1018, DATA_UPDATE = 0x33;
    static final int[] TX_FREQUENCIES = {0x4001}, RX_FREQUENCIES = {0x2001, 0x2002};
    static final int PROTOCOL_MAC = 0, PROTOCOL_POINT = 1, PROTOCOL_DELETE = 3, PROTOCOL_MAC30 = 4,
            PROTOCOL_MAC60 = 5, PROTOCOL_ENTER_UPDATE = 6;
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
                    if (s >= 0 && d.provisioned) alive[s] = 1;
                }
                send(serialOf(Device.this), HEART, CFDLinkFrame.concat(new byte[]{2, 0, (byte) alive.length}, alive));
                main.postDelayed(this, 2000);
            }
        };

        Device(String address, String name, int type) {
            this.address = address;
            this.name = name;
            this.type = type;
        }

        public boolean isProvisioned() {
            return provisioned;
        }

        public int meshSerial() {
            return serialOf(this);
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
            if (header == 0) {
                Device target = this; // a delete goes to the device of the mesh serial it names
                if (p.length > 0 && (p[0] & 0xff) == PROTOCOL_DELETE) for (Device d : devices) if (serialOf(d) == dev) target = d;
                target.provision(p);
            } else if (header == 1) {
                for (Device d : devices) {
                    int s = serialOf(d);
                    if (s >= 0 && (dev == 0xff || dev == s)) {
                        byte[] reply = d.asksScan(p) ? scan(s, p) : d.user(p);
                        Notifier n = link;
                        if (n != null && reply.length > 0) n.notify(frame(s, 1, ACK_USER, serial, reply));
                    }
                }
            }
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
                    mode = 1;
                    break;
                default:
                    return;
            }
            advertisingChanged.run();
            // joining the mesh takes the device a moment before it acknowledges
            main.postDelayed(() -> send(Math.max(0, serialOf(this)), ACK_PROVISION, new byte[]{(byte) protocol, 1, 0}), 1500);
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

        /** User records cmd (2 bytes LE) | length | value: a value is stored, and every record is answered with the
         *  value now held. */
        byte[] user(byte[] p) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i + 3 <= p.length; ) {
                int cmd = (p[i] & 0xff) | (p[i + 1] & 0xff) << 8;
                int len = p[i + 2] & 0xff;
                if (i + 3 + len > p.length) break;
                if (len > 0) values.put(cmd, Arrays.copyOfRange(p, i + 3, i + 3 + len));
                byte[] v = values.getOrDefault(cmd, new byte[0]);
                out.write(p[i]);
                out.write(p[i + 1]);
                out.write(v.length);
                out.write(v, 0, v.length);
                i += 3 + len;
            }
            return out.toByteArray();
        }
    }
}
