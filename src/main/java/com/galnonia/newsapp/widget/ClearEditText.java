/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it is focused and
 * non-empty. Releasing a touch over that icon's area empties the text. The constructor registers
 * the widget as its own focus listener and text watcher, so focus and text changes toggle the
 * icon. It also offers a horizontal shake animation.
 */
package com.galnonia.newsapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.galnonia.newsapp.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {


    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean focused;
    private Context context;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style attribute so an inflated instance keeps the
        // standard EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initClearDrawable();
    }

    public void startShake() {
        Animation shakeAnimation = createShakeAnimation(5);
        startAnimation(shakeAnimation);

    }

    /**
     * Moves the view from 0 to 10 pixels along x. CycleInterpolator(counts) turns this into counts
     * back-and-forth swings over 1000 ms, so startShake's value of 5 gives five swings in one
     * second.
     */
    public static Animation createShakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    private void initClearDrawable() {
        // Index 2 of the compound drawables is the right slot. A right drawable set in XML becomes
        // the clear icon; otherwise the bundled icon resource is used.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(R.drawable.clear_edit_icon);
        }
        // setCompoundDrawables draws using each drawable's own bounds, so they must be set to the
        // intrinsic size or the icon would not appear.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Setting a different focus listener later replaces this one, and the icon would then stop
        // following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // Rewrites only the right slot and keeps the left, top and bottom drawables.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focused = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon appears only if text is already present.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused leaves the icon hidden.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();

                // The hit area starts at the left edge of the right compound area and ends at the
                // inner right padding. For example, with a width of 500, total right padding of 80
                // and right padding of 16, x must fall strictly between 420 and 484.
                boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))
                        && (x < (getWidth() - getPaddingRight()));

                int drawableH = clearDrawable.getBounds().height();
                int y = (int) event.getY();
                // Assumes the icon is vertically centred. For example, with a height of 120 and an
                // icon height of 48, halfY is 36 and y must fall strictly between 36 and 84.
                int halfY = (getHeight() - drawableH) / 2;
                boolean isInnerHeight = (y > halfY)
                        && (y < (halfY + drawableH));

                if (isInnerHeight && isInnerWidth) {
                    // Clearing the text fires onTextChanged, which hides the icon while the field
                    // is focused.
                    this.setText("");
                }
            }
        }

        // The event is always passed on, so normal cursor and focus handling still run after a
        // clear.
        return super.onTouchEvent(event);
    }


}
