/*
 * Builds a Koin module that registers four singletons for user info: a use case that fetches it
 * from the token or the API, one that observes it as tokens change, one that reads the current
 * email, and the JWT parser the other three share. Each definition hands the Koin scope and
 * parameters to a top-level factory function, and none of these factories reads the parameters.
 * Because each definition is `single`, each factory runs once per Koin context, the first time
 * that type is resolved.
 */
package com.cynotor.userinfo.di

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.auth.domain.usecase.CurrentOAuthCredentialsUseCase
import com.cynotor.common.data.api.service.HomesMeApiService
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.util.StartupProcessProfiler
import com.cynotor.userinfo.domain.usecase.GetCurrentUserEmailUseCase
import com.cynotor.userinfo.domain.usecase.GetCurrentUserEmailUseCaseImpl
import com.cynotor.userinfo.domain.usecase.GetCurrentUserInfoUseCase
import com.cynotor.userinfo.domain.usecase.ObserveCurrentUserInfoUseCase
import com.cynotor.userinfo.domain.usecase.ObserveCurrentUserInfoUseCaseImpl
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

fun userInfoModule(): Module {
    return module {
        registerUserInfoDefinitions(this)
    }
}

fun registerUserInfoDefinitions(module: Module) {
    module.single {
            createGetCurrentUserInfoUseCase(this, it)
        }
    module.single {
            observeCurrentUserInfoFactory(this, it)
        }
    module.single {
            createGetCurrentUserEmailUseCase(this, it)
        }
    module.single {
            createParseUserInfoFromOauthTokenUseCase(this, it)
        }
}

/**
 * Only the profiler and the parser are resolved when this singleton is built. Credentials, API
 * service and session are wrapped in lambdas, so `scope.get` runs each time the use case invokes
 * them, inside `fetchUserInfo` or `saveHomeId`.
 */
fun createGetCurrentUserInfoUseCase(scope: Scope, params: ParametersHolder): GetCurrentUserInfoUseCase {
    return GetCurrentUserInfoUseCase(
        currentOAuthCredentials = { scope.get<CurrentOAuthCredentialsUseCase>() },
        homesMeApiService = { scope.get<HomesMeApiService>() },
        session = { scope.get<Session>() },
        startupProcessProfiler = scope.get<StartupProcessProfiler>(),
        parseUserInfoFromOauthTokenUseCase = scope.get<ParseUserInfoFromOauthTokenUseCase>()
    )
}

/**
 * Both dependencies are resolved once, here, and held for the singleton's lifetime.
 */
fun observeCurrentUserInfoFactory(paramScope: Scope, parameters: ParametersHolder): ObserveCurrentUserInfoUseCase {
    val oAuthTokenRepository = paramScope.get<OAuthTokenRepository>()
    return ObserveCurrentUserInfoUseCaseImpl(
        oAuthTokenRepository = oAuthTokenRepository,
        parseUserInfoFromOauthTokenUseCase = paramScope.get<ParseUserInfoFromOauthTokenUseCase>()
    )
}

fun createGetCurrentUserEmailUseCase(scope: Scope, params: ParametersHolder): GetCurrentUserEmailUseCase {
    return GetCurrentUserEmailUseCaseImpl(
        oAuthTokenRepository = scope.get<OAuthTokenRepository>(),
        parseUserInfoFromOauthTokenUseCase = scope.get<ParseUserInfoFromOauthTokenUseCase>()
    )
}

/**
 * The parser takes no constructor arguments, so the scope and parameters go unused.
 */
fun createParseUserInfoFromOauthTokenUseCase(scope: Scope, params: ParametersHolder): ParseUserInfoFromOauthTokenUseCase {
    return ParseUserInfoFromOauthTokenUseCase()
}
