/*
 * Scales and shifts the main content while a drawer slides. The constructor reads adl_viewScale,
 * which defaults to 0.9. useCustomBehavior then adds a listener that acts only for drawers on the
 * side of the given gravity: it scales the content from 1 down to viewScale and moves it aside by
 * the drawer's visible width.
 */
package com.mitedex.commonres.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mitedex.commonres.R;

/**
 * A DrawerLayout whose content shrinks to adl_viewScale and moves aside while the drawer on the
 * chosen side opens, once useCustomBehavior is on.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    private final float viewScale;

    public AdvanceDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.advDrawerLayout);
        viewScale = a.getFloat(R.styleable.advDrawerLayout_adl_viewScale, 0.9f);
        a.recycle();
    }

    /**
     * Each call adds one more listener. The gravity may be START or END, because it is resolved
     * against the current layout direction on every slide.
     */
    public void useCustomBehavior(int gravity) {
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                if (isStart(((LayoutParams) drawerView.getLayoutParams()).gravity) != isStart(gravity)) {
                    return;
                }
                View content = content();
                if (content == null) {
                    return;
                }
                // Linear in slideOffset: with viewScale 0.9, an offset of 0.5 gives 1 - 0.1 × 0.5
                // = 0.95, and a fully open drawer gives 0.9.
                float scale = 1f - (1f - viewScale) * slideOffset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                boolean start = isStart(gravity);
                // A left-side drawer pushes the content right by drawerWidth × slideOffset; a
                // right-side drawer pushes it left by the same amount.
                content.setTranslationX((start ? 1 : -1) * drawerView.getWidth() * slideOffset);
            }
        });
    }

    private boolean isStart(int gravity) {
        int absolute = androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection());
        // The full mask is compared because Gravity.RIGHT (0x05) shares a bit with Gravity.LEFT
        // (0x03): RIGHT & LEFT gives 0x01, not LEFT, so only a left gravity returns true.
        return (absolute & android.view.Gravity.LEFT) == android.view.Gravity.LEFT;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content is the first child whose layout gravity is 0, meaning one not placed as
            // a drawer; if no child qualifies, the method returns null.
            if (((LayoutParams) child.getLayoutParams()).gravity == 0) {
                return child;
            }
        }
        return null;
    }
}
