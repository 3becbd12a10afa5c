/*
 * Positions a wrap-content, focusable popup next to an anchor view. showPopup checks how much of
 * the anchor is visible. resolveAnchorLocation supplies the anchor's window coordinates and the
 * bounds the popup must stay within, and calculatePosition centers the content on an anchor point
 * and shifts it back inside those bounds. That horizontal shift, the popupLocation preference and
 * the room above or below the anchor then choose between showAbove, showBelow and a plain
 * drop-down. The content view must be set and measured with measureContent before showPopup, since
 * sizes come from its measured width and height.
 */
package com.sc.framework.component.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

abstract class BasePopupWindow
        extends PopupWindow {

    /**
     * Preferred side only; showPopup falls back to the other side when the preferred one lacks
     * room.
     */
    protected PopupLayout.PopupLocation popupLocation = PopupLayout.PopupLocation.TOP;

    BasePopupWindow(Context context) {
        super(context);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setOutsideTouchable(true);

        //设置透明底色
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 计算位置
     *
     * @param b       bounds rect
     * @param ref     contents rect
     * @param anchorX target center x
     * @param anchorY target center y
     * @return offset point
     */
    public Point calculatePosition(Rect b, Rect ref, int anchorX, int anchorY) {
        int d;
        // Centers a copy of ref on the anchor point, then shifts it into b; when both edges on an
        // axis overflow, the top or left shift wins because it is applied last. E.g.
        // b=(0,0,100,100), ref=(10,50,50,70) and anchor (90,60) give t=(70,50,110,70); the right
        // edge overflows by 10, so p=-10 and the result is (50,0).
        Rect t = new Rect(ref);
        t.offset(anchorX - t.centerX(), anchorY - t.centerY());
        if (!b.contains(t)) {
            d = 0;
            if (t.bottom > b.bottom) {
                d = b.bottom - t.bottom;
            }
            if (t.top < b.top) {
                d = b.top - t.top;
            }
            int p = 0;
            if (t.right > b.right) {
                p = b.right - t.right;
            }
            if (t.left < b.left) {
                p = b.left - t.left;
            }
            t.offset(p, d);
        }
        // The offset is relative to ref's original top-left corner, not an absolute position.
        return new Point(t.left - ref.left, t.top - ref.top);

    }

    void measureContent() {
        if (getContentView() != null) {
            // Measures with no limits so that showPopup can read the content's natural size.
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public int[] resolveAnchorLocation(boolean fullMask, View anchor, Rect position, Point location, Rect visibleRect, Rect localVisibleRect) {
        int[] l = new int[2];
        anchor.getLocationInWindow(l);
        // showPopup passes a negative point to mean the anchor's center; location is overwritten
        // in place and acts as an output.
        if (location.x < 0 || location.y < 0) {
            location.set(anchor.getWidth() >> 1, anchor.getHeight() >> 1);
        }
        // showPopup passes an empty rect, so this branch always runs from there, and the bounds
        // start as the window's visible display frame.
        if (position.isEmpty() || !position.contains(location.x + l[0], location.y + l[1])) {
            anchor.getWindowVisibleDisplayFrame(position);

            if (!fullMask) {
                // For a partly hidden anchor, a visible top means clipping at the bottom, so only
                // the lower bound shrinks to the visible part. A fully shown bottom shrinks only
                // the upper bound, and any other case shrinks both.
                if (localVisibleRect.top == 0) {
                    position.set(position.left, position.top, position.right, visibleRect.bottom);
                } else if (localVisibleRect.bottom == anchor.getHeight()) {
                    position.set(position.left, visibleRect.top, position.right, position.bottom);
                } else {
                    position.set(position.left, visibleRect.top, position.right, visibleRect.bottom);
                }
            }
        }
        return l;
    }

    /**
     * 显示
     *
     * @param anchor view
     */
    public void showPopup(View anchor) {
        Rect visibleRect = new Rect();
        anchor.getGlobalVisibleRect(visibleRect);
        Rect localVisibleRect = new Rect();
        anchor.getLocalVisibleRect(localVisibleRect);
        int h = anchor.getHeight();
        int w = anchor.getWidth();
        // fullMask is true only when the anchor's whole local area is visible.
        boolean fullMask = localVisibleRect.left == 0;
        fullMask = fullMask && localVisibleRect.top == 0;
        fullMask = fullMask && localVisibleRect.right == w;
        fullMask = fullMask && localVisibleRect.bottom == h;
        // (-1,-1) tells resolveAnchorLocation to default to the anchor center.
        Point location = new Point(1, 1);
        location.negate();
        Rect position = new Rect();
        int[] l = resolveAnchorLocation(fullMask, anchor, position, location, visibleRect, localVisibleRect);
        int x = l[0];
        int y = l[1];

        int bw = getContentView().getMeasuredWidth();
        int bh = getContentView().getMeasuredHeight();
        if (fullMask) {
            // Content starts just below the anchor, and calculatePosition centers it on the anchor
            // center and clamps it; only the x shift is used in this branch.
            Rect contents = new Rect(x, y + h, bw + x, y + h + bh);
            int ox = x + location.x;
            int oy = y + location.y;
            Point c = calculatePosition(position, contents, ox, oy);
            if (popupLocation == PopupLayout.PopupLocation.TOP) {
                // Above needs the popup's height to fit between the anchor top and the bounds;
                // e.g. y=500, bh=200 and top=100 give 300 > 100, so it shows above. The y offset
                // -h-bh moves the drop-down up from the anchor's bottom so the popup ends at the
                // anchor's top.
                if (y - bh > position.top) {
                    showAbove(anchor, location, c.x, -h - bh);
                } else {
                    showBelow(anchor, location, c.x, 0);
                }
            } else {
                if (y + h + bh < position.bottom) {
                    showBelow(anchor, location, c.x, 0);
                } else {
                    showAbove(anchor, location, c.x, -h - bh);
                }
            }

        } else {
            Rect contents = new Rect(x, y + h, bw + x, y + h + bh);
            int ox = x + location.x;
            // For a clipped anchor, the vertical center comes from its visible part only.
            int oy = visibleRect.top + (visibleRect.bottom - visibleRect.top) / 2;
            Point c = calculatePosition(position, contents, ox, oy);
            if (popupLocation == PopupLayout.PopupLocation.TOP) {
                if (y - bh > position.top) {
                    showAbove(anchor, location, c.x, -h - bh);
                } else if ((y + h + bh) < position.bottom) {
                    showBelow(anchor, location, c.x, 0);
                } else {
                    // With no room on either side, it drops down using both clamped offsets.
                    showAsDropDown(anchor, c.x, c.y);
                }

            } else {
                if (y + h + bh < position.bottom) {
                    showBelow(anchor, location, c.x, 0);
                } else if (y - bh > position.top) {
                    showAbove(anchor, location, c.x, -h - bh);
                } else {
                    showAsDropDown(anchor, c.x, c.y);
                }
            }

        }


    }

    public void setPopupLocation(PopupLayout.PopupLocation location) {
        this.popupLocation = location;

    }

    /**
     * Both methods only drop down here; the offset point is left for subclasses such as PopupMenu.
     */
    public void showBelow(View anchor, Point offset, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAbove(View anchor, Point offset, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }

}
