/*
 * Routed activity that hosts one ImageAtlasFragment built from the launching intent, with the
 * swipe-back edge set to the MIN level.
 */
package com.galnonia.newsapp.ui.post.atlas;

import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

import me.yokeyword.fragmentation.SwipeBackLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/post/atlas/ImageAtlasActivity")
public class ImageAtlasActivity extends SingleFragmentActivity<ImageAtlasFragment> {

    @Override
    protected SwipeBackLayout.EdgeLevel getSwipeEdgeLevel() {
        return SwipeBackLayout.EdgeLevel.MIN;
    }

    @Override
    protected Class<ImageAtlasFragment> getFragmentClass() {
        return ImageAtlasFragment.class;
    }

    @Override
    protected ImageAtlasFragment createFragmentInstance() {
        // Passes the whole intent so the fragment can read its extras.
        return ImageAtlasFragment.newInstance(getIntent());
    }
}
