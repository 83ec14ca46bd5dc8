/*
 * Abstract vertical picker that keeps selectedPosition plus a pixel offset, and draws the rows
 * around the selection through the subclass's drawItem. A drag adds finger movement to offset, and
 * each time offset passes half a row, the selection steps by one item. On lift or cancel, offset
 * snaps back to zero and the listener gets the position; a short tap can first move the selection
 * to the tapped row. With circulation, indexes wrap modulo the item count; without it, they stop
 * at the first and last items.
 */
package com.mitedex.commonres.ui.view.pickerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mitedex.commonres.R;

/**
 * A vertical list picker: the item in the middle row is the selected one. Drag to move it (or tap
 * a row when taps are on); the listener hears the position once the list settles.
 */
public abstract class BasePickerView<T> extends View {

    /**
     * Rewrites a row's text just before it is drawn; text() always passes column 0.
     */
    public interface Formatter {
        CharSequence format(BasePickerView<?> picker, int column, CharSequence text);
    }

    public interface OnSelectedListener {
        void onSelected(BasePickerView<?> picker, int position);
    }

    public abstract static class Adapter<T> {
        public abstract int getItemCount();

        public abstract T getItem(int index);

        public CharSequence getText(int index) {
            // Without an override, a null item shows as the text "null".
            return String.valueOf(getItem(index));
        }
    }

    private Adapter<T> adapter;
    private Formatter formatter;
    private OnSelectedListener listener;
    private int visibleItemCount;
    private int itemSize;
    private boolean circulation;
    private boolean canTap = true;
    private boolean disallowInterceptTouch;
    private boolean horizontal;
    private int selectedPosition;
    /**
     * Pixel shift of every row, positive meaning downward; dragging keeps it within half a row,
     * except at either end of a non-circular list.
     */
    private float offset;
    private float lastY;
    /**
     * lastY gives the per-move delta, and downY decides whether a lift counts as a tap.
     */
    private float downY;

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasePickerView);
        visibleItemCount = a.getInt(R.styleable.BasePickerView_pv_visible_item_count, 3);
        itemSize = a.getDimensionPixelSize(R.styleable.BasePickerView_pv_item_size,
                (int) (40 * getResources().getDisplayMetrics().density));
        circulation = a.getBoolean(R.styleable.BasePickerView_pv_is_circulation, false);
        disallowInterceptTouch = a.getBoolean(R.styleable.BasePickerView_pv_disallow_intercept_touch, false);
        // Orientation 0 means horizontal, and the default of 1 gives vertical.
        horizontal = a.getInt(R.styleable.BasePickerView_pv_orientation, 1) == 0;
        a.recycle();
    }

    /** Draws item index (its text after the formatter) centred at centerY; selected is the middle row. */
    protected abstract void drawItem(Canvas canvas, CharSequence text, float centerY, float distance, boolean selected);

    public void setAdapter(Adapter<T> adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first item, and the listener is not told.
        selectedPosition = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public Adapter<T> getAdapter() {
        return adapter;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public Formatter getFormatter() {
        return formatter;
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public OnSelectedListener getListener() {
        return listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
    }

    public void setCanTap(boolean canTap) {
        this.canTap = canTap;
    }

    public void setDisallowInterceptTouch(boolean disallow) {
        this.disallowInterceptTouch = disallow;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public T getSelectedItem() {
        // Null when there is no adapter or it has no items.
        return count() == 0 ? null : adapter.getItem(selectedPosition);
    }

    /** Selects position; notify tells the listener as a user pick would. */
    public void setSelectedPosition(int position, boolean notify) {
        // Out-of-range positions are ignored, so every call is ignored while there is no adapter.
        if (position < 0 || position >= count()) {
            return;
        }
        selectedPosition = position;
        offset = 0;
        invalidate();
        if (notify) {
            notifySelected();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onSelected(this, selectedPosition);
        }
    }

    private CharSequence text(int index) {
        CharSequence text = adapter.getText(index);
        return formatter == null ? text : formatter.format(this, 0, text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height asks for one itemSize per visible row: 3 rows of 40 dp at density 2 ask for 240
        // px.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemSize * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) {
            return;
        }
        float center = getHeight() / 2f;
        // One extra row is drawn on each side so that a row sliding in during a drag shows: 3
        // visible rows give half 2, so i runs from -2 to 2.
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (circulation) {
                // The double modulo keeps negative indexes in range: -1 with 10 items gives 9.
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            // With itemSize 40, offset 10 and i 1, y is 50 px below centre and distance is 1.25
            // rows.
            float y = center + i * itemSize + offset;
            drawItem(canvas, text(index), y, Math.abs(y - center) / itemSize, i == 0 && Math.abs(offset) < itemSize / 2f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        // Returning false on ACTION_DOWN means the rest of that gesture is not delivered here.
        if (!isEnabled() || n == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                if (disallowInterceptTouch) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The loops handle a single move that covers several rows. Dragging down brings
                // earlier items to the middle: offset 50 with itemSize 40 becomes 10, and the
                // position drops by one.
                while (offset > itemSize / 2f && (circulation || selectedPosition > 0)) {
                    offset -= itemSize;
                    selectedPosition = circulation ? (selectedPosition - 1 + n) % n : selectedPosition - 1;
                }
                while (offset < -itemSize / 2f && (circulation || selectedPosition < n - 1)) {
                    offset += itemSize;
                    selectedPosition = circulation ? (selectedPosition + 1) % n : selectedPosition + 1;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A lift within a quarter row of the down point counts as a tap. The rows from
                // centre are rounded: with height 120 and itemSize 40, a tap at y 100 gives 1, the
                // next item.
                if (canTap && Math.abs(event.getY() - downY) < itemSize / 4f) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemSize);
                    int target = selectedPosition + rows;
                    // The target wraps with circulation and is otherwise clamped to the first or
                    // last item.
                    selectedPosition = circulation ? ((target % n) + n) % n : Math.max(0, Math.min(n - 1, target));
                }
                offset = 0;
                invalidate();
                // The listener is told on every lift, even when the selection did not change.
                notifySelected();
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                // Cancel keeps whatever selection the drag had reached and reports it.
                notifySelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
