/*
 * Gson-mapped pair of the original and shortened URL strings.
 */
package com.daldevia.urlshortener.models

import com.google.gson.annotations.SerializedName

data class ShortenerResponseData(
    @SerializedName("long")
    val long: String,
    @SerializedName("short")
    val short: String)
