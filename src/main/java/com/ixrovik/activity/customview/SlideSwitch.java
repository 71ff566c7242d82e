package com.ixrovik.activity.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-confirm control: a round thumb dragged along a rounded track with a hint text. When the
 * thumb is released the state becomes true if it reached the right end, false otherwise (the thumb
 * then goes back to the start), and the listener is told together with the owning dialog.
 */
public class SlideSwitch extends View {

    public interface OnStateChangedListener {
        void onStateChanged(DialogInterface dialog, boolean state);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private OnStateChangedListener listener;
    private DialogInterface dialog;
    private CharSequence text = "";
    private boolean state = false;
    /** Distance the thumb has moved from its start, in pixels. */
    private float thumbOffset = 0;
    private boolean dragging = false;
    private float downX;
    private float downOffset;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x80000000);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** dialog is handed back to the listener so it can close the dialog holding this switch. */
    public void setOnStateChangedListener(DialogInterface dialog, OnStateChangedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - 2 * thumbRadius());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                if (event.getX() < thumbOffset || event.getX() > thumbOffset + 2 * thumbRadius()) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                downOffset = thumbOffset;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbOffset = Math.max(0, Math.min(maxOffset(), downOffset + event.getX() - downX));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                state = event.getActionMasked() == MotionEvent.ACTION_UP && thumbOffset >= maxOffset();
                if (!state) {
                    thumbOffset = 0;
                }
                invalidate();
                if (listener != null) {
                    listener.onStateChanged(dialog, state);
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        trackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(trackRect, r, r, trackPaint);

        textPaint.setTextSize(getHeight() * 0.4f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text.toString(), getWidth() / 2f + r, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);

        canvas.drawCircle(thumbOffset + r, r, r * 0.85f, thumbPaint);
    }
}
