/*
 * Declares the Retrofit endpoints of the AC installation setup as RxJava types, so each request is
 * sent only when the returned Single or Completable is subscribed. Every path starts with a slash,
 * so Retrofit resolves it from the host root and ignores any path in the base URL. Calls are
 * addressed by home and installation id, except postAcSpecs, which uses the zone id. Most write
 * calls return an InstallationStateTransitionResult.
 */
package com.cynotor.acinstallation.data.api

import com.cynotor.android.rest.model.installation.AcCommandSet
import com.cynotor.android.rest.model.installation.AcInstallation
import com.cynotor.android.rest.model.installation.AcSpecs
import com.cynotor.android.rest.model.installation.AvailableAcModesEntity
import com.cynotor.android.rest.model.installation.AvailableCommandSets
import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import com.cynotor.android.rest.model.installation.IrRecognitionStatusEntity
import com.cynotor.android.rest.model.installation.SelectedAcModesEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ACInstallationApiService {
    /**
     * Issues a DELETE on the installation's acSetup resource and emits the transition result the
     * server returns.
     */
    @DELETE("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup")
    fun deleteAcSetup(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ) : Single<InstallationStateTransitionResult>

    /**
     * Fetches the whole installation, not only its acSetup sub-resource.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}")
    fun getAcInstallation(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<AcInstallation>

    /**
     * Submits the AC specs for the zone of the AC controller being installed.
     */
    @POST("/api/v2/homes/{home_id}/zones/{zone_id}/acSpecs")
    fun postAcSpecs(
        @Path("home_id") homeId: Int,
        @Path("zone_id") zoneId: Int,
        @Body acSpecs: AcSpecs,
    ): Single<InstallationStateTransitionResult>

    /**
     * The query (for example rating=CONFIRM) rates the current command set before listing.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/commandSets")
    fun listAvailableCommandSets(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
        @QueryMap query: Map<String, String>,
    ): Single<AvailableCommandSets>

    /**
     * Chooses the command set the AC controller uses for this AC.
     */
    @PUT("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/commandSet")
    fun selectCommandSet(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
        @Body commandSet: AcCommandSet,
    ): Single<InstallationStateTransitionResult>

    /**
     * Reads the AC modes offered for the setup; selectAcModes below writes the chosen ones to the
     * sibling selectedAcModes path.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/availableAcModes")
    fun getAvailableAcModes(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<AvailableAcModesEntity>

    @PUT("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/selectedAcModes")
    fun selectAcModes(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
        @Body selectedAcModes: SelectedAcModesEntity,
    ): Single<InstallationStateTransitionResult>

    /**
     * This POST, the GET below and the confirmation POST share the irRecognition path; this POST
     * sends no body, and the Completable only signals success or error.
     */
    @POST("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/irRecognition")
    fun startIrRecognitionRecording(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Completable

    /**
     * Reads the current recognition status; each subscription issues a fresh request, so repeated
     * reads need resubscribing.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/irRecognition")
    fun getIrRecognitionRecording(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<IrRecognitionStatusEntity>

    /**
     * Posts to the confirmation sub-path with no body.
     */
    @POST("/api/v2/homes/{home_id}/installations/{installation_id}/acSetup/irRecognition/confirmation")
    fun confirmIrRecognitionRecording(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<InstallationStateTransitionResult>
}
