/*
 * Gson model with one field, read from the JSON "description" key; it is null when the key is
 * absent.
 */
package curs.auto.examen.com.autocurs.v1.model.allbilet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorrectResponse {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
