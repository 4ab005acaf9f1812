package com.cynotor.matter.domain.usecase

/**
 * Tells whether another fabric was added to a commissioned node within a time limit.
 */
interface DetectFabricInstallationUseCase {
    operator fun invoke(
        nodeId: Long,
        timeoutInMillis: Long,
        onFabricInstalled: (numberOfFabrics: Int, timeInMillis: Long) -> Unit,
        onFabricNotInstalled: (numberOfFabrics: Int) -> Unit,
        onResultUnknown: () -> Unit
    )
}
