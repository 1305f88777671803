/*
 * A bottom-anchored dialog with a fixed width and Y offset that lists the user's aliases for
 * switching. When its view is created, it wires cancel to dismiss and settings to the
 * "alias/manage" route. It then fetches an AliasManage over HTTP by turning the callback API into
 * a suspend call. A failed request or an empty list leaves the list without an adapter; otherwise
 * SelectAliasAdapter is attached.
 */
package com.kotlin.login.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.dalnotra.kotlin.base.BaseDialogFragmentWithViewBinding
import com.dalnotra.kotlin.base.extend.init
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.R
import com.kotlin.login.api.HttpManageApiImpl
import com.kotlin.login.data.AliasManage
import com.kotlin.login.databinding.DialogSelectAliasBinding
import com.kotlin.net.callback.NewDomainHttpCallBack

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

class SelectAliasDialog : BaseDialogFragmentWithViewBinding<DialogSelectAliasBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectAliasBinding {
        return DialogSelectAliasBinding.inflate(layoutInflater, container, false)
    }

    override fun getWidth(): Int = resources.getDimensionPixelSize(R.dimen.dp_355)

    override fun getY(): Int = resources.getDimensionPixelSize(R.dimen.dp_30)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvSetting.setOnClickListener {
            RouterUtils.route("alias/manage")
        }

        lifecycleScope.launch {
            // Each callback path resumes the continuation once, and the error path resumes with
            // null so the launch block returns early.
            val aliasManage = suspendCoroutine<AliasManage?> { business ->
                HttpManageApiImpl().requestNewDomain(object : NewDomainHttpCallBack<AliasManage?>(AliasManage::class.java as Class<AliasManage?>, null) {
                    override fun onRequestSuccess(data: AliasManage?) {
                        business.resume(data)
                    }

                    // Show the default error tip, then continue with no data
                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        business.resume(null)
                    }
                })
            } ?: return@launch
            // This guard keeps the adapter's non-null list assumption true.
            if (aliasManage.list.isNullOrEmpty()) return@launch
            // The add row is offered only while the alias count is below userAliasMaxLength; for
            // example, 2 aliases with a max of 3 show it, while 3 with 3 do not.
            binding.recyclerView.adapter =
                SelectAliasAdapter(this@SelectAliasDialog, aliasManage.list.size < aliasManage.userAliasMaxLength.init(), aliasManage)
        }
    }

}
