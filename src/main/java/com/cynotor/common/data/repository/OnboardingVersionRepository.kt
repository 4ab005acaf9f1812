/*
 * Declares no members beyond those it inherits from Repository.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.repository.Repository

interface OnboardingVersionRepository : Repository {

}
