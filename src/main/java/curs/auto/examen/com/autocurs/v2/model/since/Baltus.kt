/*
 * Gson-mapped record pairing Russian and Romanian titles with per-language image strings; only the
 * Romanian title is mutable.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class Baltus(
        @SerializedName("title_ru") val nameRu: String,
        @SerializedName("title_ro") var nameRo: String,
        @SerializedName("image_ro") val imageRo: String,
        @SerializedName("image_ru") val imageRu: String
)
