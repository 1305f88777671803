package com.velnomex.kyconsult.module.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cc.velnomex.message.MessageModule
import com.velnomex.kyconsult.R
import com.kotlin.login.LoginModule

/**
 * "我的消息": one row per kind of community message with its unread count; a row opens the
 * message screen.
 */
class ConsultSysMessageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_consult_sys_message, container, false)
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadData()
    }

    /**
     * Rows are rebuilt on every load; while logged out, or before the counts arrive, every count
     * is 0.
     */
    private fun loadData() {
        showRows(0, 0, 0, 0, 0, 0, 0)
        if (!LoginModule.isLogin()) return
        MessageModule.getMessageCount { data ->
            data?.unread_data?.let {
                showRows(it.sys, it.reply, it.follow, it.at, it.zan, it.forward, it.privateLetter)
            }
        }
    }

    private fun showRows(sys: Int, reply: Int, follow: Int, at: Int, zan: Int, forward: Int, privateLetter: Int) {
        val list = view?.findViewById<LinearLayout>(R.id.sysMessageList) ?: return
        list.removeAllViews()
        listOf(
            "系统通知" to sys,
            "回复我的" to reply,
            "新增关注" to follow,
            "@我的" to at,
            "收到的赞" to zan,
            "转发" to forward,
            "私信" to privateLetter
        ).forEach { (title, num) ->
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.item_consult_sys_message, list, false)
            row.findViewById<TextView>(R.id.itemSysMessageTitle).text = title
            val numView = row.findViewById<TextView>(R.id.itemSysMessageNum)
            // More than 99 unread shows as "99+"; none hides the badge.
            numView.visibility = if (num > 0) View.VISIBLE else View.GONE
            numView.text = if (num > 99) "99+" else num.toString()
            row.setOnClickListener {
                // 回复我的、收到的赞、新增关注、@我的 open their own tab (评论、赞、关注、@我), the others 通知
                MessageModule.toMessageActivity(requireContext(), listOf("系统通知", "回复我的", "收到的赞", "新增关注", "@我的").indexOf(title).coerceAtLeast(0))
            }
            list.addView(row)
        }
    }
}
