/*
 * Abstract activity base built on BaseCVMActivity; its create hook and onDestroy override add
 * nothing beyond the superclass.
 */
package com.valvolia.account.base

import android.os.Bundle
import com.valvolia.zbase.arch.BaseCVMActivity

abstract class AcconutBaseVMActivity : BaseCVMActivity() {


    private val TAG = "AcconutBaseVMActivity"


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun create(savedInstanceState: Bundle?) {
    }
}
