/*
 * Hex-encodes byte arrays as two lowercase digits per byte.
 */
package com.cynotor.installation.domain.usecase

private fun ByteArray.toHex() = bytesToHex()

private fun ByteArray.bytesToHex() = joinToString("") { byte -> "%02x".format(byte) }
