package com.kotlin.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.CheckBox
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.data.NewDomainLoginData
import com.kotlin.login.data.UserAlias
import com.kotlin.login.databinding.LayoutLoginBalanceDialogBinding
import com.kotlin.login.newapi.NewDomainUpdateBalanceStatusImpl
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog

/**
 * The notice text is built by string concatenation, which this suppression covers.
 */
@SuppressLint("SetTextI18n")
class LoginBalanceDialog(context: Context, loginData: NewDomainLoginData) : BottomDialog(context) {

    val binding: LayoutLoginBalanceDialogBinding =
        LayoutLoginBalanceDialogBinding.inflate(layoutInflater)

    /**
     * This is never reset in this class, so confirm sends at most one request per dialog, even if
     * the request fails.
     */
    var isClick = false


    init {
        setContentView(binding.root)

        val adapter = LoginUserAliasAdapter()
        binding.recyclerView.adapter = adapter
        adapter.replaceList(loginData.userAliasList)

        // Null names fall back to empty, and the surrounding wording stays.
        val name1 = "是否保留在【" + (loginData.nickName ?: "") + "】分身，"
        val name2 = "或迁移至【" + (loginData.chatVestName ?: "") + "】，"
        var builder = SpannableStringBuilder()
        //这里我们用append方法去连接字符串
        builder.append("监测到您有月亮币、语音通话时长或聊愈历史记录，请确认您的这部分月食资产")
        builder.append(name1).append(name2)
                .append("该操作仅可执行一次，请确认。")

        var span0 = ForegroundColorSpan(Color.BLACK)
        var span1 = ForegroundColorSpan(Color.BLACK)
        // Offset 35 is the length of the first appended sentence, so span0 covers exactly name1.
        // If that sentence is edited, this number must change with it.
        builder.setSpan(span0, 35, 35 + name1.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // This span starts after name2, so name2 keeps the default color and only the closing
        // sentence is recolored.
        builder.setSpan(
            span1,
            35 + name1.length + name2.length,
            builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.noticeDesc.text = builder

        binding.confirm.setOnClickListener {
            if (isClick) return@setOnClickListener
            // After the selected row is unchecked, checkedPosition is -1 and confirm does nothing.
            if (checkedPosition < 0) return@setOnClickListener
            isClick = true
            // This throws if the list or the selected alias id is null.
            val id = loginData.userAliasList!![checkedPosition].id!!
            NewDomainUpdateBalanceStatusImpl(id).requestNewDomain(object :
                NewDomainHttpCallBack<Any?>(
                Any::class.java as Class<Any?>, null
            ) {
                override fun onRequestSuccess(data: Any?) {
                    // With a single alias, login continues straight with it. Otherwise the user
                    // picks an alias on the next screen.
                    if (loginData.userAliasList.size == 1) {
                        LoginModule.loginModuleListener?.onLoginDataGet(
                            loginData.userAliasList[0],
                            loginData.token,
                            loginData.oldToken
                        )
                    } else {
                        LoginModule.loginModuleListener?.toSelectAliasActivity(loginData)
                    }
                    dismiss()
                }
            })
        }
    }


    /**
     * This starts at 0, so the first alias is preselected.
     */
    var checkedPosition: Int = 0

    inner class LoginUserAliasAdapter() :
        BaseRecyclerAdapter<UserAlias>(context) {
        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            baseHolder?.apply {
                var bean = mList[position]
                baseHolder.getFitText(R.id.nickName).text = bean.name
                baseHolder.getFitText(R.id.yueshiNum).text = "月食号 ：" + bean.shortId
                ImageLoader.load(context, bean.avatar, getImage(R.id.ivAvator))
                var checkBox = get(R.id.checkbox) as CheckBox
                // The old listener is removed and the state is set before the new listener is
                // attached, so binding does not fire it.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = checkedPosition == position
                // Unchecking the selected row clears the choice. Checking a row moves the choice
                // there, and rebinding all rows unchecks the others, so at most one box is
                // checked.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (checkedPosition == position && !isChecked) checkedPosition = -1
                    if (isChecked) checkedPosition = position
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_login_balance_dialog
        }

    }
}
