/*
 * A dismissible panel that lists preset reply phrases. Tapping a phrase hands it to
 * sendQuickCopyCallback, then calls closeCallBack, then logs an analytics event. Tapping the root
 * background or the close icon only calls closeCallBack. Setting the panel visible logs a separate
 * event. Both callbacks are optional and are read at click time, so the host can set them after
 * construction.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView

class TeaPartyQuickCopyView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    var sendQuickCopyCallback: ((copytxt: String) -> Unit)? = null
    var closeCallBack: (() -> Unit)? = null

    /**
     * Created lazily, first when init attaches it to the list; rows show strings from the
     * adapter's mList.
     */
    val mAdapter: BaseRecyclerAdapter<String> by lazy {
        object : BaseRecyclerAdapter<String>(context) {
            override fun onCreateViewLayoutID(viewType: Int): Int =
                    R.layout.item_quick_copy

            override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
                baseHolder?.let {
                    val s = mList[position]
                    it.setText(R.id.itemQuickCopyText, s)
                    // Each bind installs a new listener that captures that row's string, so a
                    // recycled row sends its current text.
                    it.convertView.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View) {
                            sendQuickCopyCallback?.invoke(s)
                            closeCallBack?.invoke()
                            UMUtils.event(RecordUtils.V3ClkTeaCallChatRespond(OnlinePeopleHandler.teapartyId.toString(),TeapartyUtils.getRecordType(),s))
                        }
                    })
                }
            }
        }
    }

    init {
        // Inflated without attaching and then added, so the findViewById lookups below find its
        // children.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_quick_copy, this, false))
        findViewById<MRecyclerView>(R.id.quickCopyRecycleView).adapter = mAdapter

        initClickListener()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE is logged, and every such call logs again, even if the panel was already
        // shown.
        if (visibility == View.VISIBLE) {
            UMUtils.event(RecordUtils.V3ClkTeaCallChatRespondButton(OnlinePeopleHandler.teapartyId.toString(),TeapartyUtils.getRecordType()))
        }
    }

    private fun initClickListener() {
        findViewById<ConstraintLayout>(R.id.quickCopyRoot).setOnClickListener {
            closeCallBack?.invoke()
        }
        findViewById<AppCompatImageView>(R.id.quickCopyClose).setOnClickListener {
            closeCallBack?.invoke()
        }
    }

}
