package com.velnomex.kyconsult.common.util

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 网络延迟检测：ping 指定域名，取平均往返时间
 */
object PingUtil {

    /**
     * Pings the host three times and returns the average round-trip time in ms, read from the
     * "min/avg/max" summary line. Returns -1 when ping fails or prints no summary.
     */
    fun getAvgRTT(host: String): Int {
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "3", "-W", "1", host))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var avg = -1
            reader.useLines { lines ->
                lines.forEach { line ->
                    // e.g. "rtt min/avg/max/mdev = 10.1/12.3/15.0/2.0 ms"
                    if (line.contains("min/avg/max")) {
                        val values = line.substringAfter("=").trim().split("/")
                        if (values.size > 1) {
                            avg = values[1].toFloat().toInt()
                        }
                    }
                }
            }
            process.waitFor()
            avg
        } catch (e: Exception) {
            -1
        }
    }
}
