package com.cynotor.common.di

import com.cynotor.common.domain.repository.Repository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Adapts a factory that only needs the scope to a definition taking scope and parameters.
class RepositoryDefinition(private val factory: (Scope) -> Repository) : (Scope, ParametersHolder) -> Repository {
    /**
     * Parameters are ignored; only the scope reaches the factory.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Repository {
        return factory.invoke(scope)
    }
}
