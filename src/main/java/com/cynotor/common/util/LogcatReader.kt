package com.cynotor.common.util

import com.cynotor.android.utils.Snitcher

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/** Helper to read logcat entries on demand. */
object LogcatReader {
    private val logger: Snitcher

    init {
        logger = Snitcher.builder()
    }

    /**
     *
     * Reads the last "numberOfLines" log entries
     * matching "filter".
     *
     * If filter is empty, it will show all recent log entries.
     *
     * @param filter that can be empty or any tag like "Snitcher:D" to read only debug entries.
     *
     * @return a single that will process the log and give you
     * a list with the log lines.
     */
    fun readLastLines(numberOfLines: Int, filter: String = ""): Single<List<String>> {
        // Deferred, so logcat runs on each subscription, not when readLastLines is called. The
        // reading blocks the subscribing thread.
        return Single.defer {
            var logcatProcess: Process
            try {
                // Runtime.exec splits on whitespace, so an empty filter just leaves a trailing
                // space, and several space-separated tag specs become separate arguments.
                val command = "logcat -v brief -t $numberOfLines $filter"
                logcatProcess = Runtime.getRuntime().exec(command)
            } catch (ignore: Exception) {
                logger.logError(logTag(), "Exception executing logcat command.", ignore)
                // If the process cannot be started, subscribers get an empty list instead of an
                // error.
                return@defer Single.just<List<String>>(emptyList())
            }

            val logSubject = BehaviorSubject.create<List<String>>()
            val rawResult = mutableListOf<String>()

            val reader = BufferedReader(InputStreamReader(logcatProcess.inputStream))

            try {
                var line = reader.readLine()
                // With -t, logcat dumps the requested lines and exits, so readLine reaches end of
                // stream.
                while (line != null) {
                    rawResult.add(line)
                    line = reader.readLine()
                }

                reader.close()
                logcatProcess.destroy()

                // The BehaviorSubject keeps the list, so the take(1) below still receives it
                // although it is subscribed later.
                logSubject.onNext(rawResult)

            } catch (ignore: IOException) {
                logger.logError(logTag(), "IOException reading logcat trace.", ignore)
            }

            logSubject.take(1).single(emptyList())
        }
    }
}
