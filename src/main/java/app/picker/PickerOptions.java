/*
 * Holds the settings a wheel picker needs: layout, text, colors, wheel look, date range, initial
 * selection and callbacks. The fields are public and set directly by callers, with no validation.
 * The only logic is the constructor, which picks the layout resource from the type passed in.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import listener.CustomListener;
import listener.DayChangeListener;
import listener.TimeChangeListener;
import listener.TimeSelectListener;

import listener.PickerAdapter;

public class PickerOptions {
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_ALT = 2;

    /**
     * These are opaque ARGB colors (alpha FF) used as field defaults below.
     */
    private static final int COLOR_BLUE = 0xFF057DFF;
    private static final int COLOR_GREY = 0xFFF5F5F5;
    private static final int COLOR_BLACK = 0xFF000000;
    private static final int COLOR_WHITE = 0xFFFFFFFF;

    public Context context;
    public int gravity = Gravity.CENTER;
    public boolean cyclic = false;//是否循环
    public boolean dialog = false;//是否是对话框模式
    public boolean centerLabel = false;//是否只显示中间的label
    /**
     * Six flags, with the first three set and the last three cleared by default.
     */
    public boolean[] type = {true, true, true, false, false, false};//显示类型
    public boolean isLunar;

    //选项拾取器
    public int layoutResId;
    /**
     * Object fields such as decorView, the labels, the texts and the callbacks stay null until a
     * caller sets them.
     */
    public ViewGroup decorView;//activity的根View
    public boolean isGestureEnabled;//手势滑动
    public boolean isCancelable = false;
    public String title;//标题
    public int titleGravity = Gravity.CENTER;
    public int titleSize = 18;//标题文字大小
    public int contentSize = 18;//内容文字大小
    public String cancelText;//取消按钮文字
    public String confirmText;//确认按钮文字
    public int cancelColor = COLOR_BLUE;//取消按钮颜色
    public int confirmColor = COLOR_BLUE;//确认按钮颜色
    public int titleColor = COLOR_BLACK;//标题颜色
    public int backgroundColor = COLOR_WHITE;//整体背景颜色
    public int wheelBgColor = COLOR_GREY;//选框背景颜色
    public int outerTextColor = 0xffa8a8a8;//候选区文字颜色
    public int centerTextColor = 0xff2a2a2a;//中间文字颜色
    public int dividerColor = 0xffd5d5d5;//分割线颜色
    public int itemBackgroundColor = COLOR_WHITE;//item背景颜色
    public float lineSpacingMultiplier = 1.6f;//行间距
    public boolean isCenterLabelShown = true;//是否显示label
    public boolean isShowDivider = false;//是否显示分割线
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;// 分隔线类型
    public String labelYear;//label单位
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public String labelThird;
    /**
     * Nine rows are shown by default.
     */
    public int itemsVisible = 9;//显示行数
    public boolean isCenterVisible = false;
    //时间选择器
    public int startYear;// 开始年
    public int endYear;// 结束年
    public int startMonth;// 开始月
    public int endMonth;
    public int startDay;// 开始日
    public int endDay;
    /**
     * All three Calendar fields start null. The int range and selection fields below start at 0.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String separator;//分隔符号
    public boolean isHighlightSelected;
    public PickerAdapter adapter;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int selectedHour;
    public int selectedMinute;
    public int selectedSecond;
    public int itemSpacing;
    public int itemOffset;
    //最后的回调
    public CustomListener customListener;//自定义布局监听
    public View.OnClickListener clickListener;
    public TimeSelectListener timeSelectListener;//时间选择后的回调
    /**
     * The names do not follow the types: timeSelectChangeListener holds a TimeChangeListener, and
     * timeChangeListener holds a DayChangeListener.
     */
    public TimeChangeListener timeSelectChangeListener;// 选项滑动后的回调
    public DayChangeListener timeChangeListener;
    public String rightLabel;

    /**
     * Only TYPE_DEFAULT selects layout c. TYPE_ALT, or any other number, falls through to layout
     * d.
     */
    public PickerOptions(int type) {
        if (type == TYPE_DEFAULT) {
            layoutResId = R.layout.c;
        } else {
            layoutResId = R.layout.d;
        }
    }
}
