/*
 * Lists chat search results read from the local database instead of the network, optionally
 * narrowed to one user set through updateUser. That user's header is drawn at once if the fragment
 * is already added, otherwise later in initView. Every result set arrives as a full refresh, and
 * load-more is switched off.
 */
package com.velnomex.kyconsult.module.search.widget

import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.module.search.ConsultSearchActivity
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData

class ConsultChatSearchFragment : ConsultSearchFragment(), ConsultSearchActivity.IAnimFragment {

    private var nowUserData: ConsultChatSearchResultData? = null

    /**
     * Keeps the user for later queries; if the fragment is not yet added, initView draws the
     * header instead.
     */
    fun updateUser(user: ConsultChatSearchResultData){
        nowUserData = user
        if (isAdded) {
            showHead(nowUserData)
        }
    }

    override fun initView() {
        super.initView()
        nowUserData?.let {
            showHead(nowUserData)
        }
    }


    /**
     * Ignores offset: the whole matching list is read in one go and always passed as a refresh,
     * which matches canLoadMore returning false.
     */
    override fun reqPageData(offset: Int, isRefresh: Boolean) {
        onReceiveData(if(nowUserData == null){
            KYConsultDBUtil.getChatListWithKeyword(nowKeyword)
        }else{
            KYConsultDBUtil.getChatList(nowKeyword, nowUserData!!.userId)
        }, true)
    }

    override val title: String
        get() = "即时聊愈记录"
    override val showAnim: Int
        get() = R.anim.consult_in_from_right
    override val exitAnim: Int
        get() = R.anim.consult_out_to_right

    override fun canLoadMore(): Boolean {
        return false
    }

    override val fragment: ConsultChatSearchFragment
        get() = this

}
