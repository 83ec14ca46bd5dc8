// Stand-in for libcfdlink, the native CFDLink engine behind CFDLinkNativeJni (not in the tree, can't be had). It keeps
// the link nodes (ports) the app opens, turns the app's requests into CFDLinkFrame frames for the device behind a
// port (handed to the app through CFDLinkNativeJni.sendAck2MCU, as the native side does), and turns the frames the
// device sends back into the Java callbacks the native side calls (addCFDLinkDevice, updateDeviceDescribe,
// updateSimpleBoyaAttrs, onWiTalk9BasePrivateMsgResponse, ...). The host's shadow of CFDLinkNativeJni hands each
// native method here.
package com.valvolia.device.standin;

import com.valvolia.device.CFDLinkNativeJni;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CFDLinkEngine {
    /** Connect types the engine reports with each device: 0 wired (HID), 1 BLE. */
    private static final int CONNECT_HID = 0, CONNECT_BLE = 1;

    private static final class Node {
        final CFDLinkFrame.Reader reader = new CFDLinkFrame.Reader();
        int connectType = CONNECT_HID;
    }

    private static final Map<Integer, Node> nodes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> devicePorts = new ConcurrentHashMap<>();
    private static int nextPort = 1;

    private CFDLinkEngine() {
    }

    public static synchronized void initPlatform() {
        nodes.clear();
        devicePorts.clear();
    }

    public static synchronized int addNode() {
        int port = nextPort++;
        nodes.put(port, new Node());
        return port;
    }

    /** Closing a node takes the devices behind it offline. */
    public static void deleteNode(int port) {
        nodes.remove(port);
        for (Map.Entry<String, Integer> e : new ArrayList<>(devicePorts.entrySet())) {
            if (e.getValue() == port) {
                devicePorts.remove(e.getKey());
                String[] id = e.getKey().split("\\+");
                callback("onDeviceOffline", new Class<?>[]{int.class, int.class, int.class},
                        Integer.parseInt(id[0]), Integer.parseInt(id[1]), Integer.parseInt(id[2]));
            }
        }
    }

    public static void destroyConnect() {
        for (Integer port : new ArrayList<>(nodes.keySet())) deleteNode(port);
    }

    public static void setConnectType(int port, boolean ble) {
        Node node = nodes.get(port);
        if (node != null) node.connectType = ble ? CONNECT_BLE : CONNECT_HID;
    }

    /** Heartbeat code reported by the device -> heartbeat period in ms (the code counts tenths of a second). */
    public static int heartbeatMillis(int code) {
        return code * 100;
    }

    /** Attribute flag bits: bit 0 shown, bit 1 read-only, bits 3.. the button's click kinds. */
    public static int bit(int flags, int position) {
        return (flags >> position) & 1;
    }

    public static String formatSpace(String s) {
        return s == null ? null : s.trim().replaceAll("\\s+", " ");
    }

    /** Sends a request frame to the device (vid, pid, ch) on the port it was last seen on. */
    public static void request(int cmd, int vid, int pid, int ch, byte[] payload) {
        Integer port = devicePorts.get(vid + "+" + pid + "+" + ch);
        if (port == null || !nodes.containsKey(port)) return;
        callback("sendAck2MCU", new Class<?>[]{byte[].class, int.class},
                new CFDLinkFrame(cmd, vid, pid, ch, payload).encode(), port);
    }

    public static byte[] text(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    /** Bytes the device sent on a port; each complete frame becomes its callback. */
    public static void parse(byte[] data, int port) {
        Node node = nodes.get(port);
        if (node == null || data == null) return;
        for (CFDLinkFrame f : node.reader.feed(data)) {
            handle(f, port, node);
        }
    }

    private static final Class<?> I = int.class;

    private static void handle(CFDLinkFrame f, int port, Node node) {
        byte[] p = f.payload;
        String s = new String(p, StandardCharsets.UTF_8);
        switch (f.cmd) {
            case CFDLinkFrame.HEARTBEAT: // hb code, qps, ability, device type, deep, bootloader
                devicePorts.put(f.vid + "+" + f.pid + "+" + f.ch, port);
                callback("addCFDLinkDevice", new Class<?>[]{I, I, I, I, I, I, I, I, I, I}, f.vid, f.pid, f.ch,
                        u(p, 2), u(p, 4), u(p, 3), u(p, 5), u(p, 1), u(p, 0), node.connectType);
                break;
            case CFDLinkFrame.DESCRIBE: // id, value (2 bytes LE), index, total
                callback("updateDeviceDescribe", new Class<?>[]{I, I, I, I, I, I, I}, f.vid, f.pid, f.ch,
                        u(p, 0), u(p, 1) | u(p, 2) << 8, u(p, 3), u(p, 4));
                break;
            case CFDLinkFrame.LANGUAGE_ENTRY:
                callback("updateDeviceAttrLanguageEntry", new Class<?>[]{I, I, I, String.class}, f.vid, f.pid, f.ch, s);
                break;
            case CFDLinkFrame.NAME:
                callback("updateCFDLinkDeviceName", new Class<?>[]{String.class, I, I, I}, s, f.vid, f.pid, f.ch);
                break;
            case CFDLinkFrame.VERSION: // main, sub, hardware main, hardware sub
                callback("updateCFDLinkDeviceVersionCode", new Class<?>[]{I, I, I, I, I, I, I}, f.vid, f.pid, f.ch,
                        u(p, 0), u(p, 1), u(p, 2), u(p, 3));
                break;
            case CFDLinkFrame.SN:
                callback("updateCFDLinkDeviceSnCode", new Class<?>[]{String.class, I, I, I, I}, s, f.vid, f.pid, f.ch, 0);
                break;
            case CFDLinkFrame.ALIAS: // command, alias
                callback("updateCFDLinkDeviceAliasName", new Class<?>[]{String.class, I, I, I, I},
                        new String(p, 1, Math.max(0, p.length - 1), StandardCharsets.UTF_8), f.vid, f.pid, f.ch, u(p, 0));
                break;
            case CFDLinkFrame.SUBSCRIBED:
                callback("updateBoyaSubscriptionAttrs", new Class<?>[]{I, I, I, I}, f.vid, f.pid, f.ch, u(p, 0));
                break;
            case CFDLinkFrame.SIMPLE_ATTR: // attr id, msg id, ack, type, update type, value
                callback("updateSimpleBoyaAttrs", new Class<?>[]{I, I, I, I, I, I, I, I, byte[].class}, f.vid, f.pid, f.ch,
                        u(p, 0), u(p, 1), u(p, 2), u(p, 3), u(p, 4), java.util.Arrays.copyOfRange(p, 5, p.length));
                break;
            case CFDLinkFrame.PRIVATE_MSG: // msg id (2 bytes LE), data
                callback("onWiTalk9BasePrivateMsgResponse", new Class<?>[]{I, I, I, I, byte[].class}, f.vid, f.pid, f.ch,
                        u(p, 0) | u(p, 1) << 8, java.util.Arrays.copyOfRange(p, 2, p.length));
                break;
            default:
                break;
        }
    }

    private static int u(byte[] p, int i) {
        return i < p.length ? p[i] & 0xff : 0;
    }

    /** Calls a static Java method of CFDLinkNativeJni by name, as the native side does through JNI. */
    private static void callback(String name, Class<?>[] types, Object... args) {
        try {
            Method m = CFDLinkNativeJni.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
