// Plain stand-in for Mob SecVerify (one-tap operator sign-in; not served by the registry). This host has no SIM
// operator service, so verification is never supported and the settings calls change nothing.
package com.mob.secverify;

public final class SecVerify {
    private SecVerify() {
    }

    public static boolean isVerifySupport() {
        return false;
    }

    public static void setUiSettings(Object settings) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
