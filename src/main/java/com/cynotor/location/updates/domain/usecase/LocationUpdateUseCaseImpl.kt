/*
 * Looks up the selected home and the session state, then passes the posting of a location update
 * to PostLocationUpdateUseCase.
 */
package com.cynotor.location.updates.domain.usecase

import com.cynotor.android.rest.model.GeolocationUpdate
import com.cynotor.common.data.repository.NoHomeSelectedException
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.Session
import com.cynotor.location.domain.usecase.PostLocationUpdateUseCase
import com.cynotor.location.updates.domain.model.GeolocationLogEntry

import io.reactivex.Completable

class LocationUpdateUseCaseImpl(
    private val selectedHomeRepository: SelectedHomeRepository,
    private val session: Session,
    private val postLocationUpdateUseCase: PostLocationUpdateUseCase
) : LocationUpdateUseCase
{
    override fun sendLocationUpdate(location: GeolocationUpdate, logEntry: GeolocationLogEntry?): Completable
    {
        // If no home is selected, the returned Completable fails with NoHomeSelectedException
        // instead of throwing, and nothing is posted.
        val homeId = selectedHomeRepository.selectedHomeId?.toInt() ?: return Completable.error(NoHomeSelectedException())
        // The home id and session state are read when this method is called, not when the
        // Completable is subscribed.
        return postLocationUpdateUseCase.postLocationUpdate(homeId, session.getSessionState(), location, logEntry)
    }
}
