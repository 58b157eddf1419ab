/*
 * Gson-mapped category record holding an id, a name, and names and descriptions in ro and ru. It
 * implements Serializable, so instances can go through Java serialization; getTitleLang picks the
 * ro or ru name by language code.
 */
package curs.auto.examen.com.autocurs.v1.model.since;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Since implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("since_description_ro")
    @Expose
    private String sinceDescriptionRo;
    /**
     * Typed as Object, so Gson keeps whatever JSON value the key holds: a string stays a String
     * and a JSON null stays null, and callers must cast it.
     */
    @SerializedName("since_description_ru")
    @Expose
    private Object sinceDescriptionRu;
    @SerializedName("id_cat")
    @Expose
    private Integer idCat;
    @SerializedName("name_ro")
    @Expose
    private String nameRo;
    @SerializedName("name_ru")
    @Expose
    private String nameRu;

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinceDescriptionRo() {
        return sinceDescriptionRo;
    }

    public void setSinceDescriptionRo(String sinceDescriptionRo) {
        this.sinceDescriptionRo = sinceDescriptionRo;
    }

    public Object getSinceDescriptionRu() {
        return sinceDescriptionRu;
    }

    public void setSinceDescriptionRu(Object sinceDescriptionRu) {
        this.sinceDescriptionRu = sinceDescriptionRu;
    }

    public Integer getIdCat() {
        return idCat;
    }

    public void setIdCat(Integer idCat) {
        this.idCat = idCat;
    }

    public String getNameRo() {
        return nameRo;
    }

    public void setNameRo(String nameRo) {
        this.nameRo = nameRo;
    }

    /**
     * Only the exact string "ro" selects nameRo; every other lang returns nameRu, and a null lang
     * throws NullPointerException.
     */
    public String getTitleLang(String lang) {
        if(lang.equals("ro")){
            return nameRo;
        }else {
            return nameRu;
        }
    }
}
