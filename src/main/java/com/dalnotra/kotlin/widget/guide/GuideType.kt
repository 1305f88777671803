/*
 * Lists each guide overlay together with the layout that GuideHelper inflates as its hint view.
 * GuideHelper also uses a constant's name as the stored shown key, so renaming a constant makes
 * that guide appear again for users who already saw it.
 */
package com.dalnotra.kotlin.widget.guide

import androidx.annotation.LayoutRes
import com.dalnotra.kotlin.R

enum class GuideType(
    @LayoutRes val layoutId: Int
) {
    GUIDE_AUDIO_UTIL1(R.layout.guide_audio_util_1),
    GUIDE_AUDIO_UTIL2(R.layout.guide_audio_util_2),
    GUIDE_AUDIO_UTIL3(R.layout.guide_audio_util_3),

    GUIDE_PAO_PAO_1(R.layout.guide_paopao_1),
    GUIDE_PAO_PAO_2(R.layout.guide_paopao_2),
    GUIDE_PAO_PAO_3(R.layout.guide_paopao_3),

    GUIDE_CONSULT_DOCOTR_1(R.layout.guide_consult_doctor_1),
    GUIDE_CONSULT_DOCOTR_2(R.layout.guide_consult_doctor_2),
    GUIDE_CONSULT_DOCOTR_3(R.layout.guide_consult_doctor_3),
    GUIDE_CONSULT_DOCOTR_4(R.layout.guide_consult_doctor_4),
    GUIDE_CONSULT_DOCOTR_5(R.layout.guide_consult_doctor_5),

    GUIDE_NOISE_CONTROL_TOP_VOLUME(R.layout.guide_audio_control_top_volume)
}
