package com.galnonia.newsapp.ui.post.news.norm;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galnonia.newsapp.ui.base.ui.SingleFragmentActivity;

/**
 * Article detail: hosts the pager of article pages built from the launching intent's extras.
 */
@Route(path = "/post/NewsNormActivity")
public class NewsNormActivity extends SingleFragmentActivity<NewsNormsContainer> {

    @Override
    protected Class<NewsNormsContainer> getFragmentClass() {
        return NewsNormsContainer.class;
    }

    @Override
    protected NewsNormsContainer createFragmentInstance() {
        return NewsNormsContainer.newInstance(getIntent());
    }
}
