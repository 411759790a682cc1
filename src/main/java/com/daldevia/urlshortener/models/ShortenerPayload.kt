/*
 * Gson-mapped payload carrying a URL and service string; the flag defaults to true, the source tag
 * is fixed, and @JvmOverloads gives Java callers shorter constructors.
 */
package com.daldevia.urlshortener.models

import com.google.gson.annotations.SerializedName

data class ShortenerPayload @JvmOverloads constructor(
    @SerializedName("url")
    val url: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("noStatusCode")
    val noStatusCode: Boolean = true,
    @SerializedName("source")
    val source: String = "app4.0.0"
)
