/*
 * Bottom dialog listing space types as single-choice checkbox rows. addData fills the inner
 * adapter, and tapping a row stores its position and rebinds the list. Binding a checked row
 * enables the complete button, which passes the stored position to spaceTypeCallBack and then
 * dismisses.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.spacecreate.bean.SpaceTypeResult
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.ui.widget.dialog.BottomDialog

class SpaceTypeDialog(context: Context) : BottomDialog(context, R.style.fitWindow) {
    val recyclerView: RecyclerView
    val completeBtn: TextView
    var spaceTypeCallBack: SpaceTypeCallBack? = null

    interface SpaceTypeCallBack {
        fun onSpaceTypeCallBack(seletedPosition: Int)
    }

    init {
        setContentView(R.layout.layout_space_type_dialog)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = MyAdapter()
        completeBtn = findViewById<TextView>(R.id.completeBtn)
        completeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // The selection lives in the adapter, so it is read from there at click time.
                val adapter = recyclerView.adapter as MyAdapter
                // Passes -1 when no row was ever tapped.
                spaceTypeCallBack?.onSpaceTypeCallBack(adapter.seletedPosition)
                dismiss()
            }

        })


        findViewById<View>(R.id.closeDialog).setOnClickListener {
            dismiss()
        }
    }

    inner class MyAdapter : BaseRecyclerAdapter<SpaceTypeResult>(context) {
        /**
         * -1 means no row is selected yet.
         */
        var seletedPosition = -1
        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val result = mList[position]
            baseHolder?.let {
                it.getText(R.id.spaceTypeTitle).text = result.title
                val textView = it.get(R.id.spaceSelectedBox) as CheckBox

                // Only the row whose position equals seletedPosition is checked. Every other row
                // is unchecked on rebind.
                textView.isChecked = seletedPosition == position
                if (seletedPosition == position) {
                    // The button is only ever enabled here, never disabled again in this class.
                    completeBtn.isEnabled = true
                }

                it.convertView.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        // Uses the position from bind time. The full notifyDataSetChanged rebind
                        // clears the old check and sets the new one.
                        seletedPosition = position
                        notifyDataSetChanged()
                    }

                })


            }
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_space_type
        }

    }

    /**
     * 添加数据
     */
    fun addData(spaceTypes: List<SpaceTypeResult>) {
        (recyclerView.adapter as MyAdapter).replaceList(spaceTypes)


    }


}
