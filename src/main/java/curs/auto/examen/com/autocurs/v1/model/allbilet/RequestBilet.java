/*
 * Gson model that maps the JSON key noun to a list of Noun; the list starts empty, so a reply
 * without that key leaves it empty.
 */
package curs.auto.examen.com.autocurs.v1.model.allbilet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestBilet {

    @SerializedName("noun")
    @Expose
    private List<Noun> noun = new ArrayList<>();

    public List<Noun> getNoun() {
        return noun;
    }
}
