/*
 * Shows one topic: a header with its title, introduction, counts, vote blocks and a follow button,
 * above a two-tab pager of SubjectDetailFragment lists (newest and hottest) linked to a tab
 * indicator. initData reads the topic id and doBusiness passes it to both fragments, so initData
 * has to run first. doBusiness then builds the indicator and adapter and asks SubjectPresenter for
 * the topic detail. Results come back through public methods such as onRequestSubjectDetailFinish,
 * onStarSuccess and onVoteSuccess, which store the detail and redraw the header. Pull-to-refresh
 * and load-more go to the tab held in mCurrIndex; only a refresh also reloads the header.
 */
package cc.velnomex.kymeditation.business.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.subject.SubjectDetail;
import cc.velnomex.kymeditation.bean.subject.VoteModel;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.topic.presenter.SubjectPresenter;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYResourceUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;
import cc.velnomex.kymeditation.widgets.VoteLayout;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SubjectActivity extends BaseToolbarActivity {
    @BindView(R.id.fake_toolbar)
    KYFakeToolbar mFakeToolBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.cl_subject_top)
    ConstraintLayout mLaySubjectTop;
    @BindView(R.id.tv_subject_title)
    AppCompatTextView mTvSubjectTitle;
    @BindView(R.id.tv_subject_descs)
    AppCompatTextView mTvSubjectDesc;
    @BindView(R.id.tv_scan_num)
    AppCompatTextView mTvScan;
    @BindView(R.id.ll_votes)
    LinearLayout mLayVotes;

    @BindView(R.id.aiv_publish)
    AppCompatImageView mIvAdd;
    @BindView(R.id.tv_follow)
    AppCompatTextView mTxtFollow;

    /**
     * Tab titles; doBusiness replaces this list with one backed by Constants.mStarSubTitles, and
     * its size sets the indicator's tab count.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<BaseFragment> mFragmentList;
    /**
     * Both fragments are for the same topic id; the second argument picks the list, "0" for the
     * first tab and "1" for the second.
     */
    private SubjectDetailFragment newestFragment;
    private SubjectDetailFragment hottestFragment;

    private String mSubjectId;

    private SubjectPresenter subjectPresenter;

    /**
     * Position in mFragmentList of the visible tab. It starts at 0 and is updated only through the
     * pager listener added in initIndicator.
     */
    private int mCurrIndex;

    /**
     * Stays null until a detail arrives. While it is null, the follow, unfollow and publish
     * actions return early.
     */
    private SubjectDetail mSubjectDetail;

    private static final int PRC_PHOTO_PREVIEW = 10;

    @Override
    protected void onSettingToolbar() {
        // The darkMode call below runs even when mToolbar is null, so the status bar style is set
        // either way.
        if (mToolbar != null) {
            mToolbar.setMainTitle("话题");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.setMainTitleSize(17);
            mToolbar.showRightMenus(false);
            mToolbar.showMainImage(true);
            mToolbar.setRightIconSize(KYFontApp.Icon.ky_gengduo,
                    mContext.getResources().getColor(R.color.c_BABDC3), 20);
        }

        StatusBarUtil.INSTANCE.darkMode(mActivity);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        subjectPresenter = SubjectPresenter.newInstance(this);
        Intent intent = getIntent();
        // Without this extra mSubjectId stays null, and null is then passed to both fragments and
        // to every presenter request.
        if (intent.hasExtra("subject_id")) {
            mSubjectId = intent.getStringExtra("subject_id");
        }
        LogUtils.e("mSubjectId : " + mSubjectId);
    }

    @Override
    public void onPreviewImageFinish() {
        if (mActivity != null) {
            // Resets the dark status bar style when image preview ends, since onSettingToolbar
            // only sets it once.
            StatusBarUtil.INSTANCE.darkMode(mActivity);
        }
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtil.INSTANCE.getStatusBarHeight(mActivity);
        // Pushes the header down by the status bar height plus 35 dp. For example, a 72 px status
        // bar plus 105 px for 35 dp gives a 177 px top margin.
        BarUtils.addMarginTop(mLaySubjectTop, statusBarHeight + SizeUtils.dp2px(35));
    }

    @Override
    public void doBusiness() {
        mTitleList = Arrays.asList(Constants.mStarSubTitles);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when swiping
        // and its loaded list is kept.
        mViewPager.setOffscreenPageLimit(3);
        mFragmentList = new ArrayList<>();
        //实例化 子分类 fragment;
        newestFragment = SubjectDetailFragment.newInstance(mSubjectId, "0");
        hottestFragment = SubjectDetailFragment.newInstance(mSubjectId, "1");

        mFragmentList = new ArrayList<>();
        mFragmentList.add(newestFragment);//最新
        mFragmentList.add(hottestFragment);//最热

        // initIndicator adds the page listener that keeps mCurrIndex current, so it runs before
        // the adapter is attached.
        initIndicator();

        //每个fragment实例化之后赋值给这里的List
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);

        // The first load passes true so a loading indicator is shown; onRequestSubjectDetail
        // ignores any call made with false.
        onRequestData(true);
    }

    private void onRequestData(boolean isLoadFirst) {
        onRequestSubjectDetail( isLoadFirst);
    }

    /**
     * 获取话题详情
     */
    private void onRequestSubjectDetail(boolean isShowLoading) {
        // A load-more passes false, so the header is not fetched again. Only the first load and
        // pull-to-refresh refetch the topic detail.
        if (isShowLoading) {
            if (subjectPresenter != null) {
                subjectPresenter.onRequestSubjectDetail(mSubjectId,isShowLoading);
            }
        }
    }

    @Override
    public void initListener() {
        // Both gestures go through onPreLoadData: a refresh passes true and a load-more passes
        // false.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onPreLoadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onPreLoadData(true);
            }
        });

        //发布动态
        mIvAdd.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // The click event is logged before the null check, so taps made before the detail
                // loads are still counted.
                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_post,
                        UMUtils.getMap(UMParams.from, "话题详情页"));
                // The title from the loaded detail is needed for the publish screen, so nothing
                // opens until the detail has arrived.
                if (mSubjectDetail == null) return;
                ActivityBridge.toAddMomentActivityWithSubject(mActivity, mSubjectId, mSubjectDetail.getTitle(), 43);
            }
        });

        //点击，关注
        mTxtFollow.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onDealFollow();
            }
        });
    }

    private void onDealFollow() {
        if (mSubjectDetail == null || subjectPresenter == null) return;

        // Unfollowing asks for confirmation first; the left button does nothing and the right
        // button sends the unstar request. Following is sent at once without a dialog.
        if (mSubjectDetail.isIs_star()) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "", "取消", "确定", new OnOptionListener() {
                @Override
                public void onLeft() {
                }

                @Override
                public void onRight() {
                    subjectPresenter.onSubjectUnStar(mSubjectId);
                }
            });
        } else {
            subjectPresenter.onSubjectStar(mSubjectId);
        }
    }

    /**
     * 关注成功
     */
    public void onStarSuccess() {
        // The local flag changes only after the presenter reports success, so the button never
        // shows a state the request did not reach.
        if (mSubjectDetail == null) return;
        mSubjectDetail.setIs_star(true);
        updateFollow();
    }

    /**
     * 取关成功
     */
    public void onUnStarSuccess() {
        if (mSubjectDetail == null) return;
        mSubjectDetail.setIs_star(false);
        updateFollow();
    }

    /**
     * Text and background follow isIs_star: "已关注" with the followed background when true, "+ 关注"
     * with the gradient background otherwise.
     */
    public void updateFollow() {
        if (mSubjectDetail == null) return;
        if (mSubjectDetail.isIs_star()) {
            mTxtFollow.setText("已关注");
            KYResourceUtils.changeBackground(mActivity, mTxtFollow, R.drawable.bg_subject_subject_has_follow);
        } else {
            mTxtFollow.setText("+ 关注");
            KYResourceUtils.changeBackground(mActivity, mTxtFollow, R.drawable.bg_send_gradient);
        }
    }

    private void onPreLoadData(boolean isRefresh) {
        onRequestSubjectDetail(isRefresh);
        // Only the visible fragment reloads. After switching tabs and refreshing, the other tab
        // keeps its earlier list.
        mFragmentList.get(mCurrIndex).onRequestData(isRefresh);
    }


    public void autoRefresh() {
        // The view fields are set to null in unbind, so each of these refresh controls checks for
        // null first.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void autoLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoLoadMore();
        }
    }

    public void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void initIndicator() {
        // If this returns early no page listener is added, and mCurrIndex stays at 0 whatever tab
        // is shown.
        if (mActivity == null || mTitleList == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initCommunityPagerTitleView(mActivity, mTitleList, index);
                // Tapping a tab title moves the pager to the same index; the second call reports
                // the tap to Sensors Analytics.
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);

        // 绑定 ViewPager 与指示器，使其联动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // Records the new position so later refresh and load-more calls reach the fragment
                // now on screen.
                onPageSelectedChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void onPageSelectedChanged(int position) {
        mCurrIndex = position;
    }

    public void onRequestSubjectDetailFinish(SubjectDetail subjectDetail) {
        // A null detail is stored as well, which turns off follow and publish again, but the
        // header text keeps what it last showed.
        mSubjectDetail = subjectDetail;
        if (subjectDetail != null) {
            mTvSubjectTitle.setText(subjectDetail.getTitle());
            mTvSubjectDesc.setText(subjectDetail.getIntroduction());
            // For example, a topic_num of 12 gives "12篇内容·" followed by the uv count as formatted
            // by getSubjectScanNum, then "次浏览".
            mTvScan.setText(String.format("%d篇内容·%s次浏览", subjectDetail.getTopic_num(), KYStringUtils.getSubjectScanNum(subjectDetail.getUv())));
            onInitVote(subjectDetail);
            updateFollow();
        }
    }

    private void onInitVote(SubjectDetail data) {
        List<VoteModel> vote = data.getVote();
        if (mLayVotes != null) {
            // Old vote views are removed first, so a refresh replaces the blocks instead of adding
            // them again under the old ones.
            mLayVotes.removeAllViews();
            if (vote != null) {
                for (int i = 0; i < vote.size(); i++) {
                    VoteModel model = vote.get(i);
                    VoteLayout layout = new VoteLayout(mActivity);
                    layout.setData(model);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.topMargin = SizeUtils.dp2px(16);

                    mLayVotes.addView(layout, lp);
                    // The listener captures its own layout, so the presenter can hand that same
                    // view back to onVoteSuccess.
                    layout.setOnVoteListener((voteId, options) -> {
                        if (subjectPresenter != null) {
                            subjectPresenter.onSubmitVote(layout, voteId, options);
                        }
                    });
                }
            }
        }
    }

    /**
     * 投票成功
     */
    public void onVoteSuccess(VoteLayout layout) {
        if (layout != null) {
            layout.onVoteSuccess();
        }
    }

    public void finishActivityDelay() {
        // Closes the screen half a second later by posting to the header view, which must still be
        // bound at that moment.
        mLaySubjectTop.postDelayed(() -> finish(), 500);
    }

    /**
     * 预览多张图片
     */
    public void onPreviewPhoto(List<String> imageUrls, int position) {
        if (CollectionUtil.INSTANCE.isEmpty(imageUrls)) {
            return;
        }
        // The list is cast to ArrayList because photoPreviewWrapper takes that type.
        photoPreviewWrapper((ArrayList<String>) imageUrls, position);
    }

    /**
     * 点击浏览图片
     */
    public void photoPreviewWrapper(ArrayList<String> imageUrls, int position) {
        if (CollectionUtil.INSTANCE.isEmpty(imageUrls)) {
            return;
        }
        // Images saved from the preview go to the shared image cache directory.
        File dir = new File(Storage.IMAGE_CACHE_PATH);
        KYImagePreviewActivity.IntentBuilder builder = new KYImagePreviewActivity.IntentBuilder(this)
                .saveImgDir(dir);

        // A single URL is shown on its own and position is ignored. Two or more open as a gallery
        // starting at position.
        if (imageUrls.size() == 1) {
            builder.previewPhoto(imageUrls.get(0));
        } else if (imageUrls.size() > 1) {
            builder.previewPhotos(imageUrls)
                    .currentPosition(position);
        }
        startActivity(builder.build());
    }

}
