/*
 * Runtime-retained annotation naming the upgrade kinds none, optional and forced as 0, 1 and 2,
 * taken from a holder class with a private constructor whose one shared instance is exposed as
 * DEFAULT.
 */
package com.galnonia.newsapp.ui.upgrade;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * 升级类型
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UpgradeType {
    final class UpgradeTypeHolder {

        public static final int OPTION_DEFAULT = 0, OPTION_FIRST = 1, OPTION_SECOND = 2;

        static final UpgradeTypeHolder instance = new UpgradeTypeHolder();

        private UpgradeTypeHolder() {
        }
    }

    int UPGRADE_NONE = UpgradeTypeHolder.OPTION_DEFAULT;
    int UPGRADE_OPTIONAL = UpgradeTypeHolder.OPTION_FIRST;
    int UPGRADE_FORCE = UpgradeTypeHolder.OPTION_SECOND;

    @NotNull
    UpgradeTypeHolder DEFAULT = UpgradeTypeHolder.instance;
}
