/*
 * Calls clear on each injected repository in list order; an exception from one stops the rest.
 */
package com.cynotor.common.data.repository

import com.cynotor.common.domain.repository.Repository
import org.koin.core.component.KoinComponent

class RepositoryManagerImpl(
  private val repositories: List<Repository>
) : RepositoryManager, KoinComponent {

  override fun clearAll() {
    repositories.forEach { repository ->
      repository.clear()
    }
  }
}
