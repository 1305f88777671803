/*
 * Dispatches party action socket messages to every registered listener by their action string. The
 * four private post methods differ only in the constant they pass, so a listener sees one callback
 * carrying the matching action name. Actions other than the four known strings, and messages with
 * a null payload, notify nobody.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.TeapartyActionSocketDataData

object TeapartyActionHandler : BaseHandler<TeapartyActionHandler.OnReceiveActionListener, TeapartyActionSocketDataData>() {

    /**
     * These strings are compared with ==, which in Kotlin tests string equality, so the incoming
     * action must match case and spelling exactly.
     */
    val AGREE = "agree"
    val HUG = "hug"
    val CONSENSUS = "consensus"
    val THANKS = "thanks"

    /**
     * Because each branch passes the constant equal to the action, the listener gets back the same
     * string. For example, "hug" leads to onReceiveAction("hug", data) on each listener in turn.
     */
    override fun handleMessage(msg: Message<TeapartyActionSocketDataData>) {
        val actionSocketData = msg.t
        if (actionSocketData != null) {
            val action = actionSocketData.content.action;
            if (action == HUG) {
                postHugToListener(actionSocketData);
            } else if (action == AGREE) {
                postAgreeToListener(actionSocketData);
            } else if (action == CONSENSUS) {
                postConsensusToListener(actionSocketData);
            } else if (action == THANKS) {
                postThanksToListener(actionSocketData);
            }
        }
    }

    private fun postAgreeToListener(actionSocketData: TeapartyActionSocketDataData) {
        for (listener in listeners) {
            listener.onReceiveAction(AGREE, actionSocketData)
        }
    }

    private fun postHugToListener(actionSocketData: TeapartyActionSocketDataData) {
        for (listener in listeners) {
            listener.onReceiveAction(HUG, actionSocketData)
        }
    }

    private fun postConsensusToListener(actionSocketData: TeapartyActionSocketDataData) {
        for (listener in listeners) {
            listener.onReceiveAction(CONSENSUS, actionSocketData)
        }
    }

    private fun postThanksToListener(actionSocketData: TeapartyActionSocketDataData) {
        for (listener in listeners) {
            listener.onReceiveAction(THANKS, actionSocketData)
        }
    }

    /**
     * action is always one of AGREE, HUG, CONSENSUS or THANKS.
     */
    interface OnReceiveActionListener {
        fun onReceiveAction(action: String, actionSocketData: TeapartyActionSocketDataData)
    }

}
