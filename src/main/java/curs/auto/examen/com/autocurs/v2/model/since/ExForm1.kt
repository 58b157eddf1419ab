/*
 * One question with its answer list, read by Gson; status_id starts at -1 and correct at false.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

data class ExForm1(
        @SerializedName("answer") val answer: List<AnswerEx1>,
        @SerializedName("question") val question: QuestionEx1,
        var status_id: Int = -1,
        var correct: Boolean = false
)
