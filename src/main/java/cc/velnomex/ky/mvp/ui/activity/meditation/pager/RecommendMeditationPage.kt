/*
 * Shows a vertical list of recommended meditation or sleep sections inside a pager, each section
 * holding a horizontal strip of courses. addPagerView builds and caches the root view and its
 * pull-to-refresh. onResume and refresh ask the presenter for data, and onloadRecommendCourseData
 * takes a result, refills datas and attaches MyRecommendAdapter on first use. MyRecommendAdapter
 * turns Top items into an ad row and other items into a titled section, whose nested recycler
 * keeps one TypeItemAdapter per holder. Both adapters read the page's type to choose analytics
 * events, and the course adapter routes clicks by course mode.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation.pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.presenter.meditation.NewMeditationActivityPresenter
import cc.velnomex.ky.mvp.ui.activity.meditation.AllMeditationActivity
import cc.velnomex.ky.mvp.ui.activity.meditation.NewMeditationActivity
import cc.velnomex.ky.mvp.ui.activity.meditation.PriceUtils

import com.dalnotra.kotlin.commom.ConstantAd
import com.dalnotra.kotlin.entity.bean.meditation.Course
import com.dalnotra.kotlin.entity.bean.meditation.DataInfo
import com.dalnotra.kotlin.entity.bean.meditation.NewMeditationRecommendBean
import com.dalnotra.kotlin.entity.bean.meditation.type.Body
import com.dalnotra.kotlin.entity.bean.meditation.type.DataType
import com.dalnotra.kotlin.entity.bean.meditation.type.End
import com.dalnotra.kotlin.entity.bean.meditation.type.Top
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.banners.AdLayout
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

public class RecommendMeditationPage() : INewMeditationPager() {
    /**
     * Set only by the three-argument constructor; a page built with the empty constructor throws
     * UninitializedPropertyAccessException on its first use of mContext or presenter.
     */
    lateinit var mContext: Context
    lateinit var presenter: NewMeditationActivityPresenter
    /**
     * Passed to the presenter on each load and compared with NewMeditationActivity.SLEEP and
     * MEDITATION to choose event names; stays 1 when the empty constructor is used.
     */
    var type: Int = 1

    constructor(context: Context, presenter: NewMeditationActivityPresenter, type:Int) : this() {
        mContext = context
        this.presenter = presenter
        this.type = type
    }

    var myRecommendAdapter: MyRecommendAdapter? = null
    var refreshLayout: MRefreshLayout? = null
    /**
     * Holds the latest section list; it is cleared and refilled on each result, then handed to the
     * adapter.
     */
    val datas = mutableListOf<DataType>()
    /**
     * Cached root view; onloadRecommendCourseData looks up the recycler inside it, so it must be
     * set before any result arrives.
     */
    var mInflate: View? = null

    override fun addPagerView(inflater: LayoutInflater, container: ViewGroup?): View {

        // Inflates only once, so later calls return the same view and the refresh listener is
        // registered a single time.
        if (mInflate == null) {
            mInflate = inflater.inflate(R.layout.new_meditation_page_recommend, null)
            refreshLayout = mInflate?.findViewById(R.id.refreshLayout)
            refreshLayout?.apply {
                setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshLayout: RefreshLayout) {
                        // Empties the shown list before reloading, and passes loading=false,
                        // unlike onResume which uses the default true; myRecommendAdapter is still
                        // null before the first result, so the safe call skips the clear then.
                        myRecommendAdapter?.removeAll()
                        loadData(false)

                    }
                })
            }
        }

        return mInflate!!
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page reloads the list.
        loadData()
    }

    private fun loadData(loading: Boolean = true) {
        presenter.loadRecommendCourseData(this, loading, type)
    }


    /**
     * Ends any running refresh first, then replaces datas with t.data.list. The adapter and the
     * vertical layout manager are set up only on the first result, and this needs addPagerView to
     * have run, since mInflate!! throws otherwise. Later results only replace the adapter's list.
     */
    fun onloadRecommendCourseData(t: Optional<NewMeditationRecommendBean>) {
        refreshLayout?.finishRefresh()
        val list = t.data.list
        datas.clear()
        datas.addAll(list)
        if (myRecommendAdapter == null) {
            myRecommendAdapter = MyRecommendAdapter(mContext)
            val recyclerView = mInflate!!.findViewById<View>(R.id.recycleView) as RecyclerView
            recyclerView.apply {
                layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                adapter = myRecommendAdapter
            }
        }
        myRecommendAdapter?.replaceList(datas)
    }

    inner class MyRecommendAdapter(context: Context) : BaseRecyclerAdapter<DataType>(context) {
        val AD_TYPE = 1001
        val DATA_TYPE = 1002
        val END_TYPE = 1003

        override fun getItemViewType(position: Int): Int {
            // Row type comes from the item's class: Top gives AD_TYPE, Body DATA_TYPE, End
            // END_TYPE, and any other item DATA_TYPE.
            return when (mList[position]) {
                is Top -> {
                    AD_TYPE
                }
                is Body -> {
                    DATA_TYPE
                }
                is End -> {
                    END_TYPE
                }
                else -> {
                    DATA_TYPE
                }
            }
        }

        override fun onCreateViewLayoutID(viewType: Int): Int {
            // Only AD_TYPE gets the ad layout; DATA_TYPE and END_TYPE rows share the data layout.
            return when (viewType) {
                AD_TYPE -> {
                    R.layout.item_newmeditation_adlayout
                }
                else -> {
                    R.layout.item_newmeditation_data
                }
            }
        }


        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            // Ad rows only get the ad id and return early, so the section code below never sees a
            // Top item.
            if (getItemViewType(position) == AD_TYPE) {
                val adLayout = baseHolder?.get<View>(R.id.adLayout)
                (adLayout as AdLayout?)?.apply {
                    setAdId(ConstantAd.MEDITATION_ADS_ID)
                }
                return
            }

            // Every non-ad item must be a DataInfo, or this cast throws ClassCastException.
            val info: DataInfo = mList[position] as DataInfo
            val typeNameTv = baseHolder?.get(R.id.tvTypeName) as TextView?
            typeNameTv?.text = info.title
            val typeMoreTv = baseHolder?.get(R.id.typeMore) as TextView?
            if (info.to_category_id == -1L) {
                typeMoreTv?.visibility = View.INVISIBLE
            } else {
                typeMoreTv?.visibility = View.VISIBLE
            }
            typeMoreTv?.apply {
                setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        if(type == NewMeditationActivity.SLEEP){
                            UMUtils.event(
                                RecordUtils.V3ClkPsycSleepMainPostskuMore(info.title))
                        }
                        else{
                            UMUtils.event(
                                RecordUtils.V3ClkPsycMediMainPostskuMore(info.title))
                        }
                        val bundle = Bundle()
                        // The category id travels as a string, for example 42L becomes "42".
                        bundle.putString(AllMeditationActivity.KEY_LABEL_ID, "" + info.to_category_id)
                        JumpUtil.jump(
                            mContext,
                            AllMeditationActivity::class.java,
                            bundle
                        )

                        // Sent on every more click, in addition to the sleep or meditation event
                        // above.
                        UMUtils.event(
                            RecordUtils.ClkDiscoverMediMainMore(
                                info.title
                            )
                        )
                    }
                })
            }


            val childRecyclerView = baseHolder?.get(R.id.typeItemRecycler) as RecyclerView?
            updateItemData(
                id = "" + info.id,
                mainName = info.title,
                dataList = info.course,
                typeItemRecycler = childRecyclerView
            )
        }

        /**
         * The nested horizontal recycler keeps its adapter across rebinds. The first bind creates
         * a TypeItemAdapter; later binds of a recycled holder replace its courses and mainName, so
         * events carry the current section title.
         */
        private fun updateItemData(
            id: String,
            mainName: String,
            dataList: List<Course>,
            typeItemRecycler: RecyclerView?
        ) {

            typeItemRecycler?.apply {
                if (typeItemRecycler.adapter == null) {
                    layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                    val adapter = TypeItemAdapter(mContext, mainName)
                    adapter.replaceList(dataList)
                    typeItemRecycler.adapter = adapter
                } else {
                    // Assumes the existing adapter is a TypeItemAdapter, as this method is the
                    // only place shown that sets one.
                    val itemAdapter = typeItemRecycler.adapter as TypeItemAdapter
                    itemAdapter.replaceList(dataList)
                    itemAdapter.mainName = mainName
                }
            }


        }

    }

    /**
     * Inner class of the page, not of MyRecommendAdapter, so it reads the page's type and
     * mContext; mainName is mutable so a reused adapter can take a new section title.
     */
    inner class TypeItemAdapter(context: Context, mainName: String) :
        BaseRecyclerAdapter<Course>(context) {
        var mainName: String = mainName
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_type_new_meditation
        }


        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val course = mList[position]
            baseHolder?.apply {
                val mode = course.mode
                val priceTv = baseHolder.getText(R.id.meditation_price)
                val infoTv = baseHolder.getText(R.id.itemInfo)

                // An exposure event is sent each time a course is bound, rebinds after scrolling
                // included; types other than SLEEP and MEDITATION send none.
                if(type == NewMeditationActivity.SLEEP){
                    UMUtils.event(
                        RecordUtils.V3ExpoPsycSleepMainPostsku(
                            mainName,
                            course.id.toString()
                        )
                    )
                }
                else if(type == NewMeditationActivity.MEDITATION){
                    UMUtils.event(
                        RecordUtils.V3ExpoPsycMediMainPostsku(
                            mainName,
                            course.id.toString()
                        )
                    )
                }

                // Mode 1 shows the duration in minutes with no price or mode label; mode 2 shows
                // the mode label, the price pair and the lesson count. Other modes set none of
                // these three views.
                when (mode) {
                    1 -> {
                        setVisible(R.id.modeText, false)
                        priceTv.visibility = View.GONE
                        infoTv.text = "${obtainMinute(course.duration.toDouble())}分钟"
                    }
                    2 -> {
                        setVisible(R.id.modeText, true)
                        priceTv.visibility = View.VISIBLE
                        //设置格式
                        PriceUtils.addPriceText(
                            priceTv,
                            course.dot_show,
                            course.origin_dot_show
                        )
                        infoTv.text = "${course.lesson_count}节"
                    }
                }

                val img: AppCompatImageView = get(R.id.img)
                ImageLoader.load(mContext, course.bg_image, img)
                setText(R.id.itemName, course.title)
                // mode and course are captured at bind time, so a click acts on the course this
                // holder was last bound to.
                convertView.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        if(type == NewMeditationActivity.SLEEP){
                            UMUtils.event(
                                RecordUtils.V3ClkPsycSleepMainPostsku(
                                    mainName,
                                    course.id.toString()
                                )
                            )
                        }
                        else if(type == NewMeditationActivity.MEDITATION){
                            UMUtils.event(
                                RecordUtils.V3ClkPsycMediMainPostsku(
                                    mainName,
                                    course.id.toString()
                                )
                            )
                        }

                        // Mode 1 opens the audio player by course id; every other mode opens the
                        // detail screen by class name, with the id under the key "id".
                        when (mode) {
                            1 -> {
                                JumpTargetUtil.toPlayAudioAct(mContext, course.id.toString())
                                UMUtils.event(
                                    RecordUtils.ClkPracticeMediMainSingle(
                                        course.id.toString(),
                                        "0",
                                        "0"
                                    )
                                )
                            }
                            else -> {
                                val bundle = Bundle()
                                bundle.putString("id", course.id.toString())
                                JumpUtil.jump(mContext,"cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct",bundle)
                                UMUtils.event(
                                    RecordUtils.ClkPracticeMediMainSeries(
                                        course.id.toString(),
                                        "0",
                                        "0"
                                    )
                                )
                            }
                        }

                    }
                })
            }
        }

        /**
         * Rounds up to whole minutes: 61 seconds gives 61/60 ≈ 1.02, ceil 2, so "2"; 120 gives "2"
         * and 0 gives "0".
         */
        private fun obtainMinute(second: Double): String {
            return Math.ceil(second / 60).toInt().toString()
        }

    }
}
