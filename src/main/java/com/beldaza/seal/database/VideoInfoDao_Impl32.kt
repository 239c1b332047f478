/*
 * Runs the query prepared in _statement against the AppDatabase_Impl held in dao.database and turns
 * the cursor rows into entity objects; classId selects the result shape. Branches 0 and 1 build
 * DownloadedVideoInfo lists, 2 returns the first DownloadedVideoInfo or null, 3 and 4 build
 * CommandTemplate lists, 5 builds a CookieProfile list, and any other value builds an
 * OptionShortcut list. Every branch closes its cursor in a finally block. Branches 1, 2, 4 and the
 * last one also release _statement there, which ties the statement to a single call. Branches 0, 3
 * and 5 leave the release to finalize, so call can run repeatedly on one instance.
 */
package com.beldaza.seal.database

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.CookieProfile
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import com.beldaza.seal.database.objects.OptionShortcut
import androidx.room.util.getColumnIndexOrThrow
import java.util.ArrayList
import java.util.concurrent.Callable

class VideoInfoDao_Impl32(
    public val dao: VideoInfoDao_Impl,
    public val _statement: RoomSQLiteQuery,
    // Selects which of the merged queries this instance runs
    public val classId: Int,
) : Callable<Any?> {
  override public fun call(): Any? = when (classId) {
    0 -> {
        // The cursor is opened outside the try, so a failing query has nothing to close and its
        // exception reaches the caller directly.
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<DownloadedVideoInfo>
        try {
            // Column positions are looked up by name once, before iterating. Each lookup throws if
            // the result lacks that column, so a schema mismatch fails before any row is read
            // rather than part-way through the loop.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoTitle: Int = getColumnIndexOrThrow(_cursor, "videoTitle")
            val _cursorIndexOfVideoAuthor: Int = getColumnIndexOrThrow(_cursor, "videoAuthor")
            val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videoUrl")
            val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
            val _cursorIndexOfVideoPath: Int = getColumnIndexOrThrow(_cursor, "videoPath")
            val _cursorIndexOfExtractor: Int = getColumnIndexOrThrow(_cursor, "extractor")
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: DownloadedVideoInfo
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpVideoTitle: String
              _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle)
              val _tmpVideoAuthor: String
              _tmpVideoAuthor = _cursor.getString(_cursorIndexOfVideoAuthor)
              val _tmpVideoUrl: String
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
              val _tmpThumbnailUrl: String
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
              val _tmpVideoPath: String
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath)
              val _tmpExtractor: String
              _tmpExtractor = _cursor.getString(_cursorIndexOfExtractor)
              // Arguments go in the order id, title, author, url, thumbnail url, path, extractor.
              // The six String fields can be swapped without a compile error, so this order must
              // track DownloadedVideoInfo's parameters.
              _item = DownloadedVideoInfo(_tmpId,_tmpVideoTitle,_tmpVideoAuthor,_tmpVideoUrl,_tmpThumbnailUrl,_tmpVideoPath,_tmpExtractor)
              _result.add(_item)
            }
        } finally {
            _cursor.close()
        }
        _result
    }
    1 -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<DownloadedVideoInfo>
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoTitle: Int = getColumnIndexOrThrow(_cursor, "videoTitle")
            val _cursorIndexOfVideoAuthor: Int = getColumnIndexOrThrow(_cursor, "videoAuthor")
            val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videoUrl")
            val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
            val _cursorIndexOfVideoPath: Int = getColumnIndexOrThrow(_cursor, "videoPath")
            val _cursorIndexOfExtractor: Int = getColumnIndexOrThrow(_cursor, "extractor")
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: DownloadedVideoInfo
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpVideoTitle: String
              _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle)
              val _tmpVideoAuthor: String
              _tmpVideoAuthor = _cursor.getString(_cursorIndexOfVideoAuthor)
              val _tmpVideoUrl: String
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
              val _tmpThumbnailUrl: String
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
              val _tmpVideoPath: String
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath)
              val _tmpExtractor: String
              _tmpExtractor = _cursor.getString(_cursorIndexOfExtractor)
              _item = DownloadedVideoInfo(_tmpId,_tmpVideoTitle,_tmpVideoAuthor,_tmpVideoUrl,_tmpThumbnailUrl,_tmpVideoPath,_tmpExtractor)
              _result.add(_item)
            }
        } finally {
            _cursor.close()
            // Releasing right after the cursor closes limits this instance's statement to the one
            // call.
            _statement.release()
        }
        _result
    }
    2 -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: DownloadedVideoInfo?
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoTitle: Int = getColumnIndexOrThrow(_cursor, "videoTitle")
            val _cursorIndexOfVideoAuthor: Int = getColumnIndexOrThrow(_cursor, "videoAuthor")
            val _cursorIndexOfVideoUrl: Int = getColumnIndexOrThrow(_cursor, "videoUrl")
            val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
            val _cursorIndexOfVideoPath: Int = getColumnIndexOrThrow(_cursor, "videoPath")
            val _cursorIndexOfExtractor: Int = getColumnIndexOrThrow(_cursor, "extractor")
            // Only the first row is read. For example, a query matching three rows yields
            // whichever row it puts first, and one matching none yields null.
            if (_cursor.moveToFirst()) {
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpVideoTitle: String
              _tmpVideoTitle = _cursor.getString(_cursorIndexOfVideoTitle)
              val _tmpVideoAuthor: String
              _tmpVideoAuthor = _cursor.getString(_cursorIndexOfVideoAuthor)
              val _tmpVideoUrl: String
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
              val _tmpThumbnailUrl: String
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
              val _tmpVideoPath: String
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath)
              val _tmpExtractor: String
              _tmpExtractor = _cursor.getString(_cursorIndexOfExtractor)
              _result = DownloadedVideoInfo(_tmpId,_tmpVideoTitle,_tmpVideoAuthor,_tmpVideoUrl,_tmpThumbnailUrl,_tmpVideoPath,_tmpExtractor)
            } else {
              _result = null
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
        _result
    }
    3 -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<CommandTemplate>
        try {
            // Same lookup-then-loop shape as branch 0, over the three columns id, name and
            // template.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfTemplate: Int = getColumnIndexOrThrow(_cursor, "template")
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: CommandTemplate
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpTemplate: String
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate)
              // name and template are both String, so swapping them here would compile and
              // silently exchange the fields.
              _item = CommandTemplate(_tmpId,_tmpName,_tmpTemplate)
              _result.add(_item)
            }
        } finally {
            _cursor.close()
        }
        _result
    }
    4 -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<CommandTemplate>
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfTemplate: Int = getColumnIndexOrThrow(_cursor, "template")
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: CommandTemplate
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpTemplate: String
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate)
              _item = CommandTemplate(_tmpId,_tmpName,_tmpTemplate)
              _result.add(_item)
            }
        } finally {
            _cursor.close()
            // Unlike branch 3, this branch releases the statement once reading ends, so a second
            // call on the same instance is not expected.
            _statement.release()
        }
        _result
    }
    5 -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<CookieProfile>
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: CookieProfile
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpUrl: String
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
              val _tmpContent: String
              _tmpContent = _cursor.getString(_cursorIndexOfContent)
              // Built from id, url and content in that order; url and content are both String, so
              // their order matters in the same way as for templates.
              _item = CookieProfile(_tmpId,_tmpUrl,_tmpContent)
              _result.add(_item)
            }
        } finally {
            // The statement stays unreleased here, and finalize releases it for this branch.
            _cursor.close()
        }
        _result
    }
    else -> {
        val _cursor: Cursor = DBUtil.query(dao.database, _statement)
        val _result: ArrayList<OptionShortcut>
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOption: Int = getColumnIndexOrThrow(_cursor, "option")
            _result = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: OptionShortcut
              val _tmpId: Long
              // The id is read with getLong to match OptionShortcut's Long id, whereas the other
              // entities read an Int id with getInt.
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpOption: String
              _tmpOption = _cursor.getString(_cursorIndexOfOption)
              _item = OptionShortcut(_tmpId,_tmpOption)
              _result.add(_item)
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
        _result
    }
  }

  // Observed queries release their statement only when the callable is collected
  protected fun finalize() {
    // finalize runs when the garbage collector chooses, at most once per instance. Only branches
    // 0, 3 and 5 release here, because the other branches already released their statement in
    // call.
    when (classId) {
        0, 3, 5 -> _statement.release()
        else -> Unit
    }
  }
}
