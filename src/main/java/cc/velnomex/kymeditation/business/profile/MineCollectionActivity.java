/*
 * Shows the user's saved items in four tabs (动态, 每日练习, 测评, 冥想), each a fragment in a ViewPager
 * with a MagicIndicator tab strip above it. mCurrIndex is shared state: it starts from the "index"
 * extra, picks the page shown after startup, and names the tab whose analytics page is open. When
 * the tab changes, onPageSelectedChanged closes the old page and opens the new one. Tab titles
 * carry a count that event-bus events rewrite through the title views kept in textViews. The title
 * list, the fragment list and every switch on the index rely on the same tab order.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.CollectFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.exams.ExamCollectionFragment;
import cc.velnomex.kymeditation.business.exams.ExamMeditationFragment;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.profile.fragments.MinePlanFollowFragment;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.fragments.ComCollectFragment;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator2;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCollectionActivity extends BaseToolbarActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private final List<String> mTitles = new ArrayList<>();
    /**
     * One slot per tab title, filled as the navigator builds each title. A slot stays null until
     * its title is built.
     */
    private AppCompatTextView[] textViews;
    private List<Fragment> mFragmentList;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private int mCurrIndex;
    private CommonNavigator commonNavigator;

    /**
     * Created in onSettingToolbar and used only to format counts in the event handler.
     */
    private CUtils cUtils;

    @Override
    protected void onSettingToolbar() {
        if (null != mToolbar) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的收藏");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.isShowToolbarLine(true);
            mToolbar.setMainTitleColor(getResources().getColor(R.color.c000102));
        }
        //----如果要設置深色模式-----
        StatusBarUtil.darkMode(mActivity, getResources().getColor(R.color.cF8F8FA), 1.0f);
        toolbarF8F8FA("我的收藏");
        cUtils = new CUtils();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without the extra, mCurrIndex stays 0, the first tab.
        if (intent.hasExtra("index")) {
            mCurrIndex = intent.getIntExtra("index", 0);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_collection_new;
    }

    @Override
    public void doBusiness() {


        mTitles.add("动态");
        mTitles.add("每日练习");
        mTitles.add("测评");
        mTitles.add("冥想");

        // Sized after the titles are added, so its length equals the tab count, 4.
        textViews = new AppCompatTextView[mTitles.size()];

        mFragmentList = new ArrayList<>();
        ComCollectFragment comCollectFragment = new ComCollectFragment();
        MinePlanFollowFragment collectFragment = MinePlanFollowFragment.newInstance();
        ExamCollectionFragment examCollectionFragment = ExamCollectionFragment.newInstance();
        ExamMeditationFragment examMeditationFragment = ExamMeditationFragment.newInstance();

        // Added in the same order as mTitles. onPageSelectedChanged casts position 0 to
        // ComCollectFragment, so this order has to match.
        mFragmentList.add(comCollectFragment);
        mFragmentList.add(collectFragment);
        mFragmentList.add(examCollectionFragment);
        mFragmentList.add(examMeditationFragment);


        initIndicator();


        CollectFragmentAdapter fragmentAdapter = new CollectFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Tab 0 is already the pager's first page. Any other start tab is selected after 300 ms,
        // which fires onPageSelected and so also the analytics switch.
        if (mCurrIndex != 0) {
            viewPager.postDelayed(() -> viewPager.setCurrentItem(mCurrIndex), 300);
        }
        // A limit of 4 with 4 tabs keeps every created fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(mTitles.size());


    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initImagePreviewer() {
        previewHelper = PreviewHelper.newInstance(this);
    }


    /**
     * @param photos   大图地址
     * @param views    小图View
     * @param position 当前点击item位置
     */
    @Override
    public void onPreviewPhoto(String[] photos, View[] views, int position) {
        // The callback shows a progress dialog while a preview image is saved and hides it when
        // saving ends. Closing the preview restores the status bar through onPreviewImageFinish.
        previewHelper.callback(new PreviewHelper.OnPreviewCallBack() {
            @Override
            public void onSaveImage() {
                showProgressDialog();
            }

            @Override
            public void onSaveComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onPreviewFinish() {
                onPreviewImageFinish();
            }


        }).onPreviewImage(photos, views, position);
    }


    /**
     * 图片预览完成
     */
    @Override
    public void onPreviewImageFinish() {
        // Puts the status bar back into dark mode after the full-screen preview. This is skipped
        // if the activity reference is null.
        if (null != mActivity) {
            StatusBarUtil.darkMode(mActivity);
        }
    }


    /**
     * Builds the tab strip from mTitles and links it with the pager both ways: tapping a title
     * moves the pager, and the pager listener below moves the indicator.
     */
    private void initIndicator() {


        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setSkimOver(false);
        commonNavigator.setReselectWhenLayout(false);//设置是否可以重新选择
        //自定义标题之间的间距
        commonNavigator.setIndicatorMargin(8);
        commonNavigator.setW(98);
        //先要改为false才可以自定义buildins中的指示器SIZE
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                                       @Override
                                       public int getCount() {
                                           return mTitles == null ? 0 : mTitles.size();
                                       }

                                       @Override
                                       public IPagerTitleView getTitleView(Context context, final int index) {
                                           SimplePagerTitleView titleView = IndicatorHelper.initCollectTagTitleView(mActivity, mTitles, index);
                                           titleView.setOnClickListener(view -> {
                                               viewPager.setCurrentItem(index);
                                               SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                           });
                                           // Kept so that onUploadCollectTitleCountEvent can
                                           // rewrite this title's count later.
                                           textViews[index] = titleView;
                                           return titleView;
                                       }

                                       @Override
                                       public IPagerIndicator getIndicator(Context context) {
                                           WrapPagerIndicator2 wrapPagerIndicator = new WrapPagerIndicator2(context);
                                           wrapPagerIndicator.setFillColor(context.getResources().getColor(R.color.c95B4E2));
                                           return wrapPagerIndicator;
                                       }
                                   }
        );


        magicIndicator.setNavigator(commonNavigator);
        // The indicator follows swipes through these forwarded calls. onPageSelected also switches
        // the analytics page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                onPageSelectedChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * 收藏成功后更新对应tab收藏个数
     */
    public void updateTotalCount(int currIndex, String totalCount) {
        // A count for any tab other than the one on screen is ignored.
        if (currIndex == mCurrIndex) {
            doUpdateUI(totalCount);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Indexes 0–2 each have a tracked page. Index 3 has no case here or in umEnd, so that tab
        // records no page view.
        switch (mCurrIndex) {
            case 0:
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_post);
                break;
            case 1:
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_article);
                break;
            case 2:
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_test);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        umEnd();
    }

    private void umEnd() {
        switch (mCurrIndex) {
            case 0:
                //结束Activity
                UMUtils.onPageEnd(UMParams.v1_pv_mine_collect_post);
                break;
            case 1:
                //结束Activity
                UMUtils.onPageEnd(UMParams.v1_pv_mine_collect_article);
                break;
            case 2:
                //结束Activity
                UMUtils.onPageEnd(UMParams.v1_pv_mine_collect_test);
                break;

        }
    }


    /**
     * 切换tab后更新页面统计
     */
    private void onPageSelectedChanged(int index) {
        // umEnd runs before mCurrIndex changes, so it closes the previous tab's page. Example:
        // swiping from 0 to 2 ends the post page, then logs the test-tab click and starts the test
        // page.
        umEnd();
        mCurrIndex = index;
        if (CollectionUtil.isEmpty(mFragmentList)) {
            return;
        }

        Fragment fragment = mFragmentList.get(index);

        // Only tab 0 reads a count from its fragment; the other tabs pass "0".
        String text = "0";
        switch (mCurrIndex) {
            case 0:
                text = ((ComCollectFragment) fragment).getTotalCount();
                //点击tab
                UMUtils.onEvent(mActivity, UMParams.v1_clk_mine_collect_post);
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_post);
                break;
            case 1:
                //点击tab
                UMUtils.onEvent(mActivity, UMParams.v1_clk_mine_collect_article);
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_article);
                break;

            case 2:
                //点击tab
                UMUtils.onEvent(mActivity, UMParams.v1_clk_mine_collect_test);
                //打开Activity
                UMUtils.onPageStart(UMParams.v1_pv_mine_collect_test);
                break;
        }
        doUpdateUI(text);
    }

    private void doUpdateUI(String text) {
    }

    /**
     * Returns true so that this activity takes part in the event bus, which the subscriber below
     * relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadCollectTitleCountEvent(Event.UploadCollectTitleCountEvent event) {
        if (event == null) {
            return;
        }
        // Each event names a tab by type and carries a count string. Only tag 123 is handled;
        // other tags do nothing.
        switch (event.getTag()) {
            case 123:
                // Precondition: event.type is within 0–3 and that tab's title view has already
                // been built, since it indexes textViews directly.
                AppCompatTextView textView = textViews[event.type];
                String str = textView.getText().toString();
                // Keeps the text before the first space and appends the formatted count. For
                // example, title "测评 5" with count "12" becomes "测评 " followed by formatNum(12). A
                // null or empty count leaves the title unchanged, and a non-numeric count makes
                // Integer.parseInt throw NumberFormatException.
                String[] arrs = str.split(" ");
                String text = event.count;
                if (!TextUtils.isEmpty(text)) {

                    textView.setText(String.format("%s %s", arrs[0], cUtils.formatNum(Integer.parseInt(text))));
                }

                break;


        }
    }
}
