package io.mivolin.ssml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import unnamed.CheckedListener;

/**
 * Working replacement for the swipe-menu library's layout, which Maven Central does not serve.
 * A list row whose first child is the content and whose second child is a menu laid out to its
 * right. Swiping the content left opens the menu, swiping it right closes it.
 * x: the menu is open. z: the menu has not been measured yet. B: some row is being swiped, so the
 * list must not scroll vertically meanwhile.
 */
public class SimpleSwipeMenuLayout extends ViewGroup {

    public static boolean B;

    public boolean x;
    public boolean z = true;

    private int menuWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;
    private CheckedListener swipeListener;

    public SimpleSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SimpleSwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeListener(CheckedListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Reads the menu's width once it is measured.
     */
    public void e() {
        View menu = getChildCount() > 1 ? getChildAt(1) : null;
        menuWidth = menu == null ? 0 : menu.getMeasuredWidth();
        z = menu == null || menuWidth == 0;
    }

    /**
     * Shows the row as x says: the menu open or closed.
     */
    public void g() {
        scrollTo(x ? menuWidth : 0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidthSpec = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, childWidthSpec, heightMeasureSpec);
            if (i == 0) {
                width = child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, b - t);
            left += width;
        }
        e();
        g();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    int scroll = (int) (downScrollX + downX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    endDrag();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    endDrag();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startDrag() {
        dragging = true;
        B = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * The menu stays open when the swipe has uncovered more than half of it.
     */
    private void endDrag() {
        dragging = false;
        B = false;
        boolean open = getScrollX() > menuWidth / 2;
        if (open != x) {
            x = open;
            if (swipeListener != null) {
                swipeListener.onChecked(open);
            }
        }
        g();
    }
}
