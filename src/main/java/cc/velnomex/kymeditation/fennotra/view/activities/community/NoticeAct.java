package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.fennotra.iview.INoticeView;
import cc.velnomex.kymeditation.fennotra.presenter.NoticePre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.MsgChatFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.MsgCommunityFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.MsgSysFragment;
import cc.velnomex.kymeditation.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心
 */
public class NoticeAct extends CBaseActivity<INoticeView, NoticePre> implements INoticeView {

    @BindView(R.id.tvSetPush)
    TextView tvSetPush;
    @BindView(R.id.llSetPush)
    LinearLayout llSetPush;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivChat)
    AppCompatImageView ivChat;
    @BindView(R.id.tvSysPoint)
    TextView tvSysPoint;
    @BindView(R.id.tvCommunityPoint)
    TextView tvCommunityPoint;
    @BindView(R.id.tvMsgPoint)
    TextView tvMsgPoint;
    //标题数据
    public static final String[] TITLES = {"通知", "社区", "私信"};
    //标题list化
    private List<String> mTitleList = new ArrayList<>();
    //碎片列表
    private List<CBaseFragment> mFragmentList;
    private MsgSysFragment msgSysFragment;
    private MsgCommunityFragment msgCommunityFragment;
    private MsgChatFragment msgChatFragment;

    private int curPos = 0;

    private int sysCount = 0;
    private int chatCount = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        toolbarF8F8FA("");
        msgSysFragment = new MsgSysFragment();
        msgCommunityFragment = new MsgCommunityFragment();
        msgChatFragment = new MsgChatFragment();

        //将fragment加入集合
        mFragmentList = new ArrayList<>(3);
        mFragmentList.add(msgSysFragment);// id = 0
        mFragmentList.add(msgCommunityFragment);// id = 1
        mFragmentList.add(msgChatFragment);// id = 2

        //初始化指示器
        initIndicator();

        TabCBaseFragmentAdapter tabFragmentAdapter = new TabCBaseFragmentAdapter(act.getSupportFragmentManager(), mFragmentList);
        //ViewPager设置适配器
        viewPager.setOffscreenPageLimit(tabFragmentAdapter.getCount() - 1 > 0 ? tabFragmentAdapter.getCount() - 1 : 0);
        viewPager.setAdapter(tabFragmentAdapter);
        //ViewPager显示第几个item
        viewPager.setCurrentItem(0);
        ImageLoader.load(cxt, R.drawable.svg_chat_576b89, ivChat);

        //发送粘性事件，加载私信
        EventBus.getDefault().postSticky(new Event.LoadMsgChatEvent(this));
    }

    /**
     * 显示通知红点,私信红点
     */
    public void showMsg(TextView tv, int count) {
        if (tv == null) {
            return;
        }
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(count + "");
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        tvSetPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.toSet(cxt);
            }
        });
    }

    @Override
    protected NoticePre createPresenter() {
        return new NoticePre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initIndicator() {
        mTitleList = Arrays.asList(TITLES);
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setLeftPadding(SizeUtils.dp2px(3));

        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView mSimplePagerTitleView = IndicatorHelper.initHomePagerTitleView(act, mTitleList, index);
                mSimplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);

        //页面切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int pos) {
                magicIndicator.onPageSelected(pos);
                curPos = pos;
                if (pos == 2) {
                    msgChatFragment.initData();
                } else if (pos == 1) {
                    //社区通知
                    if (msgCommunityFragment != null) {
                        msgCommunityFragment.loadData();
                        SPreferencesUtils.removeByKey(Params.SYS_NOTICE_COUNT);
                        showMsg(tvCommunityPoint, 0);
                    }
                } else if (pos == 0) {
                    msgSysFragment.initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 更新系统消息Event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSysEvent(Event.UpdateSysEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() == 102) {
            refreshMsgUI();
        }
    }

    /**
     * 更新聊天消息Event
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateChatEvent(Event.UpdateChatEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() == 103) {
            refreshMsgUI();
        }
    }

    /**
     * VIP系统消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipSysMsgCountEvent(Event.VipSysMsgCountEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != 106) {
            return;
        }
        this.sysCount = event.count;
        int sysNoticeCount = SPreferencesUtils.getInteger(Params.SYS_NOTICE_COUNT, 0);
        int sum = event.count + sysNoticeCount;
        showMsg(tvSysPoint, sum);
    }

    /**
     * 私信消息数量
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMsgCountEvent(Event.ChatMsgCountEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != 107) {
            return;
        }
        this.chatCount = event.count;
        showMsg(tvMsgPoint, event.count);
    }

    private void refreshMsgUI() {
        // 社区消息数 = 总消息数 减系统消息数
        int countAllChat = chatCount;
        int countAll = SPreferencesUtils.getInteger("countAllSys", 0);
        int countSys = SPreferencesUtils.getInteger(Params.SYS_NOTICE_COUNT, 0);

        showMsg(tvMsgPoint, countAllChat);
        showMsg(tvSysPoint, countSys + sysCount);
        showMsg(tvCommunityPoint, countAll - countSys);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMsgUI();
        presnenter.setPushUI(llSetPush);
        CUtils.pushOpen(this);
        UMUtils.onPageStart(UMParams.v1_pv_message);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_message);
    }
}
