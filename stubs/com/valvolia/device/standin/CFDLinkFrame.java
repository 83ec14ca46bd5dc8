// Stand-in part of libcfdlink and of the WiTalk9 Base (neither can be had): the frame both stand-ins put on the BLE
// link, 0xCF | cmd | vid | pid | ch | length (2 bytes LE) | payload | sum8 of all bytes before it. A Reader puts
// frames back together from link chunks and drops frames with a wrong sum.
package com.valvolia.device.standin;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CFDLinkFrame {
    public static final int HEAD = 0xCF;
    // device -> app: heartbeat, description item, language entry, name, version, serial, alias, subscription ack,
    // simple attribute report, private message
    public static final int HEARTBEAT = 0x01, DESCRIBE = 0x02, LANGUAGE_ENTRY = 0x03, NAME = 0x04, VERSION = 0x05,
            SN = 0x06, ALIAS = 0x07, SUBSCRIBED = 0x08, SIMPLE_ATTR = 0x09, PRIVATE_MSG = 0x0A;
    // app -> device: the matching requests, alias write, attribute subscription, read all / one value, value write,
    // private message (no data: a read)
    public static final int REQ_DESCRIBE = 0x81, REQ_LANGUAGE_ENTRY = 0x82, REQ_NAME = 0x83, REQ_VERSION = 0x84,
            REQ_SN = 0x85, REQ_ALIAS = 0x86, SET_ALIAS = 0x87, SUBSCRIBE = 0x88, GET_ALL_VALUES = 0x89,
            GET_VALUE = 0x8A, SET_VALUE = 0x8B, PRIVATE = 0x8C;

    public final int cmd;
    public final int vid;
    public final int pid;
    public final int ch;
    public final byte[] payload;

    public CFDLinkFrame(int cmd, int vid, int pid, int ch, byte[] payload) {
        this.cmd = cmd;
        this.vid = vid;
        this.pid = pid;
        this.ch = ch;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public byte[] encode() {
        byte[] out = new byte[payload.length + 8];
        out[0] = (byte) HEAD;
        out[1] = (byte) cmd;
        out[2] = (byte) vid;
        out[3] = (byte) pid;
        out[4] = (byte) ch;
        out[5] = (byte) payload.length;
        out[6] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, out, 7, payload.length);
        out[out.length - 1] = sum(out, out.length - 1);
        return out;
    }

    static byte sum(byte[] b, int len) {
        int s = 0;
        for (int i = 0; i < len; i++) s += b[i] & 0xff;
        return (byte) s;
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) if (p != null) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    public static final class Reader {
        private byte[] buf = new byte[0];

        public synchronized List<CFDLinkFrame> feed(byte[] chunk) {
            buf = concat(buf, chunk);
            List<CFDLinkFrame> frames = new ArrayList<>();
            while (true) {
                int start = 0;
                while (start < buf.length && (buf[start] & 0xff) != HEAD) start++;
                buf = Arrays.copyOfRange(buf, start, buf.length);
                if (buf.length < 8) return frames;
                int len = (buf[5] & 0xff) | (buf[6] & 0xff) << 8;
                if (buf.length < len + 8) return frames;
                if (sum(buf, len + 7) != buf[len + 7]) {
                    buf = Arrays.copyOfRange(buf, 1, buf.length);
                    continue;
                }
                frames.add(new CFDLinkFrame(buf[1] & 0xff, buf[2] & 0xff, buf[3] & 0xff, buf[4] & 0xff,
                        Arrays.copyOfRange(buf, 7, 7 + len)));
                buf = Arrays.copyOfRange(buf, len + 8, buf.length);
            }
        }
    }
}
