/*
 * Shows a list of space categories for the user to pick from, then submits the picks. initData
 * asks the presenter to load, and updateView receives the loaded list, stores it in dataList and
 * refreshes the adapter. Taps toggle items in selectedList. The adapter's bind reads that list to
 * draw the selected state, and the same list sets the confirm button's look. Confirm shows the
 * loading overlay and sends the selected ids; handleSaveResult then closes the page. Skipping, or
 * a save with no error, stores the flag that stops showCategoryRecommend from opening this page
 * again for this user.
 */
package cc.velnomex.ky.mvp.ui.activity.space.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.space.SpaceCategoryRecommendContract
import cc.velnomex.ky.mvp.model.space.data.HttpResponseData
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryItem
import cc.velnomex.ky.mvp.presenter.space.SpaceCategoryRecommendPresenter
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.loadImage
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.roundview.RoundedImageView

class SpaceCategoryRecommendActivity : BaseModuleActivity(), SpaceCategoryRecommendContract.View {
    override fun obtainLayoutId() = R.layout.activity_space



    /**
     * Tap positions in selectAction index into this list; it is the same list handed to the
     * adapter in updateRecyclerView, so positions line up.
     */
    var dataList = listOf<SpaceCategoryItem>()
    val mPresenter: SpaceCategoryRecommendPresenter by lazy {
        SpaceCategoryRecommendPresenter(
            this
        )
    }

    /**
     * Membership uses the items' equals, and onBindViewHolder checks it on every bind to pick
     * overlay and border.
     */
    var selectedList = mutableListOf<SpaceCategoryItem>()
    override fun initView() {
        UMUtils.event(RecordUtils.V3ViewComEnterType())
        StatusBarUtil.darkMode(this, 0, 0f)

        findViewById<MediumBoldTextView>(R.id.tvSkip).setOnClickListener {
            UMUtils.event(RecordUtils.V3ClkComEnterSkip())
            // Stores the current user id in the not-show set, so showCategoryRecommend returns
            // early from now on.
            SpaceModule.isNotShowCategoryRecommend = true
            finish()
        }

        recyclerAdapter = object : BaseRecyclerAdapter<SpaceCategoryItem>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_space_recommend
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                holder?.also {
                    it.getText(R.id.tv).text = item.title
                    val ivCover = it.get(R.id.iv) as RoundedImageView
                    ivCover.loadImage(mContext,item.image)
                    val layoutSelected  = it.get<View>(R.id.layout_selected)
                    // Both branches set the overlay visibility and the border color, so a recycled
                    // holder never keeps the previous item's selected look.
                    if (selectedList.contains(item)) {
                        layoutSelected.visibility = View.VISIBLE
                        ivCover.setBorderColor(android.graphics.Color.parseColor("#0175AC"))
                    } else {
                        layoutSelected.visibility = View.GONE
                        ivCover.setBorderColor(android.graphics.Color.WHITE)
                    }
                }
            }
        }
        recyclerAdapter.setOnItemClickListener { viewParent, view, position, id ->
            selectAction(position)
        }
        findViewById<MRecyclerView>(R.id.mRecyclerView).adapter = recyclerAdapter

        findViewById<MediumBoldTextView>(R.id.tvOkBtn).setOnClickListener {
            saveAction()
        }
        findViewById<LottieAnimationView>(R.id.lottieLoadingView).setAnimation(R.raw.space_category_recommend_loading)
        findViewById<LottieAnimationView>(R.id.lottieLoadingView).repeatCount = LottieDrawable.INFINITE
    }

    override fun initData() {
        mPresenter.loadData()
    }



    override fun updateView(data: List<SpaceCategoryItem>) {
        dataList = data
        data.forEach {
            // One exposure event is logged per loaded category id.
            UMUtils.event(RecordUtils.V3ExpoComEnterAll(it.id.toString()))
        }
        updateRecyclerView()

    }

    private fun updateRecyclerView() {
        recyclerAdapter.replaceList(dataList)
    }

    private fun selectAction(position: Int) {
        val item = dataList[position]
        UMUtils.event(RecordUtils.V3ClkComEnterType(item.id.toString()))
        // The first tap adds the item and a second tap removes it; only this row is rebound.
        if (selectedList.contains(item)) {
            selectedList.remove(item)
        } else {
            selectedList.add(item)
        }
        recyclerAdapter.notifyItemChanged(position)


        // The button switches between the rect_r26_1a1a1a background with white text and the
        // rect_r26_f0f0f0 background with c3B3B3B text, depending on whether at least one item is
        // selected.
        if (selectedList.size > 0) {
            findViewById<MediumBoldTextView>(R.id.tvOkBtn).background = getDrawable(R.drawable.rect_r26_1a1a1a)
            findViewById<MediumBoldTextView>(R.id.tvOkBtn).setTextColor(Color.WHITE)
        } else {
            findViewById<MediumBoldTextView>(R.id.tvOkBtn).background = getDrawable(R.drawable.rect_r26_f0f0f0)
            findViewById<MediumBoldTextView>(R.id.tvOkBtn).setTextColor(ContextCompat.getColor(this,R.color.c3B3B3B))
        }
        lifecycleScope
    }


    override fun handleSaveResult(responseData: HttpResponseData) {
        // Both outcomes close the page; only the error path hides the overlay and shows a toast,
        // and it does not set the not-show flag, so the recommendation can open again later.
        if (responseData.error.isEmpty()) {
            SpaceModule.isNotShowCategoryRecommend = true
            finish()
        } else {
            findViewById<ConstraintLayout>(R.id.layoutLoading).visibility = View.GONE
            NetToast.showToast("加载失败")
            finish()
        }
    }

    private fun saveAction() {
        UMUtils.event(RecordUtils.V3ClkComEnter())

        // Sends only the ids, in the order the items were selected, since tapping appends to
        // selectedList.
        fun submitData() = mPresenter.saveData(selectedList.map { it.id })

        // With nothing selected, the tap only logs the event: no overlay and no request.
        if (selectedList.size > 0) {
            findViewById<ConstraintLayout>(R.id.layoutLoading).visibility = View.VISIBLE
            submitData();
        }

    }

    // The back key is swallowed so the page can only be left by skipping or saving.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }










    /**
     * Assigned in initView; updateView and selectAction use it, so they rely on initView having
     * run first.
     */
    lateinit var recyclerAdapter: BaseRecyclerAdapter<SpaceCategoryItem>

}
