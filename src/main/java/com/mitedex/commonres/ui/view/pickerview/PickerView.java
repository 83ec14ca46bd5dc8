/*
 * Concrete picker that draws each row as horizontally centred text. The selected middle row uses
 * centerTextSize and startColor, and every other row uses outTextSize and endColor. Sizes and
 * colours come from XML attributes, defaulting to 14 sp, 16 sp, white and gray. One Paint is
 * shared by all drawItem calls and set again for each row.
 */
package com.mitedex.commonres.ui.view.pickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.mitedex.commonres.R;

/**
 * The text picker: the middle row is drawn larger in the start colour, the others fade to the end
 * colour; arrows mark the middle row when shown.
 */
public class PickerView<T> extends BasePickerView<T> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float outTextSize;
    private float centerTextSize;
    private int startColor;
    private int endColor;
    private boolean showArrow;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PickerView);
        outTextSize = a.getDimension(R.styleable.PickerView_pv_out_text_size, sp(14));
        centerTextSize = a.getDimension(R.styleable.PickerView_pv_center_text_size, sp(16));
        startColor = a.getColor(R.styleable.PickerView_pv_start_color, Color.WHITE);
        endColor = a.getColor(R.styleable.PickerView_pv_end_color, Color.GRAY);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Text sizes in sp of the outer rows and of the middle row. */
    public void setTextSize(int outSp, int centerSp) {
        // Sizes are given in sp and converted with the current font scale, then a redraw is
        // requested.
        outTextSize = sp(outSp);
        centerTextSize = sp(centerSp);
        invalidate();
    }

    public void showArrow(boolean show) {
        showArrow = show;
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence text, float centerY, float distance, boolean selected) {
        paint.setTextSize(selected ? centerTextSize : outTextSize);
        paint.setColor(selected ? startColor : endColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this centres the glyph box on centerY: ascent -30 and descent 8
        // give a baseline 11 px below centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        String s = String.valueOf(text);
        canvas.drawText(s, getWidth() / 2f, baseline, paint);
        if (selected && showArrow) {
            // Each of the two glyphs sits half the text width plus one centre text size from the
            // middle, leaving a gap outside the text.
            float w = paint.measureText(s) / 2 + centerTextSize;
            canvas.drawText("\u203A", getWidth() / 2f - w, baseline, paint);
            canvas.drawText("\u2039", getWidth() / 2f + w, baseline, paint);
        }
    }
}
