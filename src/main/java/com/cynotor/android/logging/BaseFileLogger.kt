/*
 * Writes log entries as JSON lines to two rotating files in the app's files directory. The files
 * are named after the current user's email or, without one, after the device name. A single-thread
 * executor runs handler creation, writes and clearing in submission order, with the init task
 * first. Before each write, once an email exists, a fallback backup is renamed to the user's file
 * between closing and rebuilding the handlers. mergeLogFiles joins the backups into the plain file
 * that logFile returns.
 */
package com.cynotor.android.logging

import android.content.Context
import com.cynotor.android.logging.model.LogEntry
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.common.domain.repository.AppConfiguration
import com.cynotor.common.util.logThrowable
import com.cynotor.userinfo.domain.usecase.GetCurrentUserEmailUseCase
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.logging.FileHandler
import java.util.logging.Logger
import java.util.regex.Pattern
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

abstract class BaseFileLogger : KoinComponent {

    abstract val logName: String

    abstract val fileExtension: String

    abstract val maxFileSize: Long

    /**
     * Runs tasks one at a time in submission order, so writes never interleave.
     */
    private val service: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Lazy, so logName is read after subclass properties are assigned, not during base
     * construction.
     */
    val logger: Logger by lazy { Logger.getLogger(logName) }

    private val shouldLogToFile = get<AppConfiguration>().isLoggingEnabled
    private val applicationContext = get<Context>()
    /**
     * Set by the fileName getter; true while no user email exists.
     */
    private var isUsingFallbackFile: Boolean = false

    private val rootDir: File = applicationContext.filesDir
    private val rootDirPath = rootDir.path + File.separator

    init {
        service.submit { createFileHandler() }
    }

    fun logAsync(logEntry: LogEntry) {
        service.submit {
            if (shouldLogToFile) {
                migrateFallbackFile()
                logger.info(logEntry.toJson())
            }
        }
    }

    /**
     * Concatenates the rotated backups of the current log file, highest index first,
     * into a single file at [getFilePath].
     */
    fun mergeLogFiles(): Boolean {
        val backupOfCurrentFiles =
            rootDir.listFiles { _, name -> "${Pattern.quote(fileName)}[.][0-9]+".toRegex().matches(name) }

        // Reverse order puts ".1", the older generation, before ".0", so the merged file reads
        // oldest first.
        val sortedFiles = backupOfCurrentFiles?.toList()?.sortedWith(reverseOrder()) ?: emptyList()

        val filePath = getFilePath()

        try {
            // An "rw" RandomAccessFile is not truncated, so the old merge result is deleted first.
            deleteCurrentFile()

            // Open target file in read+write mode
            val target = RandomAccessFile(filePath, "rw")

            sortedFiles.forEach { file ->
                appendFile(file, target)
            }

            target.close()

            return true
        } catch (e: SecurityException) {
            e.logThrowable()
        } catch (e: IOException) {
            e.logThrowable()
        }

        return false
    }

    fun migrateFallbackFile() {
        if (isUsingFallbackFile && userFileName != null) {
            // Closes the handlers so the backup isn't held open during the rename; the rebuilt
            // handler then uses the user's file name.
            logger.withHandlersReset {
                // Moves a backup of the fallback file over to the user's file name
                rootDir.listFiles { _, name ->
                    "${Pattern.quote(fallbackFileName)}[.][0-9]+".toRegex().matches(name)
                }?.let { backups ->
                    backups.firstOrNull()?.let {
                        // Only the first backup that listFiles returns is moved, and it becomes
                        // generation 0 of the user's file.
                        it.renameTo(File(rootDirPath + userFileName!! + ".0"))
                    }
                }
            }
        }
    }

    /**
     * Closes and removes all handlers of this logger, runs [updateAction]
     * and then recreates the file handler.
     */
    fun <T> Logger.withHandlersReset(updateAction: () -> T): T {
        handlers.forEach {
            removeHandler(it)
            it.close()
        }

        val result = updateAction()
        // Recreate handlers after the update
        createFileHandler()
        return result
    }

    fun clearLogFilesAsync(): Future<Boolean?> {
        return service.submit(Callable {
            logger.withHandlersReset {
                // Deletes all log files with this logger's extension, including rotated backups and lock files
                val files = rootDir.listFiles { _, name ->
                    """.+\.$fileExtension(\.[0-9]+)?(\.lck)?""".toRegex().matches(name)
                } ?: emptyArray()

                var isDeleted = true
                for (file in files) {
                    // Once a delete fails, && skips the remaining deletes and the result stays
                    // false.
                    isDeleted = isDeleted && file.delete()
                }
                isDeleted
            }
        })
    }

    @Throws(IOException::class)
    fun appendFile(src: File, output: RandomAccessFile) {
        val inputStream = src.inputStream()
        val buffer = ByteArray(1024)
        inputStream.use {
            while (true) {
                val length = it.read(buffer)
                if (length <= 0) break
                output.write(buffer, 0, length)
            }
        }
    }

    fun createFileHandler() {
        try {
            // create a new file handler and attach it to the logger
            val fileHandler = FileHandler(
                rootDirPath + fileName,
                maxFileSize.toInt() / 2,
                2,
                true
            ).apply {
                formatter = BaseFileLoggerFormatter()
            }
            logger.addHandler(fileHandler)
            Snitcher.getInstance().log(3, "Logger", "creating log file %s", fileName)
        } catch (e: IOException) {
            e.logThrowable()
        }
    }

    fun deleteCurrentFile(): Boolean = File(rootDirPath + fileName).delete()

    /*
     * Helpers
     */

    val fileName: String
        get() = userFileName?.also { isUsingFallbackFile = false } ?: run {
            isUsingFallbackFile = true
            fallbackFileName
        }

    val userFileName: String?
        get() = get<GetCurrentUserEmailUseCase>().getCurrentUserEmail()?.let {
            "$it.$fileExtension"
        }

    val fallbackFileName: String
        get() = "${Util.getDeviceName()}.$fileExtension"

    fun getFilePath() = rootDirPath + fileName

    /**
     * Every access re-merges the backups; null if merging failed.
     */
    val logFile: File?
        get() = if (mergeLogFiles()) applicationContext.getFileStreamPath(fileName) else null
}
