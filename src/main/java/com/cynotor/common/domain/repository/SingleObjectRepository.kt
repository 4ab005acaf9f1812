/*
 * Marker repository interface parameterized by a type T, adding no members.
 */
package com.cynotor.common.domain.repository

interface SingleObjectRepository<T> : Repository
