/*
 * A card view that shows one famous person's name, MBTI result and avatar. Its vote button routes
 * to the MBTI space page for the subject id stored by addFamousData.
 */
package cc.velnomex.ky.mvp.model.mbti

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.ky.databinding.LayoutMbtiFamousCardBinding
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils

class MbtiFamousCard @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :FrameLayout(context,attrs) {
    val binding: LayoutMbtiFamousCardBinding = LayoutMbtiFamousCardBinding.inflate(LayoutInflater.from(context))
    var subjectId:String?=null
    init {
        addView(binding.root)
        binding.mbtiVoteBtn.setOnClickListener(object:KYClickListener(true){
            override fun dealClick(v: View?) {
                // Clicks do nothing until addFamousData has stored a non-null id.
                subjectId?.let {
                    RouterUtils.route("community/mbti/space?id=${it}")
                }
            }
        })
    }

    fun addFamousData(id:String?,name:String?, avatar:String?, mbti:String?, mbtiColor:String?){
        // An empty or null mbti hides the card and returns early, leaving subjectId and the
        // previous texts and image in place.
        if (mbti.isNullOrEmpty()){
            visibility = View.GONE
            return
        }else{
            subjectId = id
            visibility = View.VISIBLE
        }
        // Name and mbti are set even when null, which leaves the text view empty.
        binding.famousName.text = name
        binding.mbtiResult.text = mbti
        ImageLoader.load(context,avatar,binding.famousAvatar,4F)

    }
}
