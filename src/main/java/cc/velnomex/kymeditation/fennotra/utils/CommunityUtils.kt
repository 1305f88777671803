/*
 * Turns a list of BizBean items into SKU strings and keeps per-user "first time" flags for
 * community actions. parseSku maps each item to "<SKU_IDS key>_<item id>"; parseSkuType and
 * parseSkuId rerun it and split each string at "_" to return only prefixes or only ids, in the
 * same order. Each isFirstX/notFirstX pair shares one key constant: the check reads it through
 * SPUtils.getBooleanUser with default true, and the setter writes false.
 */
package cc.velnomex.kymeditation.fennotra.utils

import cc.velnomex.kymeditation.fennotra.model.bean.BizBean

import com.dalnotra.kotlin.commom.enums.BizType
import com.dalnotra.kotlin.commom.enums.PlanType
import com.dalnotra.kotlin.utils.SPUtils

object CommunityUtils {
    /**
     * Each KEY_ value equals its own name and is the stored key of one flag, so changing a value
     * makes its accessors read and write a different key.
     */
    val KEY_FIRST_COMMENT = "KEY_FIRST_COMMENT"
    val KEY_FIRST_SHARE = "KEY_FIRST_SHARE"
    val KEY_FIRST_PRAISE = "KEY_FIRST_PRAISE"
    val KEY_FIRST_UN_PRAISE = "KEY_FIRST_UN_PRAISE"
    val KEY_FIRST_COLLECT = "KEY_FIRST_COLLECT"
    val KEY_FIRST_UN_COLLECTION = "KEY_FIRST_UN_COLLECTION"
    val KEY_FIRST_POST_HIDE = "KEY_FIRST_POST_HIDE"
    val KEY_FIRST_EDIT = "KEY_FIRST_EDIT"
    val KEY_FIRST_DELETE = "KEY_FIRST_DELETE"

    val KEY_FIRST_FORBID = "KEY_FIRST_FORBID"
    val KEY_FIRST_UN_FORBID = "KEY_FIRST_UN_FORBID"


    val KEY_FIRST_SEE = "KEY_FIRST_SEE"
    val KEY_FIRST_UN_SEE = "KEY_FIRST_UN_SEE"

    val KEY_FIRST_FEATURED = "KEY_FIRST_FEATURED"
    val KEY_FIRST_UN_FEATURED = "KEY_FIRST_UN_FEATURED"

    val KEY_FIRST_COPY_ADDRESS = "KEY_FIRST_COPY_ADDRESS"
    val KEY_FIRST_SPACE_SHIELD = "KEY_FIRST_SPACE_SHIELD"
    val KEY_FIRST_TOPIC_SHIELD = "KEY_FIRST_TOPIC_SHIELD"
    val KEY_FIRST_ANNOUNCEMENT = "KEY_FIRST_ANNOUNCEMENT"

    val KEY_FIRST_UN_ANNOUNCEMENT = "KEY_FIRST_UN_ANNOUNCEMENT"

    val KEY_FIRST_TOPIC_TOP = "KEY_FIRST_TOPIC_TOP"
    val KEY_FIRST_UN_TOPIC_TOP = "KEY_FIRST_UN_TOPIC_TOP"
    val KEY_FIRST_PUBLIC = "KEY_FIRST_PUBLIC"
    val KEY_FIRST_PRIVATE = "KEY_FIRST_PRIVATE"
    val KEY_FIRST_REPORT = "KEY_FIRST_REPORT"
    /**
     * Kept apart from KEY_FIRST_COMMENT, so the comment-click flag and the comment flag are
     * cleared independently.
     */
    val KEY_FIRST_COMMENT_CLICK = "KEY_FIRST_COMMENT_CLICK"

    /**
     * Returns a new list with at most one entry per item, in input order; null input gives an
     * empty list. Example: an EXERCISE item with dp.type equal to PlanType.MINI.type and dp.id 42
     * gives "4_42", and with any other plan type gives "3_42".
     */
    fun parseSku(bizContent: List<BizBean>?): MutableList<String> {
        bizContent?.let {
            val resultList = mutableListOf<String>()
            // Items of DYNAMIC, ARTICLE, VOTE or TOOL_ENTRANCE, or of a type matching no branch,
            // add nothing, so the result can be shorter than the input.
            it.forEach {
                when (it.type) {
                    // 动态
                    BizType.DYNAMIC.value -> {}
                    // 练习
                    BizType.EXERCISE.value -> {
                        // A null dp makes this comparison false unless PlanType.MINI.type is
                        // itself null, and the template then renders the null id as "null", giving
                        // "3_null".
                        if (it.dp?.type == PlanType.MINI.type) {
                            resultList.add("${SKU_IDS.CBT_TRAINING_SINGLE.key}_${it.dp?.id}")
                        } else {
                            resultList.add("${SKU_IDS.CBT_TRAINING.key}_${it.dp?.id}")
                        }

                    }
                    // 文章
                    BizType.ARTICLE.value -> {}
                    // MEDITATION and MEDITATION_COURSE both take the meditation_lesson id; only
                    // the prefix differs, 9 versus 8.
                    BizType.MEDITATION.value -> {
                        // 冥想课
                        resultList.add("${SKU_IDS.MEDITATION_SINGLE.key}_${it.meditation_lesson?.id}")
                    }
                    BizType.EXAM.value -> {
                        // 测试
                        resultList.add("${SKU_IDS.EXAM.key}_${it.exam?.id}")
                    }
                    BizType.VOTE.value -> {}
                    BizType.MEDITATION_COURSE.value -> {
                        // 冥想系列
                        resultList.add("${SKU_IDS.MEDITATIONS.key}_${it.meditation_lesson?.id}")
                    }
                    BizType.AUDIO_UTILS.value -> {
                        // 白噪音
                        resultList.add("${SKU_IDS.WHITE_NOISE.key}_${it.sound_group.id}")
                    }
                    BizType.TOOL_ENTRANCE.value -> {}
                    BizType.TEAPARTY.value -> {
                        // 茶话会
                        resultList.add("${SKU_IDS.TEA.key}_${it.party?.id}")
                    }
                }
            }
            // let is inline, so this returns from parseSku itself, and the run branch runs only
            // when bizContent is null.
            return resultList
        } ?: run {
            return mutableListOf()
        }
    }

    /**
     * Recomputes parseSku and keeps the part before "_", so "4_42" gives "4".
     */
    fun parseSkuType(bizContent: List<BizBean>?): MutableList<String> {
        bizContent?.let {
            val resultList = mutableListOf<String>()
            parseSku(it)?.forEach {
                val split = it.split("_")
                // An id containing "_" splits into three or more parts and its entry is dropped
                // here and in parseSkuId alike, keeping both lists index-aligned.
                if (split.size == 2) {
                    resultList.add(split[0])
                }

            }
            return resultList

        } ?: run {
            return mutableListOf()
        }

    }

    /**
     * Keeps the part after "_", so "12_7" gives "7" and "2_null" gives "null".
     */
    fun parseSkuId(bizContent: List<BizBean>?): MutableList<String> {
        bizContent?.let {
            val resultList = mutableListOf<String>()
            parseSku(it)?.forEach {
                val split = it.split("_")
                if (split.size == 2) {
                    resultList.add(split[1])

                }

            }
            return resultList

        } ?: run {
            return mutableListOf()
        }

    }


    /**
     * Returns true until notFirstCommentClick has stored false; a key never written reads as the
     * default true.
     */
    fun isFirstCommentClick(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_COMMENT_CLICK, true
        )
    }

    /**
     * Setters here only ever write false; nothing in this object sets a flag back to true.
     */
    fun notFirstCommentClick() {
        SPUtils.putBooleanUser(
            KEY_FIRST_COMMENT_CLICK, false
        )
    }

    fun isFirstShare(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_SHARE, true
        )
    }

    fun notFirstShare() {
        SPUtils.putBooleanUser(
            KEY_FIRST_SHARE, false
        )
    }

    fun isFirstPraise(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_PRAISE, true
        )
    }

    fun notFirstPraise() {
        SPUtils.putBooleanUser(
            KEY_FIRST_PRAISE, false
        )
    }

    fun isFirstUnPraise(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_UN_PRAISE, true
        )
    }

    fun notFirstUnPraise() {
        SPUtils.putBooleanUser(
            KEY_FIRST_UN_PRAISE, false
        )
    }


    fun isFirstComment(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_COMMENT, true
        )
    }

    fun notFirstComment() {
        SPUtils.putBooleanUser(
            KEY_FIRST_COMMENT, false
        )
    }

    fun isFirstCollecton(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_COLLECT, true
        )
    }

    fun notFirstCollecton() {
        SPUtils.putBooleanUser(
            KEY_FIRST_COLLECT, false
        )
    }

    fun isFirstUnCollecton(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_UN_COLLECTION, true
        )
    }

    fun notFirstUnCollecton() {
        SPUtils.putBooleanUser(
            KEY_FIRST_UN_COLLECTION, false
        )
    }


    fun isFirstEdit(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_EDIT, true
        )
    }

    fun notFirstEdit() {
        SPUtils.putBooleanUser(
            KEY_FIRST_EDIT, false
        )
    }


    fun isFirstDelete(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_DELETE, true
        )
    }

    fun notFirstDelete() {
        SPUtils.putBooleanUser(
            KEY_FIRST_DELETE, false
        )
    }


    fun isFirstSee(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_SEE, true
        )
    }

    fun notFirstSee() {
        SPUtils.putBooleanUser(
            KEY_FIRST_SEE, false
        )
    }

    fun isFirstUnSee(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_UN_SEE, true
        )
    }

    fun notFirstUnSee() {
        SPUtils.putBooleanUser(
            KEY_FIRST_UN_SEE, false
        )
    }

    fun isFirstAnnouncement(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_ANNOUNCEMENT, true
        )
    }

    fun notFirstAnnouncement() {
        SPUtils.putBooleanUser(
            KEY_FIRST_ANNOUNCEMENT, false
        )
    }

    fun isFirstSpaceShield(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_SPACE_SHIELD, true
        )
    }

    fun notFirstSpaceShield() {
        SPUtils.putBooleanUser(
            KEY_FIRST_SPACE_SHIELD, false
        )
    }


    /**
     * Public and private use separate keys, so clearing one leaves the other returning true.
     */
    fun isFirstPublic(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_PUBLIC, true
        )
    }

    fun notFirstPublic() {
        SPUtils.putBooleanUser(
            KEY_FIRST_PUBLIC, false
        )
    }

    fun isFirstPrivate(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_PRIVATE, true
        )
    }

    fun notFirstPrivate() {
        SPUtils.putBooleanUser(
            KEY_FIRST_PRIVATE, false
        )
    }

    fun isFirstCopyAddress(): Boolean {
        return SPUtils.getBooleanUser(
            KEY_FIRST_COPY_ADDRESS, true
        )
    }

    fun notFirstCopyAddress() {
        SPUtils.putBooleanUser(
            KEY_FIRST_COPY_ADDRESS, false
        )
    }



}
