/*
 * Shows one topic's detail screen. A collapsing header holds the title, counts, introduction,
 * linked space, an optional clock-in day strip and a tool list, above a pager with newest and hot
 * post tabs. The presenter loads the topic and calls setUI, which stores the result in topicBean
 * and fills the header; setClock and the inner adapters read topicBean directly, so they depend on
 * setUI having run first. Follow, notify-switch and share actions go through the presenter, whose
 * results come back through the ITopicDetailView callbacks here. Event-bus messages and a
 * successful activity result trigger reloads, and analytics events are sent throughout.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kotlin.ui.widget.roundview.RoundTextView;
import cc.velnomex.ky.common.utils.ToolsUtil;
import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityTopicHotFra;
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityTopicNewFra;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.TopicIntroduceDialog;
import cc.velnomex.kymeditation.fennotra.dialog.TopicFollowedDialog;
import cc.velnomex.kymeditation.fennotra.iview.ITopicDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CSelView;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.bean.VoteBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UIUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.VoteView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.net.HttpConfig;
import com.kotlin.tools.device.DeviceTools;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.indicator.MIndicator;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: 话题详情页面
 */
public class TopicDetailAct extends CBaseAct<ITopicDetailView, TopicDetailPre> implements
        ITopicDetailView, View.OnClickListener {
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.flContent)
    ViewPager flPageContent;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.topicName)
    TextView topicName;
    @BindView(R.id.kyNumberTopic)
    KYNumberView kyNumberTopic;
    @BindView(R.id.kyNumberRead)
    KYNumberView kyNumberRead;
    @BindView(R.id.share)
    AppCompatImageView share;
    // 介绍
    @BindView(R.id.introduceMore)
    View introduceMore;
    /**
     * Overlay view that hides itself when tapped and when a HideBg event with the matching tag
     * arrives.
     */
    @BindView(R.id.bg)
    View bg;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.bgColor)
    ConstraintLayout bgColor;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.ivEdit)
    AppCompatImageView ivEdit;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.ivFollowAdd)
    AppCompatImageView ivFollowAdd;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;

    /**
     * Pinned bar over the header. Its top padding equals the status bar height, and the app bar
     * listener turns it white and shows its title once the header has scrolled away.
     */
    @BindView(R.id.subBar)
    LinearLayout subBar;

    @BindView(R.id.subBarTitleParent)
    LinearLayout subBarTitleParent;
    @BindView(R.id.magicIndicator2)
    MIndicator subIndicator;
    @BindView(R.id.tvFollowSub)
    TextView tvFollowSub;
    @BindView(R.id.ivFollowAddSub)
    AppCompatImageView ivFollowAddSub;
    @BindView(R.id.llFollowSub)
    LinearLayout llFollowSub;
    @BindView(R.id.magicIndicator2Parent)
    LinearLayout magicIndicator2Parent;
    @BindView(R.id.subShare)
    AppCompatImageView subShare;
    @BindView(R.id.llH)
    LinearLayout llH;
    @BindView(R.id.introduceText)
    ExpandableTextView introduceText;
    @BindView(R.id.spaceName)
    TextView spaceName;
    @BindView(R.id.spaceImg)
    AppCompatImageView spaceImg;
    @BindView(R.id.spacell)
    LinearLayout spacell;
    private LinearLayout points;
    @BindView(R.id.showIntroduce)
    RelativeLayout showIntroduce;
    private final List<CSelView> cSelViews = new ArrayList<>();
    /**
     * Wraps the header views inflated in initView. setClock, setTools, both adapters and the
     * notify switch listener all reach the header through it.
     */
    private ViewHolder viewHolder;
    private VoteView rvHeader;// 页面头部 投票布局
    private final int[] sels = new int[]{10, 30, 40};
    private int posLast = 10;
    private ListSelDialog selDialog;

    private final List<CBaseFragment> mFragmentList = new ArrayList<>();

    private ListUI listUI;

    private boolean isRefresh = false; // 是否刷新

    public int sort = 2;
    private int dp16;
    private int dp5;
    private int dp10;

    /**
     * These match the pager order built in initPager: the newest fragment is page 0 and the hot
     * fragment is page 1.
     */
    public static final int NEW = 0;// 最新
    public static final int HOT = 1;// 最热
    private final ArrayList<String> titles = new ArrayList<>();// 最新，热门
    private KYCommunityTopicNewFra newFragment;
    private KYCommunityTopicHotFra hotFragment;
    private int replyCount; // 评论数
    private List<TopicBean> subjectsBeans;// 相关话题

    /**
     * Read from the "id" intent extra in initData. It is passed to the tab fragments, the
     * presenter, analytics events and the post editor extras.
     */
    private String id;// 该话题id

    private TopicIntroduceDialog mTopicIntroduceDialog;
    /**
     * Backs MyFragmentAdapter. initPager fills it once, newest then hot, so the pager shows
     * exactly these two pages.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private PicSettingUtil picSetting;
    private CUtils cUtils;
    /**
     * Stays null until the first setUI call. The share, space and tool handlers read it directly,
     * so they expect the detail to have loaded.
     */
    private TopicDetailBean.ResultBean topicBean; // 数据


    @Override
    protected int bindLayout() {
        return R.layout.act_topic_detail;
    }

    @Override
    protected TopicDetailPre createPresenter() {
        return new TopicDetailPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields from the activity's content view once the base onCreate has
        // run.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        // Tab titles in pager order: index 0 is newest and index 1 is hot.
        titles.add("最新");
        titles.add("热门");

        mTopicIntroduceDialog = new TopicIntroduceDialog(this);

        listUI = new ListUI(act, this);
        listUI.setType(1);
        listUI.setPt3AllTabname(Records.PT3AllTabname.HuaTiXiangQingYeZuiXin);
        listUI.setPreviewHelper(previewHelper);

        StatusBarUtil.darkMode(this);
        reLayout.setHeaderPaddingTop(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        // subBar is padded by the status bar height and bgColor by the top bar height, so their
        // content starts below the system bar.
        subBar.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);

        bgColor.setPadding(0, DeviceTools.INSTANCE.getOnlyTopBarHeight(), 0, 0);
        ImageLoader.load(cxt, R.mipmap.ic_edit, ivEdit);

        // The topic info header is inflated without a parent, wrapped in ViewHolder to reach its
        // bound views, and added to llH further down.
        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_topic_info, null);
        viewHolder = new ViewHolder(view);
        LinearLayoutManager horizontalManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Vertical scrolling is turned off for the tool list because setTools sizes it instead,
        // clamping it to 192dp or letting it wrap its content. It therefore never scrolls on its
        // own inside the header.
        LinearLayoutManager verticalManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        viewHolder.taskTimeRecy.setLayoutManager(horizontalManager);
        viewHolder.toolsRecycley.setLayoutManager(verticalManager);

        /** 定时任务 **/
        viewHolder.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The colour change and the analytics event below run on every change, including
            // changes made from code; only the server request is gated by needRequestNotify.
            if (isChecked) {
                UMUtils.event(new RecordUtils.V3ClkComTopicClock(id,1));
                viewHolder.switchButton.setBackColorRes(R.color.color_646ED9);
            } else {
                UMUtils.event(new RecordUtils.V3ClkComTopicClock(id,2));
                viewHolder.switchButton.setBackColorRes(R.color.cf0f0f0);
            }
            // needRequestNotify is false while setClock or onNotifyClock changes the switch from
            // code, so those changes send no request. A user toggle sends 1 for on and 0 for off
            // for the clock's id. The switch lives in the clock header, which setClock shows only
            // when a clock exists.
            if (needRequestNotify) {
                presnenter.notifyClock(topicBean.getClock().getId(), isChecked ? 1 : 0);
                UMUtils.event(new RecordUtils.RemindComTopicdetailClock(
                        topicBean.getId() + "",
                        isChecked ? "1" : "2"
                ));

            }

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

        });
        llH.addView(view);
        initPager();
        // The screen opens on the hot tab. The page listener was attached in initPager, so this
        // change from page 0 to page 1 is reported to it and stores "hot".
        flPageContent.setCurrentItem(1);
        subIndicator = (MIndicator) findViewById(R.id.magicIndicator2);
        // The indicator is bound after the pager has its adapter and current item, so it starts
        // highlighted on the same tab.
        initNavigator(subIndicator);

        rvHeader = viewHolder.voteView;
        // Load-more is turned off; the onLoadMore callback below is empty, and only
        // pull-to-refresh is wired.
        reLayout.setEnableLoadMore(false);
    }


    /**
     * 初始化指示器
     */
    private void initNavigator(MIndicator magicIndicator) {
        // Links the indicator to the pager, then highlights the pager's current item among the
        // titles so both start in agreement.
        magicIndicator.bindTarget(flPageContent);
        magicIndicator.setTitleList(titles, flPageContent.getCurrentItem());
    }


    private void initPager() {
        newFragment = new KYCommunityTopicNewFra();
        newFragment.init(id, false);
        hotFragment = new KYCommunityTopicHotFra();
        hotFragment.init(id, true, false);

        // This order (newest, then hot) defines the tab indexes that NEW, HOT, the titles and the
        // page listener all assume.
        fragments.add(newFragment);
        fragments.add(hotFragment);

        MyFragmentAdapter fragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        flPageContent.setAdapter(fragmentAdapter);

        flPageContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Stores the chosen tab under SPACE_LIST_STATUS as "new" or "hot" and sends the
                // tab click as 1 or 2. Any other position changes nothing.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * fragment 适配器
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Returns the pre-built fragment from the list instead of creating a new one, so the same
         * two instances serve the pager for the whole activity.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        picSetting = new PicSettingUtil();
        picSetting.init(act, previewHelper, 0);
        picSetting.setMaxCount(3);
        // The topic id comes only from the "id" extra. It is handed to the presenter, which loads
        // the detail for it, and saved under TOPIC_ID; onDestroy writes the same value again.
        id = getIntent().getStringExtra("id");
        presnenter.initData(id);
        SPUtils.INSTANCE.putString("TOPIC_ID", id);
    }

    @Override
    protected void loadData() {
        presnenter.apiData(true);
    }

    @Override
    protected void initListener() {

        spacell.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Opens the space detail screen by class name, with the space id as the "id"
                // extra. The row is visible only when setUI found a space, so getSpace is non-null
                // whenever it can be tapped.
                Bundle bundle = new Bundle();
                bundle.putString("id", topicBean.getSpace().getId() + "");
                JumpUtil.jump(getApplicationContext(), "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct", bundle);
                UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.HuaTiXiangQingYe,
                        topicBean.getSpace().getId() + "", topicBean.getSpace().getTitle(),
                        CutilsKt.getNavStr(Records.PTCommunityPage.HuaTiXiangQingYe)));
            }
        });

        showIntroduce.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                mTopicIntroduceDialog.show();
                UMUtils.event(new RecordUtils.V3ClkComTopicMore());
                UMUtils.event(new RecordUtils.ClkComTopicdetailIntro());

            }
        });

        // The pinned-bar follow button calls apiFollow directly. The header follow button goes
        // through onClick, which checks login first.
        llFollowSub.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                presnenter.apiFollow();
            }
        });


        back.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackPressed();
            }
        });

        ivBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackPressed();
            }
        });

        // Both share buttons open the presenter's share dialog for the loaded topic and send the
        // same share event with its id.
        share.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                presnenter.showDialog(act, topicBean);

                UMUtils.event(new RecordUtils.ClkComTopicdetailSharetopic(topicBean.getId() + ""));
            }
        });

        subShare.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                presnenter.showDialog(act, topicBean);
                UMUtils.event(new RecordUtils.ClkComTopicdetailSharetopic(topicBean.getId() + ""));
            }
        });

        bg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                v.setVisibility(View.GONE);
            }
        });

        // Buffers reused by getLocationInWindow. They are allocated once here rather than on every
        // offset callback.
        int[] location = new int[2];
        int[] location2 = new int[2];

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, float alpha) {

                bgColor.getLocationInWindow(location);

                // bgColor's window y goes negative as the header scrolls up. Once it reaches minus
                // (44dp title bar plus top bar height), the pinned bar turns white and shows its
                // title. Example: if 44dp is 132px and the top bar is 72px, the limit is -204, so
                // y = -210 shows the title and y = -150 hides it.
                if (location[1] <= -DeviceTools.INSTANCE.dip2px(44.0F) - DeviceTools.INSTANCE.getOnlyTopBarHeight()) {
                    //设置标题可见
                    //dip2px(44) 一个title栏的高度
                    subBar.setBackgroundColor(Color.WHITE);
                    subBarTitleParent.setVisibility(View.VISIBLE);
                } else {
                    //设置标题不可见
                    subBar.setBackgroundColor(Color.TRANSPARENT);
                    subBarTitleParent.setVisibility(View.INVISIBLE);
                }

                magicIndicator2Parent.getLocationInWindow(location2);
                int top = location2[1];
                // 指示器滑到标题栏下方时，用顶部内边距让它停在标题栏下
                if (top <= DeviceTools.INSTANCE.dip2px(44.0F) + DeviceTools.INSTANCE.getOnlyTopBarHeight()) {
                    // The padding equals how far the indicator's top has passed the bar's bottom
                    // edge. Example: with a bar bottom of 204px and top = 180, the padding is 24,
                    // which pushes the content back down to 204. Below that line the padding
                    // returns to 0.
                    magicIndicator2Parent.setPadding(0,
                            DeviceTools.INSTANCE.dip2px(44.0F) + DeviceTools.INSTANCE.getOnlyTopBarHeight() - top, 0, 0);
                } else {
                    magicIndicator2Parent.setPadding(0, 0, 0, 0);
                }
            }
        });

        // Pull-to-refresh reloads the header detail and both tab fragments through refreshData.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        // These two buttons route through onClick, which handles the login-checked follow and
        // opening the post editor.
        llFollow.setOnClickListener(this);
        llEdit.setOnClickListener(this);
    }


    private void refreshData() {
        // Called by pull-to-refresh and by an OK activity result. It resets the load-more state,
        // asks the presenter for the detail again, and refreshes each tab fragment that exists.
        isRefresh = true;
        reLayout.loadMoreFinished(false);
        presnenter.apiData(false);
        if (newFragment != null) newFragment.refresh();
        if (hotFragment != null) hotFragment.refresh();
    }


    /**
     * False only while the notify switch is changed from code (setClock, onNotifyClock); during
     * that time the switch listener skips the server request.
     */
    private boolean needRequestNotify = true;

    /**
     * Preference key that records whether the first-follow dialog has already been shown.
     */
    final String TOPIC_FOLLOWED = "TOPIC_FOLLOWED";

    /**
     * Called by the presenter with the loaded detail. topicBean is assigned before any step that
     * reads it, and the clock strip is built near the end through setClock.
     */
    @Override
    public void setUI(TopicDetailBean.ResultBean data) {
        // coordinator is set visible again at the end; the layout already shows it. If any step
        // throws (for example on a null introduction), the rest is skipped and the error is only
        // printed.
        try {

            presnenter.setFollow(data.isIs_star());
            topicBean = data;

            // Sends the page-view event when data first arrives. v3ViewComTopicMore clears this
            // flag, so later reloads skip it here and onResume sends it on each later resume.
            if (isV3ViewComTopicMore) {
                v3ViewComTopicMore();
            }

            SpaceCategoryDetailItem spaceBean = data.getSpace();

            if (spaceBean != null) {
                spacell.setVisibility(View.VISIBLE);
                com.dalnotra.kotlin.widget.img.ImageLoader.INSTANCE.load(this, spaceBean.getIcon(), spaceImg, 6.0F);
                spaceName.setText(spaceBean.getTitle());
            } else {
                spacell.setVisibility(View.GONE);
            }


            subjectsBeans = data.getSubjects();
            String title = topicBean.getTitle();
            tvTitle.setText(title);
            topicName.setText("    " + data.getTitle());
            kyNumberTopic.setNumValue(data.getTopic_num() + "");
            kyNumberRead.setNumValue(data.getUv() + "");

            introduceMore.setVisibility(View.INVISIBLE);
            // The more link starts invisible and becomes visible only when introduceText invokes
            // this callback.
            introduceText.setIgnoreMoreCallBack(() -> introduceMore.setVisibility(View.VISIBLE));

            introduceText.setLineSpacing(12);
            introduceText.isExpendClick = false;
            // Line breaks are removed for the collapsed preview. The introduce dialog receives the
            // introduction unchanged, together with the extra contents.
            introduceText.setContent(data.getIntroduction().replaceAll("\n", ""));
            mTopicIntroduceDialog.addData(data.getIntroduction(),
                    topicBean.getExtra_contents()
            );
            // Builds or hides the clock strip. It reads topicBean, so it must stay after the
            // assignment above.
            setClock();

            coordinator.setVisibility(View.VISIBLE);
            UMUtils.event(new RecordUtils.ExpoComTopicdetailIntro());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setVote(TopicDetailBean.ResultBean data) {
        // The vote view is shown only for a non-empty list, but the list and topic id are passed
        // to it either way.
        ArrayList<VoteBean> vote = data.getVote();
        if (!vote.isEmpty()) {
            rvHeader.setVisibility(View.VISIBLE);
        } else {
            rvHeader.setVisibility(View.GONE);
        }

        rvHeader.setData(vote, data.getId()).init();
    }


    /**
     * Created on first use and reused afterwards, so later refreshes only replace its list.
     */
    private MyToolsAdapter mMyToolsAdapter;

    /**
     * 设置星球工具
     */
    private void setTools() {
        List<TopicDetailBean.ResultBean.ToolEntrance> tool_entrances = topicBean.getTool_entrances();
        // With null or empty tool entries the whole tool section is hidden and no adapter work is
        // done.
        if (tool_entrances == null || tool_entrances.isEmpty()) {
            viewHolder.toolsParent.setVisibility(View.GONE);
            return;
        }
        viewHolder.toolsParent.setVisibility(View.VISIBLE);
        // Waits for a real layout to measure the list. Above 192dp the list is clamped to 192dp
        // and the show-more row appears; tapping that row restores wrap-content and hides it. The
        // listener removes itself only after clamping, so a shorter list keeps being checked on
        // each layout pass.
        viewHolder.toolsRecycley.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = viewHolder.toolsRecycley.getHeight();
                int dp192 = UIUtils.INSTANCE.dip2px(getApplicationContext(), 192.0F);
                if (measuredHeight > dp192) {
                    viewHolder.showMoreGroup.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = viewHolder.toolsRecycley.getLayoutParams();
                    layoutParams.height = dp192;
                    viewHolder.toolsRecycley.setLayoutParams(layoutParams);
                    viewHolder.toolsRecycley.setVisibility(dp192);
                    viewHolder.showMoreGroup.setOnClickListener(new KYClickListener() {
                        @Override
                        public void dealClick(View v) {
                            UMUtils.event(new RecordUtils.V3ClkComTopicdetailToolMore());
                            ViewGroup.LayoutParams layoutParams = viewHolder.toolsRecycley.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            viewHolder.toolsRecycley.setLayoutParams(layoutParams);
                            viewHolder.showMoreGroup.setVisibility(View.GONE);
                        }
                    });
                    viewHolder.toolsRecycley.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } else {
                    viewHolder.showMoreGroup.setVisibility(View.GONE);
                }
            }
        });
        if (mMyToolsAdapter == null) {
            mMyToolsAdapter = new MyToolsAdapter(this);
            viewHolder.toolsRecycley.setAdapter(mMyToolsAdapter);
        }
        mMyToolsAdapter.replaceList(tool_entrances);
    }


    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean state) {
        reLayout.loadMoreFinished(state);
    }

    // 投票选择
    @Override
    public void refreshVoteQuestion(int position, List<String> voteList) {
        cSelViews.get(position).isFinish(position, voteList);
    }

    @Override
    public void setFollowUI() {
        TopicDetailBean.ResultBean detailBean = presnenter.getDetailBean();
        detailBean.setIs_star(true);
        presnenter.setDetailBean(detailBean);
        tvFollow.setText("已关注");
        tvFollowSub.setText("已关注");
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
        tvFollowSub.setTextColor(ContextCompat.getColor(cxt, R.color.c40));

        llFollow.setBackgroundResource(R.drawable.shape_unfollow_bg);
        llFollowSub.setBackgroundResource(R.drawable.shape_unfollow_bg);

        ivFollowAdd.setVisibility(View.GONE);
        ivFollowAddSub.setVisibility(View.GONE);
    }

    @Override
    public void setUnFollowUI() {
        TopicDetailBean.ResultBean detailBean = presnenter.getDetailBean();
        detailBean.setIs_star(false);
        presnenter.setDetailBean(detailBean);

        tvFollow.setText("关注");
        tvFollowSub.setText("关注");

        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
        tvFollowSub.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
        llFollow.setBackgroundResource(R.drawable.shape_follow_bg);
        llFollowSub.setBackgroundResource(R.drawable.shape_follow_bg);
        ivFollowAdd.setVisibility(View.VISIBLE);
        ivFollowAddSub.setVisibility(View.VISIBLE);

    }

    @Override
    public void onTopicFollowed() {
        boolean topicFollowed = SPUtils.INSTANCE.getBoolean(TOPIC_FOLLOWED, false);
        if (topicFollowed) {
            return;
        }
        new TopicFollowedDialog(this).show();
        SPUtils.INSTANCE.putBoolean(TOPIC_FOLLOWED, true);
    }

    class MyToolsAdapter extends BaseRecyclerAdapter<TopicDetailBean.ResultBean.ToolEntrance> {

        /**
         * Highlight colours for target names, applied in turn through colorIndex.
         */
        int[] colors = {
                Color.parseColor("#F4940E"),
                Color.parseColor("#0175AC"),
                Color.parseColor("#E13F40")};


        public MyToolsAdapter(Context context) {
            super(context);

        }

        /**
         * Kept across binds and advanced only for rows that have a target name, cycling 0, 1, 2,
         * 0. A row's colour therefore follows bind order, not its position, and can change when
         * rows are rebound.
         */
        private int colorIndex = 0;

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_tools;
        }


        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // id alone picks the tool name through ToolsUtil. id together with targetId picks the
            // icon and the screen opened on click.
            final int id = mList.get(position).getId();
            final int targetId = mList.get(position).getTarget_id();
            String targetName = mList.get(position).getTarget_name();
            String toolName = ToolsUtil.getToolName(id);
            TextView baseTextView = holder.getText(R.id.targetName);
            // The target name is hidden at the start of each bind because holders are recycled. It
            // is shown again below only when there is a name.
            baseTextView.setVisibility(View.INVISIBLE);


            View to_img = holder.get(R.id.toImg);
            holder.setText(R.id.toolsName, toolName);
            // A row shows either a coloured target name or the arrow image, never both.
            if (!TextUtils.isEmpty(targetName)) {
                holder.setText(R.id.targetName, targetName);
                baseTextView.setVisibility(View.VISIBLE);
                baseTextView.setTextColor(colors[colorIndex]);
                if (colorIndex >= 2) {
                    colorIndex = 0;
                } else {
                    colorIndex++;
                }
                to_img.setVisibility(View.INVISIBLE);
            } else {
                to_img.setVisibility(View.VISIBLE);
            }

            holder.getConvertView().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    ToolsUtil.toActivity(id, targetId);
                    UMUtils.event(new RecordUtils.ClkComTopicdetailTool(id + "", topicBean.getId() + ""));
                }
            });


            final AppCompatImageView toolsImg = (AppCompatImageView) holder.get(R.id.toolImg);
            toolsImg.setImageResource(ToolsUtil.getToolImg(id, targetId));
            // An exposure event is sent on every bind, so a row that scrolls back into view is
            // reported again.
            UMUtils.event(new RecordUtils.ExpoComTopicdetailTool(id + "", topicBean.getId() + ""));
        }
    }

    private void toAddDynamicAct() {
        // Opens the post editor inside the hasLogin subscription, with isTopicInto, the topic id
        // as subjectId, its space, ADD_TYPE and the title. Unlike the clock card path, it starts
        // the editor with toAct, not for a result.
        LoginHelper.hasLogin(cxt).subscribe(hasLogin -> {
            UMUtils.event(new RecordUtils.ClkComTopicpageMoments());
            Intent intent = new Intent(cxt, AddDynamicAct.class);
            intent.putExtra("isTopicInto", true);
            intent.putExtra("subjectId", id);
            intent.putExtra("spaceBean", topicBean.getSpace());
            intent.putExtra("addType", ADD_TYPE);
            intent.putExtra("name", topicBean.getTitle());

            ToActUtils.toAct(act, intent);
        });
    }


    /**
     * The generated TopicDetailAct$ViewHolder_ViewBinding fills every field of this holder in its
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.taskCompleteNum)
        KYNumberView taskCompleteNum;
        @BindView(R.id.taskTimeRecy)
        RecyclerView taskTimeRecy;
        @BindView(R.id.toolsRecycley)
        RecyclerView toolsRecycley;
        @BindView(R.id.showMoreGroup)
        LinearLayout showMoreGroup;
        @BindView(R.id.timeTaskParent)
        View headerParent;
        @BindView(R.id.themeTextView)
        AppCompatTextView themeTextView;
        @BindView(R.id.themeParent)
        View themeParent;
        @BindView(R.id.toolsParent)
        View toolsParent;
        @BindView(R.id.switchButton)
        SwitchButton switchButton;
        @BindView(R.id.voteView)
        VoteView voteView;
        @BindView(R.id.taskDayParent)
        LinearLayout taskDayParent;
        @BindView(R.id.completeText)
        TextView completeText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Clock types. ADD_TYPE counts total check-in days and any other type counts consecutive days
     * (see updateInfo). ADD_TYPE is also sent as the editor's addType extra.
     */
    final int ADD_TYPE = 1;
    final int CONTINUOUS_TYPE = 2;

    class MyTimeTaskAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Number of days already checked in. updateInfo sets it, and every bind and click reads it
         * to decide each card's state.
         */
        int taskCompleteDay = 0;// 已完成天数
        /**
         * Compared with the clock's is_finish; a value of 1 means the whole task is done.
         */
        int COMPLETE = 1;
        int UNCOMPLETE = 0;

        public MyTimeTaskAdapter(Context context) {
            super(context);
        }


        /**
         * 更新是否有打卡
         */

        public void updateInfo() {
            // Reads the clock from topicBean, so it only works after setUI has stored the data.
            // setClock calls it before replacing the day list, so binds see the current count.
            TopicDetailBean.ResultBean.ClockBean mClock = topicBean.getClock();
            if (topicBean != null && mClock != null) {
                // Type 1 uses total days, while other types use the current streak. Example: 5
                // days in total with the last 2 in a row gives 5 for type 1 and 2 otherwise.
                if (mClock.getType() == ADD_TYPE) {
                    taskCompleteDay = mClock.getUser_clock().getDays();
                } else {
                    taskCompleteDay = mClock.getUser_clock().getContinuous_days();
                }
                viewHolder.taskCompleteNum.setNumValue(taskCompleteDay + "");
                // With more than 3 days done, the strip jumps so the next card is in view.
                // Example: 5 days done scrolls to position 3.
                if (taskCompleteDay > 3) {
                    viewHolder.taskTimeRecy.scrollToPosition(taskCompleteDay - 2);
                }

                // 任务已完成 隐藏signIn bar
                if (mClock.getUser_clock().getIs_finish() == COMPLETE) {
                    viewHolder.taskDayParent.setVisibility(View.GONE);
                    viewHolder.completeText.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.taskDayParent.setVisibility(View.VISIBLE);
                    viewHolder.completeText.setVisibility(View.GONE);
                }


                //今日任务
                List<String> tasks = mClock.getTasks();
                if (tasks == null || tasks.isEmpty()) {
                    viewHolder.themeParent.setVisibility(View.GONE);
                } else {
                    viewHolder.themeParent.setVisibility(View.VISIBLE);
                    // A finished task shows the last task text. Otherwise it shows the task at
                    // index taskCompleteDay, the day now due: 2 days done shows tasks[2], the
                    // third entry.
                    if (mClock.getUser_clock().getIs_finish() == COMPLETE) {
                        viewHolder.themeTextView.setText(tasks.get(tasks.size() - 1));
                    } else {
                        viewHolder.themeTextView.setText(tasks.get(taskCompleteDay));
                    }

                }

            }
        }

        @Override
        public int onCreateViewLayoutID(int viewType) {
            return R.layout.layout_item_time_task;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.setText(R.id.taskTimeDay, mList.get(position));
            final RoundTextView taskTimeDay = (RoundTextView) holder.get(R.id.taskTimeDay);
            final AppCompatImageView cardCatImg = (AppCompatImageView) holder.get(R.id.cardCatImg);
            final ImageView actionStatus = (ImageView) holder.get(R.id.actionStatus);
            final View actionText = holder.get(R.id.actionText);
            final RoundFrameLayout cardView = (RoundFrameLayout) holder.get(R.id.cardView);
            int dp12 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_12);
            // Connector lines are hidden at the two outer ends. The padding below gives only the
            // first and last cards a 12dp outer margin.
            if (position == 0) {
                holder.get(R.id.lineLeft).setVisibility(View.INVISIBLE);
            } else {
                holder.get(R.id.lineLeft).setVisibility(View.VISIBLE);
            }


            if (position == getItemCount() - 1) {
                holder.get(R.id.lineRight).setVisibility(View.INVISIBLE);

            } else {
                holder.get(R.id.lineRight).setVisibility(View.VISIBLE);
            }

            holder.getConvertView().setPadding(position == 0 ? dp12 : 0,
                    0,
                    position == getItemCount() - 1 ? dp12 : 0, 0);



            //清除边框代码
            cardView.getDelegate().setStrokeWidth(0);
            //当还未打卡
            if (taskCompleteDay == 0) {
                // No check-ins yet. The first card gets the tappable style (accent colours,
                // stroke, action text) and every other card shows the not-yet state.
                if (position == 0) {
                    //可打卡
                    taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#646ED9"));
                    taskTimeDay.setTextColor(Color.parseColor("#FFFFFF"));

                    cardCatImg.setImageResource(R.mipmap.can_complete_card_task_cat);
                    actionStatus.setVisibility(View.GONE);
                    actionText.setVisibility(View.VISIBLE);

                    cardView.getDelegate().setStrokeColor(Color.parseColor("#646ED9"));

                    cardView.setBackgroundColor(Color.parseColor("#E3E6FF"));
                    cardView.getDelegate().setStrokeWidth(1);
                } else {
                    //未打卡
                    cardCatImg.setImageResource(R.mipmap.uncomplete_card_cat);
                    actionText.setVisibility(View.GONE);
                    actionStatus.setVisibility(View.VISIBLE);
                    actionStatus.setImageResource(R.mipmap.community_icon_signin);

                    taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                    taskTimeDay.setTextColor(Color.parseColor("#4D000000"));
                    cardView.setBackgroundColor(Color.parseColor("#F2F3F6"));
                }
            } else {
                //有超过一次打卡记录
                //已打卡
                if (position + 1 <= taskCompleteDay) {
                    // Cards before taskCompleteDay count as signed. Example: with 3 days done,
                    // positions 0 to 2 show the signed icon.
                    cardCatImg.setImageResource(R.mipmap.complete_card_task);
                    actionStatus.setVisibility(View.VISIBLE);
                    actionText.setVisibility(View.GONE);
                    actionStatus.setImageResource(R.mipmap.community_icon_signed);
                    taskTimeDay.setTextColor(Color.parseColor("#B3000000"));
                    taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#E1E3FF"));

                    cardView.setBackgroundColor(Color.parseColor("#EFEFFB"));
                } else {
                    //可打卡
                    taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#646ED9"));
                    // Every remaining card starts in the tappable style. The checks below switch
                    // it back to not-yet unless it is the next card and has not been checked in
                    // today.
                    taskTimeDay.setTextColor(Color.parseColor("#FFFFFF"));
                    cardCatImg.setImageResource(R.mipmap.can_complete_card_task_cat);
                    actionStatus.setVisibility(View.GONE);
                    actionText.setVisibility(View.VISIBLE);
                    cardView.getDelegate().setStrokeColor(Color.parseColor("#646ED9"));
                    cardView.setBackgroundColor(Color.parseColor("#E3E6FF"));
                    cardView.getDelegate().setStrokeWidth(1);



                    //当天有没打卡
                    long last_clock_time = topicBean.getClock().getUser_clock().getLast_clock_time() * 1000L;
                    // last_clock_time is in seconds and is scaled to milliseconds. "Now" comes
                    // from HttpConfig's timestamp, and both values are turned into yyyy-MM-dd
                    // dates for the normal rule.
                    long currentTimeMillis = HttpConfig.INSTANCE.obtainTimeStamp();
                    String currentDate = TimeUtil.getTimeString(currentTimeMillis, "yyyy-MM-dd");
                    String lastClockDate = TimeUtil.getTimeString(last_clock_time, "yyyy-MM-dd");
                    // In test mode the rule uses elapsed time instead of dates. Example with 3
                    // days done: card 3 stays tappable only if the last check-in was more than
                    // 180000 ms ago, while card 4 and later are always not-yet.
                    if (HttpConfig.INSTANCE.isTest()) {
                        if ((currentTimeMillis - last_clock_time <= 180000L)
                                || position - taskCompleteDay >= 1) {


                            //未打卡
                            cardCatImg.setImageResource(R.mipmap.uncomplete_card_cat);
                            actionText.setVisibility(View.GONE);
                            actionStatus.setVisibility(View.VISIBLE);
                            actionStatus.setImageResource(R.mipmap.community_icon_signin);

                            cardView.getDelegate().setStrokeWidth(0);

                            taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                            taskTimeDay.setTextColor(Color.parseColor("#4D000000"));
                            cardView.setBackgroundColor(Color.parseColor("#F2F3F6"));
                        }
                    } else {
                        // Otherwise the next card stays tappable only if the last check-in fell on
                        // an earlier date. Example: 3 days done and a check-in today turns card 3
                        // grey, and cards 4 and later are grey in every case.
                        if (currentDate.equals(lastClockDate) || position - taskCompleteDay >= 1) {


                            //未打卡
                            cardCatImg.setImageResource(R.mipmap.uncomplete_card_cat);
                            actionText.setVisibility(View.GONE);
                            actionStatus.setVisibility(View.VISIBLE);

                            cardView.getDelegate().setStrokeWidth(0);

                            actionStatus.setImageResource(R.mipmap.community_icon_signin);

                            taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
                            taskTimeDay.setTextColor(Color.parseColor("#4D000000"));
                            cardView.setBackgroundColor(Color.parseColor("#F2F3F6"));
                        }
                    }

                }
            }


            // 打卡完成之后 怎么都显示 已完成
            if (topicBean.getClock().getUser_clock().getIs_finish() == COMPLETE) {
                // This runs after all the branches above, so a finished task overrides whatever
                // state they set and every card shows signed.
                cardCatImg.setImageResource(R.mipmap.complete_card_task);
                actionStatus.setVisibility(View.VISIBLE);
                actionText.setVisibility(View.GONE);
                actionStatus.setImageResource(R.mipmap.community_icon_signed);
                taskTimeDay.getDelegate().setBackgroundColor(Color.parseColor("#E1E3FF"));
                cardView.setBackgroundColor(Color.parseColor("#EFEFFB"));
                cardView.getDelegate().setStrokeWidth(0);
            }


            holder.getConvertView().setOnClickListener(new KYClickListener(true) {
                @Override
                public void dealClick(View v) {
                    UMUtils.event(new RecordUtils.V3ClkComTopicClockCat(id));
                    List<String> tasks = topicBean.getClock().getTasks();
                    UMUtils.event(new RecordUtils.ClkComTopicdetailTask((position + 1) + ""));
                    // Only the card at taskCompleteDay, the next one due, can open the editor.
                    // Tapping any other card just shows that day's task text in the header.
                    if (position == taskCompleteDay) {

                        //开始时间和当前时间比较
                        long currentTimeMillis = System.currentTimeMillis();
                        long beginTime = topicBean.getClock().getBegin_time();
                        long endTime = topicBean.getClock().getEnd_time();
                        // begin_time and end_time are in seconds and are compared with the device
                        // clock. Before the start nothing happens. Before the end the editor opens
                        // for a result, so onActivityResult can refresh. After the end a toast is
                        // shown.
                        if (currentTimeMillis - (beginTime * 1000) < 0) return;


                        //结束时间和当前时间比较,判断活动是否已经结束
                        if (currentTimeMillis - (endTime * 1000) < 0) {

                            Intent intent = new Intent(cxt, AddDynamicAct.class);
                            intent.putExtra("subjectId", id);
                            intent.putExtra("spaceBean", topicBean.getSpace());
                            intent.putExtra("addType", ADD_TYPE);
                            intent.putExtra("name", topicBean.getTitle());
                            ToActUtils.toResultAct(act, intent);
                            UMUtils.event(new RecordUtils.ClkComTopicdetailClock(topicBean.getId() + ""));
                        } else {
                            CommonToastUtils.showToast(getApplicationContext(), "活动已经结束了哦～");
                        }
                    } else {
                        if (tasks != null && !tasks.isEmpty()) {
                            // A card beyond the end of the task list shows the last task. Example:
                            // with 3 tasks, card 5 shows tasks[2].
                            if (position <= tasks.size() - 1) {
                                viewHolder.themeTextView.setText(tasks.get(position));
                            } else {
                                viewHolder.themeTextView.setText(tasks.get(tasks.size() - 1));
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void refreshListUI(int replyCount, List<TopicDetailModel> data) {
        this.replyCount = replyCount;
        listSum = replyCount;
        // Related topics are added to the passed list in place as one extra row. It goes at index
        // 7 when there are more than 7 rows, otherwise at the end: with 10 rows it becomes the
        // eighth, and with 5 rows it becomes the last.
        if (!CollectionUtil.isEmpty(subjectsBeans)) {
            TopicDetailModel topicDetailModel = new TopicDetailModel();
            topicDetailModel.setSubjectList(subjectsBeans);
            if (data.size() > 7) {
                data.add(7, topicDetailModel);
            } else {
                data.add(topicDetailModel);
            }
        }
    }

    @Override
    public void moreListUI(int replyCount, List<TopicDetailModel> data) {
    }

    @Override
    public void onNotifyClock() {
        // Flips the switch back from code with the request guard off, so the revert sends no
        // second request. The listener still updates the colour and sends its analytics event.
        needRequestNotify = false;
        viewHolder.switchButton.setChecked(!viewHolder.switchButton.isChecked());
        needRequestNotify = true;
    }


    private int listSum;

    /**
     * 评论点赞
     */
    @Override
    public void praisedUI(int position) {


    }

    // 点赞
    @Override
    public void setListPraiseUI(int type, int position) {


    }

    @Override
    public void unPraiseUI(int position) {
    }

    @Override
    public void praiseErrUI(String msg) {
    }

    /**
     * 空布局
     */
    @Override
    public void nullListData(int position) {

    }


    @Override
    public void onClick(View view) {
        // When CUtils.isShake reports this view, the click is dropped. Every exit path, this one
        // included, still calls trackViewOnClick once.
        if (CUtils.isShake(view, shake)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.llBack:
            case R.id.llBack2:
                onBackPressed();
                break;
            case R.id.llMore:
            case R.id.llMore2:
                presnenter.showDialog(act, topicBean);
                break;
            case R.id.llFollow:
                UMUtils.event(new RecordUtils.V3ClkComTopicFollow(id));
                // Following requires login. If LoginHelper.isLogin returns false, the presenter is
                // not called, though the follow click event has already been sent.
                if (!LoginHelper.isLogin(act)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                presnenter.apiFollow();
                break;

            case R.id.llEdit:
                UMUtils.event(new RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.HuaTiXiangQingYe, CutilsKt.getNavStr(Records.PTCommunityPage.HuaTiXiangQingYe)));
                toAddDynamicAct();
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final int NOTIFY = 1;
    private int fmPosition = 0;


    @Override
    public void onBackPressed() {
        // A normal back happens only when a HomeActivity is in ActivityManager's list. Otherwise
        // ActivityBridge opens the home screen instead.
        if (ActivityManager.getInstance().existAct(HomeActivity.class)) {
            super.onBackPressed();
        } else ActivityBridge.toHomeActivity(act);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as from the editor opened by a clock card, reloads the header and
        // both tabs.
        if (resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTopicDataEvent(Event.RefreshTopicDataEvent event) {
        // Reacts only to the tag it checks for. It switches to the newest tab at once and expands
        // the header 700 ms later.
        if (event != null && event.getTag() == 0xA6) {

            appBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    appBar.setExpanded(true);
                }
            }, 700);
            flPageContent.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideBg(com.dalnotra.kotlin.commom.eventbus.Event.HideBg event) {
        // Only the matching tag hides the overlay; other tags are ignored.
        if (event != null && event.getTag() == 0x30) {
            bg.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTopicDetailEvent(Event.RefreshTopicDetailEvent event) {
        // On the matching tag, it shows the newest tab and reloads the detail without refreshing
        // the tab fragments.
        if (event != null && event.getTag() == 0xD9) {
            flPageContent.setCurrentItem(0);
            presnenter.apiData(false);

        }
    }

    private boolean isV3ViewComTopicMore = true;

    @Override
    public void onResume() {
        super.onResume();
        // The page-view event needs topicBean. Before the first load this sends nothing and setUI
        // sends it instead.
        v3ViewComTopicMore();
        UMUtils.event(new RecordUtils.ViewComTopicdetail(id));
        UMUtils.event(new RecordUtils.V3ViewComTopic());
        if (mTopicIntroduceDialog != null && mTopicIntroduceDialog.isShowing()) {
            UMUtils.event(new RecordUtils.V3ViewComTopicMore());
        }
    }

    private void v3ViewComTopicMore() {
        // Does nothing until topicBean is loaded. The first send clears isV3ViewComTopicMore, so
        // setUI will not send the event again.
        if (topicBean != null) {
            isV3ViewComTopicMore = false;
            String topicId = topicBean.getId() + "";
            String title = topicBean.getTitle();
            UMUtils.event(new RecordUtils.TopicDetailPageView(topicId, title));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.view_com_topicpage);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * The generated TopicDetailAct$ViewClockHolder_ViewBinding fills the day label and the line
     * view of this holder.
     */
    class ViewClockHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.line)
        View line;

        ViewClockHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void setClock() {
        TopicDetailBean.ResultBean.ClockBean mClock = topicBean.getClock();
        // A topic without a clock hides the whole task header and leaves the adapter untouched.
        if (mClock == null) {
            viewHolder.headerParent.setVisibility(View.GONE);
            return;
        }
        viewHolder.headerParent.setVisibility(View.VISIBLE);
        int isNotify = mClock.getIs_notify(); //是否有通知
        // The switch shows the stored is_notify value with the request guard off, so displaying
        // the saved state sends no request.
        needRequestNotify = false;
        viewHolder.switchButton.setChecked(isNotify == NOTIFY);
        needRequestNotify = true;

        // updateInfo runs before the adapter is attached and before the day list is replaced, so
        // taskCompleteDay is current when the cards bind.
        if (mMyTimeTaskAdapter == null) {
            mMyTimeTaskAdapter = new MyTimeTaskAdapter(this);
            mMyTimeTaskAdapter.updateInfo();
            viewHolder.taskTimeRecy.setAdapter(mMyTimeTaskAdapter);
        } else {
            mMyTimeTaskAdapter.updateInfo();
        }
        //获取天数
        int days = topicBean.getClock().getDays();

        // One label per clock day. Example: days = 3 gives 第1天, 第2天, 第3天, and days = 0 gives an
        // empty strip.
        List<String> mTimeTaskList = new ArrayList<String>();
        for (int i = 0; i < days; i++) {
            mTimeTaskList.add("第" + (i + 1) + "天");
        }
        mMyTimeTaskAdapter.replaceList(mTimeTaskList);
    }

    private MyTimeTaskAdapter mMyTimeTaskAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the same topic id to TOPIC_ID that initData stored.
        SPUtils.INSTANCE.putString("TOPIC_ID", id);
    }
}
