package curs.auto.examen.com.autocurs.v1.fragment.sice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import curs.auto.examen.com.autocurs.v1.model.since.Intrebarus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped question text in Romanian and Russian; every field must stay a serializable type.
 */
public class QuestionsList implements Serializable {

    @Expose
    @SerializedName("help_ru")
    private String helpRu = null;
    @Expose
    @SerializedName("question_ru")
    private String questionRu = null;

    @Expose
    @SerializedName("help_ro")
    private String helpRo = null;
    @Expose
    @SerializedName("question_ro")
    private String questionRo = null;
    @Expose
    @SerializedName("image")
    private String image = null;
    @Expose
    @SerializedName("correctResponse")
    private Integer correctResponse;
    private String name_ro;
    private String name_ru;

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

    public Integer getCorrectResponse() {
        return correctResponse;
    }

    public void setCorrectResponse(Integer correctResponse) {
        this.correctResponse = correctResponse;
    }

    public String getHelpRo() {
        return helpRo;
    }

    /**
     * Only "ro" selects Romanian; any other value, including "en", returns Russian. A null lang
     * throws NullPointerException.
     */
    public String getHelp(String lang) {
        if (lang.equals("ro")) {
            return getHelpRo();
        } else {
            return getHelpRu();
        }
    }

    public void setHelpRo(String helpRo) {
        this.helpRo = helpRo;
    }

    public String getHelpRu() {
        return helpRu;
    }

    public void setHelpRu(String helpRu) {
        this.helpRu = helpRu;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuestionRo() {
        return questionRo;
    }

    /**
     * Ignores this instance and builds one Intrebarus per entry, each with answer 0, e.g. three
     * questions give three zero answers. An empty list gives an empty result; null throws.
     */
    public List<Intrebarus> getQuestion1(List<QuestionsList> question) {
        List<Intrebarus> list = new ArrayList<>();
        for (int i = 0; i < question.size(); i++) {
            Intrebarus intrebarus = new Intrebarus();
            intrebarus.setAnswer(0);
            list.add(intrebarus);
        }
        return list;
    }

    /**
     * Same language rule as getHelp: anything but "ro" returns Russian.
     */
    public String getQuestion(String lang) {
        if (lang.equals("ro")) {
            return getQuestionRo();
        } else {
            return getQuestionRu();
        }
    }

    public void setQuestionRo(String questionRo) {
        this.questionRo = questionRo;
    }

    public String getQuestionRu() {
        return questionRu;
    }

    public void setQuestionRu(String questionRu) {
        this.questionRu = questionRu;
    }

}
