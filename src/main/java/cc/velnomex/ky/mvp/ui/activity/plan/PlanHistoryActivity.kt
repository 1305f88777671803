/*
 * Shows a plan's practice history as a date-grouped list and re-fetches it whenever the user picks
 * a type filter or a time order from one of two dropdown popups. initView sets the toolbar title
 * and empty-state text and wires the two filter triggers, and initData sends the first request
 * with no type filter and newest-first order. Each successful response rebuilds historyDataList
 * with a date header before each new day, then passes it to an adapter that is created once, along
 * with the current order and type. currentTypeIndex and currentTimeIndex hold the two selections,
 * so changing one filter re-requests with the other still applied.
 */
package cc.velnomex.ky.mvp.ui.activity.plan

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.plan.adapter.PlanHistoryAdapter

import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.plan.PlanHistoryBean
import com.dalnotra.kotlin.entity.bean.plan.PlanHistoryBeanResultItem
import com.dalnotra.kotlin.http.api.planapi.HttpPlanHistortyImpl
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.callback.HttpCallBack

class PlanHistoryActivity : BaseModuleActivity() {

    /**
     * Stays null until the first successful response creates it, so code before that point must
     * use safe calls.
     */
    var mPlanHistoryAdapter: PlanHistoryAdapter? = null

    companion object{

        /**
         * The null type is what initData sends for the default "全部" selection, and getTypeEume
         * turns it into a null analytics type.
         */
        val ALL = null
        val CARD = 20
        val CERT = 21
        val WRITE = 7
        val EXAM = 6
        val CHECKLIST = 5
        val INPUT_DIALOG = 11
        val SHOWTIME = 10086 //需要显示时间的标志
        val KEY_HISTORY_ID = "KEY_HISTORY_ID"
        val KEY_PLAN_TITLE = "KEY_PLAN_TITLE"
        val KEY_PLAN_CBT = "KEY_PLAN_CBT"
        val KEY_PLAN_ID = "KEY_PLAN_ID"


    }

    fun getPlanid():String? = intent.getStringExtra(KEY_PLAN_ID)

    /**
     * Throws if the extra is missing, and every caller also applies toInt(), which throws for a
     * non-numeric id.
     */
    fun getHistortyid() = intent.getStringExtra(KEY_HISTORY_ID)!!

    fun getTitle_2() = intent.getStringExtra(KEY_PLAN_TITLE)

    /**
     * Defaults to false when the extra is absent, which selects the series empty text and the
     * practice-camp analytics event.
     */
    fun isCbt() = intent.getBooleanExtra(KEY_PLAN_CBT,false)

    override fun initView() {
        val title = getTitle_2()
        if (title != null) {
            findViewById<TextView>(R.id.toolbarTitle).text = title
        }
        if (isCbt()) {
            findViewById<TextView>(R.id.nulltext).text = "暂无单节CBT练习历史记录"
        } else {
            findViewById<TextView>(R.id.nulltext).text = "暂无系列CBT练习历史记录"
        }
        findViewById<AppCompatImageView>(R.id.backImg).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v:View) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.recentgroup).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v:View) {
                val recentgroup = findViewById<LinearLayout>(R.id.recentgroup)
                showRecentPopWindow(recentgroup)
                // The arrow points up while the popup is open and is set back down only in an
                // item's click handler.
                findViewById<AppCompatImageView>(R.id.recentCheckImg).setImageResource(R.drawable.ic_up_3b3b3b)
            }
        })
        findViewById<LinearLayout>(R.id.typeGroup).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v:View) {
                val typeGroup = findViewById<LinearLayout>(R.id.typeGroup)
                showTypePopWindow(typeGroup)
                findViewById<AppCompatImageView>(R.id.typeCheckImg).setImageResource(R.drawable.ic_up_3b3b3b)
            }
        })

    }

    /**
     * typeStr and types are parallel arrays matched by index, so a label at index i sends
     * types[i]; for example index 2 "行动清单" sends CHECKLIST (5). Keep both arrays in the same
     * order.
     */
    val typeStr = arrayOf("全部", "专业测评", "行动清单", "练中对话", "书写练习", "每日打卡", "课程证书")
    val types = arrayOf(ALL,EXAM ,CHECKLIST ,INPUT_DIALOG,WRITE,CARD, CERT)
    private fun showTypePopWindow(typeGroup:LinearLayout) {
        // A new popup and new item views are built on every click, so nothing is cached between
        // openings.
        val popView = View.inflate(this, R.layout.layout_plan_popwindow, null)
        val mPopWindow = PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val popRoot = popView.findViewById<LinearLayout>(R.id.popRoot)
        for ((index, value) in typeStr.withIndex()) {
            val contentView = View.inflate(this, R.layout.layout_item_plan_pop, null)
            val textView = contentView.findViewById<TextView>(R.id.text)
            textView.text = value
            // The item whose label matches the current selection text is disabled, so the active
            // filter cannot be picked again. This relies on typeCheckText holding exactly one of
            // the typeStr labels.
            if (value == findViewById<CheckedTextView>(R.id.typeCheckText).text.toString()) {
                textView.isEnabled = false
            }
            contentView.setOnClickListener(object : KYClickListener(){
                override fun dealClick(v:View) {
                    onTypeChanged(value,index)
                    mPopWindow.dismiss()
                    findViewById<AppCompatImageView>(R.id.typeCheckImg).setImageResource(R.drawable.ic_down_3b3b3b)
                }
            })
            popRoot.addView(contentView)
        }

        mPopWindow.isOutsideTouchable = true
        mPopWindow.showAsDropDown(typeGroup,0,0)
    }
    /**
     * Index into types and typeStr; 0 is the "全部" (null) entry.
     */
    var currentTypeIndex = 0

    private fun onTypeChanged(value: String,index:Int) {
        currentTypeIndex = index
        findViewById<CheckedTextView>(R.id.typeCheckText).text = value
        // A time index of 0 ("最近") maps to order = true, so the current time order is kept when
        // the type changes.
        requestData(getHistortyid().toInt(),types[index], currentTimeIndex == 0)
    }

    /**
     * Index 0 "最近" sends order true and index 1 "最早" sends false.
     */
    val recentStr = arrayOf("最近","最早")
    private fun showRecentPopWindow(recentgroup:LinearLayout) {
        val popView = View.inflate(this, R.layout.layout_plan_popwindow, null)
        val mPopWindow = PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val popRoot = popView.findViewById<LinearLayout>(R.id.popRoot)
        for ((index, value) in recentStr.withIndex()) {
            val contentView = View.inflate(this, R.layout.layout_item_plan_pop, null)
            val textView = contentView.findViewById<TextView>(R.id.text)
            textView.text = value
            if (value == findViewById<CheckedTextView>(R.id.recentCheckText).text.toString()) {
                textView.isEnabled = false
            }
            contentView.setOnClickListener(object : KYClickListener(){
                override fun dealClick(v:View) {
                    onRecentChanged(value,index)
                    mPopWindow.dismiss()
                    findViewById<AppCompatImageView>(R.id.recentCheckImg).setImageResource(R.drawable.ic_down_3b3b3b)
                }
            })
            popRoot.addView(contentView)
        }

        mPopWindow.isOutsideTouchable = true
        mPopWindow.showAsDropDown(recentgroup,0,0)
    }
    var currentTimeIndex = 0
    private fun onRecentChanged(value: String, index: Int) {
        findViewById<CheckedTextView>(R.id.recentCheckText).text = value
        currentTimeIndex = index
        // Keeps the current type filter by reading types[currentTypeIndex].
        requestData(getHistortyid().toInt(),types[currentTypeIndex],index == 0)
    }
    override fun initData() {
        // A null type with order true matches the initial indices of 0 for both filters.
        requestData(getHistortyid().toInt(),null,true)
    }
    /**
     * The same list instance is reused across requests and handed to the adapter through
     * replaceList.
     */
    val historyDataList =  mutableListOf<PlanHistoryBeanResultItem>()
    fun requestData(history_id:Int, type: Int?,order:Boolean) {
        HttpPlanHistortyImpl(history_id,type,order).requestBindActivity(object : HttpCallBack(){
            override fun onRequestSuccess(json: String?) {
                // Clearing first makes each response replace the shown data instead of appending
                // to it.
                historyDataList.clear()
                val bean = gson.fromJson(json, PlanHistoryBean::class.java)
                // isCbt and planid are set only when the adapter is created, because later
                // responses reuse it.
                if (mPlanHistoryAdapter == null) {
                    mPlanHistoryAdapter = PlanHistoryAdapter(this@PlanHistoryActivity)
                    mPlanHistoryAdapter?.isCbt = isCbt()
                    mPlanHistoryAdapter?.planid = getPlanid()
                    findViewById<RecyclerView>(R.id.planRecordRecycler).adapter = mPlanHistoryAdapter
                }
                // 按日期分组，每个新日期前插入一条日期标题项
                var mLastDate = ""
                // created_at is split on a space and its first part is treated as the day. Items
                // with days D1, D1, D2 produce header D1, item, item, header D2, item. Only a
                // change from the previous item starts a new header. A header is an item with a
                // null first three fields, the adapter's SHOWTIME type, the item's sub_plan, the
                // full timestamp and the day part.
                for (item in bean.result.list) {
                    val date = item.created_at
                    val split = date.split(" ")
                    if (split[0] != mLastDate){
                        historyDataList.add(PlanHistoryBeanResultItem(null, null, null, PlanHistoryAdapter.SHOWTIME, item.sub_plan, date , split[0]))
                        mLastDate = split[0]
                    }
                    historyDataList.add(item)
                }
                // A header is only ever added together with an item, so the list is empty exactly
                // when the response has no items.
                if (historyDataList.isEmpty()) {
                    findViewById<LinearLayout>(R.id.nullView).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.nullView).visibility = View.GONE
                }
                mPlanHistoryAdapter?.replaceList(historyDataList)
                mPlanHistoryAdapter?.order = order
                mPlanHistoryAdapter?.typeEume =  getTypeEume(type)
                // Non-CBT plans log the practice-camp detail event and CBT plans log the CBT
                // detail event. Both events carry the plan id, the order as ZuiJin/ZuiZao, and the
                // mapped type.
                if (!isCbt()) {
                    UMUtils.event(RecordUtils.V3ViewMinePracticeCampDetail(getPlanid(),if (order)Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao,getTypeEume(type)))
                } else {
                    UMUtils.event(RecordUtils.V3ViewMinePracticeCbtDetail(getPlanid(), if (order)Records.PTCbttimeType.ZuiJin else Records.PTCbttimeType.ZuiZao,getTypeEume(type)))
                }
            }
        },this)
    }

    /**
     * Maps a type code to its analytics enum; for example 11 (INPUT_DIALOG) gives LianZhongDuiHua.
     * Both null and any code not listed give null.
     */
    private fun getTypeEume(type:Int?): Records.PTCbttypeType? {
        return if (type == null) {
            null
        } else {
            when (type) {
                EXAM -> Records.PTCbttypeType.ZhuanYeCePing
                CHECKLIST -> Records.PTCbttypeType.XingDongQingDan
                INPUT_DIALOG -> Records.PTCbttypeType.LianZhongDuiHua
                WRITE -> Records.PTCbttypeType.ShuXieLianXi
                CARD -> Records.PTCbttypeType.MeiRiDaKa
                CERT -> Records.PTCbttypeType.KeChengZhengShu
                else -> null
            }
        }
    }

    override fun obtainLayoutId(): Int {
        return R.layout.activity_plan_history
    }
}
