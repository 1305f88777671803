/*
 * Stateless helpers: random distinct picks from a range, splitting a data-prefixed text stream
 * into JSON object strings, and showing epoch-millisecond times in the Asia/Shanghai zone either
 * as HH:mm or as a full date. The methods share no state; formatTimestamp picks between formatTime
 * and formatDateAndTime.
 */
package com.app.component.algorithm

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.random.Random

object AlgorithmUtils {
    /**
     * 从指定范围中随机选择 n 个偶数，并在这些偶数中随机进行加1操作。
     *
     * @param subSize 要选择的偶数个数
     * @param min 范围的最小值
     * @param max 范围的最大值
     * @return 返回一组随机生成的整数
     */
    fun selectAICardNums(subSize: Int, min: Int, max: Int): List<Int> {
        // 生成范围内的所有偶数
        val evens = (min..max).filter { it % 2 == 0 }

        // 如果偶数的个数小于要选择的个数，抛出异常
        if (subSize > evens.size) {
            // An empty range (min above max) also ends here when subSize is positive. The picks
            // stay distinct, because each even is different and an even plus one is odd. For
            // example, min 1, max 6 and subSize 2 may give [7, 2], so a value can reach max + 1.
            throw IllegalArgumentException("Cannot draw $subSize distinct even numbers from the range [$min, $max]. There are only ${evens.size} even numbers in that range.")
        }

        // 随机选择 subSize 个偶数
        return evens.shuffled().take(subSize).map {
            // 给每个随机选择的偶数随机进行加1操作
            if (Random.nextBoolean()) it + 1 else it
        }.toMutableList()
    }


    // 从以 "data: " 开头的流式数据中提取以 } 结尾的JSON字符串，遇到 "data: [DONE]" 结束
    fun extractJsonStrings(input: String): List<String> {
        val result = mutableListOf<String>()
        var buffer = StringBuilder()

        // The [DONE] marker stops parsing. A data line's payload after the six-character prefix is
        // appended with no separator. Any other line is appended with a newline, but only once a
        // payload has started, so text before the first data line is dropped.
        for (line in input.split("\n")) {
            if (line.startsWith("data: [DONE]")) break

            if (line.startsWith("data: ")) {
                buffer.append(line.substring(6))
            } else if (buffer.isNotEmpty()) {
                buffer.append('\n').append(line)
            }

            // An object is emitted as soon as the accumulated text ends in a closing brace. A
            // buffer that is still unfinished when the input ends is not returned.
            if (buffer.isNotEmpty() && buffer[buffer.length - 1] == '}') {
                result.add(buffer.toString())
                buffer = StringBuilder()
            }
        }
        return result
    }

    /**
     * Three strict windows, each ending one nanosecond before a midnight, cover today, tomorrow
     * and the day after. Times inside them print as HH:mm only; earlier and later times also print
     * the date.
     */
    fun formatTimestamp(timestamp: Long): String {
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.of("Asia/Shanghai"))
        val now = LocalDateTime.ofInstant(Instant.now(), ZoneId.of("Asia/Shanghai"))

        val todayStart = now.toLocalDate().atStartOfDay()
        val todayEnd = todayStart.plusDays(1).minusNanos(1)
        val tomorrowStart = todayStart.plusDays(1)
        val dayAfterTomorrowStart = todayStart.plusDays(2)

        return when {
            dateTime.isAfter(todayStart) && dateTime.isBefore(todayEnd) -> "" + formatTime(dateTime)
            dateTime.isAfter(todayEnd) && dateTime.isBefore(tomorrowStart.plusDays(1).minusNanos(1)) -> "" + formatTime(dateTime)
            dateTime.isAfter(tomorrowStart.plusDays(1).minusNanos(1)) && dateTime.isBefore(dayAfterTomorrowStart.plusDays(1).minusNanos(1)) -> "" + formatTime(
                dateTime
            )

            else -> formatDateAndTime(dateTime)
        }
    }

    fun formatTime(dateTime: LocalDateTime): String {
        return dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
    }

    fun formatDateAndTime(dateTime: LocalDateTime): String {
        return dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
    }

    @JvmStatic
    fun main(args: Array<String>) {
        // 277200000 ms is 77 hours, which is past all three windows, so this prints the full date
        // and time.
        val timestamp = System.currentTimeMillis() + 277200000
        println(formatTimestamp(timestamp))
    }
}
