/*
 * A custom View that keeps one Matrix mapping the bitmap onto the view. fit sets the matrix
 * whenever the bitmap or the size changes, and drags and pinches post changes onto it. Both onDraw
 * and getOvalBitmap read the same matrix, so the cut-out matches what is on screen. The frame
 * radius is recomputed from the current size on every use rather than stored.
 */
package com.valvolia.uikit.widget.pictureclip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a picture under a round frame: drag to move it, pinch to zoom; getOvalBitmap cuts out
 * what lies inside the frame.
 */
public class PictureShowView extends View {
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaler;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public PictureShowView(Context context) {
        this(context, null);
    }

    public PictureShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 0x99 on black darkens everything outside the frame while leaving the picture
        // visible.
        shade.setColor(0x99000000);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the pinch centre. Neither zoom nor pan is bounded, so the frame can
                // show empty background, and getOvalBitmap returns that part as transparent.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
    }

    private float radius() {
        // For a 1000×800 view the radius is 320 px, which gives a 640 px circle.
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting here discards any drag or zoom, since fit starts from reset.
        fit();
    }

    /** Scales the picture so it covers the frame, centred. */
    private void fit() {
        matrix.reset();
        // Before layout the width is 0, so the matrix stays identity and onSizeChanged fits again
        // later.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Takes the larger ratio so that both sides reach the diameter. A 1280×640 bitmap in the
        // 640 px frame gets max(0.5, 1.0) = 1.0 and is placed at (−140, 80).
        float scale = Math.max(2 * radius() / bitmap.getWidth(), 2 * radius() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    /** The part of the picture inside the frame, round, on a transparent square. */
    public Bitmap getOvalBitmap(Bitmap.Config config) {
        if (bitmap == null || getWidth() == 0) {
            return null;
        }
        int size = (int) (2 * radius());
        Bitmap out = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(out);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle serves as the mask. SRC_IN then keeps the bitmap's pixels only where
        // the circle was drawn.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, p);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Matrix m = new Matrix(matrix);
        // Moves the frame's top-left corner to the origin of out. In the example size that corner
        // is (500 − 320, 400 − 320) = (180, 80).
        m.postTranslate(-(getWidth() / 2f - radius()), -(getHeight() / 2f - radius()));
        canvas.drawBitmap(bitmap, m, p);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        Path hole = new Path();
        hole.setFillType(Path.FillType.EVEN_ODD);
        // An even-odd fill of a rectangle plus a circle shades the area outside the circle and
        // leaves the circle clear.
        hole.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        hole.addCircle(getWidth() / 2f, getHeight() / 2f, radius(), Path.Direction.CW);
        canvas.drawPath(hole, shade);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch can start while drag tracking goes on
        // below.
        scaler.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch running. lastX and lastY still update
                // below, so the picture does not jump when a pinch ends.
                if (!scaler.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Continues tracking from a finger that stays down. If pointer 0 lifts, pointer 1
                // is used; otherwise pointer 0 is used.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            default:
                return true;
        }
    }
}
