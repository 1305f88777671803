/*
 * Loads the community home feed and builds one list of TopicDetailItemBean rows for the view's
 * adapter. httpData fetches the first topic page and the space-home data together through
 * HttpSeveralApi, adds a top-spaces row to the topic list, then hands the list to the view.
 * httpTopicList fetches later pages using the scroll_id cursor kept in scrollId. The add*Data
 * methods insert special rows, each tagged with a listType code, near the fourth position of
 * topicList, so they only take effect once topicList is filled. isNew compares a feed item's id
 * with the last one seen to detect an unchanged feed.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import android.text.TextUtils

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComSpaceHomeBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComSpaceHomeResult
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComSubjectHotListBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComTopicDetailResult
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityHomeView

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.community.MiddleBean
import com.dalnotra.kotlin.entity.bean.community.SubjectHotBean
import com.dalnotra.kotlin.entity.bean.community.TopBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.kotlin.net.HttpApi
import com.kotlin.net.HttpConfig
import com.kotlin.net.HttpSeveralApi
import com.kotlin.net.callback.HttpCallBack

/**
 * The optional loading dialog is dismissed when the combined request completes, and reLayout is
 * told to finish its load-more state after each request.
 */
class KYCommunityHomePre(var load: DialogLoading?=null, reLayout:MRefreshLayout):BPresenter<IKYCommunityHomeView>(){

    var reLayout: MRefreshLayout? = reLayout

    /**
     * Replaced, not appended to, on each successful topic fetch, so it holds only the latest page
     * plus any inserted special rows.
     */
    var topicList: ArrayList<TopicDetailItemBean>?=null
    var subjectHotList:List<SubjectHotBean>?=null
    var middleList:List<MiddleBean>?=null
    var topList:ArrayList<TopBean>?=null
    var resultTopicListBean: ComTopicDetailResult?=null
    var resultSubjectHotListBean: ComSubjectHotListBean?=null
    var resultSpaceHomeBean:ComSpaceHomeResult?=null

    var communityId:String?=null
    /**
     * Paging cursor: cleared for a first-page load and set from each response's scroll_id. A null
     * scroll_id becomes the text "null" because toString() is called on a nullable value.
     */
    var scrollId:String="";

    fun httpData(isRefresh: Boolean){

        // Clearing the cursor makes this request ask for the first page.
        scrollId = ""
        val topicListApi: HttpApi = KYCommunityApi.HttpHomeApi.TopicListImpl(scrollId, Sort.ALL)
        val subjectHotListApi: HttpApi = KYCommunityApi.HttpHomeApi.SubjectHotListImpl()
        val spaceHomeApi: HttpApi = KYCommunityApi.HttpHomeApi.SpaceHomeImpl()
        val list: MutableList<HttpApi> = ArrayList<HttpApi>()
        // Order matters: onComplete reads o[0] as the topic list and o[1] as the space-home data,
        // matching the order the APIs are added here.
        list.add(topicListApi)
        list.add(spaceHomeApi)
        val hs = HttpSeveralApi(list)
        hs.requestBindActivity(object : HttpSeveralApi.OnRequestCompleteListener {
            override fun onComplete(o: MutableList<String?>) {
                reLayout?.finishRefreshMore()
                load?.dismiss()
                if (!CollectionUtil.isEmpty(o)) {
                    // Cleared before parsing, so an empty topic response leaves an empty list
                    // instead of rows from an earlier load.
                    topicList?.clear()
                    if (o[0] != null) {
                        resultTopicListBean =
                            GsonUtils.getInstance().gson().fromJson(o[0], ComTopicDetailBean::class.java).result
                        scrollId = resultTopicListBean?.scroll_id.toString()
                        topicList = resultTopicListBean?.items
                    }

                    if (o[1] != null) {
                        resultSpaceHomeBean =
                            GsonUtils.getInstance().gson().fromJson(o[1], ComSpaceHomeBean::class.java)?.result
                        topList = resultSpaceHomeBean?.top
                        // Runs after topicList is set, so the top-spaces row goes at index 3 of
                        // the new page, or at the end if the page has three or fewer items.
                        addTopSpaceData()
                    }
                    if (topicList != null) {
                        pre.get()?.refreshAdapterUI(topicList!!,isRefresh)
                    }
                }
            }
        }, this.act)
    }
    fun httpTopicList(isRefresh:Boolean=false,showDialog:Boolean=false){
        val topicListApi: HttpApi = KYCommunityApi.HttpHomeApi.TopicListImpl(scrollId, Sort.ALL)

        // With showDialog, HttpConfig's current loading dialog is passed to the callback;
        // otherwise the request runs without a dialog.
        val dialog = if(showDialog){
            HttpConfig.currentLoading()
        }else{
            null
        }

        topicListApi.requestBindActivity(object : HttpCallBack(dialog) {
            override fun onRequestSuccess(json: String?) {
                json?.let {
                    resultTopicListBean =
                        GsonUtils.getInstance().gson().fromJson(it, ComTopicDetailBean::class.java).result
                    scrollId = resultTopicListBean?.scroll_id.toString()
                    topicList = resultTopicListBean?.items

                    topicList?.let {
                        // A refresh replaces the adapter contents; otherwise the page is appended
                        // through moreAdapterUI.
                        if(isRefresh){
                            pre.get()?.refreshAdapterUI(it,true)
                        }else{
                            pre.get()?.moreAdapterUI(it)
                        }
                    }
                }
            }

            override fun completeRequest(e: Throwable?) {
                // Ends the load-more state after the base handling, including when e carries an
                // error.
                super.completeRequest(e)
                reLayout?.finishRefreshMore()
            }
        },act)
    }

    /**
     * Builds a hot-topics row from subjectHotList and inserts it at index 3. For example, a
     * 10-item list gets it as the fourth row, while a 2-item list gets it appended as the third
     * row. A null or empty list is first replaced with a new one.
     */
    fun addHotTopicData(){
        val tdBean=TopicDetailItemBean()
        // list item type: hot topics
        tdBean.listType=46
        tdBean.topicBean=subjectHotList

        if(CollectionUtil.isEmpty(topicList)){
            topicList=ArrayList<TopicDetailItemBean>()
        }

        if(topicList?.size!! >3){
            topicList?.add(3,tdBean)
        }else{
            topicList?.add(tdBean)
        }
    }

    /**
     * Adds a row only when topList has entries and space-home data was parsed; nothing is added if
     * topicList is null.
     */
    fun addTopSpaceData(){

        if(!CollectionUtil.isEmpty(topList)){
            val tdBean=TopicDetailItemBean()
            // list item type: top spaces
            tdBean.listType=45
            tdBean.topSpaceBean=topList
            if(resultSpaceHomeBean!=null){
                topicList?.let {
                    if(it.size >3){
                        it.add(3,tdBean)
                    }else{
                        it.add(tdBean)
                    }
                }
            }
        }

    }

    fun addHotSpaceData(){

        if(!CollectionUtil.isEmpty(middleList)){
            val tdBean=TopicDetailItemBean()
            // list item type: hot spaces
            tdBean.listType=41
            tdBean.hotSpaceBean=middleList

            topicList?.let {
                // Uses index 4 when topic results are present, which places this row after one
                // already at index 3; otherwise it uses index 3. A list whose size is not greater
                // than the index gets the row appended at the end.
                val position= if(resultTopicListBean==null || CollectionUtil.isEmpty(topicList)){
                    3
                }else {
                    4
                }
                if(it.size >position){
                    it.add(position,tdBean)
                }else{
                    it.add(tdBean)
                }
            }
        }

    }

    /**
     * Sort codes passed to TopicListImpl; only ALL is used in this class.
     */
    object Sort {
        const val ALL = 30
        const val NEW_SPACE = 10
        const val NEW = 2
    }

    /**
     * Checks only the first item whose id string is non-empty. If that id equals the stored
     * communityId and this is a refresh, it shows a short toast saying the content is already the
     * latest. The id is then stored and the loop stops.
     */
    fun isNew(v: List<TopicDetailItemBean>,isRefresh:Boolean){
        if (!CollectionUtil.isEmpty(v)) {
            for (d in v) {
                if (!TextUtils.isEmpty(d.id.toString())) {
                    if(TextUtils.equals(communityId,d.id.toString())){
                        if(isRefresh){
                            ToastUtils.showShort("已是最新内容喽~")
                        }
                    }
                    communityId=d.id.toString()
                    break
                }
            }
        }
    }

}
