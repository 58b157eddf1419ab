/*
 * Has the same fields and JSON keys as QuestionEx1; ExForm2 holds one as its question.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class QuestionEx2 (
    @SerializedName("name_ru") val nameRu: String,
    @SerializedName("id_cat") val idCategory: Int,
    @SerializedName("name_ro") var nameRo: String,
    @SerializedName("name") val name: String
)
