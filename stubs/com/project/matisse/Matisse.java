// Replacement for the in-house Matisse fork's result parsing (not served by the registry): reads the picked items
// from the result of the system picker that ImagePickerUtils opens (a single data Uri or a ClipData list).
package com.project.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private Matisse() {
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<String> obtainPathIdResult(Intent data) {
        List<String> ids = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            ids.add(uri.toString());
        }
        return ids;
    }
}
