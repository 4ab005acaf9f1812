package com.cynotor.logout.domain

/**
 * Anything that needs to run at the time of logging out should implement this interface, save in DI
 * container and be injected accordingly to the LogoutController so it can be called manually.
 */
interface LogoutHook {

    /**
     * Runs synchronously during logout, before services stop and repositories clear.
     */
    fun onLogout()
}
