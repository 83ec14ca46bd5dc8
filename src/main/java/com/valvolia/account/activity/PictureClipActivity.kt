/*
 * Loads the picture whose path arrives in the intent's "bundle" extra, shrinks it on the IO
 * dispatcher and shows it in the clipping view. Tapping next saves the oval crop as a PNG and
 * posts its path over LiveEventBus before finishing. initData sets fromWhere, which both the
 * next-step click and sendPicPathBack read. Only "fromAccountActivity" leads to saving and
 * returning.
 */
package com.valvolia.account.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.R
import com.valvolia.account.databinding.ActivityPictureClipBinding
import com.valvolia.datacollection.TrackAppViewClickUtils
import com.valvolia.systemsetting.config.DirSetting
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.ImgUtil
import com.valvolia.utilskit.Utils
import com.valvolia.zbase.arch.BaseVMActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PictureClipActivity : BaseVMActivity() {
    var isStop = false
    var isPicSending = false
    var isCheckThread = false
    var isAutoChooseThemePicture = false
    var checkThreadTimeMillis = 0L
    var newAddTitleFilePath: String = ""
    var mProgress: String = ""
    var fromWhere: String? = null

    /**
     * First access inflates the layout through setContentView, so the content view is set when
     * initView first touches binding.
     */
    val binding: ActivityPictureClipBinding by lazy {
        DataBindingUtil.setContentView<ActivityPictureClipBinding>(
            this,
            R.layout.activity_picture_clip
        ).apply {
            lifecycleOwner = this@PictureClipActivity
            // 将 DataBinding 的根视图传递给基类
            rootView = root
            setupWindowInsets()
        }
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.ivBack.setOnClickListener {
            TrackAppViewClickUtils.saveClickMsgToDB("57_back_click@@BlinkMe-裁剪-返回")
            onBackPressed()
        }
        binding.tvNextStep.setOnClickListener {
            TrackAppViewClickUtils.saveClickMsgToDB("57_next_click@@BlinkMe-裁剪-下一步")
            // A null crop skips saving and shows the clip-failed toast instead.
            val ovalBitmap = binding.ivPicture.getOvalBitmap(Bitmap.Config.ARGB_8888)
            if (ovalBitmap != null) {
                launch(Dispatchers.IO) {
                    // Any other fromWhere value, including null, does nothing, so the activity
                    // stays open.
                    when (fromWhere) {
                        "fromAccountActivity" -> {
                            // The file name is the current time in milliseconds plus ".PNG",
                            // placed in the cache directory.
                            val clipPicPath = DirSetting.getBlinkMePictureCacheDir() + System.currentTimeMillis() + ".PNG"
                            ImgUtil.saveBitmap(ovalBitmap, clipPicPath)
                            sendPicPathBack(clipPicPath)
                        }

                    }
                }
            } else {
                clipPicFailedToast()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent?.let { intent ->
            intent.getBundleExtra("bundle")?.let { bundle ->
                bundle.getString("picturePath")?.let { picturePath ->
                    launch(Dispatchers.IO) {
                        var bitmap = Utils.getBitmapFromPathGlide(picturePath)
                        bitmap?.let { it ->
                            Log.e(TAG, "initData: bitmap.height:" + it.height + ", bitmap.width:" + it.width)
                            // Example: a 1080x2400 bitmap gets scale 0.8, giving 864x1920. A
                            // 3000x2400 bitmap becomes 2400x1920, which is still wider than 1080,
                            // so it is rescaled from the original by 0.36, giving 1080x864.
                            if ((it.height) > 1920) {
                                var scale = 1920f / it.height
                                bitmap = ImgUtil.changeBitmap(scale, it)
                                if((bitmap?.width ?: 0) > 1080) {
                                    // 宽度仍超出时按原图宽度重新缩放
                                    scale = 1080f / it.width
                                    bitmap = ImgUtil.changeBitmap(scale, it)
                                }

                            }
                            // The view must be updated on the main thread, so the decoded bitmap
                            // is handed back there.
                            launch(Dispatchers.Main) {
                                binding.ivPicture.setBitmap(bitmap)
                            }
                        }
                    }
                }
                // This runs right away, while the bitmap is still being decoded on IO.
                bundle.getString("fromWhere")?.let {
                    fromWhere = it
                }
                // getBoolean returns false when the key is absent.
                isAutoChooseThemePicture = bundle.getBoolean("auto_choose_theme_picture")
            }
        }
    }

    override fun startObserve() {
    }

    fun sendPicPathBack(clipPicPath: String) {
        // Checking that the file exists shows whether saveBitmap wrote it; if not, the save-failed
        // toast is shown.
        if (File(clipPicPath).exists()) {
            launch(Dispatchers.Main) {
                when (fromWhere) {
                    "fromAccountActivity" -> {
                        // The path is posted across processes, and the activity closes only after
                        // posting.
                        LiveEventBus.get<String>("pictureClipPath").postAcrossProcess(clipPicPath)
                        finish()
                    }
                }
            }
        } else {
            launch(Dispatchers.Main) {// 保存裁剪图片失败提示
                ContinueToast.getInstance().show(this@PictureClipActivity, getString(com.mitedex.commonres.R.string.save_clip_picture_failed), Toast.LENGTH_SHORT)
            }
        }
    }

    fun clipPicFailedToast() {
        launch(Dispatchers.Main) {// 裁剪图片失败提示
            ContinueToast.getInstance().show(this@PictureClipActivity, getString(com.mitedex.commonres.R.string.clip_picture_failed), Toast.LENGTH_SHORT)
        }
    }

    override fun onResume() {
        super.onResume()
        isStop = false
    }

    override fun onStop() {
        super.onStop()
        // isStop mirrors visibility: it is set here and cleared in onResume. isCheckThread is also
        // reset on stop.
        isStop = true
        isCheckThread = false
    }
}
