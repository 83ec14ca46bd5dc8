/*
 * A press-and-hold record button. It is a FrameLayout that inflates an icon and a label and reads
 * two looks from XML attributes: normal and recording, each with its own icon, background, text
 * and text color. It switches between the looks as the finger goes down and comes up. Only the
 * touch listener changes mIsRecording; it calls the OperationListener with true on press and false
 * on release or cancel. setText and setBackground let callers change the label or the look without
 * touching the recording state.
 */
package com.mitedex.commonres.customer_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.CommonDensityUtil

class AudioRecordButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var mNormalIcon = R.drawable.ic_speak_offline
    private var mRecordingIcon = R.drawable.ic_stop_speak
    private var mNormalText = ""
    private var mRecordingText = ""
    private var mNormalBackground = R.drawable.common_bg_gray_3e_23
    private var mRecordingBackground = R.drawable.common_bg_orange_6b_23
    private var mIconGravity = Gravity.START
    /**
     * init overwrites each of these fields from the typed array, using the same fallbacks. The
     * 12sp fallback is turned into pixels because the label is later sized with COMPLEX_UNIT_PX.
     */
    private var mTextSize = CommonDensityUtil.sp2px(context, 12f) * 1.0F
    private var mNormalTextColor = context.getColor(R.color.gray_88)
    private var mRecordingTextColor = context.getColor(R.color.white)
    private lateinit var mRecordIv: ImageView
    private lateinit var mRecordTv: TextView
    /**
     * True from a handled ACTION_DOWN until the next ACTION_UP or ACTION_CANCEL, so the listener
     * hears each start and each stop only once.
     */
    private var mIsRecording: Boolean = false
    private var mOperateListener: OperationListener? = null

    init {
        // attachToRoot is true, so the inflated children sit directly under this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_audio_record_button, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioRecordButton)
        mNormalIcon =
            typedArray.getResourceId(R.styleable.AudioRecordButton_normalIcon, R.drawable.ic_speak_offline)
        mRecordingIcon =
            typedArray.getResourceId(R.styleable.AudioRecordButton_recordingIcon, R.drawable.ic_stop_speak)

        mNormalBackground =
            typedArray.getResourceId(R.styleable.AudioRecordButton_normalBackground, R.drawable.common_bg_gray_3e_23)
        mRecordingBackground =
            typedArray.getResourceId(R.styleable.AudioRecordButton_recordingBackground, R.drawable.common_bg_orange_6b_23)

        mIconGravity = typedArray.getInt(R.styleable.AudioRecordButton_iconPosition, Gravity.START)

        mNormalText = typedArray.getString(R.styleable.AudioRecordButton_normalText) ?: ""
        mRecordingText = typedArray.getString(R.styleable.AudioRecordButton_recordingText) ?: ""

        // getDimension returns pixels, which matches the pixel unit used when the size is applied
        // to the label.
        mTextSize = typedArray.getDimension(R.styleable.AudioRecordButton_textSize, CommonDensityUtil.sp2px(context, 12f) * 1.0F)

        mNormalTextColor =
            typedArray.getColor(R.styleable.AudioRecordButton_normalTextColor, context.getColor(R.color.gray_88))
        mRecordingTextColor =
            typedArray.getColor(R.styleable.AudioRecordButton_recordingTextColor, context.getColor(R.color.white))
        // recycle must come after the last read; the typed array must not be used after it.
        typedArray.recycle()

        setBackgroundResource(mNormalBackground)
        // The !! throws if the inflated layout has no icon_iv or text_tv.
        mRecordIv = findViewById(R.id.icon_iv)!!
        mRecordIv.setImageResource(mNormalIcon)

        mRecordTv = findViewById(R.id.text_tv)!!
        mRecordTv.text = mNormalText
        mRecordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        mRecordTv.setTextColor(Color.WHITE)
        mRecordTv.setTextColor(mNormalTextColor)

        // Returning true consumes every event, so the button gets the whole gesture through
        // ACTION_UP, and the view's own click handling is never reached.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only the first DOWN of a press counts. The listener is told before the look
                    // changes.
                    if (!mIsRecording) {
                        startRecording()
                        mIsRecording = true
                        setBackgroundResource(mRecordingBackground)
                        mRecordIv.setImageResource(mRecordingIcon)
                        mRecordTv.setTextColor(mRecordingTextColor)
                        mRecordTv.text = mRecordingText
                    }
                }
                // CANCEL is handled like UP, so a gesture taken over by a parent still ends the
                // recording and brings back the normal look.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mIsRecording) {
                        stopRecording()
                        mIsRecording = false
                        mRecordTv.setTextColor(mNormalTextColor)
                        setBackgroundResource(mNormalBackground)
                        mRecordIv.setImageResource(mNormalIcon)
                        mRecordTv.text = mNormalText
                    }
                }
            }
            true
        }
    }

    private fun startRecording() {
        // Does nothing until setOperateListener has been called.
        mOperateListener?.operate(true)
    }

    private fun stopRecording() {
        mOperateListener?.operate(false)
    }

    /**
     * 设置监听
     */
    fun setOperateListener(listener: OperationListener) {
        // Replaces any earlier listener; only one is held at a time.
        mOperateListener = listener
    }

    /**
     * 设置文本
     */
    fun setText(normalTextId: Int = R.string.hold_to_speak, recordingTextId: Int = R.string.release_to_end) {
        // Both string resources are read now; with no arguments the defaults are hold_to_speak and
        // release_to_end.
        mNormalText = context.getString(normalTextId)
        mRecordingText = context.getString(recordingTextId)
        // The label follows the current state, so a change made during a press shows at once.
        if (mIsRecording) {
            mRecordTv.text = mRecordingText
        } else {
            mRecordTv.text = mNormalText
        }
    }

    /**
     * 设置文本
     */
    fun setText(text: String) {
        // One text is used for both states, so the label stops changing on press until setText is
        // called again with two ids.
        mNormalText = text
        mRecordingText = text
        mRecordTv.text = text
    }

    /**
     * 设置背景
     */
    fun setBackground(isDown: Boolean) {
        // Changes only background, text color and icon, not the text or mIsRecording, so the next
        // real touch can repaint over this.
        if (isDown) {
            setBackgroundResource(mRecordingBackground)
            mRecordTv.setTextColor(mRecordingTextColor)
            mRecordIv.setImageResource(mRecordingIcon)
        } else {
            setBackgroundResource(mNormalBackground)
            mRecordTv.setTextColor(mNormalTextColor)
            mRecordIv.setImageResource(mNormalIcon)
        }
    }

    /**
     * 操作监听
     */
    fun interface OperationListener {
        /**
         * Receives true when a press starts recording and false when it ends by release or cancel.
         */
        fun operate(isDown: Boolean)
    }
}
