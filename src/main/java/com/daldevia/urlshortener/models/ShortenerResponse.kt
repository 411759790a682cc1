/*
 * Gson-mapped reply with a status string and data that may be null.
 */
package com.daldevia.urlshortener.models

import com.google.gson.annotations.SerializedName

data class ShortenerResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: ShortenerResponseData?
)
