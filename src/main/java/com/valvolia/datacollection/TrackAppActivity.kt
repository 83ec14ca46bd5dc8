/*
 * Base activity that times each visit: onResume starts the clock and onPause stores the visit. A
 * subclass sharing a listed tag sets activityTAGString to its own "mark&&name".
 */
package com.valvolia.datacollection

import androidx.appcompat.app.AppCompatActivity

// 埋点: the AppCompat twin of TrackAppCMActivity
open class TrackAppActivity : AppCompatActivity() {
    protected var activityTAGString = "TrackAppActivity"
    private val pageVisit = PageVisit(this)

    override fun onResume() {
        pageVisit.start()
        super.onResume()
    }

    override fun onPause() {
        pageVisit.stop(this, activityTAGString)
        super.onPause()
    }
}
