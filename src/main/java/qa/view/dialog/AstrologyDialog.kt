/*
 * Fills a bottom dialog from one Astrology record when it is built, and nothing updates the views
 * after that.
 */
package qa.view.dialog

import android.content.Context
import android.view.LayoutInflater

import com.kotlin.ui.widget.dialog.BottomDialog

import qa.databinding.LayoutAstrologyDialogBinding
import qa.model.Astrology

class AstrologyDialog(context: Context, astrology: Astrology) : BottomDialog(context) {

    val binding = LayoutAstrologyDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.nickName.text = astrology.name
        // Only "male" and "female" become Chinese labels, and any other value is shown unchanged.
        when (astrology.sex) {
            "male" -> {
                binding.sex.text = "男"
            }
            "female" -> {
                binding.sex.text = "女"
            }
            else -> {
                binding.sex.text = astrology.sex
            }
        }

        binding.birthTime.text = astrology.birthday
        // Joins the three place parts with single spaces, so "A", "B", "C" shows as "A B C".
        binding.birthPlace.text = astrology.province + " " + astrology.city + " " + astrology.district


        // The close image is the dialog's own way to dismiss itself.
        binding.dismissImg.setOnClickListener {
            dismiss()
        }
    }

}
