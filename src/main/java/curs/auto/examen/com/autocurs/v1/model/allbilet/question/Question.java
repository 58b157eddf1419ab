/*
 * Mutable display state for one item: a text, three flags that all start false (selected,
 * showResponse, correctResponse), and two int colors.
 */
package curs.auto.examen.com.autocurs.v1.model.allbilet.question;

import android.graphics.Color;

public class Question {

    String question;
    boolean selected = false;
    boolean showResponse = false;
    boolean correctResponse = false;
    /**
     * Starts as Color.GRAY until setColor is called; colorText has no initializer, so it stays 0,
     * which Android reads as a fully transparent color, until set.
     */
    int color = Color.GRAY;
    int colorText;


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCorrectResponse() {
        return correctResponse;
    }

    public void setCorrectResponse(boolean correctResponse) {
        this.correctResponse = correctResponse;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isShowResponse() {
        return showResponse;
    }

    public void setShowResponse(boolean showResponse) {
        this.showResponse = showResponse;
    }

    public int getColorText() {
        return colorText;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }
}
