/*
 * Runs as one Robolectric test, or through main. startServer brings up the app server once; launch
 * then prepares devices, network and optional consent, builds the first intent and hands it to
 * start. Robolectric records the activity starts the app makes instead of performing them, so
 * launch polls that record while advancing the main looper, and starts each recorded intent
 * itself. At the end it takes the last started activity and the latest showing dialog: print walks
 * them as indented trees, and screenshot draws them into one PNG.
 */
package com.garneren.eco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import appserver.AppServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvolia.storagedb.config.AccountSetting;
import com.valvolia.device.standin.DeviceStandIns;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): does the host's part of starting the app under Robolectric. The app server stand-in
 * runs on loopback, the device stand-ins sit behind the host's Bluetooth, the host network is online, SaraApp is created, then the launcher activity (or -Dactivity=class, or -Droute=ARouter path) is
 * started (-Dconsent=true: as on a later launch, privacy consent is already stored); each activity the app starts next
 * is started in turn. The view tree of the last one (and of its dialog,
 * if one shows) is printed, and target/screenshots/launch.png is written.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Lets the launch run outside a test task. Each failure's trace goes to stderr, and the exit
     * status is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() {
        // Runs once before the test, so the app can reach the server from its first screen on.
        AppServer.start();
    }

    /**
     * Treats an unset property, or an unexpanded ${...} placeholder, as empty; for example,
     * -Droute=${route} reads as "".
     */
    private static String property(String name) {
        String value = System.getProperty(name, "");
        return value.startsWith("${") ? "" : value;
    }

    @Test
    public void launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Done before any activity starts.
        DeviceStandIns.install();
        // Without this the active network has no internet capability, and the app's network check
        // reports offline.
        HostNetwork.online(app);
        // Only the exact text true stores consent; any other value leaves the stored setting as it
        // is.
        if (property("consent").equals("true")) {
            AccountSetting.INSTANCE.setAppPrivacyAgreed(true);
        }
        Intent intent;
        // A route takes priority over an activity class. The navigation's start is only recorded
        // by Robolectric, so the intent is taken from that record.
        if (!property("route").isEmpty()) {
            ARouter.getInstance().build(property("route")).navigation();
            intent = shadowOf(app).getNextStartedActivity();
            // Null when the navigation started no activity; the test then ends without failing.
            if (intent == null) {
                System.out.println("No activity started for route " + property("route"));
                return;
            }
        } else if (!property("activity").isEmpty()) {
            // An unknown class name throws here and fails the test.
            intent = new Intent(app, Class.forName(property("activity")));
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Activity activity = start(intent);
        // The run length comes from -Dlaunch.seconds, default 8; with 8, the loop stops 8000 ms
        // after this line.
        long end = System.currentTimeMillis() + Long.getLong("launch.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper work due within the next 50 ms of shadow time, so the app's
            // posted and delayed tasks proceed.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Takes at most one recorded start per pass. The new activity replaces the tracked
            // one, so only the latest is reported at the end.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The previous activity is neither paused nor destroyed here.
                activity = start(next);
            }
            // Real sleep paces the loop, so the number of passes depends on wall time: about 8000
            // / (50 + work per pass) for the default.
            Thread.sleep(50);
        }
        // Runs the tasks due now before any state is read.
        ShadowLooper.idleMainLooper();
        System.out.println((activity.isFinishing() ? "Finished " : "Showing ") + activity.getClass().getName()
                + " (app=" + app.getClass().getName() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The most recent dialog Robolectric saw; only a showing one is printed and drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("Dialog " + dialog.getClass().getName() + ":");
            print(dialogView, "");
        }
        screenshot(root, dialogView, new File("target/screenshots/launch.png"));
    }

    private static Activity start(Intent intent) {
        // The intent must name a component; one resolved only by action would throw here.
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException when the class is not an Activity.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not in the build: " + intent.getComponent().getClassName(), e);
        }
        // setup drives the activity through create, start, post-create and resume and makes its
        // window visible, so its view tree is attached.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Dumps depth-first, two spaces deeper per level. A view that is not VISIBLE is skipped
     * together with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // An id made at runtime has no resource entry, and the lookup throws, so such a
                // view is listed without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id that no resource names
            }
        }
        // Text is added only when it is non-empty, giving lines such as: Button #dialog_cancel_tv
        // "Cancel".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void screenshot(View root, View dialog, File file) throws Exception {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 px.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paints the view with its current layout; nothing is measured again.
        root.draw(canvas);
        if (dialog != null) {
            // A half-transparent black wash (alpha 0x80 of 0xFF) dims the activity behind the
            // dialog.
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centers the dialog: with a 1080 x 1920 root and a 900 x 600 dialog, the origin moves
            // to (90, 660).
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target/screenshots under the working directory when it is missing; each run
        // overwrites the PNG.
        file.getParentFile().mkdirs();
        // PNG ignores the quality argument, and try-with-resources closes the file even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
    }
}
