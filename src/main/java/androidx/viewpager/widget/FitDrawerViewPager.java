/*
 * Horizontal pager that hands edge swipes to an enclosing drawer. It follows the same per-gesture
 * rule as a nested pager: block the parent on down, then on the first mainly horizontal move past
 * the slop either release the gesture at an enabled edge or claim it. The start edge is enabled by
 * default. The end edge is enabled only after setFitDirection includes FIT_END. canScroll refines
 * the child check for hidden views, open floor layouts and nested pagers at their ends. With no
 * pages, interception and touch handling are off.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.IntDef;

import com.galnonia.newsapp.smartrefresh.FloorSmartRefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 对FitDrawerLayout的适配
 * <p>
 * 箭头向左翻页：第一页向右滑动的时候释放滑动冲突，由DrawerLayout处理水平滑动事件。<br>
 * 箭头向右翻页：最后一页向左滑动的时候释放滑动冲突，由DrawerLayout处理水平滑动事件。 <br>
 */
public class FitDrawerViewPager extends HackyViewPager {
  private int mTouchSlop;

  private float mLastX;
  private float mInitX;
  private float mInitY;
  private boolean mIsDragged;

  public FitDrawerViewPager(Context context) {
    super(context);
    init();
  }

  public FitDrawerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The static getTouchSlop returns an unscaled value that is not adjusted for density.
    mTouchSlop = ViewConfiguration.getTouchSlop();
  }

  protected static boolean isLastPage(ViewPager viewPager) {
    PagerAdapter adapter = viewPager.getAdapter();
    int currentItem = viewPager.getCurrentItem();
    // With no adapter, item 0 counts as the last page as well as the first.
    return adapter == null ? currentItem == 0 : currentItem == adapter.getCount() - 1;
  }

  protected static boolean isFirstPage(ViewPager viewPager) {
    int currentItem = viewPager.getCurrentItem();
    return currentItem == 0;
  }

  /**
   * The start edge releases swipes by default, without any call to setFitDirection.
   */
  private boolean mFitStartEnable = true;

  /**
   * Starts false, so a last page swiped left stays with this pager until FIT_END is set.
   */
  private boolean mFitEndEnable;

  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    if (!v.isShown()) {
      return false;
    }
    // An open floor blocks scrolling for the layout and its whole subtree.
    if (v instanceof FloorSmartRefreshLayout) {
      if (((FloorSmartRefreshLayout) v).isFloorOpen()) {
        return false;
      }
    }
    // A nested pager is treated as scrollable except at its edge in the swipe direction, and its
    // children are not hit-tested in this branch.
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
        // The request reaches every ancestor, keeping them from intercepting until this pager has
        // classified the gesture.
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
            // The delta since the previous move, not since down, is what canScroll receives.
            boolean childCanScroll = canScroll(this, false, (int) (x - mLastX), (int) x, (int) y);
            // Example: on page 0 with the start edge enabled, a 20 px rightward move with slop 8
            // and no scrollable child lets the drawer take the gesture.
            if (mFitStartEnable && isFirstPage(this) && dx > 0 && !childCanScroll) {
              requestParentDisallowInterceptTouchEvent(false);
            } else if (mFitEndEnable && isLastPage(this) && dx < 0 && !childCanScroll) {
              requestParentDisallowInterceptTouchEvent(false);
            } else {
              // After this, moves skip classification until up or cancel resets the flag.
              mIsDragged = true;
              requestParentDisallowInterceptTouchEvent(true);
            }
          } else {
            // Vertical-dominant moves past the slop, and any move after the gesture is claimed,
            // also keep the parent from intercepting.
            mIsDragged = true;
            requestParentDisallowInterceptTouchEvent(true);
          }
        }
        // Kept for the per-move delta on the next move.
        mLastX = x;
        break;
      case MotionEvent.ACTION_UP:
        // Reset so the next gesture is classified afresh.
        mIsDragged = false;
        break;
      case MotionEvent.ACTION_CANCEL:
        mIsDragged = false;
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  @IntDef({FIT_START, FIT_END})
  @Retention(RetentionPolicy.SOURCE)
  private @interface FitDirection {
  }

  /**
   * The two values are separate bits, so FIT_START | FIT_END enables both edges in one call.
   */
  public static final int FIT_END = 0x40;

  public static final int FIT_START = 0x80;

  /**
   * Flags are only ever switched on here; passing a value without FIT_START leaves an already
   * enabled start edge on.
   */
  public void setFitDirection(@FitDirection int fitDirection) {
    if ((fitDirection & FIT_START) == FIT_START) {
      mFitStartEnable = true;
    }
    if ((fitDirection & FIT_END) == FIT_END) {
      mFitEndEnable = true;
    }
  }

  private boolean adapterInvalid() {
    // Current item 0 with no child views is read as having no pages, which disables interception
    // and touch handling.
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
