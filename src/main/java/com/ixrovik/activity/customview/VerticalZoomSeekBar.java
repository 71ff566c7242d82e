package com.ixrovik.activity.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrovik.R;

/**
 * Vertical seek bar for the camera zoom. Attributes (R.styleable.VerticalSeekBar): barbg is the
 * track drawable, progressbg the drawable of the filled part, thumbSize the thumb's diameter, max
 * and progress the range and start value, and orientation 0 (default) for a bar that fills from the
 * bottom up or 1 for one that fills from the top down. The thumb is drawable
 * custom_zoom_seekbar_thumb. The progress follows the finger, reported through
 * {@link SlideChangeListener}.
 */
public class VerticalZoomSeekBar extends View {

    public interface SlideChangeListener {
        void onZoomStart(VerticalZoomSeekBar verticalSeekBar, int zoomIndex);

        void onZoomStop(VerticalZoomSeekBar verticalSeekBar, int zoomIndex);

        void onZoomProgress(VerticalZoomSeekBar verticalSeekBar, int zoomIndex);
    }

    private static final int TOP_DOWN = 1;

    private final Drawable barBg;
    private final Drawable progressBg;
    private final Drawable thumb;
    private final int max;
    private final int orientation;
    private final int thumbSize;
    private int progress;
    private SlideChangeListener listener;

    public VerticalZoomSeekBar(Context context) {
        this(context, null);
    }

    public VerticalZoomSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalZoomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, 0);
        barBg = a.getDrawable(R.styleable.VerticalSeekBar_barbg);
        progressBg = a.getDrawable(R.styleable.VerticalSeekBar_progressbg);
        max = a.getInt(R.styleable.VerticalSeekBar_max, 100);
        progress = Math.max(0, Math.min(max, a.getInt(R.styleable.VerticalSeekBar_progress, 0)));
        orientation = a.getInt(R.styleable.VerticalSeekBar_orientation, 0);
        thumbSize = a.getDimensionPixelSize(R.styleable.VerticalSeekBar_thumbSize, 0);
        a.recycle();
        thumb = context.getDrawable(R.drawable.custom_zoom_seekbar_thumb);
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    /** Thumb diameter: thumbSize, or the view's width when the attribute is not given. */
    private int thumbDiameter() {
        return thumbSize > 0 ? thumbSize : getWidth();
    }

    /** y of the thumb centre for a progress value. */
    private float progressToY(int value) {
        float top = thumbDiameter() / 2f;
        float length = getHeight() - thumbDiameter();
        float fraction = max > 0 ? (float) value / max : 0f;
        return orientation == TOP_DOWN ? top + fraction * length : top + (1 - fraction) * length;
    }

    private int yToProgress(float y) {
        float length = getHeight() - thumbDiameter();
        if (length <= 0) {
            return progress;
        }
        float fraction = (y - thumbDiameter() / 2f) / length;
        if (orientation != TOP_DOWN) {
            fraction = 1 - fraction;
        }
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Math.round(fraction * max);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onZoomStart(this, progress);
                }
                updateProgress(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateProgress(event.getY());
                if (listener != null) {
                    listener.onZoomStop(this, progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void updateProgress(float y) {
        int value = yToProgress(y);
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onZoomProgress(this, progress);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int d = thumbDiameter();
        int cx = getWidth() / 2;
        int top = d / 2;
        int bottom = getHeight() - d / 2;
        int thumbY = Math.round(progressToY(progress));

        if (barBg != null) {
            int half = barHalfWidth(barBg);
            barBg.setBounds(cx - half, top, cx + half, bottom);
            barBg.draw(canvas);
        }
        if (progressBg != null) {
            int half = barHalfWidth(progressBg);
            if (orientation == TOP_DOWN) {
                progressBg.setBounds(cx - half, top, cx + half, thumbY);
            } else {
                progressBg.setBounds(cx - half, thumbY, cx + half, bottom);
            }
            progressBg.draw(canvas);
        }
        if (thumb != null) {
            thumb.setBounds(cx - d / 2, thumbY - d / 2, cx - d / 2 + d, thumbY - d / 2 + d);
            thumb.draw(canvas);
        }
    }

    /** Half the drawn width of a bar drawable: its own width if it has one, else a quarter of the view. */
    private int barHalfWidth(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        if (w <= 0 || w > getWidth()) {
            w = Math.max(2, getWidth() / 4);
        }
        return w / 2;
    }
}
