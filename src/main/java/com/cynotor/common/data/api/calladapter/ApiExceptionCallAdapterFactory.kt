/*
 * Wraps another Retrofit call adapter factory so that RxJava Completable, Single, Observable and
 * Flowable calls fail with app exceptions instead of raw Retrofit or IO errors. get asks the
 * wrapped factory for its adapter, adapt lets that adapter build the stream, and toApiError maps
 * any error the stream emits. HTTP errors become ApiException with parsed error entries and then
 * pass through the optional processor. IO errors become NetworkException, and any other error is
 * wrapped together with the endpoint URL.
 */
package com.cynotor.common.data.api.calladapter

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.ApiExceptionProcessor
import com.cynotor.common.data.api.model.ErrorEntity
import com.cynotor.common.data.api.model.ErrorsEntity
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.NetworkException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Built only through create. The processor is nullable here, although create requires a non-null
 * one.
 */
class ApiExceptionCallAdapterFactory private constructor(
    private val preAdapterFactory: CallAdapter.Factory,
    private val apiExceptionProcessor: ApiExceptionProcessor?
) : CallAdapter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        val preAdapter = preAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>
        return ApiExceptionCallAdapter(retrofit, preAdapter, apiExceptionProcessor)
    }

    class ApiExceptionCallAdapter(
        private val retrofit: Retrofit,
        private val preAdapter: CallAdapter<Any, Any>,
        private val apiExceptionProcessor: ApiExceptionProcessor?
    ) : CallAdapter<Any, Any> {

        /**
         * Delegating keeps success-body conversion identical to the wrapped adapter.
         */
        override fun responseType(): Type {
            return preAdapter.responseType()
        }

        /**
         * Any other stream type, such as Maybe, throws when the call is adapted, so service
         * methods must return one of the four handled types.
         */
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<Any>): Any {
            return when (val adapt = preAdapter.adapt(call)) {
                is Completable -> adapt.onErrorResumeNext { throwable ->
                    Completable.error(toApiError(throwable, call))
                }

                is Single<*> -> (adapt as Single<Any>).onErrorResumeNext {
                    Single.error(toApiError(it, call))
                }

                is Observable<*> -> (adapt as Observable<Any>).onErrorResumeNext { t: Throwable ->
                    Observable.error(toApiError(t, call))
                }

                is Flowable<*> -> (adapt as Flowable<Any>).onErrorResumeNext { t: Throwable ->
                    Flowable.error(toApiError(t, call))
                }

                else -> throw IllegalStateException("Observable Type not supported")
            }
        }

        /**
         * The URL is read from the call's request so that each mapped error names its endpoint.
         */
        fun toApiError(throwable: Throwable, call: Call<*>): Throwable {
            val url = call.request().url.toString()
            return when (throwable) {
                is HttpException -> processException(toApiException(throwable, url))
                is IOException -> NetworkException(throwable, url)
                else -> IllegalStateException(
                    "endpoint: $url | $throwable", throwable
                )
            }
        }

        /**
         * Reads the error body text before converting it. If conversion throws anything, the
         * ApiException keeps the status code, URL and body text, but it has no error entries and
         * takes the conversion failure as its cause. Without a response, the HttpException's own
         * code is used and no body is attached.
         */
        fun toApiException(throwable: HttpException, url: String): ApiException {
            return throwable.response()?.let { response ->
                val body = response.errorBody()?.string()
                try {
                    ApiException(
                        throwable, response.code(), convertResponseToErrors(response), url, body
                    )
                } catch (e: Throwable) {
                    ApiException(
                        e, response.code(), emptyList(), url, body
                    )
                }
            } ?: run {
                ApiException(
                    throwable, throwable.code(), emptyList(), url
                )
            }
        }

        /**
         * The processor may substitute another throwable. A null result, or having no processor,
         * keeps the ApiException.
         */
        fun processException(throwable: ApiException): Throwable {
            apiExceptionProcessor?.let {
                return it.process(throwable) ?: throwable
            }
            return throwable
        }

        /**
         * Parses the error body with whichever Retrofit converter handles ErrorsEntity. A missing
         * body, a null result or a JSON parse error gives an empty list, while IO errors propagate
         * to the fallback in toApiException.
         */
        @Throws(IOException::class)
        fun convertResponseToErrors(response: Response<*>): List<ErrorEntity> {
            val type: Type = object : TypeToken<ErrorsEntity?>() {}.type
            return response.errorBody()?.let {
                try {
                    val converter = retrofit.responseBodyConverter<ErrorsEntity>(
                        type, arrayOfNulls(0)
                    )
                    converter.convert(it)?.errors ?: emptyList()
                } catch (e: JsonParseException) {
                    emptyList()
                }
            } ?: emptyList()
        }
    }

    companion object {

        fun create(
            preAdapterFactory: CallAdapter.Factory, apiExceptionProcessor: ApiExceptionProcessor
        ): CallAdapter.Factory {
            return ApiExceptionCallAdapterFactory(preAdapterFactory, apiExceptionProcessor)
        }
    }
}
