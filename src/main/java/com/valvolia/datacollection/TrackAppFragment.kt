/*
 * Fragment version of the same timing. If the fragment has no context at pause, nothing is stored
 * and the start time stays, so the next resume keeps timing from it.
 */
package com.valvolia.datacollection

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

// 埋点: page timing of a fragment marked with @ActivityTAG
open class TrackAppFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    protected var activityTAGString = "TrackAppFragment"
    private val pageVisit = PageVisit(this)

    override fun onResume() {
        pageVisit.start()
        super.onResume()
    }

    override fun onPause() {
        context?.let { pageVisit.stop(it, activityTAGString) }
        super.onPause()
    }
}
