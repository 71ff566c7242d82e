package com.ixrovik.activity.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the log pages: before each draw it reports its own height, which is the height of
 * the ScrollView child holding it, so the caller can work out the scroll bottom.
 */
public class SwanTextView extends TextView {

    public interface OnPreDrawListener {
        void onPreDraw(int childHeight);
    }

    private OnPreDrawListener mOnPreDrawListener;

    public SwanTextView(Context context) {
        super(context);
    }

    public SwanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreDrawListener(OnPreDrawListener listener) {
        mOnPreDrawListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOnPreDrawListener != null) {
            mOnPreDrawListener.onPreDraw(getHeight());
        }
        super.onDraw(canvas);
    }
}
