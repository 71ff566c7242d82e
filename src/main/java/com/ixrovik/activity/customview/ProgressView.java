/*
 * Draws a faint full circle as the track and a white arc over it, both centred and sized from the
 * view's smaller side, then draws the text scaled down to fit inside the ring. The setters only
 * store values in volatile fields and post an invalidate, so onDraw on the UI thread picks up the
 * latest values.
 */
package com.ixrovik.activity.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress indicator with a line of text in its middle. The arc covers progress/max of the
 * circle, starting at the top and running clockwise. The setters may be called from any thread.
 */
public class ProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Volatile because the setters may write these from any thread while onDraw reads them.
     */
    private volatile int max = 100;
    private volatile int progress = 0;
    private volatile String text = "";

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    public void setProgressAndText(int progress, String text) {
        this.progress = progress;
        this.text = text;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Zero before the first layout, and then nothing is drawn.
        if (size <= 0) {
            return;
        }
        // Example: a 120 px view gives a 10 px stroke and a 55 px radius, so the stroke's outer
        // edge reaches the view's bounds.
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // Read once, so a concurrent setMax(0) cannot land between the zero check and the
        // division.
        int m = max;
        // Progress is clamped to 0..max: with max 100, progress 25 gives 90 degrees and progress
        // 150 gives the full 360.
        float sweep = m > 0 ? 360f * Math.max(0, Math.min(progress, m)) / m : 0f;
        ringPaint.setColor(Color.WHITE);
        // -90 degrees starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90f, sweep, false, ringPaint);

        String t = text;
        if (t != null && !t.isEmpty()) {
            // Shrinks the text until it fits inside the ring.
            float textSize = size / 6f;
            textPaint.setTextSize(textSize);
            // Twice the radius minus the stroke, which is 90 px in the 120 px example and sits a
            // little inside the ring.
            float room = 2 * (radius - stroke);
            float w = textPaint.measureText(t);
            if (w > room && w > 0) {
                // Scales the size linearly: 20 px text that measures 180 px wide against 90 px of
                // room becomes 10 px.
                textPaint.setTextSize(textSize * room / w);
            }
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Moving the baseline by half of ascent plus descent centres the glyphs vertically on
            // cy.
            canvas.drawText(t, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
