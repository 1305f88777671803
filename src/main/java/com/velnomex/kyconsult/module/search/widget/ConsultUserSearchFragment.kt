/*
 * Shows a paged, refreshable list of users that match the current search keyword. updateKeyword
 * stores the keyword and starts an automatic refresh, and preRefresh and preLoadMore block any
 * request while the keyword is empty. reqPageData asks HttpConsultUserSearchImpl for one page at
 * the given offset and passes the parsed list to onReceiveData, along with whether the page
 * replaces the list or is appended to it. The adapter reads nowKeyword when it binds a row, to
 * highlight the match in the name shown, and tapping a row opens a chat with that user.
 */
package com.velnomex.kyconsult.module.search.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.DefaultRefreshAndRecycleFragment
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.widgets.ConsultUserAvatarView
import com.velnomex.kyconsult.module.search.api.HttpConsultUserSearchImpl
import com.velnomex.kyconsult.module.search.data.ConsultSearchUser
import com.velnomex.kyconsult.module.search.data.ConsultSearchUserData
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.utils.TextStyleUtil

class ConsultUserSearchFragment : DefaultRefreshAndRecycleFragment<ConsultSearchUser>(), IConsultSearchFragment {

    /**
     * Empty until the first updateKeyword call, and read by both the requests and the adapter.
     */
    private var nowKeyword: String = ""

    override fun updateKeyword(keyword: String) {
        nowKeyword = keyword
        // If refreshLayout is null, the keyword is stored but no request starts.
        refreshLayout?.autoRefresh()
    }

    override fun preRefresh(): Boolean = nowKeyword.isNotEmpty()

    override fun preLoadMore(): Boolean = nowKeyword.isNotEmpty()

    override fun reqPageData(offset: Int, isRefresh: Boolean) {
        // A page reaches onReceiveData only if the body is non-null, parses and has a non-null
        // result.list; otherwise nothing is delivered.
        HttpConsultUserSearchImpl(nowKeyword, offset, pageSize).requestBindFragment(object : HttpCallBack() {
            override fun onRequestSuccess(t: String?) {
                t?.let { json ->
                    gson?.fromJson(json, ConsultSearchUserData::class.java)?.apply {
                        result?.list?.let {
                            onReceiveData(it, isRefresh)
                        }
                    }
                }
            }
        }, this)
    }

    override fun obtainAdapter(): MAdapter = MAdapter(requireContext())

    override val fragment: ConsultUserSearchFragment get() = this

    override val title: String get() = "聊愈用户"

    inner class MAdapter(mContext: Context) : BaseRecyclerAdapter<ConsultSearchUser>(mContext) {

        override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.item_consult_search_user

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val item = mList[position]
            baseHolder?.apply {
                val avatarView = convertView.findViewById<ConsultUserAvatarView>(R.id.itemSearchUserAvatar)
                val nameTop = convertView.findViewById<TextView>(R.id.itemSearchUserNameTop)
                val nameBottom = convertView.findViewById<TextView>(R.id.itemSearchUserNameBottom)
                avatarView.setUser(item.getId(), item.getAvatar())

                // If there is no remark name, the pen name is highlighted. If the remark name
                // contains the keyword, it is highlighted alone. Otherwise the remark name shows
                // plainly, with the prefixed pen name highlighted below it.
                if (item.getRemarkName().isEmpty()) {
                    nameTop.text = formatDataWithKeyword(item.getPenName())
                    nameBottom.visibility = View.GONE
                } else if (item.getRemarkName().contains(nowKeyword)) {
                    nameTop.text = formatDataWithKeyword(item.getRemarkName())
                    nameBottom.visibility = View.GONE
                } else {
                    nameTop.text = item.getRemarkName()
                    nameBottom.text = formatDataWithKeyword("昵称：${item.getPenName()}")
                    nameBottom.visibility = View.VISIBLE
                }
                convertView.setOnClickListener {
                    // The room id is converted to Long, and the user id is passed as chat_userid.
                    KYConsultModule.toConsultDoctorChatActivity(requireContext(), item.getRoomId().toLong(), chat_userid = item.getId())
                }
            }
        }

        /**
         * Highlights only the first match. Example: "alice" with the keyword "li" gives index 1,
         * first "a", end "ce", and "li" in cBlue100; text without a match is returned unchanged.
         */
        private fun formatDataWithKeyword(origin: String): CharSequence {
            val path = origin.indexOf(nowKeyword)
            if (path < 0) {
                return origin
            } else {
                val first = origin.substring(0, path)
                val end = origin.substring(path + nowKeyword.length)
                return TextStyleUtil.getCenterHighlightText(
                    first,
                    end,
                    nowKeyword,
                    ContextCompat.getColor(mContext, R.color.cBlue100)
                )
            }
        }
    }
}
