/*
 * Shows the signed-in account's name, account id and avatar by copying AccountSetting.consumerBean
 * into a UserViewModel that the layout binds to, with the activity itself bound as the click
 * handler. initView fills the view model and subscribes to LiveEventBus: sign-out and log-out
 * events close the screen, and UPDATE_USER_INFO refills it. Avatars are fetched through Glide into
 * a cache file on the IO dispatcher and then set on the image view on Main. onResume reloads the
 * avatar so changes made elsewhere appear on return.
 */
package com.valvolia.account.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.R
import com.valvolia.account.databinding.ActivityUserInfoBinding
import com.valvolia.account.listener.UserInfoClick
import com.valvolia.account.viewmodel.UserViewModel
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.systemsetting.config.DirUtils
import com.valvolia.utilskit.Utils
import com.valvolia.zbase.arch.BaseVMActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserInfoActivity : BaseVMActivity(), UserInfoClick {

    /**
     * The first access to binding calls setContentView, so the layout is inflated then, and the
     * lifecycle owner and insets are set only once.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityUserInfoBinding>(
            this,
            R.layout.activity_user_info
        ).apply {
            lifecycleOwner = this@UserInfoActivity
            rootView = root
            setupWindowInsets()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
        binding.userInfoEvent = this
        binding.userInfo = mUserInfoVM
    }

    override fun initView() {
        initUserInfo()
        initEventBus()
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onEditInfo() {
        ARouter.getInstance().build("/account/UserEditInfoActivity")
            .navigation()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {
    }

    val mUserInfoVM by viewModel<UserViewModel>()

    override fun onResume() {
        super.onResume()
        val avatar = AccountSetting.consumerBean.avatar
        // An empty avatar string returns from onResume without loading, and a null avatar is
        // skipped by let.
        avatar?.let { if (it.isEmpty()) return; initAvatarIMG(it) }
    }

    override fun onEditImage() {
    }

    override fun onSetClick() {
    }

    override fun onAccountAndSafe() {
        ARouter.getInstance().build("/account/AccountAndSafeActivity").navigation()
    }

    fun initUserInfo() {
        val userBean: ConsumerBean = AccountSetting.consumerBean
        // If either part is null, string concatenation writes it as "null", so a null firstName
        // with lastName "Li" gives "nullLi", which the replace calls below reduce to "Li".
        val userName = userBean.firstName + userBean.lastName
        //包含   NULL   其他不忽略大小写
        userName.replace("null", "").replace("NULL", "").let {
            if (it.isEmpty()) {
                // When nothing is left after stripping, the account number is shown instead of a
                // blank name.
                mUserInfoVM.userName.value = AccountSetting.accountNumber
            } else {
                mUserInfoVM.userName.value = it
            }
        }
        mUserInfoVM.userAccount.value = userBean.consumerName
        mUserInfoVM.userImagePath.value = userBean.avatar
        initAvatarIMG(userBean.avatar)
    }

    fun initAvatarIMG(headerUrl: String?) {
        headerUrl?.let {
            // The download and file write run off the main thread, and the bitmap is then handed
            // back to Main because views may only be touched there.
            launch(Dispatchers.IO) {
                Utils.getBitmapFromURLGlide(it, DirUtils.createCacheFile())?.let { bitmap ->
                    launch(Dispatchers.Main) {
                        binding.ivAccountAvatar.setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    fun initEventBus() {

        // Observing with this activity ties each subscription to its lifecycle, and the event
        // payload is ignored.
        LiveEventBus.get("CONSUMER_SIGN_OUT", String::class.java).observe(this@UserInfoActivity) {
            finish()
        }

        LiveEventBus.get("CONSUMER_LOG_OUT", String::class.java).observe(this@UserInfoActivity) {
            finish()
        }

        LiveEventBus
            .get("UPDATE_USER_INFO", String::class.java)
            .observe(this@UserInfoActivity) {
                // This re-reads AccountSetting, so edits saved on another screen appear here.
                initUserInfo()
            }
    }

}
