/*
 * Pairs an optional ossInfo with optional credentials as a Body.
 */
package com.galnonia.newsapp.body

import androidx.annotation.Keep

@Keep
class OssBody(val ossInfo: OssInfoBody? = null, val credentials: CredentialsBody? = null) : Body()
