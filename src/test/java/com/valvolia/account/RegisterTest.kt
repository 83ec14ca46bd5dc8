/*
 * Walks the registration screens against the AppServer: the account page that requests a code, the
 * code page with its resend countdown, the password page, and the success page that leads to
 * login. Each later screen can be opened directly with a Bundle holding the extras earlier screens
 * pass on: register_email, register_type and event_type. Codes the server issued are read back
 * with AcctTests.code and typed in as a user would. With SystemSetting.countryCode set to "CN",
 * the account page takes a mobile number.
 */
package com.valvolia.account

import android.widget.TextView
import appserver.AppServer
import com.valvolia.account.activity.GetVerifyCodeActivity
import com.valvolia.account.activity.InputPasswordActivity
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A2 register by e-mail or phone, A3 the 6-digit code (resend after the countdown), A4 the new password, A7 the success page. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun registerByEmailOrPhoneAsksTheServerForACodeAndOpensTheCodeScreen() {
        val register = AcctTests.route("/account/RegisterActivity")
        AcctTests.type(register, 0, "new1@example.com")
        AcctTests.tap(register, register.getString(com.mitedex.commonres.R.string.common_send_verify_code))
        val code = AcctTests.next() as GetVerifyCodeActivity
        assertEquals("new1@example.com", code.accountStr)
        // An e-mail account goes on to the code page with APP_FIRST_SET as its set type.
        assertEquals(AccountConstant.APP_FIRST_SET, code.setType)
        assertEquals(6, AcctTests.code("new1@example.com").length)

        SystemSetting.countryCode = "CN"
        val china = AcctTests.route("/account/RegisterActivity")
        AcctTests.type(china, 0, "13812345678")
        AcctTests.tap(china, china.getString(com.mitedex.commonres.R.string.common_send_verify_code))
        // A phone number sends register_type true in the bundle, while the e-mail case in the next
        // test passes false.
        assertTrue((AcctTests.next() as GetVerifyCodeActivity).intent.getBundleExtra("bundle")!!.getBoolean("register_type"))
        assertEquals(6, AcctTests.code("13812345678").length)
    }

    @Test fun resendComesBackAfterTheCountdownAndTheRightCodeGoesOn() {
        val bundle = android.os.Bundle().apply {
            putString("register_email", "new2@example.com"); putBoolean("register_type", false)
            putString("event_type", AccountConstant.APP_FIRST_SET)
        }
        val code = AcctTests.route("/account/GetVerifyCodeActivity", bundle)
        val again = code.getString(com.mitedex.commonres.R.string.common_send_again)
        assertFalse(again in AcctTests.texts(code))
        // The countdown runs on the coroutines' timer (real time), not on the looper's clock; its tick after 0 re-arms it.
        assertTrue(AcctTests.until(65000) { again in AcctTests.texts(code) })
        Thread.sleep(1500)
        AcctTests.tap(code, again)
        // Typing the right code is enough to move on, with no confirm tap: the code page finishes
        // and InputPasswordActivity receives the e-mail.
        AcctTests.type(code, 0, AcctTests.code("new2@example.com"))
        val password = AcctTests.next() as InputPasswordActivity
        assertTrue(code.isFinishing)
        // The accepted code leaves a non-empty id under LoginUUid, which the next test seeds by
        // hand for the password page.
        assertTrue(AccountConstant.loginuidMap[AccountConstant.LoginUUid]!!.isNotEmpty())
        assertEquals("new2@example.com", password.intent.getBundleExtra("bundle")!!.getString("register_email"))
    }

    @Test fun aValidPasswordIsSetAndTheSuccessPageLeadsToLogin() {
        // The password page is opened without the code step, so its LoginUUid id is seeded from
        // AcctTests.loginUUid with the "register" event.
        AccountConstant.loginuidMap[AccountConstant.LoginUUid] = AcctTests.loginUUid("new3@example.com", "register")
        val bundle = android.os.Bundle().apply {
            putString("register_email", "new3@example.com"); putString("event_type", AccountConstant.APP_FIRST_SET)
        }
        val password = AcctTests.route("/account/InputPasswordActivity", bundle)
        val ok = password.getString(com.mitedex.commonres.R.string.common_ok)
        AcctTests.type(password, 0, "abc")
        AcctTests.tap(password, ok)
        // "abc" has three letters and no digit, so it is refused with this toast and the page
        // stays open. "abc12345", eight characters mixing letters and digits, moves on to
        // ChangeSuccessActivity.
        assertEquals(password.getString(com.mitedex.commonres.R.string.password_need_6_128_and_numb_with_char), ShadowToast.getTextOfLatestToast())
        AcctTests.type(password, 0, "abc12345")
        AcctTests.tap(password, ok)
        val success = AcctTests.next()!!
        assertEquals("com.valvolia.account.activity.ChangeSuccessActivity", success.javaClass.name)
        AcctTests.tap(success, ok)
        assertEquals("com.valvolia.account.activity.LoginActivity", AcctTests.next()!!.javaClass.name)
    }

    @Test fun aPhoneNumberThatIsNoMobileNumberGetsTheToastAndNoLoadingDialog() {
        SystemSetting.countryCode = "CN"
        val register = AcctTests.route("/account/RegisterActivity")
        AcctTests.type(register, 0, "12345678901")
        AcctTests.tap(register, register.getString(com.mitedex.commonres.R.string.common_send_verify_code))
        assertEquals(register.getString(com.mitedex.commonres.R.string.input_true_phone), ShadowToast.getTextOfLatestToast())
        // "12345678901" has 11 digits yet is refused with input_true_phone, and the refusal comes
        // before any loading dialog could show.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
