/*
 * Shows the letters exchanged between the current account and one counterpart, whose id and
 * display name arrive as intent extras set by jump. initData checks the id, sets the title from
 * the name, and then picks one of two requests based on KYConsultModule.isDoctor(): the doctor
 * side calls HttpConsultHistoryWithUserImpl, and the user side calls HttpConsultUserMailListImpl
 * with the id as the doctor. Both success callbacks replace the adapter's whole list and call
 * updateView. updateView ends the refresh indicator and switches between the list and the empty
 * view.
 */
package com.velnomex.kyconsult.module.letter

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.module.letter.api.HttpConsultHistoryWithUserImpl
import com.velnomex.kyconsult.module.letter.data.ConsultLetterHistoryWithUserData
import com.velnomex.kyconsult.module.letter.widget.MailDesListAdapter
import com.velnomex.kyconsult.module.mailbox.api.HttpConsultUserMailListImpl
import com.velnomex.kyconsult.module.mailbox.data.ConsultUserMailListData
import com.kotlin.net.callback.HttpCallBack
import kotlinx.android.synthetic.main.activity_letter_history_with_user.*

class ConsultLetterHistoryWithUserActivity : BaseModuleActivity() {

    companion object {
        /**
         * Extra keys written by jump and read back in initData. Both sides must use these same
         * constants, or the id reads as empty and the screen closes.
         */
        const val intentTagId = "id"
        const val intentTagName = "name"
        fun jump(context: Context, targetId: String, targetName: String) {
            val intent = Intent(context, ConsultLetterHistoryWithUserActivity::class.java)
            intent.putExtra(intentTagId, targetId)
            intent.putExtra(intentTagName, targetName)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy { MailDesListAdapter(this) }

    override fun initView() {
        // Pulling down re-runs initData, which re-reads the extras and repeats the request.
        // updateView is what ends the refresh indicator afterwards.
        letterHistoryWithUserRefresh.setOnRefreshListener { initData() }
        letterHistoryWithUserRecycleView.adapter = mAdapter
        // Only pull-to-refresh is enabled. Each response replaces the whole list rather than
        // appending a page.
        letterHistoryWithUserRefresh.setEnableLoadMore(false)
    }

    override fun initData() {
        val targetName = intent.getStringExtra(intentTagName)
        val targetId = intent.getStringExtra(intentTagId)
        // TextUtils.isEmpty is true for both null and "", so a missing id closes the screen before
        // any title is set or request is sent.
        if (TextUtils.isEmpty(targetId)) {
            finish()
            return
        }
        topBar.setTitle("与${targetName}的通信")
        if (KYConsultModule.isDoctor()) {
            targetId?.let {
                reqHistoryWithUser(it)
            }
        } else {
            targetId?.let { reqHistoryWithDoctor(it) }
        }
    }

    private fun reqHistoryWithDoctor(doctorId: String) {
        // The id must be a decimal integer string here, because toInt() throws
        // NumberFormatException on anything else.
        HttpConsultUserMailListImpl(0, doctorId = doctorId.toInt()).requestBindActivity(object :
            HttpCallBack() {
            override fun onRequestSuccess(responseString: String?) {
                // If the body, result or items is null, the adapter keeps its old list and
                // updateView is not reached on this path.
                gson.fromJson(responseString, ConsultUserMailListData::class.java)?.result?.items?.let {
                    mAdapter.replaceList(it)
                    updateView()
                }
            }
        }, this)
    }

    private fun reqHistoryWithUser(user_id: String) {
        HttpConsultHistoryWithUserImpl(user_id).requestBindActivity(object :
            HttpCallBack() {
            override fun onRequestSuccess(responseString: String?) {

                val result = gson.fromJson(responseString, ConsultLetterHistoryWithUserData::class.java)?.result
                result?.format()
                result?.list?.let {
                    mAdapter.replaceList(it)
                    updateView()
                }
            }
        }, this)
    }

    private fun updateView() {
        letterHistoryWithUserRefresh.finishRefresh()
        // An empty list shows the empty view and hides the list, for example when zero items come
        // back. One or more items does the reverse.
        if (mAdapter.itemCount > 0) {
            goneView(letterHistoryWithUserEmpty)
            showView(letterHistoryWithUserRecycleView)
        } else {
            showView(letterHistoryWithUserEmpty)
            goneView(letterHistoryWithUserRecycleView)
        }
    }

    override fun obtainLayoutId() = R.layout.activity_letter_history_with_user
}
