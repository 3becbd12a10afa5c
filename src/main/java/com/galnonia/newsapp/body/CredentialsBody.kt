/*
 * Holds the same four field names as Credentials, but each is nullable, defaults to null and
 * extends Body.
 */
package com.galnonia.newsapp.body

class CredentialsBody
(val accessKeyId: String? = null,
 val accessKeySecret:String? = null,
 val expiration: String? = null,
 val securityToken: String? = null
) : Body()
