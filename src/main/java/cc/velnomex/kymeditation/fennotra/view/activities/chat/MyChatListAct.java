/*
 * Hosts two ChatFragment tabs, in progress and finished, in a ViewPager with a MagicIndicator
 * title bar. initView builds the titles and fragments, wires up the indicator and then sets the
 * pager adapter. The indicator and the pager stay in sync both ways: a tab click moves the pager,
 * and the pager callbacks move the indicator. Event-bus handlers write counts into the tab titles
 * and refresh the finished list after an evaluation.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.profile.fragments.ChatFragment;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的聊愈
 */
public class MyChatListAct extends CBaseActivity {
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.planPager)
    ViewPager viewPager;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Order matters: index 0 is the in-progress fragment and index 1 the finished one, matching
     * mTitleList and the tab indices used in the event handlers.
     */
    private List<BaseFragment> mFragmentList;

    /**
     * Kept as a field so that onEvaluationSuccessEvent can refresh it.
     */
    private ChatFragment chatFinishFragment;
    private CommonNavigator commonNavigator;
    /**
     * Title views for tabs 0 and 1, captured in getTitleView so that count events can rewrite
     * their text.
     */
    private TextView tvLeft, tvRight;
    private int pos;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_my_chat_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        toolbarF8F8FA("我的聊愈");
        mTitleList = Arrays.asList("进行中", "已完成");

        mFragmentList = new ArrayList<>();

        // Fragment argument 1 backs the in-progress tab and 0 the finished tab; these values match
        // event.status in onChatCountEvent.
        ChatFragment chatListFragment = ChatFragment.newInstance(1);
        chatFinishFragment = ChatFragment.newInstance(0);

        mFragmentList.add(chatListFragment);
        mFragmentList.add(chatFinishFragment);

        initIndicator();
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);

    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the available width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = IndicatorHelper.initMinePagerTitleView(act, mTitleList, index);
                titleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                if (index == 0) {
                    tvLeft = titleView;
                }
                if (index == 1) {
                    tvRight = titleView;
                }
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Records the index of the current page.
                MyChatListAct.this.pos = position;
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatCountEvent(Event.ChatCountEvent event) {
        // Only a ChatCountEvent with tag 118 is handled; a null event or any other tag is ignored.
        if (event == null || event.getTag() != 118) {
            return;
        }
        // Status 0 maps to the finished tab on the right and 1 to the in-progress tab on the left;
        // e.g. status 0 with count 3 gives "已完成 3". Any other status changes nothing.
        switch (event.status) {
            case 0:
                tvRight.setText("已完成 " + event.count);
                break;
            case 1:
                tvLeft.setText("进行中 " + event.count);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationSuccessEvent(Event.EvaluationSuccess event) {
        // Only tag 8 is handled; the event's id is passed to the finished-tab fragment.
        if (event == null || event.getTag() != 8)
            return;
        chatFinishFragment.refreshData(event.id);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
