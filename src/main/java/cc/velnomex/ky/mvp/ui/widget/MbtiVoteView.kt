/*
 * Shows the sixteen MBTI type codes as a single-choice list and reports the one the user picks.
 * The init block inflates the vote layout, gives its RecyclerView an inner adapter over the codes,
 * and adds an item decoration. Selection lives in the outer selectedPosition, which the adapter
 * reads while binding and writes on a tap. A tap then refreshes the list and calls the registered
 * TypeChangeListener, and selectedType gives callers the current code.
 */
package cc.velnomex.ky.mvp.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cc.velnomex.ky.databinding.LayoutItemMbtiTypeBinding
import cc.velnomex.ky.databinding.LayoutMbtiVoteViewBinding
import com.app.component.constant.ColorConstant
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration

class MbtiVoteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Order matters: a code's index here is what selectedPosition stores and what selectedType
     * reads back.
     */
    private val datas = mutableListOf<String>(
        "ISTJ",
        "ISTP",
        "ISFJ",
        "ISFP",
        "INTJ",
        "INTP",
        "INFJ",
        "INFP",
        "ESTJ",
        "ESTP",
        "ESFJ",
        "ESFP",
        "ENTJ",
        "ENTP",
        "ENFJ",
        "ENFP"
    )

    /**
     * This is null until the first tap, because selectedPosition starts at -1; after a tap on the
     * fifth row it is datas[4], "INTJ".
     */
    val selectedType: String? get() = if (selectedPosition < 0) null else datas[selectedPosition]

    private var typeChangeListener: TypeChangeListener? = null

    fun setTypeListener(typeChangeListener: TypeChangeListener) {
        this.typeChangeListener = typeChangeListener
    }

    /**
     * -1 means nothing is selected; any other value is an index into datas.
     */
    private var selectedPosition = -1

    init {
        val viewBinding = LayoutMbtiVoteViewBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)

        // The adapter holds a copy made by toMutableList, in the same order, so adapter positions
        // match datas indices.
        val mbtiTypeAdapter = MBTITypeAdapter(context, datas)
        viewBinding.voteRecyclerView.adapter = mbtiTypeAdapter
        viewBinding.voteRecyclerView.addItemDecoration(RecyclerItemIDDecoration(5, 5, 0, 10))
    }


    /**
     * It is an inner class so that bindData can read and write the outer selectedPosition and
     * reach typeChangeListener.
     */
    inner class MBTITypeAdapter(var context: Context, datas: List<String>) :
        BaseDataBindingAdapter<String, LayoutItemMbtiTypeBinding>(context, datas.toMutableList()) {
        override fun bindData(
            binding: LayoutItemMbtiTypeBinding,
            itemData: String,
            itemViewType: Int,
            position: Int
        ) {
            binding.mbtiTypeText.text = itemData
            // Both branches set the icon, colour, typeface, background and stroke, because a
            // recycled item view keeps whatever the previous binding left on it.
            if (selectedPosition == position) {
                binding.selectedIcon.visibility = View.VISIBLE
                binding.mbtiTypeText.setTextColor(ColorConstant._3B3FBD)
                binding.mbtiTypeText.setTypeface(null, Typeface.BOLD)
                binding.mbtiTypeText.delegate.backgroundColor = ColorConstant._F6F7FF
                binding.mbtiTypeText.delegate.strokeColor = ColorConstant._646ED9
            } else {
                binding.selectedIcon.visibility = View.GONE
                binding.mbtiTypeText.setTextColor(ColorConstant.BLACK_80)
                binding.mbtiTypeText.setTypeface(null, Typeface.NORMAL)
                binding.mbtiTypeText.delegate.backgroundColor = ColorConstant._FFFFFF
                binding.mbtiTypeText.delegate.strokeColor = ColorConstant._TRANSPARENT
            }
            // The handler captures this binding's position and itemData. notifyDataSetChanged
            // rebinds the rows so the old row loses its highlight, and the listener then gets the
            // code, for example "ENFP" for position 15.
            binding.root.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                typeChangeListener?.onTypeChange(itemData)
            }
        }

        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutItemMbtiTypeBinding {
            val binding = LayoutItemMbtiTypeBinding.inflate(LayoutInflater.from(context), parent, false)
            return binding as LayoutItemMbtiTypeBinding
        }
    }

    /**
     * This fires on every tap, including a repeat tap on the row that is already selected.
     */
    interface TypeChangeListener {
        fun onTypeChange(type: String)
    }
}
