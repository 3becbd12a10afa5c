/*
 * Nested horizontal pager that decides, per gesture, whether it or its parent gets a swipe. On
 * down it blocks parent interception. On the first mainly horizontal move past the slop, it hands
 * the gesture back to the parent when it sits on its first page moving right, or its last page
 * moving left, and no child can scroll. Otherwise it keeps the gesture. canScroll adds rules for
 * hidden views, open floor layouts and nested pagers at their ends. With no pages, interception
 * and touch handling are turned off.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.galnonia.newsapp.smartrefresh.FloorSmartRefreshLayout;

public class ChildViewPager extends HackyViewPager {
  private int mTouchSlop;

  private float mLastX;
  private float mInitX;
  private float mInitY;
  private boolean mIsDragged;

  public ChildViewPager(Context context) {
    super(context);
    init();
  }

  public ChildViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The static getTouchSlop returns a slop that is not scaled for screen density.
    mTouchSlop = ViewConfiguration.getTouchSlop();
  }

  protected static boolean isLastPage(ViewPager viewPager) {
    PagerAdapter adapter = viewPager.getAdapter();
    int currentItem = viewPager.getCurrentItem();
    // With no adapter, current item 0 counts as the last page, matching isFirstPage, so both edges
    // release the gesture.
    return adapter == null ? currentItem == 0 : currentItem == adapter.getCount() - 1;
  }

  protected static boolean isFirstPage(ViewPager viewPager) {
    int currentItem = viewPager.getCurrentItem();
    return currentItem == 0;
  }

  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // A hidden view and everything under it is treated as not scrollable.
    if (!v.isShown()) {
      return false;
    }
    // An open floor makes the layout and all of its content count as not scrollable, so the swipe
    // can pass to the parent.
    if (v instanceof FloorSmartRefreshLayout) {
      if (((FloorSmartRefreshLayout) v).isFloorOpen()) {
        return false;
      }
    }
    // A nested pager is treated as scrollable unless it is at its edge in the swipe direction; a
    // positive dx is a rightward finger move toward the previous page. This branch does not
    // hit-test its children.
    if (v != this && v instanceof ViewPager) {
      ViewPager viewPager = (ViewPager) v;
      if (viewPager.getAdapter() == null) {
        return false;
      }
      if (isFirstPage(viewPager) && dx > 0) {
        return false;
      }
      if (isLastPage(viewPager) && dx < 0) {
        return false;
      }
      return true;
    } else {
      return super.canScroll(v, checkV, dx, x, y);
    }
  }

  protected void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
    ViewParent parent = getParent();
    if (null != parent) {
      parent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Calling this on itself propagates the request up to the ancestors, so no parent steals
        // the gesture before it has been classified.
        requestDisallowInterceptTouchEvent(true);
        mInitX = ev.getX();
        mInitY = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:

        final float x = ev.getX();
        final float y = ev.getY();
        final float dx = x - mInitX;
        final float dy = y - mInitY;

        if (Math.abs(dx) >= mTouchSlop || Math.abs(dy) >= mTouchSlop) {
          if (Math.abs(dx) > Math.abs(dy) && !mIsDragged) {
            // The per-move delta since the previous move is passed as dx, rather than the total
            // distance since down.
            boolean childCanScroll = canScroll(this, false, (int) (x - mLastX), (int) x, (int) y);
            // Example: on page 0, a finger moving right by 20 px with slop 8 and no scrollable
            // child releases the gesture to the parent.
            if (isFirstPage(this) && dx > 0 && !childCanScroll) {
              requestParentDisallowInterceptTouchEvent(false);
            } else if (isLastPage(this) && dx < 0 && !childCanScroll) {
              requestParentDisallowInterceptTouchEvent(false);
            } else {
              // Once set, no further classification runs until up or cancel, so the gesture stays
              // claimed.
              mIsDragged = true;
              requestParentDisallowInterceptTouchEvent(true);
            }
          } else {
            // Vertical-dominant moves past the slop, and moves after the gesture was claimed, also
            // keep the parent out.
            mIsDragged = true;
            requestParentDisallowInterceptTouchEvent(true);
          }
        }
        // Stored so the next move can compute the per-move delta passed to canScroll.
        mLastX = x;
        break;
      case MotionEvent.ACTION_UP:
        // Cleared so the next gesture is classified again.
        mIsDragged = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        mIsDragged = false;
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  private boolean adapterInvalid() {
    // Current item 0 with no child views is taken as having no pages, which disables both
    // interception and touch handling.
    return getCurrentItem() == 0 && getChildCount() == 0;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return !adapterInvalid() && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return !adapterInvalid() && super.onTouchEvent(ev);
  }
}
