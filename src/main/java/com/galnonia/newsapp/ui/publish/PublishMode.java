/*
 * Runtime-retained annotation whose constants label the publish modes as 0, 1 and 2, taken from a
 * holder class; the holder has a private constructor and one shared instance exposed as DEFAULT.
 */
package com.galnonia.newsapp.ui.publish;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * 稿件发布类型
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PublishMode {
    final class PublishModeHolder {

        public static final int OPTION_DEFAULT = 0, OPTION_FIRST = 1, OPTION_SECOND = 2;

        static final PublishModeHolder instance = new PublishModeHolder();

        private PublishModeHolder() {
        }
    }

    int MODE_DEFAULT = PublishModeHolder.OPTION_DEFAULT;
    int MODE_FIRST = PublishModeHolder.OPTION_FIRST;
    int MODE_SECOND = PublishModeHolder.OPTION_SECOND;

    @NotNull
    PublishModeHolder DEFAULT = PublishModeHolder.instance;
}
