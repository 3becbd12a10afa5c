/*
 * Frame layout that shows a badge in one of four styles, chosen by the WaterMark's type string "1"
 * to "4". Each style is its own layout with a text view. Construction inflates the subclass's
 * layout and looks up every view, so getLayoutId must name a layout containing all the ids in
 * findViews. bindWaterMark stores the mark and the share flag, takes the type and the text from
 * getDisplayValue, and hands them to showType, which hides everything and then reveals at most one
 * style. isNetworkDependent, isFlowShow and getFlowShow all report false here; subclasses change
 * all three by overriding isNetworkDependent.
 */
package com.galnonia.newsapp.ui.base.waterMark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.bean.WaterMark;

public abstract class BaseWaterMarkView extends FrameLayout {
    public LinearLayout type1Layout;
    public TextView type1Text;

    public LinearLayout type2Layout;
    public TextView type2Text;
    public LinearLayout type3Layout;
    public TextView type3Text;
    public LinearLayout type4Layout;
    public TextView type4Text;
    public ViewGroup container;
    protected WaterMark waterMark;

    /**
     * Set by bindWaterMark; setWaterMark always passes false.
     */
    protected boolean fromShare;

    public BaseWaterMarkView(Context context) {
        this(context, null);
    }

    public BaseWaterMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * It is called with this, so the search covers the inflated root and all its children.
     */
    public void findViews(View view) {
        container = view.findViewById(R.id.water_mark_container);
        type1Text = view.findViewById(R.id.type_1_text);
        type1Layout = view.findViewById(R.id.type_1);
        type2Text = view.findViewById(R.id.type_2_text);
        type2Layout = view.findViewById(R.id.type_2);

        type4Text = view.findViewById(R.id.type_4_text);
        type4Layout = view.findViewById(R.id.type_4);
        type3Text = view.findViewById(R.id.type_3_text);
        type3Layout = view.findViewById(R.id.type_3);


    }

    public void setWaterMark(WaterMark waterMark) {
        bindWaterMark(waterMark, false);
    }

    public void bindWaterMark(WaterMark waterMark, boolean fromShare) {
        this.waterMark = waterMark;
        this.fromShare = fromShare;
        // With these empty defaults, a null mark reaches showType as an empty type, which hides
        // the container.
        String type = "";
        String value = "";
        if (waterMark != null) {
            type = waterMark.getType();
            value = getDisplayValue(waterMark);
        }

        showType(type, value);
    }

    /**
     * Subclasses can override this to display something other than the raw value.
     */
    protected String getDisplayValue(WaterMark waterMark) {
        return waterMark.getValue();
    }

    /**
     * Returns true only when a known type is shown. For example, type "3" with value "2:15"
     * reveals type3Layout with that text, while "5" or an empty type hides the container and
     * returns false.
     */
    public boolean showType(String type, String value) {
        // Resetting first keeps a reused view from showing two styles at once.
        hideAllLayouts();
        container.setVisibility(GONE);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        container.setVisibility(VISIBLE);

        // The isEmpty check above also covers null, so the switch never receives a null string.
        switch (type) {
            case WaterMarkType.TYPE_1:
                type1Layout.setVisibility(VISIBLE);
                type1Text.setText(value);
                break;
            case WaterMarkType.TYPE_2:
                type2Layout.setVisibility(VISIBLE);
                type2Text.setText(value);
                break;
            case WaterMarkType.TYPE_3:
                type3Layout.setVisibility(VISIBLE);
                type3Text.setText(value);
                break;
            case WaterMarkType.TYPE_4:
                type4Layout.setVisibility(VISIBLE);
                type4Text.setText(value);
                break;
            default:
                container.setVisibility(GONE);
                return false;
        }
        return true;
    }

    void hideAllLayouts() {
        type1Layout.setVisibility(View.GONE);
        type2Layout.setVisibility(View.GONE);
        type4Layout.setVisibility(View.GONE);
        type3Layout.setVisibility(View.GONE);
    }

    protected void init(Context context, AttributeSet attrs) {
        // The layout is inflated without attaching and then added as the single child, so its
        // layout params come from this FrameLayout.
        View root = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(root);
        findViews(this);
    }

    protected abstract int getLayoutId();


    public static class WaterMarkType {
        public static final String TYPE_1 = "1";
        public static final String TYPE_2 = "2";
        public static final String TYPE_3 = "3";
        public static final String TYPE_4 = "4";
    }

    /**
     * True when the badge's content depends on the current network; subclasses override this.
     */
    public boolean isNetworkDependent() {
        return false;
    }

    /** Whether the badge shows the flow (the video's size on mobile data), as the cards read it. */
    public boolean isFlowShow() {
        return isNetworkDependent();
    }

    /**
     * Returns the same answer as isFlowShow.
     */
    public boolean getFlowShow() {
        return isFlowShow();
    }
}
