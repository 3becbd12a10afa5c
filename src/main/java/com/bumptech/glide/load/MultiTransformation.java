/*
 * Chains several transformations into one by feeding each transformation's output into the next
 * and recycling intermediate resources once they are no longer needed. Its disk cache key,
 * equality and hash all derive from the held transformations, in their iteration order.
 */
package com.bumptech.glide.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformationArray) {
        if (transformationArray.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the varargs array rather than copying it, and it keeps the given
        // order.
        this.transformations = Arrays.asList(transformationArray);
    }

    public MultiTransformation(@NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = transformations;
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height) {
        Resource<T> previous = resource;
        Iterator<? extends Transformation<T>> it = this.transformations.iterator();
        while (it.hasNext()) {
            Resource<T> current = it.next().transform(context, previous, width, height);
            // An intermediate is recycled only when it is neither the caller's input nor the value
            // just returned; e.g. with input r, A giving r1 and B giving r2, r1 is recycled, but
            // if B returns r1 unchanged, r1 is kept.
            if (!(previous == null || previous.equals(resource) || previous.equals(current))) {
                previous.recycle();
            }
            previous = current;
        }
        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every transformation adds to the digest in iteration order, so reordering the same
        // transformations changes the key.
        for (Transformation<T> transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
