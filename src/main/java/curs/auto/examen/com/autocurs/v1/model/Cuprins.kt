/*
 * Model for one table-of-contents entry. Gson maps it from the JSON keys name, _id, language and
 * name_full, and getCuprins also loads it from the local cuprins table. getCuprins ignores the
 * receiver's own fields: it opens the database, collects every row for one language, and closes
 * cursor, database and helper before returning.
 */
package curs.auto.examen.com.autocurs.v1.model

import android.content.Context

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import curs.auto.examen.com.autocurs.v1.controller.DatabaseCuprins

class Cuprins {
    var position: Int = 0

    @SerializedName("name")
    @Expose
    @JvmField
     var name: String? = null

    @SerializedName("_id")
    @Expose
     var id: Int = 0

    @SerializedName("language")
    @Expose
     var language: String? = null

    @SerializedName("name_full")
    @Expose
    @JvmField
     var nameFull: String? = null

     constructor()
     /**
      * A null nameFull falls back to name and a null position to 0; for example ("en", "A", null)
      * gives nameFull "A" and position 0.
      */
     constructor(language: String,name: String?, nameFull: String?, position: Int? = 0) {
          this.language = language
          this.name = name
          this.nameFull = if (nameFull!=null) nameFull else name
          this.position = if (position!=null) position else 0
     }

     fun getCuprins(context: Context?, lang:String):ArrayList<Cuprins>{
          val items = ArrayList<Cuprins>()
          val myDatabaseHelper = DatabaseCuprins(context)
          val db = myDatabaseHelper.readableDatabase
          val c = db.rawQuery("select * from cuprins where language = ?" , arrayOf(lang))
          while (c.moveToNext()) {
               val s= Cuprins()
               // Columns are read by index, so the table must keep _id, language, name, name_full
               // in that order; position stays 0.
               s.id= c.getInt(0)
               s.language=c.getString(1)
               s.name=c.getString(2)
               s.nameFull=c.getString(3)
               items.add(s)
          }
          c.close()
          db.close()
          myDatabaseHelper.close()
          return items
     }

}
