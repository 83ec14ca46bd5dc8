/*
 * Stateless singleton observer of string events that calls SaraSystemK9DeviceManager's
 * startCheckHeart each time it fires.
 */
package com.valvolia.systemk9.ui.fragment

import androidx.lifecycle.Observer
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager

internal object StartHeartObserver : Observer<String> {
    /**
     * Payload ignored; every event calls startCheckHeart.
     */
    override fun onChanged(t: String) {
        SaraSystemK9DeviceManager.startCheckHeart()
    }
}
