package com.valvolia.device;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.selteren.ble2.SoakBle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartCallsTest {
    @Test
    public void startCallsRun() {
        Application app = ApplicationProvider.getApplicationContext();
        CFDLinkNativeJni.init(app, 0);
        DeviceManager.INSTANCE.initDeviceList(1);
        SoakBle.getInstance().init(app);
    }
}
