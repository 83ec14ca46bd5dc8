package com.valvolia.storagedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import com.tencent.mmkv.MMKV;
import com.valvolia.storagedb.config.BulletinBoardSetting;
import com.valvolia.storagedb.config.SystemK9Setting;
import com.valvolia.storagedb.config.SystemSetting;
import com.valvolia.storagekit.MMKVKt;
import com.valvolia.zbase.arch.BaseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F4: settings written through the setting objects are there again when the store is opened anew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SettingsTest {
    @Test
    public void settingsSurviveRestart() {
        Context context = AppStart.start();
        String root = context.getFilesDir().getAbsolutePath() + "/MMKVSysK9";
        MMKVKt.initMMKV(context, root);
        SystemSetting.INSTANCE.setLanguage("ru");
        SystemSetting.INSTANCE.setIsAudioControl(false);
        SystemK9Setting.INSTANCE.setFrequencyMin(470f);
        BulletinBoardSetting.INSTANCE.setBulletinBoardStr("{\"id\":7}");

        MMKVKt.initMMKV(context, root);   // what a new process does before anything reads a setting
        MMKV store = MMKV.mmkvWithID("InterProcessKV", MMKV.MULTI_PROCESS_MODE);
        assertEquals("ru", store.decodeString("Language", ""));
        assertFalse(store.decodeBool("isAudioControl", true));
        assertEquals(470f, store.decodeFloat("FrequencyMin", 0f), 0f);
        assertEquals("{\"id\":7}", store.decodeString("BulletinBoardStr", ""));
    }
}
