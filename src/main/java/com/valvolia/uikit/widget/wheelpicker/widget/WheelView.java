/*
 * A View that keeps the current index plus a pixel offset for the drag in progress. onDraw lays
 * out rows around the middle from these two values, and onTouchEvent moves the offset and steps
 * the index each time it passes half a row. Every row has the same height: the larger text size
 * plus the spacing. On release the offset snaps back to 0 with no animation, and onItemSelected
 * reports the index.
 */
package com.valvolia.uikit.widget.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valvolia.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag to scroll, the item that settles in the middle (under the
 * curtain) is the current one. Items are shown by their toString().
 */
public class WheelView extends View {
    protected final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int visibleItemCount;
    private int itemSpace;
    private float textSize;
    private float textSizeSelected;
    private int textColor;
    private int textColorSelected;
    private boolean curtainEnabled;
    private boolean cyclic;
    private int currentPosition;
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyleAttr, 0);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        // Defaults are 15 sp text, a selected size equal to it, 12 sp spacing, 5 rows, the curtain
        // on and no wrap-around.
        textSize = a.getDimension(R.styleable.WheelView_wheel_itemTextSize, 15 * sp);
        textSizeSelected = a.getDimension(R.styleable.WheelView_wheel_itemTextSizeSelected, textSize);
        textColor = a.getColor(R.styleable.WheelView_wheel_itemTextColor, Color.GRAY);
        textColorSelected = a.getColor(R.styleable.WheelView_wheel_itemTextColorSelected, Color.WHITE);
        visibleItemCount = a.getInt(R.styleable.WheelView_wheel_visibleItemCount, 5);
        itemSpace = a.getDimensionPixelSize(R.styleable.WheelView_wheel_itemSpace, (int) (12 * sp));
        curtainEnabled = a.getBoolean(R.styleable.WheelView_wheel_curtainEnabled, true);
        curtainPaint.setColor(a.getColor(R.styleable.WheelView_wheel_curtainColor, 0x33FFFFFF));
        cyclic = a.getBoolean(R.styleable.WheelView_wheel_cyclicEnabled, false);
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the selection within the new list. Position 8 with a 5-item list becomes 4, and an
        // empty list gives 0.
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setCurtainColor(int color) {
        curtainPaint.setColor(color);
        invalidate();
    }

    public void setCyclicEnabled(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDefaultPosition() {
        return currentPosition;
    }

    /** Selects the item at position without telling the listener. */
    public void setDefaultPosition(int position) {
        // Out-of-range positions are ignored, and the selection stays where it was.
        if (position >= 0 && position < data.size()) {
            currentPosition = position;
            scrollOffset = 0;
            invalidate();
        }
    }

    public Object getDefaultValue() {
        return getCurrentItem();
    }

    /** Selects the first item equal to value, by text or by number ("07" matches 7). */
    public void setDefaultValue(Object value) {
        int index = indexOf(value);
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    protected int indexOf(Object value) {
        if (value == null) {
            return -1;
        }
        String text = value.toString();
        for (int i = 0; i < data.size(); i++) {
            String item = String.valueOf(data.get(i));
            if (item.equals(text)) {
                return i;
            }
            try {
                // Matches numerically when both sides parse, so "7.0" also matches 7. Text is
                // compared first, and items that are not numbers are skipped here.
                if (Double.parseDouble(item) == Double.parseDouble(text)) {
                    return i;
                }
            } catch (NumberFormatException ignored) {
                // not numbers
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        // An out-of-range position, including any position in an empty list, gives null. The cast
        // is unchecked, so a wrong T fails only where the caller uses the result.
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public <T> T getCurrentItem() {
        return getItem(currentPosition);
    }

    /** Hooks for subclasses: the wheel settled on position / started or stopped moving. */
    protected void onItemSelected(int position) {
    }

    protected void onScrollStateChanged(int state) {
    }

    protected void onScrolled(int offset) {
    }

    private int itemHeight() {
        // With 15 sp text, 12 sp spacing and one sp equal to 3 px, a row is 45 + 36 = 81 px tall.
        return (int) (Math.max(textSize, textSizeSelected) + itemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five such rows make 405 px plus padding. The wanted width is three text sizes.
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + (int) (textSize * 3), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (curtainEnabled) {
            // The curtain is one row tall, centred vertically, and is drawn even when the list is
            // empty.
            canvas.drawRect(0, centerY - h / 2f, getWidth(), centerY + h / 2f, curtainPaint);
        }
        if (data.isEmpty()) {
            return;
        }
        // Draws one extra row on each side. With 5 visible rows, i runs from −3 to 3, so rows
        // sliding in during a drag are already painted.
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentPosition + i;
            if (cyclic) {
                // Wraps negative indexes too. Index −1 among 10 items becomes (−1 % 10 + 10) % 10
                // = 9.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * h + scrollOffset;
            // The middle row loses its selected look once the drag moves it half a row away.
            boolean selected = i == 0 && Math.abs(scrollOffset) < h / 2f;
            textPaint.setTextSize(selected ? textSizeSelected : textSize);
            textPaint.setColor(selected ? textColorSelected : textColor);
            textPaint.setFakeBoldText(selected);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the text's visual centre on y.
            canvas.drawText(String.valueOf(data.get(index)), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            // Returning false lets the parent handle touches on a disabled or empty wheel.
            return false;
        }
        int h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                // onScrollStateChanged receives 1 on down and 0 on release.
                getParent().requestDisallowInterceptTouchEvent(true);
                onScrollStateChanged(1);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of drag steps one item. With 81 px rows, an offset of 100 becomes
                // 19 and the index drops by one. Without cyclic the loop stops at either end, so
                // the offset keeps growing there and only shifts the drawing.
                while (scrollOffset > h / 2f && (cyclic || currentPosition > 0)) {
                    scrollOffset -= h;
                    currentPosition = step(-1);
                }
                while (scrollOffset < -h / 2f && (cyclic || currentPosition < data.size() - 1)) {
                    scrollOffset += h;
                    currentPosition = step(1);
                }
                onScrolled((int) scrollOffset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the current row and reports it, even when the index did not
                // change.
                scrollOffset = 0;
                invalidate();
                onScrollStateChanged(0);
                onItemSelected(currentPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int step(int delta) {
        int next = currentPosition + delta;
        // Without cyclic there is no bounds check here. The callers' loop conditions keep the
        // index in range.
        return cyclic ? ((next % data.size()) + data.size()) % data.size() : next;
    }
}
