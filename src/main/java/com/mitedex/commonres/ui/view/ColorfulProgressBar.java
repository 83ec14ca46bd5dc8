/*
 * Draws a horizontal three-stage progress bar with a gray background, a white rounded border,
 * white divider lines at half and three quarters of the inner width, and a fill whose colour
 * depends on the stage. setProgress stores a value on a 0–100 scale and invalidates the view.
 * onDraw recomputes all geometry from the current size on each pass. Up to 50 the first colour
 * stops just short of the half line; up to 75 a second colour continues past it; above 75 the red
 * third stage grows past the three-quarter line.
 */
package com.mitedex.commonres.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvolia.utilskit.util.ConvertUtils;
import com.mitedex.commonres.R;

public class ColorfulProgressBar extends View {
    final String TAG = "ColorfulProgressBar";
    /**
     * Values at or below 0, or above 100, draw no fill, only the background, border and dividers.
     */
    private float progress = 0;
    private float radiusOutSide = 0;

    private Paint progressPaintCurrent;
    private Paint progressPaint33;
    private Paint progressPaint66;
    private Paint bgPaint;
    private Paint marginBoardPaint;

    private RectF boardRect = null;
    private final float radius = 2.0f;
    private Paint linePaint;

    public ColorfulProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ColorfulProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorfulProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the six paints once, so onDraw only reads them; the resource colours need the passed
     * context, and only the border paint strokes instead of filling.
     */
    private void init(Context context) {
        progressPaintCurrent = new Paint();
        progressPaintCurrent.setStyle(Paint.Style.FILL);
        progressPaintCurrent.setAntiAlias(true);
        progressPaintCurrent.setColor(Color.RED);

        progressPaint33 = new Paint();
        progressPaint33.setStyle(Paint.Style.FILL);
        progressPaint33.setAntiAlias(true);
        progressPaint33.setColor(context.getColor(R.color.green_b4));

        progressPaint66 = new Paint();
        progressPaint66.setStyle(Paint.Style.FILL);
        progressPaint66.setAntiAlias(true);
        progressPaint66.setColor(context.getColor(R.color.orange_6b));

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(context.getColor(R.color.gray_31));

        marginBoardPaint = new Paint();
        marginBoardPaint.setStyle(Paint.Style.STROKE);
        marginBoardPaint.setAntiAlias(true);
        marginBoardPaint.setStrokeWidth(3);
        marginBoardPaint.setColor(Color.WHITE);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
    }

    /**
     * Because 50 reaches the half divider, callers pass a percentage; invalidate schedules onDraw,
     * which reads the field.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        int rectWidth = getWidth();//实际x轴宽度
        int rectHeight = getHeight();//view的高度
        // Inset by 1px, because a stroke is centred on the rectangle edge and would otherwise be
        // half clipped by the view bounds.
        boardRect = new RectF(1, 1, getWidth() - 1, getHeight() - 1);

        // Fills the whole view, including the area outside the border's rounded corners.
        canvas.drawRect(0, 0, rectWidth, rectHeight, bgPaint);

        radiusOutSide = ConvertUtils.dp2px(4);
        canvas.drawRoundRect(boardRect, radiusOutSide, radiusOutSide, marginBoardPaint);

        float marginLeft = ConvertUtils.dp2px(3);//内边框距离父类X坐标
        float marginTop = ConvertUtils.dp2px(3);//内边框距离父类Y坐标
        float marginRight = ConvertUtils.dp2px(3);//内边框距离父类X坐标（右侧）
        float marginBottom = ConvertUtils.dp2px(3);//内边框距离父类Y坐标（底部）

        float lineWidth = ConvertUtils.dp2px(0.65f);//白色指示线宽度
        float fillRectRadius = ConvertUtils.dp2px(2);//bar填充物圆角半径

        // For example, a 318px-wide view with 9px margins gives progressWidth 300, which puts the
        // dividers at x=159 and x=234.
        float progressWidth = rectWidth - marginLeft - marginRight;//实际填充bar的宽度

        //白色指示线X坐标
        float line33StartX = progressWidth * 0.5f + marginLeft - lineWidth;
        // Each divider is 2*lineWidth wide and centred on its fraction of progressWidth; the stage
        // fills stop at StartX and resume at EndX, so the lines stay visible between stages.
        float line33EndX = progressWidth * 0.5f + marginLeft + lineWidth;

        float line66StartX = progressWidth * 0.75f + marginLeft - lineWidth;
        float line66EndX = progressWidth * 0.75f + marginLeft + lineWidth;

        //绘制白色指示线
        canvas.drawRect(line33StartX, 0, line33EndX, rectHeight, linePaint);
        // Dividers span the full view height, so they also cross the border.
        canvas.drawRect(line66StartX, 0, line66EndX, rectHeight, linePaint);

        if (progress > 0) {
            if (progress <= 50) {
                //原点绘制
                float rectRight = progressWidth * progress / 100f;

                // With progressWidth 300 and progress 40, rectRight is 120, which is under the cap
                // of 150 minus lineWidth; at 50 it is clamped, so the fill never covers the half
                // divider.
                rectRight = rectRight >= progressWidth * 0.5f-lineWidth ? progressWidth * 0.5f-lineWidth : rectRight;
                canvas.drawRoundRect(marginLeft, marginTop, rectRight + marginLeft, rectHeight - marginBottom
                        , fillRectRadius, fillRectRadius, progressPaint33);

                //绘制矩形遮挡多余圆角
                if (rectRight>fillRectRadius){
                    // Squares off the right end so only the left corners stay rounded; it is
                    // skipped while the fill is no wider than the corner radius, where the
                    // rectangle would be empty.
                    canvas.drawRect(fillRectRadius+marginLeft, marginTop, rectRight + marginLeft, rectHeight - marginBottom
                            , progressPaint33);
                }
            }
            // These ifs have disjoint ranges, so at most one stage branch runs per draw.
            if (progress > 50 && progress <= 75) {
                float rectRight = progressWidth * progress / 100f;
                // Progress 60 with progressWidth 300 gives 180, below the cap of 225 minus
                // lineWidth, so the second stage runs from line33EndX to x=189.
                rectRight = rectRight >= progressWidth * 0.75f-lineWidth ? progressWidth * 0.75f-lineWidth : rectRight;

                //绘制实心圆角矩形
                canvas.drawRoundRect(marginLeft, marginTop, line33StartX, rectHeight - marginBottom,
                        fillRectRadius, fillRectRadius, progressPaint33);


                //绘制矩形遮挡多余圆角
                canvas.drawRect(fillRectRadius+marginLeft, marginTop, line33StartX, rectHeight - marginBottom,
                        progressPaint33);

                //绘制第二阶段进度
                canvas.drawRect(line33EndX, marginTop, marginLeft + rectRight, rectHeight - marginBottom,
                        progressPaint66);
            }
            // Both earlier stages are drawn at full length here, ending at their divider lines.
            if (progress > 75 && progress <= 100) {
                //绘制实心圆角矩形
                canvas.drawRoundRect(marginLeft, marginTop, line33StartX, rectHeight - marginBottom,
                        fillRectRadius, fillRectRadius, progressPaint33);

                //绘制矩形遮挡多余圆角
                canvas.drawRect(fillRectRadius+marginLeft, marginTop, line33StartX, rectHeight - marginBottom,
                        progressPaint33);

                //填充第二阶段进度
                canvas.drawRect(line33EndX, marginTop, line66StartX, rectHeight - marginBottom,
                        progressPaint66);

                //第三阶段进度
                if (this.progress==100){
                    // Rounds both ends, then the plain rectangle below covers everything up to
                    // fillRectRadius short of the end, leaving only the right corners round to
                    // match the border.
                    canvas.drawRoundRect(line66EndX, marginTop, progressWidth*this.progress/100f+marginLeft, rectHeight - marginBottom,
                            fillRectRadius,fillRectRadius, progressPaintCurrent);
                    canvas.drawRect(line66EndX, marginTop, progressWidth*this.progress/100f-fillRectRadius+marginLeft, rectHeight - marginBottom,
                            progressPaintCurrent);
                }else {
                    // Below exactly 100 the leading edge stays square.
                    canvas.drawRect(line66EndX, marginTop, progressWidth*this.progress/100f+marginLeft, rectHeight - marginBottom,
                            progressPaintCurrent);
                }


            }
        }
    }
}
