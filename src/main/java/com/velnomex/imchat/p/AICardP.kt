/*
 * Does no network work itself: it only posts an AiAnalysisCard event on the default EventBus.
 * Whatever subscriber is registered there then handles the request.
 */
package com.velnomex.imchat.p

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.imchat.AiAnalysisCard
import com.velnomex.imchat.api.ChatDataType
import com.velnomex.imchat.v.AICardV
import org.greenrobot.eventbus.EventBus

class AICardP : BPresenter<AICardV>(){
    fun requestAIAnswer(talentId: String, chatDataType: ChatDataType) {
        EventBus.getDefault().post(
            AiAnalysisCard(talentId, chatDataType)
        )
    }
}
