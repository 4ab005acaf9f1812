/*
 * Declares the Koin singletons for the rating feature. A private SharedPreferences file backs the
 * timestamp repository, which joins an in-memory version state to build the controller, and the
 * controller in turn feeds the dialog presenter. The router combines the Play review manager with
 * an injected Play Store router.
 */
package com.cynotor.rating.di

import android.content.Context
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.cynotor.common.domain.repository.Repository
import com.cynotor.common.util.nowMillis
import com.cynotor.di.resolveApplicationContext
import com.cynotor.rating.RatingRouter
import com.cynotor.rating.RatingRouterImpl
import com.cynotor.rating.data.RateAppRepository
import com.cynotor.rating.data.RateAppRepositoryImpl
import com.cynotor.rating.data.VersionStateRepositoryInMemory
import com.cynotor.rating.domain.RateAppController
import com.cynotor.rating.domain.RateAppControllerImpl
import com.cynotor.rating.domain.repository.VersionStateRepository
import com.cynotor.rating.ui.RateDialogPresenter
import com.cynotor.rating.ui.RateDialogPresenterImpl
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * This qualifier keeps the binding apart from other SharedPreferences singletons, while the file
 * itself is named RateApp.
 */
private const val RATE_APP_SHARED_PREFERENCES = "rateAppPreferences"

fun rateAppModule() = module {

    single<SharedPreferences>(named(RATE_APP_SHARED_PREFERENCES)) {
        resolveApplicationContext().getSharedPreferences("RateApp", Context.MODE_PRIVATE)
    }

    // [Repository]
    single<RateAppRepository> {
        val prefs = get<SharedPreferences>(named(RATE_APP_SHARED_PREFERENCES))
        // Also bound as Repository, so code that resolves that common type can reach clear(),
        // which resets all three timestamps.
        RateAppRepositoryImpl(prefs)
    } bind Repository::class

    // [VersionStateRepository]
    single<VersionStateRepository> {
        // As a singleton, one in-memory version state is shared for the life of the process.
        VersionStateRepositoryInMemory()
    }

    // [ReviewManager]
    single<ReviewManager> {
        ReviewManagerFactory.create(get<Context>())
    }

    // [RatingRouter]
    single<RatingRouter> {
        RatingRouterImpl(
                playStoreRouter = get(),
                reviewManager = get()
        )
    }

    // [RateAppController]
    single<RateAppController> {
        // rateAppFlag is fixed to true, and the timestamp provider is a lambda so each call reads
        // the current time.
        RateAppControllerImpl(
            rateAppFlag = true,
            repository = get(),
            versionStateRepository = get(),
            timestampProvider = { nowMillis() }
        )
    }

    // [RateDialogPresenter]
    single<RateDialogPresenter> {
        RateDialogPresenterImpl(rateAppController = get())
    }

}
