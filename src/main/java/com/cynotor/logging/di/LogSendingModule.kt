/*
 * Declares the Koin module that wires log sending. The JobScheduler, the scheduling and sending
 * use cases and the controller that combines them are singletons. The filename sanitizer is a
 * factory, so it yields a new instance for each request. Each provider is a Scope extension that
 * resolves its dependencies from the same Koin graph when that definition is first requested.
 */
package com.cynotor.logging.di

import android.app.job.JobScheduler
import android.content.Context

import com.cynotor.common.data.api.service.LoggingApiService
import com.cynotor.common.domain.repository.SelectedHomeRepository
import com.cynotor.common.domain.repository.SelectedMobileDeviceRepository
import com.cynotor.di.resolveApplicationContext
import com.cynotor.logging.domain.controller.LogSendingController
import com.cynotor.logging.domain.controller.LogSendingControllerImpl
import com.cynotor.logging.domain.usecase.SanitizeS3FilenameUseCase
import com.cynotor.logging.domain.usecase.ScheduleLogFileSendingUseCase
import com.cynotor.logging.domain.usecase.ScheduleLogFileSendingUseCaseImpl
import com.cynotor.logging.domain.usecase.SendLogFileUseCase
import com.cynotor.logging.domain.usecase.SendLogFileUseCaseImpl

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

fun logSendingModule() =
    module {
        declareDefinitions()
    }

fun Module.declareDefinitions() {
    // The binding is nullable because the system service lookup uses a safe cast, so a missing or
    // mismatched service yields null.
    single<JobScheduler?> { provideJobScheduler(it) }

    single<ScheduleLogFileSendingUseCase> { provideScheduleLogFileSendingUseCase(it) }

    single<SendLogFileUseCase> { provideSendLogFileUseCase(it) }

    single<LogSendingController> { provideLogSendingController(it) }

    // This is registered as a factory, but SendLogFileUseCase is a single, so that use case
    // resolves one sanitizer once and keeps it.
    factory<SanitizeS3FilenameUseCase> { provideSanitizeS3FilenameUseCase(it) }
}

fun Scope.provideJobScheduler(parameters: ParametersHolder): JobScheduler? =
    resolveApplicationContext()
        .getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler

fun Scope.provideScheduleLogFileSendingUseCase(parameters: ParametersHolder): ScheduleLogFileSendingUseCase =
    ScheduleLogFileSendingUseCaseImpl(
        resolveApplicationContext()
    )

/**
 * LoggingApiService and SelectedMobileDeviceRepository come from other modules; if they are not
 * declared, Koin fails on the first request for this use case.
 */
fun Scope.provideSendLogFileUseCase(parameters: ParametersHolder): SendLogFileUseCase =
    SendLogFileUseCaseImpl(
        resolveApplicationContext(),
        get<LoggingApiService>(),
        get<SelectedMobileDeviceRepository>(),
        get<SanitizeS3FilenameUseCase>()
    )

fun Scope.provideLogSendingController(parameters: ParametersHolder): LogSendingController =
    LogSendingControllerImpl(
        get<ScheduleLogFileSendingUseCase>(),
        get<SendLogFileUseCase>(),
        get<SelectedHomeRepository>()
    )

fun Scope.provideSanitizeS3FilenameUseCase(parameters: ParametersHolder): SanitizeS3FilenameUseCase = SanitizeS3FilenameUseCase()
