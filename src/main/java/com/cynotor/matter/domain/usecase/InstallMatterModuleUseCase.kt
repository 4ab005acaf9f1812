/*
 * Contract for installing the Matter module, reporting one Installed or Failed outcome as a
 * Single.
 */
package com.cynotor.matter.domain.usecase

import io.reactivex.Single

interface InstallMatterModuleUseCase {
    fun execute(): Single<Result>

    sealed class Result {
        object Installed : Result()
        object Failed : Result()
    }
}
