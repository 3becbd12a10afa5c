/*
 * Mutable holder for an optional File; @Keep stops code shrinking from removing the class.
 */
package com.galnonia.newsapp.util.os

import androidx.annotation.Keep
import java.io.File

@Keep
class OutputFileTaker(var file: File? = null)
