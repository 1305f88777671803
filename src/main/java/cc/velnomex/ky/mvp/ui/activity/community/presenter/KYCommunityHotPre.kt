/*
 * Drives the hot-topic community feed. getData fetches one page of topics by scroll id and ranks
 * up to ten non-ad topics, then calls setUI. setUI fetches one ad and, on refresh, puts an ad row
 * at the top and calls addHotTopic, which inserts a row of hot subjects. topicList is the page
 * state that all three methods read and change, and hotPos and scrollId carry over between pages
 * until a refresh resets them. Results reach the view through pre.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.ComSubjectHotListBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.FollowTopicDetailBean
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityHotView
import cc.velnomex.share.CUtils

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.ad.ADBean
import com.dalnotra.kotlin.entity.bean.community.SubjectHotBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.model.ModelAd
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.utils.ServerUtil
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class KYCommunityHotPre(var load: DialogLoading? = null, var reLayout: MRefreshLayout) : BPresenter<IKYCommunityHotView>() {
    /**
     * Count of non-ad topics ranked so far. Once it reaches 10, later pages skip ranking.
     */
    var hotPos = 0
    var subjectHotList: List<SubjectHotBean>? = null
    var scrollId = ""//话题汇集列表页的下一页的请求参数
    /**
     * Holds only the latest page, because each successful response replaces it. Ad and hot-subject
     * rows are then inserted into it.
     */
    var topicList: ArrayList<TopicDetailItemBean>? = null

    //话题汇集列表页
    fun getData(isRefresh: Boolean, showLoading: Boolean) {
        // A refresh restarts paging and ranking, so the first page is requested with an empty
        // scroll id and its topics are ranked from 0.
        if (isRefresh) {
            hotPos = 0
            scrollId = ""
        }

        KYCommunityApi.HttpHomeApi.HotTopicListImpl(scrollId).requestBindActivity(
                object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                    override fun onRequestSuccess(json: String?) {
                        json?.let {
                            var bean = GsonUtils.getInstance().gson().fromJson(it, FollowTopicDetailBean::class.java)
                            try {
                                bean?.result?.run {
                                    scrollId = this.scroll_id.toString()
                                    // Replaced, not appended, so moreAdapterUI receives only the
                                    // new page.
                                    topicList = this.items

                                    //给前10条非广告条目标记最热话题序号
                                    if (hotPos < 10) {
                                        Observable.fromIterable(topicList).compose(CUtils.applySchedulers())
                                                .subscribe(object : MyObserver<TopicDetailItemBean>() {
                                                    override fun onNext(t: TopicDetailItemBean) {
                                                        super.onNext(t)
                                                        /*最热话题的条目在标签话题汇集列表页的前10条显示*/
                                                        if (t.ad == null && hotPos < 10) {
                                                            t.hotPos = hotPos
                                                            hotPos += 1
                                                        }
                                                    }

                                                    // setUI runs only after every item has been visited,
                                                    // so the view gets the list already ranked.
                                                    override fun onComplete() {
                                                        super.onComplete()
                                                        setUI(isRefresh)
                                                    }
                                                })
                                    } else {
                                        setUI(isRefresh)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun completeRequest(e: Throwable?) {
                        super.completeRequest(e)
                        // Ends the refresh or load-more state once the request completes, even
                        // when no page was shown.
                        pre.get()?.finishRefreshMore()
                    }
                }, act)

    }

    fun setUI(isRefresh: Boolean) {
        //给数据添加个广告位
        var adBean = ADBean()
        // The ad slot id depends on whether the build is in debug mode.
        if (ServerUtil.isDebug())
            adBean.id = "8bd6047407ec26b69668a764231306b8"
        else
            adBean.id = "6feefe10e783a96c881043bece52c6b4"
        var ad = ModelAd()
        // On an ad request error the page is still shown, without the ad row.
        ad.getAdSingleData(adBean.id!!).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    var adFlag = false
                    val data = it.data as ADBean?
                    if (data?.adsList != null && data.adsList!!.isNotEmpty()) {
                        adFlag = true
                    }

                    var adTopicBean: TopicDetailItemBean? = null
                    if (adFlag) {
                        adTopicBean = TopicDetailItemBean()
                        adTopicBean.listType = 2
                        adTopicBean.adBean = adBean
                    }
                    // Handles three cases: a refresh with topics, a load-more with topics (no ad
                    // and no hot row), and an empty page.
                    if (!(CollectionUtil.isEmpty(topicList))) {
                        if (isRefresh) {
                            adTopicBean?.let {
                                topicList?.add(0, it)
                            }
                            // addHotTopic is asynchronous. The next line shows the list first,
                            // then addHotTopic refreshes the view again once the hot row is
                            // inserted.
                            addHotTopic()//在topicList集合里加入最热话题
                            pre.get()?.refreshAdapterUI(topicList)
                        } else {
                            pre.get()?.moreAdapterUI(topicList)
                        }
                    } else {
                        // On an empty page, the ad row goes into topicList only if the list
                        // exists, and the view is not updated.
                        adTopicBean?.let {
                            topicList?.add(0, it)
                        }
                    }
                }, {
                    if (!(CollectionUtil.isEmpty(topicList))) {
                        if (isRefresh) {
                            addHotTopic()//在topicList集合里加入最热话题
                            pre.get()?.refreshAdapterUI(topicList)
                        } else {
                            pre.get()?.moreAdapterUI(topicList)
                        }
                    }
                })

    }

    //获取最热话题数据集，并添加条目，插入topicList
    fun addHotTopic() {
        KYCommunityApi.HttpHomeApi.SubjectHotListImpl().requestBindActivity(
                object : HttpCallBack(null) {
                    override fun onRequestSuccess(json: String?) {
                        json?.let {
                            var bean = GsonUtils.getInstance().gson().fromJson(it, ComSubjectHotListBean::class.java)
                            subjectHotList = bean?.result?.list
                            var adTopicBean = TopicDetailItemBean()
                            // The row type value 46 marks the single row that holds the whole
                            // hot-subject list in topicBean.
                            adTopicBean.listType = 46
                            adTopicBean.topicBean = subjectHotList
                            // An empty or null list is replaced by a new list holding only the hot
                            // row, and this branch does not refresh the view.
                            if (CollectionUtil.isEmpty(topicList)) {
                                topicList = ArrayList()
                                topicList?.add(adTopicBean)
                            } else {
                                topicList?.let {
                                    // Example: [ad, t1, t2] becomes [ad, hot, t1, t2], while [t1,
                                    // t2] becomes [hot, t1, t2].
                                    if (it[0].adBean == null)
                                        topicList?.add(0, adTopicBean)
                                    else  //如果首条是广告，则把最热话题插入到第二个位置上
                                        topicList?.add(1, adTopicBean)
                                }
                                pre.get()?.refreshAdapterUI(topicList)
                            }
                        }
                    }
                }, act)
    }

}
