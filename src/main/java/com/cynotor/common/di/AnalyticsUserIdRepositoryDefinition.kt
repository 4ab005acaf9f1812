/*
 * Builds the analytics user id repository on its own private SharedPreferences file named
 * "analytics_user_id", kept apart from the shared "commonPreferences" instance that the other
 * definitions use.
 */
package com.cynotor.common.di

import com.cynotor.common.analytics.domain.repository.AnalyticsUserIdRepository
import android.content.Context
import com.cynotor.common.analytics.data.repository.AnalyticsUserIdRepositoryImpl
import com.cynotor.di.resolveApplicationContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun createAnalyticsUserIdRepository(scope: Scope, parametersHolder: ParametersHolder): AnalyticsUserIdRepository {
    val context = scope.resolveApplicationContext()
    // MODE_PRIVATE limits access to this file to the app's own user id.
    val prefs = context.getSharedPreferences("analytics_user_id", Context.MODE_PRIVATE)

    return AnalyticsUserIdRepositoryImpl(prefs)
}
