/*
 * Empty implementation of SchedulersProvider with a no-argument constructor.
 */
package com.cynotor.common.domain.schedulers

class SchedulersProviderImpl() : SchedulersProvider {
}
