/*
 * Shows a bottom-sheet picker for Chinese, English, Russian and Japanese, with a check icon on the
 * current choice. bindView marks the language given to the constructor and hides the Russian and
 * Japanese rows when isTcDevice is true. It also wires each row to the matching Event callback.
 * Tapping a row neither moves the check mark nor closes the dialog; callers react through event
 * and can call setLanguageState to move the mark.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.systemk9.R
import com.valvolia.systemk9.databinding.DialogDeviceLanguageBinding
import com.valvolia.systemk9.util.SysContant
import com.valvolia.uikit.widget.dialog.BottomDialog

public class EditDeviceLanguageDialog(
    context: Context,
    val language: Int,
    val isTcDevice: Boolean = false,
) :
    BottomDialog(context) {
    /**
     * Inflated without a parent on first access, so calling setLanguageState before bindView also
     * builds the view.
     */
    private val binding: DialogDeviceLanguageBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_device_language,
            null,
            false
        )
    }

    interface Event {
        fun onSelectLanguageCN()
        fun onSelectLanguageEN()
        fun onSelectLanguageRU()
        fun onSelectLanguageJA()
    }

    /**
     * Null until the caller sets it; the safe calls drop any tap made while it is null.
     */
    var event: Event? = null

    override fun bindView(): View {
        setLanguageState(language)
        clickOutsideDismiss = true
        // Both branches set visibility explicitly, so the rows match isTcDevice whatever the
        // layout's defaults are.
        if (isTcDevice) {
            binding.llRussian.visibility = View.GONE
            binding.llJapanese.visibility = View.GONE
        } else {
            binding.llRussian.visibility = View.VISIBLE
            binding.llJapanese.visibility = View.VISIBLE
        }

        binding.llChinese.setOnClickListener {
            event?.onSelectLanguageCN()
        }
        binding.llEnglish.setOnClickListener {
            event?.onSelectLanguageEN()
        }
        binding.llRussian.setOnClickListener {
            event?.onSelectLanguageRU()
        }
        binding.llJapanese.setOnClickListener {
            event?.onSelectLanguageJA()
        }
        return binding.root
    }


    /**
     * Shows only the check icon whose constant equals language, e.g. LANGUAGE_RU shows ivRu and
     * hides the other three; a value matching no constant leaves every icon unchanged.
     */
    fun setLanguageState(language: Int) {
        if (language == SysContant.LANGUAGE_CN) {
            binding.ivCn.visibility = View.VISIBLE
            binding.ivEn.visibility = View.GONE
            binding.ivRu.visibility = View.GONE
            binding.ivJa.visibility = View.GONE
        } else if (language == SysContant.LANGUAGE_EN) {
            binding.ivCn.visibility = View.GONE
            binding.ivEn.visibility = View.VISIBLE
            binding.ivRu.visibility = View.GONE
            binding.ivJa.visibility = View.GONE
        } else if (language == SysContant.LANGUAGE_RU) {
            binding.ivCn.visibility = View.GONE
            binding.ivEn.visibility = View.GONE
            binding.ivRu.visibility = View.VISIBLE
            binding.ivJa.visibility = View.GONE
        } else if (language == SysContant.LANGUAGE_JA) {
            binding.ivCn.visibility = View.GONE
            binding.ivEn.visibility = View.GONE
            binding.ivRu.visibility = View.GONE
            binding.ivJa.visibility = View.VISIBLE
        }
    }

    /**
     * Takes a drawable resource id and uses it as the background of BottomDialog's viewContent.
     */
    fun setParentBackRound(drawable: Int) {
        viewContent.background = ContextCompat.getDrawable(getContext(), drawable)
    }
}
