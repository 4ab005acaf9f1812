/*
 * Zips the current app and HAL log files into logs.zip in app-private storage, uploads it through
 * LoggingApiService, then deletes the zip files in that directory. sendLogFile builds one chain. A
 * Single writes the archive and emits its File. A flatMap then picks the home upload when a homeId
 * is given and the login upload otherwise. A delete step runs last, only after the upload
 * completes. The companion holds the step functions and takes the instance as a parameter to reach
 * its dependencies.
 */
package com.cynotor.logging.domain.usecase

import android.content.Context
import android.util.Log
import com.cynotor.android.logging.BaseFileLogger
import com.cynotor.android.logging.FileLogger
import com.cynotor.android.logging.HALFileLogger
import com.cynotor.android.utils.Snitcher
import com.cynotor.android.utils.Util
import com.cynotor.common.data.api.service.LoggingApiService
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

internal class SendLogFileUseCaseImpl(
    private val applicationContext: Context,
    private val logSendingService: LoggingApiService,
    private val selectedMobileDeviceRepository: SelectedMobileDeviceRepository,
    private val sanitizeS3FilenameUseCase: SanitizeS3FilenameUseCase,
) : SendLogFileUseCase {

    /**
     * Deletion is chained with andThen, so it runs only if zipping and upload both succeed; on any
     * error logs.zip stays on disk and the error is passed on.
     */
    override fun sendLogFile(homeId: Int?): Completable {
        return createZipCompletable(applicationContext, homeId).andThen(createDeleteLogFilesCompletable(applicationContext))
    }

    /**
     * Both upload paths send the bucket-owner-full-control ACL; this one files the log under the
     * given home, while uploadLogFile goes through uploadLoginLog with no home.
     */
    private fun uploadLogFileForHome(homeId: Int, filename: String, body: RequestBody): Completable {
        return logSendingService.uploadHomeLog(homeId, filename, ACCESS_CONTROL_LIST, body)
    }

    private fun uploadLogFile(filename: String, body: RequestBody): Completable =
        logSendingService.uploadLoginLog(filename, ACCESS_CONTROL_LIST, body)

    private fun createDeleteLogFilesCompletable(context: Context) =
        Completable.fromAction { deleteLogFiles(context) }

    /**
     * Single.create defers zipping until subscription, and zipLogFiles signals the emitter with
     * either the written File or the error.
     */
    private fun createZipCompletable(context: Context, homeId: Int?): Completable {
        return Single.create { emitter -> zipLogFiles(context, this, emitter) }
            .flatMapCompletable { file -> sendZippedLogs(homeId, this, file) }
    }

    /**
     * Each non-null file becomes one entry named by its bare file name, copied in 1024-byte
     * chunks; null files are skipped, so a logger with no current file still yields a valid
     * archive. An existing outputZipFile is overwritten.
     */
    private fun writeZipArchive(outputZipFile: File, vararg files: File?) {
        val fileOutput = FileOutputStream(outputZipFile)
        val zipOut = ZipOutputStream(fileOutput)
        var fileInput: InputStream
        for (file in files) {
            if (file != null) {
                fileInput = FileInputStream(file)
                zipOut.putNextEntry(ZipEntry(file.name))
                val buffer = ByteArray(BUFFER_SIZE)
                var length: Int
                while (true) {
                    length = fileInput.read(buffer)
                    // read returns -1 at end of stream; the input is closed here because this is
                    // the only exit from the copy loop.
                    if (length <= 0) {
                        fileInput.close()
                        break
                    }
                    zipOut.write(buffer, 0, length)
                }
            }
        }
        // Closing zipOut writes the zip central directory, without which the archive cannot be
        // read.
        zipOut.close()
        fileOutput.close()
    }

    companion object {

        private const val LOGS_FILE_NAME = "logs.zip"
        private val ZIP_TYPE = "application/zip".toMediaType()
        private const val BUFFER_SIZE = 1024
        private const val ACCESS_CONTROL_LIST = "bucket-owner-full-control"

        private const val ZIP_POSTFIX = ".zip"

        /**
         * Matches by suffix without regard to case under the default locale, e.g. logs.zip and
         * Kitchen.ZIP match, logs.txt does not.
         */
        private fun isZipFile(filesDir: File, filename: String): Boolean {
            val lowercaseFileName = filename.lowercase(Locale.getDefault())
            return lowercaseFileName.endsWith(ZIP_POSTFIX)
        }


        /**
         * Removes every .zip file in filesDir, logs.zip included; a file that can't be deleted is
         * only logged at debug level and does not fail the Completable.
         */
        private fun deleteLogFiles(context: Context) {
            val filesToDelete = context.filesDir.listFiles { dir, filename ->
                isZipFile(dir, filename)
            }

            // listFiles returns null if the directory can't be listed; the resulting exception
            // surfaces as the Completable's error.
            for (fileToDelete in filesToDelete!!) {
                if (!fileToDelete.delete()) {
                    Snitcher.instance().logger().log(Log.DEBUG, "Logging", "Can't delete file %s", fileToDelete.name)
                }
            }
        }

        private fun zipLogFiles(context: Context, impl: SendLogFileUseCaseImpl, emitter: SingleEmitter<File>) {
            val fileLogger = FileLogger as BaseFileLogger
            val halFileLogger = HALFileLogger as BaseFileLogger

            // Resolves logs.zip inside the app's private files directory, the same directory
            // deleteLogFiles scans.
            val outputZip = context.getFileStreamPath(LOGS_FILE_NAME)

            try {
                impl.writeZipArchive(
                    outputZip,
                    fileLogger.logFile,
                    halFileLogger.logFile
                )
                // The loggers' current files are deleted only after the archive is fully written,
                // so a failed zip keeps the logs on disk.
                fileLogger.deleteCurrentFile()
                halFileLogger.deleteCurrentFile()
                emitter.onSuccess(outputZip)
            } catch (e: IOException) {
                Snitcher.instance().logException("Failed to zip files", e)
                emitter.onError(e)
            }
        }

        private fun sendZippedLogs(
            homeId: Int?, impl: SendLogFileUseCaseImpl, outputFile: File
        ): CompletableSource {
            var requestCompletable: Completable? = null
            homeId?.let {
                try {
                    // The device name is sanitized to comply with AWS S3 requirements for file names.
                    val filename = "${
                        impl.sanitizeS3FilenameUseCase.sanitize(
                            impl.selectedMobileDeviceRepository.getSelectedMobileDevice()?.name ?: Util.getDeviceName()
                        )
                    }$ZIP_POSTFIX"

                    // A File-based RequestBody reads the zip when the request is sent, so logs.zip
                    // must still exist then; sendLogFile deletes it only afterwards.
                    requestCompletable = impl.uploadLogFileForHome(
                        it, filename, RequestBody.create(ZIP_TYPE, outputFile.absoluteFile)
                    )
                } catch (e: UnsupportedEncodingException) {
                    Snitcher.instance().logException("Failed to encode file name", e)
                    // A name that can't be encoded fails the upload instead of sending a file
                    // under a raw name.
                    requestCompletable = Completable.error(e)
                }
            }
            // requestCompletable is null only when homeId is null, since both branches inside let
            // assign it; the login upload then uses the unsanitized device name.
            return requestCompletable ?: impl.uploadLogFile(
                "${Util.getDeviceName()}$ZIP_POSTFIX",
                RequestBody.create(ZIP_TYPE, outputFile.absoluteFile)
            )
        }
    }
}
