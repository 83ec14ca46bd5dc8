/*
 * Checks the profile editor against the AppServer: editing the name, searching for a city, picking
 * and cropping an avatar, and saving, then that a later save keeps the gender. The avatar path
 * starts with a tap on the avatar and continues through a picker result, which the test answers
 * with a generated PNG file. That picture goes to PictureClipActivity, whose Next hands a cropped
 * file back to the editor as newAvatarPath. The title's subtitle view saves, a save closes the
 * editor, and the results are read from AccountSetting.consumerBean. Native graphics mode makes
 * the bitmaps go through real encoding and decoding.
 */
package com.valvolia.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.valvolia.account.activity.PictureClipActivity
import com.valvolia.account.activity.UserEditInfoActivity
import com.valvolia.storagedb.DBUtils.product.LocationCityBeanDBUtils
import com.valvolia.storagedb.bean.productbean.LocationCityBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.systemsetting.config.DirSetting
import java.io.File
import java.io.FileOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A9 edit the profile (city search) and upload an avatar, A10 crop the picked picture to an oval PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    /**
     * Writes a blank width-by-height ARGB_8888 bitmap as a PNG to picked.png in the cache dir and
     * returns its path; each call overwrites the same file.
     */
    private fun picture(width: Int, height: Int): String {
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "picked.png")
        FileOutputStream(file).use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test fun savingSendsTheNameAndTheCroppedAvatar() {
        AcctTests.signIn("demo@example.com", "demo1234")
        val edit = AcctTests.route("/account/UserEditInfoActivity") as UserEditInfoActivity
        edit.binding.viewSurname.etItemText.setText("Lin")
        edit.binding.viewSetEmail.etItemText.setText("demo@example.com")
        // A stored city row gives the search something to find. "erl" sits inside "Berlin" rather
        // than at its start, so getting it as the first suggestion shows the filter is not
        // prefix-only.
        LocationCityBeanDBUtils.insertLocationCityBean(LocationCityBean().apply { cityName = "Berlin" })
        AcctTests.click(edit.binding.viewSetCity.root)
        edit.binding.atvSelectCity.setText("erl")
        assertEquals("Berlin", edit.binding.atvSelectCity.adapter?.getItem(0))
        // With the media permissions granted, the avatar tap starts the picker for a result, which
        // the test answers with the file URI of a 300 by 400 picture.
        shadowOf(edit.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        AcctTests.click(edit.binding.ivAccountAvatar)
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(picture(300, 400)))))
        val clip = AcctTests.next() as PictureClipActivity
        AcctTests.pump()
        AcctTests.click(clip.binding.tvNextStep)
        // Both conditions are awaited: the clip page closing and the editor holding the new path.
        // That path lies in the picture cache dir and ends in upper-case .PNG.
        AcctTests.until { clip.isFinishing && edit.newAvatarPath != null }
        assertTrue(edit.newAvatarPath!!.startsWith(DirSetting.getBlinkMePictureCacheDir()) && edit.newAvatarPath!!.endsWith(".PNG"))
        AcctTests.click(edit.binding.viewTitle.tvSubtitle)
        AcctTests.until { edit.isFinishing }
        assertTrue(ShadowToast.showedToast(edit.getString(com.valvolia.storagedb.R.string.save_success)))
        assertEquals("Lin", AccountSetting.consumerBean.firstName)
        // The saved avatar is a server URL under /files/avatar/, not the local cache path.
        assertTrue(AccountSetting.consumerBean.avatar.startsWith(System.getProperty("eco.server.url") + "/files/avatar/"))
    }

    @Test fun savingAgainKeepsTheGenderChosenBefore() {
        AcctTests.signIn("demo@example.com", "demo1234")
        val edit = AcctTests.route("/account/UserEditInfoActivity") as UserEditInfoActivity
        AcctTests.click(edit.binding.viewEditSex.root)
        // Picks the tv_item_secret entry in the gender popup, which ends up in consumerBean as
        // gender "2".
        AcctTests.click(shadowOf(edit.application).latestPopupWindow.contentView.findViewById<android.view.View>(com.mitedex.commonres.R.id.tv_item_secret)!!)
        edit.binding.viewSetEmail.etItemText.setText("demo@example.com")
        AcctTests.click(edit.binding.viewTitle.tvSubtitle)
        AcctTests.until { edit.isFinishing }
        assertEquals("2", AccountSetting.consumerBean.gender)
        // A fresh editor saved without touching the gender still gives "2", so the form starts
        // from the stored gender instead of a default.
        val again = AcctTests.route("/account/UserEditInfoActivity") as UserEditInfoActivity
        again.binding.viewSetEmail.etItemText.setText("demo@example.com")
        AcctTests.click(again.binding.viewTitle.tvSubtitle)
        AcctTests.until { again.isFinishing }
        assertEquals("2", AccountSetting.consumerBean.gender)
    }
}
