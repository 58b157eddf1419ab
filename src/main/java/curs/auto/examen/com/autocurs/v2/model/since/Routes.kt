/*
 * Gson maps one response that holds a route list for each town key, all typed as Chisinau, plus a
 * timestamp.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match case-sensitively: chisinau and balti are lowercase, the other towns capitalized;
 * status_id and correct carry no annotation and map by field name.
 */
data class Routes (
    @SerializedName("chisinau") val chisinau: List<Chisinau>,
    @SerializedName("balti") val balti: List<Chisinau>,
    @SerializedName("Cahul") val cahul: List<Chisinau>,
    @SerializedName("Causeni") val causeni: List<Chisinau>,
    @SerializedName("Comrat") val comrat: List<Chisinau>,
    @SerializedName("Criuleni") val criuleni: List<Chisinau>,
    @SerializedName("Edinet") val edinet: List<Chisinau>,
    @SerializedName("Hincesti") val hincesti: List<Chisinau>,
    @SerializedName("Ocnita") val ocnita: List<Chisinau>,
    @SerializedName("Orhei") val orhei: List<Chisinau>,
    @SerializedName("Ungheni") val ungheni: List<Chisinau>,
    @SerializedName("timestamp") val timeStemp: Long,
    var status_id: Int = -1,
    var correct: Boolean = false
)
