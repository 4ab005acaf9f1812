/*
 * Holds a BorderRouterAuthCodeRepository received in its constructor and declares no members.
 */
package com.cynotor.installation.domain.usecase

import com.cynotor.installation.domain.repository.BorderRouterAuthCodeRepository

class GetProofOfPossessionUseCase(
    private val borderRouterAuthCodeRepository: BorderRouterAuthCodeRepository,
) {

}
