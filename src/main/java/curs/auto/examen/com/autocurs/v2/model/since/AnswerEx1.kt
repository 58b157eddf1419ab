/*
 * Answer option read by Gson with Russian and Romanian names; correct defaults to false, color to
 * 0.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class AnswerEx1(
        @SerializedName("name_ru") val nameRu: String,
        @SerializedName("name_ro") var nameRo: String,
        @SerializedName("correct") val correct: Boolean = false,
        var color: Int = 0
)
