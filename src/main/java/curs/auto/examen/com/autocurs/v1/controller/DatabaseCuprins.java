package curs.auto.examen.com.autocurs.v1.controller;

import android.content.Context;

/*The table of contents (cuprins) lives in the app's database*/
public class DatabaseCuprins extends Database {

    public DatabaseCuprins(Context context) {
        super(context);
    }
}
