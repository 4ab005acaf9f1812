/*
 * Marker interface with no members, implemented by SchedulersProviderImpl.
 */
package com.cynotor.common.domain.schedulers

interface SchedulersProvider
