/*
 * Carries an access key pair, an expiration and a security token as a Parcelable; every field is
 * mutable and defaults to an empty string.
 */
package com.galnonia.newsapp.body

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Credentials  constructor(
    var accessKeyId: String = "",
    var accessKeySecret:String = "",
    var expiration: String = "",
    var securityToken: String = ""
) : Parcelable
