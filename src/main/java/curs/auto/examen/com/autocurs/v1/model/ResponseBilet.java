/*
 * Holds one ticket or theme entry parsed by Gson, with names in three languages, a score and a
 * background drawable, and caches such entries in the local SQLite "category" table. insert writes
 * one row keyed by type and position, getCategory rebuilds new objects from every row of a type,
 * and updateColorBilet and updatePoint change the background or point of rows matched by position
 * and type. Each method that touches the database opens its own Database helper and closes both
 * the connection and the helper before returning.
 */
package curs.auto.examen.com.autocurs.v1.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import curs.auto.examen.com.autocurs.R;
import curs.auto.examen.com.autocurs.v1.controller.Database;

import java.util.ArrayList;
import java.util.List;

public class ResponseBilet {

    /**
     * The "" defaults remain when the JSON omits these keys, so the language getters then return
     * empty text.
     */
    @SerializedName("biletul_ro")
    @Expose
    private String biletulRo = "";


    @SerializedName("biletul_ru")
    @Expose
    private String biletulRu = "";


    @SerializedName("tema_ro")
    @Expose
    private String temaRo = "";
    @SerializedName("tema_ru")
    @Expose
    private String temaRu= "";
    @SerializedName("tema_en")
    @Expose
    private String temaEn= "";

    @SerializedName("biletul_en")
    @Expose
    private String biletulEn= "";
    /**
     * No default, so count is null when absent; it is neither stored by insert nor restored by
     * getCategory.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Defaults to 20 when the JSON has no "point" key; insert stores this value in the point
     * column.
     */
    @Expose
    @SerializedName("point")
    private Integer point = 20 ;
    /**
     * Not mapped by Gson. insert and getCategory use their own type parameter instead, so objects
     * built by getCategory keep "bilet" here.
     */
    String typeCat = "bilet";

    public String getTypeCat() {
        return typeCat;
    }

    public void setTypeCat(String typeCat) {
        this.typeCat = typeCat;
    }

    public String getBiletulRo() {
        return biletulRo;
    }

    public void setBiletulRo(String biletulRo) {
        this.biletulRo = biletulRo;
    }

    public String getBiletulRu() {
        return biletulRu;
    }

    public void setBiletulRu(String biletulRu) {
        this.biletulRu = biletulRu;
    }
    public String getBiletulEn() {
        return biletulEn;
    }

    public void setBiletulEn(String biletulEn) {
        this.biletulEn = biletulEn;
    }
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Holds a drawable resource id, not a colour value; insert saves it in the background column
     * and getCategory restores it.
     */
    int colorBackground = R.drawable.round_question_non_select;

    public int getColorBackground() {
        return colorBackground;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    /**
     * For example "en" returns biletulEn, while an unknown code such as "de" falls back to
     * biletulRo. A null code throws NullPointerException.
     */
    public String getBiletLang(String lang){
        if (lang.equals("ro")){
            return biletulRo;
        }else if (lang.equals("ru")){
            return biletulRu;
        }else if (lang.equals("en")){
            return biletulEn;
        }else {
            return biletulRo;
        }
    }
    public String getTemaRo() {
        return temaRo;
    }

    public void setTemaRo(String temaRo) {
        this.temaRo = temaRo;
    }

    public String getTemaRu() {
        return temaRu;
    }

    public void setTemaRu(String temaRu) {
        this.temaRu = temaRu;
    }
    public String getTemaEn() {
        return temaEn;
    }

    public void setTemaEn(String temaEn) {
        this.temaEn = temaEn;
    }

    /**
     * Same fallback as getBiletLang: unknown codes give temaRo.
     */
    public String getTemaLang(String lang){
        if (lang.equals("ro")){
            return temaRo;
        }else if (lang.equals("ru")){
            return temaRu;
        }else if (lang.equals("en")){
            return temaEn;
        }else {
            return temaRo;
        }
    }

    /**
     * Writes the fields of responseBiletInsert, not of this object. A null context makes the call
     * do nothing.
     */
    public void insert(Context context, ResponseBilet responseBiletInsert, String typeCat, int position){
        if (context !=null){
            Database mDatabaseNet = new Database(context);
            SQLiteDatabase dbReadNet = mDatabaseNet.getWritableDatabase();
            ContentValues values = new ContentValues();
            if (typeCat.equals("theme")){
                values.put("theme_name_ro", responseBiletInsert.getTemaRo());
                values.put("theme_name_ru", responseBiletInsert.getTemaRu());
                values.put("theme_name_en", responseBiletInsert.getTemaEn());
                // Themes past position 3 are locked: position 4 stores lock 1, position 3 stores
                // lock 0.
                if (position>3){
                    values.put("lock",1);
                }else {
                    values.put("lock",0);
                }
            } else if (typeCat.equals("bilet")){
                values.put("billet_name_ro", responseBiletInsert.getBiletulRo());
                values.put("billet_name_ru", responseBiletInsert.getBiletulRu());
                values.put("billet_name_en", responseBiletInsert.getBiletulEn());
                // Tickets past position 10 are locked, so 11 stores lock 1 and 10 stores lock 0;
                // biletC below follows the same rule.
                if (position>10){
                    values.put("lock",1);
                }else {
                    values.put("lock",0);
                }
            } else if (typeCat.equals("biletC")){
                values.put("billet_name_ro", responseBiletInsert.getBiletulRo());
                values.put("billet_name_ru", responseBiletInsert.getBiletulRu());
                values.put("billet_name_en", responseBiletInsert.getBiletulEn());
                if (position>10){
                    values.put("lock",1);
                }else {
                    values.put("lock",0);
                }
            }
            // Reached for every type, so an unknown typeCat still inserts a row with only type,
            // point, position and background, without names or lock.
            values.put("type", typeCat);
            values.put("point", responseBiletInsert.getPoint());

            values.put("position", position);
            values.put("background", responseBiletInsert.getColorBackground());
            dbReadNet.insert("category", null, values);


            dbReadNet.close();
            mDatabaseNet.close();

        }

    }
    /**
     * Returns a new list, empty when no row has the given type.
     */
    public List<ResponseBilet> getCategory(Context context,String type) {
        List<ResponseBilet> responseBilets = new ArrayList<>();
        Database mDatabaseNet = new Database(context);
        SQLiteDatabase dbReadNet = mDatabaseNet.getReadableDatabase();
        Cursor cursor = dbReadNet.rawQuery("select * from category WHERE type = ?", new String[]{String.valueOf(type)});
        while (cursor.moveToNext()) {
            ResponseBilet responseBiletFromCache = new ResponseBilet();
            // Columns are read by index, so these numbers must match the category table's column
            // order: 1 to 3 hold theme names, 4 to 6 ticket names, 9 the point, 13 the background.
            // Position, lock and count are not read back.
            responseBiletFromCache.setBiletulRo(cursor.getString(4));
            responseBiletFromCache.setBiletulRu(cursor.getString(5));
            responseBiletFromCache.setBiletulEn(cursor.getString(6));
            responseBiletFromCache.setTemaRo(cursor.getString(1));
            responseBiletFromCache.setTemaRu(cursor.getString(2));
            responseBiletFromCache.setTemaEn(cursor.getString(3));
            responseBiletFromCache.setColorBackground(cursor.getInt(13));
            responseBiletFromCache.setPoint(cursor.getInt(9));
            responseBilets.add(responseBiletFromCache);
        }
        cursor.close();

        dbReadNet.close();
        mDatabaseNet.close();
        return responseBilets;
    }

    public void updateColorBilet(Context context, int colorId, int positionBilet,String typeCat) {

        Database mDatabaseNet = new Database(context);
        SQLiteDatabase dbWriteNet = mDatabaseNet.getReadableDatabase();
        // colorId and positionBilet are concatenated as numeric literals; only the type is bound
        // through the ? argument. Every row with that position and type is updated, and none when
        // nothing matches, without an error.
        String updateQuery = "UPDATE category SET background = "+colorId +
                " WHERE position = " + positionBilet+
                " AND type = ?";
        // The logged text shows the ? placeholder, not the bound type.
        Log.d("update", updateQuery);
        dbWriteNet.execSQL(updateQuery, new Object[]{String.valueOf(typeCat)});
        dbWriteNet.close();
        mDatabaseNet.close();

    }
    public void updatePoint(Context context, int point, int positionBilet,String typeCat) {

        Database mDatabaseNet = new Database(context);
        SQLiteDatabase dbWriteNet = mDatabaseNet.getReadableDatabase();
        // Built the same way as in updateColorBilet: point and position are inlined, the type is
        // bound, and all matching rows get the new point.
        String updateQuery = "UPDATE category SET point = "+point +
                " WHERE position = " + positionBilet+
                " AND type = ?";
        Log.d("update Point", updateQuery);
        dbWriteNet.execSQL(updateQuery, new Object[]{String.valueOf(typeCat)});
        dbWriteNet.close();
        mDatabaseNet.close();

    }

}
