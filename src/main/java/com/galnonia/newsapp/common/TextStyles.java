/*
 * Holds text size tables, indices into them and font file paths. FontSizeTable keeps six label
 * resource ids and eight lists of six sizes. FontSizeIndex names positions 0 to 5, so one index
 * picks the label and the size at the same position in whichever list is chosen:
 * fontSizesXLarge.get(sizeIndex3) gives 19.0. FontPaths names three font files by path.
 */
package com.galnonia.newsapp.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnonia.newsapp.R;

import java.util.ArrayList;

/**
 * 字体与字号
 */
public final class TextStyles {

    public TextStyles(){

    }

    /**
     * All lists are filled once, in the static block, when the class is first used, and each gets
     * exactly six entries. An index above 5 throws IndexOutOfBoundsException.
     */
    public static final class FontSizeTable {

        private FontSizeTable(){

        }

        public final static FontSizeTable INSTANCE = new FontSizeTable();

        @Nullable
        public static ArrayList<Integer> fontSizeLabelIds = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesDefault = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesLarge = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesSmall = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesXLarge = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesXXLarge = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesMax = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesCompact = new ArrayList<>(6);
        public static ArrayList<Float> fontSizesMinimal = new ArrayList<>(6);

        static {
            // The order of adds fixes what each index means: the first id added is index 0, and
            // every size list follows the same order.
            fontSizeLabelIds.add(R.string.c8);
            fontSizeLabelIds.add(R.string.d8);
            fontSizeLabelIds.add(R.string.g8);
            fontSizeLabelIds.add(R.string.e8);
            fontSizeLabelIds.add(R.string.f8);
            fontSizeLabelIds.add(R.string.b8);

            // Index 0 and index 1 hold the same size in every list, so the first two steps render
            // alike.
            fontSizesDefault.add(14.0f);
            fontSizesDefault.add(14.0f);
            fontSizesDefault.add(16.0f);
            fontSizesDefault.add(18.0f);
            fontSizesDefault.add(20.0f);
            fontSizesDefault.add(22.0f);

            // Holds the same six values as fontSizesDefault, just as fontSizesMax repeats
            // fontSizesXXLarge.
            fontSizesLarge.add(14.0f);
            fontSizesLarge.add(14.0f);
            fontSizesLarge.add(16.0f);
            fontSizesLarge.add(18.0f);
            fontSizesLarge.add(20.0f);
            fontSizesLarge.add(22.0f);

            fontSizesSmall.add(10.0f);
            fontSizesSmall.add(10.0f);
            fontSizesSmall.add(12.0f);
            fontSizesSmall.add(14.0f);
            fontSizesSmall.add(16.0f);
            fontSizesSmall.add(18.0f);

            // In this list and the four after it, indices 0 to 2 share one size and growth starts
            // at index 3. In the XLarge, XXLarge and Max lists, each later step adds 3.
            fontSizesXLarge.add(16.0f);
            fontSizesXLarge.add(16.0f);
            fontSizesXLarge.add(16.0f);
            fontSizesXLarge.add(19.0f);
            fontSizesXLarge.add(22.0f);
            fontSizesXLarge.add(25.0f);

            fontSizesXXLarge.add(18.0f);
            fontSizesXXLarge.add(18.0f);
            fontSizesXXLarge.add(18.0f);
            fontSizesXXLarge.add(21.0f);
            fontSizesXXLarge.add(24.0f);
            fontSizesXXLarge.add(27.0f);

            fontSizesMax.add(18.0f);
            fontSizesMax.add(18.0f);
            fontSizesMax.add(18.0f);
            fontSizesMax.add(21.0f);
            fontSizesMax.add(24.0f);
            fontSizesMax.add(27.0f);

            fontSizesCompact.add(14.0f);
            fontSizesCompact.add(14.0f);
            fontSizesCompact.add(14.0f);
            fontSizesCompact.add(16.0f);
            fontSizesCompact.add(19.0f);
            fontSizesCompact.add(22.0f);

            fontSizesMinimal.add(14.0f);
            fontSizesMinimal.add(14.0f);
            fontSizesMinimal.add(14.0f);
            fontSizesMinimal.add(16.0f);
            fontSizesMinimal.add(18.0f);
            fontSizesMinimal.add(20.0f);
        }
    }

    public static final class FontSizeIndex {

        private FontSizeIndex(){}

        public final static FontSizeIndex INSTANCE = new FontSizeIndex();

        public static final int sizeIndex0 = 0;
        public static final int sizeIndex1 = 1;
        public static final int sizeIndex2 = 2;
        public static final int sizeIndex3 = 3;
        public static final int sizeIndex4 = 4;
        public static final int sizeIndex5 = 5;

    }

    public static final class FontPaths {

        /**
         * These are relative paths with no leading slash, each under a fonts folder. Two of the
         * files are .otf and one is .ttf.
         */
        @NonNull
        public static final String sourceHanRegularFont = "fonts/SourceHanSansCN-Regular.otf";

        @NonNull
        public static final String dinBoldFont = "fonts/DIN_Alternate_Bold.ttf";

        @NonNull
        public static final String sourceHanMediumFont = "fonts/SourceHanSansCN-Medium.otf";

        private FontPaths(){

        }

        public final static FontPaths INSTANCE = new FontPaths();

    }
}
