package com.mitedex.commonres.ui.view.datewidget.contract;

import com.mitedex.commonres.ui.view.datewidget.WheelView;

/**
 * What a date wheel reports: scrolling, a settled selection, touch state (1 dragging, 0 idle) and
 * the end of a loop.
 */
public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
