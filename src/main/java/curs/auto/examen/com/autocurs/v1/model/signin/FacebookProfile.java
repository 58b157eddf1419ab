/*
 * Gson model for a profile response: the "name" string and the "picture" object parsed into
 * PictureUrl. Both have getters only, so Gson sets them during parsing.
 */
package curs.auto.examen.com.autocurs.v1.model.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import curs.auto.examen.com.autocurs.v1.model.signin.facebook.PictureUrl;

public class FacebookProfile {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("picture")
    @Expose
    private PictureUrl picture;

    public String getName() {
        return name;
    }

    public PictureUrl getPicture() {
        return picture;
    }
}
