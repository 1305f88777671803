/*
 * Shows one row per UserBean from a like list: the avatar, the nickname, and the signature line,
 * which is hidden when empty. Tapping a row opens the user's detail screen by class name, with the
 * user id in the bundle, and logs an entrance-click event tagged as the dynamic detail page.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cc.velnomex.ky.R

import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

/**
 * 动态点赞列表
 */
class DynamicLikeListAdapter(context: Context) : BaseRecyclerAdapter<UserBean>(context){
    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val bean = mList.get(position)
        val headImg = baseHolder.get(R.id.headerImg) as CHeaderView
        val nickName = baseHolder.getText(R.id.nickName)
        val likeText = baseHolder.getText(R.id.likeText)
        headImg.setData(bean)
        nickName.text = bean.nickname
         // TextUtils.isEmpty treats both null and "" as empty, so the line is then GONE.
         if (TextUtils.isEmpty(bean.signature)) likeText.visibility = View.GONE else {
            likeText.visibility = View.VISIBLE
            likeText.text = bean.signature
        }
        // The listener captures this bind's bean, so each recycled row opens the user it currently
        // shows.
        baseHolder.convertView.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("id", bean.id)
            // The target activity is named by its fully qualified class name string, under the key
            // "id".
            JumpUtil.jump(context, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",bundle)
            UMUtils.event(RecordUtils.UserPageEntranceClick(Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,bean.id,bean.nickname))
        }
    }

    override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.layout_item_like_dynamic

}
