/*
 * OkHttp DNS resolver that tries the system resolver first. Only when that resolver reports an
 * unknown host does it query a list of fallback servers directly through dnsjava. The answer comes
 * from the first server and record type that yields any address. If none does, the original
 * exception is rethrown, so callers see the usual failure.
 */
package com.cynotor.common.data.api

import com.cynotor.android.utils.Snitcher
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import org.xbill.DNS.AAAARecord
import org.xbill.DNS.ARecord
import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.Type

class FallbackDns(
    private val fallbackDnsServers: List<String>
) : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            Snitcher.builder().toRemote().toFile()
                .log("Default DNS failed for $hostname with error, trying fallback DNS servers...", e)

            val result = resolveWithFallbacks(hostname, listOf(Type.A, Type.AAAA))
            // An empty fallback result rethrows the system resolver's exception rather than
            // returning an empty list.
            result.ifEmpty { throw e }
        }
    }

    /**
     * Tries servers in list order and, for each server, the record types in the given order,
     * returning the first non-empty answer. With servers [s1, s2] and types [A, AAAA] the order is
     * s1 A, s1 AAAA, s2 A, s2 AAAA, so an IPv4 hit skips the AAAA queries.
     */
    fun resolveWithFallbacks(hostname: String, recordTypes: List<Int>): List<InetAddress> {
        fallbackDnsServers.forEach { fallbackDnsServer ->
            recordTypes.forEach { recordType ->
                val results = resolveViaServer(hostname, recordType, fallbackDnsServer)
                if (results.isNotEmpty()) {
                    Snitcher.builder().toRemote().toFile().log("Resolved $hostname using fallback DNS server $fallbackDnsServer")
                    return results
                }
            }
        }

        return emptyList()
    }

    /**
     * Keeps only A and AAAA records from the lookup. Any exception during the lookup or the loop
     * is logged, and the addresses gathered so far are returned, usually none.
     */
    fun resolveViaServer(hostname: String, type: Int, dnsServer: String): List<InetAddress> {
        val results = mutableListOf<InetAddress>()
        try {
            val lookup = Lookup(hostname, type)
            lookup.setResolver(SimpleResolver(dnsServer))
            val records = lookup.run()
            for (record in records) {
                when (record) {
                    is ARecord -> results.add(record.address)
                    is AAAARecord -> results.add(record.address)
                }
            }

        } catch (e: Exception) {
            Snitcher.builder().toRemote().toFile()
                .log("Failed to resolve $hostname using fallback DNS server $dnsServer", e)
        }

        return results
    }
}
