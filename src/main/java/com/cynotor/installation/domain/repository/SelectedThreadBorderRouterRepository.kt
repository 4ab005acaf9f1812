package com.cynotor.installation.domain.repository

import com.cynotor.common.domain.repository.Repository

/**
 * The address of the Thread border router chosen for the running installation.
 */
interface SelectedThreadBorderRouterRepository : Repository {
    fun setAddress(address: String?)
    fun getAddress(): String?
    override fun clear()
}
