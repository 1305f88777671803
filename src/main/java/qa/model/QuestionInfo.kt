package qa.model

/**
 * 一次问题
 * tag 这次问题的分类
 */
data class QuestionInfo(
    val orderInfo: OrderInfo,
    val mbtiInfo: MbtiInfo?,
    val tag:String
)
