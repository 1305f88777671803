/*
 * Turns a post's attached business content into SKU strings and keeps a set of one-time boolean
 * flags for community actions. parseSku is the single source of SKU strings; parseSkuType and
 * parseSkuId call it and split each entry on its underscore, so all three agree on which items
 * count. Each flag pair reads a stored boolean under one of the KEY_FIRST_ constants through
 * SPUtils, defaulting to true, and its not-first partner writes false, so a flag reads true until
 * that partner has been called.
 */
package com.dalnotra.kotlin.utils

import com.dalnotra.kotlin.commom.enums.BizType
import com.dalnotra.kotlin.commom.enums.PlanType
import com.dalnotra.kotlin.entity.bean.community.BizContent

object CommunityUtils {

    /**
     * Each value is used as the storage key itself, so changing a string makes flags stored under
     * the old key unreadable and the flag reports first time again.
     */
    val KEY_FIRST_COMMENT = "KEY_FIRST_COMMENT" //第一次评论
    val KEY_FIRST_SHARE = "KEY_FIRST_SHARE" //第一次转发
    val KEY_FIRST_PRAISE = "KEY_FIRST_PRAISE" //第一次点赞
    val KEY_FIRST_UN_PRAISE = "KEY_FIRST_UN_PRAISE" //第一次取消点赞
    val KEY_FIRST_COLLECT = "KEY_FIRST_COLLECT" //第一次收藏
    val KEY_FIRST_UN_COLLECTION = "KEY_FIRST_UN_COLLECTION" //第一次取消收藏
    val KEY_FIRST_POST_HIDE = "KEY_FIRST_POST_HIDE" //第一次隐藏
    val KEY_FIRST_EDIT = "KEY_FIRST_EDIT" //第一次编辑
    val KEY_FIRST_DELETE = "KEY_FIRST_DELETE" //第一次删除
    val KEY_FIRST_FORBID = "KEY_FIRST_FORBID"
    val KEY_FIRST_UN_FORBID = "KEY_FIRST_UN_FORBID"
    val KEY_FIRST_SEE = "KEY_FIRST_SEE"
    val KEY_FIRST_UN_SEE = "KEY_FIRST_UN_SEE"
    val KEY_FIRST_FEATURED = "KEY_FIRST_FEATURED" //精选
    val KEY_FIRST_UN_FEATURED = "KEY_FIRST_UN_FEATURED" //取消精选
    val KEY_FIRST_COPY_ADDRESS = "KEY_FIRST_COPY_ADDRESS"  //第一次复制地址
    val KEY_FIRST_SPACE_SHIELD = "KEY_FIRST_SPACE_SHIELD"
    val KEY_FIRST_TOPIC_SHIELD = "KEY_FIRST_TOPIC_SHIELD"
    val KEY_FIRST_ANNOUNCEMENT = "KEY_FIRST_ANNOUNCEMENT"//第一次公告
    val KEY_FIRST_UN_ANNOUNCEMENT = "KEY_FIRST_UN_ANNOUNCEMENT"//取消公告
    val KEY_FIRST_TOPIC_TOP = "KEY_FIRST_TOPIC_TOP" //第一次置顶话题
    val KEY_FIRST_UN_TOPIC_TOP = "KEY_FIRST_UN_TOPIC_TOP" //取消置顶话题
    val KEY_FIRST_PUBLIC = "KEY_FIRST_PUBLIC" //第一次改为公开
    val KEY_FIRST_PRIVATE = "KEY_FIRST_PRIVATE" //第一次改为私密
    val KEY_FIRST_REPORT = "KEY_FIRST_REPORT" //第一次举报
    val KEY_FIRST_COMMENT_CLICK = "KEY_FIRST_COMMENT_CLICK" //首次点击评论

    /**
     * Builds one "<SKU key>_<id>" string per item whose type has a SKU, in list order; a null list
     * gives an empty list. Types handled with return@forEach, and any type matching no branch, add
     * nothing. A null nested object makes the string template write the text null as the id.
     */
    fun parseSku(bizContent: MutableList<BizContent>?): MutableList<String> {
        bizContent ?: return ArrayList()
        val sku = ArrayList<String>()
        bizContent.forEach {
            when (it.type) {
                //动态
                BizType.DYNAMIC.value -> {
                    // return@forEach only ends this item's lambda, acting like continue, not a
                    // return from parseSku.
                    return@forEach
                }
                //练习
                BizType.EXERCISE.value -> {
                    // Mini plans use the single-training key; any other plan type uses the
                    // full-training key.
                    if (it.dp?.type == PlanType.MINI.type) {
                        sku.add("${SKU_IDS.CBT_TRAINING_SINGLE.key}_${it.dp?.id}")
                    } else {
                        sku.add("${SKU_IDS.CBT_TRAINING.key}_${it.dp?.id}")
                    }
                }
                //文章
                BizType.ARTICLE.value -> {
                    return@forEach
                }
                //冥想
                BizType.MEDITATION.value -> {
                    sku.add("${SKU_IDS.MEDITATION_SINGLE.key}_${it.meditation_lesson?.id}")
                }
                //单个测试
                BizType.EXAM.value -> {
                    sku.add("${SKU_IDS.EXAM.key}_${it.exam?.id}")
                }
                //投票
                BizType.VOTE.value -> {
                    return@forEach
                }

                //冥想课程
                BizType.MEDITATION_COURSE.value -> {
                    // Course items read the id from meditation_lesson too, like single
                    // meditations, but under the MEDITATIONS key.
                    sku.add("${SKU_IDS.MEDITATIONS.key}_${it.meditation_lesson?.id}")
                }
                //白噪音
                BizType.AUDIO_UTILS.value -> {
                    sku.add("${SKU_IDS.WHITE_NOISE.key}_${it.sound_group.id}")
                }
                BizType.TOOL_ENTRANCE.value -> {
                    return@forEach
                }
                //活动
                BizType.TEAPARTY.value -> {
                    sku.add("${SKU_IDS.TEA.key}_${it.party?.id}")
                }
            }
        }
        return sku
    }

    /**
     * Returns the SKU key part of each parseSku entry. Only entries that split into exactly two
     * pieces are kept, so an entry such as a_b_7 is dropped; parseSkuId uses the same filter, so
     * index i in both lists refers to the same item.
     */
    fun parseSkuType(bizContent: MutableList<BizContent>?): MutableList<String> {
        bizContent ?: return ArrayList()
        val skuType = ArrayList<String>()
        val sku = parseSku(bizContent)
        sku.forEach {
            val strArr = it.split("_")
            if (strArr.size == 2) {
                skuType.add(strArr[0])
            }
        }
        return skuType
    }

    /**
     * Returns the id part of each two-piece entry; empty when bizContent is null.
     */
    fun parseSkuId(bizContent: MutableList<BizContent>?): MutableList<String> {
        bizContent ?: return ArrayList()
        val skuId = ArrayList<String>()
        val sku = parseSku(bizContent)
        sku.forEach {
            val strArr = it.split("_")
            if (strArr.size == 2) {
                skuId.add(strArr[1])
            }
        }
        return skuId
    }

    /**
     * Reads true when nothing has been stored under the key yet, that is until
     * notFirstCommentClick has run.
     */
    fun isFirstCommentClick(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_COMMENT_CLICK, true)
    }

    /**
     * Writes false; nothing in this object writes true back, so the flag stays off once set.
     */
    fun notFirstCommentClick() {
        SPUtils.putBooleanUser(KEY_FIRST_COMMENT_CLICK, false)
    }

    fun isFirstShare(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_SHARE, true)
    }

    fun notFirstShare() {
        SPUtils.putBooleanUser(KEY_FIRST_SHARE, false)
    }

    fun isFirstPraise(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_PRAISE, true)
    }

    fun notFirstPraise() {
        SPUtils.putBooleanUser(KEY_FIRST_PRAISE, false)
    }

    fun isFirstUnPraise(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_UN_PRAISE, true)
    }

    fun notFirstUnPraise() {
        SPUtils.putBooleanUser(KEY_FIRST_UN_PRAISE, false)
    }

    fun isFirstComment(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_COMMENT, true)
    }

    fun notFirstComment() {
        SPUtils.putBooleanUser(KEY_FIRST_COMMENT, false)
    }

    /**
     * The Collecton methods read and write KEY_FIRST_COLLECT, and the UnCollecton ones
     * KEY_FIRST_UN_COLLECTION.
     */
    fun isFirstCollecton(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_COLLECT, true)
    }

    fun notFirstCollecton() {
        SPUtils.putBooleanUser(KEY_FIRST_COLLECT, false)
    }

    fun isFirstUnCollecton(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_UN_COLLECTION, true)
    }

    fun notFirstUnCollecton() {
        SPUtils.putBooleanUser(KEY_FIRST_UN_COLLECTION, false)
    }

    fun isFirstEdit(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_EDIT, true)
    }

    fun notFirstEdit() {
        SPUtils.putBooleanUser(KEY_FIRST_EDIT, false)
    }

    fun isFirstDelete(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_DELETE, true)
    }

    fun notFirstDelete() {
        SPUtils.putBooleanUser(KEY_FIRST_DELETE, false)
    }

    /**
     * See and UnSee keep separate keys, so each has its own first-time state.
     */
    fun isFirstSee(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_SEE, true)
    }

    fun notFirstSee() {
        SPUtils.putBooleanUser(KEY_FIRST_SEE, false)
    }

    fun isFirstUnSee(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_UN_SEE, true)
    }

    fun notFirstUnSee() {
        SPUtils.putBooleanUser(KEY_FIRST_UN_SEE, false)
    }
    fun isFirstAnnouncement(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_ANNOUNCEMENT, true)
    }

    fun notFirstAnnouncement() {
        SPUtils.putBooleanUser(KEY_FIRST_ANNOUNCEMENT, false)
    }

    fun isFirstSpaceShield(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_SPACE_SHIELD, true)
    }

    fun notFirstSpaceShield() {
        SPUtils.putBooleanUser(KEY_FIRST_SPACE_SHIELD, false)
    }

    fun isFirstPublic(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_PUBLIC, true)
    }

    fun notFirstPublic() {
        SPUtils.putBooleanUser(KEY_FIRST_PUBLIC, false)
    }

    /**
     * Public and private switches are tracked separately, so calling notFirstPrivate leaves
     * isFirstPublic still true.
     */
    fun isFirstPrivate(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_PRIVATE, true)
    }
    fun notFirstPrivate() {
        SPUtils.putBooleanUser(KEY_FIRST_PRIVATE, false)
    }
    //第一次复制地址
    fun isFirstCopyAddress(): Boolean {
        return SPUtils.getBooleanUser(KEY_FIRST_COPY_ADDRESS, true)
    }

    fun notFirstCopyAddress() {
        SPUtils.putBooleanUser(KEY_FIRST_COPY_ADDRESS, false)
    }

}
