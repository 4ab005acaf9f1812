/*
 * Renders bytes as two-digit lowercase hex with no separator, treating each byte as unsigned: [10,
 * -1] becomes "0aff".
 */
@file:JvmName("MatterCommissioningSessionKt")

package com.cynotor.installation.domain.usecase

internal fun ByteArray.toHexString(): String =
    joinHexBytes()

private fun ByteArray.joinHexBytes(): String =
    joinToString(separator = "") { it.toHexByte() }

private fun Byte.toHexByte(): CharSequence =
    "%02x".format(this)
