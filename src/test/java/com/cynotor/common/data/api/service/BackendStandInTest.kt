package com.cynotor.common.data.api.service

import backend.Backend
import com.cynotor.common.data.api.model.home.ConsentEntity
import com.cynotor.common.data.api.model.home.ConsentGrantedWrapperEntity
import com.cynotor.common.data.model.home.state.HomePresenceEnum
import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.mobiledevice.settings.data.api.model.MobileDeviceSettingsEntity
import com.cynotor.mobiledevice.settings.data.api.service.MobileDeviceSettingsApiService
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.security.MessageDigest
import java.util.Base64

/** The app's Retrofit services against the servers' stand-in (stubs/backend), seeded with the example data. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private val backend = Backend.start(File("stubs/backend/example-data.json"))

    /** Signs in as the seeded user the way the app does: authorize with PKCE, then the token endpoint. */
    private val retrofit: Retrofit by lazy {
        val plain = OkHttpClient.Builder().followRedirects(false).build()
        val verifier = "a-code-verifier-of-the-test-0123456789-abcdefgh"
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val redirect = "cynotor://oauth2/callback"
        val login = FormBody.Builder().add("client_id", "android-app").add("redirect_uri", redirect).add("response_type", "code")
            .add("state", "s1").add("code_challenge", challenge).add("code_challenge_method", "S256")
            .add("username", "anna@home.example").add("password", "heating-2026").build()
        val location = plain.newCall(Request.Builder().url(backend.url + "oauth2/authorize").post(login).build()).execute()
            .use { it.header("Location")!! }
        val code = location.substringAfter("code=").substringBefore('&')
        val token = FormBody.Builder().add("client_id", "android-app").add("grant_type", "authorization_code").add("code", code)
            .add("redirect_uri", redirect).add("code_verifier", verifier).build()
        val access = plain.newCall(Request.Builder().url(backend.url + "oauth2/token").post(token).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $access").build())
        }.build()
        Retrofit.Builder().baseUrl(backend.url).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun `the signed-in user reads their home and its state`() {
        val me = retrofit.create(HomesMeApiService::class.java).getMe().blockingGet()
        assertEquals("anna@home.example", me.email)
        val homeId = me.homes.single().id
        val homes = retrofit.create(HomesDetailsApiService::class.java)
        assertEquals("Europe/Berlin", homes.getHome(homeId).blockingGet().dateTimeZone)
        assertEquals(HomePresenceEnum.HOME, homes.getHomeState(homeId).blockingGet().presence)
    }

    @Test
    fun `settings and consent that are put are read back`() {
        val settings = retrofit.create(MobileDeviceSettingsApiService::class.java)
        settings.updateMobileDeviceSettings(1, 11, MobileDeviceSettingsEntity(true, false, false, null)).blockingGet()
        assertEquals(true, settings.getMobileDeviceSettings(1, 11).blockingGet().geoTrackingEnabled)
        val consent = ConsentGrantedWrapperEntity(ConsentEntity("ACME", listOf(AdditionalConsentEnum.REMOTE_MONITORING)))
        retrofit.create(PartnerUserConsentApiService::class.java).updateConsent(1, consent).blockingAwait()
        assertEquals(consent.consentGranted, retrofit.create(HomesDetailsApiService::class.java).getHome(1).blockingGet().consentGranted)
    }
}
