package com.velnomex.kyconsult.module.comment

/**
 * 用户评价
 * 极好 - 极好 - 很专业 - 回应及时 - 被理解 - 情绪被疏解 - 很有启发
 * 中等 - 一般 - 专业性一般 - 回应不及时 - 没有被完全理解 - 情绪未缓解 - 启发性一般
 * 差劲 - 不满意 - 不专业 - 长时间无回应 - 没有被理解 - 感到被冒犯 - 没有启发
 *
 * 极好 - 极好 - 很专业 -  被理解  - 很有启发
 *                         没有被完全理解 - 专业性一般 - 启发性一般
 *                         没有被理解 - 不专业 - 没有启发
 */
enum class Comment(val desc: String, val value: Int) {
    /**
     * value is the code sent in the request tags; 0 to 14 follow the instant-text list, and the
     * LETTER_ entries reuse those descs under codes 15 to 23.
     */
    MAJOR_GOOD("很专业", 0), TIMELY_RESPONSE("回应及时", 1), GET_ACROSS("被理解", 2), EMOTIONAL_RELIEF(
        "情绪被疏解",
        3
    ),
    VERY_INSPIRE("很有启发", 4), MAJOR_GENERAL("专业性一般", 5), DELAYED_RESPONSE(
        "回应不及时",
        6
    ), NOT_FULLY_UNDERSTOOD("没有被完全理解", 7),
    NOT_RELIEVED("情绪未缓解", 8), INSPIRE_GENERAL("启发性一般", 9), NOT_MAJOR(
        "不专业",
        10
    ),
    NOT_RESPONSE("长时间无回应", 11), NOT_UNDERSTOOD("没有被理解", 12), FEEL_OFFENDED("感到被冒犯", 13),
    NOT_INSPIRE("没有启发", 14),
    /**
     * LETTER_ tags are offered for any commentType other than 1.
     */
    LETTER_MAJOR_GOOD("很专业", 15), LETTER_ACROSS("被理解", 16), LETTER_VERY_INSPIRE("很有启发", 17),
    LETTER_MAJOR_GENERAL(
        "专业性一般",
        18
    ),
    LETTER_NOT_FULLY_UNDERSTOOD("没有被完全理解", 19), LETTER_INSPIRE_GENERAL("启发性一般", 20), LETTER_NOT_MAJOR(
        "不专业",
        21
    ),
    LETTER_NOT_UNDERSTOOD("没有被理解", 22), LETTER_NOT_INSPIRE("没有启发", 23);
}
