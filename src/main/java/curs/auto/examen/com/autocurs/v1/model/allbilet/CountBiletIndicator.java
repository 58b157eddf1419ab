/*
 * Mutable holder for one ticket indicator: a background and text color as ints, a ticket count,
 * and a correct value kept as an int that starts at 0.
 */
package curs.auto.examen.com.autocurs.v1.model.allbilet;

public class CountBiletIndicator {

    int baground;
    int textColor;
    int countBilet;
    int correct = 0;

    /**
     * Returns the stored int, not a boolean; it stays 0 until setCorrect changes it.
     */
    public int isCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getBaground() {
        return baground;
    }

    public void setBaground(int baground) {
        this.baground = baground;
    }

    public int getCountBilet() {
        return countBilet;
    }

    public void setCountBilet(int countBilet) {
        this.countBilet = countBilet;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
