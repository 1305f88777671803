/*
 * Holds a question's title and content alongside a user's MBTI results, using nested data classes
 * whose every property is nullable and defaults to null, so any absent field simply reads as null.
 */
package qa.model

data class Info(
    val askInfo: AskInfo? = null,
    val mbtiInfo: MBTIInfo? = null
) {

    data class AskInfo(
        val title: String? = null,
        val content: String? = null
    )

    data class MBTIInfo(
        val uList: List<MBTI>? = null,
        val userCombinationId: String? = null,
        val userExamId: String? = null
    ) {
        /**
         * Reaching an mbti string takes safe calls at each level: mbtiInfo, uList, each entry,
         * then bindInfo.
         */
        data class MBTI(
            val bindInfo: BindInfo? = null
        ) {
            data class BindInfo(
                val classType: String? = null,
                val classMean: String? = null,
                val mbti: String? = null
            )
        }
    }
}
