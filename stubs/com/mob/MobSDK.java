// Plain stand-in for the MobSDK core (a sign-in service SDK; not served by the registry): the two calls the app
// makes at login; there is no Mob service on this host, so nothing is sent anywhere.
package com.mob;

import android.content.Context;

public final class MobSDK {
    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
