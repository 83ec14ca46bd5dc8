package com.mitedex.commonres.utils.keyboard;

/**
 * Observer for keyboard height changes.
 */
public interface KeyboardHeightObserver {

    /**
     * Notify that keyboard height has changed
     *
     * @param height      The height of the keyboard in pixels.
     * @param orientation The orientation either: Configuration.ORIENTATION_PORTRAIT or Configuration.ORIENTATION_LANDSCAPE.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
