/*
 * Describes the installation REST calls for a home as a Retrofit interface. Each call returns a
 * Single that emits the parsed response once or an error. Paths take the home id and, where one
 * exists, the installation id.
 */
package com.cynotor.installation.data.api

import com.cynotor.android.rest.model.hvac.BridgeReplacementInstallation
import com.cynotor.android.rest.model.hvac.BridgeReplacementRequest
import com.cynotor.android.rest.model.installation.AcInstallation
import com.cynotor.android.rest.model.installation.AcInstallationInput
import com.cynotor.android.rest.model.installation.Installation
import com.cynotor.android.rest.model.installation.InstallationStateTransitionResult
import com.cynotor.android.rest.model.installation.RevisionInput
import com.cynotor.common.data.api.model.device.DeviceEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit interface for Installation endpoints.
 */
interface InstallationApiService {
    /**
     * Sends the body as the installation's new revision and returns the updated installation.
     */
    @PUT("/api/v2/homes/{home_id}/installations/{installation_id}/revision")
    fun updateInstallationRevision(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
        @Body revisionInput: RevisionInput,
    ): Single<Installation>

    @GET("/api/v2/homes/{home_id}/installations")
    fun getInstallations(
        @Path("home_id") homeId: Int,
    ): Single<List<Installation>>

    /**
     * Confirms the wireless remote step and returns the resulting state transition rather than the
     * installation.
     */
    @POST("/api/v2/homes/{home_id}/installations/{installation_id}/wirelessRemote/installation/confirmation")
    fun confirmWirelessRemoteInstallation(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<InstallationStateTransitionResult>

    /**
     * Shares its URL and verb with createBridgeReplacementInstallation, so only the body type and
     * the expected response type tell the two requests apart.
     */
    @POST("/api/v2/homes/{home_id}/installations")
    fun createAcInstallation(
        @Path("home_id") homeId: Int,
        @Body request: AcInstallationInput,
    ): Single<AcInstallation>


    @POST("/api/v2/homes/{home_id}/installations")
    fun createBridgeReplacementInstallation(
        @Path("home_id") homeId: Int,
        @Body request: BridgeReplacementRequest,
    ): Single<BridgeReplacementInstallation>

    /**
     * The response is parsed as BridgeReplacementInstallation, whatever kind of installation the
     * id refers to.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}")
    fun getInstallation(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<BridgeReplacementInstallation>

    /**
     * This path and the next have no leading slash, so Retrofit resolves them relative to the base
     * URL's path. The slashed paths resolve from the host root instead.
     */
    @POST("api/v2/homes/{home_id}/installations/{installation_id}/bridge/replacement/confirmation")
    fun confirmBridgeReplacement(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<BridgeReplacementInstallation>

    @POST("api/v2/homes/{home_id}/installations/{installation_id}/bridge/connection/confirmation")
    fun confirmBridgeConnection(
        @Path("home_id") homeId: Int,
        @Path("installation_id") installationId: Int,
    ): Single<BridgeReplacementInstallation>

    /**
     * List elements are declared nullable, so callers must handle null entries.
     */
    @GET("/api/v2/homes/{home_id}/installations/{installation_id}/devices")
    fun getInstallationDevices(@Path("home_id") homeId: Int,@Path("installation_id") installationId: Int): Single<List<DeviceEntity?>>
}
