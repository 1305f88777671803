/*
 * Binds a user's earned medals into rows, each with an image, a name and a wear checkbox, and
 * keeps the ids of worn medals in wearsList, which callers can read. Binding seeds the list from
 * each medal's is_wear flag. Tapping a row toggles the checkbox and updates the list, refusing a
 * fourth medal with a toast. Tapping the image fetches the medal's detail over HTTP and opens
 * IconDetailDialog with its full-colour image. The checkbox shows only when userId is empty.
 */
package cc.velnomex.ky.mvp.ui.activity.icon

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.icon.api.HttpIconDetailImpl
import cc.velnomex.ky.mvp.ui.activity.icon.bean.IconDetailBean
import cc.velnomex.ky.mvp.ui.activity.icon.bean.UserMedal
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class IconHasAdapter(context: Context,val userId: String?) : BaseRecyclerAdapter<UserMedal>(context), CompoundButton.OnCheckedChangeListener {
    /**
     * Ids of medals currently marked worn. Row clicks add an id only while the list holds fewer
     * than three, but binding adds every is_wear id without that check.
     */
    val wearsList= mutableListOf<Int>()
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_has_icon
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val bean = mList[position]
        val id = bean.id
        val iconImg = baseHolder.get<AppCompatImageView>(R.id.iconImg)
        val iconName = baseHolder.getText(R.id.iconDesc)
        val iconCheck = baseHolder.get<AppCompatCheckBox>(R.id.iconCheck)
        iconCheck.let {
            it.isChecked = bean.is_wear == 1
            // The contains check keeps repeated binds of the same row from adding its id twice.
            if(bean.is_wear == 1 && !wearsList.contains(id)){
                wearsList.add(id)
            }
            // the checkbox is only shown on the user's own medal list
            it.visibility= if (TextUtils.isEmpty(userId)) View.VISIBLE else View.GONE
            it.setOnCheckedChangeListener(this)
        }

        iconName.text = bean.medal.name
        ImageLoader.load(mContext, bean.medal.image, iconImg)
        iconImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                val httpIconDetailImpl = HttpIconDetailImpl(bean.medal.id)
                httpIconDetailImpl.request(object : HttpCallBack() {
                    override fun onRequestSuccess(result: String?) {
                        val fromJson = gson.fromJson(result, IconDetailBean::class.java)
                        val dialog = IconDetailDialog(mContext, fromJson.result.remark,fromJson.result.image,fromJson.result.name)
                        dialog.show()
                    }
                })
            }

        })
        // For example, with two ids held, tapping an unchecked row adds the third id and checks
        // the box. With three held, the next unchecked row only shows the toast.
        baseHolder.convertView.setOnClickListener {
            if(iconCheck.isChecked){
                iconCheck.isChecked =false
                wearsList.remove(id)
            }else{
                if(wearsList.size>=3){
                    NetToast.showToast("可佩戴勋章已达上限")
                }else{
                    wearsList.add(id)
                    iconCheck.isChecked=true
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * This only reports the checkbox change to analytics. wearsList is kept up to date by the row
     * click handler instead.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


}
