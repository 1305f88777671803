/*
 * Maps a tea party's counts, identity and start time to display labels, drawable and colour
 * resources, and `ETeaPartyStatus` button keys. The three apply-status methods test the same
 * conditions in the same order, so label, background and text colour stay consistent. The host and
 * normal-user button methods convert the start time from seconds to milliseconds and read the
 * clock on each check. They return the key of the first time window that matches. The normal-user
 * logic also reads `ServerUtil.isDebug()`, which shortens its 12-hour boundary to 15 minutes.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.util

import android.text.TextUtils
import cc.velnomex.ky.R
import cc.velnomex.ky.common.utils.CUtils
import com.dalnotra.kotlin.commom.enums.ETeaPartyStatus
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyDetailBean
import com.dalnotra.kotlin.utils.ServerUtil
import com.kotlin.login.AppCache

/**
 *状态的合集与处理
 */
open class TeaPartyStatusUtil {
    /**
     * Identity value that, together with `is_me`, marks the viewer as an ordinary participant who
     * has signed up.
     */
    val NORMAL = 1
    val HOST = 2

    /**
     * Five minutes in milliseconds: the sign-up cutoff in `getApplyStatus` and the lower edge of
     * the 5–10 minute window in the normal-user logic.
     */
    private val fiveMinute = 5 * 60 * 1000L

    /**
     * 茶会状态
     */
    fun getApplyStatus(data: TeaPartyDetailBean): String {
        // Fullness is tested first, so a full party reads "已报满" even to a user who signed up;
        // otherwise a start 6 minutes away (360000 > 300000 ms) gives "报名中", and 4 minutes gives
        // "报名截止".
        return if (data.pay_num >= data.max_limit) {
            "已报满"
        } else if (data.is_me && data.identity == NORMAL) {
            "报名成功"
        } else if (getTimeLeft(data.begin_time) > fiveMinute) {
            "报名中"
        } else {
            "报名截止"
        }
    }

    /**
     * Must keep the branch order of `getApplyStatus` so each label gets its matching background.
     */
    fun getApplyStatusBg(data: TeaPartyDetailBean): Int {
        return if (data.pay_num >= data.max_limit) {
            R.drawable.rect_r1_f0f0f0
        } else if (data.is_me && data.identity == NORMAL) {
            R.drawable.rect_r1_b0d3dd
        } else if (getTimeLeft(data.begin_time) > fiveMinute) {
            R.drawable.rect_r1_fec584
        } else {
            R.drawable.rect_r1_dd4c4c
        }
    }

    /**
     * Grey text only for the full state, whose background is light; every other state uses white.
     */
    fun getApplyStatusTxtColor(data: TeaPartyDetailBean): Int {
        return if (data.pay_num >= data.max_limit) {
            R.color.c9D9D9D
        } else {
            R.color.cffffff
        }
    }

    /**
     * `beginTime` is in seconds; the result is milliseconds until start and goes negative once the
     * start has passed.
     */
    fun getTimeLeft(beginTime: Long): Long {
        val timeLine = beginTime * 1000
        return timeLine - System.currentTimeMillis()
    }

    /**
     * 获取主持人状态
     */
    fun getTeaPartyDetailBtnHostStatus(beginTime: Long, endTime: Long, hostId: Long): Int {
        // Compares the cached user id string with the decimal form of `hostId`.
        val isMe = TextUtils.equals(AppCache.getInstance().getUserId(), hostId.toString())
        val beginTimeTmp = beginTime * 1000L;
        if (endTime > 0) { //已结束
            return ETeaPartyStatus.HostStatus.END_HOST.key
        }
        // A future start with `hostId` 0 means no host is assigned yet, whoever is viewing.
        if ((beginTimeTmp - CUtils.getTimeStamp()) > 0 && hostId == 0L) {//主持招募中
            return ETeaPartyStatus.HostStatus.TO_HOST.key
        }
        // Reached by the host when the start is at most 30 minutes (1800000 ms) away or already
        // past, while `endTime` is still 0.
        if ((beginTimeTmp - CUtils.getTimeStamp()) <= 1800000L && endTime == 0L && isMe) {//主持已创建活动，有追加 未开始
            return ETeaPartyStatus.HostStatus.ADD_HOST.key
        }
        // Only start times more than 30 minutes ahead get here, because nearer ones were caught
        // above; other viewers fall through to `NO_BTN`.
        if ((beginTimeTmp - CUtils.getTimeStamp()) > 0 && isMe) {//已申请主持，因为上面状态不再显示，剩下即可知道，已申请主持
            return ETeaPartyStatus.HostStatus.WAIT.key
        }
        return ETeaPartyStatus.HostStatus.NO_BTN.key
    }

    /**
     * 获取普通用户状态
     */
    fun getTeaPartyDetailBtnNormalStatus(
        beginTime: Long,
        endTime: Long,
        isMe: Boolean,//true 为 自己
        waitCount: Int,//已报名人数
        maxCount: Int,//最大承受人数
        minCount: Int//最少承受人数
    ): Int {
        // From here on, every branch compares the gap `beginTimeTmp - CUtils.getTimeStamp()`
        // against millisecond amounts.
        val beginTimeTmp = beginTime * 1000L;
        if (endTime > 0) {
            return ETeaPartyStatus.NormalStatus.END_PARTY.key
        }
        // More than 48 hours ahead, the viewer's own sign-up shows `SUCCESS`; others see `SIGN_UP`
        // while `waitCount` is below `maxCount`, and `FULL` after that.
        if ((beginTimeTmp - CUtils.getTimeStamp()) > (48 * 60 * 60 * 1000L)) {//48h前
            return if (isMe) {
                ETeaPartyStatus.NormalStatus.SUCCESS.key
            } else {
                if (waitCount < maxCount) {
                    ETeaPartyStatus.NormalStatus.SIGN_UP.key
                } else {
                    ETeaPartyStatus.NormalStatus.FULL.key
                }
            }
        }
        val serverUtil = ServerUtil.isDebug()
        // Lower bound of the second window: 12 hours in release, 15 minutes in debug.
        var curTime = if (serverUtil) 15 * 60 * 1000L else 12 * 60 * 60 * 1000L // 调换时间 12h前
        // Covers `curTime` up to exactly 48 hours, because of the `+ 1`, and repeats the outcomes
        // of the 48-hour branch.
        if (curTime <= (beginTimeTmp - CUtils.getTimeStamp()) && (beginTimeTmp - CUtils.getTimeStamp() < 48 * 60 * 60 * 1000L + 1)) {//于12h前但未开始
            return if (isMe) {
                ETeaPartyStatus.NormalStatus.SUCCESS.key
            } else {
                if (waitCount < maxCount) {
                    ETeaPartyStatus.NormalStatus.SIGN_UP.key
                } else {
                    ETeaPartyStatus.NormalStatus.FULL.key
                }
            }

        }

        // Recomputes the same value as above and serves as the upper edge of the 10-minute window.
        curTime = if (!ServerUtil.isDebug()) 12 * 60 * 60 * 1000L else 15 * 60 * 1000L
        // Example in release: a start 3 hours away fails both earlier windows and lands here.
        if (10 * 60 * 1000L <= (beginTimeTmp - CUtils.getTimeStamp()) && (beginTimeTmp - CUtils.getTimeStamp() <= curTime)) {//开始前12h到10分钟
            if (isMe) {
                return ETeaPartyStatus.NormalStatus.SUCCESS.key
            }
            if (waitCount >= maxCount) {
                return ETeaPartyStatus.NormalStatus.FULL.key
            }
            // If `waitCount` is below `minCount`, nothing returns here, and the later windows
            // don't cover this gap, so the result is `NO_BTN`.
            if (waitCount in minCount..maxCount) {
                return ETeaPartyStatus.NormalStatus.SIGN_UP.key
            }
        }
        // From 5 minutes up to 10 minutes (inclusive, via `+ 1`) before start, the viewer's own
        // sign-up becomes `JOIN`.
        if (fiveMinute <= (beginTimeTmp - CUtils.getTimeStamp()) && (beginTimeTmp - CUtils.getTimeStamp() < 10 * 60 * 1000L + 1)) {//开始前10分钟内,一个入场
            if (isMe) {
                return ETeaPartyStatus.NormalStatus.JOIN.key
            }
            if (waitCount >= maxCount) {
                return ETeaPartyStatus.NormalStatus.FULL.key
            }
            if (waitCount in minCount..maxCount) {
                return ETeaPartyStatus.NormalStatus.SIGN_UP.key
            }
        }

        // Also matches after the start, since the gap is negative, as long as `endTime` is 0.
        if (beginTimeTmp - CUtils.getTimeStamp() < fiveMinute && endTime == 0L) {//开始前5分钟内,两个入场,两个结束
            return if (isMe) {
                ETeaPartyStatus.NormalStatus.JOIN.key
            } else {
                // Others see `END` once the minimum head count is met.
                if (waitCount >= minCount) {
                    ETeaPartyStatus.NormalStatus.END.key
                } else {
                    return ETeaPartyStatus.NormalStatus.NO_BTN.key
                }
            }
        }
        // Reached when the gap is negative, or when a count check in the 10-minute or 5-minute
        // windows returned nothing.
        return ETeaPartyStatus.NormalStatus.NO_BTN.key
    }

}
