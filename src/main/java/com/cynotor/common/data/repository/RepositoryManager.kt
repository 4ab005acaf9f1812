package com.cynotor.common.data.repository

/**
 * Responsible for propagating user triggered actions that need to reflect on app data states,
 * persistent or not.
 */
interface RepositoryManager {

  /**
   * Clears every repository's stored state.
   */
  fun clearAll()
}
