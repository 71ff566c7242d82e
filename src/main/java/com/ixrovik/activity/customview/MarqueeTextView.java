package com.ixrovik.activity.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line text that scrolls across the view on its own, whether or not it has focus. The text
 * moves mySpeed pixels per frame, right to left unless l2r is set, and re-enters from the other
 * side once it has fully left the view.
 */
public class MarqueeTextView extends TextView {
    private boolean l2r = false;
    private int mySpeed = 2;
    private boolean isScrolling = false;
    /** x of the text's left edge; NaN until the first draw places it at its start side. */
    private float textX = Float.NaN;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the text. The scroll position is kept, so frequent updates do not restart it. */
    public void setMyContext(String text) {
        if (!TextUtils.equals(text, getText())) {
            setText(text);
        }
        invalidate();
    }

    public void setL2r(boolean l2r) {
        this.l2r = l2r;
    }

    public void setMySpeed(int speed) {
        this.mySpeed = speed;
    }

    public void startScroll() {
        isScrolling = true;
        invalidate();
    }

    public void stopScroll() {
        isScrolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The TextView's own layout is not drawn; the text is painted at the moving offset.
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(text);
        int width = getWidth();
        if (Float.isNaN(textX)) {
            textX = l2r ? -textWidth : width;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, textX, baseline, paint);

        if (isScrolling) {
            if (l2r) {
                textX += mySpeed;
                if (textX > width) {
                    textX = -textWidth;
                }
            } else {
                textX -= mySpeed;
                if (textX + textWidth < 0) {
                    textX = width;
                }
            }
            postInvalidateOnAnimation();
        }
    }
}
