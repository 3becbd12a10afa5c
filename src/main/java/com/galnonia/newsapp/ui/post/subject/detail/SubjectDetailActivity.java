/*
 * Hosts the subject detail screen as a swipeable activity, reachable through its ARouter path,
 * whose binding class and layout come from the two overrides. After creation it fills the
 * binding's view pager with a single page: a SubjectDetailFragment built from the launching
 * intent, so the fragment gets whatever the caller put in that intent.
 */
package com.galnonia.newsapp.ui.post.subject.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.bratetia.android.activity.SwipeCompatActivity;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.databinding.ActivitySubjectDetailBinding;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/SubjectDetailActivity")
public class SubjectDetailActivity extends SwipeCompatActivity<ActivitySubjectDetailBinding> {
    @NonNull
    @Override
    public Class<ActivitySubjectDetailBinding> getGenericClass() {
        return ActivitySubjectDetailBinding.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.D;
    }

    @Override
    public void onAfterCreated(@Nullable Bundle savedInstanceState) {
        getBinding().viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // With a count of one, getItem is only asked for position 0, which is why it
                // ignores its argument.
                return 1;
            }

            @Override
            public @NonNull
            Fragment getItem(int position) {
                return SubjectDetailFragment.newInstance(getIntent());
            }
        });
    }
}
