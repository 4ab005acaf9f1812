/*
 * Builds the Koin dependency graph for billing: in-memory purchase, offer and activation
 * repositories, the billing manager and controller, the purchase controller, the offer and
 * free-trial use cases, four subscription carousel view models and three web-view command
 * handlers. Singletons sit at the base and are shared by everything above them. PurchaseController
 * wraps BillingManager and the repositories, the offer use cases and interactors wrap
 * PurchaseController, and view models and handlers combine all of these. Koin resolves each
 * definition lazily when it is first requested, so declaration order does not matter. Types such
 * as StringRepository, SelectedHomeRepository and PurchaseApiService have no definition here, so
 * they must be registered in the same Koin context before anything that needs them is resolved.
 */
package com.cynotor.billing.autoassist.di

import com.cynotor.billing.autoassist.data.factory.PurchaseOfferModelFactory
import com.cynotor.billing.autoassist.data.factory.PurchaseOfferModelFactoryImpl
import com.cynotor.billing.autoassist.data.repository.AutoAssistBillingCarouselUrlRepository
import com.cynotor.billing.autoassist.data.repository.AutoAssistBillingCarouselUrlRepositoryImpl
import com.cynotor.billing.autoassist.data.repository.BillingPurchaseRepositoryInMemory
import com.cynotor.billing.autoassist.data.repository.PurchaseControllerImpl
import com.cynotor.billing.autoassist.data.repository.PurchaseOfferRepository
import com.cynotor.billing.autoassist.data.repository.PurchaseOfferRepositoryInMemory
import com.cynotor.billing.autoassist.data.repository.SkillActivationRepository
import com.cynotor.billing.autoassist.data.repository.SkillActivationRepositoryInMemory
import com.cynotor.billing.autoassist.domain.BillingController
import com.cynotor.billing.autoassist.domain.BillingControllerImpl
import com.cynotor.billing.autoassist.domain.BillingManager
import com.cynotor.billing.autoassist.domain.BillingManagerImpl
import com.cynotor.billing.autoassist.domain.BillingUpdateListener
import com.cynotor.billing.autoassist.domain.CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.billing.autoassist.domain.CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl
import com.cynotor.billing.autoassist.domain.PurchaseController
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractor
import com.cynotor.billing.autoassist.domain.RestoreActivationInteractorImpl
import com.cynotor.billing.autoassist.domain.analytics.ConversionFunnel
import com.cynotor.billing.autoassist.domain.repository.BillingPurchaseRepository
import com.cynotor.billing.autoassist.domain.service.BillingManagerService
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesService
import com.cynotor.billing.autoassist.domain.service.UploadStorePurchasesServiceImpl
import com.cynotor.billing.autoassist.domain.usecase.GetAAOffersBasedOnSusi
import com.cynotor.billing.autoassist.domain.usecase.GetAutoAssistOffersForWebAppUseCase
import com.cynotor.billing.autoassist.domain.usecase.GetAutoAssistOffersUseCase
import com.cynotor.billing.autoassist.domain.usecase.GetYearFreeAutoAssistOffersUseCase
import com.cynotor.billing.autoassist.ui.RestoreSubscriptionCommandHandler
import com.cynotor.billing.autoassist.ui.StartSubscriptionCommandHandler
import com.cynotor.billing.autoassist.ui.commandhandler.GetAllStoreProductsCommandHandler
import com.cynotor.billing.autoassist.viewmodel.screen.AutoAssistSubscriptionCarouselFragmentViewModel
import com.cynotor.billing.balancehp.domain.usecase.BalanceHpBillingCarouselUrlRepository
import com.cynotor.billing.balancehp.domain.usecase.BalanceHpBillingCarouselUrlRepositoryImpl
import com.cynotor.billing.balancehp.domain.usecase.CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.billing.balancehp.domain.usecase.CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl
import com.cynotor.billing.balancehp.ui.viewmodel.BalanceHpSubscriptionCarouselFragmentViewModel
import com.cynotor.billing.common.data.repository.SubscriptionDetailsRepositoryImpl
import com.cynotor.billing.common.domain.BillingRouter
import com.cynotor.billing.common.domain.BillingRouterImpl
import com.cynotor.billing.common.domain.repository.SubscriptionDetailsRepository
import com.cynotor.billing.yearfree.domain.BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase
import com.cynotor.billing.yearfree.domain.BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl
import com.cynotor.billing.yearfree.domain.CanShowAAFreeYearStoreUseCase
import com.cynotor.billing.yearfree.domain.CanShowBHPFreeYearStoreUseCase
import com.cynotor.billing.yearfree.domain.HasAAFreeYearPartnerUseCase
import com.cynotor.billing.yearfree.domain.HasAALastResortOfferUseCase
import com.cynotor.billing.yearfree.viewmodel.AAYearFreeSubscriptionCarouselFragmentViewModel
import com.cynotor.billing.yearfree.viewmodel.BHPYearFreeSubscriptionCarouselFragmentViewModel
import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import com.cynotor.common.data.api.service.PurchaseApiService
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.StringRepository
import com.cynotor.common.domain.usecase.RefreshSelectedHomeUseCase
import com.cynotor.di.resolveApplicationContext
import com.cynotor.home.settings.domain.usecase.GetBalanceHpUrlUseCase
import com.cynotor.webview.di.webViewScope
import com.cynotor.webview.domain.TadoWebViewUrlProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Each call returns a new Module holding only the definitions added by registerBillingDefinitions.
 */
fun billingModule(): Module = module {
    registerBillingDefinitions()
}

/**
 * Declared as an internal extension on Module, so the same definitions can be added to any module
 * in this compilation unit, not only to the one billingModule creates.
 */
internal fun Module.registerBillingDefinitions() {
    // Each in-memory repository is also bound to Repository, so getAll<Repository>() yields all
    // three singletons; they are the same instances returned for their own interface types.
    single<PurchaseOfferRepository> { PurchaseOfferRepositoryInMemory() } bind Repository::class
    single<SkillActivationRepository> { SkillActivationRepositoryInMemory() } bind Repository::class
    single<BillingPurchaseRepository> { BillingPurchaseRepositoryInMemory() } bind Repository::class
    // One shared instance: both carousel flavours, the web-app offers use case and the last-resort
    // check all read the same subscription details state.
    single { createSubscriptionDetailsRepository(this) }
    // Factory rather than single, so every view model that resolves a carousel URL repository gets
    // a new instance.
    factory { createAutoAssistBillingCarouselUrlRepository(this) }
    factory { createBalanceHpBillingCarouselUrlRepository(this) }
    single { createPurchaseOfferModelFactory() }

    single { createBillingRouter(this) }
    // The one BillingControllerImpl instance is also returned when BillingUpdateListener is
    // requested.
    single { createBillingController(this) } bind BillingUpdateListener::class

    // createBillingManager has no declared return type, so the primary type is BillingManagerImpl;
    // binds adds BillingManager and BillingManagerService, and all three resolve to the same
    // singleton.
    single { createBillingManager(this) } binds arrayOf(BillingManager::class, BillingManagerService::class)

    // Singleton shared by the upload service, the restore interactor, every offer use case, all
    // four view models and the web-view handlers.
    single { createPurchaseController(this) }
    single { createUploadStorePurchasesService(this) }
    single { createRestoreActivationInteractor(this) }
    single { createCheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase() }
    single { createCheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase() }
    single { createGetAutoAssistOffersUseCase(this) }
    single { createGetYearFreeAutoAssistOffersUseCase(this) }
    single { createGetAAOffersBasedOnSusi(this) }
    single { createGetAutoAssistOffersForWebAppUseCase(this) }
    // Factory receiving the ParametersHolder as it; the caller must pass a
    // ConversionFunnel.AutoAssist as the first parameter, or resolution fails in component1.
    factory { createAutoAssistSubscriptionCarouselViewModel(this, it) }
    factory { createBalanceHpSubscriptionCarouselViewModel(this, it) }
    // AA Year Free dependencies
    single { createCanShowAAFreeYearStoreUseCase(this) }
    // The AA year-free use cases are singletons, so CanShowAAFreeYearStoreUseCase and the web-app
    // offers use case share one partner check.
    single { createHasAAFreeYearPartnerUseCase(this) }
    single { createHasAALastResortOfferUseCase(this) }
    // BHP Year Free dependencies
    single { createCanShowBHPFreeYearStoreUseCase(this) }
    // Takes no dependencies, like the other free-trial availability checks.
    single { createBHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase() }
    // AA Year Free ViewModel
    factory { createAAYearFreeSubscriptionCarouselViewModel(this, it) }
    // BHP Year Free ViewModel
    factory { createBHPYearFreeSubscriptionCarouselViewModel(this, it) }
    // Handlers registered inside this block are scoped, not singletons: each instance of the
    // web-view scope gets its own handler objects, which live and die with that scope.
    webViewScope {
        registerWebViewCommandHandlers()
    }
}

/**
 * Passes the application context and one further dependency whose type Koin infers from the
 * BillingManagerImpl constructor.
 */
private fun createBillingManager(scope: Scope) = BillingManagerImpl(
    scope.resolveApplicationContext(),
    scope.get(),
)

/**
 * Explicit type arguments make Koin look up each interface definition, such as BillingManager,
 * rather than whatever type Kotlin would otherwise infer.
 */
private fun createPurchaseController(scope: Scope): PurchaseController = PurchaseControllerImpl(
    scope.get<SelectedHomeRepository>(),
    scope.get<BillingManager>(),
    scope.get<SkillActivationRepository>(),
    scope.get<PurchaseApiService>(),
    scope.get<PurchaseOfferRepository>(),
    scope.get<PurchaseOfferModelFactory>(),
    scope.get<RefreshSelectedHomeUseCase>(),
)

/**
 * Resolves the same BillingPurchaseRepository and PurchaseController singletons that the restore
 * interactor and view models use.
 */
private fun createUploadStorePurchasesService(scope: Scope): UploadStorePurchasesService =
    UploadStorePurchasesServiceImpl(
        scope.get<BillingPurchaseRepository>(),
        scope.get<PurchaseController>(),
    )

/**
 * Built from the same two singletons as the upload service, so restores and uploads work on one
 * purchase repository.
 */
private fun createRestoreActivationInteractor(scope: Scope): RestoreActivationInteractor = RestoreActivationInteractorImpl(
    scope.get<BillingPurchaseRepository>(),
    scope.get<PurchaseController>(),
)

private fun createCheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase(): CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase =
    CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl()

private fun createCheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase(): CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase =
    CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl()

/**
 * Registered under its concrete class, with no interface, so callers must request
 * GetAutoAssistOffersUseCase itself.
 */
private fun createGetAutoAssistOffersUseCase(scope: Scope) = GetAutoAssistOffersUseCase(
    scope.get<PurchaseController>(),
    scope.get<CheckAutoAssistFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase>(),
)

private fun createGetYearFreeAutoAssistOffersUseCase(scope: Scope) = GetYearFreeAutoAssistOffersUseCase(
    scope.get<PurchaseController>(),
)

private fun createGetAAOffersBasedOnSusi(scope: Scope) = GetAAOffersBasedOnSusi(
    scope.get<PurchaseController>(),
)

/**
 * The resolution order of the locals differs from the constructor order: the partner use case is
 * fetched second but passed third, after the year-free offers use case, so the positional
 * arguments must stay aligned with the constructor.
 */
private fun createGetAutoAssistOffersForWebAppUseCase(scope: Scope): GetAutoAssistOffersForWebAppUseCase {
    val getAutoAssistOffersUseCase = scope.get<GetAutoAssistOffersUseCase>()
    val hasAAFreeYearPartnerUseCase = scope.get<HasAAFreeYearPartnerUseCase>()
    val getYearFreeAutoAssistOffersUseCase = scope.get<GetYearFreeAutoAssistOffersUseCase>()
    val subscriptionDetailsRepository = scope.get<SubscriptionDetailsRepository>()
    val getAAOffersBasedOnSusi = scope.get<GetAAOffersBasedOnSusi>()
    return GetAutoAssistOffersForWebAppUseCase(
        getAutoAssistOffersUseCase,
        getYearFreeAutoAssistOffersUseCase,
        hasAAFreeYearPartnerUseCase,
        subscriptionDetailsRepository,
        getAAOffersBasedOnSusi,
    )
}

/**
 * A new view model is built on each request, but everything it resolves is a singleton except the
 * carousel URL repository, which is a factory, so two instances share billing state while each has
 * its own URL repository.
 */
private fun createAutoAssistSubscriptionCarouselViewModel(
    scope: Scope,
    parameters: ParametersHolder,
): AutoAssistSubscriptionCarouselFragmentViewModel {
    // The conversion funnel is passed as the first view model parameter
    val funnel = parameters.component1<ConversionFunnel.AutoAssist>()
    val stringRepository = scope.get<StringRepository>()
    val purchaseController = scope.get<PurchaseController>()
    val restoreActivationInteractor = scope.get<RestoreActivationInteractor>()
    val billingManager = scope.get<BillingManager>()
    val billingPurchaseRepository = scope.get<BillingPurchaseRepository>()
    val carouselUrlRepository = scope.get<AutoAssistBillingCarouselUrlRepository>()
    val refreshSelectedHomeUseCase = scope.get<RefreshSelectedHomeUseCase>()
    val getAutoAssistOffersUseCase = scope.get<GetAutoAssistOffersUseCase>()
    val getAAOffersBasedOnSusi = scope.get<GetAAOffersBasedOnSusi>()
    val subscriptionDetailsRepository = scope.get<SubscriptionDetailsRepository>()
    // Arguments are positional; funnel comes second to last and the URL repository last, which
    // differs from the order in which the locals were resolved.
    return AutoAssistSubscriptionCarouselFragmentViewModel(
        stringRepository,
        purchaseController,
        restoreActivationInteractor,
        billingManager,
        billingPurchaseRepository,
        refreshSelectedHomeUseCase,
        getAutoAssistOffersUseCase,
        getAAOffersBasedOnSusi,
        subscriptionDetailsRepository,
        funnel,
        carouselUrlRepository,
    )
}

/**
 * Mirrors the AutoAssist builder, but expects a ConversionFunnel.BalanceHp first parameter and
 * uses the BalanceHp free-trial check and URL repository instead of the AutoAssist offer use
 * cases.
 */
private fun createBalanceHpSubscriptionCarouselViewModel(
    scope: Scope,
    parameters: ParametersHolder,
): BalanceHpSubscriptionCarouselFragmentViewModel {
    // The conversion funnel is passed as the first view model parameter
    val funnel = parameters.component1<ConversionFunnel.BalanceHp>()
    val stringRepository = scope.get<StringRepository>()
    val purchaseController = scope.get<PurchaseController>()
    val restoreActivationInteractor = scope.get<RestoreActivationInteractor>()
    val billingManager = scope.get<BillingManager>()
    val billingPurchaseRepository = scope.get<BillingPurchaseRepository>()
    // Singleton with no dependencies, so every BalanceHp view model shares one instance.
    val checkFreeTrialAvailabilityUseCase =
        scope.get<CheckBalanceHpFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase>()
    val subscriptionDetailsRepository = scope.get<SubscriptionDetailsRepository>()
    val carouselUrlRepository = scope.get<BalanceHpBillingCarouselUrlRepository>()
    val refreshSelectedHomeUseCase = scope.get<RefreshSelectedHomeUseCase>()
    // Subscription details come before the free-trial check here, the reverse of the order in
    // which they were resolved.
    return BalanceHpSubscriptionCarouselFragmentViewModel(
        stringRepository,
        purchaseController,
        restoreActivationInteractor,
        billingManager,
        billingPurchaseRepository,
        subscriptionDetailsRepository,
        checkFreeTrialAvailabilityUseCase,
        refreshSelectedHomeUseCase,
        funnel,
        carouselUrlRepository,
    )
}

/**
 * Combines the partner check, the last-resort offer check and the home refresh; all three are
 * singletons, so this use case shares their instances with the web-app offers use case and the
 * view models.
 */
private fun createCanShowAAFreeYearStoreUseCase(scope: Scope) = CanShowAAFreeYearStoreUseCase(
    scope.get<HasAAFreeYearPartnerUseCase>(),
    scope.get<HasAALastResortOfferUseCase>(),
    scope.get<RefreshSelectedHomeUseCase>(),
)

/**
 * Decides from the selected home, so its answer follows whatever SelectedHomeRepository holds when
 * it is called.
 */
private fun createHasAAFreeYearPartnerUseCase(scope: Scope) = HasAAFreeYearPartnerUseCase(
    scope.get<SelectedHomeRepository>(),
)

/**
 * Reads the shared subscription details singleton, the same instance the AA carousel view models
 * receive.
 */
private fun createHasAALastResortOfferUseCase(scope: Scope) = HasAALastResortOfferUseCase(
    scope.get<SubscriptionDetailsRepository>(),
)

/**
 * Unlike the AA variant, it depends only on the selected home repository.
 */
private fun createCanShowBHPFreeYearStoreUseCase(scope: Scope) = CanShowBHPFreeYearStoreUseCase(
    scope.get<SelectedHomeRepository>(),
)

private fun createBHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase(): BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase =
    BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCaseImpl()

/**
 * Uses the same AutoAssist funnel type and URL repository as the standard AA carousel, and adds
 * the selected home, the year-free offers use case and the free-year store visibility check.
 */
private fun createAAYearFreeSubscriptionCarouselViewModel(
    scope: Scope,
    parameters: ParametersHolder,
): AAYearFreeSubscriptionCarouselFragmentViewModel {
    // The conversion funnel is passed as the first view model parameter
    val funnel = parameters.component1<ConversionFunnel.AutoAssist>()
    val stringRepository = scope.get<StringRepository>()
    val purchaseController = scope.get<PurchaseController>()
    val restoreActivationInteractor = scope.get<RestoreActivationInteractor>()
    val billingManager = scope.get<BillingManager>()
    val billingPurchaseRepository = scope.get<BillingPurchaseRepository>()
    val carouselUrlRepository = scope.get<AutoAssistBillingCarouselUrlRepository>()
    val refreshSelectedHomeUseCase = scope.get<RefreshSelectedHomeUseCase>()
    val selectedHomeRepository = scope.get<SelectedHomeRepository>()
    val getYearFreeAutoAssistOffersUseCase = scope.get<GetYearFreeAutoAssistOffersUseCase>()
    val subscriptionDetailsRepository = scope.get<SubscriptionDetailsRepository>()
    val canShowAAFreeYearStoreUseCase = scope.get<CanShowAAFreeYearStoreUseCase>()
    // Eleven positional arguments; selectedHomeRepository is seventh and
    // canShowAAFreeYearStoreUseCase tenth, so a reordered constructor would fail to compile only
    // where the types differ.
    return AAYearFreeSubscriptionCarouselFragmentViewModel(
        stringRepository,
        purchaseController,
        restoreActivationInteractor,
        billingManager,
        billingPurchaseRepository,
        refreshSelectedHomeUseCase,
        selectedHomeRepository,
        getYearFreeAutoAssistOffersUseCase,
        subscriptionDetailsRepository,
        canShowAAFreeYearStoreUseCase,
        funnel,
        carouselUrlRepository,
    )
}

/**
 * BalanceHp year-free variant: expects a ConversionFunnel.BalanceHp first parameter and swaps the
 * standard free-trial check for the year-free one, while adding the selected home repository.
 */
private fun createBHPYearFreeSubscriptionCarouselViewModel(
    scope: Scope,
    parameters: ParametersHolder,
): BHPYearFreeSubscriptionCarouselFragmentViewModel {
    // The conversion funnel is passed as the first view model parameter
    val funnel = parameters.component1<ConversionFunnel.BalanceHp>()
    val stringRepository = scope.get<StringRepository>()
    val purchaseController = scope.get<PurchaseController>()
    val restoreActivationInteractor = scope.get<RestoreActivationInteractor>()
    val billingManager = scope.get<BillingManager>()
    val billingPurchaseRepository = scope.get<BillingPurchaseRepository>()
    val checkYearFreeTrialAvailabilityUseCase =
        scope.get<BHPCheckYearFreeTrialAvailabilityBasedOnSubscriptionDetailsUseCase>()
    val subscriptionDetailsRepository = scope.get<SubscriptionDetailsRepository>()
    val carouselUrlRepository = scope.get<BalanceHpBillingCarouselUrlRepository>()
    val refreshSelectedHomeUseCase = scope.get<RefreshSelectedHomeUseCase>()
    val selectedHomeRepository = scope.get<SelectedHomeRepository>()
    return BHPYearFreeSubscriptionCarouselFragmentViewModel(
        stringRepository,
        purchaseController,
        restoreActivationInteractor,
        billingManager,
        billingPurchaseRepository,
        subscriptionDetailsRepository,
        checkYearFreeTrialAvailabilityUseCase,
        refreshSelectedHomeUseCase,
        selectedHomeRepository,
        funnel,
        carouselUrlRepository,
    )
}

/**
 * A ScopeDSL extension, so these definitions belong to the scope webViewScope declares; each get()
 * type comes from the named constructor parameter, and types such as weakWebView and
 * sendMessageToWebAppUseCase must be resolvable from that scope.
 */
private fun ScopeDSL.registerWebViewCommandHandlers() {
    scoped {
        // Needs eight dependencies, the most of any handler here, combining purchase, subscription
        // details, billing manager, router, upload service and web-view messaging.
        StartSubscriptionCommandHandler(
            purchaseController = get(),
            subscriptionDetailsRepository = get(),
            billingManager = get(),
            billingRouter = get(),
            sendMessageToWebAppUseCase = get(),
            weakWebView = get(),
            bindWebAppMessageUseCase = get(),
            uploadStorePurchasesService = get(),
        )
    }

    // Restores go through the shared RestoreActivationInteractor singleton, so its results reach
    // the same purchase repository the rest of billing reads.
    scoped {
        RestoreSubscriptionCommandHandler(
            restoreActivationInteractor = get(),
            sendMessageToWebAppUseCase = get(),
            bindWebAppMessageUseCase = get(),
        )
    }

    // Reads products through the PurchaseController, BillingManager and purchase repository
    // singletons shared with the carousel view models.
    scoped {
        GetAllStoreProductsCommandHandler(
            purchaseController = get(),
            bindWebAppMessageUseCase = get(),
            billingManager = get(),
            billingPurchaseRepository = get(),
        )
    }
}

/**
 * PurchaseApiService is passed as a lambda capturing the scope, so it is resolved only when the
 * repository invokes it, not when this singleton is created.
 */
private fun createSubscriptionDetailsRepository(scope: Scope): SubscriptionDetailsRepository = SubscriptionDetailsRepositoryImpl(
    scope.get<BillingPurchaseRepository>(),
    scope.get<SelectedHomeRepository>(),
    purchaseApiService = { scope.get<PurchaseApiService>() },
)

/**
 * Unlike the BalanceHp variant, it also needs the AnalyticsUserIdRepository alongside the web-view
 * URL provider.
 */
private fun createAutoAssistBillingCarouselUrlRepository(scope: Scope): AutoAssistBillingCarouselUrlRepository =
    AutoAssistBillingCarouselUrlRepositoryImpl(
        scope.get<TadoWebViewUrlProvider>(),
        scope.get<AnalyticsUserIdRepository>(),
    )

/**
 * Depends only on the web-view URL provider.
 */
private fun createBalanceHpBillingCarouselUrlRepository(scope: Scope): BalanceHpBillingCarouselUrlRepository =
    BalanceHpBillingCarouselUrlRepositoryImpl(
        scope.get<TadoWebViewUrlProvider>(),
    )

/**
 * Takes no dependencies and is held as a singleton injected into PurchaseControllerImpl.
 */
private fun createPurchaseOfferModelFactory(): PurchaseOfferModelFactory = PurchaseOfferModelFactoryImpl()

/**
 * Receives the same BillingManager singleton that the purchase controller and view models use,
 * plus the BalanceHp URL use case.
 */
private fun createBillingRouter(scope: Scope): BillingRouter = BillingRouterImpl(
    scope.get<BillingManager>(),
    scope.get<GetBalanceHpUrlUseCase>(),
)

/**
 * Needs only the shared BillingPurchaseRepository; the instance built here also serves as the
 * BillingUpdateListener.
 */
private fun createBillingController(scope: Scope): BillingController = BillingControllerImpl(
    scope.get<BillingPurchaseRepository>(),
)
