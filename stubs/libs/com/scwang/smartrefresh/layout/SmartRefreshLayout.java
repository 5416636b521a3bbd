// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): pull down at the top to refresh, pull up at the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Only the first child is measured, laid out and dragged, and no header or footer view is drawn at
 * all, whereas the library shows a header above and a footer below the content.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTrigger = DensityUtil.dp2px(60);
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private float mDownY;
    // 1 = pulling down (refresh), -1 = pulling up (load more), 0 = not dragging
    private int mDragDir;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w += content.getMeasuredWidth();
            h += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    private int dragDirection(float dy) {
        View content = getChildAt(0);
        if (content == null || mRefreshing || mLoading) return 0;
        if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -mTouchSlop && mEnableLoadmore && !mNoMoreData && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragDir == 0) {
            mDragDir = dragDirection(ev.getY() - mDownY);
        }
        return mDragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDir == 0) mDragDir = dragDirection(dy);
                // the content follows the finger at half speed, only in the pull direction
                if (mDragDir != 0) content.setTranslationY(dy * mDragDir > 0 ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content snaps back on release even when a refresh or load starts, whereas
                // the library keeps its header or footer open until finishRefresh or
                // finishLoadmore is called.
                if (content != null) content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDragDir != 0 && dy * mDragDir / 2 >= mTrigger) {
                    if (mDragDir > 0) startRefresh();
                    else startLoadmore();
                }
                mDragDir = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        mLoading = true;
        if (mLoadmoreListener != null) mLoadmoreListener.onLoadmore(this);
    }

    /** Refreshes as if pulled, once the layout's queue runs (after the listeners are set). */
    public void autoRefresh() {
        // This only runs the refresh listener, with nothing pulled or shown on screen, whereas the
        // library also animates its header open as if the user had pulled.
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadmore() {
        mLoading = false;
    }

    public void finishLoadmoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }
}
