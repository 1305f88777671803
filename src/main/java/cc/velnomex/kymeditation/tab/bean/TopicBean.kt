/*
 * Empty marker interface that tags topic types as BaseListData and adds no members.
 */
package cc.velnomex.kymeditation.tab.bean

import com.kotlin.ui.widget.adapter.data.BaseListData

interface TopicBean : BaseListData {

}
