/*
 * Uploads a picture by HTTP PUT to a path named after the file, sending the raw request body and
 * passing its content type as a header.
 */
package com.cynotor.acinstallation.data.api

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface RemotePictureService {

    @PUT("/{filename}")
    fun uploadPicture(
        @Path("filename") filename: String,
        @Body file: RequestBody,
        @Header("Content-Type") contentType: String
    ): Completable

}
