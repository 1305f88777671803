package com.velnomex.kyconsult.module.great

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.base.RecyclerItemDecoration
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.Router
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.HttpClassifyListImpl
import com.velnomex.kyconsult.api.HttpEditDetailsImpl
import com.velnomex.kyconsult.bean.Tag
import com.velnomex.kyconsult.common.util.KYConsultTimeUtil
import com.velnomex.kyconsult.databinding.ActivityGreatSkillsBinding
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.ColorTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.toolbar.CommonToolBar
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Screen for choosing up to three skill tags: mTags holds the current selection, the adapter lists
 * every tag fetched from the server and toggles each one in or out of mTags on tap, and saving
 * sends mTags to the server and hands it back as JSON to the caller's route callback before
 * finishing.
 */
@Router(path = "great/skills")
class GreatSkillsActivity: BModuleMVPActivity<GreatSkillView, GreatSkillPresent>(),GreatSkillView{

    lateinit var binding: ActivityGreatSkillsBinding

    lateinit var greatSkillAdapter :GreatSkillAdapter

    /**
     * The selected tags, seeded from the "list" extra and changed in place by adapter clicks; it
     * is the list that is saved and returned.
     */
    var mTags :MutableList<Tag>? = null
    /**
     * Every selectable tag from the server, or an empty list if the request failed.
     */
    private var mSkills:List<Tag>? = null

    private var mLastUpdateTime: Long = 0 //最新一条信息更新时间戳
    /**
     * Number of days that must pass between edits, read from the "limit" extra, with 0 when that
     * extra is absent.
     */
    private var mLimit = 0
    /**
     * Set once by canEdit(); it gates tag clicks, the save button and the wording of the change
     * notice.
     */
    var mCanEdit = false

    override fun initData(bundle: Bundle?) {
        // A missing or null-parsing "list" extra falls back to an empty ArrayList, so mTags is
        // non-null from here on.
        mTags = GsonUtils.getInstance().gson().fromJson(intent.getStringExtra("list"),object : TypeToken<MutableList<Tag>>(){}.type)?:ArrayList()
        mLastUpdateTime = intent.getLongExtra("lastUpdateTime",0)
        mLimit = intent.getIntExtra("limit",mLimit)
        // Must follow the two reads above, since it derives mCanEdit from mLastUpdateTime and
        // mLimit.
        canEdit()
        lifecycleScope.launch {
            // Wraps the callback request in a suspension; both callbacks resume, and an error
            // resumes with an empty list, so the coroutine always goes on to fill the adapter.
            mSkills = suspendCoroutine<List<Tag>> { continuation ->
                HttpClassifyListImpl().requestNewDomain(object : NewDomainArrayHttpCallBack<Tag>(Tag::class.java, null) {
                    override fun onRequestSuccess(datas: List<Tag>) {
                        continuation.resume(datas)
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        continuation.resume(emptyList())
                    }
                })
            }
            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed before the
            // request returns.
            greatSkillAdapter.replaceList(mSkills?:emptyList())
        }
    }

    override fun initView() {
        // With mLimit 30, the text reads "擅长领域每30天可修改一次".
        if (mCanEdit){
            findViewById<FitTextView>(R.id.changeDesc).text = "擅长领域每"+mLimit+"天可修改一次"
        }else{
            // Drops the milliseconds, adds mLimit days in seconds, then converts back: with mLimit
            // 30, 1_700_000_000_500 ms becomes 1_702_592_000_000 ms.
            findViewById<FitTextView>(R.id.changeDesc).text = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format((mLastUpdateTime/1000 + 60*60*24* mLimit.toLong()) * 1000) + "后可修改，擅长领域每"+mLimit+"天可修改一次"
        }
        greatSkillAdapter = GreatSkillAdapter()
        binding.recy.adapter = greatSkillAdapter
        binding.recy.addItemDecoration(RecyclerItemDecoration(0, 5, 0, 5))
        // Styles the save button and the counter from the tags that came in with the intent.
        updateBtn()
        changeNum()
    }

    override fun initListener() {
        binding.commonToolbar.setOnParentViewClickListener(
            object : CommonToolBar.OnParentViewClickListener {
                override fun onLeftParentClick(v: View?) {
                    onBackPressed()
                }
            }
        )
        // The tap does nothing unless editing is allowed and at least one tag is selected.
        binding.saveBtn.setOnClickListener {
            if (btnEnable()){
                if (!mTags.isNullOrEmpty()){
                    lifecycleScope.launch {
                        // Resumes with the server's Boolean on success, or with null on error.
                        val result = suspendCoroutine<Any?> { continuation ->
                            HttpEditDetailsImpl(mapOf("tag" to mTags!!)).requestNewDomain(object : NewDomainHttpCallBack<Boolean>(Boolean::class.javaObjectType, null) {
                                override fun onRequestSuccess(data: Boolean) {
                                    continuation.resume(data)
                                }

                                override fun onRequestError(errorCode: Int, errorMsg: String) {
                                    super.onRequestError(errorCode, errorMsg)
                                    continuation.resume(null)
                                }
                            })
                        }
                        // The cast makes a null result compare as not true, so the screen only
                        // reports back and closes on a true response; false or an error leaves it
                        // open.
                        if (result as Boolean? == true){
                            // Passes result code 0 with the selected tags as JSON; if no route
                            // callback is found, the screen still finishes.
                            RouterUtils.findRouteCallBack(this@GreatSkillsActivity)?.addResult(
                                RouteResult(0,
                                GsonUtils.getInstance().gson().toJson(mTags)))
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun obtainLayoutId(): View {
        binding = ActivityGreatSkillsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): GreatSkillPresent {
        return GreatSkillPresent()
    }

    fun changeNum(){
        // Shows the selection count against the cap of three, for example "2/3".
        binding.selectNum.setNumValue("${mTags?.size.init()}/3")
    }


    /**
     * True only when the edit window is open and at least one tag is selected; both the button
     * styling and the save tap depend on it.
     */
    private fun btnEnable() : Boolean{
        return mCanEdit && !mTags.isNullOrEmpty()
    }

    /**
     * The grey style marks a disabled button and the black style an enabled one; callers rerun
     * this after every change to mTags.
     */
    fun updateBtn(){
        if (!btnEnable()){
            findViewById<FitTextView>(R.id.saveBtn).setBackgroundColor(Color.parseColor("#F5F5F5"))
            findViewById<FitTextView>(R.id.saveBtn).setTextColor(ColorTools.parseColor("#000000",0.2f))
        }else{
            findViewById<FitTextView>(R.id.saveBtn).setBackgroundColor(Color.parseColor("#000000"))
            findViewById<FitTextView>(R.id.saveBtn).setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    private fun canEdit(): Boolean{
        // A zero timestamp means the tags were never updated, so editing is allowed; otherwise
        // overTime gets the last update in seconds and a window of 86_400 × mLimit seconds
        // (2_592_000 for 30 days).
        mCanEdit = if (mLastUpdateTime.init() > 0){
            KYConsultTimeUtil.overTime(mLastUpdateTime.init()/1000,60*60*24* mLimit.toLong())
        }else{
            true
        }
        return mCanEdit
    }

    override fun onBackPressed() {
         // Back, including the toolbar's left button, is blocked while no tag is selected.
         if (mTags.isNullOrEmpty()){
             NetToast.showToast("最少填写一个擅长领域")
         }else{
             super.onBackPressed()
         }
    }

    inner class GreatSkillAdapter:BaseRecyclerAdapter<Tag>(this@GreatSkillsActivity){
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_great_skills
        }

        override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
            holder?.let {

                val tag = mList[position]
                val skillText = it.getText(R.id.skillText) as FitTextView
                val image = it.getImage(R.id.selectImg)
                it.getText(R.id.skillText).text = tag.title

                // Matches by id, so a tag from the intent marks the fetched item with the same id
                // as selected.
                if (mTags?.any { it.id == tag.id } == true){

                    image.visibility = View.VISIBLE
                    skillText.isChecked = true
                    skillText.setTextColor(Color.parseColor("#3B3FBD"))
                    skillText.setBackgroundColor(Color.parseColor("#1A646ED9"))

                }else{

                    skillText.isChecked = false
                    image.visibility = View.INVISIBLE
                    skillText.setTextColor(Color.parseColor("#000000"))
                    skillText.setBackgroundColor(Color.parseColor("#F7F7F7"))

                }

                skillText.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {

                        // In read-only mode, taps change nothing.
                        if (!mCanEdit){
                            return
                        }

                        // Adding a fourth tag is refused, but removing a tag is always allowed.
                        if (!skillText.isChecked && mTags?.size.init()>=3 ){
                            NetToast.showToast("最多只能选择3个标签")
                        }else{

                            // isChecked holds the state set at the last bind, so it says whether
                            // this tap adds or removes the tag.
                            if (!skillText.isChecked){
                                mTags?.add(tag)
                            }else{
                                mTags?.remove(tag)
                            }
                            changeNum()
                            updateBtn()
                            // Rebinds this row so its check mark and colors follow the new
                            // contents of mTags.
                            notifyItemChanged(position)

                        }

                    }
                })
            }

        }

    }
}
