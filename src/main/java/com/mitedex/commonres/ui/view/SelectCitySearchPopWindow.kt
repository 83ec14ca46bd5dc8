/*
 * Shows a full-width popup with an auto-complete city field whose suggestions come from a
 * comma-separated list in a raw resource, and reports a picked city to the Event listener. The
 * constructor builds everything: it loads the list through getAllCity only when given an Activity,
 * attaches the adapter, and keeps the field unfocusable until it is tapped. A tap starts focusJob,
 * which later enables focus and opens the keyboard; dismiss cancels that job. All of its
 * coroutines run in the popup's own MainScope.
 */
package com.mitedex.commonres.ui.view

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.adapter.CityArraysAdapter2
import com.mitedex.commonres.databinding.DialogPopSelectCityBinding
import com.mitedex.commonres.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectCitySearchPopWindow(context: Context) : PopupWindow(context), CoroutineScope by MainScope() {
    private val TAG: String = SelectCitySearchPopWindow::class.java.simpleName
    private val binding: DialogPopSelectCityBinding
    private var event: Event? = null
    /**
     * Holds the pending delayed-focus coroutine so that a new tap or dismiss can cancel it before
     * it requests the keyboard.
     */
    private var focusJob: Job? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pop_select_city, null, false)
        contentView = binding.getRoot()
        isFocusable = true
        setBackgroundDrawable(ContextCompat.getDrawable(context, com.project.imagepicker.R.drawable.transparent))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The field starts unfocusable so that opening the popup neither focuses it nor raises the
        // keyboard; the click handler below turns focus on.
        binding.atvSelectCity.setFocusable(false)
        binding.atvSelectCity.setOnClickListener { v: View? ->
            // Wait briefly, then make the field editable and show the keyboard on the main thread
            focusJob?.cancel()
            // A second tap within the 500 ms cancels the earlier job, so only the last tap opens
            // the keyboard; view and keyboard calls are moved to the Main dispatcher because they
            // need the UI thread.
            focusJob = launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    binding.atvSelectCity.setFocusable(true)
                    binding.atvSelectCity.requestFocus()
                    binding.atvSelectCity.setFocusableInTouchMode(true)
                    val imm = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.showSoftInput(binding.atvSelectCity, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
        binding.atvSelectCity.setOnFocusChangeListener { v, hasFocus -> }
        // The list is loaded only for an Activity context because getAllCity takes an Activity;
        // with any other context the field gets no adapter and offers no suggestions.
        if (context is Activity) {
            val list = getAllCity(context)
            Log.d(TAG, "test list =" + list.size)
            val adapter = CityArraysAdapter2(context, R.layout.view_item_single_text, list.toMutableList())
            binding.atvSelectCity.setAdapter(adapter)
            adapter.dataList = list.toMutableList()
            adapter.notifyDataSetChanged()
            // Only String items reach the listener, and nothing is reported when no Event is set.
            binding.atvSelectCity.setOnItemClickListener { parent, view, position, id ->
                Log.d(TAG, "CityList position=$position")
                val obj: Any? = parent.getItemAtPosition(position)
                if (obj is String) {
                    event?.onSelectResult(obj.toString())
                }
            }
        }
    }

    fun getTAG(): String {
        return TAG
    }

    fun getBinding(): DialogPopSelectCityBinding {
        return binding
    }

    fun setTypeWidth(type: Int, width: Int) {
        val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.clContent.setLayoutParams(layoutParams)
    }

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(event: Event?) {
        this.event = event
    }

    /**
     * Deletes every bracket and double quote from the raw text and splits what remains on commas,
     * so ["A","B"] becomes A and B. A null read gives an empty list, spaces around entries are
     * kept, and a name that contains a comma, bracket or quote is split or altered.
     */
    fun getAllCity(context: Activity): List<String> {
        val strings: MutableList<String> = ArrayList()
        val listCityStr = CommonUtils.readFileFromRaw(context, R.raw.city_array)
        Log.d(TAG, "listCityStr 1 length=" + (listCityStr?.length))
        if (listCityStr != null) {
            val cityStr = listCityStr.replace("[", "")
                .replace("]", "")
                .replace("\"", "")
            Log.d(TAG, "listCityStr 2 length=" + cityStr.length)
            val citys = cityStr.split(",")
            Log.d(TAG, "citys length=" + citys.size)
            if (citys.isNotEmpty()) {
                for (city in citys) {
                    strings.add(city)
                }
            }
        }
        return strings
    }

    /**
     * Cancels any pending focus job so the keyboard is not requested after the popup has closed.
     */
    override fun dismiss() {
        focusJob?.cancel()
        super.dismiss()
    }

    /**
     * Besides registering the listener, this clears the field; the false argument keeps the empty
     * text from starting auto-complete filtering.
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
        binding.atvSelectCity.setText("", false)
    }

    /**
     * Receives the chosen city text from the item click handler.
     */
    interface Event {
        fun onSelectResult(city: String)
    }
}
