/*
 * Contract that maps a log record's level, tag and timestamp to a file name.
 */
package com.norvetra.log.printer.file.name

interface FileNameGenerator {

    fun isFileNameChangeable(): Boolean

    fun generateFileName(logLevel: Int, tag: String, timestamp: Long): String
}
