package engine;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.galnonia.newsapp.lib.image.display.DisplayOptions;

import imagesave.SaveImageCallback;

import io.reactivex.disposables.Disposable;

import java.io.File;

/** What app.image.ImageLoader asks of the library that loads its images. */
public interface ImageEngine {
    Disposable saveImage(String folderPath, String imageUrl, SaveImageCallback callback);

    void displayUri(Uri uri, ImageView imageView, DisplayOptions options);

    /** The downloaded file of imageUrl, null when it can't be had; blocks, so not on the main thread. */
    File getCachedImageFile(String imageUrl);

    void displayResource(@DrawableRes int resId, ImageView imageView, DisplayOptions options);

    void displayImage(String imageUrl, ImageView imageView, DisplayOptions options);

    void trimMemory(int level);

    void clearMemory();
}
