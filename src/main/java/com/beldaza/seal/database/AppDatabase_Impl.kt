/*
 * The SQLite schema of the four entity tables, with ids the database assigns, and the DAO over
 * them. A null name keeps the database in memory.
 */
package com.beldaza.seal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class AppDatabase_Impl(context: Context, name: String? = "seal.db") : AppDatabase(context, name) {
    val videoInfoDao by lazy { VideoInfoDao_Impl(this) }

    override fun onCreate(db: SQLiteDatabase) {
        val id = "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
        db.execSQL(
            "CREATE TABLE `DownloadedVideoInfo` ($id, `videoTitle` TEXT NOT NULL, `videoAuthor` TEXT NOT NULL, " +
                "`videoUrl` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `videoPath` TEXT NOT NULL, `extractor` TEXT NOT NULL)"
        )
        db.execSQL("CREATE TABLE `CommandTemplate` ($id, `name` TEXT NOT NULL, `template` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE `CookieProfile` ($id, `url` TEXT NOT NULL, `content` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE `OptionShortcut` ($id, `option` TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
