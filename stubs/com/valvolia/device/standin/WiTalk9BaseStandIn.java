// Stand-in for the WiTalk9 Base (CFDLink vid 1, pid 0x62) and its 16 earphone slots, a device this host can't have.
// It advertises as "WiTalk9 Base", offers the write (d8528401) and notify (d8528402) characteristics, announces
// itself as a CF device (a 0x55 notification) once the app listens, sends a heartbeat every second while connected and answers the app's CFDLinkFrame requests from the state it keeps: the
// three attribute blocks (5, 9 and 7 little-endian words), the 96-byte earphone table, the three 104-byte name
// tables and the 24-byte group style/channel table. A write is stored and reported back; starting a pairing pairs
// the next free slot and a delete unpairs the selected slots, each followed by the earphone table; a new role group is
// added or removed as the group table's operation field says (the later groups move down a slot), a factory reset
// restores the first state; a base or earphone firmware upgrade runs in steps, reporting its state and progress in
// block 1, and leaves the firmware at the upgrade file's version. Block 2 flags the links whose IP is set as valid.
package com.valvolia.device.standin;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

public class WiTalk9BaseStandIn implements StandInPeripheral {
    public static final int VID = 1, PID = 0x62, CH = 0;
    static final int MSG_READ_ALL = 0x21, MSG_UPDATE = 0x22;
    private static final int NOTIFY_SIZE = 20;

    private final String address;
    private final String name;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CFDLinkFrame.Reader reader = new CFDLinkFrame.Reader();
    private Notifier link;
    private boolean announced;
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (link == null) return;
            if (!announced) {
                announced = true;
                link.notify(new byte[]{0x55, 0x01});
            }
            send(CFDLinkFrame.HEARTBEAT, new byte[]{10, 20, 1, 0, 0, 0});
            main.postDelayed(this, 1000);
        }
    };

    int[] block1, block2, block3;
    byte[] earphones, names1, names2, groupNames, groupStyles;
    String alias = "";
    /** Firmware version (main, sub) and hardware version (main, sub); an upgrade takes the upgrade file's. */
    private final byte[] version = {1, 5, 1, 0};
    /** Earphone firmware versions, main | sub << 8: EP2 and EP3 hold one older than the Base's earphone file. */
    private static final int EP_OLD = 1 | 1 << 8, EP_NEW = 1 | 2 << 8;

    public WiTalk9BaseStandIn(String address, String name) {
        this.address = address;
        this.name = name;
        reset();
    }

    private void reset() {
        block1 = new int[]{1 << 7 | 1 << 8, 50 | 50 << 7 | 60 << 14 | 60 << 21, 0, 3 | 4 << 17 | 74 << 20, 1 | 6 << 8 | 1 << 16 | 2 << 24};
        block2 = new int[]{1 | 1 << 4 | 1 << 6, 4 << 3, 0, ip(192, 168, 1, 20), ip(255, 255, 255, 0), ip(192, 168, 1, 1),
                ip(192, 168, 1, 21), ip(255, 255, 255, 0), ip(192, 168, 1, 1)};
        block3 = new int[7];
        earphones = new byte[96];
        names1 = new byte[104];
        names2 = new byte[104];
        groupNames = new byte[104];
        groupStyles = new byte[24];
        for (int i = 0; i < 4; i++) {
            pair(i, i == 1 || i == 2 ? EP_OLD : EP_NEW);
            setName(i, "EP" + (i + 1));
        }
        ByteBuffer styles = ByteBuffer.wrap(groupStyles).order(ByteOrder.LITTLE_ENDIAN);
        styles.putInt(0, 0x76543210);
        styles.putInt(8, 0x87654321);
    }

    private static int ip(int a, int b, int c, int d) {
        return a | b << 8 | c << 16 | d << 24;
    }

    /** Pairs a slot with an earphone of this firmware: waiting (1) if older than the file, else latest (5). */
    private void pair(int slot, int firmware) {
        ByteBuffer b = ByteBuffer.wrap(earphones).order(ByteOrder.LITTLE_ENDIAN);
        int file = block1[4] >>> 16;
        int older = Integer.compare((firmware & 0xff) << 8 | firmware >> 8, (file & 0xff) << 8 | file >> 8);
        b.putShort(slot * 6, (short) firmware);
        b.putShort(slot * 6 + 2, (short) (1 << 1 | (slot % 8) << 3 | (slot == 0 ? 1 << 7 : 0) | 1 << 8 | 2 << 12));
        b.putShort(slot * 6 + 4, (short) (1 | 1 << 1 | 4 << 2 | 5 << 5 | (older < 0 ? 1 : 5) << 10));
    }

    boolean isPaired(int slot) {
        return (earphones[slot * 6 + 4] & 1) != 0;
    }

    private void setName(int slot, String n) {
        byte[] table = slot < 8 ? names1 : names2;
        byte[] text = n.getBytes(StandardCharsets.UTF_8);
        Arrays.fill(table, (slot % 8) * 13, (slot % 8) * 13 + 13, (byte) 0);
        System.arraycopy(text, 0, table, (slot % 8) * 13, Math.min(12, text.length));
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
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        return CFDLinkFrame.concat(new byte[]{2, 0x01, 0x06, (byte) (n.length + 1), 0x09}, n);
    }

    @Override
    public UUID service() {
        return UUID.fromString("d8528400-66f0-40ff-8f3d-bc7a9853e04a");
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
        announced = false;
        main.postDelayed(heartbeat, 1500);
    }

    @Override
    public void onDisconnected() {
        link = null;
        main.removeCallbacks(heartbeat);
    }

    @Override
    public void onWrite(byte[] value) {
        for (CFDLinkFrame f : reader.feed(value)) {
            main.post(() -> answer(f));
        }
    }

    private void send(int cmd, byte[] payload) {
        Notifier n = link;
        if (n == null) return;
        byte[] frame = new CFDLinkFrame(cmd, VID, PID, CH, payload).encode();
        for (int i = 0; i < frame.length; i += NOTIFY_SIZE) {
            n.notify(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + NOTIFY_SIZE)));
        }
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] words(int[] w) {
        ByteBuffer b = ByteBuffer.allocate(w.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int v : w) b.putInt(v);
        return b.array();
    }

    private int[] block(int id) {
        return id == 1 ? block1 : id == 2 ? block2 : id == 3 ? block3 : null;
    }

    private void report(int id, int msgId) {
        // block 2 word 0 bits 6 and 7: the web and master/slave links hold a valid IP
        block2[0] = block2[0] & ~(3 << 6) | (block2[3] != 0 ? 1 << 6 : 0) | (block2[6] != 0 ? 1 << 7 : 0);
        int[] w = block(id);
        if (w != null) {
            send(CFDLinkFrame.SIMPLE_ATTR, CFDLinkFrame.concat(new byte[]{(byte) id, (byte) msgId, 0, 2, 2}, words(w)));
        }
    }

    private void privateMsg(int msgId, byte[] data) {
        send(CFDLinkFrame.PRIVATE_MSG, CFDLinkFrame.concat(new byte[]{(byte) msgId, (byte) (msgId >> 8)}, data));
    }

    private byte[] table(int msgId) {
        switch ((msgId - 1) | 1) {
            case 0x9101: return earphones;
            case 0x9103: return names1;
            case 0x9105: return names2;
            case 0x9107: return groupNames;
            case 0x9109: return groupStyles;
            default: return null;
        }
    }

    void answer(CFDLinkFrame f) {
        byte[] p = f.payload;
        switch (f.cmd) {
            case CFDLinkFrame.REQ_DESCRIBE: {
                int[][] items = {{5, 1}, {8, 0}, {15, 4}, {9, 1}};
                for (int i = 0; i < items.length; i++) {
                    send(CFDLinkFrame.DESCRIBE, new byte[]{(byte) items[i][0], (byte) items[i][1], 0, (byte) i, (byte) items.length});
                }
                break;
            }
            case CFDLinkFrame.REQ_LANGUAGE_ENTRY:
                send(CFDLinkFrame.LANGUAGE_ENTRY, text("en"));
                break;
            case CFDLinkFrame.REQ_NAME:
                send(CFDLinkFrame.NAME, text(name));
                break;
            case CFDLinkFrame.REQ_VERSION:
                send(CFDLinkFrame.VERSION, version);
                break;
            case CFDLinkFrame.REQ_SN:
                send(CFDLinkFrame.SN, text("WT9B" + address.replace(":", "")));
                break;
            case CFDLinkFrame.SET_ALIAS:
                alias = new String(p, StandardCharsets.UTF_8);
                // fall through: the new alias is reported back
            case CFDLinkFrame.REQ_ALIAS:
                send(CFDLinkFrame.ALIAS, CFDLinkFrame.concat(new byte[]{0}, text(alias)));
                break;
            case CFDLinkFrame.SUBSCRIBE:
                send(CFDLinkFrame.SUBSCRIBED, new byte[]{0});
                break;
            case CFDLinkFrame.GET_ALL_VALUES:
                report(1, MSG_READ_ALL);
                report(2, MSG_READ_ALL);
                report(3, MSG_READ_ALL);
                break;
            case CFDLinkFrame.GET_VALUE:
                if (p.length > 0) report(p[0], MSG_READ_ALL);
                break;
            case CFDLinkFrame.SET_VALUE:
                if (p.length > 0) setBlock(p[0], Arrays.copyOfRange(p, 1, p.length));
                break;
            case CFDLinkFrame.PRIVATE:
                if (p.length >= 2) onPrivate((p[0] & 0xff) | (p[1] & 0xff) << 8, Arrays.copyOfRange(p, 2, p.length));
                break;
            default:
                break;
        }
    }

    private void onPrivate(int msgId, byte[] data) {
        byte[] t = table(msgId);
        if (t == null) return;
        if ((msgId & 1) == 1) {
            privateMsg(msgId, t);
        } else if (data.length == t.length) {
            System.arraycopy(data, 0, t, 0, t.length);
            if (t == groupStyles) {
                // word 5: bits 0-7 which new role groups exist, bits 8-11 the operation (9 add, 1-8 delete that one)
                ByteBuffer b = ByteBuffer.wrap(groupStyles).order(ByteOrder.LITTLE_ENDIAN);
                int w = b.getInt(20), op = w >> 8 & 0xf, exist = w & 0xff;
                if (op == 9) exist |= ~exist & (exist + 1) & 0xff;
                else if (op >= 1 && op <= 8 && (exist >> (op - 1) & 1) != 0) exist = removeGroup(op - 1, exist);
                b.putInt(20, w & ~0xfff | exist);
            }
            privateMsg((msgId - 1) | 1, t);
        }
    }

    /** Takes field k of the given width out of a packed word: the fields above it move down one, the top one clears. */
    private static int dropField(int w, int k, int width) {
        int low = k * width;
        return w & ((1 << low) - 1) | (int) ((w & 0xffffffffL) >>> (low + width) << low);
    }

    /**
     * Deletes new role group k (group 8 + k). The Base keeps its new role groups in the low slots, one after another:
     * the groups above k move down one slot (name, style, channel, audio model, their earphones), the earphones of
     * group k go to "not assigned" (7), and the existence mask loses its top bit.
     */
    private int removeGroup(int k, int exist) {
        ByteBuffer b = ByteBuffer.wrap(groupStyles).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(4, dropField(b.getInt(4), k, 4));
        b.putInt(12, dropField(b.getInt(12), k, 4));
        b.putInt(16, b.getInt(16) & 0xffff | dropField(b.getInt(16) >>> 16, k, 2) << 16);
        System.arraycopy(groupNames, (k + 1) * 13, groupNames, k * 13, (7 - k) * 13);
        Arrays.fill(groupNames, 7 * 13, 8 * 13, (byte) 0);
        ByteBuffer e = ByteBuffer.wrap(earphones).order(ByteOrder.LITTLE_ENDIAN);
        for (int slot = 0; slot < 16; slot++) {
            int word = e.getShort(slot * 6 + 2), group = word >> 3 & 0xf;
            if (group >= 8 + k) {
                e.putShort(slot * 6 + 2, (short) (word & ~(0xf << 3) | (group == 8 + k ? 7 : group - 1) << 3));
            }
        }
        main.post(() -> {
            privateMsg(0x9107, groupNames);
            privateMsg(0x9101, earphones);
        });
        return exist >> 1;
    }

    private void setUpgradeState(int slot, int state) {
        int at = slot * 6 + 4;
        int word = (earphones[at] & 0xff | (earphones[at + 1] & 0xff) << 8) & ~(7 << 10) | state << 10;
        earphones[at] = (byte) word;
        earphones[at + 1] = (byte) (word >> 8);
    }

    /**
     * One step of a running upgrade: the base goes downloading (3), installing (4), done (5) and then runs the file's
     * version; an earphone goes 2, then 3 with the file's version, and the Base goes on with the next earphone waiting
     * (block 1's upgrade type names the one upgrading) until none waits, leaving its earphone state at 3.
     */
    private void upgradeStep(int type, int state, int progress) {
        if (link == null) return;
        boolean done = progress >= 100;
        int next = type == 0 ? (done ? (state == 3 ? 4 : 5) : state) : (done ? 3 : 2);
        int after = type;
        if (type != 0 && done) {
            setUpgradeState(type - 1, 3);
            earphones[type * 6 - 6] = (byte) (block1[4] >> 16);
            earphones[type * 6 - 5] = (byte) (block1[4] >> 24);
            for (int slot = 15; slot >= 0; slot--) {
                if (isPaired(slot) && (earphones[slot * 6 + 5] >> 2 & 7) == 1) after = slot + 1;
            }
            if (after != type) {
                setUpgradeState(after - 1, 2);
                block1[0] = block1[0] & ~(0x1f << 12) | after << 12;
                next = 2;
            }
            privateMsg(0x9101, earphones);
        } else if (type == 0 && next == 5) {
            version[0] = (byte) block1[4];
            version[1] = (byte) (block1[4] >> 8);
            send(CFDLinkFrame.VERSION, version);
        }
        block1[0] = block1[0] & ~(0x7f << 20) | (after != type ? 0 : Math.min(progress, 100)) << 20;
        block1[0] = type == 0 ? block1[0] & ~(7 << 17) | next << 17 : block1[0] & ~(7 << 29) | next << 29;
        report(1, MSG_UPDATE);
        if (next != (type == 0 ? 5 : 3)) {
            int t = after, n = next, p = after != type ? 25 : done ? 0 : progress + 25;
            main.postDelayed(() -> upgradeStep(t, n, p), 200);
        }
    }

    private void setBlock(int id, byte[] data) {
        int[] w = block(id);
        if (w == null || data.length != w.length * 4) return;
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(w);
        if (id == 1 && (block1[0] >> 27 & 3) == 1) {
            reset();
            block1[0] |= 2 << 27;
        } else if (id == 1) {
            int type = block1[0] >> 12 & 0x1f;
            if (type == 0 && (block1[0] >> 17 & 7) == 1) {
                main.postDelayed(() -> upgradeStep(0, 3, 0), 200);
            } else if (type == 0 && (block1[0] >> 17 & 7) == 7) {
                block1[0] &= ~(7 << 17);
            } else if (type >= 1 && type <= 16 && (block1[0] >>> 29) == 1) {
                setUpgradeState(type - 1, 2);
                privateMsg(0x9101, earphones);
                main.postDelayed(() -> upgradeStep(type, 2, 0), 200);
            }
        } else if (id == 2) {
            int pairState = block2[1] & 7;
            int deleteState = block2[1] >> 8 & 7;
            if (pairState == 1) {
                for (int slot = 0; slot < 16; slot++) {
                    if (!isPaired(slot)) {
                        pair(slot, EP_NEW);
                        break;
                    }
                }
                block2[1] = block2[1] & ~7 | 2;
            }
            if (deleteState == 1) {
                int mask = block2[1] >> 11 & 0xffff;
                for (int slot = 0; slot < 16; slot++) {
                    if ((mask >> slot & 1) != 0) Arrays.fill(earphones, slot * 6, slot * 6 + 6, (byte) 0);
                }
                block2[1] = block2[1] & ~(7 << 8) & ~(0xffff << 11) | 3 << 8;
            }
            int count = 0;
            for (int slot = 0; slot < 16; slot++) if (isPaired(slot)) count++;
            block2[1] = block2[1] & ~(0x1f << 3) | count << 3;
            report(id, MSG_UPDATE);
            if (pairState == 1 || deleteState == 1) privateMsg(0x9101, earphones);
            return;
        }
        report(id, MSG_UPDATE);
    }
}
