/*
 * Shows the detail page for one item whose id comes from the "id" intent extra, and hands loading
 * to HelpDetailPre. The presenter answers through setUI(), which fills the header, texts and
 * action button. It also answers through hosSignUpSuccess() and hosSignOutSuccess(), which
 * broadcast a HelpHomeRefresh event and reload. The collapsing app bar cross-fades a compact
 * header against the large title row and switches the status bar style at full collapse. Data is
 * fetched again on pull-to-refresh, on every resume after the first, and on a HelpHomeRefresh
 * event whose tag is 60. The activity closes on back taps or when CUtils.isLogin() reports no
 * login.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IHelpDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.HelpDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpDetailAct extends CBaseActivity<IHelpDetailView, HelpDetailPre>
    implements IHelpDetailView, View.OnClickListener {


  @BindView(R.id.ivHeaderBg) ImageView ivHeaderBg;
  @BindView(R.id.tvTitle2) TextView tvTitle2;
  @BindView(R.id.tvTime) TextView tvTime;
  @BindView(R.id.tvCount) TextView tvCount;
  @BindView(R.id.tvStatus) TextView tvStatus;
  @BindView(R.id.collapsing_toolbar) CompatCollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.appBar) AppBarLayout appBar;
  @BindView(R.id.tvContent) TextView tvContent;
  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.ivBack) AppCompatImageView ivBack;
  @BindView(R.id.llBack) LinearLayout llBack;
  @BindView(R.id.ivTitle) ImageView ivTitle;
  @BindView(R.id.ivMore) AppCompatImageView ivMore;
  @BindView(R.id.llMore) LinearLayout llMore;
  @BindView(R.id.rlTitle) RelativeLayout rlTitle;
  @BindView(R.id.llHeader) LinearLayout llHeader;
  @BindView(R.id.ivBack2) AppCompatImageView ivBack2;
  @BindView(R.id.llBack2) LinearLayout llBack2;
  @BindView(R.id.llTitle2) LinearLayout llTitle2;
  @BindView(R.id.refreshLayout) MRefreshLayout reLayout;
  @BindView(R.id.tvBtn) TextView tvBtn;
  @BindView(R.id.view) View view;
  /**
   * Stays true until the first onResume, so that pass does not call apiData(false). Every later
   * resume does.
   */
  private boolean isFst = true;
  private HosDetailBean.ResultBean resultBean;
  private CUtils cUtils;
  private PicSettingUtil picSetting;
  private String id;
  private CollapsingToolbarLayout.LayoutParams clp;

  @Override protected void initView() {
    StatusBarUtil.immersive(this, Color.TRANSPARENT, 0);
    StatusBarUtil.translucentStatus(this);
    // Both header rows are pushed down by the status bar height, because immersive mode draws the
    // content under the translucent status bar.
    llHeader.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
    llTitle2.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
    // The compact header starts invisible; the app bar offset listener raises its alpha as the bar
    // collapses.
    llHeader.setAlpha(0);
    ImageLoader.load(cxt, R.drawable.svg_back_576b89, ivBack);
    ImageLoader.load(cxt, R.drawable.svg_share_576b89, ivMore);
    ImageLoader.load(cxt, R.drawable.svg_back_ffffff, ivBack2);//fff
    reLayout.loadMoreFinished(true); //无 加载更多
    // The share button in the compact header is hidden on this screen.
    llMore.setVisibility(View.GONE);
  }

  @Override protected void initData(Bundle args) {
    clp = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    clp.topMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_250);
    clp.leftMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
    clp.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
    cUtils = new CUtils();
    //pic
    picSetting = new PicSettingUtil();
    picSetting.init(act, previewHelper, 0);
    picSetting.setMaxCount(3);
    // getStringExtra returns null when no "id" extra was supplied, and that null is passed to the
    // presenter unchanged.
    id = getIntent().getStringExtra("id");
    presnenter.initData(id);
  }

  @Override protected void loadData() {
    presnenter.apiData(true);
  }

  @Override protected void initListener() {
    appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

      // The two rows fade in opposite directions: at alpha 0.25 the compact header is at 0.25 and
      // the large title at 0.75. Only alpha 1.0 or more switches the status bar to dark mode. Any
      // lower value reapplies the transparent immersive style.
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state, float alpha) {
        llHeader.setAlpha(alpha);
        llTitle2.setAlpha(1 - alpha);
        if (alpha >= 1.0f) {
          StatusBarUtil.darkMode(HelpDetailAct.this);
        } else {
          StatusBarUtil.immersive(HelpDetailAct.this, Color.TRANSPARENT, 0);
          StatusBarUtil.translucentStatus(HelpDetailAct.this);
        }
      }
    });
    reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      //刷新
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is closed right away, before the reload, rather than waiting for the
        // presenter's finishRefreshMore() callback.
        reLayout.finishRefresh();
        presnenter.apiData(false);
      }

      //加载更多
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
      }
    });

    llBack.setOnClickListener(this);
    llBack2.setOnClickListener(this);
  }

  @Override public void setUI(HosDetailBean.ResultBean bean) {
    // The bean is kept in resultBean. Both title views show the same title.
    resultBean = bean;
    tvTitle.setText(bean.getTitle());
    tvTitle2.setText(bean.getTitle());
    tvTime.setText(String.format("开始时间：%s", bean.getStart_time()));
    // %d needs integer getters. With 3 sign-ups and a cap of 10 the line ends in "3/10".
    tvCount.setText(String.format("报名人数：%d/%d", bean.getSign_up_count(), bean.getMax_count()));
    tvContent.setText(bean.getSummary());
    presnenter.setBtn(tvBtn, bean, id);
    ImageLoader.load(cxt, bean.getImage(), ivHeaderBg);
    // The status label shows only when sign-ups exactly equal the cap. For example, 10 of 10 shows
    // it and 9 of 10 hides it.
    if (bean.getMax_count() == bean.getSign_up_count()) {
      tvStatus.setVisibility(View.VISIBLE);
    } else {
      tvStatus.setVisibility(View.GONE);
    }
    // presenter.setBtn may change tvBtn's visibility. After 400 ms, `view` is set to match whether
    // tvBtn is actually on screen.
    tvBtn.postDelayed(() -> {
      if (tvBtn.isShown()) {
        view.setVisibility(View.VISIBLE);
      } else {
        view.setVisibility(View.GONE);
      }
    }, 400);
  }

  @Override public void hosSignUpSuccess() {
    // Other subscribers, such as a list screen, are told to refresh. This activity also receives
    // the event but reloads from it only when the tag is 60. Its own reload comes from the
    // apiData(true) call here.
    EventBus.getDefault().post(new Event.HelpHomeRefresh());
    presnenter.apiData(true);
  }

  @Override public void hosSignOutSuccess() {
    EventBus.getDefault().post(new Event.HelpHomeRefresh());
    presnenter.apiData(true);
  }

  @Override public void finishRefreshMore() {
    reLayout.finishRefresh();
  }

  @Override public void onClick(View v) {
    // Taps for which CUtils.isShake(v, shake) reports true are ignored.
    if (CUtils.isShake(v, shake)) {
      return;
    }
    switch (v.getId()) {
      // Both back containers close the screen; other ids fall through and do nothing.
      case R.id.llBack:
      case R.id.llBack2:
        finish();
        break;
      default:
        break;
    }
  }

  @Override protected HelpDetailPre createPresenter() {
    return new HelpDetailPre(this, this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind(this) finds HelpDetailAct_ViewBinding by name. It looks up views in the
    // window, so it has to follow the content view being set.
    ButterKnife.bind(this);
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread, so apiData may update views from here.
   * A null event, or one with any tag other than 60, is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onHelpHomeRefreshEvent(Event.HelpHomeRefresh refresh) {
    if (refresh != null && refresh.getTag() == 60) {
      presnenter.apiData(false);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (!CUtils.isLogin()) {
      // Leaving the page when CUtils.isLogin() is false keeps a logged-out user from staying on
      // it.
      finish();
    }
    if (!isFst) {
      presnenter.apiData(false);
    }
    isFst = false;
  }

  @Override protected int bindLayout() {
    return R.layout.act_help_detail;
  }

  /**
   * Returning true marks this activity as an EventBus subscriber, which onHelpHomeRefreshEvent
   * relies on.
   */
  @Override public boolean useEventBus() {
    return true;
  }
}
