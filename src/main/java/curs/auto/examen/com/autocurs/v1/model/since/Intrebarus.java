/*
 * Gson-mapped question with an image, a correct-response number, and question and help texts in
 * two languages, ro and ru. getNameQuetion and getHelp return the ro text only when lang is
 * exactly "ro" and the ru text for any other string. answer, name_ro and name_ru carry no JSON
 * annotations and are set only through their setters.
 */
package curs.auto.examen.com.autocurs.v1.model.since;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Intrebarus {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("nameQuetionRU")
    @Expose
    private String nameQuetionRU;
    @SerializedName("correctResponse")
    @Expose
    private Integer correctResponse;
    @SerializedName("help_ro")
    @Expose
    private String help_ro;
    @SerializedName("help_ru")
    @Expose
    private String help_ru;
    @SerializedName("nameQuetionRo")
    @Expose
    private String nameQuetionRo;

    /**
     * Starts at 0 and changes only through setAnswer; no method here compares it with
     * correctResponse.
     */
    private int answer = 0;

    String name_ro;
    String name_ru;

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public String getName_ro() {
        return name_ro;
    }

    public void setName_ro(String name_ro) {
        this.name_ro = name_ro;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }


    public String getHelp_ro() {
        return help_ro;
    }

    public String getHelp_ru() {
        return help_ru;
    }
    public void setHelp_ru(String help_ru) {
        this.help_ru = help_ru;
    }
    /**
     * Any lang other than exactly "ro", such as "RO" or "en", yields the ru help; a null lang
     * throws NullPointerException because equals is called on it.
     */
    public String getHelp(String lang) {
        if(lang.equals("ro")){
            return getHelp_ro();
        }else {
            return getHelp_ru();
        }
    }
    public void setHelp_ro(String help_ro) {
        this.help_ro = help_ro;
    }

    public Integer getCorrectResponse() {
        return correctResponse;
    }

    public void setCorrectResponse(Integer correctResponse) {
        this.correctResponse = correctResponse;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNameQuetionRU() {
        return nameQuetionRU;
    }

    public void setNameQuetionRU(String nameQuetionRU) {
        this.nameQuetionRU = nameQuetionRU;
    }

    public String getNameQuetionRo() {
        return nameQuetionRo;
    }
    /**
     * Same choice as getHelp: only the exact string "ro" returns nameQuetionRo, so "ru" and "en"
     * both return nameQuetionRU.
     */
    public String getNameQuetion(String lang) {
        if(lang.equals("ro")){
            return getNameQuetionRo();
        }else {
            return getNameQuetionRU();
        }
    }
    public void setNameQuetionRo(String nameQuetionRo) {
        this.nameQuetionRo = nameQuetionRo;
    }

}
