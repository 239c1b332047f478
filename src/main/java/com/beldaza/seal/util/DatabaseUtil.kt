/*
 * The DAO calls the pages make; writes and one-shot
 * reads run on the IO dispatcher.
 */
package com.beldaza.seal.util

import com.beldaza.seal.App
import com.beldaza.seal.database.objects.CommandTemplate
import com.beldaza.seal.database.objects.DownloadedVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DatabaseUtil {
    /**
     * The getter reads App.database again on every call, so the dao is never held here.
     */
    private val dao get() = App.database.videoInfoDao

    /**
     * Both flows are returned as they are; only the suspend calls below switch to the IO
     * dispatcher.
     */
    fun getDownloadHistoryFlow() = dao.getDownloadHistoryFlow()

    fun getTemplateFlow() = dao.getTemplateFlow()

    suspend fun insertInfo(info: DownloadedVideoInfo) = withContext(Dispatchers.IO) { dao.insertInfo(info) }

    suspend fun insertTemplate(template: CommandTemplate) = withContext(Dispatchers.IO) { dao.insertTemplate(template) }

    /**
     * All the vararg rows are collected into one list, so a single DAO call deletes them together.
     */
    suspend fun deleteInfo(vararg infos: DownloadedVideoInfo) = withContext(Dispatchers.IO) { dao.deleteInfoList(infos.toList()) }
}
