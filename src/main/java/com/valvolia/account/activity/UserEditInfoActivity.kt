/*
 * Shows and saves the signed-in user's profile. initUserInfo copies the stored consumer record
 * into UserViewModel LiveData, and initView fills the rows of a data-bound layout from it. Gender,
 * profession and city change through a popup, a wheel dialog and a searchable city overlay, while
 * name, email and product series are read straight from their text fields at save time. A new
 * avatar goes through a permission check, the image picker, onActivityResult with code 26, a clip
 * screen opened by ARouter and finally the "pictureClipPath" event that sets newAvatarPath. Saving
 * uploads that avatar when its file exists, then commitUserBean sends the profile and writes the
 * server's reply back to AccountSetting.
 */
package com.valvolia.account.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.R
import com.valvolia.account.databinding.ActivityEditUserInfoBinding
import com.valvolia.account.listener.EditUserInfoClick
import com.valvolia.account.utils.checkNet
import com.valvolia.account.viewmodel.UserViewModel
import com.valvolia.storagedb.DBUtils.product.LocationCityBeanDBUtils
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.systemsetting.config.DirUtils
import com.valvolia.uikit.widget.dialog.TipChooseDialog
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.uikit.widget.dialog.WheelViewDialog
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.permission.PermissionUtils
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.project.imagepicker.ImagePickerUtils
import com.project.matisse.Matisse
import com.project.matisse.utils.PathUtils
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.adapter.CityArraysAdapter2
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.widget.GenderPopupWindow
import com.mitedex.commonres.utils.CommonUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Serves as the title-bar listener, where back finishes and the subtitle button saves, and as the
 * row click handler that create binds into the layout as editUserEvent.
 */
class UserEditInfoActivity : BaseVMActivity(), ViewTitleBarClick, EditUserInfoClick {
    /**
     * Created lazily through Koin, it holds every profile field this screen shows, and create
     * binds it into the layout as userInfoModel.
     */
    val titleBarViewModel by lazy { getViewModel<UserViewModel>() }
    /**
     * Reading binding for the first time inflates the layout, calls setContentView, sets rootView
     * and applies window insets, so that first read in create is what puts the screen up.
     * lifecycleOwner lets LiveData-backed expressions in the layout refresh themselves.
     */
    val binding: ActivityEditUserInfoBinding by lazy {
        val rootView = DataBindingUtil.setContentView<ActivityEditUserInfoBinding>(
            this, R.layout.activity_edit_user_info
        ).apply {
            lifecycleOwner = this@UserEditInfoActivity
        }
        this.rootView = rootView.root
        setupWindowInsets()
        rootView
    }
    /**
     * Local file of the clipped avatar, set only by the "pictureClipPath" event. While it is null,
     * a save sends the profile without any upload.
     */
    var newAvatarPath: String? = null

    /**
     * Index of the chosen gender, used to index the user_gender string array and saved as its
     * string form. It starts at 0 and is replaced by the stored value in initUserInfo only when
     * that value parses to 0, 1 or 2.
     */
    var gender = 0
    /**
     * Built on the first setSex call. Its callback stores the picked index in gender and refreshes
     * the row and the view model in one step through updateGander.
     */
    private val genderPopupWindow by lazy {
        GenderPopupWindow(this).apply {
            selectGranderCallback = object :
                GenderPopupWindow.SelectGranderCallback {
                override fun onSelectResult(result: Int) {
                    this@UserEditInfoActivity.gender = result
                    updateGander(result)
                }

            }
            setOnDismissListener { }
        }
    }

    /**
     * Built on the first setProfession call and reused afterwards, which the isInitialized check
     * there relies on.
     */
    lateinit var selectProfessionDialog: WheelViewDialog

    /**
     * Set in create. Until then it is null, and the safe calls in requestPermissionAdapterAbove14
     * launch nothing.
     */
    var requestPermissions: ActivityResultLauncher<Array<String>>? = null

    /**
     * Keeps the view model and the visible label in step. The index must fit the user_gender
     * array, so 2 shows its third entry, while an index past the end throws
     * ArrayIndexOutOfBoundsException.
     */
    fun updateGander(gender: Int) {
        titleBarViewModel.gender.value = gender.toString()
        binding.viewEditSex.tvItemContent.setText(
            resources.getStringArray(
                com.mitedex.commonres.R.array.user_gender
            )[gender]
        )
    }

    override fun onBack() {
        finish()
    }

    /**
     * Routing system back through onBack makes both ways out just finish, without saving.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * Picks one of three save paths. With no new avatar it commits directly. If the avatar file
     * has vanished, it commits without uploading. If the file exists, it checks network and email
     * first, uploads the avatar, and commits only after the upload succeeds. Checking the email
     * before the upload means a bad address stops the save before any upload starts.
     */
    override fun onSubtitleClick() {
        Log.d(TAG, "commitUserBean newAvatarPath = $newAvatarPath")
        if (null != newAvatarPath) {
            // This network check covers only the avatar path. commitUserBean repeats its own
            // network and email checks on every path.
            if (!checkNet(this)) {
                return
            }
            val headFile = File(newAvatarPath!!)
            Log.d(TAG, "commitUserBean headFile = ${headFile.exists()}")
            if (headFile.exists()) {
                val email = binding.viewSetEmail.etItemText.text.toString()
                if (!CommonUtils.isEmailValid(email)) {
                    ContinueToast.getInstance().show(
                        this, this.getString(
                            com.mitedex.commonres.R.string.input_true_email
                        ), Toast.LENGTH_SHORT
                    )
                    return
                }
                Log.d(TAG, "commitUserBean uploadAvatar newAvatarPath= $newAvatarPath")
                // The result arrives asynchronously. A failed upload only shows a toast and leaves
                // the profile unsaved.
                CommonUseRequests.uploadAvatar(newAvatarPath!!, this, object :
                    CommonUseRequests.AccountListener {
                    override fun uploadAvatar(isSuccess: Boolean) {
                        if (isSuccess) {
                            commitUserBean()
                        } else {
                            ContinueToast.getInstance().show(
                                this@UserEditInfoActivity,
                                this@UserEditInfoActivity.getString(
                                    com.mitedex.commonres.R.string.can_not_use_network_check
                                ), Toast.LENGTH_SHORT
                            )
                        }
                    }

                    override fun uploadMsgSuccess() {

                    }
                })
                // Returning here keeps control from falling through to the commitUserBean call
                // below, so a save with an upload commits once, from the callback.
                return
            }
            commitUserBean()
        } else {
            commitUserBean()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The launcher is registered here because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. Its callback decides between opening the picker and pointing
     * the user to settings.
     */
    override fun create(savedInstanceState: Bundle?) {
        requestPermissions =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                Log.e(TAG, "results: ${results.size}")
                // Below API 34 the flag starts true and any denied entry clears it. On 34+ it
                // starts false and only a granted READ_MEDIA_VISUAL_USER_SELECTED sets it. For
                // example, on API 33 the results {IMAGES=true, VIDEO=false} give false, while on
                // API 34 {IMAGES=false, VIDEO=false, USER_SELECTED=true} give true.
                var hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                for ((key, value) in results) {
                    // On API 34+ denied entries are not counted; a granted partial media grant keeps access
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        if (key == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED && value) {
                            hasPermission = true
                        }
                    } else if (!value) {
                        hasPermission = false
                    }
                }
                Log.e(TAG, "hasPermission: $hasPermission")
                // After a refusal the app does not ask again. It shows the dialog that leads to
                // the app's system settings.
                if (!hasPermission) {
                    requestPermissionStorage()
                } else {
                    // The directories are created before picking, then the picker opens with the
                    // same call and transition as onEditImage.
                    DirUtils.createDir()
                    ImagePickerUtils.pickOneImageNoTake(this, false)
                    overridePendingTransition(
                        com.mitedex.commonres.R.anim.left_to_right_from,
                        com.mitedex.commonres.R.anim.left_to_right_to
                    )
                }
            }
        // This is the first read of binding, so the layout is set here. The title bar and the row
        // clicks both route to this activity.
        binding.apply {
            viewTitle.setTitleBarEvent(this@UserEditInfoActivity)
            editUserEvent = this@UserEditInfoActivity
            userInfoModel = titleBarViewModel
        }
    }

    /**
     * initUserInfo runs first so the LiveData values are in place before the rows below read them.
     */
    override fun initView() {
        initUserInfo()
        binding.apply {
            viewTitle.apply {
                tvMainTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_account_msg
                )
                tvMainTitle.visibility = View.VISIBLE
                tvSubtitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.save
                )
                tvSubtitle.visibility = View.VISIBLE
            }
            viewSurname.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_surname
                )
                // Kotlin's toString() on a null value gives the text "null", so a LiveData holding
                // null shows that word in the field.
                etItemText.setText(titleBarViewModel.userFirstName.value.toString())
                etItemText.setTextColor(getColor(com.mitedex.commonres.R.color.orange_6b))
            }
            viewLastname.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_lastname
                )
                etItemText.setText(titleBarViewModel.userLastName.value.toString())
            }
            viewEditSex.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_sex
                )
                // Here gender is the view model's raw string. For "0", "1" or "2" the label comes
                // from the array, any other non-null string is shown as it is, and null leaves the
                // row untouched through return@apply.
                val gender = titleBarViewModel.gender.value
                val genderName = when (gender) {
                    "0", "1", "2" -> {
                        val genders = this@UserEditInfoActivity.resources.getStringArray(
                            com.mitedex.commonres.R.array.user_gender
                        )
                        // The branch has already matched one of the three digits, so the !! and
                        // toInt() cannot fail here.
                        genders[titleBarViewModel.gender.value!!.toInt()]

                    }

                    else -> gender
                } ?: return@apply
                tvItemContent.text = genderName
            }

            viewSetProfession.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_profession
                )
                tvItemContent.text = titleBarViewModel.userProfession.value.toString()
            }

            viewSetEmail.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_address_email
                )
                etItemText.setText(titleBarViewModel.userEmail.value.toString())
            }
            viewSetCity.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_city
                )
                tvItemContent.text = titleBarViewModel.location.value.toString()
            }
            viewSetProduct.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_product_brand
                )
                tvItemContent.text = titleBarViewModel.productBrand.value.toString()

            }
            viewSetProductSer.apply {
                tvItemTitle.text = this@UserEditInfoActivity.getString(
                    com.mitedex.commonres.R.string.common_product_model
                )
                etItemText.setText(titleBarViewModel.productSer.value.toString())
            }

            // Only the drop-down background is set here. The suggestions are supplied by the text
            // watcher in setListener.
            atvSelectCity.apply {
                setDropDownBackgroundResource(com.mitedex.commonres.R.drawable.common_bg_gray_33_5)
            }
        }
        setListener()
    }

    /**
     * Wires the avatar event, the city search and the handlers that close the city overlay. It is
     * called once, at the end of initView.
     */
    fun setListener() {

        // Observed with this activity as lifecycle owner. A posted path becomes newAvatarPath, so
        // the next save uploads it, and the preview updates at once.
        LiveEventBus.get("pictureClipPath", String::class.java).observe(this) { picturePath ->
            newAvatarPath = picturePath
            // The bitmap is decoded on IO, and the ImageView is touched only in the nested Main
            // launch. A null bitmap leaves the old picture in place.
            launch(Dispatchers.IO) {
                val bitmap = Utils.getBitmapFromPathGlide(newAvatarPath!!)
                if (null != bitmap) {
                    launch(Dispatchers.Main) {
                        binding.ivAccountAvatar.setImageBitmap(bitmap)
                    }
                }
            }
        }

        binding.atvSelectCity.addTextChangedListener(object : TextWatcher {
            // Each non-empty edit queries the city table. Empty text, or a query with no match,
            // leaves the previous list and drop-down as they were.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    Log.d(TAG, "afterTextChanged:$s,isNotEmpty=${s.isNotEmpty()}")
                    if (s.isNotEmpty()) {
                        // * on both sides forms a GLOB substring pattern, e.g. typing "ber" queries
                        // "*ber*".
                        val cityBeans = LocationCityBeanDBUtils.queryAllLocationCityByText("*$s*")
                        Log.d(TAG, "cityBeans =${cityBeans.count()}")
                        if (null != cityBeans && cityBeans.size > 0) {
                            // Clearing first leaves only the current matches in the list. The
                            // adapter receives this same list object, so drop-down positions index
                            // listCitys.
                            listCitys.clear()
                            for (city in cityBeans) {
                                listCitys.add(city.cityName)
                            }
                            Log.d(
                                TAG,
                                "cityBeans[0] =${cityBeans[0].cityName},listCitys=${listCitys.size}"
                            )
                            val adapter = CityArraysAdapter2(
                                this@UserEditInfoActivity,
                                com.mitedex.commonres.R.layout.view_item_single_text,
                                listCitys
                            )
                            // A new adapter is built for every matching edit, then the drop-down
                            // is shown straight away.
                            binding.atvSelectCity.setAdapter(adapter)
                            adapter.notifyDataSetChanged()
                            binding.atvSelectCity.showDropDown()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // AutoCompleteTextView writes the chosen item's text into the field before it calls this
        // listener, so the field already holds the picked city. After the overlay and keyboard
        // close, that text is copied into the view model and the city row 100 ms later, on Main.
        // The position is only logged.
        binding.atvSelectCity.setOnItemClickListener { _, _, position, _ ->
            Log.d(TAG, "CityList position=$position , size=${listCitys.size}")

            binding.flCity.visibility = View.GONE
            hideKeyBoard()
            launch(Dispatchers.IO) {
                delay(100)
                launch(Dispatchers.Main) {
                    titleBarViewModel.location.value =
                        binding.atvSelectCity.text.toString()
                    binding.viewSetCity.tvItemContent.text = binding.atvSelectCity.text
                }
            }
        }
        // Tapping the background closes the keyboard and the city overlay together.
        binding.clUserEditContainer.setOnClickListener {
            hideKeyBoard()
            binding.flCity.visibility = View.GONE
        }

        // Losing focus hides the overlay. hideKeyBoard clears this field's focus, so closing the
        // keyboard from elsewhere hides the overlay too.
        binding.atvSelectCity.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.flCity.visibility = View.GONE
            }
        }
    }

    /**
     * The soft input is hidden for whichever view has focus, then focus is cleared on the four
     * text fields so no cursor stays active.
     */
    fun hideKeyBoard() {
        //键盘处理
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus?.windowToken,
            0
        )
        binding.viewSurname.etItemText.clearFocus()
        binding.viewLastname.etItemText.clearFocus()
        binding.viewSetEmail.etItemText.clearFocus()
        binding.atvSelectCity.clearFocus()
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only a successful result with request code 26 is handled, and it is read as a Matisse
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 26) {
            data ?: return
            // Only the first selected URI is turned into a file path.
            val uris = Matisse.obtainResult(data)
            Matisse.obtainPathIdResult(data)
            val picturePath = PathUtils.getPath(this, uris?.get(0))
            Log.e(TAG, "onActivityResult: $picturePath")
            // A null path or a missing file ends the flow with a toast, and newAvatarPath stays as
            // it was.
            if (picturePath == null || !File(picturePath).exists()) {
                ContinueToast.getInstance().show(
                    this,
                    this.getString(
                        com.mitedex.commonres.R.string.common_choose_avatar_failed
                    ), Toast.LENGTH_SHORT
                )
                return
            }
            Log.e(TAG, "onActivityResult: path--$picturePath")
            // The clip screen receives the source path and an origin tag inside a bundle stored
            // under the key "bundle".
            val bundle = Bundle()
            bundle.putString("picturePath", picturePath)
            bundle.putString("fromWhere", "fromAccountActivity")
            ARouter.getInstance().build("/cfblinkme/activity/PictureClipActivity")
                .withBundle("bundle", bundle).navigation()

        }

    }

    /**
     * With every needed permission already granted, the picker opens directly. Otherwise
     * requestPermissionDialog explains the need and then either asks or sends the user to
     * settings.
     */
    override fun onEditImage() {
        if (checkPermissionFile()) {
            ImagePickerUtils.pickOneImageNoTake(this, false)
            overridePendingTransition(
                com.mitedex.commonres.R.anim.left_to_right_from,
                com.mitedex.commonres.R.anim.left_to_right_to
            )
        } else {
            requestPermissionDialog()
        }
    }

    /**
     * The popup is given the current index to highlight and is shown below lineSex, shifted 15 dp
     * to the right. The keyboard is closed after it opens.
     */
    override fun setSex() {
        Log.d(
            TAG,
            "setSex genderPopupWindow=$genderPopupWindow,userSex=${titleBarViewModel.gender.value}"
        )
        genderPopupWindow.gender = gender
        genderPopupWindow.setSelectBg(this, gender)
        genderPopupWindow.showAsDropDown(
            binding.lineSex,
            UIUtils.dp2px(this, 15.0f).toInt(), 0, 0
        )
        hideKeyBoard()
    }

    /**
     * The first call builds the dialog from user_profession, with the row's current text as
     * default. Later calls only refresh that default before showing it.
     */
    override fun setProfession() {
        if (!::selectProfessionDialog.isInitialized) {
            selectProfessionDialog = WheelViewDialog(
                context = this,
                stringList = this.resources.getStringArray(com.mitedex.commonres.R.array.user_profession)
                    .toMutableList(),
                defaultValue = binding.viewSetProfession.tvItemContent.text.toString()
            ).apply {
                wheelViewPickClickListener = object :
                    WheelViewDialog.WheelViewPickClickListener {
                    override fun onPickOkClick(pickPosition: Int) {
                        // pickPosition indexes the dialog's own stringList.
                        binding.viewSetProfession.tvItemContent.text =
                            selectProfessionDialog.stringList[pickPosition]
                        titleBarViewModel.userProfession.value =
                            selectProfessionDialog.stringList[pickPosition]
                    }

                    override fun onPickCancelClick() {

                    }

                }
                setOnDismissListener { }
            }
        }
        // Empty row text keeps the dialog's earlier default. After a first pick, for example,
        // reopening starts on the last chosen entry.
        val defValue = binding.viewSetProfession.tvItemContent.text
        if (defValue != null && defValue != "") {
            selectProfessionDialog.setDefaultValue(defValue as String)
        }
        selectProfessionDialog.show()
        hideKeyBoard()
    }

    /**
     * Only opens the search overlay and focuses its field. The city itself is written by the item
     * click listener in setListener.
     */
    override fun setCity() {
        binding.flCity.visibility = View.VISIBLE
        binding.atvSelectCity.requestFocus()
    }

    override fun setProductBrand() {
    }

    override fun setProductSer() {

    }

    /**
     * Copies each stored field into the view model, skipping null values and values that are empty
     * once every "null" substring is removed. For example, "null" and "nullnull" both become ""
     * and are skipped, while "Annull" becomes "An" and is kept in full.
     */
    fun initUserInfo() {
        val user = AccountSetting.consumerBean

        user.consumerName.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userAccount.value = user.consumerName
        }
        user.firstName.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userFirstName.value = user.firstName
        }
        user.lastName.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userLastName.value = user.lastName
        }
        user.gender.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.gender.value = user.gender
            // "1" sets gender to 1. Values such as "5" or "x" leave gender at 0, while the view
            // model keeps the raw string, which initView then shows as plain text.
            it.toIntOrNull()?.takeIf { index -> index in 0..2 }?.let { index -> gender = index }
        }
        user.avatar.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userImagePath.value = user.avatar
            // The stored avatar is treated as a URL, downloaded and shown.
            initAvatarIMG(user.avatar)
        }

        user.profession.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userProfession.value = user.profession
        }
        user.email.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.userEmail.value = user.email
        }
        user.location.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.location.value = user.location
        }
        user.audioBrand.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.productBrand.value = user.audioBrand
        }
        user.productSer.takeIf { str ->
            str != null && str.replace("null", "").isNotEmpty()
        }?.also {
            titleBarViewModel.productSer.value = user.productSer
        }
    }

    /**
     * A null URL does nothing. Otherwise the image is fetched through a cache file from DirUtils
     * on IO and set on Main when it decodes.
     */
    fun initAvatarIMG(headerUrl: String?) {
        headerUrl?.also {
            launch(Dispatchers.IO) {
                val bitmap = Utils.getBitmapFromURLGlide(it, DirUtils.createCacheFile())
                if (null != bitmap) {
                    launch(Dispatchers.Main) {
                        binding.ivAccountAvatar.setImageBitmap(bitmap)
                    }
                }
            }
        }

    }

    /**
     * Sends the profile. Without network it returns, and an invalid email shows a toast and
     * returns before anything is built.
     */
    fun commitUserBean() {
        if (!checkNet(this)) {
            return
        }
        val email = binding.viewSetEmail.etItemText.text.toString()

        if (!CommonUtils.isEmailValid(email)) {
            ContinueToast.getInstance().show(
                this, this.getString(
                    com.mitedex.commonres.R.string.input_true_email
                ), Toast.LENGTH_SHORT
            )
            return
        }
        // The bean starts from AccountSetting.consumerBean. Names and product series come from the
        // text fields, gender from the gender field, and profession, location and brand from
        // LiveData.
        val userBean = AccountSetting.consumerBean
        userBean.consumerName = AccountSetting.consumerName
        userBean.firstName = binding.viewSurname.etItemText.text.toString()
        userBean.lastName = binding.viewLastname.etItemText.text.toString()
        userBean.gender = gender.toString()
        // These three LiveData must hold values at this point, because !! throws
        // NullPointerException on null, for example when no stored profession was copied in and
        // none has been picked.
        userBean.profession = titleBarViewModel.userProfession.value!!
        userBean.email = email
        userBean.location = titleBarViewModel.location.value!!
        userBean.audioBrand = titleBarViewModel.productBrand.value!!
        userBean.productSer = binding.viewSetProductSer.etItemText.text.toString()

        // The request is authorised with the stored token. The outcome arrives in one of the two
        // callbacks below.
        CommonUseRequests.saveUserInfo(
            AccountSetting.token,
            userBean,
            this,
            object : CommonUseRequests.GetUserInfoCallBack {
                override fun onFailed() {
                    ContinueToast.getInstance().show(
                        this@UserEditInfoActivity,
                        this@UserEditInfoActivity.getString(
                            com.valvolia.storagedb.R.string.save_failed
                        ), Toast.LENGTH_SHORT
                    )
                }

                // On success the fields the server returned are copied into the stored bean, which
                // is then written back, and "UPDATE_USER_INFO" is posted across processes with an
                // empty payload. A null brand or product series is stored as "".
                override fun onSuccess(bean: ConsumerBean?) {
                    ContinueToast.getInstance().show(
                        this@UserEditInfoActivity,
                        this@UserEditInfoActivity.getString(
                            com.valvolia.storagedb.R.string.save_success
                        ), Toast.LENGTH_SHORT
                    )
                    bean?.also {
                        val tempBean = AccountSetting.consumerBean
                        Log.d(
                            TAG,
                            "onSuccess bean=${GsonUtils.toJson(bean)},tempBean=${
                                GsonUtils.toJson(tempBean)
                            }"
                        )
                        tempBean.firstName = it.firstName
                        tempBean.lastName = it.lastName
                        tempBean.gender = it.gender
                        tempBean.profession = it.profession
                        tempBean.email = it.email
                        tempBean.location = it.location
                        tempBean.audioBrand = it.audioBrand ?: ""
                        tempBean.productSer = it.productSer ?: ""
                        tempBean.avatar = it.avatar
                        AccountSetting.consumerBean = tempBean
                        LiveEventBus.get<String>("UPDATE_USER_INFO").postAcrossProcess("")
                    }
                    // Every success closes the screen, even when bean is null, while a failure
                    // keeps it open with a toast.
                    this@UserEditInfoActivity.finish()
                }

            })
    }

    /**
     * The drop-down's backing list, shared by the text watcher that fills it and the adapter that
     * shows it.
     */
    val listCitys = mutableListOf<String>()

    /**
     * Chooses the permission set by API level: on 34+ images, video and partial selected access;
     * on 33 images and video; below that external storage read and write. The answer arrives in
     * the callback registered in create.
     */
    fun requestPermissionAdapterAbove14() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestPermissions?.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions?.launch(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            requestPermissions?.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * Builds the same three API-level sets as requestPermissionAdapterAbove14 and passes the whole
     * array to PermissionUtils.checkPermissionAllGranted.
     */
    fun checkPermissionFile(): Boolean {
        val needPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        Log.d(TAG, "needPermissions=${GsonUtils.toJson(needPermissions)}")
        return PermissionUtils.checkPermissionAllGranted(
            this,
            needPermissions
        )
    }

    /**
     * Reached after a refused request. Confirming opens the app's system settings, and cancelling
     * does nothing. The event is set right after show, which is before the user can tap.
     */
    fun requestPermissionStorage() {
        val dialog = TipChooseDialog(
            context = this,
            title = this.getString(
                com.mitedex.commonres.R.string.permission_grant
            ),
            content = this.getString(
                com.mitedex.commonres.R.string.common_choose_picture_permission_needed
            ),
            cancel = getString(com.mitedex.commonres.R.string.common_cancel),
            confirm = getString(com.mitedex.commonres.R.string.common_setting)
        )
        dialog.show()
        dialog.event = object : TipDialog.Event {
            override fun onConfirm(v: View) {
                Log.d(TAG, "packageName=${packageName}")
                PermissionUtils.toAppSetting(this@UserEditInfoActivity)
            }

            override fun onCancel(v: View) {

            }

        }
    }

    /**
     * Counts how many names returned by checkMorePermissions are not granted. isDenied means
     * exactly 2 on API 34+ and exactly 1 below. For example, if the list holds the three 34+ names
     * and only USER_SELECTED is granted, deniedCount is 2 and confirming opens settings.
     */
    fun requestPermissionDialog() {
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PermissionUtils.checkMorePermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.checkMorePermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            )
        } else {
            PermissionUtils.checkMorePermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
        Log.d(TAG, "requestPermissionDialog needPermissions=${GsonUtils.toJson(needPermissions)}")
        var deniedCount = 0
        needPermissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    this,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                deniedCount++
            }
        }
        val isDenied =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) deniedCount == 2 else deniedCount == 1)

        val dialog = TipChooseDialog(
            context = this,
            title = this.getString(
                com.mitedex.commonres.R.string.permission_grant
            ),
            content = this.getString(
                com.mitedex.commonres.R.string.common_choose_picture_permission_needed
            ),
            cancel = getString(com.mitedex.commonres.R.string.common_cancel),
            confirm = getString(com.mitedex.commonres.R.string.common_forward)
        )
        dialog.show()
        dialog.event = object : TipDialog.Event {
            override fun onConfirm(v: View) {
                // Only the combination of API 34+ and isDenied goes to settings. Every other case
                // launches the system request through requestPermissions.
                if (isDenied) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        PermissionUtils.toAppSetting(this@UserEditInfoActivity)
                    } else {
                        requestPermissionAdapterAbove14()
                    }
                } else {
                    requestPermissionAdapterAbove14()
                }
            }

            override fun onCancel(v: View) {

            }

        }

    }

}
