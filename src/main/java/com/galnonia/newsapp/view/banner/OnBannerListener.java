package com.galnonia.newsapp.view.banner;

/**
 * A tap on the banner's picture at position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
