package com.cynotor.common.ui.viewmodel

/**
 * To be added as an interface complement to [LifecycleViewModel] for view models whose calls can be retried.
 */
interface RetryViewModel
