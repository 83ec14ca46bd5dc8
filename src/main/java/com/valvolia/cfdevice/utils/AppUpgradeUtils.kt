/*
 * Asks the account server whether a newer app version exists, keeps the answer and turns it into a
 * forced-upgrade dialog, an optional-upgrade dialog, a cross-process event or a "latest version"
 * toast. checkAppUpgrade sends the request and, on success, caches the response in
 * appUpgradeCheckBackBean before calling checkAppUpgradeData. checkAppUpgradeData can also be
 * called on its own later to reuse that cached answer. Confirming either dialog calls
 * checkUpdateNewApk, which opens a store detail page. Failures and error codes leave the cached
 * answer unchanged.
 */
package com.valvolia.cfdevice.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast

import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.storagedb.bean.accountbean.AppUpgradeCheckBackBean
import com.valvolia.storagedb.bean.accountbean.AppUpgradeCheckBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.uikit.widget.dialog.AppUpgradeChooseDialog
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.launchAppDetail
import com.mitedex.commonres.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object AppUpgradeUtils : CoroutineScope by MainScope() {
	val TAG = "AppUpgradeUtils"
	var appUpgradeCheckBackBean: AppUpgradeCheckBackBean? = null

	fun checkAppUpgrade(
		context: Context,
		showToast: Boolean? = false,
		isUpdate: Boolean? = true,
		isFromMain: Boolean? = false,
		isShowNav: Boolean = true
	) {
		val checkReq = AppUpgradeCheckBean()
		checkReq.appName = AccountConstant.APP_NAME
		checkReq.appVersion = "V${com.valvolia.utilskit.Utils.getVersionName(context)}"
		checkReq.systemName = AccountConstant.MOBILE_SYSTEM
		// The language code is "1" only when SystemSetting.language is exactly "zh". Any other
		// value, such as "en" or "zh-CN", sends "2".
		checkReq.languageType = if (SystemSetting.language == "zh") "1" else "2"
		AppRetrofit.accountMSGRequest.getCheckAppUpgradeCall(
			checkReq
		).enqueue(object : MyRetrofitCallback<AppUpgradeCheckBackBean>() {
			override fun onSuccess(resp: AppUpgradeCheckBackBean?) {
				resp?.let {
					// The response is cached before the Activity check. A later
					// checkAppUpgradeData call can still use it even if this screen has closed.
					appUpgradeCheckBackBean = it
					// Dialogs need a live Activity window, so a finishing or destroyed Activity
					// gets no UI. A non-Activity context goes straight on.
					if (context is Activity && (context.isFinishing || context.isDestroyed)) {
						return
					}
					checkAppUpgradeData(context, showToast, isUpdate, isFromMain, isShowNav)
				}
			}

			override fun onFailed(t: Throwable) {
			}

			override fun onError(errorCode: Int, errorMsg: String?) {
			}

		})
	}

	fun checkAppUpgradeData(
		context: Context,
		showToast: Boolean? = false,
		isUpdate: Boolean? = true,
		isFromMain: Boolean? = false,
		isShowNav: Boolean = true
	) {
		appUpgradeCheckBackBean?.let {
			// The forced flag is tested first, so it wins when both flags are "1". The flags are
			// compared as strings, and any other value, including null, falls through to the next
			// branch.
			if (it.isForceUp() == "1") {
				//强制更新
				if (isUpdate == false) {
					LiveEventBus.get<String>("APP_NEED_UPGRADE")
						.postAcrossProcess("APP_NEED_UPGRADE")
					return
				}
				// Unlike the optional branch, this dialog gets a null cancel label, and the title
				// logo is hidden once it is shown.
				AppUpgradeChooseDialog(
					context,
					context.getString(R.string.common_app_find_new_version) + " " + it.newVersion,
					it.newVersionDes,
					null,
					context.getString(R.string.common_upgrade_now),
					null,
					isShowNav
				).run {
					show()
					binding.ivTitleLogo.visibility = View.GONE
					event = object : TipDialog.Event {
						override fun onConfirm(view: View) {
							checkUpdateNewApk(context, it)
						}

						override fun onCancel(view: View) {
						}
					}
				}
			} else if (it.isUpgrade() == "1") {
				//可升级
				if (isFromMain == true) {
					// With isFromMain true, an optional update is neither shown nor posted. Forced
					// updates still reach the user.
					return
				}
				if (isUpdate == false) {
					LiveEventBus.get<String>("APP_NEED_UPGRADE")
						.postAcrossProcess("APP_NEED_UPGRADE")
					return
				}
				AppUpgradeChooseDialog(
					context,
					context.getString(R.string.common_app_find_new_version) + " " + it.newVersion,
					it.newVersionDes,
					context.getString(R.string.common_upgrade_later),
					context.getString(R.string.common_upgrade_now),
				).run {
					show()
					event = object : TipDialog.Event {
						override fun onConfirm(view: View) {
							checkUpdateNewApk(context, it)
						}

						override fun onCancel(view: View) {
						}
					}
				}
			} else {
				// This branch is reached when neither flag is "1". The toast appears only when
				// showToast is true.
				if (showToast == true) {
					ContinueToast.getInstance().show(
						context,
						context.getString(R.string.common_app_is_newest_version),
						Toast.LENGTH_SHORT
					)
				}
			}
		}
	}


	fun checkUpdateNewApk(context: Context, appUpgradeCheckBackBean: AppUpgradeCheckBackBean?) {
		// The brand comparison is case-sensitive, so "Samsung" takes the else branch. For a match,
		// both the store-scheme link and the web link are launched, in that order.
		if (Build.BRAND.equals("samsung")) {
			launchAppDetail(context, "samsungapps://ProductDetail/")
			launchAppDetail(
				context,
				"http://www.samsungapps.com/appquery/appDetail.as?appId="
			)
		} else {
			launchAppDetail(context)
		}
	}


}
