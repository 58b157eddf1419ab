/*
 * Gson mapping for a JSON object whose "data" key holds a nested DataInfo object.
 */
package curs.auto.examen.com.autocurs.v1.model.signin.facebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PictureUrl {

    @SerializedName("data")
    @Expose
    private DataInfo data;

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }
}
