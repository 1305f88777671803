/*
 * Binds medals the user has not earned into the same row layout as the owned list, showing each
 * medal's grey image and name with the checkbox hidden. Tapping the image requests that medal's
 * detail by its id. On success it opens IconDetailDialog using the grey image from the response,
 * so unearned medals stay grey in the dialog too.
 */
package cc.velnomex.ky.mvp.ui.activity.icon

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.icon.api.HttpIconDetailImpl
import cc.velnomex.ky.mvp.ui.activity.icon.bean.IconDetailBean
import cc.velnomex.ky.mvp.ui.activity.icon.bean.Medal
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.callback.HttpCallBack

class IconNotHasAdapter(context: Context) : BaseRecyclerAdapter<Medal>(context) {
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.item_has_icon
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val bean = mList[position]
        val iconImg = baseHolder.get<AppCompatImageView>(R.id.iconImg)
        val iconName = baseHolder.getText(R.id.iconDesc)
        val iconCheck = baseHolder.get<AppCompatCheckBox>(R.id.iconCheck)
        // Set on every bind because the shared item_has_icon layout carries a checkbox that is
        // used only for wearing owned medals.
        iconCheck.visibility= View.GONE
        iconName.text = bean.name
        ImageLoader.load(mContext, bean.gray_image, iconImg)
        iconImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View) {

                // These rows carry the medal id directly, unlike owned rows, which read it from
                // bean.medal.
                val httpIconDetailImpl = HttpIconDetailImpl(bean.id)
                httpIconDetailImpl.request(object : HttpCallBack() {
                    override fun onRequestSuccess(result: String?) {
                        val fromJson = gson.fromJson(result, IconDetailBean::class.java)
                        val dialog = IconDetailDialog(mContext, fromJson.result.remark,fromJson.result.gray_image,fromJson.result.name)
                        dialog.show()
                    }
                })

            }

        })
    }
}
