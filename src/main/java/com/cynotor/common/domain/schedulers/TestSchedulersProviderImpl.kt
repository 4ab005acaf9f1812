/*
 * Implements SchedulersProvider without declaring any members of its own.
 */
package com.cynotor.common.domain.schedulers

class TestSchedulersProviderImpl : SchedulersProvider
