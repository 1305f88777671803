/*
 * Holds four strings: bind id and type, class type, user combination id.
 */
package qa.model

data class PsychologyMbti(
    val bindId: String,
    val bindType: String,
    val classType: String,
    val userCombinationId: String
)
