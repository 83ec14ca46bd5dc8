/*
 * Draws a horizontal seek bar and turns touches into a value between min and max. progress is
 * clamped into that range at every write. Drags snap it to one of sectionCount equal steps unless
 * bsb_is_float_type is set. The thumb position, the bubble and every reported value all derive
 * from progress. setProgress and setRange notify the listener with fromUser false; touches notify
 * it with fromUser true, and a release or cancel adds getProgressOnActionUp and
 * getProgressOnFinally. Touches do nothing while the view is disabled or touch progress is
 * switched off.
 */
package com.mitedex.commonres.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mitedex.commonres.R;

/**
 * A seek bar from min to max: the part left of the thumb in the second track colour, and while
 * dragging a bubble above the thumb shows the value. Progress is reported as it changes, on
 * release, and once more when the drag ends.
 */
public class SystemBubbleSeekBar extends View {

    /**
     * onProgressChanged comes from program changes (fromUser false) and from drags. During a drag
     * it fires whenever the rounded value changes, or on every move in float mode.
     * getProgressOnFinally follows each program change and each release.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(SystemBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SystemBubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SystemBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Hears each progress step of a user's drag. */
    public interface DragListener {
        void onDrag(int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max;
    /**
     * clamp keeps this within [min, max] on every write, including after a range change.
     */
    private float progress;
    private final int trackColor;
    private final int secondTrackColor;
    private final int thumbColor;
    private final int bubbleColor;
    private final float trackSize;
    private final float thumbRadius;
    private final float textSize;
    private final boolean floatType;
    /**
     * The setters keep it at least 1; the drag step is (max - min) / sectionCount.
     */
    private int sectionCount;
    private boolean dragging;
    private boolean openTouchProgress = true;
    private OnProgressChangedListener listener;
    private DragListener dragListener;

    public SystemBubbleSeekBar(Context context) {
        this(context, null);
    }

    public SystemBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, 0f);
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, 100f);
        progress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min);
        // The default gives one section per unit of range, so a range of 0 to 100 snaps to whole
        // numbers. It is computed only here; setRange(float, float) leaves it unchanged.
        sectionCount = a.getInt(R.styleable.BubbleSeekBar_bsb_section_count, Math.max(1, Math.round(max - min)));
        floatType = a.getBoolean(R.styleable.BubbleSeekBar_bsb_is_float_type, false);
        trackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, Color.GRAY);
        secondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, 0xFFFF6B00);
        thumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, secondTrackColor);
        bubbleColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, secondTrackColor);
        trackSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_track_size, 2 * dp);
        thumbRadius = a.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_radius, 8 * dp);
        textSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_bubble_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        setEnabled(a.getBoolean(R.styleable.BubbleSeekBar_android_enabled, true));
        a.recycle();
        // Clamped only after all attributes are read, because bsb_progress can lie outside bsb_min
        // and bsb_max.
        progress = clamp(progress);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public int getMin() {
        return Math.round(min);
    }

    public int getMax() {
        return Math.round(max);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current progress into the new range and notifies the listener as a program
        // change.
        setProgress(progress);
    }

    public void setRange(int min, int max, int sectionCount) {
        this.sectionCount = Math.max(1, sectionCount);
        setRange((float) min, (float) max);
    }

    public void setMin(int min) {
        // This resolves to the float overload, keeping the current max.
        setRange(min, max);
    }

    public void setMax(int max) {
        setRange(min, max);
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = Math.max(1, sectionCount);
        invalidate();
    }

    public boolean isThumbOnDragging() {
        return dragging;
    }

    /** Off: touches leave the progress as it is (e.g. a gain that the input model disables). */
    public void setIsOpenTouchProgress(boolean open) {
        openTouchProgress = open;
    }

    public void setProgress(int value) {
        setProgress((float) value);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        // Float mode rounds to one decimal, so 3.46 becomes 3.5. Otherwise the value is rounded to
        // a whole number, so 3.46 becomes 3.0.
        return floatType ? Math.round(progress * 10) / 10f : Math.round(progress);
    }

    /** Moves the thumb without a user flag; listeners hear it as a program change. */
    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float left() {
        // The track ends sit 1.5 thumb radii inside the padding; the 1.3× thumb drawn while
        // dragging stays within that margin.
        return getPaddingLeft() + thumbRadius * 1.5f;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius * 1.5f;
    }

    private float thumbX() {
        // Linear from left() to right(): with left 24, right 276 and progress 50 of 0 to 100, x is
        // 24 + 252 × 0.5 = 150. When min equals max, the thumb is placed at left() instead of
        // dividing by zero.
        return max == min ? left() : left() + (right() - left()) * (progress - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height leaves room for the thumb and the bubble above it: with thumbRadius 16 and
        // textSize 24 it is 32 + 60 = 92 px, plus padding.
        int height = (int) (thumbRadius * 2 + textSize * 2.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track's centre line sits 1.5 thumb radii above the bottom padding.
        float cy = getHeight() - getPaddingBottom() - thumbRadius * 1.5f;
        float x = thumbX();
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        canvas.drawLine(x, cy, right(), cy, paint);
        // When the view is disabled, the filled part and the thumb fall back to trackColor.
        paint.setColor(isEnabled() ? secondTrackColor : trackColor);
        canvas.drawLine(left(), cy, x, cy, paint);
        paint.setColor(isEnabled() ? thumbColor : trackColor);
        canvas.drawCircle(x, cy, dragging ? thumbRadius * 1.3f : thumbRadius, paint);
        if (dragging) {
            String text = floatType ? String.valueOf(getProgressFloat()) : String.valueOf(getProgress());
            paint.setTextSize(textSize);
            // w is half the bubble width: half the text width plus half the text size. The bubble
            // is 1.5 text sizes tall, and its top lies 2 radii plus 1.6 text sizes above the
            // track.
            float w = paint.measureText(text) / 2 + textSize / 2;
            float top = cy - thumbRadius * 2 - textSize * 1.6f;
            paint.setColor(bubbleColor);
            canvas.drawRoundRect(x - w, top, x + w, top + textSize * 1.5f, textSize / 2, textSize / 2, paint);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, top + textSize * 1.1f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !openTouchProgress) {
            // Returning false leaves the event unconsumed, so the parent can handle it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // fall through: a touch on the track moves the thumb there
            case MotionEvent.ACTION_MOVE:
                float span = right() - left();
                // Maps the touch x back into the range; a track with no width (span <= 0) gives
                // min.
                float value = span <= 0 ? min : min + (max - min) * (event.getX() - left()) / span;
                int before = getProgress();
                float step = (max - min) / sectionCount;
                // Snapping example: a range of 0 to 100 with 4 sections gives a step of 25, so a
                // touch worth 37 becomes 0 + round(1.48) × 25 = 25.
                progress = clamp(floatType ? value : min + Math.round((value - min) / step) * step);
                // In whole-number mode, listeners hear a move only when the rounded value changes;
                // float mode reports every move.
                if (floatType || before != getProgress()) {
                    if (listener != null) {
                        listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                    }
                    if (dragListener != null) {
                        dragListener.onDrag(getProgress());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag, so the next draw shows the normal-size thumb without the bubble.
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    // A release reports with fromUser true, unlike setProgress.
                    listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
