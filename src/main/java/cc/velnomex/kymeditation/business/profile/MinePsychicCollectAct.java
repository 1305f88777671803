/*
 * Collection screen with two pages, meditation and white noise, shown in a ViewPager under a
 * two-title nav tab. onSettingToolbar sets the tab titles and links tab taps to pager pages.
 * doBusiness builds the two fragments, and initIndicator puts them in an adapter and makes page
 * changes update the selected tab. initData reads the starting page from the "index" intent extra
 * and selects it after a short delay.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.ky.mvp.ui.activity.audio.MyAudioFragment;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.CollectFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.exams.ExamMeditationFragment;
import cc.velnomex.kymeditation.constants.Constants;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.velnomex.kyconsult.common.widgets.KYCommonNavTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * desc  : 冥想 / 白噪音
 */
public class MinePsychicCollectAct extends BaseToolbarActivity {

    private List<String> mTitleList = new ArrayList<>();

    @BindView(R.id.navTab)
    KYCommonNavTab navTab;
    @BindView(R.id.iv_left)
    ImageView ivBack;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The order of this list fixes the page order: page 0 is the meditation fragment and page 1 is
     * the audio fragment.
     */
    private List<Fragment> mFragmentList;
    private ExamMeditationFragment examMeditationFragment;
    private MyAudioFragment myAudioFragment;


    @Override
    public int bindLayout() {
        return R.layout.activity_mine_community_collect;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(MinePsychicCollectAct.this);
        navTab.updateTitles("冥想","白噪音");
        ivBack.setOnClickListener(v -> finish());

        // The tab callback's index is one higher than the pager position, so a tap with index 1
        // opens page 0 and index 2 opens page 1.
        navTab.setCallback(index->{
            viewPager.setCurrentItem(index-1);
            return Unit.INSTANCE;
        });
        // Tab 0 is highlighted first. If mIndex is 1, the later page change fires onPageSelected,
        // which moves the highlight.
        navTab.setSelected(0);
    }

    /**
     * Page to open on start, taken from the "index" extra; 0 when the extra is absent.
     */
    int mIndex = 0;
    @Override
    public void initData(Bundle savedInstanceState) {
        mIndex = getIntent().getIntExtra("index",0);
        // The selection is posted to run on the UI thread 100 ms later rather than immediately, so
        // it runs after the current setup code has returned.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(mIndex);
            }
        },100);
    }
    @Override
    public void doBusiness() {
        mTitleList = Arrays.asList(Constants.mMineCommunityCollectTitles);
        mFragmentList = new ArrayList<>();

        examMeditationFragment = new ExamMeditationFragment();
        myAudioFragment = new MyAudioFragment();

        mFragmentList.add(examMeditationFragment);
        mFragmentList.add(myAudioFragment);

        initIndicator();
    }

    private void initIndicator() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages.
                navTab.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter uses this activity's fragment manager, so both pages are hosted by this
        // activity.
        CollectFragmentAdapter adapter = new CollectFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void initListener() {
    }


}
