/*
 * Asks an ordered list of header parsers for an image's orientation or type and returns the first
 * answer any parser recognises. The stream variants mark the stream once, let each parser read
 * from that mark, and reset after every attempt so every parser sees the same leading bytes. The
 * buffer variant hands the same buffer to each parser in turn without rewinding it.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /**
     * Mark read limit of 5 MiB (5 * 1024 * 1024); a parser that reads further than this before the
     * reset can leave the mark invalid.
     */
    private static final int MARK_READ_LIMIT = 5242880;

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a buffered stream backed by the array pool,
        // so the reset below can rewind them.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(MARK_READ_LIMIT);
        int parsers_size = parsers.size();
        for (int index = 0; index < parsers_size; ++index) {
            ImageHeaderParser parser = parsers.get(index);
            try {
                int orientation = parser.getOrientation(inputStream, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Runs on success, on a -1 answer and on an exception, so the next parser starts
                // again from the marked position, and so does a caller that passed in a
                // mark-capable stream.
                inputStream.reset();
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream, @NonNull ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        inputStream.mark(MARK_READ_LIMIT);
        int parsers_size = parsers.size();
        for (int index = 0; index < parsers_size; ++index) {
            ImageHeaderParser parser = parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = parser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int parsers_size = parsers.size();
        for (int index = 0; index < parsers_size; ++index) {
            ImageHeaderParser parser = parsers.get(index);
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            // UNKNOWN means this parser did not recognise the data, so the loop moves on; UNKNOWN
            // is returned only if every parser declines or the list is empty.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private ImageHeaderParserUtils() {
    }
}
