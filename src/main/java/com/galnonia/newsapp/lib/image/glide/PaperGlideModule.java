/*
 * Registers the app's Glide module through @GlideModule; applyOptions leaves the builder
 * untouched, so Glide keeps its default settings.
 */
package com.galnonia.newsapp.lib.image.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide配置
 */
@GlideModule
public class PaperGlideModule extends AppGlideModule {
  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
  }
}
