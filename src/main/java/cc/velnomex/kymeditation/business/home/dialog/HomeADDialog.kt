/*
 * Shows a centered ad image loaded from imgUrl with a close button. Tapping the image posts a
 * RouterEvent carrying linkUrl on the default EventBus, which leaves navigation to whatever
 * subscriber handles it, and then closes the dialog.
 */
package cc.velnomex.kymeditation.business.home.dialog

import android.content.Context
import cc.velnomex.kymeditation.databinding.LayoutHomeAdDialogBinding
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.dialog.CenterDialog
import org.greenrobot.eventbus.EventBus

class HomeADDialog(
    context: Context,
    imgUrl: String,
    linkUrl: String,
) : CenterDialog(context) {

    init {
        val binding = LayoutHomeAdDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImageLoader.load(context, imgUrl, binding.img)
        binding.dismissImg.setOnClickListener {
            dismiss()
        }
        binding.img.setOnClickListener {
            EventBus.getDefault().post(Event.RouterEvent(linkUrl))
            dismiss()
        }
    }
}
