/*
 * Hosts a collection screen with a nav tab over a ViewPager holding two pages, titled 动态 and 文章.
 * onSettingToolbar wires the tab so its callback pages the pager. doBusiness builds the fragment
 * list, and initIndicator attaches the adapter plus a listener that echoes swipes back onto the
 * tab, so tab and pager follow each other from either side. Three EventBus handlers receive
 * per-type collection counts and write them into header labels, each accepting only events with
 * one fixed tag.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityCollectFra;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.CollectFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.fragments.ArticleCollectFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.HelpCollectFragment;
import cc.velnomex.kymeditation.constants.Constants;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.velnomex.kyconsult.common.widgets.KYCommonNavTab;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的社区｜收藏
 * 动态、文章
 */
public class MineCommunityCollectAct extends BaseToolbarActivity {

    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.navTab)
    KYCommonNavTab navTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> mTitleList = new ArrayList<>();

    /**
     * Pager pages in display order: index 0 is the KYCommunityCollectFra page and index 1 the
     * article page, matching the tab titles set in onSettingToolbar.
     */
    private List<Fragment> mFragmentList;
    private HelpCollectFragment helpCollectFragment;
    private KYCommunityCollectFra topicCollectionFragment;
    private ArticleCollectFragment articleCollectFragment;

    // 顶部导航子控件
    private TextView tvDynamic;
    private TextView tvArticle;
    private TextView tvHelp;

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(this);
        // The tab titles are set before the fragments exist, and their order must match the order
        // in which doBusiness fills mFragmentList.
        navTab.updateTitles("动态", "文章");
        
        // The back icon closes this activity, and the click is then reported to Sensors analytics.
        ivBack.setOnClickListener(v -> {
            MineCommunityCollectAct.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
        // The callback's index is shifted down by one before paging, so index 1 opens page 0 and
        // index 2 opens page 1; the Kotlin lambda must return Unit.INSTANCE to satisfy the
        // callback type.
        navTab.setCallback(index -> {
            viewPager.setCurrentItem(index - 1);
            return Unit.INSTANCE;
        });
        
        // The first tab starts highlighted, matching the pager's default page 0.
        navTab.setSelected(0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_community_collect;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
        mTitleList = Arrays.asList(Constants.mMineCommunityCollectTitles);
        mFragmentList = new ArrayList<>();

        topicCollectionFragment = new KYCommunityCollectFra();
        articleCollectFragment = new ArticleCollectFragment();

        // The order of these add calls fixes the page order.
        mFragmentList.add(topicCollectionFragment);
        mFragmentList.add(articleCollectFragment);

        // This must run after the list is filled, because the adapter is built from it.
        initIndicator();
    }

    @Override
    public void initListener() {

    }

    private void initIndicator() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The selected page position goes straight to navTab.setSelected, so swiping to page 1
            // highlights tab 1.
            @Override
            public void onPageSelected(int position) {
                navTab.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is built from the list filled in doBusiness, which supplies the pager's
        // pages.
        CollectFragmentAdapter adapter = new CollectFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }

    /**
     * 总数统计 - 动态
     *
     * @param event CountCommunityCollectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountCommunityCollectEvent(Event.CountCommunityCollectEvent event) {
        // Events are delivered on the main thread, so the label is updated directly, and only
        // events tagged 171 are shown; a count of 5 renders as 动态 5, while zero or less leaves
        // only the title and a trailing space.
        if (event != null) {
            if (event.getTag() == 171) {
                tvDynamic.setText(String.format("动态 %s", event.count > 0 ? event.count : ""));
            }
        }
    }

    /**
     * 总数统计 - 文章
     *
     * @param event CountArticleCollectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountArticleCollectEvent(Event.CountArticleCollectEvent event) {
        // The article label follows the same rule, filtered on tag 172; any exception from the
        // update is caught and dropped, so the handler returns normally.
        if (event != null) {
            if (event.getTag() == 172) {
                try {
                    tvArticle.setText(String.format("文章 %s", event.count > 0 ? event.count : ""));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 总数统计 - 问答
     *
     * @param event CountHelpCollectEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountHelpCollectEvent(Event.CountHelpCollectEvent event) {
        // The 问答 label follows the same rule, filtered on tag 174.
        if (event != null) {
            if (event.getTag() == 174) {
                tvHelp.setText(String.format("问答 %s", event.count > 0 ? event.count : ""));
            }
        }
    }
}
