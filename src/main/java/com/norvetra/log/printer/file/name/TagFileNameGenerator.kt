/*
 * Names each log file after the record's tag alone; level and timestamp are ignored.
 */
package com.norvetra.log.printer.file.name

class TagFileNameGenerator:FileNameGenerator {

    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(logLevel: Int, tag: String, timestamp: Long): String {
        return tag
    }
}
