/*
 * Shows a swipeable full-screen preview of a list of ImageItems, opening at a given index, with a
 * page indicator, a back button and a delete button. newInstance packs the start index and the
 * list into arguments, and onCreate reads them back. onActivityCreated then hands that same list
 * object to ImagePreviewPagerAdapter, so removals made by deleteCurrent also change the adapter's
 * count. Each deletion reports the remaining list as the fragment result. The fragment closes when
 * the list becomes empty or when a RefreshEvent arrives, which the adapter posts on photo taps.
 */
package com.galnonia.newsapp.ui.mine.leaknews.preview;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.HackyViewPager;
import androidx.viewpager.widget.ViewPager;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.base.BaseFragment;
import com.galnonia.newsapp.event.RefreshEvent;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.ui.mine.leaknews.preview.adapter.ImagePreviewPagerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 图片预览
 */
public class ImagePreviewFragment extends BaseFragment {

    /**
     * Page to open on; read from the arguments, and 0 when the key is absent.
     */
    private int startIndex;
    /**
     * The same list instance the adapter pages over; deleteCurrent mutates it in place.
     */
    private ArrayList<ImageItem> imageItems;
    private ImagePreviewPagerAdapter pagerAdapter;
    public TextView pageIndicator;
    public LinearLayout bottomBar;
    public HackyViewPager viewPager;
    protected View backButton;
    protected View deleteButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_preview;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        immersionBar.titleBar(bottomBar)
                .init();
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        pageIndicator = (TextView) rootView.findViewById(R.id.pageIndicator);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.bottom_bar);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewPager);
        backButton = rootView.findViewById(R.id.back_button);
        deleteButton = rootView.findViewById(R.id.deleteButton);
        backButton.setOnClickListener(this::onBackClicked);
        deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * The view argument is unused, which is why photoTapClick can pass null.
     */
    public void goBack(View view) {
        mActivity.onBackPressed();
    }

    /**
     * The fragment must be created through here, because onCreate reads both arguments without
     * checking getArguments for null.
     */
    public static ImagePreviewFragment newInstance(int currentIndex, ArrayList<ImageItem> imageObjects) {
        Bundle args = new Bundle();
        args.putInt("key_start_index", currentIndex);
        args.putParcelableArrayList("key_image_objects", imageObjects);
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.startIndex = this.getArguments().getInt("key_start_index", 0);
        this.imageItems = this.getArguments().getParcelableArrayList("key_image_objects");
    }


    private void onBackClicked(View v) {
        goBack(v);
    }

    private void onDeleteClicked(View v) {
        deleteCurrent(v);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a RefreshEvent posted by any sender in
        // that window closes the preview.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void photoTapClick(RefreshEvent refreshEvent) {
        goBack(null);
    }

    @Override
    protected void setupSwipeBack(@Nullable Bundle savedInstanceState) {
        super.setupSwipeBack(savedInstanceState);
        // The first indicator text is set here because the page listener is added after
        // setCurrentItem and never fires for the start page; for example, start index 2 of 5
        // images passes 3 and 5.
        updateIndicator(startIndex, imageItems.size());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pagerAdapter = new ImagePreviewPagerAdapter(getContext(), imageItems);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(startIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position, imageItems.size());
                // Leaving a page resets zoom on every attached page, so pages are not left
                // magnified as the user moves on.
                pagerAdapter.resetZoom();
            }
        });
    }

    public void deleteCurrent(View v) {
        // Removes the item from the list shared with the adapter; with 3 images and page 1
        // showing, the list drops to 2 and the indicator is recomputed from the pager's current
        // item.
        imageItems.remove(viewPager.getCurrentItem());
        Bundle data = new Bundle();
        data.putParcelableArrayList("KEY_IMAGE_PICKER_DATA", imageItems);
        // The caller receives result code -1 with the remaining list after every deletion,
        // including the one that empties the list.
        setFragmentResult(-1, data);
        if (!imageItems.isEmpty()) {
            // The adapter answers POSITION_NONE for every item, so this call rebuilds all pages
            // from the shortened list.
            pagerAdapter.notifyDataSetChanged();
            updateIndicator(viewPager.getCurrentItem(), imageItems.size());
        } else {
            // Nothing is left to show, so the preview closes.
            mActivity.onBackPressed();
        }
    }

    private void updateIndicator(int curIndex, int totalSize) {
        // The page index is 0-based; the value passed to the string is 1-based.
        pageIndicator.setText(getString(R.string.image_preview_indicator, curIndex + 1, totalSize));
    }
}
