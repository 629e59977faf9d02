/*
 * Opens a bundled SQLite asset database and runs prefix searches on its kamus table, either from
 * Balinese or from Indonesian. openReadable or openWritable must run first, because close and both
 * queries use the connection those methods store.
 */
package newexperience.kamus.bali.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "kamusblid";
    private static final int DATABASE_VERSION = 2;
    private SQLiteDatabase myDB;

    public DatabaseHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgradeVersion(DATABASE_VERSION);
    }

    public void close() {
        myDB.close();
    }

    /**
     * A kata of "ma" becomes the pattern "ma%", which matches bali values starting with ma.
     */
    public Cursor getKataBl(String kata) {
        return myDB.rawQuery("select bali, indonesia " +
                "from kamus " +
                "where bali like ?", new String[]{kata + "%"});
    }

    public Cursor getKataId(String kata) {
        return myDB.rawQuery("select indonesia, bali " +
                "from kamus " +
                "where indonesia like ?", new String[]{kata + "%"});
    }

    public void openReadable() {
        myDB = getReadableDatabase();
    }

    public void openWritable() {
        myDB = getWritableDatabase();
    }

}
