/*
 * Declares an empty final class with no members or behaviour.
 */
package com.galnonia.newsapp.share.poster;

public final class SharePoster {
}
