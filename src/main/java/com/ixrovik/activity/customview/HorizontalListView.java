package com.ixrovik.activity.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * List that lays its adapter's items out side by side and scrolls horizontally by drag and fling.
 * Only the visible items are attached; items that scroll out are kept for reuse as convertView.
 * Children keep their own clicks: a drag is taken over only once it passes the touch slop.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /** Scroll position: content x shown at the view's left edge. */
    private int mScrollPos = 0;
    /** Largest scroll position, known once the last item has been laid out. */
    private int mMaxScrollPos = Integer.MAX_VALUE;
    /** Adapter position of the first attached child and its left edge in content coordinates. */
    private int mFirstPosition = 0;
    private int mFirstLeft = 0;
    private boolean mDataChanged = false;
    private final ArrayDeque<View> mRecycled = new ArrayDeque<>();
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };

    private final GestureDetector.SimpleOnGestureListener mGestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    mScroller.forceFinished(true);
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    mScrollPos += (int) distanceX;
                    requestLayout();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    mScroller.fling(mScrollPos, 0, (int) -velocityX, 0, 0, mMaxScrollPos, 0, 0);
                    requestLayout();
                    return true;
                }
            };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, mGestureListener);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        removeAllViewsInLayout();
        mRecycled.clear();
        mScrollPos = 0;
        mMaxScrollPos = Integer.MAX_VALUE;
        mFirstPosition = 0;
        mFirstLeft = 0;
        mDataChanged = false;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollPos = mScroller.getCurrX();
        }
        if (mDataChanged || changed) {
            // Rebuilds every child from the same first item, keeping the scroll position.
            mDataChanged = false;
            for (int i = 0; i < getChildCount(); i++) {
                mRecycled.offer(getChildAt(i));
            }
            removeAllViewsInLayout();
            mMaxScrollPos = Integer.MAX_VALUE;
            if (mFirstPosition >= mAdapter.getCount()) {
                mFirstPosition = 0;
                mFirstLeft = 0;
                mScrollPos = 0;
            }
        }
        mScrollPos = Math.max(0, Math.min(mScrollPos, mMaxScrollPos));

        fillList();
        // The end may only be discovered while filling; clamp and fill once more if so.
        if (mScrollPos > mMaxScrollPos) {
            mScrollPos = mMaxScrollPos;
            fillList();
        }
        positionChildren();

        if (!mScroller.isFinished()) {
            postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void fillList() {
        int width = getWidth();
        // Drop children that are fully off either side.
        while (getChildCount() > 0) {
            View first = getChildAt(0);
            if (mFirstLeft + first.getMeasuredWidth() > mScrollPos) {
                break;
            }
            mFirstLeft += first.getMeasuredWidth();
            mFirstPosition++;
            removeViewInLayout(first);
            mRecycled.offer(first);
        }
        while (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            if (contentRight() - last.getMeasuredWidth() < mScrollPos + width) {
                break;
            }
            removeViewInLayout(last);
            mRecycled.offer(last);
        }
        if (getChildCount() == 0) {
            // Restarts from the first item, so widths before the scroll position are measured.
            mFirstPosition = 0;
            mFirstLeft = 0;
        }
        // Add on the right until the view is covered or the items run out.
        int count = mAdapter.getCount();
        int right = contentRight();
        int next = mFirstPosition + getChildCount();
        while (right < mScrollPos + width && next < count) {
            View child = obtainChild(next, -1);
            right += child.getMeasuredWidth();
            next++;
            if (right <= mScrollPos && getChildCount() == 1) {
                // Still before the visible area: drop it again and move the start on.
                mFirstLeft = right;
                mFirstPosition = next;
                removeViewInLayout(child);
                mRecycled.offer(child);
            }
        }
        if (next >= count) {
            mMaxScrollPos = Math.max(0, right - width);
        }
        // Add on the left while there is room before the first child.
        while (mFirstLeft > mScrollPos && mFirstPosition > 0) {
            View child = obtainChild(mFirstPosition - 1, 0);
            mFirstPosition--;
            mFirstLeft -= child.getMeasuredWidth();
        }
    }

    /** Content x of the right edge of the last attached child. */
    private int contentRight() {
        int right = mFirstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            right += getChildAt(i).getMeasuredWidth();
        }
        return right;
    }

    private View obtainChild(int position, int index) {
        View child = mAdapter.getView(position, mRecycled.poll(), this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getHeight(), params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
        child.measure(widthSpec, heightSpec);
        return child;
    }

    private void positionChildren() {
        int left = mFirstLeft - mScrollPos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mGesture.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
