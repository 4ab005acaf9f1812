package com.cynotor.acinstallation.data.api

import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Path

interface ACInstallationApiService {
    /**
     * Deletes the AC setup of one installation in a home and emits the resulting state transition.
     */
    @DELETE("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup")
    fun deleteAcSetup(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ) : Single<InstallationStateTransitionResult>
}
