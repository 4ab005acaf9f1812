/*
 * Retrofit endpoints for recording AC remote commands, each returning an RxJava Single or
 * Completable that runs the request only when subscribed. Every call is keyed by a recording id.
 * Mode-level calls add an AC mode path segment, and run- and step-level calls add run and step
 * indices, so callers address a recording, then a mode, then a run, then a step. Reads return
 * values through Single. State posts and the command test return Completable, which carries only
 * success or error.
 */
package com.cynotor.acinstallation.data.api

import com.cynotor.android.entities.ACModeRecordingCapabilities
import com.cynotor.android.entities.ACSetting
import com.cynotor.android.entities.ACSettingCommandSetRecording
import com.cynotor.android.entities.InProgessRecordingState
import com.cynotor.android.entities.TeachingMode
import com.cynotor.android.entities.TeachingStep
import com.cynotor.android.rest.model.installation.ModeEnum
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ACLearningApiService {
    @GET("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}")
    fun getRecording(
        @Path("recording_id") recordingId: Long
    ): Single<ACSettingCommandSetRecording>

    /**
     * PUT sends the mode's recording capabilities as the body and gets back the resulting
     * TeachingMode.
     */
    @PUT("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/{ac_mode}")
    fun updateTeachingMode(
        @Path("recording_id") recordingId: Long,
        @Path("ac_mode") acMode: ModeEnum,
        @Body acModeRecordingCapabilities: ACModeRecordingCapabilities,
    ): Single<TeachingMode>

    @GET("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/{ac_mode}")
    fun getTeachingMode(
        @Path("recording_id") recordingId: Long,
        @Path("ac_mode") acMode: ModeEnum,
    ): Single<TeachingMode>

    /**
     * Run and step indices go straight into the path, so both must match what the recording
     * already has.
     */
    @GET("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/{ac_mode}/runs/{recording_run_index}/steps/{recording_step_index}")
    fun getTeachingStep(
        @Path("recording_id") recordingId: Long,
        @Path("ac_mode") acMode: ModeEnum,
        @Path("recording_run_index") recordingRunIndex: Int,
        @Path("recording_step_index") step: Int,
    ): Single<TeachingStep>

    /**
     * Posts a state for a whole run, while postStepRecordingState below posts one for a single
     * step of that run.
     */
    @POST("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/{ac_mode}/runs/{recording_run_index}/recordingState")
    fun postRecordingState(
        @Path("recording_id") recordingId: Long,
        @Path("ac_mode") acMode: ModeEnum,
        @Path("recording_run_index") recordingRunIndex: Int,
        @Body recordingState: InProgessRecordingState
    ): Completable

    @POST("/api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/{ac_mode}/runs/{recording_run_index}/steps/{recording_step_index}/recordingState")
    fun postStepRecordingState(
        @Path("recording_id") recordingId: Long,
        @Path("ac_mode") acMode: ModeEnum,
        @Path("recording_run_index") recordingRunIndex: Int,
        @Path("recording_step_index") step: Int,
        @Body recordingState: InProgessRecordingState
    ): Completable

    /**
     * Sends an AC setting under a recording id for the recorded command test, and the result
     * reports only success or error.
     */
    @PUT("api/v1/acLearning/acSettingCommandSetRecording/{recording_id}/recordedCommandTest")
    fun testRecordedCommand(
        @Path("recording_id") recordingId: Long,
        @Body acSetting: ACSetting
    ): Completable


}
