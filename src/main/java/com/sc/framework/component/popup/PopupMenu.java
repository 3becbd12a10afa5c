/*
 * Builds a popup menu from a menu resource. The titles of the inflated items become a string list,
 * shown through StringPopupAdapter inside a PopupLayout content view. Showing goes through the
 * base positioning, which calls back into showAbove or showBelow here so the layout learns which
 * side it is on and the difference between the anchor point and the popup's horizontal shift. A
 * single static listener, if set, is told before every menu is shown.
 */
package com.sc.framework.component.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu
        extends BasePopupWindow
        implements PopupView {

    PopupAdapter<String> adapter;
    List<String> items = new ArrayList<>();
    protected PopupLayout popupLayout;
    private Context context;

    public interface PopupShowListener {
        /**
         * 在popup显示前调用
         *
         * @param popupMenu PopupMenu
         */
        void onBeforeShow(PopupMenu popupMenu);
    }

    /**
     * Shared by all instances; setting it replaces any earlier listener.
     */
    public static PopupShowListener activePopup;

    public PopupMenu(Context context, int menuResource, Menu menu) {
        super(context);
        init(context, menuResource, menu, R.color.colorSlot1, R.color.colorSlot3);
    }

    public PopupMenu(Context context, int menuResource, Menu menu, int colorResIdOfTextColor, int maskColorResId) {
        super(context);
        init(context, menuResource, menu, colorResIdOfTextColor, maskColorResId);
    }

    private void init(Context context, int menuResource, Menu menu, int colorResIdOfTextColor, int maskColorResId) {
        this.context = context;
        this.popupLayout = new PopupLayout(context, maskColorResId);
        setContentView(popupLayout);
        MenuInflater inflater = new MenuInflater(context);
        // Items are added to the caller's menu, and each title is cast to String, so titles must
        // be plain strings.
        inflater.inflate(menuResource, menu);
        int count = menu.size();
        for (int index = 0; index < count; index++) {
            items.add((String) menu.getItem(index).getTitle());
        }
        // The adapter keeps this same list.
        adapter = new StringPopupAdapter(items,colorResIdOfTextColor);
        // setAdapter measures the content, which needs the content view set above.
        setAdapter(adapter);
    }

    /**
     * 设置活跃的popup
     *
     * @param popupShowListener ShowListener
     */
    public static void setActivePopup(PopupShowListener popupShowListener) {
        activePopup = popupShowListener;
    }

    @Override
    public PopupAdapter getAdapter() {
        // Reads from the layout, so it returns whatever setAdapter last installed, while the
        // adapter field keeps the one built in init.
        return this.popupLayout.getAdapter();
    }

    /**
     * 显示popup
     *
     * @param anchor view
     */
    @Override
    public void showPopup(View anchor) {
        if (activePopup != null) {
            activePopup.onBeforeShow(this);
        }
        // Refreshes the layout after the listener has run and before the base class positions the
        // popup.
        notifyDataSetChanged();
        super.showPopup(anchor);
    }

    @Override
    public void showBelow(View anchor, Point offset, int xOffset, int yOffset) {
        this.popupLayout.setPopupLocation(PopupLayout.PopupLocation.Bottom);
        // offset is the anchor-local point the popup centers on, and xOffset is the clamped shift;
        // e.g. 60 and 20 pass 40.
        this.popupLayout.setOffset(offset.x - xOffset);
        super.showBelow(anchor, offset, xOffset, yOffset);
    }

    @Override
    public void showAbove(View anchor, Point offset, int xOffset, int yOffset) {
        this.popupLayout.setPopupLocation(PopupLayout.PopupLocation.TOP);
        this.popupLayout.setOffset(offset.x - xOffset);
        super.showAbove(anchor, offset, xOffset, yOffset);
    }

    /**
     * 设置默认颜色id
     *
     * @param maskColorResId mask color resource id
     */
    public void setMaskColorResId(int maskColorResId) {
        if (popupLayout != null) {
            this.popupLayout.setMaskColorResId(maskColorResId);
        }
    }

    @Override
    public void setAdapter(PopupAdapter adapter) {
        // Re-measures so that showPopup reads sizes taken after this adapter was set.
        this.popupLayout.setAdapter(adapter);
        measureContent();
    }

    @Override
    public void setDriverColorResId(int colorResId) {
        if (popupLayout != null) {
            this.popupLayout.setDriverColorResId(colorResId);
        }
    }

    @Override
    public void setIndicatorDriverColorResId(int colorResId) {
        if (popupLayout != null) {
            this.popupLayout.setIndicatorDriverColorResId(colorResId);
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void notifyDataSetChanged() {
        this.popupLayout.notifyDataSetChanged();
    }

    @Override
    public void setOnPopupItemClickListener(PopupLayout.OnPopupItemClickListener onPopupItemClickListener) {
        this.popupLayout.setOnPopupItemClickListener(onPopupItemClickListener);
    }

}
