/*
 * Robolectric creates the application for each test, so the app's startup runs before the test
 * body. The @Config qualifiers set the device locale, and each test asserts the language that
 * startup stored.
 */
package com.garneren.eco;

import static org.junit.Assert.assertEquals;

import com.valvolia.storagedb.config.SystemSetting;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The process start (SaraApp -> MainApp.onCreate) as the host runs it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    @Config(qualifiers = "fr")
    public void freshStartOnAFrenchDeviceStoresEnglish() {
        // A French device locale results in "en" being stored.
        assertEquals("en", SystemSetting.INSTANCE.getLanguage());
    }

    @Test
    @Config(qualifiers = "ru")
    public void freshStartOnARussianDeviceKeepsRussian() {
        assertEquals("ru", SystemSetting.INSTANCE.getLanguage());
    }
}
