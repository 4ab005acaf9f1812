/*
 * changedIds returns the symmetric difference of two pair sets, so a renamed room contributes both
 * its old and new pair, and ids collapses those pairs to a single id.
 */
@file:JvmName("ObserveRoomChangesUseCaseKt")

package com.cynotor.home.domain.usecase

internal fun Set<RoomIdAndName>.ids(): Set<Int> = map(RoomIdAndName::id).toSet()

internal fun changedIds(
    previous: Set<RoomIdAndName>,
    current: Set<RoomIdAndName>,
): Set<RoomIdAndName> = (previous - current) + (current - previous)
