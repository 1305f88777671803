/*
 * Holds three plain strings: a class meaning, a class type and an MBTI value.
 */
package qa.model

data class BindInfo(
    val classMean: String,
    val classType: String,
    val mbti: String
)
