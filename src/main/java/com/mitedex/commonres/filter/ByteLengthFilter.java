package com.mitedex.commonres.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

/**
 * Keeps a text within maxBytes bytes of UTF-8 (a Chinese character takes 3), cutting what is typed
 * or pasted at the last character that still fits.
 */
public class ByteLengthFilter implements InputFilter {
    private final int maxBytes;

    public ByteLengthFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int room = maxBytes - bytes(kept);
        if (bytes(source.subSequence(start, end).toString()) <= room) {
            return null;
        }
        int i = start;
        while (i < end) {
            int next = Character.offsetByCodePoints(source, i, 1);
            int size = bytes(source.subSequence(i, next).toString());
            if (size > room) {
                break;
            }
            room -= size;
            i = next;
        }
        return source.subSequence(start, i);
    }

    private static int bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
