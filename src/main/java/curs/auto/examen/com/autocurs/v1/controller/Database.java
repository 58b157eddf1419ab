package curs.auto.examen.com.autocurs.v1.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/*The app's database: shipped in assets and copied to the database path by CoppyDbTask*/
public class Database extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "autocurs.db";

    public Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
