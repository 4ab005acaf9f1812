/*
 * Fetches the preferred Thread network's active operational dataset by turning the repository's
 * callback-style subscription into a suspend call on the IO dispatcher. A value holding
 * credentials resumes with the dataset. An empty value or a load error resumes with an exception
 * instead, so callers get either bytes or a throw. Cancelling the caller disposes the
 * subscription.
 */
package com.cynotor.installation.domain.usecase

import android.content.res.Resources
import com.cynotor.android.utils.Snitcher
import com.cynotor.installation.domain.repository.PreferredCredentialsRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val THREAD_CREDENTIALS_TAG = "ThreadCredentials"

class PreferredThreadOperationalDatasetUseCase(
    private val credentialsRepository: PreferredCredentialsRepository
) {

    private val logger = Snitcher.getInstance().toLogcat()

    suspend operator fun invoke(): ByteArray = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val fetchTask = credentialsRepository.loadPreferredCredentials()
                .subscribe(
                    { optionalCredentials ->
                        val credentials = optionalCredentials.value
                        // An empty optional is treated as a failure rather than a null result, and
                        // it surfaces as Resources.NotFoundException.
                        if (credentials == null) {
                            logger.log(THREAD_CREDENTIALS_TAG, "preferred Thread credentials not found")
                            continuation.resumeWithException(
                                Resources.NotFoundException("Preferred Thread credentials not found")
                            )
                        } else {
                            logger.log(THREAD_CREDENTIALS_TAG, "preferred Thread credentials found: ${credentials.networkName}")
                            continuation.resume(credentials.activeOperationalDataset)
                        }
                    },
                    {
                        // The original error is only logged; the caller receives a new
                        // IllegalStateException carrying this message.
                        logger.logError(THREAD_CREDENTIALS_TAG, "Couldn't load preferred Thread credentials", t = it)
                        continuation.resumeWithException(
                            IllegalStateException("Couldn't load preferred Thread credentials")
                        )
                    }
                )
            // Disposing on cancellation keeps the load from outliving the caller.
            continuation.invokeOnCancellation {
                fetchTask.dispose()
            }
        }
    }
}
