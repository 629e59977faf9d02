/*
 * Shared constants naming the preferences file and the key that stores the chosen theme.
 */
package newexperience.kamus.bali.helper;

public class Helper {

    public static final String PREF_NAME = "kamus_saku";
    public static final String PREF_THEME_ID = "theme_id";

}
