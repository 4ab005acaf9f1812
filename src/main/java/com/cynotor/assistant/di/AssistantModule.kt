/*
 * Registers with Koin the Alexa linking use cases, the Alexa repository and the bottom-sheet view
 * model that uses them. The use cases and the repository are singletons, so each factory runs
 * once, on first lookup, and the Session state read at that moment stays fixed for the app's
 * lifetime. The view model gets a new instance per owner. It pulls both these bindings and others,
 * such as the router, analytics and a qualified URL builder, from the same graph, where they must
 * be registered or resolution fails.
 */
package com.cynotor.assistant.di

import android.content.Context.MODE_PRIVATE
import com.cynotor.assistant.alexa.data.repository.AlexaRepositoryImpl
import com.cynotor.assistant.alexa.domain.repository.AlexaRepository
import com.cynotor.assistant.alexa.domain.usecase.GenerateAlexaRequestStateUseCase
import com.cynotor.assistant.alexa.domain.usecase.OpenAlexaAppOrPlayStoreListingUseCase
import com.cynotor.assistant.alexa.domain.usecase.StartAlexaLinkingUseCase
import com.cynotor.assistant.alexa.domain.usecase.ValidateAlexaRequestStateUseCase
import com.cynotor.assistant.alexa.ui.viewmodel.AlexaBottomSheetViewModel
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.domain.repository.Session
import com.cynotor.di.resolveApplicationContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

internal fun assistantModule() = module {
    registerBindings()
}

private fun Module.registerBindings() {
    single { createOpenAlexaAppOrPlayStoreListingUseCase() }

    single { createStartAlexaLinkingUseCase() }

    single { createGenerateAlexaRequestStateUseCase() }

    single { createValidateAlexaRequestStateUseCase() }

    // The bind makes this one instance resolvable as both AlexaRepository and Repository, so both
    // lookups share one object and one preferences file.
    single<AlexaRepository> { createAlexaRepository() } bind Repository::class

    viewModel { createAlexaBottomSheetViewModel() }
}

private fun Scope.createOpenAlexaAppOrPlayStoreListingUseCase(): OpenAlexaAppOrPlayStoreListingUseCase {
    val packageName = "com.amazon.dee.app"

    return OpenAlexaAppOrPlayStoreListingUseCase(resolveApplicationContext(), packageName)
}

private fun Scope.createStartAlexaLinkingUseCase(): StartAlexaLinkingUseCase {
    val packageName = "com.amazon.dee.app"

    val clientId: String
    val redirectUri: String
    val region: String

    // A logged-in session selects the development client ID, redirect URI and stage; otherwise the
    // live values are used.
    val session: Session = get()
    if (session.isLoggedIn()) {
        clientId = "YOUR_ALEXA_DEVELOPMENT_CLIENT_ID"
        redirectUri = "https://ci-app.example/alexa"
        region = "development"
    } else {
        clientId = "YOUR_ALEXA_LIVE_CLIENT_ID"
        redirectUri = "https://app.example/alexa"
        region = "live"
    }

    return StartAlexaLinkingUseCase(
        alexaPackageName = packageName,
        clientID = clientId,
        redirectURL = redirectUri,
        skillStage = region,
    )
}

private fun Scope.createGenerateAlexaRequestStateUseCase(): GenerateAlexaRequestStateUseCase {
    return GenerateAlexaRequestStateUseCase(
        alexaRepository = get()
    )
}

private fun Scope.createValidateAlexaRequestStateUseCase(): ValidateAlexaRequestStateUseCase {
    return ValidateAlexaRequestStateUseCase(
        alexaRepository = get()
    )
}

/**
 * Picks Staging when the session is logged in and Production otherwise, matching the linking use
 * case, and keeps its state in a private preferences file.
 */
private fun Scope.createAlexaRepository(): AlexaRepositoryImpl {
    return AlexaRepositoryImpl(
        apiService = get(),
        apiEnvironment = if (get<Session>().isLoggedIn()) "Staging" else "Production",
        preferences = resolveApplicationContext().getSharedPreferences("alexa_preferences", MODE_PRIVATE)
    )
}

/**
 * The buildAuthenticationUrlUseCase is resolved by the alexaUrlBuilder qualifier rather than by
 * type alone.
 */
private fun Scope.createAlexaBottomSheetViewModel(): AlexaBottomSheetViewModel {
    return AlexaBottomSheetViewModel(
        startAlexaLinkingUseCase = get(),
        alexaRepository = get(),
        settingsRouter = get(),
        analyticsRepository = get(),
        generateAlexaRequestStateUseCase = get(),
        validateAlexaRequestStateUseCase = get(),
        buildAuthenticationUrlUseCase = get(named("alexaUrlBuilder")),
        authorizationDataRepository = get(),
    )
}
