/*
 * A Robolectric test of the splash activity against the app server, which is started once for the
 * class. The test runs the activity, waits, checks the bulletin it stored, accepts the consent
 * dialog and expects MainActivity to be the next started activity.
 */
package com.garneren.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import appserver.AppServer;
import com.google.gson.Gson;
import com.mitedex.commonres.R;
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse;
import com.valvolia.storagedb.config.AccountSetting;
import com.valvolia.storagedb.config.BulletinBoardSetting;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The splash screen stores the server's bulletin, asks for privacy consent and goes on to /app/main. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @BeforeClass
    public static void server() {
        AppServer.start();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Runs for real time rather than looper time: each 50 ms step idles the main looper and then
     * sleeps, so answers from background threads can be posted back. For example, 3500 ms gives
     * about 70 steps.
     */
    private static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void bulletinIsStoredThenConsentLeadsToMain() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        HostNetwork.online(app);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        runFor(3500);

        // The bulletin is stored as a JSON string, so it is parsed back with Gson before its title
        // is checked.
        BulletinBoardResponse stored = new Gson().fromJson(BulletinBoardSetting.INSTANCE.getBulletinBoardStr(),
                BulletinBoardResponse.class);
        assertNotNull(stored);
        assertEquals("Notice", stored.getTitle());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping OK in the latest dialog gives consent. The next 300 ms let the stored flag and
        // the start of the next activity happen.
        dialog.findViewById(R.id.tv_ok).performClick();
        runFor(300);

        assertTrue(AccountSetting.INSTANCE.getAppPrivacyAgreed());
        // getNextStartedActivity returns null if nothing was started, and the following line would
        // then fail.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
