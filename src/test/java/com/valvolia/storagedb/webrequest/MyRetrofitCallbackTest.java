/*
 * Outcome subclasses MyRetrofitCallback and records whichever result arrives, setting done in all
 * three cases so AppStart.await ends on any outcome. Three calls are then checked in turn. A
 * bulletin request succeeds with its unwrapped data. A login for an unregistered name yields error
 * code 1 and a toast with the localised text. A user query with a stale token, made while signed
 * in officially, ends in a REFRESH_TOKEN_FAILED broadcast.
 */
package com.valvolia.storagedb.webrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.valvolia.storagedb.AppStart;
import com.valvolia.storagedb.R;
import com.valvolia.storagedb.bean.accountbean.LoginPostBean;
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData;
import com.valvolia.storagedb.bean.accountbean.QueryGson;
import com.valvolia.storagedb.bean.accountbean.ConsumerBean;
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardRequest;
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse;
import com.valvolia.storagedb.config.AccountSetting;
import com.valvolia.zbase.arch.BaseApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The envelope is unwrapped by code; a server message is shown localised; a token failure while signed in is broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MyRetrofitCallbackTest {
    /**
     * Records data on success, the code on error and nothing else on failure. done marks that some
     * answer has come.
     */
    static class Outcome<T> extends MyRetrofitCallback<T> {
        T data;
        Integer code;
        boolean done;

        Outcome(Context context) {
            super(context, true);
        }

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            code = errorCode;
            done = true;
        }

        @Override
        public void onFailed(Throwable t) {
            done = true;
        }
    }

    @Test
    public void envelopeErrorsAndTokenFailure() throws Exception {
        Context app = AppStart.start();
        AccountMSGRequest account = AppRetrofit.INSTANCE.getAccountMSGRequest();

        Outcome<BulletinBoardResponse> bulletin = new Outcome<>(app);
        // The request carries a system name, app version, a type "2" and the platform.
        account.getBulletinBoard(new BulletinBoardRequest("SaraSystem", "V2.0.2", "2", "Android")).enqueue(bulletin);
        AppStart.await(() -> bulletin.done);
        assertEquals("Notice", bulletin.data.getTitle());

        LoginPostBean bean = new LoginPostBean();
        bean.setConsumerName("nobody@example.com");
        Outcome<PostRequestLoginData> login = new Outcome<>(app);
        account.getLoginCall(bean).enqueue(login);
        AppStart.await(() -> login.done);
        // The toast text is compared with the app's own string resource, so it must be the
        // localised message rather than the server's text.
        assertEquals(Integer.valueOf(1), login.code);
        assertEquals(app.getString(R.string.please_register_an_account_first), ShadowToast.getTextOfLatestToast());

        // The broadcast below is expected only while this official sign-in flag is set.
        AccountSetting.INSTANCE.setIsOfficialLogin(true);
        Outcome<ConsumerBean> user = new Outcome<>(app);
        account.queryUserInfoCall("stale-token", new QueryGson()).enqueue(user);
        // Waits for any broadcast whose leb_ipc_key extra is REFRESH_TOKEN_FAILED.
        AppStart.await(() -> shadowOf((Application) app).getBroadcastIntents().stream()
                .anyMatch(i -> "REFRESH_TOKEN_FAILED".equals(i.getStringExtra("leb_ipc_key"))));
        // The token failure does not reach onError.
        assertNull(user.code);
    }
}
