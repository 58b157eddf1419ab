/*
 * Account record for the app user, stored in the users table of the SQLite database reached
 * through the Database helper. The constants name the table and the columns used in the UPDATE
 * statements. getUser builds a new instance from the row with id 2, while updateUser,
 * updateUserPoint and setUserPoint write values back to the table. Each method opens its own
 * helper and database and closes both before returning.
 */
package curs.auto.examen.com.autocurs.v1.model.signin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import curs.auto.examen.com.autocurs.v1.controller.Database;

public class UserAcount {

    /**
     * getUser reads the columns by index rather than by these names, so it depends on the table's
     * column order, not on these constants.
     */
    public static final String USERS_TABLE_NAME = "users";
    public static final String USERS_TABLE_COLUMN_ID = "id";
    public static final String USERS_TABLE_COLUMN_COUNT_BILET = "count_billet";
    public static final String USERS_TABLE_COLUMN_COUNT_THEME = "count_theme";
    public static final String USERS_TABLE_COLUMN_COUNT_POINT = "count_point";
    public static final String USERS_TABLE_COLUMN_PROVIDER = "login_with";
    public static final String USERS_TABLE_COLUMN_USER_NAME = "user_name";
    public static final String USERS_TABLE_COLUMN_PHOTO_URL = "url_image";

    /**
     * Defaults are empty strings and zero counts, so a new instance holds no nulls until a setter
     * receives one.
     */
    String userName = "";
    String photoUrl = "";
    String provider="";
    int countBilet =0;
    int countTheme = 0;
    int countPoint =0;

    public int getCountBilet() {
        return countBilet;
    }

    public void setCountBilet(int countBilet) {
        this.countBilet = countBilet;
    }

    public int getCountTheme() {
        return countTheme;
    }

    public void setCountTheme(int countTheme) {
        this.countTheme = countTheme;
    }

    public int getCountPoint() {
        return countPoint;
    }

    public void setCountPoint(int countPoint) {
        this.countPoint = countPoint;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * The UPDATE has no WHERE clause, so every row in users gets the same name, photo URL and
     * provider; the values come from the user argument, not from this instance.
     */
    public void updateUser(Context ctx, UserAcount user){
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        String update =  "UPDATE " + USERS_TABLE_NAME + " SET " +USERS_TABLE_COLUMN_USER_NAME + " = ?,"+
                                                                USERS_TABLE_COLUMN_PHOTO_URL+"=?,"+
                                                                USERS_TABLE_COLUMN_PROVIDER + " =?";
        Log.d("update", update);
        db.execSQL(update, new Object[]{user.getUserName(), user.getPhotoUrl(), user.getProvider()});
        db.close();
        helper.close();
    }

    /**
     * The three counters are added to in SQL, not overwritten: with count_point at 40 and point 5,
     * the row ends at 45. The users update has no WHERE clause and runs first; after it, the
     * complete_level point is replaced, not added, and only when update_level is true, for rows
     * named namelevel.
     */
    public void updateUserPoint(Context ctx , int countBilet,int countTheme,int point,boolean update_level,String namelevel ){
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        String update_level_point = "UPDATE complete_level SET point = " + point + " where name = ?";
        String update_user_table = "UPDATE " + USERS_TABLE_NAME + " SET " + USERS_TABLE_COLUMN_COUNT_BILET + " = "         +USERS_TABLE_COLUMN_COUNT_BILET + "+" + countBilet+","+
                                                                            USERS_TABLE_COLUMN_COUNT_THEME + " = "        +USERS_TABLE_COLUMN_COUNT_THEME  + " +" + countTheme +","+
                                                                            USERS_TABLE_COLUMN_COUNT_POINT + " = "        +USERS_TABLE_COLUMN_COUNT_POINT  + "+" + point;
        Log.d("update user point", update_user_table);
        db.execSQL(update_user_table);
        if(update_level){
            db.execSQL(update_level_point, new Object[]{namelevel});
        }
        db.close();
        helper.close();
    }

    /**
     * Unlike updateUserPoint, this overwrites count_point with countPoint in every users row
     * instead of adding to it.
     */
    public void setUserPoint(Context ctx,int countPoint){
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        String update_user_table = "UPDATE " + USERS_TABLE_NAME + " SET " + USERS_TABLE_COLUMN_COUNT_POINT + " =" + countPoint;
        Log.d("update user point", update_user_table);
        db.execSQL(update_user_table);
        db.close();
        helper.close();
    }
    /**
     * Reads only the row with id 2 and maps it by index: 1 name, 2 ticket count, 3 theme count, 4
     * points, 5 photo URL, 6 provider. Returns null when that row is missing.
     */
    public UserAcount getUser(Context ctx){
        UserAcount acount = new UserAcount();
        Database helper = new Database(ctx);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor res =  db.rawQuery( "SELECT * FROM " + USERS_TABLE_NAME + " WHERE "+USERS_TABLE_COLUMN_ID+" = 2", null );
        if(res.moveToFirst()){
            acount.setUserName(res.getString(1));
            acount.setPhotoUrl(res.getString(5));
            acount.setProvider(res.getString(6));
            acount.setCountBilet(res.getInt(2));
            acount.setCountTheme(res.getInt(3));
            acount.setCountPoint(res.getInt(4));
            // A stored name of exactly "blank" or "UserName" also makes the method return null,
            // even though the row exists.
            if(acount.getUserName().equals("blank") || acount.getUserName().equals("UserName")){ acount = null;}
        }else{
            acount=null;
        }
        res.close();
        db.close();
        helper.close();
        return acount;
    }
}
