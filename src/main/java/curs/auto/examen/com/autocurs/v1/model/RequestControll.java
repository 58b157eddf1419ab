/*
 * Gson wrapper whose "array" key maps to the list of ArrayControll entries.
 */
package curs.auto.examen.com.autocurs.v1.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestControll {

    @SerializedName("array")
    @Expose
    private List<ArrayControll> array = null;

    public List<ArrayControll> getArray() {
        return array;
    }

    public void setArray(List<ArrayControll> array) {
        this.array = array;
    }

}
