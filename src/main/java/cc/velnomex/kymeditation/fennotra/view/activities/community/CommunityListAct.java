/*
 * Shows a user's community page: a header with avatar, nickname, follow button and blurred
 * background, above a ViewPager of posts and diary fragments with a tab indicator. The id from the
 * launching intent, or the logged-in user's id when absent, is handed to the presenter, whose
 * callbacks (setUI, followedUI, unFollowUI, inBlack, getSoulMateStatue) update the header and
 * shared flags. The fields isFollow, isFans and isBlack are written by those callbacks and read by
 * the follow button and the more-menu dialog. pos tracks the visible tab so onResume can log which
 * page is shown, and a downward swipe near the top of the screen closes the page.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.iview.IUserDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.presenter.UserDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserDiaryFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserSendDynamicFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.login.AppCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class CommunityListAct extends CBaseAct<IUserDetailView, UserDetailPre> implements IUserDetailView, View.OnClickListener {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.ivHeaderBg)
    AppCompatImageView ivHeaderBg;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivTitle)
    CHeaderView ivTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llTitleHeaderBtn)
    LinearLayout llTitleHeaderBtn;
    @BindView(R.id.ivTitleHeaderBtn)
    AppCompatImageView ivTitleHeaderBtn;
    @BindView(R.id.tvTitleHeaderBtn)
    TextView tvTitleHeaderBtn;
    @BindView(R.id.rlMore)
    RelativeLayout rlMore;
    @BindView(R.id.ivMore)
    AppCompatImageView ivMore;
    @BindView(R.id.llTitleHeader)
    LinearLayout llTitleHeader;
    @BindView(R.id.llTab)
    public LinearLayout llTab;

    /**
     * True only when the viewed id equals the UserCache user id; set in setUI and decides whether
     * the follow button and more menu are shown.
     */
    private boolean isMy;
    private String id;

    private String headerUrl;
    private String name;
    private String pictureFrame;

    private CommonNavigator commonNavigator;
    private List<String> mTitleList;
    private SimplePagerTitleView simplePagerTitleView;

    private List<CBaseFragment> mFragmentList;
    private TabCBaseFragmentAdapter tabFragmentAdapter;
    /**
     * Header height in pixels taken from the intent extra "h"; 0 means setUI derives it from the
     * avatar's aspect ratio instead.
     */
    private int headerHeight = 0;
    /**
     * Index of the visible tab, 0 for posts and 1 for diary, read by onResume for event logging.
     */
    private int pos = 0;
    /**
     * Set in setUI: 8 when viewing one's own page, so the more button shares; 9 otherwise, so it
     * opens the block flow.
     */
    private int mPageType;
    private UserDiaryFragment userDiaryF;
    private UserSendDynamicFragment userSendF;
    private final CommunityModel model = new CommunityModel();


    @Override
    protected void initView() {
        // Status bar height is added as top padding so the header and content are not drawn under
        // the immersive, translucent status bar.
        llTitleHeader.setPadding(0, CUtils.getStatusBarHeight(act), 0, 0);
        StatusBarUtil.immersive(this, 0, 0f);
        StatusBarUtil.translucentStatus(this);

        fl.setPadding(0, CUtils.getStatusBarHeight(act), 0, 0);
        // The content starts one screen height below and slides up to its place over 400 ms,
        // giving an enter animation.
        fl.setTranslationY(CUtils.getScreenHeight(this));
        fl.animate().translationY(0).setDuration(400).start();

        ImageLoader.load(cxt, R.mipmap.ic_edit, ivAdd);
        // The add-post button stays only when the page belongs to the logged-in user; id must
        // already be set by initData.
        if (!TextUtils.equals(AppCache.getInstance().getUserId(), id)) {
            llAdd.setVisibility(View.GONE);
        }
        // A positive height from the intent fixes the header size now; otherwise setUI sizes it
        // once the avatar bitmap loads.
        if (headerHeight > 0) {
            ivHeaderBg.setLayoutParams(new FrameLayout.LayoutParams(CUtils.getScreenWidth(act), headerHeight));
        }

        ImageLoader.load(cxt, R.drawable.svg_more_ffffff, ivMore);

        initFragment();
    }

    /**
     * Fragment order matches the tab titles in setTab: index 0 is the posts fragment and index 1
     * the diary fragment.
     */
    private void initFragment() {
        userSendF = new UserSendDynamicFragment();
        userSendF.setUserId(id);

        userDiaryF = new UserDiaryFragment();
        userDiaryF.setUserId(id);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(userSendF);
        mFragmentList.add(userDiaryF);

        tabFragmentAdapter = new TabCBaseFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(tabFragmentAdapter);
    }

    /**
     * 移除日记页,只保留动态页
     */
    public void moveDiaryF() {
        // Rebuilds both the indicator with a single title and the adapter with a single fragment,
        // so tab count and page count stay equal.
        setTab(true);
        userSendF = new UserSendDynamicFragment();
        userSendF.setUserId(id);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(userSendF);
        tabFragmentAdapter = new TabCBaseFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(tabFragmentAdapter);
    }

    /**
     * pos与动态统计,0是动态,1是日记
     */
    public void setTab(boolean singleTab) {
        if (singleTab) {
            mTitleList = Arrays.asList("动态");
        } else {
            mTitleList = Arrays.asList("动态", "日记");
        }
        initIndicator(singleTab);
    }

    /**
     * isFst selects the indicator line: with a single tab a blank indicator is used, with two tabs
     * a visible line.
     */
    private void initIndicator(boolean isFst) {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Refreshes pos from the pager each time a title view is built, so onResume logs
                // the right page even before any swipe.
                pos = viewPager.getCurrentItem();
                simplePagerTitleView = IndicatorHelper.initTitleView(CommunityListAct.this, mTitleList.get(index), 13, R.color.c9D9D9D, R.color.c3B3B3B);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that index; the page listener then
                        // updates pos and the indicator.
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public LinePagerIndicator getIndicator(Context context) {
                if (isFst) {
                    return IndicatorHelper.getNullLinePagerIndicator(context);
                } else {
                    return IndicatorHelper.getLinePagerIndicator(context);
                }
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        addViewPagerListener();
    }

    /**
     * Forwards every pager scroll and selection to the MagicIndicator so the tab highlight follows
     * swipes, and records the new page in pos.
     */
    private void addViewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An empty or missing "id" falls back to the logged-in user, so the page then shows the
        // user's own posts.
        id = getIntent().getStringExtra("id");
        headerHeight = getIntent().getIntExtra("h", 0);
        if (TextUtils.isEmpty(id)) {
            id = AppCache.getInstance().getUserId();
        }
        // The presenter must receive the id here before loadData asks it to fetch.
        presnenter.initData(id);
    }

    @Override
    protected void loadData() {
        presnenter.apiData(true);
    }

    @Override
    protected void initListener() {
        llTitleHeaderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presnenter.dynamicFollow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        llAdd.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                Intent it = new Intent(CommunityListAct.this, AddDynamicAct.class);
                it.putExtra("addType", 1);
                ToActUtils.toAct(CommunityListAct.this, it);
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlMore.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {
                // mPageType comes from setUI; before setUI runs it is 0 and the block branch is
                // taken.
                if (mPageType == 8) {//分享
                    presnenter.onShowShareDialog();
                } else {//拉黑
                    // Asks the presenter for the soul-mate status; the answer returns through
                    // getSoulMateStatue, which opens the dialog.
                    presnenter.soulMateStatus(id);
                }
            }
        });
    }

    /**
     * Raw screen Y of the last touch down and up, used to detect a swipe-down-to-close gesture.
     */
    private float startY;
    private float endY;

    /**
     * A downward swipe of more than 50 px that ends within the top dp_150 of the screen closes the
     * page. Example: down at 20 px and up at 120 px with dp_150 at 450 px gives 100 > 50 and 120 <
     * 450, so onBackPressed runs. The event is always passed on to super so child views still get
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                endY = ev.getRawY();
                int height = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_150);
                if (endY - startY > 50 && endY < height) {
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_community_list;
    }


    @Override
    public void setUI(UserHomeBean.ResultBean data) {
        // Caches the profile fields and flags that the follow button, title and block dialog read
        // later.
        headerUrl = data.getAvatar();
        String currentUserId = "" + UserCache.getInstance().getCurrUserId();
        isMy = TextUtils.equals(id, currentUserId);
        name = data.getNickname();
        pictureFrame = data.getPicture_frame();
        isBlack = data.isBlack();
        isFans = data.isFans();
        isFollow = data.isFollowed();
        // With no height from the intent, the header keeps the avatar's aspect ratio at full
        // screen width. Example: a 400x300 bitmap gives a = 0.75, so on a 1080 px wide screen h =
        // 810.
        if (headerHeight == 0) {
            ImageLoader.getBitmap(act, headerUrl, new ImageLoader.LoadImageCallBack() {
                @Override
                public void onBitmap(Bitmap bitmap) {
                    float a = bitmap.getHeight() * 1.0f / bitmap.getWidth();
                    int h = (int) (CUtils.getScreenWidth(act) * a);
                    ivHeaderBg.setLayoutParams(new FrameLayout.LayoutParams(CUtils.getScreenWidth(act), h));
                }
            });
        }
        mPageType = StringUtils.equals(currentUserId, id) ? 8 : 9;

        // The header background shows a blurred form of the avatar URL, while ivTitle shows the
        // avatar itself with its picture frame.
        ImageLoader.load(cxt, KYStringUtils.getBlurImage(headerUrl), ivHeaderBg);
        ivTitle.setData(headerUrl, null, pictureFrame);
        ivTitle.setVisibility(View.VISIBLE);
        if (!isMy) {
            rlMore.setVisibility(View.VISIBLE);
            llTitleHeaderBtn.setVisibility(View.VISIBLE);
            // On other users' pages the nickname is cut to three characters plus "...", for
            // example "Moonlight" becomes "Moo...", before being put in the title.
            if (name.length() > 3) {
                name = name.substring(0, 3) + "...";
            }
        }
        tvTitle.setText(name + " 的社区动态");

        // Initial button state comes from the server's followed flag; later changes come through
        // followedUI and unFollowUI.
        setFollowUI(isFollow);
    }


    @Override
    public void finishRefreshMore() {

    }

    @Override
    public void loadMoreFinished(boolean flag) {

    }

    @Override
    public void getInfo(String bg) {

    }

    @Override
    public void setBgImg(String bg) {

    }


    /**
     * Posts a follow event on the default EventBus so other subscribed screens can update, then
     * switches the button to the followed state.
     */
    @Override
    public void followedUI() {
        EventBus.getDefault().post(new Event.FollowEvent());
        setFollowUI(true);
    }

    @Override
    public void unFollowUI() {
        EventBus.getDefault().post(new Event.UnFollowEvent());
        setFollowUI(false);
    }


    /**
     * Followed shows "相互关注" when the user also follows back (isFans) and "已关注" otherwise, hiding
     * the plus icon; not followed shows "关注" with the icon and the orange background.
     */
    private void setFollowUI(boolean isFollow) {
        this.isFollow = isFollow;
        if (isFollow) {
            if (isFans) {
                tvTitleHeaderBtn.setText("相互关注");
            } else {
                tvTitleHeaderBtn.setText("已关注");
            }
            ivTitleHeaderBtn.setVisibility(View.GONE);
            llTitleHeaderBtn.setBackgroundResource(R.drawable.rect_r_ffffff_tra);
        } else {
            tvTitleHeaderBtn.setText("关注");
            ivTitleHeaderBtn.setVisibility(View.VISIBLE);
            llTitleHeaderBtn.setBackgroundResource(R.drawable.rect_r_f4940e);
        }
    }


    /**
     * Only the flag changes here; it is passed to the share/black dialog the next time
     * getSoulMateStatue runs.
     */
    @Override
    public void inBlack() {
        isBlack = true;
    }

    @Override
    public void unInBlack() {
        isBlack = false;
    }

    @Override
    public void unSoulMate() {}

    @Override
    public void getSoulMateStatue(boolean isSoulMate) {
        presnenter.onShowShareBlackDialog(id, isBlack, isSoulMate, false);
    }

    @Override
    protected UserDetailPre createPresenter() {
        return new UserDetailPre(this, this);
    }

    /**
     * Boxed Booleans that start false; setUI overwrites them from the server data.
     */
    private Boolean isBlack = false;
    private Boolean isFans = false;
    private Boolean isFollow = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page view tagged 1 for the posts tab and 2 for the diary tab; any other pos logs
        // nothing.
        switch (pos) {
            case 0:
                UMUtils.event(new RecordUtils.V3ViewComHomepagePost(1));
                break;
            case 1:
                UMUtils.event(new RecordUtils.V3ViewComHomepagePost(2));
                break;
        }
    }
}
