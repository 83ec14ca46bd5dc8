/*
 * Four CommonUseRequests calls run in one chain: sign in, query and save the profile, upload an
 * avatar, and refresh the token. Each callback writes into an array slot that AppStart.await
 * polls, so every step completes before the next starts. The sign-in tokens are put into
 * AccountSetting by the test itself. The later calls read their token from there, and the refresh
 * test compares against it.
 */
package com.valvolia.storagedb.webrequest.commonrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.valvolia.storagedb.AppStart;
import com.valvolia.storagedb.bean.accountbean.ConsumerBean;
import com.valvolia.storagedb.bean.accountbean.LoginPostBean;
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData;
import com.valvolia.storagedb.bean.accountbean.QueryGson;
import com.valvolia.storagedb.config.AccountSetting;
import com.valvolia.storagedb.constant.AccountConstant;
import com.valvolia.utilskit.RSAUtils;
import com.valvolia.zbase.arch.BaseApp;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sign in, read and save the profile, upload an avatar and refresh the token through CommonUseRequests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CommonUseRequestsTest {
    @Test
    public void signInProfileAvatarAndRefresh() throws Exception {
        Context app = AppStart.start();
        LoginPostBean login = new LoginPostBean();
        login.setConsumerName("demo@example.com");
        // The password is RSA-encoded with AccountConstant.publicKey before it goes into the login
        // request.
        login.setPassword(RSAUtils.INSTANCE.rsaEncode("demo1234", AccountConstant.publicKey));
        // Array slots let the anonymous callbacks hand results back to the test thread; null means
        // no answer yet.
        PostRequestLoginData[] session = new PostRequestLoginData[1];
        CommonUseRequests.INSTANCE.loginByAccountAndPwd(false, login, app, new CommonUseRequests.GetLoginResponseCallBack() {
            public void onSuccess(PostRequestLoginData bean) { session[0] = bean; }
            public void onFailed() { }
        });
        AppStart.await(() -> session[0] != null);
        // Saved here so the profile and refresh calls below use this session's tokens.
        AccountSetting.INSTANCE.setToken(session[0].getToken());
        AccountSetting.INSTANCE.setRefreshToken(session[0].getRefreshToken());

        // Slot 0 takes the queried profile and slot 1 the profile returned by the save.
        ConsumerBean[] user = new ConsumerBean[2];
        QueryGson query = new QueryGson();
        query.setConsumerName("demo@example.com");
        CommonUseRequests.INSTANCE.queryUser(AccountSetting.INSTANCE.getToken(), query, app, new CommonUseRequests.GetUserInfoCallBack() {
            public void onSuccess(ConsumerBean bean) { user[0] = bean; }
            public void onFailed() { }
        });
        AppStart.await(() -> user[0] != null);
        assertEquals("Demo", user[0].getFirstName());
        // Only the profession is changed, so the saved answer must carry it back.
        user[0].setProfession("Sound engineer");
        CommonUseRequests.INSTANCE.saveUserInfo(AccountSetting.INSTANCE.getToken(), user[0], app, new CommonUseRequests.GetUserInfoCallBack() {
            public void onSuccess(ConsumerBean bean) { user[1] = bean; }
            public void onFailed() { }
        });
        AppStart.await(() -> user[1] != null);
        assertEquals("Sound engineer", user[1].getProfession());

        File avatar = new File(app.getCacheDir(), "avatar.png");
        // Three bytes are enough, since only the upload result and the stored avatar name are
        // checked.
        Files.write(avatar.toPath(), new byte[]{1, 2, 3});
        Boolean[] uploaded = new Boolean[1];
        CommonUseRequests.INSTANCE.uploadAvatar(avatar.getPath(), app, new CommonUseRequests.AccountListener() {
            public void uploadAvatar(boolean success) { uploaded[0] = success; }
            public void uploadMsgSuccess() { }
        });
        AppStart.await(() -> uploaded[0] != null);
        assertTrue(uploaded[0]);
        // After the upload, the account's stored profile points at a file named avatar.png.
        assertTrue(AccountSetting.INSTANCE.getConsumerBean().getAvatar().endsWith("avatar.png"));

        // Captured before the refresh, so the assertion below proves the refresh replaced the
        // stored token.
        String oldToken = AccountSetting.INSTANCE.getToken();
        Boolean[] refreshed = new Boolean[1];
        CommonUseRequests.INSTANCE.refreshToken(app, ok -> refreshed[0] = ok);
        AppStart.await(() -> refreshed[0] != null);
        assertTrue(refreshed[0]);
        assertNotEquals(oldToken, AccountSetting.INSTANCE.getToken());
    }
}
