/*
 * Turns ThreadNetworkCredentials into a multi-line text block for display. describeCredentials
 * delegates to formatCredentials, which prints each field on its own labelled line, with byte
 * arrays as lowercase hex and timestamps as date-time strings.
 */
@file:JvmName("ThreadDebugFragmentKt")

package com.cynotor.android.threadDebug.ui

import com.google.android.gms.threadnetwork.ThreadNetworkCredentials
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun describeCredentials(c: ThreadNetworkCredentials): String {
    return formatCredentials(c)
}

fun formatCredentials(c: ThreadNetworkCredentials): String {
    // A new formatter is created on each call and uses the device's default time zone.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
    val networkName = c.networkName
    val networkKey = toHexString(c.networkKey)
    val channel = c.channel
    val channelPage = c.channelPage
    // The masks are joined one per line, so they continue below the Channel Masks label.
    val channelMasks = c.channelMasks.joinToString("\n")
    val panId = c.panId
    val extPanId = toHexString(c.extendedPanId)
    val meshLocalPrefix = toHexString(c.meshLocalPrefix)
    val psk = toHexString(c.pskc)
    val securityPolicy = c.securityPolicy
    val timestamp = c.activeTimestamp
    val creationTime = format.format(Date(c.createdAtMillis))
    val lastUpdateTime = format.format(Date(c.updatedAtMillis))
    val operationalDataset = toHexString(c.activeOperationalDataset)

    return "Network Name: $networkName\n" +
        "Network Key: $networkKey\n" +
        "Channel: $channel\n" +
        "Channel Page: $channelPage\n" +
        "Channel Masks: $channelMasks\n" +
        "PAN ID: $panId\n" +
        "Ext PAN ID: $extPanId\n" +
        "Mesh Local Prefix: $meshLocalPrefix\n" +
        "PSKc: $psk\n" +
        "Security Policy: $securityPolicy\n" +
        "Active Timestamp: $timestamp\n" +
        "createdAt: $creationTime\n" +
        "updatedAt: $lastUpdateTime\n" +
        "\n" +
        "Active Operational Dataset: $operationalDataset\n"
}

/**
 * Each byte becomes two hex digits with no separator, so an empty array gives an empty string.
 */
fun toHexString(bytes: ByteArray): String = bytes.joinToString(separator = "") { b -> byteToHex(b = b) }
/**
 * %02x prints a byte as unsigned, so 10 becomes "0a" and -1 becomes "ff".
 */
fun byteToHex(b: Byte): CharSequence = "%02x".format(b)
