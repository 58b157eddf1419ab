/*
 * Gson model for one entry of the "array" list, with Romanian and Russian titles and an address.
 * getTitleLanguage picks the title for a language code.
 */
package curs.auto.examen.com.autocurs.v1.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ArrayControll {

    @SerializedName("title_ru")
    @Expose
    private String titleRu;
    @SerializedName("title_ro")
    @Expose
    private String titleRo;
    @SerializedName("adress")
    @Expose
    private String adress;

    public String getTitleRo() {
        return titleRo;
    }

    public void setTitleRo(String titleRo) {
        this.titleRo = titleRo;
    }

    public String getTitleRu() {
        return titleRu;
    }

    public void setTitleRu(String titleRu) {
        this.titleRu = titleRu;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    /**
     * Only "ro" selects titleRo; any other code, including "en", returns titleRu. A null language
     * throws NullPointerException because equals is called on it.
     */
    public String getTitleLanguage(String language) {
        if (language.equals("ro")) {
            return titleRo;
        } else {
            return titleRu;
        }
    }

}
