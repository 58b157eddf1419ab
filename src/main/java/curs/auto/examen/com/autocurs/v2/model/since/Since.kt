/*
 * Serializable Gson model of a category's id, names and descriptions; getTitleLang chooses the
 * Romanian or Russian title.
 */
package curs.auto.examen.com.autocurs.v2.model.since

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Since : Serializable {

    @SerializedName("id_cat")
    @Expose
    var idCat: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("name_ro")
    @Expose
    var nameRo: String? = null

    @SerializedName("name_ru")
    @Expose
    var nameRu: String? = null

    @SerializedName("since_description_ro")
    @Expose
    var sinceDescriptionRo: String? = null

    /**
     * Typed Any?, so Gson keeps whatever JSON type arrives here.
     */
    @SerializedName("since_description_ru")
    @Expose
    var sinceDescriptionRu: Any? = null

    fun getTitleLang(lang: String): String? {
        // Only an exact "ro" gives nameRo; any other code, including "RO", returns nameRu.
        return if(lang == "ro") nameRo else nameRu
    }
}
