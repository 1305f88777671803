/*
 * Shows a refreshable community feed of TopicDetailModel rows, choosing a layout per row from its
 * listType string or, when that is empty, from its recommended-subject list and topic_type. The
 * presenter loads pages: the first page arrives through refreshAdapterUI and later pages through
 * moreAdapterUI. Ads come back through Ad.AdBack, are remembered in adArr and are reapplied to the
 * list after each extra page. EventBus handlers patch praise and reply counts, delete rows,
 * trigger an automatic reload and route banner taps and closes. Binding helpers share fragment
 * fields such as bean, holderTopic, pointArr and hashMap, so their results depend on the order
 * rows are bound.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.other.MyDecoration;
import cc.velnomex.kymeditation.business.other.RecyclerItemDecoration;
import cc.velnomex.kymeditation.fennotra.iview.IComRecommendView;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityBannerBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSpaceListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComRecommendPre;
import cc.velnomex.kymeditation.fennotra.utils.Ad;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.help.HelpHomeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchVoiceAct;
import cc.velnomex.kymeditation.fennotra.widgets.HeaderFooterRecycle.CBaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.MClickListener;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraiseHint;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComRecommendFragment extends CBaseFragment<IComRecommendView,ComRecommendPre> implements IComRecommendView, AdLayout.AdLayoutBack {
    @BindView(R.id.rv)
    MRecyclerView rv ;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    public BaseRecyclerAdapter<TopicDetailModel> adapter ;
    /**
     * Keys are adapter positions whose ad row has already been set up; adListUI skips a position
     * mapped to true, and refresh and the auto-refresh event clear it so ads are set up again at
     * their new positions.
     */
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();
    /**
     * Holds the row most recently passed to onBindViewHolder; topicListUI and adListUI read it
     * instead of taking the item as a parameter, so they rely on being called right after it is
     * set.
     */
    private TopicDetailModel bean ;
    private ImageView pointSel;
    /**
     * One indicator dot per subject page, in page order; pointSel is the dot currently
     * highlighted.
     */
    private List<ImageView> pointArr = new ArrayList<>();
    private LinearLayout points ;
    /**
     * gllp0 is a 1x1 size used to collapse a shielded row and gllpw is full width with wrapped
     * height; both are created in initData.
     */
    private LinearLayout.LayoutParams gllp0;
    private LinearLayout.LayoutParams gllpw;
    private ListUI listUI ;
    private PopPraiseHint popPraiseHint ;
    private View anchor;
    private int[] anchorLocation;
    private ViewGroup.MarginLayoutParams tagParams;
    Ad ad;
    /**
     * Holds each distinct ad bean reported by getADBean; moreAdapterUI replays them onto the grown
     * list, and every first-page load clears it.
     */
    private List<ADBean> adArr = new ArrayList<>();//推荐广告数组
    private boolean isFst = true ;
    private MyDecoration myDecoration;
    private RecyclerItemDecoration recyclerItemDecoration;
    public BaseRecyclerAdapter<RecommendSubjectBean> adapterTop;
    /**
     * Id of the first row that went through showPraiseHint; only a row with this id can show the
     * praise hint.
     */
    private String hintPraiseId ;
    /**
     * True between onResume and onPause; onADShowEvent reports ad exposures only while it is true.
     */
    private boolean isAdStatistics = true;
    /**
     * The first holder bound for a listType 1 row; once set, topicListUI never builds the subject
     * pager again.
     */
    private BaseViewHolder holderTopic ;
    private int dp1,dp2,dp3,dp5;
    /**
     * Width of each recommended-subject card, computed in initView.
     */
    private RelativeLayout.LayoutParams rllp ;
    private int posPraise ;
    /**
     * Supplied by getAdId and used when the banner close event removes that ad from the list.
     */
    private String adId ;
    /**
     * Subject pages for the ViewPager, each holding at most five topics; cleared before the pager
     * is built.
     */
    private List<CBaseFragment> mFragmentList = new ArrayList<>();

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack ;

    /**
     * Implemented by a host that wants refresh called after the auto-refresh event reloads this
     * feed.
     */
    public static abstract class CallBack{
        public abstract void refresh();
    }

    @Override
    protected void initView() {
        // The Ad instance must exist before initData installs its AdBack and before the presenter
        // is given it.
        ad = new Ad(cxt);
        presnenter.initAd(ad);
        initAdapter();
        listUI = new ListUI((AppCompatActivity) getActivity(),this);
        listUI.setPreviewHelper(previewHelper);
        // Cached pixel sizes; dp5 is the top or bottom padding added to the first and last rows by
        // setPadding.
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp5 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        View view = new View(cxt);
        View topicView = LayoutInflater.from(cxt).inflate(R.layout.layout_community_rec_topic, null);
        llTopic = topicView.findViewById(R.id.llTopic);
        llTopic.setVisibility(View.GONE);
        rvTopic = topicView.findViewById(R.id.rvTopic);
        llToAll = topicView.findViewById(R.id.llToAll);
        AppCompatImageView ivRecommendInto = topicView.findViewById(R.id.ivRecommendInto);
        ImageLoader.load(cxt,R.drawable.svg_into_c1c3cc,ivRecommendInto);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        view.setLayoutParams(llp);
        //语音匹配banner
        View voiceBannerView = LayoutInflater.from(cxt).inflate(R.layout.layout_voice_banner, null);
        rlVoiceMatch = voiceBannerView.findViewById(R.id.rlVoiceMatch);
        ivInto = voiceBannerView.findViewById(R.id.ivInto);
        ivBanner = voiceBannerView.findViewById(R.id.ivBanner);
        //心理咨询banner
        View helpBannerView = LayoutInflater.from(cxt).inflate(R.layout.layout_help_banner, null);
        ivHelpBanner = helpBannerView.findViewById(R.id.ivHelpBanner);
        rlHelp = helpBannerView.findViewById(R.id.rlHelp);

        LinearLayout ll = new LinearLayout(cxt);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(view);
        // Three cards share the screen width minus dp_68, for example a 1080 px screen with dp_68
        // at 204 px gives (1080 - 204) / 3 = 292 px per card.
        rllp = new RelativeLayout.LayoutParams((CUtils.getScreenWidth(cxt) - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_68)) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void initData() {
        if (shake.check()) return;
        uMExposureName = UMParams.v1_pv_com_recommend;
        gllp0 = new LinearLayout.LayoutParams(1,1);
        gllpw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The LINKURL flag defaults to true; when it is stored as false this call skips the load,
        // and the line below always sets it back to true, so the skip happens for only one call.
        if (SPreferencesUtils.getBoolean(Params.LINKURL,true)){
            ad.setAdBack(new Ad.AdBack() {
                @Override
                public void getADBean(ADBean adBean, int pos) {
                    super.getADBean(adBean, pos);
                    if (!adArr.contains(adBean)){
                        adArr.add(adBean);
                    }
                    ad.setAD(adBean, adapter.getList());
                }

                @Override
                public void addAD(TopicDetailModel bean, int pos) {
                    super.addAD(bean, pos);
                    adapter.addData(bean,pos);
                    if (pos == 0 || pos == 1 || pos == 2){
                        rv.postDelayed(() -> adapter.notifyDataSetChanged(),600);
                    }
                }


            });
            // Emptied before the first-page request so ads from a previous list are not replayed
            // onto the new one.
            adArr.clear();
            presnenter.getData(true, true);
        }
        SPreferencesUtils.putBoolean(Params.LINKURL,true);
    }

    RelativeLayout rlVoiceMatch;
    AppCompatImageView ivInto;
    ImageView ivBanner;
    ImageView ivHelpBanner;
    RelativeLayout rlHelp;
    LinearLayout llTopic;
    LinearLayout llToAll;
    MRecyclerView rvTopic;

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads the first page through refresh(false), while load-more asks the
        // presenter for the next page.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.getData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh(false);
            }
        });
        llToAll.setOnClickListener(view -> EventBus.getDefault().post(new Event.ToRecommendTopicFragment()));
    }

    /**
     * Clears the ad-binding record before requesting the first page, so adListUI sets up ads again
     * at their new positions; isEdit is passed straight to the presenter.
     */
    public void refresh(boolean isEdit) {
        isFst = true;
        hashMap.clear();
        presnenter.getData(true, isEdit);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initAdapter(){
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt){
            @Override
            public int getItemViewType(int position) {
                TopicDetailModel bean = mList.get(position);
                String listType = bean.getListType();
                if (TextUtils.isEmpty(listType)){
                    List<RecommendSubjectBean> recommendSubjectBeans = bean.getRecommendSubjectBeans();
                    if (recommendSubjectBeans != null){
                        return 6;
                    }
                    switch (bean.getTopic_type()){
                        case 1:{
                            return 4;
                        }
                        case 3:{
                            return 3;
                        }
                    }
                    return 0;
                }
                return Integer.valueOf(listType);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Stored in the shared field so topicListUI and adListUI can read the current row.
                bean = mList.get(position);
                String listType = bean.getListType();
                if (TextUtils.isEmpty(listType)){
                    List<RecommendSubjectBean> recommendSubjectBeans = bean.getRecommendSubjectBeans();
                    // Only a non-empty subject list binds the subject strip; otherwise binding
                    // falls through to topic_type.
                    if (!CollectionUtil.isEmpty(recommendSubjectBeans)){
                        setRecommendTopic(holder,recommendSubjectBeans);
                        return;
                    }
                    switch (bean.getTopic_type()){
                        // Type 0 rows use the recommend layout with the date hidden, the more menu
                        // and the text-style praise hint; praise results go back to the presenter.
                        case 0:{
                            listUI.recommendListUI(holder,position,mList,new ListUI.BackList(){

                                @Override
                                public void setPraiseUI(boolean isPraise, int position) {
                                    presnenter.setPraiseUI(isPraise,position);
                                }

                                @Override
                                public void setPraiseErrUI(String msg) {
                                    presnenter.setPraiseErrUI(msg);
                                }
                            });
                            holder.setVisible(R.id.tvDate, View.GONE);
                            showMore(holder,bean,position);
                            showPraiseHint(true,holder,mList.get(position).getId());
                            return;
                        }
                        case 1:{
                            listUI.topicListUI(holder,position,mList);
                            return;
                        }
                        case 3:{
                            // Diary rows forward praise results to the presenter and use the
                            // narrower praise-hint padding.
                            listUI.diaryListUI(holder,position,mList,new ListUI.BackList(){

                                @Override
                                public void setPraiseUI(boolean isPraise, int position) {
                                    presnenter.setPraiseUI(isPraise,position);
                                }

                                @Override
                                public void setPraiseErrUI(String msg) {
                                    presnenter.setPraiseErrUI(msg);
                                }
                            },true);
                            showPraiseHint(false,holder,mList.get(position).getId());
                            return;
                        }
                    }
                }else {
                    // listType 1 builds the subject pager and 2 sets up an ad; any other value
                    // binds nothing.
                    switch (Integer.valueOf(listType)){
                        case 1:{
                            topicListUI(holder,position);
                            return;
                        }
                        case 2:{
                            adListUI(holder,position);
                            return;
                        }
                    }
                }
            }

            // The more button acts only for a logged-in user and hands the row to the presenter; a
            // shielded row keeps its place in the list but its ll view is shrunk to 1x1.
            private void showMore(BaseViewHolder holder,TopicDetailModel bean, int position) {
                if (bean == null){
                    return;
                }
                holder.setVisible(R.id.llMore, View.VISIBLE) ;
                ImageView more = holder.get(R.id.ivMore);
                ImageLoader.load(mContext,R.drawable.svg_more_303133,more);
                holder.get(R.id.llMore).setOnClickListener(v -> {
                    if (!LoginHelper.isLogin(mContext)) {
                        return;
                    }
                    presnenter.moreClick(ComRecommendFragment.this.getActivity(),dialogLoading, bean);
                });
                if (bean.isIs_shield()){
                    holder.get(R.id.ll).setLayoutParams(gllp0);
                }else {
                    holder.get(R.id.ll).setLayoutParams(gllpw);
                }
            }

            // The inner adapter is created on the first bind and attached to that holder's
            // rvTopic; later binds only replace its list. llToAll is reassigned to this holder's
            // view each time.
            private void setRecommendTopic(BaseViewHolder holder, List<RecommendSubjectBean> recommendSubjectBeans) {
                AppCompatImageView ivRecommendInto = holder.get(R.id.ivRecommendInto);
                ImageLoader.load(cxt,R.drawable.svg_into_c1c3cc,ivRecommendInto);
                llToAll = holder.get(R.id.llToAll);
                llToAll.setOnClickListener(view -> EventBus.getDefault().post(new Event.ToRecommendTopicFragment()));
                if (adapterTop == null){
                    MRecyclerView rvTopic = holder.get(R.id.rvTopic);
                    adapterTop = new BaseRecyclerAdapter<RecommendSubjectBean>(cxt){
                        @Override
                        public int onCreateViewLayoutID(int viewType) {
                            return R.layout.item_subject_top;
                        }

                        @Override
                        public void onBindViewHolder(BaseViewHolder holder, int position) {
                            // Every card gets the shared width from rllp, so three fit across the
                            // screen.
                            holder.get(R.id.rl).setLayoutParams(rllp);
                            RecommendSubjectBean bean = mList.get(position);
                            ImageView ivJingHao = holder.get(R.id.ivJingHao);
                            ImageLoader.load(ComRecommendFragment.this.cxt,R.drawable.svg_jing_hao_ffffff,ivJingHao);
                            ImageView iv = holder.get(R.id.iv);
                            ImageLoader.load(ComRecommendFragment.this.cxt,bean.getImage(),iv,2);
                            holder.setText(R.id.tv,bean.getTitle());
                            // Tapping a card's image opens TopicDetailAct with the subject id as a
                            // string.
                            holder.get(R.id.iv).setOnClickListener(v -> {
                                int id = bean.getId();
                                ToActUtils.toAct(act, TopicDetailAct.class,id + "");
                            });
                        }
                    };
                    rvTopic.setAdapter(adapterTop);
                }
                if (recommendSubjectBeans != null){
                    adapterTop.replaceList(recommendSubjectBeans);
                }
            }

            // Runs only for the first holder bound. The pager is 51 dp tall for each topic, up to
            // five, so seven topics still give 5 x dp_51 and zero topics give height 0. Topics are
            // split into pages of five, with at most five pages, so anything past 25 is not shown;
            // for example 12 topics give pages [0,5), [5,10) and [10,12) with three dots, the
            // first highlighted. A single page adds no dots and leaves the dot row hidden.
            private void topicListUI(BaseViewHolder holder, int position) {
                if (holderTopic == null){
                    holderTopic = holder;
                    setPadding(holder.get(R.id.llTopic),position,mList.size());
                    mFragmentList.clear();
                    List<TopicBean> subjectList = bean.getSubjectList();
                    ViewPager vPager = holder.get(R.id.vPager);
                    points = holder.get(R.id.points);
                    int size = subjectList.size();
                    int vpHeight = 0;
                    if (size >= 5){
                        vpHeight = 5 * mContext.getResources().getDimensionPixelOffset(R.dimen.dp_51);
                    }else {
                        vpHeight = size * mContext.getResources().getDimensionPixelOffset(R.dimen.dp_51);
                    }
                    vPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,vpHeight));
                    // Dots are removed and hidden first, so only multi-page branches make the row
                    // visible again through setPoint.
                    pointArr.clear();
                    points.removeAllViews();
                    points.setVisibility(View.GONE);
                    if (size > 0 && size <= 5){
                        setSubjectPager(size,5,0,subjectList);
                        vPager.setOffscreenPageLimit(1);
                    }else if (size > 5 && size <= 10){
                        setPoint(true);
                        setPoint(false);
                        setSubjectPager(size,5,0,subjectList);
                        setSubjectPager(size,10,5,subjectList);
                        vPager.setOffscreenPageLimit(2);
                    }else if (size > 10 && size <= 15){
                        setPoint(true);
                        setPoint(false);
                        setPoint(false);
                        setSubjectPager(size,5,0,subjectList);
                        setSubjectPager(size,10,5,subjectList);
                        setSubjectPager(size,15,10,subjectList);
                        vPager.setOffscreenPageLimit(3);
                    }else if (size > 15 && size <= 20){
                        setPoint(true);
                        setPoint(false);
                        setPoint(false);
                        setPoint(false);
                        setSubjectPager(size,5,0,subjectList);
                        setSubjectPager(size,10,5,subjectList);
                        setSubjectPager(size,15,10,subjectList);
                        setSubjectPager(size,20,15,subjectList);
                        vPager.setOffscreenPageLimit(4);
                    }else if (size > 20){
                        setPoint(true);
                        setPoint(false);
                        setPoint(false);
                        setPoint(false);
                        setPoint(false);
                        setSubjectPager(size,5,0,subjectList);
                        setSubjectPager(size,10,5,subjectList);
                        setSubjectPager(size,15,10,subjectList);
                        setSubjectPager(size,20,15,subjectList);
                        setSubjectPager(size,25,20,subjectList);
                        vPager.setOffscreenPageLimit(5);
                    }
                    ImageView iv = holder.get(R.id.ivInto);
                    ImageLoader.load(cxt,R.drawable.svg_into_c1c3cc,iv);
                    holder.get(R.id.llMore).setOnClickListener(v -> {
                        EventBus.getDefault().post(new Event.ToRecommendTopicFragment());
                    });
                    TabCBaseFragmentAdapter adapter = new TabCBaseFragmentAdapter(act.getSupportFragmentManager(), mFragmentList);
                    // Overrides the limit set in the branch above with page count minus one, never
                    // below zero; for example three pages give 2 and one page gives 0.
                    int offscreenPageLimit = adapter.getCount() - 1 > 0 ? adapter.getCount() - 1 : 0;
                    vPager.setOffscreenPageLimit(offscreenPageLimit);
                    vPager.setAdapter(adapter);
                    vPager.setCurrentItem(0);
                    vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // With a single page pointArr is empty, so swipes change nothing; the
                            // size check keeps the index in range.
                            if (!CollectionUtil.isEmpty(pointArr) && pointArr.size() > position){
                                if (pointSel != null){
                                    pointSel.setBackgroundResource(R.drawable.oval_ebecf0);
                                }
                                pointSel = pointArr.get(position);
                                pointSel.setBackgroundResource(R.drawable.oval_95b4e2);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }
                    });
                }
            }

            // Copies subjectList from start up to min(size, comp) into a new SubjectFragment
            // appended to mFragmentList; for example size 12, comp 15 and start 10 copy items 10
            // and 11.
            private void setSubjectPager(int size, int comp,int start, List<TopicBean> subjectList) {
                if (size > comp){
                    size = comp;
                }
                List<TopicBean> data = new ArrayList<>();
                for (int i = start; i < size ; i++){
                    data.add(subjectList.get(i));
                }
                SubjectFragment fragment = new SubjectFragment();
                fragment.setData(data);
                mFragmentList.add(fragment);
            }

            //加载广告布局
            private void adListUI(BaseViewHolder holder, int position) {
                // A position not yet in the map returns null, so it counts as unbound; after setup
                // the position is marked true and later binds skip it.
                if (hashMap.get(position) == null || !hashMap.get(position)){
                    hashMap.put(position,true);
                    ADBean adBean = bean.getAdBean();
                    LinearLayout llAd = holder.get(R.id.llAd);
                    setPadding(llAd,position,mList.size());
                    AdLayout ad = holder.get(R.id.ad);
                    ad.setAdsInfo(adBean,cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32));
                    // Registers this fragment as the ad layout's callback.
                    ad.setAdLayoutBack(ComRecommendFragment.this);
                }
            }

            // The first row gets dp5 of top padding and the last row dp5 of bottom padding, and
            // all others get none; with a single row, position 0 matches first, so it gets only
            // the top padding.
            public void setPadding(View view, int position,int size) {//首尾项添加间距
                if (position == 0){
                    view.setPadding(0,dp5,0,0);
                }else if (position == size - 1){
                    view.setPadding(0,0,0,dp5);
                }else {
                    view.setPadding(0,0,0,0);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                switch (viewType){
                    case 2:{
                        return R.layout.layout_ads;
                    }
                    case 1:{
                        return R.layout.layout_community_topic;
                    }
                    case 3:{
                        return R.layout.item_user_diary;
                    }
                    case 4:{
                        return R.layout.item_community_article;
                    }
                    case 6:{
                        return R.layout.layout_community_rec_topic;
                    }
                }
                return R.layout.item_community_recommand;
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Appends one indicator dot and makes the row visible; the first dot becomes pointSel and is
     * drawn highlighted.
     */
    private void setPoint(boolean isFirst){
        points.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(cxt).inflate(R.layout.point, null);
        ImageView point = view.findViewById(R.id.point);
        if (isFirst){
            pointSel = point;
            point.setBackgroundResource(R.drawable.oval_95b4e2);
        }else {
            point.setBackgroundResource(R.drawable.oval_ebecf0);
        }
        points.addView(view);
        pointArr.add(point);
    }

    @Override
    public void setHelpBannerUI(CommunityBannerBean.ResultBean resultBean) {
        rlVoiceMatch.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt,resultBean.getImage(),ivBanner,8);
        ivBanner.setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack() {
            @Override
            public void onClick() {
                super.onClick();
                if (LoginHelper.isLogin(cxt)) {
                    Intent intent = new Intent(cxt, MatchVoiceAct.class);
                    intent.putExtra("id", resultBean.getId() + "");
                    act.startActivity(intent);
                }
            }
        }));
    }

    @Override
    public void hideHelpBanner() {
        rlVoiceMatch.setVisibility(View.GONE);
    }

    @Override
    public void setMatchBannerUI(CommunityBannerBean.ResultBean resultBean) {
        rlHelp.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt,resultBean.getImage(),ivHelpBanner,8);
        ivHelpBanner.setOnClickListener(MClickListener.onClick(shake, new MClickListener.CallBack() {
            @Override
            public void onClick() {
                super.onClick();
                if (LoginHelper.isLogin(cxt)) {
                    Intent intent = new Intent(cxt, HelpHomeAct.class);
                    intent.putExtra("id", resultBean.getId() + "");
                    act.startActivity(intent);
                }
            }
        }));
    }

    @Override
    public void hideMatchBanner() {
        rlHelp.setVisibility(View.GONE);
    }

    @Override
    public void getSpace(HotSpaceListBean.ResultBean resultBean) {
    }

    @Override
    public void setRecTopicUI(List<TopicBean> recTopic) {
    }

    @Override
    public void refreshAdapterUI(List<TopicDetailModel> data) {
        adArr.clear();
        adapter.replaceList(data);
        rv.setVisibility(View.VISIBLE);
        presnenter.loadAD();
        presnenter.apiCommunityBanner();
        rv.postDelayed(() -> {
            try {
                if (adapter != null && adapter.getItemCount() > 0) {
                    rv.scrollToPosition(0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        },600);
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> data) {
        adapter.addListAtEndAndNotify(data);
        rv.postDelayed(() -> Observable.fromIterable(adArr)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver<ADBean>() {
                    @Override
                    public void onNext(ADBean bean) {
                        ad.setAD(bean, adapter.getList());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }),200);
    }

    /**
     * Hides the hint first because holders are reused. The first id ever passed becomes
     * hintPraiseId, and only that row shows the hint while PRAISE_HINT is still true, indented
     * dp_23 for text rows or dp_13 for diaries. Tapping the hint stores false, so it stays hidden
     * afterwards.
     */
    private void showPraiseHint(boolean isText, BaseViewHolder holder, String id) {
        holder.setVisible(R.id.rlHintPop, View.GONE);
        holder.get(R.id.rlHintPop).setPadding(0,0,0,0);
        if (TextUtils.isEmpty(hintPraiseId)){
            hintPraiseId = id;
        }
        if (SPreferencesUtils.getBoolean(Params.PRAISE_HINT, true) && TextUtils.equals(hintPraiseId,id)) {
            if (isText){
                holder.get(R.id.rlHintPop).setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_23),0,0,0);
            }else {
                holder.get(R.id.rlHintPop).setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_13),0,0,0);
            }
            holder.setVisible(R.id.rlHintPop, View.VISIBLE);
            holder.get(R.id.rlHintPop).setOnClickListener(v -> {
                SPreferencesUtils.putBoolean(Params.PRAISE_HINT, false);
                v.setVisibility(View.GONE);
            });
        }
    }

    //更新点赞数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList event) {
        // Only tag 37 is handled; a field equal to -1 leaves that value unchanged, and only the
        // first row with a matching id is updated.
        if (event == null || event.getTag() != 37) {
            return;
        }
        if (adapter == null){
            return;
        }
        int size = adapter.getList().size();
        for (int i = 0 ; i < size; i++){
            TopicDetailModel bean = adapter.getList().get(i);
            if (TextUtils.equals(bean.getId(),event.id)){
                if (event.replyCount != -1){
                    bean.setReply_count(event.replyCount);
                }
                if (event.praiseCount != -1){
                    bean.setPraise_count(event.praiseCount);
                }
                if (event.isPraise != -1){
                    bean.setIs_praise(event.isPraise);
                }
                if (event.showType != -1){
                    bean.setPraise_type(event.showType);
                }
                // adapterNotify redraws position i + 1 rather than i after a 400 ms delay.
                adapterNotify(i);
                return;
            }
        }
    }
    //更新点赞数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryPraiseEvent(Event.RefreshDiaryPraise event) {
        // Only tag 76 is handled; praise count and state are copied unless they are -1, and only
        // the first matching row is updated.
        if (event == null || event.getTag() != 76) {
            return;
        }
        if (adapter == null){
            return;
        }
        int size = adapter.getList().size();
        for (int i = 0 ; i < size; i++){
            TopicDetailModel bean = adapter.getList().get(i);
            if (TextUtils.equals(bean.getId(),event.id)){
                if (event.praiseCount != -1){
                    bean.setPraise_count(event.praiseCount);
                }
                if (event.isPraise != -1){
                    bean.setIs_praise(event.isPraise);
                }
                adapterNotify(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerJumpEvent(Event.RecBannerJumpEvent event) {
        if (event == null || event.getTag() != 1) {
            return;
        }
        // Tag 1 events are routed by url and urlType through KYRouter.
        KYRouter.getInstance().onUniversityRouterJump(act,event.url,event.urlType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADClickEvent(Event.ADClickEvent event) {
        if (event == null || event.getTag() != 16) {
            return;
        }

        // Tag 16 events report a click for the ad id.
        CUtils.adClick(getContext(),event.id);
    }

    @Override
    public void getAdId(String id) {
        this.adId = id;
    }

    @Override
    public void praisedUI(int position) {
        CUtils.praisedUI(position,rv,adapter);
    }

    @Override
    public void unPraiseUI(int position) {
        CUtils.unPraiseUI(position,rv,adapter);
    }

    @Override
    public void praisedErrUI(String msg) {
        CUtils.adapterNotifyItemChanged(adapter,msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RecBannerCloseEvent event) {
        if (event == null || event.getTag() != 2) {
            return;
        }
        // Asks for confirmation, then removes the ad whose id was stored by getAdId.
        DialogHelper.showOptionDialog(act, "确定要关闭吗？", () -> ad.removeAD(adapter,adId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListItemDelEvent(Event.ListItemDel event) {
        if (event == null || event.getTag() != 33) {
            return;
        }
        if (adapter == null){
            return;
        }
        int size = adapter.getList().size();
        for (int i = 0 ; i < size; i++){
            TopicDetailModel bean = adapter.getList().get(i);
            if (TextUtils.equals(bean.getId(),event.id)){
                // Removes the first row whose id matches and stops.
                adapter.removeData(i);
                return;
            }
        }
    }

    //自动刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRefreshRecommentEvent(Event.LoadRefreshRecomment event) {
        if (event == null || event.getTag() != 57) {
            return;
        }
        // Forgets ads and bound ad positions, hides the list until refreshAdapterUI shows it
        // again, resets the load-more state, reloads the first page and then tells the host
        // through callBack.
        adArr.clear();
        hashMap.clear();
        rv.setVisibility(View.INVISIBLE);
        reLayout.loadMoreFinished(false);
        presnenter.getData(true,false);
        if (callBack != null){
            callBack.refresh();
        }
    }

    @Override
    public void finishRefreshMore() {
        // Posts finishRefresh for other listeners, then ends this layout's refresh or load-more
        // animation.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    @Override
    public void shieldRefreshUI(long user_id, int position) {
        // Drops the row at the given position.
        adapter.removeData(position);
    }

    @Override
    protected ComRecommendPre createPresenter() {
        // The presenter receives the activity, this fragment as view, the refresh layout and this
        // fragment as a second argument.
        return new ComRecommendPre(getActivity(),this,reLayout,this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_com_recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields after the base class inflates the layout; onDestroyView
        // releases them through unbinder.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Binds its six views in the constructor through the generated binding class.
     */
    static class HolderTopicItem extends CBaseViewHolder {
        @BindView(R.id.tvPreview)
        TextView tvPreview;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvTxt)
        TextView tvTxt;
        @BindView(R.id.labelLayout)
        LinearLayout labelLayout;

        HolderTopicItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing once rv is null; otherwise redraws the row one position after i, 400 ms later.
     */
    private void adapterNotify(int i) {
        if (rv == null){
            return;
        }
        rv.postDelayed(() -> adapter.notifyItemChanged(i+1),400);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADShowEvent(Event.ADShowEvent event) {
        if (event == null || event.getTag() != 79) {
            return;
        }
        // Exposures are reported only while the fragment is resumed, and adArr is passed so CUtils
        // can match the id.
        if (!isAdStatistics){
            return;
        }
        JLog.i("曝光推荐广告" + event.id);
        CUtils.adShow(getContext(),event.id,adArr);
    }


    /**
     * Re-enables ad exposure reports, records the page view when visible to the user and reruns
     * initData if the list is empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        isAdStatistics = true;
        if (getUserVisibleHint()){
            setUMExposure();
        }
        if (adapter != null && adapter.getItemCount() == 0){
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isAdStatistics = false;
        if (getUserVisibleHint()){
            setUMExposurePause();
        }
    }
}
