/*
 * Shows a paged list of doctors for one classify id taken from the intent, with an optional ad
 * image as an extra first row. loadData fetches ten doctors per page through a callback wrapped as
 * a suspend call, then replaces or appends to the adapter list. Pull-to-refresh resets to page 1
 * and load-more advances the page. mDoctorList is shared state: once a response carries an image,
 * hasTopAdImage shifts every adapter position by one, and the scroll listener shows the top bar
 * after 400 pixels.
 */
package com.velnomex.kyconsult.module.home.user

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseRecycleAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.KYBaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.bridge.router.Router
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpDoctorClassifyListImpl
import com.velnomex.kyconsult.bean.DoctorInfo
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.ActivityDoctorListBinding
import com.velnomex.kyconsult.module.home.data.DoctorList
import com.bralevex.biz_kit.base.BaseActivity
import com.bralevex.biz_kit.common.extentions.loadImage
import com.bralevex.biz_kit.common.extentions.setMarginTop
import com.bralevex.biz_kit.common.utils.AppUtil
import com.kotlin.net.callback.NewDomainHttpCallBack
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Router(path = "/consult/doctor/list")
class KYDoctorListActivity :
    BaseActivity<ActivityDoctorListBinding>() {

    /**
     * Last accepted response; its image decides whether the header row exists, and its title feeds
     * the top bar.
     */
    private var mDoctorList: DoctorList? = null
    private lateinit var mAdapter: KYBaseRecycleAdapter<DoctorInfo>
    /**
     * Running sum of vertical scroll deltas, added to only while the header image exists.
     */
    var scrollOffsetY = 0
    private var classifyId = ""
    /**
     * One-based page number; page 3 requests offset (3 - 1) * 10 = 20 with a size of 10.
     */
    var mCurrentPage = 1
    override fun getLayoutRes() = R.layout.activity_doctor_list

    override fun initView() {
        // A missing extra becomes an empty string; classifyId goes into every request, and
        // classifyName and classifyId go into each row binding.
        classifyId = intent.getStringExtra("classifyId").orEmpty()
        val classifyName = intent.getStringExtra("classifyName").orEmpty()

        StatusBarUtil.darkMode(this)

        mAdapter = object : KYBaseRecycleAdapter<DoctorInfo>(this) {
            // position 0 is the ad header when the list has a top image
            override fun getItemViewType(position: Int): Int {
                // View type 0 is the header and 1 is a doctor row; onCreateViewLayoutID maps each
                // type to its layout.
                return if (hasTopAdImage() && position == 0) {
                    0
                } else {
                    1
                }
            }

            override fun getItemCount(): Int {
                // With a header, five doctors give six rows.
                return if (hasTopAdImage()) {
                    super.getItemCount() + 1
                } else {
                    super.getItemCount()
                }
            }
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return if (viewType == 0) {
                    R.layout.header_doctor_list
                } else {
                    R.layout.item_consult_doctor
                }
            }
            override fun onBindViewHolder(holder: KYBaseViewHolder, position: Int) {
                if (hasTopAdImage() && position == 0) {
                    holder.get<AppCompatImageView>(R.id.ivAdIcon).let {
                        mDoctorList?.let { list ->
                            it.loadImage(list.image)
                        }
                    }
                } else {
                    // Skips the header row: with a header, adapter position 1 reads mList[0].
                    val adapterPosition =
                        if (hasTopAdImage()) position - 1 else position
                    val doctorInfo = mList[adapterPosition]
                    KYConsultUtil.updateDoctorItemHolder(
                        this@KYDoctorListActivity,
                        holder,
                        doctorInfo,
                        adapterPosition, classifyName, classifyId
                    )
                }
            }

        }
        findViewById<MRecyclerView>(R.id.mRecylerView).adapter = mAdapter

        findViewById<MRecyclerView>(R.id.mRecylerView).setOnScrollListenerExtension(object : MRecyclerView.OnScrollListenerExtension {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasTopAdImage()) {
                    scrollOffsetY += dy
                    // From 400 pixels of total scroll the bar gets a white background and the
                    // response title; below that it stays transparent and untitled.
                    if (scrollOffsetY >= 400) {
                        mDataBinding.topBar.setTitle(mDoctorList?.title ?: "")
                        mDataBinding.topBar.setBackgroundColor(Color.WHITE)
                    } else {
                        mDataBinding.topBar.setTitle("")
                        mDataBinding.topBar.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

        })

        mDataBinding.layoutRefresh.setEnableRefresh(true)
        mDataBinding.layoutRefresh.setEnableLoadMore(true)
        mDataBinding.layoutRefresh.setOnRefreshListener {
            // Going back to page 1 makes loadData clear the list before adding the new results.
            mCurrentPage = 1
            loadData()
        }
        mDataBinding.layoutRefresh.setOnLoadMoreListener {
            // Advanced before the request; loadData steps it back if that page fails.
            mCurrentPage++
            loadData()
        }
        loadData()
    }

    fun hasTopAdImage() = !mDoctorList?.image.isNullOrEmpty()

    private fun loadData() {
        // Captured before the await so the result can be compared with mCurrentPage after it
        // arrives.
        val page = mCurrentPage
        lifecycleScope.launch {
            // The spinners are stopped as soon as the request starts, not when the response comes
            // back.
            mDataBinding.layoutRefresh.finishRefresh()
            mDataBinding.layoutRefresh.finishLoadMore()
            // A failed first-page request resumes with null, so mDoctorList is cleared, the header
            // disappears and this page shows no doctors.
            val result: DoctorList? = suspendCoroutine { continuation ->
                HttpDoctorClassifyListImpl(
                    classifyId,
                    (page - 1) * 10,
                    10
                ).requestNewDomain(
                    object :NewDomainHttpCallBack<DoctorList>(DoctorList::class.java){
                        override fun onRequestSuccess(data: DoctorList) {
                            continuation.resume(data)
                        }
                        override fun onRequestError(errorCode: Int, errorMsg: String) {
                            super.onRequestError(errorCode, errorMsg)
                            continuation.resume(null)
                        }
                    }
                )
            }
            // A later page that answers after a refresh went back to page 1 is dropped.
            if (page > mCurrentPage) return@launch
            if (result == null && page > 1) {
                // A failed later page keeps the current list and the same page is requested again.
                mCurrentPage--
                return@launch
            }
            // Only a first page or a successful later page gets here, so a later page's image and
            // title replace the earlier ones too.
            mDoctorList = result
            mDataBinding.layoutRefresh.run {
                if (!hasTopAdImage()) {
                    // Without a header image, the list is pushed below the 44dp bar plus the
                    // status bar, and the title is shown at once.
                    setMarginTop(dip(44) + AppUtil.getStatusBarHeight())
                    mDataBinding.topBar.setTitle(mDoctorList?.title ?: "")
                    mDataBinding.topBar.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            val doctorList = mDoctorList?.doctorList ?: emptyList()
            // Page 1 replaces the rows and later pages append to them.
            if (page == 1) {
                mAdapter.mList.clear()
                mAdapter.mList.addAll(doctorList)
            } else {
                mAdapter.mList.addAll(doctorList)
            }
            // A full refresh is needed because the header row can appear or vanish with each
            // response.
            mAdapter.notifyDataSetChanged()
            // Passes true when this page held no doctors, which includes a failed first page.
            mDataBinding.layoutRefresh.loadMoreFinished(doctorList.isEmpty())
        }
    }
}
