package com.valvolia.datacollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Bundle;
import com.valvolia.datacollection.DBUtils.PageOperationLogUtils;
import com.valvolia.datacollection.tagconstant.ActivityTAGConstant;
import com.valvolia.datacollection.tagconstant.OtherModelMSG;
import com.valvolia.storagedb.AppStart;
import com.valvolia.zbase.arch.BaseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** F8: a visit to a screen tagged with @ActivityTAG stores one page log row with its stay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PageVisitTest {
    @ActivityTAG(tag = ActivityTAGConstant.P_SET)
    public static class SettingsScreen extends TrackAppActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void visitIsLogged() throws Exception {
        AppStart.start();
        ActivityController<SettingsScreen> screen = Robolectric.buildActivity(SettingsScreen.class).setup();
        AppStart.await(() -> !OtherModelMSG.INSTANCE.getDataIdentifierList().isEmpty());
        Thread.sleep(20);
        screen.pause();
        try (Cursor c = PageOperationLogUtils.INSTANCE.getHelper().getReadableDatabase()
                .rawQuery("SELECT pageMark, timeLength FROM PageOperationLog", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("p_set", c.getString(0));
            assertTrue(c.getInt(1) >= 20);
        }
    }
}
