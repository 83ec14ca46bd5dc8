// Replacement for the in-house Matisse fork's UIUtils (not served by the registry): dp to px by display density.
package com.project.matisse.utils;

import android.content.Context;

public final class UIUtils {
    private UIUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
