/*
 * Holds a shortened link with its original URL and the service that produced it; Gson maps the
 * fields and it can be Java-serialized or flattened into a Bundle.
 */
package com.daldevia.urlshortener.models

import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShortURL(
    @SerializedName("short")
    val short: String,
    @SerializedName("long")
    val long: String,
    @SerializedName("service")
    val service: ShortenerService
) : Serializable {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("short", this.short)
        bundle.putString("long", this.long)
        // The nested Bundle holds only the service's name and id.
        bundle.putBundle("service", this.service.toBundle())
        return bundle
    }
}
