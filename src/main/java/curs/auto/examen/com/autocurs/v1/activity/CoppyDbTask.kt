package curs.auto.examen.com.autocurs.v1.activity

import android.content.Context
import android.os.AsyncTask

import curs.auto.examen.com.autocurs.v1.controller.Database

// Copies the database shipped in assets to the app's database path when it is not there yet.
class CoppyDbTask(private val context: Context) : AsyncTask<Void?, Void?, Void?>() {

    override fun doInBackground(vararg params: Void?): Void? {
        val dbFile = context.getDatabasePath(Database.DATABASE_NAME)
        if (!dbFile.exists()) {
            dbFile.parentFile?.mkdirs()
            context.assets.open(Database.DATABASE_NAME).use { input ->
                dbFile.outputStream().use { input.copyTo(it) }
            }
        }
        return null
    }
}
