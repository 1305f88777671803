/*
 * Wraps the tarot, astrology, combining and MBTI results, any of which may be null.
 */
package qa.model

data class Data(
    val tarot: List<Tarot>?,
    val astrology: Astrology?,
    val combining: Combining?,
    val psychologyMbti: PsychologyMbti?
)
