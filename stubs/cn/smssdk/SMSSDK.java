// Plain stand-in for the Mob SMS SDK (an SMS service; not served by the registry). The app only registers and
// unregisters handlers; it never asks this SDK for a code (the app server sends the codes), so no event is fired.
package cn.smssdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }
}
