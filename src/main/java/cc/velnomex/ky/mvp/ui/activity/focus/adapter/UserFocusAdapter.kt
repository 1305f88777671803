/*
 * Renders one list of followed items, with each adapter instance fixed at construction to a single
 * kind: users, doctors, spaces or topics. The type picks both the row layout and the bind method.
 * An item whose class doesn't match the type is left unbound. extraSize adds rows after the data
 * list, and only the Space branch handles those positions, drawing a "more" row that opens space
 * selection. isFirst and isLast compare positions with the data list, so spacing and dividers
 * follow the real items, not the extra rows.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusSpaceItem
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusTopicItem
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

class UserFocusAdapter : BaseRecyclerAdapter<Any> {
    /**
     * Every row uses this type's layout, since onCreateViewLayoutID ignores viewType.
     */
    private val type: UserFocusItemBeanType

    /**
     * Count of rows appended after the data items and added in getItemCount.
     */
    private val extraSize: Int

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return type.itemLayoutId
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
        baseHolder ?: return
        when (type) {
            // User and Doctor rows bind identically; they differ only in the layout their type
            // supplies.
            UserFocusItemBeanType.User -> {
                (mList[position] as? UserBean)?.let { data ->
                    applyUserData(baseHolder, data, position)
                }
            }
            UserFocusItemBeanType.Doctor -> {
                (mList[position] as? UserBean)?.let { data ->
                    applyUserData(baseHolder, data, position)
                }
            }
            UserFocusItemBeanType.Space -> {
                // Positions past the list belong to the trailing "more" item
                if (position >= mList.size) {
                    applySpaceMore(baseHolder)
                } else {
                    (mList[position] as? KYFocusSpaceItem)?.let { data ->
                        applySpaceData(baseHolder, data,  position)
                    }
                }
            }
            UserFocusItemBeanType.Topic -> {
                (mList[position] as? KYFocusTopicItem)?.let { data ->
                    applyTopicData(baseHolder, data)
                }
            }
        }
    }

    private fun applySpaceMore(viewHolder: BaseViewHolder) {
        // One layout holds both a data part and a "more" part. Recycled views can arrive in either
        // state, so both visibilities are set on every bind.
        viewHolder.setVisible(R.id.itemUserFocusSpaceData, false)
        viewHolder.setVisible(R.id.itemUserFocusSpaceMore, true)
        viewHolder.convertView.setOnClickListener {
            JumpTargetUtil.toSpaceSelectAct(mContext)
        }
    }

    private fun applySpaceData(viewHolder: BaseViewHolder, spaceItem: KYFocusSpaceItem, position: Int) {
        viewHolder.setVisible(R.id.itemUserFocusSpaceData, true)
        viewHolder.setVisible(R.id.itemUserFocusSpaceMore, false)
        ImageLoader.load(mContext, spaceItem.head_image, viewHolder.get<AppCompatImageView>(R.id.itemUserFocusSpaceImg), 4f)
        viewHolder.setText(R.id.itemUserFocusSpaceTitle, spaceItem.title)
        viewHolder.setText(R.id.itemUserFocusSpaceDesc, spaceItem.getDesc())
        viewHolder.convertView.setOnClickListener {
            JumpTargetUtil.toSpaceAct(mContext, spaceItem.id)
        }

        // Margins are reset on every bind so a recycled view drops spacing from its old position.
        // With three spaces, position 0 gets a dp_8 top margin, position 2 gets a dp_8 bottom
        // margin and position 1 gets neither.
        viewHolder.convertView.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = if (isFirst(position)) mContext.resources.getDimensionPixelOffset(R.dimen.dp_8) else 0
                it.bottomMargin = if (isLast(position)) mContext.resources.getDimensionPixelOffset(R.dimen.dp_8) else 0
                view.layoutParams = it
            }
        }
    }

    private fun applyTopicData(viewHolder: BaseViewHolder, topicItem: KYFocusTopicItem){
        viewHolder.setText(R.id.itemUserFocusTopicTitle, topicItem.title)
        viewHolder.setText(R.id.itemUserFocusTopicNum, "${topicItem.topic_num}条动态")
        viewHolder.convertView.setOnClickListener {
            JumpTargetUtil.toSubjectAct(mContext, topicItem.id)
        }
    }

    private fun applyUserData(viewHolder: BaseViewHolder, userBean: UserBean, position: Int) {
        viewHolder.get<CHeaderView>(R.id.itemUserFocusUserHeader).setData(userBean)
        viewHolder.setText(R.id.itemUserFocusUserName, userBean.nickname)
        // The divider is hidden only under the last real user: with 3 users, positions 0 and 1
        // show it and position 2 does not.
        viewHolder.setVisible(R.id.itemUserFocusUserDivider, !isLast(position))

        viewHolder.convertView.setOnClickListener {
            JumpTargetUtil.toUserDetailAct(mContext, userBean.id)
        }
    }

    constructor(context: Context?, type: UserFocusItemBeanType, extraSize: Int) : super(context) {
        this.type = type
        this.extraSize = extraSize
    }

    /**
     * Data rows plus extraSize: 5 spaces with extraSize 1 gives 6 rows, and position 5 becomes the
     * "more" row.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + extraSize
    }

    /**
     * Compares with the data list size rather than getItemCount, so an extra row never counts as
     * last; an empty list makes this -1, which no position matches.
     */
    fun isLast(index: Int): Boolean {
        return index == mList.size - 1
    }

    fun isFirst(index: Int): Boolean {
        return index == 0
    }
}
