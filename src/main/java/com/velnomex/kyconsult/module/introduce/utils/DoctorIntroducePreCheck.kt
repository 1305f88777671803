/*
 * Checks the doctor-introduction inputs against per-section length limits before a save. Each enum
 * constant carries an inclusive minimum and maximum character count, and the companion checks the
 * sections in a fixed order. A failing length check shows a toast with the limit, while null input
 * fails without a toast.
 */
package com.velnomex.kyconsult.module.introduce.utils

import com.velnomex.kyconsult.bean.MajorType
import com.velnomex.kyconsult.bean.QA
import com.kotlin.net.NetToast

enum class DoctorIntroducePreCheck(val minInput: Int, val maxInput: Int) {
    WantSay(30, 1000),
    GoodAt(30, 1000),

    /**
     * A minimum of 0 means any non-null text passes the lower bound, including an empty string.
     */
    Qualifications(0, 500),
    Education(0, 500),
    ReceiveTraining(1, 500),
    Psychology(0, 1000),

    Question(0, 50),
    Answer(0, 200);

    /**
     * Length is String.length, counted in UTF-16 units; for WantSay, 29 units fails with a toast,
     * 30 passes and 1001 fails.
     */
    private fun checkValid(data: String?): Boolean {
        return when {
            data == null -> false

            data.length < minInput -> {
                NetToast.showToast("最少输入${minInput}个字")
                false
            }

            data.length > maxInput -> {
                NetToast.showToast("最多输入${maxInput}个字")
                false
            }

            else -> true
        }
    }

    companion object {
        //**
        // @Purpose 前置检查输入的数据是否有效
        fun preCheckValid(
                summary: String?,
                good_at: String?,
                major: MajorType?,
                service: List<QA>?
        ): Boolean {
            // Sections are checked in order, and the first one that fails returns false without
            // checking the rest, so later sections show no toasts.
            return when {
                //"我想跟来访者说"有效
                !WantSay.checkValid(summary) -> false

                //"我擅长什么"有效
                !GoodAt.checkValid(good_at) -> false

                // A null major makes run return null, and null != true, so a missing major fails
                // without a toast; the && chain stops at the first failing field.
                major?.run {
                    //"专业品种"均有效
                    Qualifications.checkValid(qualification)
                            && Education.checkValid(education)
                            && ReceiveTraining.checkValid(receiveTraining)
                            && Psychology.checkValid(psychology)
                } != true -> false

                //"加油站"均有效
                service?.all {
                    // A null service list fails, but an empty list passes because all() on no
                    // items is true; all() stops at the first bad QA.
                    Question.checkValid(it.question)
                            && Answer.checkValid(it.answer)
                } != true -> false

                else -> true
            }
        }
    }
}
