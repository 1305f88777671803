/*
 * Loads the country code list from the server and groups the entries by first letter into an
 * always-expanded list, with a letter bar for jumping between groups. A keyword search shows
 * matches in an overlay list. Picking an entry from either list stores it and goes back. Every
 * back press hands the stored choice, or null if nothing was picked, to LoginModule for the
 * waiting listener. The grouped view and the search both read the single fetched list, so neither
 * works until the request succeeds.
 */
package com.kotlin.login.activity

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.constant.ParamsKey
import com.kotlin.login.data.Codes
import com.kotlin.login.newapi.NewDomainCountryCodeApiImpl
import com.kotlin.login.slidebar.CountryQuickIndexData
import com.kotlin.login.slidebar.QuickIndexAdapter
import com.kotlin.login.slidebar.QuickIndexBar
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_code_mobile.*

/**
 * 国家代码列表页面
 */
class CountryCodeActivity : BaseModuleActivity(){


    // Holds the picked code. It stays null when the user leaves without picking, and that null is
    // still sent on back.
    var selectorCode:Codes?=null
    //默认中国
    var defaultCode:String = "86"

    // Set once the request succeeds; before then search returns an empty list.
    var searchData:List<Codes>?=null
    // Each inner list is one group of entries sharing a first letter. Every group holds at least
    // one entry because it is filled right after it is added, which the letter bar lookup relies
    // on when it reads item 0.
    val contactPersonsList: MutableList<MutableList<CountryQuickIndexData>> = ArrayList()

    override fun initData() {
        intent.getStringExtra(ParamsKey.countryCode)?.let { defaultCode = it }
        val loginRegisterGetCodeApi = NewDomainCountryCodeApiImpl()
        loginRegisterGetCodeApi.requestBindActivityNewDomain(object : NewDomainArrayHttpCallBack<Codes>(Codes::class.java){
            override fun onRequestSuccess(datas: List<Codes>) {
                searchData = datas
                // Passing null adds no hot group, so the list holds only the lettered groups.
                addCommonCountry(null)
                initExpandListView(datas)
            }
        }, this)
    }

    private fun search(keyword:String):List<Codes>{
        val list = mutableListOf<Codes>()
        searchData?.let {
            for (item in it){
                // Case-sensitive substring match on the description: for keyword "an", any
                // description containing "an" matches, but "An" does not. Results keep the fetched
                // order.
                if (item.desc.contains(keyword)){
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * 添加常用国家
     */
    private fun addCommonCountry(common:List<Codes>?){
        // Null or empty input leaves the groups untouched.
        if (common==null || common.isEmpty()){
            return
        }
        val tempPersons = ArrayList<CountryQuickIndexData>()
        for(data in common) {
            tempPersons.add(CountryQuickIndexData(data.desc,data,"热门"))
        }
        var datas:MutableList<CountryQuickIndexData> = ArrayList()
        var tempFirst ="热门"
        // Every entry here has the label "热门", the same as the start value, so the loop opens no
        // group. The single list is added after the loop, so three entries give one group of
        // three.
        for (person in tempPersons) {
            //对比之前的
            if (person.firstLetter != tempFirst) {
                datas = ArrayList()
                contactPersonsList.add(datas)
            }
            datas.add(person)
            tempFirst = person.firstLetter
        }
        contactPersonsList.add(datas)
    }

    private fun initExpandListView(codes:List<Codes>){
        val tempPersons = ArrayList<CountryQuickIndexData>()
        for(data in codes) {
            tempPersons.add(CountryQuickIndexData(data.desc,data))
        }
        // Uses CountryQuickIndexData's own ordering so that entries with equal first letters sit
        // next to each other, which the grouping below needs.
        tempPersons.sort()
        var datas: MutableList<CountryQuickIndexData> = ArrayList()
        var tempFirst ="热门"
        var pos = 0

        for (person in tempPersons) {
            //对比之前的
            if (person.firstLetter != tempFirst) {

                datas = ArrayList()
                contactPersonsList.add(datas)
            }
            datas.add(person)
            tempFirst = person.firstLetter
        }

        expandListView.setAdapter(QuickIndexAdapter(this, contactPersonsList))
        expandListView.setOnGroupClickListener { parent, v, groupPosition, _ ->
            // 拦截分组点击，分组保持展开
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition)
           // Consuming the group click keeps the groups from collapsing.
           true
        }

        //展开所有group
        for (group in contactPersonsList) {
            // Group indexes run from 0 to size-1 in the order of contactPersonsList.
            expandListView.expandGroup(pos)
            pos++
        }

        //为字母导航设置监听
        quickIndexbar.setOnLetterChangedListener(object :QuickIndexBar.OnLetterChangedListener {

            override fun onLetterChanged(letter: String?) {
                //将要滑动到的位置
                for(i in 0 until contactPersonsList.size) {
                    // Compares each group's first entry to the letter, case-sensitively. A letter
                    // with no group leaves the list where it is.
                    if(contactPersonsList[i][0].firstLetter.equals(letter,ignoreCase=false)) {
                        expandListView.setSelectedGroup(i)
                    }
                }
            }
            override fun onLetterGone() {
            }
        })

        expandListView.setOnChildClickListener { expandableListView, view, groupPosition, childPosition, _ ->
            selectorCode = contactPersonsList[groupPosition][childPosition].code
            // onBackPressed reports the pick before the page closes.
            onBackPressed()
            SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition)
            false
        }
    }

    override fun initView() {
        backImg.setOnClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        clearImg.setOnClickListener {
            editText.setText("")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        cancelText.setOnClickListener {
            // Leaves search mode: brings back the back image, clears the text and hides the
            // overlay and this button.
            backImg.visibility = View.VISIBLE
            editText.setText("")
            it.visibility = View.GONE
            searchFl.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        editText.setOnEditorActionListener (object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key acts. Non-empty text builds a fresh adapter with the matches
                // and swaps the back image for cancel; empty text hides the overlay.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!TextUtils.isEmpty(editText.text)){
                        val searchList = search(editText.text.toString())
                        val adapter = MyCodeAdapter(this@CountryCodeActivity)
                        recyclerView.adapter = adapter
                        adapter.replaceList(searchList)
                        searchFl.visibility = View.VISIBLE
                        backImg.visibility  = View.GONE
                        cancelText.visibility = View.VISIBLE
                    }else{
                        searchFl.visibility  = View.GONE
                    }
                }
                // Returning false does not consume the action.
                return false
            }
        })

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()){
                    clearImg.visibility = View.VISIBLE
                }else{
                    clearImg.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onBackPressed() {
        // Runs before the page closes, so the listener gets the pick, or null, while the calling
        // page is still paused.
        LoginModule.handleCountryCodeListener(selectorCode)
        super.onBackPressed()
    }

    override fun obtainLayoutId(): Int {
        return R.layout.layout_code_mobile
    }


    // Inner, so each row can set selectorCode and call this page's onBackPressed. Rows show the
    // description and the code with a leading plus sign.
    inner class MyCodeAdapter(context: Context):BaseRecyclerAdapter<Codes>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.view_child
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val codes = mList[position]
            baseHolder?.run {
                setText(R.id.name,codes.desc)
                setText(R.id.codeNum,"+"+codes.code)
                convertView.setOnClickListener {
                    selectorCode = codes
                    onBackPressed()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

    }
}
