/*
 * Exercises the app's sign-in use case and its Retrofit service interfaces over real HTTP, against
 * the loopback server that TestBackend starts from the example data. A lazily built Retrofit
 * carries a bearer token, obtained through the authorization-code flow with PKCE. JUnit creates a
 * new instance for each test method, so each test signs in afresh. Each test then creates services
 * from that Retrofit and checks what it writes and reads against the seeded records. The server's
 * state lives in memory for the whole run, so a write made by one test is still there for the
 * tests that follow.
 */
package com.cynotor.common.data.api.service

import android.net.Uri
import com.cynotor.TestBackend
import com.cynotor.auth.data.api.OAuthApiService
import com.cynotor.auth.data.entity.TokenGrantType
import com.cynotor.auth.domain.model.OAuthConfiguration
import com.cynotor.auth.domain.model.OAuthConfigurationProvider
import com.cynotor.auth.domain.usecase.BuildAuthenticationUrlUseCase
import com.cynotor.common.data.api.model.home.ConsentEntity
import com.cynotor.common.data.api.model.home.ConsentGrantedWrapperEntity
import com.cynotor.common.data.api.model.room.state.overlay.OverlayEntity
import com.cynotor.common.data.model.home.state.HomePresenceEnum
import com.cynotor.common.domain.model.home.AdditionalConsentEnum
import com.cynotor.mobiledevice.settings.data.api.model.MobileDeviceSettingsEntity
import com.cynotor.mobiledevice.settings.data.api.service.MobileDeviceSettingsApiService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The app's sign-in and Retrofit services against the servers' stand-in (stubs/backend), seeded with the example data. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    /**
     * This is a getter rather than a stored value, so each access just reads the lazily started
     * server that the whole run shares.
     */
    private val backend get() = TestBackend.backend

    /** Signs in as the seeded user the way the app does: its authorization URL with PKCE, then its token service. */
    private val retrofit: Retrofit by lazy {
        // Redirects are not followed, so the redirect that answers the login form stays in this
        // response and its Location header can be read.
        val plain = OkHttpClient.Builder().followRedirects(false).build()
        backend.url // starts the stand-in before OAuthConfiguration reads its address
        // The use case returns the authorization URL together with the state and the PKCE pair it
        // generated. The same configuration is used below for the token request, so the client id
        // and redirect URI match.
        val auth = BuildAuthenticationUrlUseCase(object : OAuthConfigurationProvider {
            override val configuration = OAuthConfiguration.TadoAppProduction
        }).buildAuthorizationData()
        // Posts the seeded account's credentials as a form body straight to the authorization URL,
        // skipping any page a browser would show.
        val login = FormBody.Builder().add("username", "anna@home.example").add("password", "heating-2026").build()
        // execute() runs synchronously. use closes the response once the Location header is
        // parsed, and the !! fails the test if no redirect came back.
        val location = plain.newCall(Request.Builder().url(auth.authorizeUrl).post(login).build()).execute()
            .use { Uri.parse(it.header("Location")!!) }
        // The redirect must echo the state the use case generated; a different state would mean
        // the code answers some other request.
        assertEquals(auth.clientGeneratedState, location.getQueryParameter("state"))
        val config = OAuthConfiguration.TadoAppProduction
        // The token service is built on the plain client because no bearer token exists yet.
        val oauth = Retrofit.Builder().baseUrl(config.baseUrl).client(plain)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(OAuthApiService::class.java)
        // Exchanges the code for tokens, sending the verifier that matches the challenge in the
        // authorization URL. blockingGet waits for the RxJava Single to finish.
        val access = oauth.requestAuthorizationToken(config.clientId, TokenGrantType.AUTHORIZATION_CODE,
            location.getQueryParameter("code")!!, config.redirectUri, auth.pkceCodePair.codeVerifier)
            .blockingGet().accessToken
        // Every request through this client carries the access token; header() replaces any
        // Authorization header a service set itself.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $access").build())
        }.build()
        // serializeNulls makes Gson write null fields, such as the last argument of
        // MobileDeviceSettingsEntity below, as explicit JSON nulls instead of leaving them out.
        Retrofit.Builder().baseUrl(backend.url).client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    @Test
    fun `the signed-in user reads their home and its state`() {
        val me = retrofit.create(HomesMeApiService::class.java).getMe().blockingGet()
        assertEquals("anna@home.example", me.email)
        // single() fails the test unless the user has exactly one home; that home's id addresses
        // the next two calls.
        val homeId = me.homes.single().id
        val homes = retrofit.create(HomesDetailsApiService::class.java)
        assertEquals("Europe/Berlin", homes.getHome(homeId).blockingGet().dateTimeZone)
        // Home details and home state come from separate endpoints, and presence reaches
        // HomePresenceEnum through Gson.
        assertEquals(HomePresenceEnum.HOME, homes.getHomeState(homeId).blockingGet().presence)
    }

    @Test
    fun `settings and consent that are put are read back`() {
        val settings = retrofit.create(MobileDeviceSettingsApiService::class.java)
        // PUT and then GET on mobile device 11 of home 1; the test expects the true passed first
        // to come back as geoTrackingEnabled.
        settings.updateMobileDeviceSettings(1, 11, MobileDeviceSettingsEntity(true, false, false, null)).blockingGet()
        assertEquals(true, settings.getMobileDeviceSettings(1, 11).blockingGet().geoTrackingEnabled)
        val consent = ConsentGrantedWrapperEntity(ConsentEntity("ACME", listOf(AdditionalConsentEnum.REMOTE_MONITORING)))
        retrofit.create(PartnerUserConsentApiService::class.java).updateConsent(1, consent).blockingAwait()
        // Consent is written through the partner service but read back inside the home details.
        // The read-back object is a new instance, so assertEquals passes only if ConsentEntity's
        // equals compares contents.
        assertEquals(consent.consentGranted, retrofit.create(HomesDetailsApiService::class.java).getHome(1).blockingGet().consentGranted)
    }

    @Test
    fun `an overlay that is set changes the room's state until it is removed`() {
        val zones = retrofit.create(ZonesApiService::class.java)
        // Gson builds the overlay from literal JSON, so the request body is whatever the entity's
        // fields serialize back to.
        val overlay = Gson().fromJson("""{"type": "MANUAL", "setting": {"type": "HEATING", "power": "ON",
            "temperature": {"celsius": 23.0}}, "termination": {"typeSkillBasedApp": "MANUAL"}}""", OverlayEntity::class.java)
        zones.setOverlay(1, 2, overlay).blockingGet()
        // zoneStates is keyed by room id; the !! and getValue fail the test if the map or a room
        // is missing.
        val states = zones.getZoneStates(1).blockingGet().zoneStates!!
        // Each !! asserts that one nested level exists, and 23 must come back with zero tolerance.
        assertEquals(23f, states.getValue(2).overlay!!.setting.temperature!!.celsius!!, 0f)
        // Room 1 has no overlay, which shows that the PUT touched only room 2.
        assertNull(states.getValue(1).overlay)
        zones.removeOverlay(1, 2).blockingAwait()
        // After the DELETE, room 2 reads back without an overlay, and the shared in-memory state
        // no longer holds the one this test set.
        assertNull(zones.getZoneStates(1).blockingGet().zoneStates!!.getValue(2).overlay)
    }
}
