/*
 * Builds each string either from WifiManager's int-packed values, turned into dotted text by
 * intToIp, or from java.net.NetworkInterface. The address and the MAC try one source and then the
 * other, while the gateway has only the DHCP source.
 */
package com.elbetia.ruzhisheng.utils

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's network data sent with the signing step: its IPv4 address, its Wi-Fi MAC address and
 * the gateway the DHCP server gave it. Each is "" when unknown.
 */
object IPConfigInfo {

    private fun wifi(context: Context) = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    private fun intToIp(ip: Int) = if (ip == 0) "" else "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

    @Suppress("DEPRECATION")
    fun getIpAddress(context: Context): String {
        // WifiManager packs the address with its lowest byte first, so intToIp prints that byte as
        // the first number. A 0, meaning no Wi-Fi or no address, becomes "" and sends the search
        // on to the interfaces.
        val ip = intToIp(wifi(context)?.connectionInfo?.ipAddress ?: 0)
        if (ip.isNotEmpty()) return ip
        for (nif in NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()) {
            // The result is the first non-loopback IPv4 address of the first interface that has
            // one, in the order the system lists the interfaces.
            val address = nif.inetAddresses.toList().firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            if (address != null) return address.hostAddress ?: ""
        }
        return ""
    }

    @Suppress("DEPRECATION")
    fun getMac(context: Context): String {
        // The interface named wlan0 is asked first. A null or empty hardware address falls back to
        // what WifiManager reports.
        val mac = NetworkInterface.getByName("wlan0")?.hardwareAddress
        // Each byte is printed as two lowercase hex digits, and the bytes are joined by colons.
        if (mac != null && mac.isNotEmpty()) return mac.joinToString(":") { String.format("%02x", it) }
        return wifi(context)?.connectionInfo?.macAddress ?: ""
    }

    @Suppress("DEPRECATION")
    fun getGateAdd(context: Context): String = intToIp(wifi(context)?.dhcpInfo?.gateway ?: 0)
}
