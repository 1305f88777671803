/*
 * Presenter for the community recommendation feed. A refresh builds the first page from the
 * recommended list plus hot subjects, while later pages load by scroll id. It also loads banners
 * and recommended subjects, requests ads and handles each item's more menu. scrollId is the paging
 * cursor: a refresh clears it and takes it from the first response, and each later load replaces
 * it through the CommunityModel callback. Both paths go to GetObservable, which hands the list to
 * the view as a replacement or an append, and ends load-more when fewer than 10 items arrive.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComRecommendView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityBannerBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendHotSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.Ad;
import cc.velnomex.kymeditation.fennotra.view.fragments.ComRecommendFragment;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ComRecommendPre extends BasePresenter<IComRecommendView> {
    private CommunityModel model=new CommunityModel();
    private String scrollId=null;
    private CommunityModel communityModel =new CommunityModel();
    private boolean isHelp=false,isMatch=false,bool;
    private Activity act;
    private NetControl.TaskListener listener;
    private MRefreshLayout reLayout;
    private ComRecommendFragment fragment;
    /**
     * The page built during a refresh; the zip function reads and fills this shared field.
     */
    List<TopicDetailModel> list=null;
    /**
     * Set only by initAd; loadAD needs it to be set first.
     */
    private Ad ad;

    public void initAd(Ad ad) {
        this.ad = ad;
    }

    public ComRecommendPre(Activity act, NetControl.TaskListener listener, MRefreshLayout reLayout, ComRecommendFragment fragment){
        this.act=act;
        this.listener=listener;
        this.reLayout=reLayout;
        this.fragment=fragment;
    }
    public NetControl.TaskListener getListener() {
        return listener;
    }

    public ComRecommendFragment getFragment() {
        return fragment;
    }

    @SuppressLint("CheckResult")
    public void getData(boolean isRefresh, boolean showLoading){
        if(isRefresh) {
            scrollId=null;
            // The zip pairs the first page (null cursor) with the hot subjects, so the combining
            // function runs once both have emitted.
            Observable.zip(model.getComRecommendHomeList(null, 2),
                    model.getHotSubject(), (bean, bean1) -> {
                        TopicDetailModel model = new TopicDetailModel();
                        if (bean != null) {
                            ComRecommendBean.ResultBean resultBean = bean.getResult();
                            list = resultBean != null ? resultBean.getItems() : null;
                            scrollId = resultBean != null ? resultBean.getScroll_id() : null;
                        }
                        // A null or empty item list is swapped for a new ArrayList so the inserts
                        // below have a target.
                        if(CollectionUtil.isEmpty(list)) list = new ArrayList<>();
                        if (bean1 != null) {
                            HotSubjectBean.ResultBean hotResult = bean1.getResult();
                            if (hotResult != null) {
                                List<RecommendSubjectBean> topReComList = bean1.getResult().getTop();
                                if (!CollectionUtil.isEmpty(topReComList)) {
                                    // Top subjects ride on the zip's own TopicDetailModel, which
                                    // is put at index 0.
                                    model.setRecommendSubjectBeans(topReComList);
                                    list.add(0, model);
                                }
                                List<RecommendHotSubjectBean> hotSubjects = hotResult.getList();
                                if (!CollectionUtil.isEmpty(hotSubjects)) {
                                    List<TopicBean> listTopicBeans = new ArrayList<>();
                                    // Flattens each hot subject's inner list into one TopicBean
                                    // list. With no scheduler this runs synchronously, so the
                                    // subject block is inserted before list is returned.
                                    Observable.fromIterable(hotSubjects).flatMap((Function<RecommendHotSubjectBean, ObservableSource<TopicBean>>)
                                            item -> Observable.fromIterable(item.getList())).map(rcBean -> listTopicBeans.add(rcBean)).subscribe(new MyObserver() {@Override
                                        public void onComplete() {
                                            super.onComplete();
                                            TopicDetailModel subjectModel = new TopicDetailModel();
                                            subjectModel.setListType("1");
                                            subjectModel.setSubjectList(listTopicBeans);
                                            // The count includes the top-subject item. With 4 feed
                                            // items plus that item, size is 5 and the block is
                                            // appended; with 12, it lands at index 6, the seventh
                                            // entry.
                                            int size = list.size();
                                            // short lists get the hot subjects appended, longer ones get them at position 6
                                            if (size < 6) {
                                                list.add(subjectModel);
                                            } else {
                                                list.add(6, subjectModel);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        return list;
             }).subscribe(GetObservable(true,showLoading));
        }else{
            // Sends the stored cursor, and the callback's string becomes the cursor for the next
            // page.
            model.getComRecommendHomeList2(scrollId, 2,new CommunityModel.CallBack(){
                @Override
                public void getStr(String s, boolean isFilter) {
                    super.getStr(s, isFilter);
                    scrollId=s;
                }
            }).subscribe(GetObservable(false,showLoading));
        }
    }
    private NetObserver GetObservable(boolean isRefresh, boolean showLoading) {
        // The observer also gets the view reference and the loading flag; isRefresh picks between
        // replacing and appending.
        return new NetObserver<List<TopicDetailModel>>(listener, pre, showLoading) {
            @Override
            public void onComplete(List<TopicDetailModel> list) {
                super.onComplete(list);
                if(list!=null) {
                    if (isRefresh) {
                        pre.get().refreshAdapterUI(list);
                    } else {
                        pre.get().moreAdapterUI(list);
                    }
                    // A page under 10 items, or a null list, counts as the end and stops
                    // load-more. After a refresh the count includes the inserted subject blocks,
                    // so 8 feed items plus 2 blocks still allow more.
                    if (list.size() < 10)
                        reLayout.loadMoreFinished(true);
                }else{
                    reLayout.loadMoreFinished(true);
                }
            }
        };
    }
    public void getRecSubjectData(){
        model.getRecommendSubject().subscribe(new NetObserver<RecommendTopicBean>(listener,false) {
            @Override
            public void onComplete(RecommendTopicBean bean) {
                super.onComplete(bean);
                // A null response skips the view update; a null result inside it is still passed
                // on.
                if(bean==null) return;
                pre.get().setRecTopicUI(bean.getResult());
            }
        });
    }
    public void loadAD(){
        // The ad map is emptied before the new request; ad must already be set through initAd.
        ad.hashMap.clear();
        ad.ads("2ff80ff2b63e49a9b7d153982c549109");
    }
    public void setPraiseUI(boolean bool,int position){
        if(bool) pre.get().praisedUI(position);
        else pre.get().unPraiseUI(position);
    }
    public void setPraiseErrUI(String s){
        pre.get().praisedErrUI(s);
    }

    public void apiCommunityBanner(){
        communityModel.communityBanner().subscribe(new NetObserver<CommunityBannerBean>(listener,false) {
            @Override
            public void onComplete(CommunityBannerBean bean) {
                super.onComplete(bean);
                if(bean==null) return;
                if(bean.getResult()==null) return;
                // Both flags reset, then the synchronous loop sets the flag for any banner of type
                // 1 or 2 and shows it; other types are ignored.
                isHelp=false;
                isMatch=false;
                Observable.fromIterable(bean.getResult()).subscribe(bean1 -> {
                    switch(bean1.getType()){
                        case 1://求助
                            isHelp=true;
                            pre.get().setHelpBannerUI(bean1);
                            break;
                        case 2://匹配
                            isMatch=true;
                            pre.get().setMatchBannerUI(bean1);
                            break;
                    }
                });
                // A banner type missing from this response gets its hide call, so an old banner
                // does not stay visible.
                if(!isMatch) pre.get().hideMatchBanner();
                if(!isHelp) pre.get().hideHelpBanner();
            }
        });
    }
    public void moreClick(final long id, final int position) {
        // No menu is shown when there is no activity.
        if (act == null) return;
        final List<SheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(new  SheetItem.Builder().id(R.id.bottom_sheet_one).desc("不看此人发布内容").isLast(true).build());
        BottomMenuDialog dialog = BottomMenuDialog.create(act);
        dialog.setSheetItems(sheetItems).setOnSheetItemClick(sheetId -> {
            if (sheetId == R.id.bottom_sheet_one) {
                // Sends the id as a string to shield that content; on isSuc the view removes the
                // item at the given position.
                model.shieldAdd(""+id).subscribe(new NetObserver<BaseBean>(listener){
                    @Override
                    public void onComplete(BaseBean bean) {
                        super.onComplete(bean);
                        if(bean.isSuc())
                            pre.get().shieldRefreshUI(id,position);
                    }
                });
            }
        });
        dialog.show();
    }
    public void moreClick(FragmentActivity activity, DialogLoading loading, TopicDetailModel model){
        // Hands the menu over to a new UserOperationPre for this item, which checks admin status
        // with the topic id and its user_id before showing options.
        UserOperationPre pre=new UserOperationPre(activity,model.getId(),loading,listener,null);
        pre.requestIsAdmin(model.getId(),model.getUser_id(),model,true);
        pre.setReply(false);
    }
}
