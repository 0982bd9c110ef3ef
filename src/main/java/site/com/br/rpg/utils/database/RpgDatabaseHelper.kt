/*
 * Opens the sugar_rpg.db SQLite database at schema version 16. A new database gets only the Idioma
 * table, and upgrades and downgrades run no statements, so existing tables stay as they are.
 */
package site.com.br.rpg.utils.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class RpgDatabaseHelper(context: Context) : SQLiteOpenHelper(
    context, "sugar_rpg.db", null,
    16
) {
	override fun onCreate(db: SQLiteDatabase) {
		db.execSQL("CREATE TABLE Idioma (ID INTEGER,UUID TEXT,TRADUCAO TEXT)")
	}

	override fun onUpgrade(db: SQLiteDatabase, i: Int, i1: Int) {
	}

	override fun onDowngrade(db: SQLiteDatabase, i: Int, i1: Int) {
	}

	companion object
}
