/*
 * Keeps the signed-in user's consent in a BehaviorSubject, so a new observer gets the latest value
 * at once. A stream of OAuth token changes sets webUserEmail and reloads that user's stored
 * consent. Updates are written through the data source and then re-emitted. clear resets only the
 * in-memory state to UNKNOWN and leaves storage alone.
 */
package com.cynotor.gdpr.data.repository

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.util.subscribeObservable
import com.cynotor.gdpr.data.datasource.GdprConsentDataSource
import com.cynotor.gdpr.domain.model.GdprConsent
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class GdprConsentRepositoryImpl(
    private val gdprConsentDataSource: GdprConsentDataSource,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase,
    oAuthTokenRepository: OAuthTokenRepository,
    appLifecycleDisposeBag: CompositeDisposable
) : GdprConsentRepository {

    private val subject = BehaviorSubject.createDefault(getConsent())

    private var webUserEmail: String? = null

    init {
        // Follow the signed-in user's e-mail and republish that user's stored consent
        oAuthTokenRepository.observeTokenChanges()
            .map { parseUserInfoFromOauthTokenUseCase.parseUserInfo(it)?.emailAddress }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribeObservable { webUserEmail ->
                this.webUserEmail = webUserEmail
                // A null e-mail, from a token with no user or no address, yields UNKNOWN here.
                subject.onNext(getConsent())
            }
            .addTo(appLifecycleDisposeBag)
    }

    override fun observeConsent(): Observable<GdprConsent> = subject

    override fun updateConsent(isGranted: Boolean) {
        publishConsent(value = GdprConsent.fromBoolean(isGranted))
    }

    /**
     * The stored preference entry is kept; only the current e-mail and the emitted value are
     * reset.
     */
    override fun clear() {
        webUserEmail = null
        subject.onNext(GdprConsent.UNKNOWN)
    }

    override fun getConsent() =
        webUserEmail?.let {
            gdprConsentDataSource.readConsent(it)
        } ?: GdprConsent.UNKNOWN

    /**
     * With no current e-mail, both the save and the emit are skipped, so an update made before
     * sign-in is dropped.
     */
    fun publishConsent(value: GdprConsent) {
        webUserEmail?.let {
            gdprConsentDataSource.saveConsent(it, value)
            subject.onNext(value)
        }
    }
}
