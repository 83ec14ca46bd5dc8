/*
 * Passes the uikit wheel's selection, scroll-offset and scroll-state callbacks to a single
 * OnWheelChangedListener, with this wheel as the first argument, so one listener can tell several
 * wheels apart. While no listener is set, every callback is ignored.
 */
package com.mitedex.commonres.ui.view.datewidget;

import android.content.Context;
import android.util.AttributeSet;

import com.mitedex.commonres.ui.view.datewidget.contract.OnWheelChangedListener;

/**
 * The date widgets' wheel: uikit's wheel that reports to an OnWheelChangedListener.
 */
public class WheelView extends com.valvolia.uikit.widget.wheelpicker.widget.WheelView {
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemSelected(int position) {
        if (listener != null) {
            listener.onWheelSelected(this, position);
        }
    }

    @Override
    protected void onScrollStateChanged(int state) {
        if (listener != null) {
            listener.onWheelScrollStateChanged(this, state);
            // In the listener's contract, 0 is the idle state, so each return to idle also reports
            // onWheelLoopFinished, right after the state change.
            if (state == 0) {
                listener.onWheelLoopFinished(this);
            }
        }
    }

    @Override
    protected void onScrolled(int offset) {
        if (listener != null) {
            listener.onWheelScrolled(this, offset);
        }
    }
}
