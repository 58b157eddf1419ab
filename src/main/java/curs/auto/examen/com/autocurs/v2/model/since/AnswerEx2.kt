/*
 * Single-name answer option read by Gson, with a correctness flag and a mutable color.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class AnswerEx2(
        @SerializedName("name") val name: String,
        @SerializedName("correct") val correct: Boolean = false,
        var color: Int = 0
)
