/*
 * Answers each request from loaded mock templates without calling chain.proceed. It matches the
 * request against MockDataSource.loadedTemplates and builds an HTTP/1.1 response from the matched
 * template's body and status code.
 */
package com.cynotor.common.data.api.interceptor

import com.cynotor.android.rest.mock.MockDataSource
import com.cynotor.android.rest.mock.TemplateMatcher
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MockRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no matching template, this throws an IOException, which OkHttp treats as a failed
        // call.
        val request = chain.request()
        val builder = Response.Builder()
        val requestData =
            TemplateMatcher.findMatchingTemplate(request, MockDataSource.loadedTemplates)
                ?: throw IOException("Template not defined")
        // The matched template's response must have a body. That body is always labelled
        // application/json, whatever it contains.
        builder
            .body(requestData.response.body!!.toResponseBody("application/json".toMediaTypeOrNull()))
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(requestData.response.statusCode)
            .message("mock call")
        return builder.build()
    }
}
