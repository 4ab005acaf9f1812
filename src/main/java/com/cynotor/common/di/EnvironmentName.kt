package com.cynotor.common.di

import com.cynotor.common.domain.repository.Session
import org.koin.core.scope.Scope

// Supplies the backend environment name based on the current session.
internal class EnvironmentName(private val repository: Scope) : () -> String {
    override fun invoke(): String {
        // The session is looked up on every call, so the name follows the current login state.
        val session = repository.get<Session>()

        return if (session.isLoggedIn()) "staging" else "production"
    }

}
