package com.valvolia.utilskit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.valvolia.storagedb.AppStart;
import com.valvolia.storagedb.bean.accountbean.LoginPostBean;
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData;
import com.valvolia.storagedb.constant.AccountConstant;
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests;
import com.valvolia.zbase.arch.BaseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F7: the server decrypts what RSAUtils encrypts with AccountConstant.publicKey; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class RSAUtilsTest {
    private static String signIn(Context app, String password) throws InterruptedException {
        LoginPostBean bean = new LoginPostBean();
        bean.setConsumerName("13800138000");
        bean.setPassword(RSAUtils.INSTANCE.rsaEncode(password, AccountConstant.publicKey));
        String[] result = new String[1];
        CommonUseRequests.INSTANCE.loginByAccountAndPwd(false, bean, app, new CommonUseRequests.GetLoginResponseCallBack() {
            public void onSuccess(PostRequestLoginData data) { result[0] = "signed in"; }
            public void onFailed() { result[0] = "refused"; }
        });
        AppStart.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void serverDecryptsThePassword() throws Exception {
        Context app = AppStart.start();
        assertEquals("signed in", signIn(app, "demo1234"));
        assertEquals("refused", signIn(app, "demo12345"));
    }
}
