// Replacement for the in-house image picker module (not served by the registry): opens the system's image picker
// for one image; the result comes back to the activity's onActivityResult with request code 26.
package com.project.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePickerUtils {
    public static final int REQUEST_CODE_CHOOSE = 26;

    private ImagePickerUtils() {
    }

    public static void pickOneImageNoTake(Activity activity, boolean showCamera) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }
}
