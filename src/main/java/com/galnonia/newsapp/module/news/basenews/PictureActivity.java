/*
 * Sets up a picture screen. A toolbar acts as the action bar, and its navigation icon closes the
 * screen. Values from the starting intent are read into fields, the views are found with a
 * progress indicator showing, and four slide animations are prepared. showOrhideMessage toggles
 * the toolbar and the bottom info panel together. Hiding slides both out and removes them when the
 * title animation ends. Showing makes them visible and then slides them back. The hideImgInfo flag
 * records which state was last requested.
 */
package com.galnonia.newsapp.module.news.basenews;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.BaseActivity;
import com.galnonia.newsapp.R;
import com.galnonia.newsapp.common.pictures.view.PicViewPager;

import java.lang.reflect.Method;

public class PictureActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Read from the boolean extra "from", default false.
     */
    private boolean from = false;
    private boolean fromTag = false;// 跳转标志
    private String mTitle;
    private String mComment;
    private String mSummary;
    private String mFileUuid;
    private String mNewsId;
    private String mWeixinUrl;
    private String mCurPicId;
    private String mMessageType;// 新闻类型
    private String mCommentFlag;
    private String mId;
    private int mPicIndex;
    private boolean mIsPush;
    private static final String TAG = "PictureActivity";

    public static final String FROM_TAG = "fromtag";

    private TextView mTvTitle;
    private TextView mTvPage;
    private TextView mTvSummary;
    private ViewPager mViewPager;
    private LinearLayout mLayoutBottom;
    private TextView mReload;
    private String picturesUrl = "";
    private TranslateAnimation mTitleHideAnimation;
    private TranslateAnimation mTitleShowAnimation;
    /**
     * Flipped on every showOrhideMessage call, at the moment the animation starts rather than when
     * it ends.
     */
    private boolean hideImgInfo = false;// 标记 标题 注释是否已经影藏了 默认是显示的 没有影藏 false
    private boolean showMenu = false;
    private String curPicUrl;
    private TranslateAnimation mBottomHideAnimation;
    private TranslateAnimation mBottomShowAnimation;
    private Toolbar toolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newscontent_picture);
        //设置toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.title_back_white);
        // The navigation icon set above closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras are read before the views are set up. Animations come last; their listeners and
        // showOrhideMessage use toolbar and mLayoutBottom, which are assigned before any animation
        // can run.
        initData();
        initView();
        initAnimation();
    }

    /**
     * com.android.internal.view.menu.MenuBuilder.setOptionalIconsVisible方法利用反射强制显示icon
     *
     * @param menu :menu
     */
    private void showMenuIcons(Menu menu) {
        if (menu == null)
            return;

        // Only a menu whose class is named MenuBuilder is expected to have the
        // setOptionalIconsVisible method. Any other menu is left unchanged.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                // getDeclaredMethod finds the method even though it is not public, and
                // setAccessible allows it to be invoked.
                Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                method.setAccessible(true);
                method.invoke(menu, true);
            } catch (NoSuchMethodException e) {
            } catch (Exception e) {
                // A missing method is ignored and the icons stay hidden. Any other reflection
                // failure is rethrown unchecked and reaches the caller.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * 初始化布局元素
     */
    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.textview_picture_title);
        mTvPage = (TextView) findViewById(R.id.textview_picture_page);
        // The view is looked up as a PicViewPager but kept through the plain ViewPager type.
        mViewPager = (PicViewPager) findViewById(R.id.viewpager_picture);
        mReload = (TextView) findViewById(R.id.textview_no_pictures);
        mTvSummary = (TextView) findViewById(R.id.textview_picture_summary);
        mLayoutBottom = (LinearLayout) findViewById(R.id.pic_bottom_info);
        // This activity receives the page callbacks it implements below.
        mViewPager.setOnPageChangeListener(this);
        mReload.setOnClickListener(this);
        // Lets a summary longer than its TextView scroll inside it.
        mTvSummary.setMovementMethod(new ScrollingMovementMethod());

        // The reload prompt starts hidden while progress is shown.
        mReload.setVisibility(View.GONE);
        showProgress();
    }

    private void initAnimation() {

        // 顶部隐藏显示动画
        mTitleHideAnimation = new TranslateAnimation(0, 0, 0, -20);
        mTitleHideAnimation.setDuration(300);
        mTitleHideAnimation.setFillAfter(true);
        mTitleHideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        mTitleShowAnimation = new TranslateAnimation(0, 0, -20, 0);
        mTitleShowAnimation.setDuration(300);
        mTitleShowAnimation.setFillAfter(true);
        mTitleShowAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // 底部隐藏显示动画
        mBottomHideAnimation = new TranslateAnimation(0, 0, 0, 20);
        mBottomHideAnimation.setDuration(300);
        mBottomHideAnimation.setFillAfter(true);
        mBottomHideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        mBottomShowAnimation = new TranslateAnimation(0, 0, 20, 0);
        mBottomShowAnimation.setDuration(300);
        mBottomShowAnimation.setFillAfter(true);
        mBottomShowAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // The bottom animations have no listeners. They run as long as the title ones, so this
        // listener finishes both views.
        mTitleHideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the filled offset before hiding makes the views disappear instead of
                // staying shifted by 20 pixels.
                toolbar.clearAnimation();
                getSupportActionBar().hide();//隐藏
                mLayoutBottom.clearAnimation();
                mLayoutBottom.setVisibility(View.GONE);
            }
        });

        mTitleShowAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the offsets so both views rest at their laid-out positions. The show and
                // visibility calls repeat the ones made before the animation started.
                toolbar.clearAnimation();
                getSupportActionBar().show();//显示
                mLayoutBottom.clearAnimation();
                mLayoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 读取 Intent 传入的参数
     */
    private void initData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mComment = intent.getStringExtra("comment");
        picturesUrl = intent.getStringExtra("picturesurl");
        mFileUuid = intent.getStringExtra("fileUuid");
        // Falls back to index 0 when "picIndex" is absent.
        mPicIndex = intent.getIntExtra("picIndex", 0);
        mCommentFlag = intent.getStringExtra("commentFlag");
        mWeixinUrl = intent.getStringExtra("weixinUrl");
        fromTag = intent.getBooleanExtra(FROM_TAG, false);// 跳转标志
        from = intent.getBooleanExtra("from", false);

        mMessageType = intent.getStringExtra("messageType");
        // mId and mNewsId are both read from the same "newsId" extra.
        mId = intent.getStringExtra("newsId");
        mNewsId = intent.getStringExtra("newsId");

        // Without "isPush", mIsPush keeps its initial value of false.
        if (intent.hasExtra("isPush")) {
            mIsPush = intent.getBooleanExtra("isPush", false);
        }

        // A null or empty "messageType" becomes "", so mMessageType is not null after this method.
        if (TextUtils.isEmpty(mMessageType)) {
            mMessageType = "";
        }

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    public void showOrhideMessage() {
        // When the bars are showing, both slide out, and the title animation's end listener then
        // hides the action bar and removes the bottom panel.
        if (!hideImgInfo) {
            // 影藏动画
            toolbar.startAnimation(mTitleHideAnimation);
            mLayoutBottom.startAnimation(mBottomHideAnimation);
        } else {
            // 显示动画
            getSupportActionBar().show();
            mLayoutBottom.setVisibility(View.VISIBLE);
            toolbar.startAnimation(mTitleShowAnimation);
            mLayoutBottom.startAnimation(mBottomShowAnimation);
        }
        hideImgInfo = !hideImgInfo;
    }

}
