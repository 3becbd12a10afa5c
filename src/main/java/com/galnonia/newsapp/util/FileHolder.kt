/*
 * Holds one mutable, nullable File so that a called method can pass a chosen file back to its
 * caller.
 */
package com.galnonia.newsapp.util

import java.io.File

class FileHolder(
    var file: File? = null
)
