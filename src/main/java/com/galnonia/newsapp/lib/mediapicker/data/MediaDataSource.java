/*
 * Loads images, videos and video thumbnails from MediaStore through LoaderManager callbacks, and
 * builds picker items from files or URIs. loadImages starts the image loader, and onLoadFinished
 * passes its cursor to buildImageFolders. That method walks the cursor in an Rx pipeline and
 * groups images by parent directory, sending partial folder lists every 300 rows and then a final
 * list. loadVideos fills the shared videos list through parseVideos, which then starts the
 * thumbnail loader; bindVideoThumbnails attaches thumbnail paths and reports that list. Static
 * helpers read video metadata with MediaMetadataRetriever and cache generated video thumbnails as
 * JPEG files.
 */
package com.galnonia.newsapp.lib.mediapicker.data;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.loader.content.NoObserverCursorLoader;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppContext;
import cn.bratetia.android.util.IoUtils;
import cn.bratetia.android.util.MimeTypeUtils;
import cn.bratetia.android.util.PosterFileStore;

import com.galnonia.newsapp.R;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageFolder;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;
import com.galnonia.newsapp.lib.video.util.FullscreenTransitionHelper;

import app.cache.CacheManager;
import app.cache.RxCacheHelper;

import app.measure.DimensionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MediaDataSource implements LoaderManager.LoaderCallbacks<Cursor> {

    //加载所有的图片
    public static final int LOADER_IMAGES = 0;
    //加载所有的视频
    public static final int LOADER_VIDEOS = 1;
    //加载视频缩略图
    public static final int LOADER_VIDEO_THUMBNAILS = 3;

    /**
     * Supplies the LoaderManager, string resources and the Context passed to every cursor loader.
     */
    private final FragmentActivity activity;

    /**
     * Holds the running image-folder subscription. buildImageFolders disposes any previous one
     * before starting, and cancelLoading disposes it.
     */
    private Disposable disposable;

    /**
     * Set by loadImages and loadVideos and called without a null check, so each must be set before
     * its loader delivers. cancelLoading clears only imagesListener.
     */
    private ImagesLoadedListener imagesListener;
    private VideoLoadedListener videoListener;

    /**
     * Columns are read by index into this array, so their order matters: 0 name, 1 path, 5 mime
     * type, 6 date added (also the sort column), 7 orientation, 8 row id.
     */
    private final String[] imageProjection = {
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media._ID
    };

    /**
     * Read by index like the image projection: 6 is date added and the sort column, 7 is duration,
     * 8 is the row id used to build the content URI.
     */
    private final String[] videoProjection = {
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT, MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media._ID
    };

    /**
     * Index 0 matches thumbnail rows to video ids, index 1 is filtered to the value 1 in
     * onCreateLoader, and index 2 is the thumbnail file path.
     */
    private final String[] thumbnailProjection = {
            MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.KIND,
            MediaStore.Video.Thumbnails.DATA
    };

    /**
     * Filled by parseVideos, which clears it first, and completed by bindVideoThumbnails. The same
     * list instance is handed to the video listener each time.
     */
    private final ArrayList<VideoItem> videos = new ArrayList<>();

    public MediaDataSource(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the URI is set; every other field keeps the ImageItem default.
     */
    public static ImageItem createImageItemFromUri(Uri uri) {
        ImageItem imageItem = new ImageItem();
        imageItem.setUri(uri);
        return imageItem;
    }

    /**
     * Builds an item from a file on disk. With inJustDecodeBounds set, BitmapFactory reads only
     * the header for the dimensions and allocates no pixels; on a decode error it reports -1 for
     * both.
     */
    public static ImageItem createImageItemFromPath(String path) {
        ImageItem imageItem = new ImageItem();
        File imgFile = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        String mimeType = MimeTypeUtils.getMimeType(path);
        String name = imgFile.getName();
        long size = imgFile.length();
        // File.lastModified gives milliseconds, or 0 when the file cannot be read.
        long ts = imgFile.lastModified();
        imageItem.setPath(path);
        imageItem.setAddTime(ts);
        imageItem.setHeight(height);
        imageItem.setWidth(width);
        imageItem.setMimeType(mimeType);
        imageItem.setName(name);
        imageItem.setSize(size);
        imageItem.setUri(Uri.fromFile(new File(path)));
        return imageItem;
    }

    /**
     * Asks MediaStore for the micro thumbnail first, so one can be generated if absent. It then
     * queries the thumbnail table for the DATA column of the row whose VIDEO_ID equals mediaId.
     * Returns an empty string when there is no row or no cursor.
     */
    public static String queryVideoThumbnailPath(Context context, long mediaId) {
        MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), mediaId,
                MediaStore.Video.Thumbnails.MICRO_KIND, null);
        // The try-with-resources closes the cursor even on the early return inside it.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID
                        + " = " + mediaId, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            }
        }
        return "";
    }

    /**
     * Reads duration, width, height and mime type from the file's metadata, then takes name, size
     * and time from the File itself. The thumbnail is resolved last because getOrCreateThumbnail
     * needs the path and URI already set.
     */
    public static VideoItem createVideoItemFromPath(Context context, String path) {
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        mediaRetriever.setDataSource(path);
        long millis = DimensionUtils.parseLong(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String mimeType = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        // A failure from release is only logged, and the item is still built from the values
        // already extracted.
        try {
            mediaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File videoFile = new File(path);
        String name = videoFile.getName();
        long ts = videoFile.lastModified();
        long size = videoFile.length();
        VideoItem videoItem = new VideoItem();
        videoItem.setName(name);
        videoItem.setDuration(millis);
        videoItem.setWidth(width);
        videoItem.setHeight(height);
        videoItem.setAddTime(ts);
        // Add time and modified time are both taken from the single lastModified value.
        videoItem.setModifiedTime(ts);
        videoItem.setMimeType(mimeType);
        videoItem.setSize(size);
        videoItem.setPath(path);
        videoItem.setUri(Uri.fromFile(new File(path)));
        videoItem.setThumbPath(getOrCreateThumbnail(context, videoItem));
        return videoItem;
    }

    /**
     * Same as createVideoItemFromPath, but the metadata is read through the content URI. path
     * supplies the name, size, time and thumbnail cache key, and the URI is stored exactly as
     * given.
     */
    public static VideoItem createVideoItemFromUri(Context context, String path, Uri uri) {
        MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
        mediaRetriever.setDataSource(context, uri);
        long millis = DimensionUtils.parseLong(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int width = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String mimeType = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        try {
            mediaRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        File videoFile = new File(path);
        String name = videoFile.getName();
        long ts = videoFile.lastModified();
        long size = videoFile.length();
        VideoItem videoItem = new VideoItem();
        videoItem.setName(name);
        videoItem.setDuration(millis);
        videoItem.setWidth(width);
        videoItem.setHeight(height);
        videoItem.setAddTime(ts);
        videoItem.setModifiedTime(ts);
        videoItem.setMimeType(mimeType);
        videoItem.setSize(size);
        videoItem.setPath(path);
        videoItem.setUri(uri);
        videoItem.setThumbPath(getOrCreateThumbnail(context, videoItem));
        return videoItem;
    }

    /**
     * Returns 0 when the URI cannot be opened or read, since the exception is caught and logged.
     */
    public static int getVideoRotation(Context context, VideoItem videoItem) {
        int rotation = 0;
        try {
            MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
            mediaRetriever.setDataSource(context, videoItem.uri);
            rotation = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            mediaRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Duration in milliseconds, or -1 when the source cannot be read.
     */
    public static long getVideoDuration(Context context, VideoItem videoItem) {
        long duration = -1;
        try {
            MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
            mediaRetriever.setDataSource(context, videoItem.uri);
            duration = DimensionUtils.parseLong(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mediaRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Returns {width, height}. Both stay 0 when reading fails, and parseVideos relies on those
     * zeros to drop the item.
     */
    public static int[] getVideoResolution(Context context, VideoItem videoItem) {
        int[] resolution = new int[2];
        try {
            MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
            mediaRetriever.setDataSource(context, videoItem.uri);
            resolution[0] = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            resolution[1] = DimensionUtils.parseInt(mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mediaRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resolution;
    }

    public static String getOrCreateThumbnail(Context context, VideoItem videoItem) {
        // Below Android Q, MediaStore's own thumbnail is used if its path is non-empty and the
        // file exists. Otherwise, and on every Q or later device, the method falls through to the
        // app cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String savedAlbumPath = queryVideoThumbnailPath(context, videoItem.id);
            if (!TextUtils.isEmpty(savedAlbumPath)) {
                File saveAlbumFile = new File(savedAlbumPath);
                if (saveAlbumFile.exists()) {
                    return savedAlbumPath;
                }
            }
        }
        // The cache is keyed by the video path with a .jpg suffix, so a file already there is
        // returned without decoding anything.
        PosterFileStore posterFileStore = CacheManager.tempCache();
        String cacheKey = videoItem.path;
        File thumbFile = posterFileStore.getFile(cacheKey, ".jpg");
        if (!thumbFile.exists()) {
            try {
                Bitmap videoThumbnail;
                // On Q or later the content resolver builds a thumbnail at the video's stored
                // width and height. Earlier versions take a frame from the retriever instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoThumbnail = context.getContentResolver().loadThumbnail
                            (videoItem.uri, new Size(videoItem.getWidth(), videoItem.getHeight()),
                                    new CancellationSignal());
                } else {
                    MediaMetadataRetriever mediaRetriever = new MediaMetadataRetriever();
                    mediaRetriever.setDataSource(context, videoItem.uri);
                    videoThumbnail = mediaRetriever.getFrameAtTime();
                    mediaRetriever.release();
                }
                // When no bitmap is produced, the cache file's path is returned without anything
                // being written to it.
                if (videoThumbnail == null) {
                    return thumbFile.getPath();
                }
                // The JPEG is written at quality 80 to a temp file named from the path's hashCode
                // and then stored under the cache key. getFile is called again so the returned
                // path is the stored location.
                File tempThumb = new File(CacheManager.tempDir(), cacheKey.hashCode() + ".jpg");
                FileOutputStream tempOutStrem = new FileOutputStream(tempThumb);
                videoThumbnail.compress(Bitmap.CompressFormat.JPEG, 80, tempOutStrem);
                tempOutStrem.flush();
                tempOutStrem.close();
                posterFileStore.putFile(cacheKey, ".jpg", tempThumb);
                thumbFile = posterFileStore.getFile(cacheKey, ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return thumbFile.getPath();
    }

    /**
     * Turns the image cursor into folders without blocking the loader callback. Each emission
     * reaches imagesListener; completion destroys the loader.
     */
    @SuppressLint("CheckResult")
    private void buildImageFolders(@NonNull Loader<Cursor> loader, Cursor data) {

        // Disposing the earlier run first keeps two passes over a redelivered cursor from both
        // emitting to the listener.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // A null cursor is reported at once as an empty folder list, with no Rx pipeline started.
        if (data == null) {
            imagesListener.onImagesLoaded(new ArrayList<>());
            return;
        }

        disposable = Observable.create(new ObservableOnSubscribe<ArrayList<ImageFolder>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<ImageFolder>> emitter) throws Exception {
                ArrayList<ImageItem> allImages = new ArrayList<>();
                ArrayList<ImageFolder> imageVideoFolders = new ArrayList<>();
                int dataCount = data.getCount();
                int readCount = 0;
                boolean isAllItemsBuilt = false;
                // Rewinds to before the first row, so the walk starts at row 0 even if this cursor
                // was already read on an earlier delivery.
                data.moveToPosition(-1);
                // The walk stops early when the subscription is disposed or the loader closes the
                // cursor.
                while (!emitter.isDisposed() && !data.isClosed() && data.moveToNext()) {
                    String name = data.getString(data.getColumnIndexOrThrow(imageProjection[0]));
                    String path = data.getString(data.getColumnIndexOrThrow(imageProjection[1]));
                    // Rows whose file no longer exists are skipped, but they still count towards
                    // readCount.
                    if (IoUtils.fileExists(path)) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.name = name;
                        imageItem.path = path;
                        imageItem.size = data.getLong(data.getColumnIndexOrThrow(imageProjection[2]));
                        imageItem.width = data.getInt(data.getColumnIndexOrThrow(imageProjection[3]));
                        imageItem.height = data.getInt(data.getColumnIndexOrThrow(imageProjection[4]));
                        imageItem.mimeType = data.getString(data.getColumnIndexOrThrow(imageProjection[5]));
                        imageItem.addTime = data.getLong(data.getColumnIndexOrThrow(imageProjection[6]));
                        imageItem.orientation = data.getInt(data.getColumnIndexOrThrow(imageProjection[7]));
                        long id = data.getLong(data.getColumnIndexOrThrow(imageProjection[8]));
                        imageItem.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                        // skip images without dimensions or larger than 20 MB
                        if (imageItem.width > 0 && imageItem.height > 0 && imageItem.size <= 20971520L) {
                            allImages.add(imageItem);

                            File imageFile = new File(path);
                            File folderFile = imageFile.getParentFile();

                            // Matching relies on ImageFolder.equals. Because the cursor is sorted
                            // by date added descending, a new folder's cover is its newest image.
                            ImageFolder imageFolder = new ImageFolder();
                            imageFolder.name = folderFile.getName();
                            imageFolder.path = folderFile.getAbsolutePath();
                            if (!imageVideoFolders.contains(imageFolder)) {
                                ArrayList<ImageItem> images = new ArrayList<>();
                                images.add(imageItem);
                                imageFolder.cover = imageItem;
                                imageFolder.images = images;
                                imageVideoFolders.add(imageFolder);
                            } else {
                                ImageFolder old = imageVideoFolders.get(imageVideoFolders.indexOf(imageFolder));
                                old.images.add(imageItem);
                            }
                        }
                    }
                    // readCount counts every row read, including skipped ones, so it can be
                    // compared with getCount at the end.
                    readCount++;
                    // Progress is sent every 300 rows. The all-images folder is inserted at index
                    // 0 on the first batch and shares the allImages list, so it keeps growing. For
                    // 750 rows, emissions come at 300, at 600, and a final one at 750.
                    if (readCount % 300 == 0) {
                        if (!isAllItemsBuilt) {
                            if (dataCount > 0 && allImages.size() > 0) {
                                // folder holding every image, shown first
                                ImageFolder allImagesFolder = new ImageFolder();
                                allImagesFolder.name = activity.getString(R.string.all_images);
                                allImagesFolder.path = "/";
                                allImagesFolder.cover = allImages.get(0);
                                allImagesFolder.images = allImages;
                                imageVideoFolders.add(0, allImagesFolder);
                            }
                            isAllItemsBuilt = true;
                        }
                        // Emits a copy of every folder and its image list so later additions do not
                        // change lists the listener already holds.
                        emitter.onNext(snapshotFolders(imageVideoFolders));
                    }
                }
                // The final emission and onComplete happen only when every row was read. If the
                // walk stopped on disposal or a closed cursor, readCount is less than dataCount
                // and nothing more is sent.
                if (readCount == dataCount) {
                    // With fewer than 300 rows no batch was sent, so the all-images folder is
                    // added here instead.
                    if (!isAllItemsBuilt && dataCount > 0 && allImages.size() > 0) {
                        ImageFolder allImagesFolder = new ImageFolder();
                        allImagesFolder.name = activity.getString(R.string.all_images);
                        allImagesFolder.path = "/";
                        allImagesFolder.cover = allImages.get(0);
                        allImagesFolder.images = allImages;
                        imageVideoFolders.add(0, allImagesFolder);
                    }
                    // Only the outer list is copied here; the folder objects and their image lists
                    // are shared with the builder.
                    emitter.onNext(new ArrayList<>(imageVideoFolders));
                    emitter.onComplete();
                }
            }
        }).compose(RxCacheHelper.defaultTransformer())
                .subscribe(new Consumer<ArrayList<ImageFolder>>() {
                    @Override
                    public void accept(ArrayList<ImageFolder> imageFolders) throws Exception {
                        // Runs once per emission, so the listener receives partial lists before
                        // the final one.
                        imagesListener.onImagesLoaded(imageFolders);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the walk is reported as an empty folder list.
                        imagesListener.onImagesLoaded(new ArrayList<>());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Destroying the loader on completion means the next loadImages call,
                        // through initLoader, runs a fresh query instead of redelivering this
                        // cursor.
                        activity.getSupportLoaderManager().destroyLoader(loader.getId());
                    }
                });
    }

    /**
     * Copies each folder and its image list so later batches cannot change lists already
     * delivered. The ImageItem objects, including covers, are still shared.
     */
    private static ArrayList<ImageFolder> snapshotFolders(ArrayList<ImageFolder> folders) {
        ArrayList<ImageFolder> copy = new ArrayList<>(folders.size());
        for (ImageFolder folder : folders) {
            ImageFolder folderCopy = new ImageFolder();
            folderCopy.name = folder.name;
            folderCopy.path = folder.path;
            folderCopy.cover = folder.cover;
            folderCopy.images = new ArrayList<>(folder.images);
            copy.add(folderCopy);
        }
        return copy;
    }

    /**
     * Each thumbnail row is matched to the first video with the same id. Videos without a row keep
     * whatever thumbPath they had, and the shared list is reported at the end.
     */
    private void bindVideoThumbnails(Cursor data) {
        while (data.moveToNext()) {
            long mediaId = data.getLong(data.getColumnIndexOrThrow(thumbnailProjection[0]));
            String path = data.getString(data.getColumnIndexOrThrow(thumbnailProjection[2]));

            for (VideoItem item : videos) {
                if (item.getId() == mediaId) {
                    item.setThumbPath(path);
                    break;
                }
            }
        }
        videoListener.onVideosLoaded(videos);
    }

    /**
     * Clears the list before parsing. A null cursor leaves it empty but still starts the thumbnail
     * loader.
     */
    private void parseVideos(Cursor data) {
        videos.clear();
        if (data != null) {
            while (data.moveToNext()) {
                String name = data.getString(data.getColumnIndexOrThrow(videoProjection[0]));
                String path = data.getString(data.getColumnIndexOrThrow(videoProjection[1]));
                if (!IoUtils.fileExists(path)) {
                    continue;
                }
                VideoItem videoItem = new VideoItem();
                videoItem.name = name;
                videoItem.path = path;
                videoItem.size = data.getLong(data.getColumnIndexOrThrow(videoProjection[2]));
                videoItem.width = data.getInt(data.getColumnIndexOrThrow(videoProjection[3]));
                videoItem.height = data.getInt(data.getColumnIndexOrThrow(videoProjection[4]));
                videoItem.mimeType = data.getString(data.getColumnIndexOrThrow(videoProjection[5]));
                videoItem.addTime = data.getLong(data.getColumnIndexOrThrow(videoProjection[6]));
                videoItem.duration = data.getLong(data.getColumnIndexOrThrow(videoProjection[7]));
                long id = data.getLong(data.getColumnIndexOrThrow(videoProjection[8]));
                videoItem.id = id;

                videoItem.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);

                // When MediaStore reports a zero dimension, the real size is read from the file.
                if (videoItem.width == 0 || videoItem.height == 0) {
                    int[] vr = getVideoResolution(AppContext.get(), videoItem);
                    videoItem.width = vr[0];
                    videoItem.height = vr[1];
                }
                // Items are dropped when the resolution check rejects them, or when a dimension is
                // still 0 after the re-read.
                if (FullscreenTransitionHelper.isItemResolutionAboveLimit(videoItem)) {
                    continue;
                }
                if (videoItem.width == 0 || videoItem.height == 0) {
                    continue;
                }

                videos.add(videoItem);
            }
        }
        // Started only after the list is built, so bindVideoThumbnails has items to match against.
        loadVideoThumbnails();
    }

    /**
     * initLoader reuses an existing loader with the same id, and if that loader already has data,
     * onLoadFinished is called again with it.
     */
    public void loadImages(@NonNull ImagesLoadedListener listener) {
        this.imagesListener = listener;
        activity.getSupportLoaderManager().initLoader(LOADER_IMAGES, null, this);
    }

    public void loadVideos(@NonNull VideoLoadedListener listener) {
        this.videoListener = listener;
        activity.getSupportLoaderManager().initLoader(LOADER_VIDEOS, null, this);
    }

    protected void loadVideoThumbnails() {
        activity.getSupportLoaderManager().initLoader(LOADER_VIDEO_THUMBNAILS, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Each id chooses a content URI, projection and sort order. Images and videos come newest
        // first by date added, and thumbnails are filtered to KIND equal to 1 and sorted by video
        // id, descending.
        NoObserverCursorLoader cursorLoader = null;
        if (id == LOADER_IMAGES) {
            cursorLoader = new NoObserverCursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    imageProjection, null, null, imageProjection[6] + " DESC");
        }
        if (id == LOADER_VIDEOS) {
            cursorLoader = new NoObserverCursorLoader(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection, null, null, videoProjection[6] + " DESC");
        }
        if (id == LOADER_VIDEO_THUMBNAILS) {
            cursorLoader = new NoObserverCursorLoader(activity, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbnailProjection, thumbnailProjection[1] + "=?", new String[]{"1"},
                    thumbnailProjection[0] + " DESC");
        }
        return cursorLoader;
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Only logs; no state is cleared here.
        Logger.e("MediaDataSource", "onLoaderReset");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // The image loader is destroyed later, in the completion action. The video and thumbnail
        // loaders are destroyed right after their synchronous processing.
        if (loader.getId() == LOADER_IMAGES) {
            buildImageFolders(loader, data);
        }
        if (loader.getId() == LOADER_VIDEOS) {
            parseVideos(data);
            activity.getSupportLoaderManager().destroyLoader(loader.getId());
        }
        if (loader.getId() == LOADER_VIDEO_THUMBNAILS) {
            bindVideoThumbnails(data);
            activity.getSupportLoaderManager().destroyLoader(loader.getId());
        }
    }

    /**
     * Clears the listener, stops the folder walk and destroys the image loader. Video loading is
     * not affected.
     */
    public void cancelLoading() {
        imagesListener = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        activity.getSupportLoaderManager().destroyLoader(LOADER_IMAGES);
    }

    public interface ImagesLoadedListener {
        void onImagesLoaded(ArrayList<ImageFolder> imageFolders);
    }

    /**
     * Receives the shared videos list instance, not a copy.
     */
    public interface VideoLoadedListener {
        void onVideosLoaded(ArrayList<VideoItem> videos);
    }

}
