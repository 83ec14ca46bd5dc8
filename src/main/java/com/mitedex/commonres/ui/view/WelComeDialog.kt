/*
 * A welcome and privacy dialog that colors part of its localized title and tips text, makes part
 * of the tips clickable and forwards button taps to an optional Event. bindView picks character
 * offsets by language, clamps them to the strings' real lengths and sets the spans.
 * setAppStoreType switches which buttons are shown. reMeasure, called after bindView, inserts
 * manual line breaks into the tips text while keeping its spans.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogWelcomeBinding
import com.mitedex.commonres.ui.view.base.BaseBottomAlertDialog
import com.mitedex.commonres.utils.CommonUtils

class WelComeDialog(context: Context, var language: String) :
    BaseBottomAlertDialog(context, clickOutsideDismiss = false,R.style.CustomDarkDialog) {
    /**
     * Inflated lazily on first use, so setAppStoreType may run before bindView and its changes
     * still appear in the view that bindView returns.
     */
    val binding by lazy {
        DataBindingUtil.inflate<DialogWelcomeBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_welcome, null, false
        )
    }
    private var event: Event? = null

    fun getEvent(): Event? = this.event

    fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * Only this exact store-type string hides the cancel button and its divider and relabels the
     * exit button as a plain cancel. Any other value shows both again with the exit-and-close
     * label.
     */
    fun setAppStoreType(type :String) {
        if(type == "STORE_XIAOMI") {
            binding.tvCancel.visibility=View.GONE
            binding.tvDiv.visibility=View.GONE
            binding.tvExit.text = context.getString(R.string.common_cancel)
        } else {
            binding.tvCancel.visibility=View.VISIBLE
            binding.tvDiv.visibility=View.VISIBLE
            binding.tvExit.text = context.getString(R.string.common_exit_close)
        }
    }

    override fun bindView(): View {
        clickOutsideDismiss = false
        val strTitle = SpannableString(context.getString(R.string.common_wel_title))
        // en 221 - 235
        var start = 11
        var end  = strTitle.length

        var contentStart = 221
        var contentEnd  = 235
        // The checks run in the order zh, ru, ja and match on a substring, so "zh-Hant" takes the
        // zh offsets. Any other language keeps the defaults above. For ja the title highlight is
        // fixed at characters 0 to 13 instead of running to the end.
        if(language.contains("zh")) {
            start = 4
            // zh
            contentStart = 75
            contentEnd  = 81
        } else if(language.contains("ru")) {
            start = 19
            //ru
            contentStart = 187
            contentEnd  = 214
        } else if(language.contains("ja")) {
            // ja
             contentStart = 143
            contentEnd  = 153
            start = 0
            end = 13
        }
        // 设置字体颜色
        if(start >= strTitle.length ) {
            start = strTitle.length -1

        }
        if(end > strTitle.length ) {
            end = strTitle.length
        }
        strTitle.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.orange_6b
            )
        ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvDialogTitle.text = strTitle

        val strTips= SpannableString(context.getString(R.string.common_privacy_content_tip))

        // 设置字体颜色
        if(contentStart >= strTips.length ) {
            contentStart = strTips.length -1

        }
        if(contentEnd >= strTips.length ) {
            contentEnd = strTips.length
        }
        strTips.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                R.color.orange_6b
            )
        ),
            contentStart,
            contentEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // The colored range is also made clickable and sends taps to onTextClick. updateDrawState
        // keeps it orange and drops the link underline.
        strTips.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                event?.onTextClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context,R.color.orange_6b)
                ds.isUnderlineText = false //是否展示下划线
            }
        },
            contentStart,
            contentEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the transparent
        // highlight hides the pressed background.
        binding.tvDialogTips.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDialogTips.text = strTips
        binding.tvDialogTips.highlightColor = Color.TRANSPARENT
        // The three buttons only call the Event and never dismiss the dialog here, so the Event's
        // handler decides whether it closes.
        binding.tvOk.setOnClickListener {
            this@WelComeDialog.event?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            this@WelComeDialog.event?.onCancel()
        }

        binding.tvExit.setOnClickListener {
            this@WelComeDialog.event?.onExit()
        }
        return binding.root
    }

    /**
     * 重新计算宽高
     */
    fun reMeasure(){
        // Needs the spanned tips text that bindView sets, and replaces it with the rewrapped copy.
        binding.tvDialogTips.text = autoSplitText(binding.tvDialogTips)
    }

    /**
     * 自动折行
     * @param tv
     * @return 处理后的文本
     */
    fun autoSplitText(tv: TextView): CharSequence {
        val rawText = tv.text.toString() //原始文本
        val tvPaint: TextPaint = tv.paint //paint，包含字体等信息
        // The available width is the screen width minus 27dp on each side, not the TextView's
        // measured width.
        val tvWidth = CommonUtils.getScreenWidth().toFloat() - UIUtils.dp2px(context, 27f) * 2 //控件可用宽度
        // 将原始文本按行拆分
        val rawTextLines = rawText.replace("\r", "").split("\n").toTypedArray()
        val sbNewText = StringBuilder()
        for (rawTextLine in rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine)
            } else { // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                // Character widths are truncated to Int and summed. With a limit of 100 and
                // characters 30 wide, "abcd" reaches 30, 60 and 90, then 120, so it becomes
                // "abc\nd".
                var lineWidth = 0
                for (cs in rawTextLine.toCharArray()) {
                    lineWidth += tvPaint.measureText(cs.toString()).toInt()
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(cs)
                    } else {
                        sbNewText.append("\n")
                        // The overflowing character starts the new line, so the count restarts at
                        // its own width.
                        lineWidth = 0
                        lineWidth += tvPaint.measureText(cs.toString()).toInt()
                        sbNewText.append(cs)
                    }
                }
            }
            sbNewText.append("\n")
        }
        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            // Every raw line got a trailing "\n", so the last one is removed unless the source
            // ended with one. An empty text becomes "\n" and then "" again.
            sbNewText.deleteCharAt(sbNewText.length - 1)
        }
        // For styled text, a SpannableStringBuilder built from the original keeps the color and
        // click spans. Plain text is returned as the rewrapped builder itself.
        val text: CharSequence = if (tv.text is Spanned) {
            SpannableStringBuilder(tv.text)
        } else {
            sbNewText
        }
        // 把\n对应到新文本中
        if (tv.text is Spanned) {
            // Walks sbNewText alongside the styled copy and inserts each new break at the matching
            // index, so the spans stay on the same characters.
            if (sbNewText.toString().contains("\n")) {
                var index = 0
                val oldSpannable = text as SpannableStringBuilder
                for (c in sbNewText) {
                    // index follows positions in the growing copy: "\r" is skipped, and a "\n" is
                    // inserted only where the copy does not already have one.
                    while (index < oldSpannable.length && oldSpannable[index] == '\r') index++
                    if (c == '\n' && index < oldSpannable.length && oldSpannable[index] != '\n') {
                        oldSpannable.insert(index, "\n")
                    }
                    index += 1
                }
            }
        }
        return text
    }

    /**
     * Callbacks for the dialog's buttons and for the clickable part of the tips text.
     */
    interface Event {
        fun onConfirm()
        fun onCancel()
        fun onExit()

        fun onTextClick()
    }
}
