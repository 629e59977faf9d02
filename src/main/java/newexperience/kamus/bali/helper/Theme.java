/*
 * Applies a color theme chosen through a stored radio button id. setTheme reads the id saved under
 * Helper's preference key and maps it to a style. changeTheme starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing MainActivity in the
 * task.
 */
package newexperience.kamus.bali.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import newexperience.kamus.bali.MainActivity;
import newexperience.kamus.bali.R;

public class Theme {

    public static final int THEME_ID_DEFAULT = R.id.rb_green;

    public static void changeTheme(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void setTheme(Activity activity) {
        // When no id is stored, the default rb_green id selects Theme_Green.
        int id = activity.getSharedPreferences(Helper.PREF_NAME, Context.MODE_PRIVATE).getInt(Helper.PREF_THEME_ID, Theme.THEME_ID_DEFAULT);
        switch(id) {
            case R.id.rb_blue:
                activity.setTheme(R.style.Theme_Blue);
                break;
            case R.id.rb_green:
                activity.setTheme(R.style.Theme_Green);
                break;
            case R.id.rb_orange:
                activity.setTheme(R.style.Theme_Orange);
                break;
            case R.id.rb_pink:
                activity.setTheme(R.style.Theme_Pink);
                break;
            case R.id.rb_red:
                activity.setTheme(R.style.Theme_Red);
                break;
            case R.id.rb_purple:
                activity.setTheme(R.style.Theme_Purple);
                break;
            // Any other stored id falls back to Theme_Blue, not to the green default.
            default:
                activity.setTheme(R.style.Theme_Blue);
        }
    }

}
