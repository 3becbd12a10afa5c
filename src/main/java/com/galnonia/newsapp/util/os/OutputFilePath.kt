/*
 * Mutable holder for an optional path string; @Keep stops code shrinking from removing it.
 */
package com.galnonia.newsapp.util.os

import androidx.annotation.Keep

@Keep
class OutputFilePath
constructor(var path: String? = null)
