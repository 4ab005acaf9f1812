package com.cynotor.installation.domain.repository

/**
 * The address of the Thread border router chosen for the running installation.
 */
interface SelectedThreadBorderRouterRepository {
    fun setAddress(address: String?)
    fun getAddress(): String?
    fun clear()
}
