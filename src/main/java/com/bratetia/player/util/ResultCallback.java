/*
 * Single-method callback through which a result string is delivered.
 */
package com.bratetia.player.util;

public interface ResultCallback {
    void onResult(String data);
}
