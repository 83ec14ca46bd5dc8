package com.valvolia.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Runs the given task when the user sets the phone's time or time zone; minute ticks are not changes.
 */
public class PhoneSystemTimeChangedReceiver extends BroadcastReceiver {
    private Runnable timeChanged;

    public void setTimeChanged(Runnable timeChanged) {
        this.timeChanged = timeChanged;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ((Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action))
                && timeChanged != null) {
            timeChanged.run();
        }
    }
}
