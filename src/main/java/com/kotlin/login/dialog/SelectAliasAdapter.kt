/*
 * Shows a list of the user's aliases from an AliasManage, with an optional trailing "add" row when
 * isAdd is true. Tapping an alias row or its short-id text calls switchAlias in the dialog's
 * lifecycleScope and dismisses the dialog when the switch callback runs. The add row routes to
 * "alias/create" and dismisses only when a non-null result comes back. A long press on the short
 * id opens a copy popup for the text after the prefix.
 */
package com.kotlin.login.dialog

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.visible
import com.blankj.utilcode.util.ClipboardUtils
import com.dalnotra.kotlin.utils.IdentityMark
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.velnomex.bridge.router.RouteCallBack
import com.velnomex.bridge.router.RouteRequest
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.login.R
import com.kotlin.login.activity.switchAlias
import com.kotlin.login.data.AliasManage
import com.kotlin.login.databinding.ItemAliasSelectedBinding

import kotlinx.coroutines.launch

class SelectAliasAdapter(
    private val dialog: SelectAliasDialog,
    private val isAdd: Boolean,
    private val aliasManage: AliasManage,
) : RecyclerView.Adapter<AliasViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AliasViewHolder {
        // The binding is inflated for both view types, but for the add row its root is not
        // attached, so only itemView is used there.
        val binding = ItemAliasSelectedBinding.inflate(dialog.layoutInflater, parent, false)

        val root = if (viewType == 0) {
            binding.root
        } else {
            dialog.layoutInflater.inflate(
                R.layout.item_alias_add,
                parent,
                false
            )
        }
        return AliasViewHolder(root, binding)
    }

    override fun getItemViewType(position: Int): Int {
        // When isAdd is true, the last position is the add row; for example, 3 aliases give
        // itemCount 4, so position 3 is type 1.
        return if (isAdd && position == itemCount - 1) 1 else 0
    }

    /**
     * This needs a non-null list; SelectAliasDialog only builds the adapter after checking the
     * list is not null or empty.
     */
    override fun getItemCount() = aliasManage.list!!.size + (if (isAdd) 1 else 0)

    override fun onBindViewHolder(
        holder: AliasViewHolder,
        position: Int,
    ) {
        // This is the same test as getItemViewType, so the add row returns before any alias
        // binding runs.
        if (isAdd && position == itemCount - 1) {
            holder.itemView.setOnClickListener {
                RouterUtils.routeWithCallback("alias/create", callBack = object : RouteCallBack(RouteRequest(0)) {
                    override fun onRouteBack(result: RouteResult?) {
                        if (result != null) {
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                })
            }
            return
        }
        // An index outside the list leaves the row unbound instead of throwing.
        val info = aliasManage.list?.getOrNull(position) ?: return
        with(holder.binding) {
            Glide.with(dialog.requireContext()).load(info.avatar).into(ivIcon)
            tvName.text = info.name
            tvShort.text = "月食号: ${info.shortId}"
            root.setOnClickListener{
                // A null alias id is passed on as an empty string.
                switch(info.id ?: "")
            }
            tvShort.setOnClickListener{
                switch(info.id ?: "")
            }
            tvShort.setOnLongClickListener {
                val pop = ShowCopyPop(dialog.context, tvShort)
                // Start of the number after the ": " prefix; the popup is shifted left by the prefix width
                val substring = tvShort.text.indexOf(":") + 2
                // The offset is negative by the pixel width of the text up to and including ": ",
                // so the popup lines up with the number.
                val shortMove = -tvShort.paint.measureText(tvShort.text.subSequence(0, substring).toString()).toInt()
                val arrayListOf = arrayListOf<String?>("复制")
                pop.showAtLocation(arrayListOf, tvShort, shortMove) {
                    // Only the part after the prefix is copied.
                    ClipboardUtils.copyText(tvShort.text.subSequence(substring, tvShort.text.length))
                }
                // Returning true consumes the long press, so the row's switch click does not also
                // fire.
                true
            }
            ivSelect.visibility = if (info.isLogin.init()) View.VISIBLE else View.GONE
            // The badge stays hidden for the logged-in alias and for zero messages; a count of
            // 150, for example, is shown as "99+".
            if (info.messageNumber.init() == 0 || info.isLogin.init()) {
                tvCount.gone()
            } else {
                tvCount.visible()
                tvCount.text = if (info.messageNumber.init() > 99) "99+" else info.messageNumber.toString()
            }
            // first() throws on an empty list, and the caught case yields "", which hides the tag
            // just like a null list does.
            val tag = try {
                info.identityTags?.first()
            } catch (e: Throwable) {
                ""
            }
            if (tag.isNullOrEmpty()) {
                ivTag.gone()
            } else {
                ivTag.visible()
                // The tag image is looked up by matching identityTag in IdentityMark.mIdentity; if
                // nothing matches, Glide gets a null url.
                val first = IdentityMark.mIdentity?.find {
                    it.identityTag == tag
                }?.tagImages?.normal
                Glide.with(dialog.requireContext()).load(first?.url)
                    .override(first?.width.init(), first?.height.init())
                    .into(ivTag)
            }
        }
    }

    /**
     * The coroutine is tied to the dialog's lifecycle, and the dialog is dismissed from
     * switchAlias's callback.
     */
    private fun switch(id: String) {
        dialog.lifecycleScope.launch {
            switchAlias(id) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
