package com.cynotor.auth.data.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.cynotor.android.utils.Snitcher
import com.cynotor.auth.domain.repository.OAuthTokenRepository
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Forces a token refresh. A failed refresh is not retried here: the repository already logs the
 * user out on 400/401, and the next scheduled run tries again.
 */
class OAuthForceRequestWorker(
    context: Context,
    params: WorkerParameters,
) : RxWorker(context, params), KoinComponent {

    private val oAuthTokenRepository: OAuthTokenRepository by inject()

    override fun createWork(): Single<Result> =
        oAuthTokenRepository.refreshToken()
            .toSingleDefault(Result.success())
            .onErrorReturn { error ->
                Snitcher.getInstance().logException("Forced OAuth refresh failed", error)
                Result.failure()
            }
}
