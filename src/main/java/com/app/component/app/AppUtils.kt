/*
 * Compares dotted numeric version strings segment by segment, treating missing segments as zero.
 */
package com.app.component.app

object AppUtils {
    fun compareVersions(version1: String, version2: String): Int {
        val v1Parts = version1.split('.').map { it.toInt() }
        val v2Parts = version2.split('.').map { it.toInt() }
        
        val maxLength = maxOf(v1Parts.size, v2Parts.size)
        
        for (i in 0 until maxLength) {
            val v1 = if (i < v1Parts.size) v1Parts[i] else 0
            val v2 = if (i < v2Parts.size) v2Parts[i] else 0
            
            // Returns the difference of the first unequal segment: 1.10 vs 1.9 gives 1, and 1.2 vs
            // 1.2.0 gives 0. An empty or non-numeric segment throws NumberFormatException.
            if (v1 != v2) return v1 - v2
        }
        
        return 0
    }
}
