/*
 * Binds alias rows for a selection list through ItemAliasSelectBinding and calls the supplied
 * block with the tapped alias. createBaseViewHolder inflates the binding and keeps it on the
 * ViewHolder, so convert reaches each view through the binding.
 */
package com.kotlin.login.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.IdentityMark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kotlin.login.data.UserAlias
import com.kotlin.login.databinding.ItemAliasSelectBinding

class AliasSelectAdapter(
    private val context: Context,
    userAliasList: ArrayList<UserAlias>,
    private val block: (UserAlias) -> Unit
) : BaseQuickAdapter<UserAlias, AliasSelectAdapter.ViewHolder>(userAliasList) {

    /**
     * layoutResId is ignored; every row comes from ItemAliasSelectBinding.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
        val binding = ItemAliasSelectBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding.root, binding)
    }

    override fun convert(helper: ViewHolder?, item: UserAlias?) {
        helper ?: return
        item ?: return
        // Set again on every bind so the listener captures the alias this row now shows.
        helper.binding.root.setOnClickListener {
            block(item)
        }

        Glide.with(context).load(item.avatar)
            .into(helper.binding.ivIcon)
        helper.binding.tvName.text = item.name
        helper.binding.tvShort.text = "月食号：" + item.shortId
        // Numbering is 1-based from the item's position in the adapter data, e.g. the third alias
        // reads 分身3.
        helper.binding.tvNo.text = "分身" + (data.indexOf(item) + 1)
        val identityTag =
            runCatching { item.identityTags?.first() }.getOrDefault("")
        // Null or empty tags skip the tag image, and ivTag is left as it was.
        if (identityTag.isNullOrEmpty()) return

        val url = IdentityMark.mIdentity?.find { it.identityTag == identityTag }
            ?.tagImages?.normal

        // url is null when no IdentityMark entry matches, and the null model goes to Glide.
        Glide.with(context).load(url?.url)
            .override(url?.width.init(), url?.height.init())
            .into(helper.binding.ivTag)
    }

    class ViewHolder(
        view: View,
        val binding: ItemAliasSelectBinding
    ) : BaseViewHolder(view)
}
