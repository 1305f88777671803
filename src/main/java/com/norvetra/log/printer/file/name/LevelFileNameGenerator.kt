/*
 * Names each log file after the record's level alone, ignoring tag and timestamp.
 */
package com.norvetra.log.printer.file.name

class LevelFileNameGenerator : FileNameGenerator {

    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(logLevel: Int, tag: String, timestamp: Long): String {
        // With logLevel 2 no branch matches, so the result is the default "info".
        var level = "info"

        // 0 = error, 1 = warn, 3 = debug, anything else stays "info"
        when (logLevel) {
            0 -> {
                level = "error"
            }
            1 -> {
                level = "warn"
            }
            3 -> {
                level = "debug"
            }
        }

        return level
    }
}
