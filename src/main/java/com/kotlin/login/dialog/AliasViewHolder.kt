/*
 * Holds a RecyclerView row view together with its selected-alias item binding.
 */
package com.kotlin.login.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.login.databinding.ItemAliasSelectedBinding

class AliasViewHolder(
    view: View,
    val binding: ItemAliasSelectedBinding
) : RecyclerView.ViewHolder(view)
