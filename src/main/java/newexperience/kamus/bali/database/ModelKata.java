/*
 * Mutable holder that pairs a word with its meaning as two strings, set in the constructor and
 * changeable through setters.
 */
package newexperience.kamus.bali.database;

public class ModelKata {

    private String kata, arti;

    public ModelKata(String kata, String arti) {
        this.kata = kata;
        this.arti = arti;
    }

    public String getArti() {
        return arti;
    }

    public String getKata() {
        return kata;
    }

    public void setArti(String arti) {
        this.arti = arti;
    }

    public void setKata(String kata) {
        this.kata = kata;
    }
}
