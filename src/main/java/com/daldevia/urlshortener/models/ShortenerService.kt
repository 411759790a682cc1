/*
 * Describes a shortening service by name and id with three capability flags; Gson maps the fields,
 * it is Java-serializable, and it can be flattened into a Bundle.
 */
package com.daldevia.urlshortener.models

import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShortenerService(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("create")
    val create: Boolean,
    @SerializedName("statistics")
    val statistics: Boolean,
    @SerializedName("default")
    val default: Boolean

) : Serializable {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("name", this.name)
        bundle.putString("id", this.id)
        // The create, statistics and default flags are not written, so a reader of this Bundle
        // finds only these two keys.
        return bundle
    }

}
