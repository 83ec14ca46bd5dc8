/*
 * Shows the main system layout and provides a record-device view model that is resolved on first
 * use.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.valvolia.systemk9.R
import com.valvolia.systemk9.viewmodel.RecordDeviceViewModel

class SystemMainActivity : AppCompatActivity() {

    /**
     * Because this is lazy, Koin resolves it only on first read, with no qualifier or parameters.
     */
    val mRecordDeviceViewVM: RecordDeviceViewModel by lazy { SystemMainViewModelProvider(this, null, null).invoke() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_main)
    }
}
