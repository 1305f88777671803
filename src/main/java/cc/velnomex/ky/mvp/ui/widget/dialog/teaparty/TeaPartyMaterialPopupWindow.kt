/*
 * Shows a bottom-anchored list of tea party materials and sends a tapped item to a music player or
 * to a rich-text screen. The constructor filters the list, builds the adapter and only then calls
 * initListener, since the click handler is attached through materialAdapter and would not be set
 * if the adapter were still null. The rich-text screen gets its title and content through static
 * fields of TeaPartyRichTextConstant, not a bundle, so those fields are written just before each
 * jump.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.common.adapter.teaparty.TeaPartyMaterialAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeaPartyRichTextConstant

import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.dalnotra.kotlin.utils.JumpUtil

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TeaPartyMaterialPopupWindow(var context: Context, var data: ArrayList<TeaPartyMaterialBean>, var  curUserType:Boolean)
    : BasePopupWindow(context) {
    private val ivClose: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.ivClose) }

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val rvMaterial: RecyclerView by lazy {  findViewById<RecyclerView>(R.id.rvMaterialList) }
    private var   materialAdapter: TeaPartyMaterialAdapter?=null
    init {
        popupGravity = Gravity.BOTTOM
        // Taps outside the popup do not close it, so ivClose is the only way out that this class
        // wires up.
        isOutSideDismiss = false
        rvMaterial.layoutManager = LinearLayoutManager(getContext())
        // When curUserType is false, items of type 1 are dropped, e.g. types [1, 2, 1, 3] become
        // [2, 3]; the result is copied into a new ArrayList and reassigned so the adapter built
        // below receives the filtered list.
        if(!curUserType){
            //参与者 过滤掉点歌
            var filtraeData = data.filter{it.type!=1}
            data = ArrayList(filtraeData)
        }

        this.materialAdapter = TeaPartyMaterialAdapter(data,curUserType, getContext() )
        this.rvMaterial.adapter = materialAdapter

        initListener()
    }

    private fun initListener() {
        this.ivClose.setOnClickListener {
            dismiss()
        }
        // When curUserType is true every item opens at once, type 1 going to the music player with
        // title and content passed as music_title and music_url; otherwise an item opens only when
        // is_unlock is set, and a toast is shown instead.
        this.materialAdapter?.setOnItemClickListener { adapter, view, position ->
            var data = adapter.data[position] as TeaPartyMaterialBean
            if(curUserType){
            if(data.type==1){
                var bundle= Bundle()
                bundle.putString("music_title",data.title)
                bundle.putString("music_url",data.content)
                JumpUtil.jump(getContext(),  "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyMusicPlayActivity",bundle)
            }else{
                goMaterialDetail(data.title,data.content)
            }
            }else{
                if(data.is_unlock){
                    goMaterialDetail(data.title,data.content)
                }else{
                    ToastUtils.showShort("等待主持人解锁")
                }

            }

        }
    }


    /**
     * The title and content are stored in shared static fields before the jump, because the target
     * activity is started by class name with no bundle.
     */
    private fun goMaterialDetail(title: String, content: String) {
        TeaPartyRichTextConstant.title = title
        TeaPartyRichTextConstant.showContent = content
        JumpUtil.jump(getContext(), "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyRichTextActivity")
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popupwindow_teaparty_material)
    override fun onCreateShowAnimation() = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()

    override fun onCreateDismissAnimation() = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
}
