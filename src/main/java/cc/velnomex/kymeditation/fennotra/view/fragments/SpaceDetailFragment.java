/*
 * Shows one community space: a collapsing header with avatar, title, summary, notice, admin
 * avatars and a follow button, above a ViewPager2 of feed tabs. SpaceDetailPre loads the space
 * after initData calls initData(id) and apiData(true), and hands the result to setUI. setUI
 * rebuilds the tabs through addFra and initNavigator and then fills the header. Pull-to-refresh
 * asks the presenter for the header again and refreshes only the fragment of the selected tab.
 * intoType 1 is a browse-only mode in which navigation clicks return early, and fromHomeTab marks
 * the embedded variant, which hides the second title bar and forwards app-bar offsets to a
 * TeapartySpaceScrollListener.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunitySpaceHotFra;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunitySpaceNewFra;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunitySpacePickFra;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYTopicListFra;
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule;
import cc.velnomex.ky.mvp.ui.activity.space.activity.SpacePeopleListActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.profile.ArticleListAct;
import cc.velnomex.kymeditation.fennotra.enums.ESpaceType;
import cc.velnomex.kymeditation.fennotra.iview.ISpaceDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.SpaceDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.SpaceSearchListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicList215Act;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeapartySpaceScrollListener;
import cc.velnomex.kymeditation.fennotra.widgets.CAddSpaceFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.MoreView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.dialogs.ShareSpaceDialog;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.adapter.PagerAdapter;
import com.dalnotra.kotlin.commom.Constant;
import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.dialog.HintBottomDialog;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.login.AppCache;
import com.kotlin.net.NetToast;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.indicator.MIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ISpaceDetailView that SpaceDetailPre calls back into, and as the shared click
 * handler for the header buttons registered in initData and initListener.
 */
public class SpaceDetailFragment extends CBaseFragment<ISpaceDetailView, SpaceDetailPre> implements ISpaceDetailView,
        View.OnClickListener {
    @BindView(R.id.rlBack2)
    RelativeLayout rlBack2;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.ivHeadMin)
    AppCompatImageView ivHeadMin;
    @BindView(R.id.tvHeadMin)
    TextView tvHeadMin;
    @BindView(R.id.ivBack2)
    AppCompatImageView ivBack2;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;
    @BindView(R.id.toolbarHeader)
    Toolbar toolbarHeader;
    @BindView(R.id.llTitle2)
    LinearLayout llTitle2;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    /**
     * Bound to the magicIndicator id; initView sets it GONE, and it stays hidden until the first
     * initNavigator call makes it visible after a delay.
     */
    @BindView(R.id.magicIndicator)
    MIndicator tabView;
    @BindView(R.id.vPager)
    ViewPager2 vPager;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ivHeaderBg)
    AppCompatImageView ivHeaderBg;
    @BindView(R.id.flHeader)
    FrameLayout flHeader;
    @BindView(R.id.ivHead)
    AppCompatImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSub)
    ExpandableTextView tvSub;
    @BindView(R.id.rlSub)
    RelativeLayout rlSub;
    @BindView(R.id.ivSubMore)
    AppCompatImageView ivSubMore;
    @BindView(R.id.rvArticle)
    MRecyclerView rvArticle;
    @BindView(R.id.moreView)
    MoreView moreView;
    @BindView(R.id.rlArticle)
    RelativeLayout rlArticle;
    @BindView(R.id.llAnnouncement)
    LinearLayout llAnnouncement;
    @BindView(R.id.tvAnnouncement)
    TextView tvAnnouncement;
    @BindView(R.id.rlManageContent)
    RelativeLayout rlManageContent;
    @BindView(R.id.ivArrowManage)
    AppCompatImageView ivArrowManage;
    @BindView(R.id.rvHotTopic1)
    MRecyclerView rvHotTopic1;
    @BindView(R.id.rvHotTopic2)
    MRecyclerView rvHotTopic2;
    @BindView(R.id.llTopicHot)
    LinearLayout llTopicHot;
    @BindView(R.id.llAllTopic)
    LinearLayout llAllTopic;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.llManage)
    LinearLayout llManage;
    @BindView(R.id.tvManageName)
    TextView tvManageName;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.kyNumberView)
    KYNumberView kyNumberView;
    @BindView(R.id.vFollowHead)
    CAddSpaceFollowView vFollowHead;

    /**
     * The public no-argument constructor lets the framework re-create the fragment; in that case
     * id stays null and fromHomeTab stays false unless init is called afterwards.
     */
    public SpaceDetailFragment() {
    }

    /**
     * Sets the space id and the embedded-mode flag before the fragment is attached; type and
     * intoType still need init.
     */
    public SpaceDetailFragment(String id, boolean fromHomeTab) {
        this.id = id;
        this.fromHomeTab = fromHomeTab;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fra_space_detail;
    }


    private int dp1, dp2, dp3, dp4, dp17, dp25, dp8, dp60;
    private LinearLayout.LayoutParams lllp;
    private ViewGroup.MarginLayoutParams vlp;
    /**
     * Tab index passed to setTitleList on every rebuild. It starts at 1 and is overwritten in
     * onPageSelected, so a later setUI rebuild passes the last page the user chose.
     */
    private int curPos = 1;
    /**
     * Index of the selected page, used to choose which child fragment a pull-to-refresh reloads
     * and which tab name the publish click reports. It is mirrored into SPUtils under
     * "spaceNavPos".
     */
    private int fmPosition = NEW;
    private boolean isFollow;
    private boolean isAdmin = false;
    private BaseRecyclerAdapter adapterArticle, adapterTopicHot1, adapterTopicHot2;
    private SpaceDetailBean.ResultBean.NoticeBean noticeBean;
    private int type;
    private PagerAdapter pagerAdapter;
    /**
     * Tab descriptors kept in the same order as the pages added to pagerAdapter, so
     * list.get(position) gives the title of ViewPager2 page position.
     */
    private List<SubjectgenreBean.ResultBean.ListBean> list = new ArrayList<SubjectgenreBean.ResultBean.ListBean>();
    private KYCommunitySpaceNewFra newFragment;
    private KYCommunitySpaceHotFra hotFragment;
    private KYCommunitySpacePickFra pickFragment;
    private KYTopicListFra topicFragment;
    private String id;
    /**
     * When 1, the page is browse-only: initData attaches no header click listeners, and the item,
     * topic and "more" listeners return before navigating.
     */
    private int intoType;
    private CommonNavigator navigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    /**
     * True until the first initNavigator call, which is the only call that schedules the delayed
     * reveal of the pager and tab strip.
     */
    private boolean isFst = true;
    private SpaceDetailBean.ResultBean userHomeBean;
    private ArrayList<SpaceDetailBean.ResultBean.AdminsBean> adminsBeans;
    private HintBottomDialog hintBottomDialog;
    private boolean fromHomeTab = false; // 是否从首页-群组 页面用来进入
    /**
     * Receives app-bar offsets only when fromHomeTab is true; set through
     * addTeapartyScrollListener.
     */
    TeapartySpaceScrollListener scrollListener;
    private PicSettingUtil picSetting;
    /**
     * Ensures the page-view event is sent once: spaceDetailPageView clears it after the first
     * successful report.
     */
    private boolean isSpaceDetailPageView = true;

    /**
     * Page slots in tab order. SPACE is the "精选" (picks) slot, but when there are no picks the
     * "话题" (topic) tab takes index 2, and onRefresh remaps it to TOPIC.
     */
    public static final int NEW = 0,
            HOT = 1,
            SPACE = 2,
            TOPIC = 3;
    private String[] colors = {"#66000000", "#000000"};

    @Override
    protected void initView() {
        // The app bar starts expanded behind the status bar, so dark status-bar mode is set at
        // once; the app-bar listener sets it again once the bar has collapsed.
        StatusBarUtil.darkMode(requireActivity());
        tabView.setVisibility(View.GONE);
        // Stores the initial page index (NEW) so that other readers of "spaceNavPos" see the first
        // tab until onPageSelected updates it.
        SPUtils.INSTANCE.putInt("spaceNavPos", fmPosition);
        if (fromHomeTab) {
            llTitle2.setVisibility(View.GONE);
        }
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp4 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp17 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_17);
        dp25 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        dp60 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.rightMargin = dp4;

        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp25);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;


        hintBottomDialog = new HintBottomDialog(getContext());


        // Only pull-to-refresh is used here; the child fragments page their own lists.
        reLayout.setEnableLoadMore(false);
        reLayout.setHeaderPaddingTop(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        // Both title bars are pushed down by the status-bar height, because the layout draws under
        // the status bar.
        toolbarHeader.setPadding(0, CUtils.getStatusBarHeight(getLifecycleActivity()), 0, 0);
        llTitle2.setPadding(0, CUtils.getStatusBarHeight(getLifecycleActivity()), 0, 0);
        // The collapsed toolbar starts fully transparent; the app-bar listener raises its alpha as
        // the header collapses.
        toolbarHeader.setAlpha(0);


        ImageLoader.load(cxt, R.mipmap.edit_dynamic,ivAdd);
        // Adapter for the article preview rows; setArticleUI fills it with at most three items.
        adapterArticle = new BaseRecyclerAdapter<SpaceDetailBean.ResultBean.NewsBean>(getLifecycleActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SpaceDetailBean.ResultBean.NewsBean newsBean = mList.get(position);
                SpaceDetailBean.ResultBean.NewsBean.UserBean userBean = newsBean.getUser();
                holder.setText(R.id.tvName, userBean.getNickname());
                holder.setText(R.id.tvSub, newsBean.getTitle());
                ImageLoader.load(act, userBean.getAvatar(), (ImageView) holder.get(R.id.ivHead), 6);

                // The exposure event is sent from onBindViewHolder, so it fires each time a row is
                // bound again, for example after a scroll or a replaceList.
                UMUtils.event(new RecordUtils.V3ExpoComSpacePgc(newsBean.getId() + ""));

                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        if (intoType == 1) {
                            // 预览界面不支持进入其他界面
                            return;
                        }
                        UMUtils.event(new RecordUtils.V3ClkComSpacePgc(newsBean.getId() + ""));
                        UMUtils.event(new RecordUtils.OperationModeClick(Records.PTOperationInPage.SpaceXiangQingYe, "文章推荐", newsBean.getId() + "", newsBean.getTitle()));

                        ToActUtils.toAct(act, ArticleDetailAct.class, newsBean.getId() + "");
                    }
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.layout_item_article;
            }
        };
        rvArticle.setAdapter(adapterArticle);


        adapterTopicHot1 = new BaseRecyclerAdapter<SpaceDetailBean.ResultBean.SubjectsBean>(getLifecycleActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SpaceDetailBean.ResultBean.SubjectsBean topic = mList.get(position);
                holder.setText(R.id.tv, "#" + topic.getTitle());
                // One random index picks both the text color and the background resource, so the
                // two Constant arrays are paired by position and the background array must be at
                // least as long as the text array.
                int random = (int) (Math.random() * Constant.INSTANCE.getArticleTextColor().length);
                holder.setTextColor(R.id.tv, ContextCompat.getColor(act, Constant.INSTANCE.getArticleTextColor()[random]));
                holder.setBackgroundRes(R.id.ll, Constant.INSTANCE.getArticleBgColor()[random]);

                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        if (intoType == 1) {
                            // 预览界面不支持进入其他界面
                            return;
                        }
                        UMUtils.event(new RecordUtils.TopicEntranceClick(Records.PTCommunityPage.SpaceXiangQingYe, topic.getId() + "", topic.getTitle(), "其他"));

                        UMUtils.event(new RecordUtils.V3ClkComSpaceTopic(topic.getId() + ""));
                        UMUtils.event(new RecordUtils.OperationModeClick(Records.PTOperationInPage.SpaceXiangQingYe,"话题推荐",topic.getId() + "",
                                topic.getTitle()));

                        ToActUtils.toAct(act, TopicDetailAct.class, topic.getId() + "");


                    }
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.layout_item_article_hot;
            }
        };
        rvHotTopic1.setAdapter(adapterTopicHot1);

        adapterTopicHot2 = new BaseRecyclerAdapter<SpaceDetailBean.ResultBean.SubjectsBean>(getLifecycleActivity()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                SpaceDetailBean.ResultBean.SubjectsBean topic = mList.get(position);
                holder.setText(R.id.tv, "#" + topic.getTitle());
                int random = (int) (Math.random() * Constant.INSTANCE.getArticleTextColor().length);
                holder.setTextColor(R.id.tv, ContextCompat.getColor(act, Constant.INSTANCE.getArticleTextColor()[random]));
                holder.setBackgroundRes(R.id.ll, Constant.INSTANCE.getArticleBgColor()[random]);

                // Unlike the first row adapter, this one also sends an exposure event on every
                // bind.
                UMUtils.event(new RecordUtils.V3ExpoComSpaceTopic(topic.getId() + ""));
                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        if (intoType == 1) {
                            // 预览界面不支持进入其他界面
                            return;
                        }
                        UMUtils.event(new RecordUtils.TopicEntranceClick(Records.PTCommunityPage.SpaceXiangQingYe, topic.getId() + "", topic.getTitle(), "其他"));

                        UMUtils.event(new RecordUtils.V3ClkComSpaceTopic(topic.getId() + ""));
                        UMUtils.event(new RecordUtils.OperationModeClick(Records.PTOperationInPage.SpaceXiangQingYe,"话题推荐",topic.getId() + "",
                                topic.getTitle()));
                        ToActUtils.toAct(act, TopicDetailAct.class, topic.getId() + "");


                    }
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.layout_item_article_hot;
            }
        };
        rvHotTopic2.setAdapter(adapterTopicHot2);


        // pagerAdapter must exist before setUI calls addFra, which clears it and adds to it.
        initAdapter();
    }

    /**
     * Sets the values initData reads (type, intoType, id), so it has to be called before initData
     * runs.
     */
    public void init(int type, int intoType, String id) {
        this.type = type;
        this.intoType = intoType;
        this.id = id;
    }

    @Override
    protected void initData() {
        // Only the FIND space type shows the publish button; a browse-only entry hides it again
        // below.
        if (type == ESpaceType.FIND.getKey()) {
            llAdd.setVisibility(View.VISIBLE);
        } else {
            llAdd.setVisibility(View.GONE);
        }
        picSetting = new PicSettingUtil();
        picSetting.init(act, previewHelper, 0);
        picSetting.setMaxCount(3);

        // The presenter receives the id before apiData is called at the end of this method.
        presnenter.initData(id);

        // In browse-only mode none of the header click listeners are attached, so follow, share,
        // search, manage, add and notice taps do nothing.
        if (intoType == 1) {
            ToastUtils.showShort("发布过程中此页面仅支持浏览");
            llAdd.setVisibility(View.GONE);
        } else {

            llManage.setOnClickListener(this);
            llAdd.setOnClickListener(this);
            vFollowHead.setOnClickListener(this);
            rlShare.setOnClickListener(this);
            rlSearch.setOnClickListener(this);

            // The notice listener reads noticeBean and userHomeBean when it is tapped, and both
            // are only set by setUI, so the row responds correctly only after data has arrived;
            // setUI also keeps the row GONE while there is no notice.
            llAnnouncement.setOnClickListener(new KYClickListener() {

                @Override
                public void dealClick(View v) {
                    UMUtils.event(new RecordUtils.V3ClkComSpaceBoard(id));
                    ToActUtils.toDynamicDetailAct(act, noticeBean.getId(), -1, false);
                    // 埋点
                    UMUtils.event(new RecordUtils.SpaceDetailNoticeClick(id, userHomeBean.getTitle()));
                }
            });
        }


        // Starts the first load; setUI is the callback that fills the page. The refresh path
        // passes false instead.
        presnenter.apiData(true);
    }

    @Override
    protected void initListener() {

        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int newPosition) {
                super.onPageSelected(newPosition);
                // userHomeBean must already be set when a page is selected, which holds once setUI
                // has run, because the pages only exist after addFra.
                UMUtils.event(new RecordUtils.SpaceDetailTabClick(id, userHomeBean.getTitle(), list.get(newPosition).getTitle()));
                int position = newPosition;
                // Only the first two tabs write SPACE_LIST_STATUS ("new" for 0, "hot" for 1);
                // selecting the picks or topic tab leaves the previously stored value in place.
                switch (position) {
                    case 0:
                        SPUtils.INSTANCE.putString(Params.SPACE_LIST_STATUS, "new");
                        UMUtils.event(new RecordUtils.V3ClkComSpaceTab(1));
                        break;
                    case 1:
                        SPUtils.INSTANCE.putString(Params.SPACE_LIST_STATUS, "hot");
                        UMUtils.event(new RecordUtils.V3ClkComSpaceTab(2));
                        break;
                }
                // fmPosition and curPos are both updated, so a refresh and a later tab rebuild
                // both follow the page the user is on.
                fmPosition = position;
                curPos = position;
                SPUtils.INSTANCE.putInt("spaceNavPos",fmPosition);
            }
        };

        vPager.registerOnPageChangeCallback(onPageChangeCallback);

        rlSub.setOnClickListener(this);

        llAllTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {

                UMUtils.event(new RecordUtils.V3ClkComSpaceAll());

                if (intoType == 1) {
                    // 预览界面不支持进入其他界面
                    return;
                }
                ToActUtils.toAct(act, TopicList215Act.class, id);
            }
        });

        moreView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkComSpacePgcMore());
                if (intoType == 1) {
                    // 预览界面不支持进入其他界面
                    return;
                }
                ToActUtils.toAct(act, ArticleListAct.class, id);
            }
        });

        // The listener's offset value is used directly as an alpha for the collapsed toolbar and
        // its mini avatar and title, so they fade in as the header collapses.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float verticalOffset) {
                toolbarHeader.setAlpha(verticalOffset);
                ivHeadMin.setAlpha(verticalOffset);
                tvHeadMin.setAlpha(verticalOffset);

                // At 1 or above the bar counts as fully collapsed and switches to dark back, share
                // and search icons on the light toolbar; any lower value restores the white icons
                // for the image header.
                if (verticalOffset >= 1) {
                    StatusBarUtil.darkMode(getLifecycleActivity());
                    ivBack2.setBackgroundResource(R.mipmap.ic_back_black);
                    ImageLoader.load(cxt, R.mipmap.titlebar_icon_share, ivShare);
                    ImageLoader.load(cxt, R.mipmap.titlebar_icon_search, ivSearch);
                } else {
                    ivBack2.setBackgroundResource(R.mipmap.ic_back_white);
                    ImageLoader.load(cxt, R.mipmap.titlebar_icon_white, ivShare);
                    ImageLoader.load(cxt, R.mipmap.titlebar_icon_white_2, ivSearch);
                }


                // Only the embedded home-tab variant forwards offsets, and only after a listener
                // has been registered.
                if (fromHomeTab && scrollListener != null) {
                    scrollListener.onScroll(verticalOffset);
                }
            }
        });

        // onLoadMore is empty because load-more was disabled in initView; only onRefresh does
        // work.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data state first, then asks the presenter to reload the
                // header; setUI calls finishRefresh when the data arrives.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(false);
                //子类刷新回调
                int pos = fmPosition;
                // Maps the page index to a fragment slot. For example, with no picks but with
                // topics the tabs are 最新, 热门, 话题, so fmPosition 2 has title "话题" and becomes
                // TOPIC, and topicFragment is refreshed instead of pickFragment.
                if (pos == SPACE && pos < list.size() && "话题".equals(list.get(pos).getTitle())) {
                    pos = TOPIC;
                }
                switch (pos) {
                    case NEW:
                        if (newFragment != null) {
                            newFragment.refresh();
                        }
                        break;
                    case HOT:
                        if (hotFragment != null) {
                            hotFragment.refresh();
                        }
                        break;
                    case SPACE:
                        if (pickFragment != null) {
                            pickFragment.refresh();
                        }
                        break;
                    case TOPIC:
                        if (topicFragment != null) {
                            topicFragment.refresh();
                        }
                        break;
                }
            }

        });

        rlBack2.setOnClickListener(this);
    }

    @Override
    protected SpaceDetailPre createPresenter() {
        // The presenter gets the host activity and this view, and calls back setUI, followedUI,
        // unFollowUI and the refresh-state methods.
        return new SpaceDetailPre(getLifecycleActivity(), this);
    }


    @Override
    public void setUI(SpaceDetailBean.ResultBean userHomeBean) {
        // Any status other than 1 counts as offline: a toast is shown, and a standalone page
        // closes its activity after one second. The page is still filled below.
        if (userHomeBean.getStatus() != 1) {
            NetToast.Companion.showToast("space已下线");
            if (!fromHomeTab) {
                // The one-second timer gives the toast time to show before finish(); the embedded
                // variant skips this so that its host activity stays open.
                Observable.timer(1L, TimeUnit.SECONDS).compose(CUtils.applySchedulers()).subscribe(new KYBaseObserver<Long>() {
                    @Override
                    public void onHandleError(Throwable e, boolean callback) {

                    }

                    @Override
                    public void onNext(Long tick) {
                        getLifecycleActivity().finish();
                    }
                });
            }
        }
        // Stored before addFra because addFra reads the pick count, subjects and title from it.
        this.userHomeBean = userHomeBean;
        // Each setUI call, including every pull-to-refresh, rebuilds all tab fragments and the tab
        // strip from scratch.
        addFra();

        // The page-view event is sent on the first successful load only, because
        // spaceDetailPageView clears the flag.
        if (isSpaceDetailPageView) {
            spaceDetailPageView();
        }
        reLayout.finishRefresh();
        // The follow state comes from the server on each load and overrides any local state set by
        // earlier follow clicks.
        isFollow = userHomeBean.isIs_star();
        setFollowUI(isFollow);
        ImageLoader.load(act, userHomeBean.getHead_image(), ivHead, 6);
        ImageLoader.load(act, userHomeBean.getHead_image(), ivHeadMin, 1);

        tvHeadMin.setText(userHomeBean.getTitle());
        tvName.setText(userHomeBean.getTitle());


        noticeBean = userHomeBean.getNotice();
        if (noticeBean != null) {
            llAnnouncement.setVisibility(View.VISIBLE);
            String noticeStr = "";
            // The notice title is preferred, and the description is used when the title is empty.
            // For example, title "" with desc "Rules" shows "Rules".
            if (!TextUtils.isEmpty(noticeBean.getTitle())) {
                noticeStr = noticeBean.getTitle();
            }

            if (TextUtils.isEmpty(noticeStr)) {
                noticeStr = noticeBean.getDesc();
            }
            tvAnnouncement.setText(noticeStr);
        } else {
            llAnnouncement.setVisibility(View.GONE);
        }

        // The summary views start hidden, and the "more" arrow is shown only when
        // ExpandableTextView calls ignoreMore, which makes the rlSub click open the full text.
        ivSubMore.setVisibility(View.GONE);
        tvSub.setVisibility(View.GONE);
        String summary = userHomeBean.getSummary();
        // Newlines are removed and the text is prefixed with "简介：" (intro), so the summary is laid
        // out as a single paragraph.
        if (!summary.isEmpty()) {
            tvSub.setLineSpacing(12);
            tvSub.isExpendClick = false;
            tvSub.setIgnoreMoreCallBack(new ExpandableTextView.IgnoreMoreCallBack() {
                @Override
                public void ignoreMore() {
                    ivSubMore.setVisibility(View.VISIBLE);
                }
            });
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setContent("简介：" + summary.replaceAll("\n", ""));
        }
        // Reset on each load and set again only when the logged-in user's id matches one of the
        // star_users.
        isAdmin = false;
        adminsBeans = userHomeBean.getStar_users();
        kyNumberView.setNumValue(userHomeBean.getStar_count() + "");
        rlManageContent.setVisibility(View.GONE);
        ivArrowManage.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(adminsBeans)) {
            rlManageContent.setVisibility(View.VISIBLE);
            ivArrowManage.setVisibility(View.VISIBLE);
            // Old avatars are removed first so that a refresh does not stack a second set.
            rlManageContent.removeAllViews();
            int marginLeft = 0;
            // Each admin avatar is a 15dp image centered in a 16dp white oval, and each one is
            // placed 9dp further right than the previous one, so neighbours overlap by 7dp; for
            // example, three admins sit at left margins 0, 9dp and 18dp.
            for (int i = 0, len = adminsBeans.size(); i < len; i++) {
                SpaceDetailBean.ResultBean.AdminsBean adminsBean = adminsBeans.get(i);
                if (TextUtils.equals(AppCache.getInstance().getUserId(), adminsBean.getId())) {
                    isAdmin = true;
                }
                LinearLayout ll = new LinearLayout(getLifecycleActivity());
                ll.setGravity(Gravity.CENTER);
                ll.setBackgroundResource(R.drawable.oval_ffffff);
                AppCompatImageView imageView = new AppCompatImageView(getLifecycleActivity());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15)));
                ll.addView(imageView);
                ImageLoader.loadHeader(act, adminsBean.getAvatar(), imageView);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16));
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                lp.leftMargin = marginLeft;
                ll.setLayoutParams(lp);
                rlManageContent.addView(ll);
                marginLeft += cxt.getResources().getDimensionPixelOffset(R.dimen.dp_9);
            }
        }
        tvManageName.setText(userHomeBean.getMember_name());

        // Measures the header and then waits 100 ms before sizing the background image to
        // flHeader's measured height, so the image covers the whole header whatever the summary
        // and notice rows add.
        MeasureUtil.getHeight(flHeader);
        ivHeaderBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivHeaderBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, flHeader.getMeasuredHeight()));
                if (fromHomeTab) {
                    ImageLoader.load(cxt, R.mipmap.teaparty_img_bg, ivHeaderBg);
                } else {
                    // A background image takes precedence, and the background field is used as a
                    // color only when there is no image. Color.parseColor throws
                    // IllegalArgumentException for a string it cannot parse.
                    if (!TextUtils.isEmpty(userHomeBean.getBg_img())) {
                        ivHeaderBg.setBackgroundColor(Color.TRANSPARENT);
                        ImageLoader.load(cxt, userHomeBean.getBg_img(), ivHeaderBg);
                    } else if (!TextUtils.isEmpty(userHomeBean.getBackground())) {
                        ivHeaderBg.setBackgroundColor(Color.parseColor(userHomeBean.getBackground()));
                    }
                }

            }
        }, 100);
    }


    /**
     * Records the follow state and redraws the header button; the unfollowed style uses the
     * space's star_color, so userHomeBean must be set.
     */
    private void setFollowUI(boolean isFollow) {
        this.isFollow = isFollow;
        if (isFollow) {
            vFollowHead.follow(0);
        } else {
            vFollowHead.unFollow(0, userHomeBean.getStar_color());
        }
    }


    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean notMore) {
        reLayout.loadMoreFinished(notMore);
    }

    @Override
    public void followedUI() {
        // Posts a FollowEvent so that other subscribers can react, sends the tracking event, and
        // then redraws the button as followed.
        EventBus.getDefault().post(new Event.FollowEvent());

        UMUtils.event(new RecordUtils.FollowClick("关注", "Space", Records.PTCommunityPage.SpaceXiangQingYe, userHomeBean.getId() + "", userHomeBean.getTitle()));

        setFollowUI(true);
    }

    @Override
    public void unFollowUI() {
        // Mirrors followedUI with an UnFollowEvent and the "取消关注" (unfollow) label.
        EventBus.getDefault().post(new Event.UnFollowEvent());

        UMUtils.event(new RecordUtils.FollowClick("取消关注", "Space", Records.PTCommunityPage.SpaceXiangQingYe, userHomeBean.getId() + "", userHomeBean.getTitle()));

        setFollowUI(false);
    }

    /**
     * One handler for all header buttons. The local id holds the clicked view id and shadows the
     * space-id field, so the space id is always read as this.id here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vFollowHead) {
            UMUtils.event(new RecordUtils.V3ClkComSpaceFollow(this.id));
            // Without a login the click is tracked and ignored; presnenter.toFollow is reached
            // only for a logged-in user, and the presenter answers with followedUI or unFollowUI.
            if (!LoginHelper.isLogin(getLifecycleActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            UMUtils.event(new RecordUtils.SpaceDetailFollowButtonClick(this.id, userHomeBean.getTitle(), isFollow ? "已加入" : "加入"));
            presnenter.toFollow();
        } else if (id == R.id.llManage) {
            UMUtils.event(new RecordUtils.V3ClkComSpaceManagerbutton());
            Intent intent = new Intent(act, SpacePeopleListActivity.class);
            intent.putExtra(SpacePeopleListActivity.Companion.getKEY_SPACE_ID(), this.id);
            intent.putExtra(SpacePeopleListActivity.Companion.getKEY_SPACE_TITLE(), userHomeBean.getTitle());
            ToActUtils.toAct(act, intent);
            UMUtils.event(new RecordUtils.SpaceDetailMembersClick(this.id, userHomeBean.getTitle()));
        } else if (id == R.id.rlSub) {
            // The full summary dialog opens only when the text was truncated (the arrow is shown);
            // the brief-click event is sent in both cases.
            if (ivSubMore.isShown()) {
                UMUtils.event(new RecordUtils.V3ClkComSpaceMore(this.id));
                hintBottomDialog.showDialog(userHomeBean.getSummary());
            }

            UMUtils.event(new RecordUtils.SpaceDetailBriefClick(this.id, userHomeBean.getTitle()));
        } else if (id == R.id.rlBack2) {
            getLifecycleActivity().finish();
        } else if (id == R.id.rlSearch) {
            UMUtils.event(new RecordUtils.SearchEntranceClick(Records.PTSearchPageName.SpaceXiangQingYe));
            UMUtils.event(new RecordUtils.V3ClkComSpaceSearch());
            ToActUtils.toAct(act, SpaceSearchListAct.class, this.id);
            UMUtils.event(new RecordUtils.SpaceDetailSearchClick(this.id, userHomeBean.getTitle()));
        } else if (id == R.id.rlShare) {
            // Sharing needs a login; the dialog gets the space id, title, summary and head image.
            if (!LoginHelper.isLogin(getLifecycleActivity())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UMUtils.event(new RecordUtils.SpaceDetailShareClick(this.id, userHomeBean.getTitle()));
            ShareSpaceDialog.get().showDialog((AppCompatActivity) getLifecycleActivity(), "" + userHomeBean.getId(),
                    userHomeBean.getTitle(), userHomeBean.getSummary(), userHomeBean.getHead_image());
        } else if (id == R.id.llAdd) {
            UMUtils.event(new RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.SpaceXiangQingYe, CutilsKt.getNavStr(Records.PTCommunityPage.SpaceXiangQingYe)));
            // The publish entry is reported as coming from the latest tab only when page 0 is
            // selected; every other page, including picks and topic, is reported as the hot tab.
            if (fmPosition == NEW) {
                UMUtils.event(new RecordUtils.V3ClkComPublishPost(Records.PT3AllTabname.SpaceXiangQingYeZuiXin));
            } else {
                UMUtils.event(new RecordUtils.V3ClkComPublishPost(Records.PT3AllTabname.SpaceXiangQingYeReMen));
            }

            // The tracking events above are sent even when the user is not logged in; only the
            // navigation is gated.
            if (!LoginHelper.isLogin(getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }


            // The block check is asynchronous. The Kotlin callback must return Unit, and opens the
            // editor only when the space does not block this user.
            SpaceModule.INSTANCE.checkSpaceIsBlock(userHomeBean.getId(), isBlock -> {
                dismissProgressDialog();

                if (isBlock) {
                    ToastUtils.showShort("您暂时无法在此Space下发布内容，敬请谅解。");
                    return Unit.INSTANCE;
                }

                Intent intent2 = new Intent(act, AddDynamicAct.class);
                // The editor receives a SpaceCategoryDetailItem built from the loaded space, and
                // addType 1 marks a post started from a space.
                intent2.putExtra("spaceBean", new SpaceCategoryDetailItem(userHomeBean.getId(),
                        userHomeBean.getTitle(), userHomeBean.getHead_image(),
                        userHomeBean.getTopic_count(), userHomeBean.getStar_count(),
                        userHomeBean.isIs_star()));
                intent2.putExtra("addType", 1);

                ToActUtils.toAct(act, intent2);
                return Unit.INSTANCE;
            });


        }
        // Every path that does not return early reaches this single tracking call; the early
        // returns call it themselves, so each click is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 隐藏fragment
     *
     * @param transaction 事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only the hot and latest fragments are hidden here; the picks and topic fragments are
        // left as they are.
        if (hotFragment != null) {
            transaction.hide(hotFragment);
        }

        if (newFragment != null) {
            transaction.hide(newFragment);
        }
    }


    /**
     * Shows at most three article previews. For example, five news items show items 0 to 2 plus
     * the "more" view, while null or empty hides the section and clears the adapter.
     */
    private void setArticleUI(List<SpaceDetailBean.ResultBean.NewsBean> newsBeans) {
        moreView.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(newsBeans)) {
            rlArticle.setVisibility(View.VISIBLE);
            if (newsBeans.size() > 3) {
                // subList returns a view over the caller's list, not a copy.
                newsBeans = newsBeans.subList(0, 3);
                moreView.setVisibility(View.VISIBLE);
            }
        } else {
            newsBeans = new ArrayList<>();
            rlArticle.setVisibility(View.GONE);
        }
        adapterArticle.replaceList(newsBeans);
    }


    /**
     * Splits topics into two rows: indices 0 to 2 go to the first row and 3 to 5 to the second,
     * and later topics are not shown in rows. For example, eight topics fill both rows and show
     * "all topics". With three or fewer only the first row is replaced, and the second adapter
     * keeps whatever it held before.
     */
    private void setTopicUI(List<SpaceDetailBean.ResultBean.SubjectsBean> subjectsBeans) {
        llAllTopic.setVisibility(View.GONE);
        llTopicHot.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(subjectsBeans)) {
            llTopicHot.setVisibility(View.VISIBLE);
            if (subjectsBeans.size() > 3) {
                List<SpaceDetailBean.ResultBean.SubjectsBean> topicHot1 = new ArrayList<>();
                List<SpaceDetailBean.ResultBean.SubjectsBean> topicHot2 = new ArrayList<>();
                for (int i = 0, len = subjectsBeans.size(); i < len; i++) {
                    if (i < 3) {
                        topicHot1.add(subjectsBeans.get(i));
                    } else if (i < 6) {
                        topicHot2.add(subjectsBeans.get(i));
                    }
                }
                adapterTopicHot1.replaceList(topicHot1);
                adapterTopicHot2.replaceList(topicHot2);
            } else {
                adapterTopicHot1.replaceList(subjectsBeans);
            }

            // "All topics" appears only when more than six topics exist, that is, when some did
            // not fit into the two rows.
            if (subjectsBeans.size() > 6) {
                llAllTopic.setVisibility(View.VISIBLE);
            }
        } else {
            llTopicHot.setVisibility(View.GONE);
        }
    }


    /**
     * Delivered on the main thread, so it can touch views directly. A null event and any tag other
     * than 215 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSpaceDetailEvent(Event.RefreshSpaceDetailEvent updateTypeEvent) {
        if (updateTypeEvent == null) {
            return;
        }

        if (updateTypeEvent.getTag() == 215) {
            // Jumps to the latest tab and expands the header, then refreshes that tab after 600 ms
            // so that the page switch and the expansion can settle first.
            vPager.setCurrentItem(0);
            appBar.setExpanded(true);
            appBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (newFragment != null) {
                        newFragment.refresh();
                    }
                }
            }, 600);

        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Does nothing until userHomeBean is loaded; after one report it clears isSpaceDetailPageView,
     * so setUI does not report again.
     */
    public void spaceDetailPageView() {
        if (userHomeBean != null) {
            isSpaceDetailPageView = false;
            UMUtils.event(new RecordUtils.SpaceDetailPageView(id, userHomeBean.getTitle()));
        }
    }

    private void initAdapter() {
        // Pages are child fragments bound to this fragment's lifecycle, so they live and die with
        // the space page.
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), getLifecycle());
        vPager.setAdapter(pagerAdapter);
        // A limit of 4 keeps every possible tab (at most four) alive, so switching tabs does not
        // re-create a page or lose its scroll position.
        vPager.setOffscreenPageLimit(4);
    }

    /**
     * Rebuilds the tab list and the pager pages in step. Latest and hot are always added, picks
     * only when top_selected_topic_count is positive, and topics only when subjects is non-empty,
     * so there are two to four tabs.
     */
    private void addFra() {
        list.clear();
        pagerAdapter.clear();
        //最新
        SubjectgenreBean.ResultBean.ListBean tab1 = new SubjectgenreBean.ResultBean.ListBean();
        tab1.setTitle("最新");
        newFragment = new KYCommunitySpaceNewFra();
        newFragment.init(id);
        tab1.setId(id);
        list.add(tab1);
        pagerAdapter.add(newFragment);


        //热门
        SubjectgenreBean.ResultBean.ListBean tab2 = new SubjectgenreBean.ResultBean.ListBean();
        tab2.setTitle("热门");
        hotFragment = new KYCommunitySpaceHotFra();
        hotFragment.init(id);
        tab2.setId(id);
        list.add(tab2);
        pagerAdapter.add(hotFragment);

        // In this branch and the next the page and the descriptor are added in the same branch, so
        // list and pagerAdapter stay index-aligned even though the two adds run in a different
        // order than for the first two tabs.
        if (userHomeBean.getTop_selected_topic_count() > 0) {
            //精选
            SubjectgenreBean.ResultBean.ListBean tab3 = new SubjectgenreBean.ResultBean.ListBean();
            tab3.setTitle("精选");
            tab3.setId(id);
            pickFragment = new KYCommunitySpacePickFra();
            pickFragment.init(id);
            pagerAdapter.add(pickFragment);
            list.add(tab3);
        }

        if (userHomeBean.getSubjects() != null && !userHomeBean.getSubjects().isEmpty()) {
            //话题
            SubjectgenreBean.ResultBean.ListBean tab4 = new SubjectgenreBean.ResultBean.ListBean();
            tab4.setTitle("话题");
            tab4.setId(id);
            topicFragment = new KYTopicListFra();
            topicFragment.setId(id);
            topicFragment.addSpaceTitle(userHomeBean.getTitle());
            pagerAdapter.add(topicFragment);
            list.add(tab4);
        }

        // The tab strip is rebuilt from the fresh list every time, together with the pages.
        initNavigator(tabView);
    }

    /**
     * 常规的Navigator
     */
    private void initNavigator(MIndicator mSlidingTabLayout) {
        // Collects the titles in list order and binds the indicator to the pager, so tab i follows
        // page i.
        ArrayList<String> tab = new ArrayList<>();
        for (SubjectgenreBean.ResultBean.ListBean item : list) {
            tab.add(item.getTitle());
        }
        mSlidingTabLayout.bindTarget(vPager);
        mSlidingTabLayout.setTitleList(tab, curPos);

        // On the first build only, the pager and tab strip are revealed after 200 ms; later
        // rebuilds leave their visibility unchanged.
        if (isFst) {
            isFst = false;
            tabView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vPager.setVisibility(View.VISIBLE);
                    tabView.setVisibility(View.VISIBLE);
                }
            }, 200);
        }

    }

    /**
     * Has to be called by the owner to unregister the page callback; the null checks cover a call
     * made before the views or the callback exist.
     */
    public void onMDestroy() {
        if (vPager != null && onPageChangeCallback != null)
            vPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }

    /**
     * The listener only receives offsets when the fragment was created with fromHomeTab true.
     */
    public void addTeapartyScrollListener(TeapartySpaceScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
