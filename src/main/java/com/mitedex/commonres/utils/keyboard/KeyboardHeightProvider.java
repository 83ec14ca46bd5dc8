/*
 * Measures the soft keyboard's height by showing an invisible, zero-width popup over the
 * activity's content view and reporting each change to one observer. The popup's window resizes
 * when the keyboard appears. On every layout pass of the popup, the screen height minus the bottom
 * of the popup's visible frame gives the keyboard height. Only a value different from the last one
 * is passed on, along with the current orientation. Callers construct it, set an observer, call
 * start once the content view has a window token, and later call close or recycle.
 */
package com.mitedex.commonres.utils.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.mitedex.commonres.R;

public class KeyboardHeightProvider extends PopupWindow {

    private final static String TAG = "sample_KeyboardHeightProvider";
    private int lasTimekeyboardHeight = 0;
    private Activity activity;
    private View parentView;
    private View popupView;
    private KeyboardHeightObserver observer;
    private int keyboardLandscapeHeight;
    private int keyboardPortraitHeight;


    /**
     * Runs on each layout pass of the popup's view tree. The null check keeps a pass that arrives
     * after recycle has cleared popupView from measuring anything.
     */
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (null != popupView) { //校验popupView有效性
                handleOnGlobalLayout();
            }
        }
    };

    public KeyboardHeightProvider(Activity activity) {
        super(activity);

        this.activity = activity;
        this.popupView = View.inflate(activity,R.layout.popupwindow_keyboard,null);
        setContentView(popupView);

        // Setting the window to resize with the input method makes the popup's visible frame
        // shrink as the keyboard opens, which is what handleOnGlobalLayout measures.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // A width of 0 keeps the popup out of sight. MATCH_PARENT height lets its frame span the
        // full display height, so the frame's bottom tracks the keyboard's top edge.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    public void start() {

        // showAtLocation needs a window token. Before the content view is attached this call does
        // nothing, so the caller must call start again later. The isShowing check stops a second
        // show.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * close leaves the layout listener registered, so start may be called again. However, the
     * observer is cleared here and must be set again.
     */
    public void close() {
        this.observer = null;
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int orientation = getScreenOrientation();
        // For example, with a 2000 px display height and a frame bottom of 1200, the height is
        // 800. With the keyboard hidden the bottom is 2000, giving 0.
        int keyboardHeight = screenSize.y - rect.bottom;
        // lasTimekeyboardHeight starts at 0, so a first pass with no keyboard open reports
        // nothing.
        if (lasTimekeyboardHeight == keyboardHeight) {
            return;
        }
        lasTimekeyboardHeight = keyboardHeight;


        // A hidden keyboard is reported as 0 without overwriting the stored portrait or landscape
        // height.
        if (keyboardHeight == 0) {
            notifyKeyboardHeightChanged(0, orientation);
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardPortraitHeight = keyboardHeight;
                notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation);
            } else {
                keyboardLandscapeHeight = keyboardHeight;
                notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation);
            }
        }

    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

    /**
     * The listener is removed before popupView is nulled, because removing it needs the view's
     * tree observer.
     */
    public void recycle() {
        dismiss();
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        observer = null;
        activity = null;
        parentView = null;
        popupView = null;

    }
}
