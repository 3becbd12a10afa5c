/*
 * Source-only annotation, dropped at compile time, that groups mode constants for Java and Kotlin,
 * with ModeHolder mirroring them as none and set.
 */
package cn.bratetia.android.debug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface Mode {

    int modeNone = 0;

    final class ModeHolder {

        public final static int holderNone = 0;
        public final static int holderSet = 1;

        private ModeHolder() {}

        /**
         * Created once at class load; defaultMode refers to it.
         */
        final static ModeHolder instance = new ModeHolder();
    }

    int modeSet = 1;

    @org.jetbrains.annotations.NotNull
    ModeHolder defaultMode = ModeHolder.instance;
}
