/*
 * Builds the chat room screen's header list and category tabs from two requests started in
 * parallel. The subscribe-list and room requests each run in their own async block, and each
 * resumes with its data or with null on error. The coroutine awaits both results, then puts them
 * together in a fixed order as one MultiItem list for mHeadLD. Categories go to mTabLD separately.
 */
package com.live.chat.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalnotra.kotlin.commom.MultiItem
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.live.chat.bean.Category
import com.live.chat.bean.ChatSubscribes
import com.live.chat.bean.ChatTalents
import com.live.chat.bean.ChatTitle
import com.live.chat.bean.Room
import com.live.chat.bean.TalentList
import com.live.chat.http.HttpChatRoomTalent
import com.live.chat.http.HttpSubscribeListApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChatRoomVM(owner: LifecycleOwner) : TalentVM(owner) {

    val mHeadLD = MutableLiveData<List<MultiItem>>()
    val mTabLD = MutableLiveData<List<Category>>()

    fun getChatRoom(){
        this.viewModelScope.launch {
            // Both async blocks start before either await, so the two requests overlap instead of
            // running one after the other.
            val subscribeD = async {
                return@async suspendCoroutine<TalentList?> { cont ->
                    HttpSubscribeListApi().requestNewDomain(object :NewDomainHttpCallBack<TalentList?>(TalentList::class.java, null){
                        override fun onRequestSuccess(data: TalentList?) {
                            cont.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            cont.resume(null)
                        }
                    })
                }
            }
            val chatD = async {
                return@async suspendCoroutine<Room?> { cont ->
                    HttpChatRoomTalent().requestNewDomain( object :NewDomainHttpCallBack<Room?>(Room::class.java, null){
                        override fun onRequestSuccess(data: Room?) {
                            cont.resume(data)
                        }

                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            cont.resume(null)
                        }

                    })

                }
            }
            // Both results are awaited before anything is published, so the header appears at once
            // and not in pieces.
            val talents = subscribeD.await()
            val room = chatD.await()
            // Order is talents block, then recommend title and its items, then the title literal
            // and subscribes block. A null or empty source drops its section and its title
            // together.
            val datas = ArrayList<MultiItem>()
            talents?.list?.apply {
                if(this.isNotEmpty()) datas.add(ChatTalents(this))
            }
            room?.recommendList?.apply {
                if(this.isNotEmpty()){
                    datas.add(ChatTitle(CHAT_RECOMMEND))
                    datas.addAll(this)
                }
            }
            room?.subscribeList?.apply {
                if(this.isNotEmpty()){
                    datas.add(ChatTitle("预告清单"))
                    datas.add(ChatSubscribes(this))
                }
            }
            // The header is published even when every source is null or empty; an empty list then
            // clears it.
            mHeadLD.value = datas
            // mTabLD is only set for a non-empty category list, so a failed or empty response
            // leaves the earlier tabs in place.
            room?.categoryList?.apply {
                if(this.isNotEmpty()){
                    mTabLD.value = this
                }
            }

        }
    }
}
