/*
 * Keeps the selected border router address in a plain field. Clear resets it to null, so
 * getAddress returns null until an address is set again.
 */
package com.cynotor.installation.data.repository

import com.cynotor.installation.domain.repository.SelectedThreadBorderRouterRepository

class SelectedThreadBorderRouterRepositoryImpl : SelectedThreadBorderRouterRepository {

    private var address: String? = null

    override fun setAddress(address: String?) {
        this.address = address
    }

    override fun clear() {
        setAddress(null)
    }

    override fun getAddress(): String? {
        return address
    }
}
