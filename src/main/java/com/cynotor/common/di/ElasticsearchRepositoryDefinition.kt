/*
 * Assembles the Elasticsearch analytics repository from dependencies resolved in the scope. Two
 * upstream streams are reshaped into the forms the repository takes: user info becomes a
 * CurrentUser stream, and GDPR consent becomes a boolean stream. The environment name is passed as
 * a function object, not a resolved string, so the Session is read each time it is invoked.
 */
package com.cynotor.common.di

import com.cynotor.common.analytics.domain.repository.ElasticsearchRepository
import com.cynotor.common.analytics.data.api.ElasticsearchApiService
import com.cynotor.common.analytics.data.repository.ElasticsearchRepositoryImpl
import com.cynotor.gdpr.domain.repository.GdprConsentRepository
import com.cynotor.userinfo.domain.usecase.ObserveCurrentUserInfoUseCase
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createElasticsearchRepository(scope: Scope, parametersHolder: ParametersHolder) : ElasticsearchRepository {
    val environmentName = EnvironmentName(scope)
    val apiService = scope.get<ElasticsearchApiService>()
    val observeCurrentUserInfo: ObserveCurrentUserInfoUseCase = scope.get<ObserveCurrentUserInfoUseCase>()
    // FunctionAdapter wraps the Kotlin function reference as an RxJava Function for map. An empty
    // optional maps to CurrentUser("unknown", -1).
    val userDetails = observeCurrentUserInfo
        .observeCurrentUserInfo()
        .map(FunctionAdapter(::resolveCurrentUser))
    val gdprConsentRepository: GdprConsentRepository = scope.get<GdprConsentRepository>()
    // A null analyticsConsent maps to false, so consent is never assumed.
    val observeConsent = gdprConsentRepository.observeConsent().map(FunctionAdapter(::isConsentGiven))
    val clock: Clock = scope.get<Clock>()

    return ElasticsearchRepositoryImpl(
        elasticsearchApiService = apiService,
        getEnvironment = environmentName,
        currentUserObservable = userDetails,
        gdprConsentObservable = observeConsent,
        clock = clock,
    )
}
