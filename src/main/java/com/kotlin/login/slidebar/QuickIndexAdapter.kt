/*
 * Adapts a list of letter groups for an expandable list: each inner list is one group. A group row
 * shows the group's letter, and each country is a child row with its name and "+code". Rows are
 * inflated only when no convertView is offered; otherwise they are reused and refilled.
 */
package com.kotlin.login.slidebar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.kotlin.login.R

/**
 * 国家区号按首字母分组的列表：组显示字母，子项显示国家名和区号
 */
class QuickIndexAdapter(
    private val context: Context,
    private val groups: MutableList<MutableList<CountryQuickIndexData>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].size

    override fun getGroup(groupPosition: Int): Any = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any = groups[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups; hasStableIds returning false tells the list not to rely on
     * ids across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.view_group, parent, false)
        // Takes the letter from the group's first entry, so an empty inner list would throw here.
        view.findViewById<TextView>(R.id.letter).text = groups[groupPosition][0].firstLetter
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.view_child, parent, false)
        val data = groups[groupPosition][childPosition]
        view.findViewById<TextView>(R.id.name).text = data.name
        // E.g. a code value of 86 is shown as "+86".
        view.findViewById<TextView>(R.id.codeNum).text = "+" + data.code.code
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
