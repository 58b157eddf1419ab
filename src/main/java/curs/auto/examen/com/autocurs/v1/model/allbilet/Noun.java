/*
 * Question model whose fields Gson fills from the JSON keys named in the annotations, plus SQLite
 * helpers that work through the Database helper. insertNoun stores a question's JSON text with its
 * position and language in examen_auto, and getExamen reads matching rows back and parses each one
 * into a new Noun. getPoint and updateLevelPoint read and overwrite the point of a named row in
 * complete_level. Each method opens its own helper and database and closes both before returning,
 * so no connection is shared between calls.
 */
package curs.auto.examen.com.autocurs.v1.model.allbilet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import curs.auto.examen.com.autocurs.v1.controller.Database;

import java.util.ArrayList;
import java.util.List;

public class Noun {

    @SerializedName("correct_response")
    @Expose
    private List<CorrectResponse> correctResponse = new ArrayList<>();
    @SerializedName("response")
    @Expose
    private List<String> response = new ArrayList<>();
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("question_number")
    @Expose
    private String questionNumber;
    @SerializedName("correct_response_position")
    @Expose
    private List<Integer> correctResponsePosition = new ArrayList<>();
    boolean responseuserCorrect = false;

    public List<CorrectResponse> getCorrectResponse() {
        return correctResponse;
    }

    public void setCorrectResponse(List<CorrectResponse> correctResponse) {
        this.correctResponse = correctResponse;
    }

    public List<String> getResponse() {
        return response;
    }

    public void setResponse(List<String> response) {
        this.response = response;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public List<Integer> getCorrectResponsePosition() {
        return correctResponsePosition;
    }

    public void setCorrectResponsePosition(List<Integer> correctResponsePosition) {
        this.correctResponsePosition = correctResponsePosition;
    }

    public boolean isResponseuserCorrect() {
        return responseuserCorrect;
    }

    public void setResponseuserCorrect(boolean responseuserCorrect) {
        this.responseuserCorrect = responseuserCorrect;
    }

    /**
     * Stores the noun text as given in the noun column, so the caller must pass JSON that
     * getExamen can later parse into a Noun; the row id returned by insert is not checked.
     */
    public void insertNoun(Context ctx, String noun, int position, String lang) {
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("noun", noun);
        values.put("lang", lang);
        db.insert("examen_auto", null, values);
        db.close();
        helper.close();
    }

    /**
     * positions is expected in list form such as "[1, 5, 9]"; the brackets are swapped for
     * parentheses to give "(1, 5, 9)", which is appended directly after "in" to form the IN
     * clause, while only lang is bound as a parameter.
     */
    public List<Noun> getExamen(Context ctx, String lang, String positions) {
        Gson gson = new Gson();
        positions = positions.replace("[", "(");
        positions = positions.replace("]", ")");
        ArrayList<Noun> array = new ArrayList<Noun>();
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor data = db.rawQuery("select * from examen_auto WHERE lang = ? and position in" + positions, new String[]{lang});
        while (data.moveToNext()) {
            // Treats the fourth column (index 3) of each row as the stored JSON text, so this
            // depends on the column order of examen_auto.
            Noun p = gson.fromJson(data.getString(3), Noun.class);
            array.add(p);
        }
        data.close();
        db.close();
        helper.close();
        return array;
    }

    /**
     * Returns 0 when no row has this name; if several rows match, the loop keeps the value from
     * the last row read, taken from column index 2.
     */
    public Integer getPoint(Context ctx, String nameLevel) {
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        Integer maxPoint = 0;
        Cursor data = db.rawQuery("select * from complete_level WHERE name = ?", new String[]{nameLevel});
        while (data.moveToNext()) {
            maxPoint = data.getInt(2);
        }
        data.close();
        db.close();
        helper.close();
        return maxPoint;
    }

    /**
     * The point is written into the SQL text while the level name is bound; every row with that
     * name gets the new value, replacing the old one, and an unknown name changes nothing.
     */
    public void updateLevelPoint(Context ctx, String namelevel, int point) {
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        String update = "UPDATE complete_level SET point = " + point + " where name = ?";
        Log.d("update", update);
        db.execSQL(update, new Object[]{namelevel});
        db.close();
        helper.close();
    }


}
