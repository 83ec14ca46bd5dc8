/*
 * Builds a minimal activity on BaseVMActivity and checks two of its behaviours. The screen's
 * resources get their locale from the language stored in SystemSetting. checkClickFreStatus
 * returns false on a first call and true on a call made straight after it.
 */
package com.valvolia.zbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;
import com.valvolia.storagedb.AppStart;
import com.valvolia.storagedb.config.SystemSetting;
import com.valvolia.zbase.arch.BaseApp;
import com.valvolia.zbase.arch.BaseVMActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A screen on BaseVMActivity speaks the stored language and ignores a second click within 500 ms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BaseScreenTest {
    public static class Screen extends BaseVMActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void create(Bundle savedInstanceState) {
            // An empty FrameLayout is enough, since the test needs only a created screen and no
            // views.
            setContentView(new FrameLayout(this));
        }

        @Override
        public void startObserve() {
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }
    }

    @Test
    public void languageAndClickDebounce() {
        AppStart.start();
        SystemSetting.INSTANCE.setLanguage("ru");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals("ru", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The two calls run back to back, well inside 500 ms, so the first one passes and the
        // second one is flagged.
        assertFalse(screen.checkClickFreStatus());
        assertTrue(screen.checkClickFreStatus());
    }
}
