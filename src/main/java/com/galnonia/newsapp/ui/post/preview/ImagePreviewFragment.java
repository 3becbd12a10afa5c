/*
 * Shows a swipeable full-screen image gallery that opens and closes with a zoom from and to each
 * image's origin rectangle, or with a fade when that rectangle is unknown. Arguments are read in
 * onCreate, views are bound and the save button wired in bindViews, and the index label and drag
 * callback are set in setupSwipeBack. onLazyInitView then installs the pager adapter and starts
 * the enter animation. The exiting, exitAnimating and resumed flags are shared by back presses,
 * exit animations and visibility changes, so repeated back presses during an exit are consumed and
 * the pop waits until the fragment is visible. Saving checks permission, asks the presenter to
 * download the current image, and reports through onSaveResult.
 */
package com.galnonia.newsapp.ui.post.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.HackyViewPager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.toast.ToastUtil;
import cn.bratetia.android.util.PermissionUtils;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.bean.ImageObject;
import com.galnonia.newsapp.event.RefreshEvent;
import com.galnonia.newsapp.ui.post.preview.adapter.ImagePreviewPagerAdapter;
import com.galnonia.newsapp.ui.post.preview.view.DownQuitLinearLayout;
import com.galnonia.newsapp.util.PermissionHelper;
import com.galnonia.newsapp.util.ui.UiUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import display.DisplayUtils;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImagePreviewFragment extends BaseFragment implements ImagePreviewContract.View2,
        DownQuitLinearLayout.GestureCallback {
    public View rootView;
    public HackyViewPager pager;
    public TextView indexText;
    public View saveButton;
    public View toolbar;
    public DownQuitLinearLayout dragLayout;

    /**
     * Used twice: as the factor by which drag distance shrinks the pager in onDrag, and as the
     * scale below which a slow release dismisses in onFling. With the onDrag formula, that
     * threshold is crossed once the finger has moved down more than a sixth of the pager's height.
     */
    private static final float MIN_DISMISS_SCALE = 0.75f;
    /**
     * Lower bound on the drag scale; onDrag reaches it once the downward move is a third of the
     * pager's height.
     */
    private static final float MIN_DRAG_SCALE = 0.5f;
    /**
     * A release velocity at or above this value dismisses regardless of scale.
     */
    private static final int FLING_VELOCITY = 1000;
    /**
     * Upper bound in milliseconds for the fling-dismiss and restore durations.
     */
    private static final float ANIM_MAX_DURATION = 300;

    private int startIndex;
    private ArrayList<ImageObject> imageList;
    private ImagePreviewPresenter presenter;
    /**
     * Set when an exit animation has finished. From then on playFadeOut and playZoomOut return
     * false, so the back press falls through to the superclass, and onSupportVisible pops
     * immediately.
     */
    private boolean exiting;
    /**
     * True between onSupportVisible and onSupportInvisible; a zoom-out that ends while this is
     * false leaves its popBack to the next onSupportVisible.
     */
    private boolean resumed;
    /**
     * Set when an exit animation starts, so further back presses are consumed until it ends.
     */
    private boolean exitAnimating;

    /**
     * The intent's extras become the arguments, so they must carry key_start_index and
     * key_image_objects for onCreate.
     */
    public static ImagePreviewFragment newInstance(Intent intent) {
        Bundle args = intent.getExtras();
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        this.rootView = rootView.findViewById(R.id.vg);
        this.pager = rootView.findViewById(R.id.ul);
        this.indexText = rootView.findViewById(R.id.C6);
        this.saveButton = rootView.findViewById(R.id.D6);
        this.toolbar = rootView.findViewById(R.id.H8);
        this.dragLayout = rootView.findViewById(R.id.m3);

        saveButton.setOnClickListener(this::onDownloadClick);
    }

    @Override
    public void onDrag(float x, float y, float moveX, float moveY) {
        if (moveY >= 0) {
            // Dragging down shrinks the pager around the touch point and fades the chrome out
            int width = pager.getWidth();
            int height = pager.getHeight();

            float scale = Math.max(MIN_DRAG_SCALE, 1 - moveY * 2 / height * MIN_DISMISS_SCALE);

            pager.setScaleX(scale);
            pager.setScaleY(scale);

            float ds = 1 - scale;
            pager.setTranslationX(moveX - ((width / 2f) - x) * ds);
            pager.setTranslationY(moveY - ((height / 2f) - y) * ds);

            float toolbarAlpha = (float) (1 - Math.pow(ds, 2));
            toolbar.setAlpha(toolbarAlpha);

            float alpha = (float) Math.pow(scale, 4);
            indexText.setAlpha(alpha);
            saveButton.setAlpha(alpha);
        } else {
            pager.setTranslationX(moveX);
            pager.setTranslationY(moveY);
        }

    }

    @Override
    public void onFling(int velocity) {
        if (velocity < FLING_VELOCITY) {
            if (pager.getScaleX() < MIN_DISMISS_SCALE) {
                popBack();
            } else {
                animateRestore();
            }
        } else {
            popBack();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clearing this makes a zoom-out that finishes while hidden leave the pop to
        // onSupportVisible.
        resumed = false;
        // Matches the register in onSupportVisible, so only a resumed fragment receives
        // RefreshEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        indexText.setText(Html.fromHtml(getString(R.string.m2, startIndex + 1, imageList.size())));
        indexText.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);

        dragLayout.setCallback(this);
        // The interceptor answers false until onLazyInitView installs the adapter, because
        // getCurrentPagerAdapter returns null before then.
        dragLayout.setTouchEventInterceptor(() -> isCurrentPhotoZoomed());
    }

    @Override
    public void onSaveResult(boolean result) {
        if (result) {
            ToastUtil.show(R.string.o2);
        } else {
            ToastUtil.show(R.string.n2);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startIndex = getArguments().getInt("key_start_index", 0);
        imageList = getArguments().getParcelableArrayList("key_image_objects");
        presenter = new ImagePreviewPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showCurrentFragment();

    }

    /**
     * Shows whatever getTopFragment returns, when it is a Fragment and a fragment manager exists.
     * commitAllowingStateLoss lets the commit go through even after state has been saved, and the
     * returned transaction id is only logged.
     */
    private void showCurrentFragment() {
        FragmentManager fm = getFragmentManager();
        ISupportFragment fragment = getTopFragment();
        if (fm != null && fragment instanceof Fragment) {
            int transaction = fm.beginTransaction()
                    .show((Fragment) getTopFragment())
                    .commitAllowingStateLoss();
            Logger.e("transaction:" + transaction);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        ImagePreviewPagerAdapter adapter = new ImagePreviewPagerAdapter(getContext(), imageList);
        pager.setAdapter(adapter);
        pager.setCurrentItem(startIndex);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                adapter.resetZoom();
                indexText.setText(Html.fromHtml(getString(R.string.m2, position + 1, imageList.size())));
            }
        });

        adapter.hideCurrentOverlay();

        // playZoomIn reads the pager's measured size and position when it runs, so the pager must
        // be laid out by the time postIfAdded runs the enter animation.
        postIfAdded(this::startEnterAnimation);
    }

    /**
     * A nonzero origin width means the source rectangle is known, so the zoom is used; otherwise
     * the fade is used. An out-of-range startIndex falls back to the first image.
     */
    private void startEnterAnimation() {
        pager.setVisibility(View.VISIBLE);
        ImageObject object = startIndex < imageList.size() ? imageList.get(startIndex) : imageList.get(0);
        if (object.getOriginW() != 0) {
            playZoomIn();
        } else {
            playFadeIn();
        }
    }

    /**
     * All four views fade from 0 to 1 over 250 ms, and the overlay hidden in onLazyInitView is
     * shown at the end.
     */
    private void playFadeIn() {
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", 0f, 1f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha", 0f, 1f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha", 0f, 1f);
        ObjectAnimator pager = ObjectAnimator.ofFloat(this.pager, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
                if (adapter != null) {
                    adapter.showCurrentOverlay();
                }
            }
        });
        animatorSet.playTogether(toolbar, index, save, pager);
        animatorSet.setDuration(250);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    /**
     * Animates the pager's layout size and position from the image's origin rectangle to its
     * resting bounds. The origin values go straight into layout width, height and setX/setY, so
     * they are taken in the coordinates of the pager's parent.
     */
    private void playZoomIn() {
        ImageObject image = startIndex < imageList.size() ? imageList.get(startIndex) : imageList.get(0);
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        int width = pager.getWidth();
        int height = pager.getHeight();
        float x = pager.getX();
        float y = pager.getY();

        ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
        PhotoView photoView = adapter != null ? adapter.getPrimaryPhotoView() : null;

        Drawable drawable = photoView != null ? photoView.getDrawable() : null;
        if (drawable != null && image.getScaleType() != null) {
            // Target the drawable's fitted bounds rather than the whole pager
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            // Example with pager and photo view both 1080 by 1920 and a 1000 by 500 drawable:
            // 1920*1000 exceeds 1080*500, so the image is relatively wider. Height becomes
            // 1080*0.5 = 540, and y moves down by (1920 - 540)/2 = 690, giving a band centred
            // vertically.
            if (photoView.getHeight() * dw > photoView.getWidth() * dh) {
                height = (int) (width * (dh / dw));
                y += (pager.getHeight() - height) / 2f;
            } else {
                width = (int) (height * (dw / dh));
                x += (pager.getWidth() - width) / 2f;
            }
        }

        ValueAnimator widthAnim = ValueAnimator.ofInt(image.getOriginW(), width);
        widthAnim.addUpdateListener(animation -> setZoomInWidth(layoutParams, animation));

        ValueAnimator heightAnim = ValueAnimator.ofInt(image.getOriginH(), height);
        heightAnim.addUpdateListener(animation -> setZoomInHeight(layoutParams, animation));

        ValueAnimator xAnim = ValueAnimator.ofFloat(image.getOriginX(), x);
        xAnim.addUpdateListener(this::setZoomInX);

        ValueAnimator yAnim = ValueAnimator.ofFloat(image.getOriginY(), y);
        yAnim.addUpdateListener(this::setZoomInY);
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", 0f, 1f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha", 0f, 1f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            // These fields carry the photo view and its previous scale type from start to end, so
            // the image object's scale type applies only while the zoom runs and the old one is
            // put back afterwards.
            ImageView primary = null;
            ImageView.ScaleType scaleType = null;

            @Override
            public void onAnimationStart(Animator animation) {
                ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
                if (adapter != null) {
                    primary = adapter.getPrimaryPhotoView();
                }
                ImageView.ScaleType finalScale = image.getScaleType();
                if (primary != null && primary.getDrawable() != null && finalScale != null) {
                    scaleType = primary.getScaleType();
                    primary.setScaleType(finalScale);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
                if (adapter != null) {
                    adapter.showCurrentOverlay();
                }
                if (primary != null && scaleType != null) {
                    primary.setScaleType(scaleType);
                }
                // Once the explicit size and position have served the animation, MATCH_PARENT and
                // a zero x and y let the pager fill its parent again.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pager.setLayoutParams(layoutParams);
                pager.setX(0);
                pager.setY(0);
            }
        });
        animatorSet.playTogether(widthAnim, heightAnim, xAnim, yAnim, toolbar, index, save);
        animatorSet.setDuration(250);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        resumed = true;
        EventBus.getDefault().register(this);
        if (exiting) {
            popBack();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return handleBackPress() || super.onBackPressedSupport();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * After hiding the current overlay, chooses zoom or fade from the current page's origin width,
     * as startEnterAnimation does for the first page.
     */
    private boolean handleBackPress() {
        ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
        if (adapter != null) {
            adapter.hideCurrentOverlay();
        }
        ImageObject image = imageList.get(pager.getCurrentItem());
        return image.getOriginW() != 0 ? playZoomOut() : playFadeOut();
    }

    /**
     * Each view fades from its current alpha, so a partly dragged view continues from where it is.
     * The end listener sets exiting before popBack, so any back press that reaches this fragment
     * afterwards goes to the superclass.
     */
    private boolean playFadeOut() {
        if (exiting) {
            return false;
        }
        if (exitAnimating) {
            return true;
        }
        exitAnimating = true;
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", this.toolbar.getAlpha(), 0f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha",
                indexText.getAlpha(), 0f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha",
                saveButton.getAlpha(), 0f);
        ObjectAnimator pager = ObjectAnimator.ofFloat(this.pager, "alpha",
                this.pager.getAlpha(), 0f);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                exiting = true;
                popBack();
            }
        });
        set.playTogether(toolbar, index, save, pager);
        set.setDuration(250);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        return true;
    }

    /**
     * Mirrors playZoomIn: it runs from the pager's current bounds, narrowed to the drawable's
     * fitted area when known, back to the origin rectangle. Scale left over from a drag is also
     * animated back to 1, so the shrinking layout size is not multiplied by it.
     */
    private boolean playZoomOut() {
        if (exiting) {
            return false;
        }
        if (exitAnimating) {
            return true;
        }
        exitAnimating = true;
        ImageObject image = imageList.get(pager.getCurrentItem());
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        int width = pager.getWidth();
        int height = pager.getHeight();
        float x = pager.getX();
        float y = pager.getY();

        ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
        PhotoView primary = adapter != null ? adapter.getPrimaryPhotoView() : null;

        Drawable drawable = primary != null ? primary.getDrawable() : null;
        if (drawable != null && image.getScaleType() != null) {
            // Start from the drawable's fitted bounds rather than the whole pager
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            if (primary.getHeight() * dw > primary.getWidth() * dh) {
                height = (int) (width * (dh / dw));
                y += (primary.getHeight() - height) / 2f;
            } else {
                width = (int) (height * (dw / dh));
                x += (primary.getWidth() - width) / 2f;
            }
        }

        ValueAnimator widthAnim = ValueAnimator.ofInt(width, image.getOriginW());
        widthAnim.addUpdateListener(animation -> setZoomOutWidth(layoutParams, animation));

        ValueAnimator heightAnim = ValueAnimator.ofInt(height, image.getOriginH());
        heightAnim.addUpdateListener(animation -> setZoomOutHeight(layoutParams, animation));

        ValueAnimator xAnim = ValueAnimator.ofFloat(x, image.getOriginX());
        xAnim.addUpdateListener(this::setZoomOutX);

        ValueAnimator yAnim = ValueAnimator.ofFloat(y, image.getOriginY());
        yAnim.addUpdateListener(this::setZoomOutY);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pager, "scaleX", pager.getScaleX(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pager, "scaleY", pager.getScaleY(), 1f);
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", this.toolbar.getAlpha(), 0f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha", indexText.getAlpha(), 0f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha", saveButton.getAlpha(), 0f);

        AnimatorSet set = new AnimatorSet();
        // The listener sits on yAnim rather than the set; because the set's duration and
        // interpolator are applied to every child, its start and end coincide with the whole exit.
        yAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
                ImageView primary = adapter != null ? adapter.getPrimaryPhotoView() : null;
                ImageView.ScaleType scaleType = image.getScaleType();
                if (primary != null && primary.getDrawable() != null && scaleType != null) {
                    primary.setScaleType(scaleType);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // exiting is set first, so when the fragment is not resumed, onSupportVisible
                // performs the pop later.
                exiting = true;
                if (resumed) {
                    popBack();
                }
            }
        });
        set.playTogether(widthAnim, heightAnim, xAnim, yAnim, scaleX, scaleY, toolbar, index, save);
        set.setDuration(250);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
        return true;
    }

    /**
     * Slides the pager below the bottom edge by its height plus 48 dp while the chrome fades. For
     * a positive velocity the duration is distance / min(velocity, 8000) seconds, capped at 300
     * ms: on a 1920 px pager with 48 dp = 144 px, going from 200 to 2064 at 4000 gives 466 ms,
     * capped to 300. Otherwise it is scale / 0.75 * 300, clamped to 150..300, e.g. 240 ms at scale
     * 0.6. Cancel also pops.
     */
    private void animateFlingDismiss(int velocity) {
        float startY = pager.getTranslationY();
        float endY = pager.getHeight() + DisplayUtils.dp2px(48, getContext());

        ObjectAnimator translateY = ObjectAnimator.ofFloat(pager, "translationY", startY, endY);
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", this.toolbar.getAlpha(), 0f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha", indexText.getAlpha(), 0f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha", saveButton.getAlpha(), 0f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateY, toolbar, index, save);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration((long) (velocity > 0 ? Math.min((endY - startY) / Math.min(velocity, 8000) * 1000f, ANIM_MAX_DURATION) : MathUtils.clamp(pager.getScaleX() / MIN_DISMISS_SCALE * ANIM_MAX_DURATION, 150, ANIM_MAX_DURATION)));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                popBack();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }
        });
        set.start();
    }

    /**
     * Returns translation, scale and alphas to their resting values from wherever the drag left
     * them. The duration is |translationY| divided by a fifth of the pager height, clamped to
     * 150..300: 400 px on a 2000 px pager gives 1, clamped to 150 ms.
     */
    private void animateRestore() {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(pager, "translationX", pager.getTranslationX(), 0f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(pager, "translationY", pager.getTranslationY(), 0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(pager, "scaleX", pager.getScaleX(), 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(pager, "scaleY", pager.getScaleY(), 1f);
        ObjectAnimator toolbar = ObjectAnimator.ofFloat(this.toolbar, "alpha", this.toolbar.getAlpha(), 1f);
        ObjectAnimator index = ObjectAnimator.ofFloat(indexText, "alpha", indexText.getAlpha(), 1f);
        ObjectAnimator save = ObjectAnimator.ofFloat(saveButton, "alpha", saveButton.getAlpha(), 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translateX, translateY, scaleX, scaleY, toolbar, index, save);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration((long) MathUtils.clamp(Math.abs(pager.getTranslationY()) / (pager.getHeight() / 5f), 150, ANIM_MAX_DURATION));
        set.start();
    }

    /**
     * Null until onLazyInitView installs the adapter, so every caller checks for it.
     */
    private ImagePreviewPagerAdapter getCurrentPagerAdapter() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof ImagePreviewPagerAdapter) {
            return (ImagePreviewPagerAdapter) adapter;
        }
        return null;
    }

    /**
     * Each width or height update writes into the same LayoutParams object and re-applies it,
     * which requests a new layout of the pager; the zoom-out setters below do the same.
     */
    private void setZoomInWidth(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.width = (int) animation.getAnimatedValue();
        pager.setLayoutParams(layoutParams);
    }

    private void setZoomInHeight(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue();
        pager.setLayoutParams(layoutParams);
    }

    /**
     * setX and setY position the pager by adjusting its translation against its laid-out left and
     * top.
     */
    private void setZoomInX(ValueAnimator animation) {
        pager.setX((float) animation.getAnimatedValue());
    }

    private void setZoomInY(ValueAnimator animation) {
        pager.setY((float) animation.getAnimatedValue());
    }

    private void setZoomOutWidth(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.width = (int) animation.getAnimatedValue();
        pager.setLayoutParams(layoutParams);
    }

    private void setZoomOutHeight(ViewGroup.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue();
        pager.setLayoutParams(layoutParams);
    }

    private void setZoomOutX(ValueAnimator animation) {
        pager.setX((float) animation.getAnimatedValue());
    }

    private void setZoomOutY(ValueAnimator animation) {
        pager.setY((float) animation.getAnimatedValue());
    }

    /**
     * Any RefreshEvent received while the fragment is visible is handled as a back press on the
     * host activity.
     */
    @Subscribe
    public void photoTapClick(RefreshEvent event) {
        mActivity.onBackPressed();
    }

    /**
     * False while no adapter is installed.
     */
    private boolean isCurrentPhotoZoomed() {
        ImagePreviewPagerAdapter adapter = getCurrentPagerAdapter();
        return adapter != null && adapter.isCurrentZoomed();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.m1;
    }

    private void onDownloadClick(View view) {
        checkPermissionAndSave(view);
    }

    /**
     * The request goes through PermissionHelper with the activity, and its result arrives in
     * onPermissionResult.
     */
    public void checkPermissionAndSave(View v) {
        PermissionHelper.requestPermissions(mActivity, "3", this::onPermissionResult);
    }

    /**
     * If granted, the current page's image URL is saved through the presenter. A permanent denial
     * of the storage or media permissions shows a dialog, and any other denial shows a toast.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            presenter.downloadImage(imageList.get(pager.getCurrentItem()).getUrl());
        } else if (PermissionUtils.hasPermanentlyDenied(appContext,
                PermissionHelper.getStorageOrMediaPermissions())) {
            UiUtils.showSimpleContextDialog(appContext);
        } else {
            ToastUtil.show(R.string.u1);
        }

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0);
    }
}
