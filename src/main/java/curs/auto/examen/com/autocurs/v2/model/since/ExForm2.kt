/*
 * Gson-mapped exam item: one question with its answer list, plus status_id and correct fields.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class ExForm2 (
    @SerializedName("answer") val answer: List<AnswerEx2>,
    @SerializedName("question") val question: QuestionEx2,
    var status_id: Int = -1,
    var correct: Boolean = false
)
