package com.valvolia.storagedb.webrequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.valvolia.network.ResponseResult;
import com.valvolia.storagedb.AppStart;
import com.valvolia.storagedb.bean.k9Device.RequestFirmwareBean;
import com.valvolia.storagedb.bean.k9Device.RequestFrequencyListBean;
import com.valvolia.storagedb.bean.response.GetFirmwareResponse;
import com.valvolia.storagedb.bean.response.GetFrequencyListResponse;
import com.valvolia.storagedb.bean.response.WiTalk9BaseFirmwareResponseBean;
import com.valvolia.storagedb.bean.response.WiTalk9BaseGetFirmwareInfoParamBean;
import com.valvolia.zbase.arch.BaseApp;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F3: frequency bands by country, K9 firmware per MAC and WiTalk base firmware, computed by the server from its data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ProductRequestsTest {
    @Test
    public void bandsAndFirmware() throws Exception {
        AppStart.start();
        RequestFrequencyListBean bands = new RequestFrequencyListBean();
        bands.setCountryCode("US");
        ResponseResult<GetFrequencyListResponse> list =
                AppRetrofit.INSTANCE.getK9DeviceMSGRequest().getFrequencyListByCountryCode(bands).execute().body();
        assertEquals(3, list.getData().getFrequencyCount());
        assertArrayEquals(new int[]{4, 4700, 6080, 25}, list.getData().getFrequencyLists()[0]);

        RequestFirmwareBean.UpdateK9ProductBean tx = new RequestFirmwareBean.UpdateK9ProductBean();
        tx.setMacAddress("11:22:33:44:55:66");
        tx.setProductVid("1");
        tx.setProductPid("90");
        tx.setFirmwareVersion("3.9");
        RequestFirmwareBean request = new RequestFirmwareBean();
        request.setProducts(Collections.singletonList(tx));
        GetFirmwareResponse firmware = AppRetrofit.INSTANCE.getProductMSGRequest().getK9ProductFirmware(request).execute().body().getData();
        assertEquals("11:22:33:44:55:66", firmware.getForceFirmware().get(0).getMacAddress());
        assertEquals("6.8", firmware.getForceFirmware().get(0).getFirmwareVersion());

        WiTalk9BaseGetFirmwareInfoParamBean base = new WiTalk9BaseGetFirmwareInfoParamBean();
        base.setProductPid(98);
        base.setProductVid(1);
        base.setFirmwareVersion("1.2.0");
        WiTalk9BaseFirmwareResponseBean witalk = AppRetrofit.INSTANCE.getProductMSGRequest().getWiTalk9BaseProductFirmware(base).execute().body().getData();
        assertEquals("1", witalk.isUpgrade());
        assertEquals("1.3.0", witalk.getNewVersion().getFirmwareVersion());
    }
}
