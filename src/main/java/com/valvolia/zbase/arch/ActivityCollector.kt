/*
 * Tracks live activities in a list and a map that pairs each with an integer flag, kept in step by
 * addActivity and removeActivity. New entries start at 0; setActivityValue changes the flag of an
 * already tracked activity. finishAllActivityExcept finishes only activities still flagged 0,
 * while finishAll finishes everything and empties both collections.
 */
package com.valvolia.zbase.arch

import android.app.Activity
import com.mitedex.commonres.utils.logtool.LogUtil

object ActivityCollector {
    var activities: MutableList<Activity> = ArrayList()
    var activityInfoMap: MutableMap<Activity, Int> = LinkedHashMap()
    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) {
            activities.add(activity)
            activityInfoMap[activity] = 0
        }
    }

    fun removeActivity(activity: Activity) {
        if (activities.contains(activity)) {
            activities.remove(activity)
            activityInfoMap.remove(activity)
        }
        LogUtil.e("ActivityTrace", "removeActivity activity = ${activity.javaClass}")
        for (a in activities) {
            LogUtil.e("ActivityTrace", "removeActivity activity element = ${a.javaClass}")
        }
    }

    fun setActivityValue(activity: Activity, value: Int) {
        if (activityInfoMap.containsKey(activity)) {
            activityInfoMap[activity] = value
        }

    }

    fun finishAll() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
        activityInfoMap.clear()
    }

    fun finishAllActivityExcept() {
        val mCopyMap: MutableMap<Activity, Int> = LinkedHashMap()
        for ((key, value) in activityInfoMap) {
            // A 0-flagged activity that is already finishing is not finished again and stays in
            // the map, as do all nonzero entries.
            if (value == 0 && !key.isFinishing) {
                key.finish()
            } else {
                mCopyMap[key] = value
            }
        }
        activityInfoMap.clear()
        activityInfoMap.putAll(mCopyMap)
        mCopyMap.clear()

    }
}
