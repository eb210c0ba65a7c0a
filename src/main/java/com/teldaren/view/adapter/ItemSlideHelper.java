package com.teldaren.view.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a RecyclerView row slide left to reveal the part of the row beyond its right edge (for
 * example a delete button), by at most Callback.getHorizontalRange. The row itself is scrolled, so
 * its root must lay that part out to the right of the visible width. One row is open at a time: a
 * touch elsewhere while a row is open only closes it.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private static final int DEFAULT_DURATION = 200;

    private final int mTouchSlop;
    private final Callback mCallback;

    private View mTargetView;
    private int mDownX;
    private int mDownY;
    private int mLastX;
    /**
     * True while the row under the finger follows it horizontally.
     */
    private boolean mIsDragging;
    /**
     * True for a gesture that started on the revealed part of the open row.
     */
    private boolean mIsTapOnRevealed;
    private ValueAnimator mExpandAndCollapseAnim;

    public ItemSlideHelper(Context context, Callback callback) {
        this.mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mIsDragging = false;
                mIsTapOnRevealed = false;
                if (isExpanded()) {
                    // 已展开: a touch on the revealed part reaches its views (the delete click);
                    // any other touch is consumed and only closes the row.
                    if (inRevealedArea(x, y)) {
                        mIsTapOnRevealed = true;
                        return false;
                    }
                    smoothHorizontalScrollTo(0);
                    return true;
                }
                mTargetView = mCallback.findTargetView(x, y);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mTargetView == null) {
                    return false;
                }
                int dx = x - mDownX;
                int dy = y - mDownY;
                // A mainly horizontal move past the touch slop starts the slide.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && getHorizontalRange() > 0) {
                    mIsDragging = true;
                    mIsTapOnRevealed = false;
                    mLastX = x;
                    if (mExpandAndCollapseAnim != null) {
                        mExpandAndCollapseAnim.cancel();
                    }
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // The click on the revealed part has been delivered; the row closes after it.
                if (mIsTapOnRevealed) {
                    mIsTapOnRevealed = false;
                    smoothHorizontalScrollTo(0);
                }
                return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // A gesture that only closes an open row is swallowed here.
        if (!mIsDragging || mTargetView == null) {
            return;
        }
        int x = (int) e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int range = getHorizontalRange();
                // Moving left (x decreasing) opens the row, kept within 0..range.
                int scrollX = mTargetView.getScrollX() + (mLastX - x);
                scrollX = Math.max(0, Math.min(range, scrollX));
                mTargetView.scrollTo(scrollX, 0);
                mLastX = x;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Past half of the range the row opens fully, otherwise it closes.
                int range = getHorizontalRange();
                smoothHorizontalScrollTo(mTargetView.getScrollX() > range / 2 ? range : 0);
                mIsDragging = false;
                rv.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean isExpanded() {
        return mTargetView != null && mTargetView.getScrollX() != 0;
    }

    /**
     * x and y are in the RecyclerView's coordinates. The revealed part is the last getScrollX()
     * pixels of the open row.
     */
    private boolean inRevealedArea(int x, int y) {
        return x >= mTargetView.getRight() - mTargetView.getScrollX() && x <= mTargetView.getRight()
                && y >= mTargetView.getTop() && y <= mTargetView.getBottom();
    }

    private int getHorizontalRange() {
        RecyclerView.ViewHolder viewHolder = mCallback.getChildViewHolder(mTargetView);
        return viewHolder == null ? 0 : mCallback.getHorizontalRange(viewHolder);
    }

    private void smoothHorizontalScrollTo(int scrollX) {
        if (mExpandAndCollapseAnim != null) {
            mExpandAndCollapseAnim.cancel();
        }
        // The animation keeps its own reference, so it finishes on this row even if another row
        // is touched meanwhile.
        final View targetView = mTargetView;
        mExpandAndCollapseAnim = ValueAnimator.ofInt(targetView.getScrollX(), scrollX);
        mExpandAndCollapseAnim.setDuration(DEFAULT_DURATION);
        mExpandAndCollapseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                targetView.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mExpandAndCollapseAnim.start();
    }

    public interface Callback {
        /**
         * How far the row of this holder can slide open, in pixels; 0 means it cannot slide.
         */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /**
         * The row under the point, in the RecyclerView's coordinates, or null.
         */
        View findTargetView(float x, float y);
    }
}
