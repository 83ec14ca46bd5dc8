package com.valvolia.datacollection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvolia.datacollection.tagconstant.OtherModelMSG

// 埋点: the AppCompat twin of TrackAppCMActivity
open class TrackAppActivity : AppCompatActivity() {
    protected var activityTAGString = "TrackAppActivity"
    private val pageVisit = PageVisit(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OtherModelMSG.loadDataIdentifierList()
    }

    override fun onResume() {
        pageVisit.start()
        super.onResume()
    }

    override fun onPause() {
        pageVisit.stop(this, activityTAGString)
        super.onPause()
    }
}
