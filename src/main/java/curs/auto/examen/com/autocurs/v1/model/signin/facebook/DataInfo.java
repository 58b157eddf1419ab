/*
 * Gson model carrying the "url" string; it has no setter and stays null if the key is missing.
 */
package curs.auto.examen.com.autocurs.v1.model.signin.facebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataInfo {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
