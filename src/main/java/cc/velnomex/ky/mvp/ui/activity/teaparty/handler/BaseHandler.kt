/*
 * Base for handlers that pass parsed socket messages to registered listeners and keep the current
 * teaparty id.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

abstract class BaseHandler<T,V>{

    val listeners = mutableListOf<T>()

    var teapartyId = -1

    abstract fun handleMessage(msg: Message<V>)

    fun addListenerAndPartyId(t:T,partyId:Int){
        listeners.add(t)
        teapartyId = partyId
    }

    open fun releaseData(){
        teapartyId = -1
    }

    fun removeListener(t:T){
        listeners.remove(t)
    }

}
