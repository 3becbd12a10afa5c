package com.galnonia.newsapp.util.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.image.ImageLoader;

import java.io.File;

/**
 * View helpers for loading images into ImageView using ImageLoader cache.
 */
public class ImageViewLoader {
    /**
     * Loads an image from cache into ImageView, optionally to circle.
     * @param imgView destination view.
     * @param imgUrl image URL.
     * @param toCircle whether to draw as circle.
     */
    public static void loadImage(final ImageView imgView, final String imgUrl, boolean toCircle) {
        // Only an already cached file is used; nothing is downloaded. When the URL is not cached,
        // the view keeps whatever it showed before.
        final File file = ImageLoader.getInstance().getImageFile(imgUrl);

        if (file != null) {
            if (toCircle) {
                // Before the first measure pass, both sizes passed here are 0.
                Drawable drawable = BitmapUtils.createShapedDrawableFromPath(imgView.getContext(), file.getPath(), BitmapUtils.DrawableShape.CIRCLE, imgView.getMeasuredWidth(), imgView.getMeasuredHeight(), 0);
                imgView.setImageDrawable(drawable);
            } else {
                imgView.setImageURI(Uri.fromFile(file));
            }
        }
    }

    /**
     * Loads an image without converting to circle.
     * @param imgView destination view.
     * @param imgUrl image URL.
     */
    public static void loadImage(final ImageView imgView, final String imgUrl) {
        loadImage(imgView, imgUrl, false);
    }

    /**
     * Calculates a scaled height keeping aspect ratio.
     * @param targetWidth target width in pixels.
     * @param width original width.
     * @param height original height.
     * @return new height.
     */
    public static int calculateScaledHeight(int targetWidth, int width, int height) {
        // Example: a target width of 360 for a 1080 x 720 source gives 240. A width of 0 makes a
        // float Infinity or NaN, which casts to Integer.MAX_VALUE or 0.
        return (int)(targetWidth * height * 1f / width);
    }

    /**
     * Calculates a scaled height from string sizes.
     * @param targetWidth target width.
     * @param width original width as string.
     * @param height original height as string.
     * @return new height.
     */
    public static int calculateScaledHeightFromStrings(int targetWidth, String width, String height) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric strings.
        return calculateScaledHeight(targetWidth, Integer.valueOf(width), Integer.valueOf(height));
    }

    /**
     * Calculates scaled size given another dimension.
     * @param length other dimension.
     * @param width original dimension.
     * @param height new dimension.
     * @return scaled size.
     */
    public static int calculateScaledSize(int length, int width, int height) {
        return (int) (length * height * 1f / width);
    }

    /**
     * Scales a size down by a power of two so that it falls below the maximum.
     * @param length original size.
     * @param max maximum allowed size.
     * @return scaled size.
     */
    public static int calculateSampleSize(int length, int max) {
        // Sizes below max come back unchanged, and max must be positive for the loop to end.
        // Example: 3000 with max 1000 gives a sample of 4 and returns 750. Example: 1001 with max
        // 1000 gives a sample of 2, but the remainder doubles the divisor, returning 250.
        if (length >= max) {
            int sample = 1;
            while ((length / sample) >= max) {
                sample *= 2;
            }
            length /= (sample * (length % sample != 0 ? 2 : 1));
        }
        return length;
    }
}
