package com.valvolia.storagedb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import appserver.AppServer;
import com.valvolia.network.API;
import com.valvolia.storagekit.MMKVKt;
import java.util.function.BooleanSupplier;

/** What the app's start does for the foundation (MMKV root, base URL), against the app server stand-in. */
public final class AppStart {
    private AppStart() {
    }

    public static Context start() {
        AppServer.start();
        Context app = ApplicationProvider.getApplicationContext();
        MMKVKt.initMMKV(app, app.getFilesDir().getAbsolutePath() + "/MMKVSysK9");
        API.INSTANCE.baseUrl("https://app.release.example").addLogInterceptor().newBuild();
        return app;
    }

    /** Runs the main looper until condition holds (answers of the server arrive there), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
