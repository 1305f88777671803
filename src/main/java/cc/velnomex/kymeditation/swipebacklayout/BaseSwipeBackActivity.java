/*
 * Base activity for screens that show a web page under a toolbar, with left-edge swipe-back,
 * sharing, a loading dialog and page analytics. initBaseView reads the title extra, sets up the
 * web view and installs a callback that the web view calls for title changes, share menu updates,
 * load progress and dialog dismissal. setTitle and onPause share the isTest and isTestResult flags
 * so that each analytics page start is paired with one end. The network callbacks show and hide
 * one loading dialog and keep the latest Disposable, which onBackPressed disposes.
 */
package cc.velnomex.kymeditation.swipebacklayout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.kymeditation.widgets.progressbar.ProgressHelper;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

/**
 * 功能:Activity基类
 */

public class BaseSwipeBackActivity extends RouterActivity implements BGASwipeBackHelper.Delegate, NetControl.TaskListener {

  /**
   * Both views are looked up as optional by the binding class, so each stays null if the layout
   * lacks its id; initBaseView uses both without a null check, so it needs a layout with both.
   */
  @BindView(R.id.webView) protected BaseWebView mWebView;
  @BindView(R.id.toolbar) protected KYToolbar mToolbar;
  protected AppCompatActivity mActivity;
  protected ProgressHelper mPgSystemProxy;
  private static final String TAG = "BaseWebActivity";
  private String mTitle;
  protected BGASwipeBackHelper mSwipeBackHelper;//滑动返回
  private DialogLoading dialogLoading;
  /**
   * Only one reference is kept: setDisposable and netStart overwrite it, and only the last one is
   * disposed on back press.
   */
  protected Disposable disposable;
  /**
   * Set when a page start is recorded and cleared when the matching end is recorded, so no start
   * or end is reported twice.
   */
  private boolean isTest = false;//判断是否在测试页
  private boolean isTestResult = false;//判断是否在测评报告页

  @Override public void setDisposable(Disposable disposable) {
    this.disposable = disposable;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Must run after the views are bound. A missing or empty "title" extra leaves the toolbar title
   * unchanged.
   */
  @Override public void initBaseView() {
    dialogLoading = new DialogLoading(this);
    mTitle = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(mTitle)) mToolbar.setMainTitle(mTitle);
    WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
    // Holds the real handling; the wrapper passed to setBack below forwards each call to it, and
    // its dismissDialog also closes the loading dialog.
    final BaseWebView.Back back = new BaseWebView.Back() {
      @Override public void dismissDialog() {
        if (mPgSystemProxy != null) {
          mPgSystemProxy.hideProgressBar();
        }
      }

      @Override public void setTitle(String title) {
        if (mToolbar == null) return;
        LogUtils.e(TAG, title + "");
        // Titles containing a URL scheme, "kyapp" or the report marker are not shown, so the
        // toolbar keeps its previous title.
        if (!title.contains("https://") && !title.contains("kyapp") && !title.contains("测评报告")) {
          mToolbar.setMainTitle(title);
        }
        // The isTest guard stops a repeated test-page title from starting the same page timing
        // again.
        if (TextUtils.equals(title, "测试进程页") && !isTest) {
          isTest = true;
          // 用户进入打开测试详情页时
          UMUtils.onPageStart(UMParams.v1_pv_testdetail_open);
        }
        // For the titles "test page" and then "report", the calls are start(open), end(open),
        // start(report).
        if (title.contains("测评报告") && !isTestResult) {
          if (isTest) {
            isTest = false;
            // 用户进入打开测试详情页时
            UMUtils.onPageEnd(UMParams.v1_pv_testdetail_open);
          }
          isTestResult = true;
          // 用户进入测评报告页时
          UMUtils.onPageStart(UMParams.v1_pv_testdetail_report);
        }
      }

      @Override
      public void onSetShareMenu(String title, String desc, String thumb, String url,
          boolean isShow) {
        if (mToolbar == null) return;
        // The toolbar is changed only on the UI thread, through runOnUiThread.
        mActivity.runOnUiThread(() -> {
          if (isShow) {
            mToolbar.setRightIconShare();//右侧分享设置
            // The listener captures this call's share fields; a later call replaces it or hides
            // the icon.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
              @Override public void dealClick(View v) {
                onShowShareDialog(title, desc, thumb, url);//弹框分享
              }
            });
          } else {
            mToolbar.showRightIcon(false);//隐藏分享图标
          }
        });
      }

      @Override public void onShowShareMenu(String title, String desc, String thumb, String url) {
        mActivity.runOnUiThread(() -> onShowShareDialog(title, desc, thumb, url));
      }

      @Override public void onComplete(double progress, double max) {
        // Passes progress to the onLoadComplete hook on the UI thread.
        mActivity.runOnUiThread(() -> onLoadComplete(progress, max));
      }
    };
    mWebView.setBack(new BaseWebView.Back() {
      @Override public void setTitle(String title) {
        back.setTitle(title);
      }

      @Override
      public void onSetShareMenu(String title, String desc, String thumb, String url,
          boolean isShow) {
        back.onSetShareMenu(title, desc, thumb, url, isShow);
      }

      @Override public void onShowShareMenu(String title, String desc, String thumb, String url) {
        back.onShowShareMenu(title, desc, thumb, url);
      }

      @Override public void onComplete(double progress, double max) {
        back.onComplete(progress, max);
      }

      @Override public void dismissDialog() {
        back.dismissDialog();
        dismissProgressDialog();
      }
    });
  }

  /**
   * Does nothing here; subclasses override it to react to load progress.
   */
  protected void onLoadComplete(double progress, double max) {
  }

  /**
   * 分享
   */
  protected void onShowShareDialog(String title, String desc, String thumb, String url) {
    // Returns without showing a dialog when mActivity is null. The two share buttons differ only
    // in the boolean passed to doShare: false for WeChat, true for the timeline.
    if (mActivity == null) return;
    ShareDialog.create(mActivity.getSupportFragmentManager())
        .setCancelOutside(true)
        .setOnShareListener(new OnShareListener() {
          @Override public void onShareWeChat() {
            ShareUtils.doShare(BaseSwipeBackActivity.this, false, title, desc, thumb, url);
          }

          @Override public void onShareTimeLine() {
            ShareUtils.doShare(BaseSwipeBackActivity.this, true, title, desc, thumb, url);
          }
        })
        .show();
  }

  @Override public boolean isSupportSwipeBack() {
    return true;
  }

  @Override public Context getCxt() {
    return this;
  }

  /**
   * Subclasses return true to turn on caching; initBaseView passes the value to WebHelper.
   */
  protected boolean isUseWebCache() {
    return false;
  }

  //左滑关闭
  public void initSwipeBackFinish() {
    // mSwipeBackHelper stays null until this method is called, and this activity acts as its
    // delegate.
    mSwipeBackHelper = new BGASwipeBackHelper(this, this);
    mSwipeBackHelper.setSwipeBackEnable(true);
    mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
    mSwipeBackHelper.setIsWeChatStyle(false);
    mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
    mSwipeBackHelper.setIsNeedShowShadow(true);
    mSwipeBackHelper.setIsShadowAlphaGradient(true);
    mSwipeBackHelper.setSwipeBackThreshold(0.3f);
    mSwipeBackHelper.setIsNavigationBarOverlap(true);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Disposing after the back handling stops the current subscription from delivering results to
    // a closing screen.
    if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override public void onSwipeBackLayoutSlide(float slideOffset) {

  }

  @Override public void onSwipeBackLayoutCancel() {

  }

  @Override public void onSwipeBackLayoutExecuted() {

  }

  protected void setStatusBarColor(@ColorInt int statusColor) {
    // Uses a fixed alpha of 112 through the two-argument overload.
    setStatusBarColor(statusColor, 112);
  }

  public void setStatusBarColor(@ColorInt int statusColor, int statusBarAlpha) {
    StatusBarUtil.setColorForSwipeBack(this, statusColor, statusBarAlpha);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home button acts like the back key and is reported as consumed; the item is
    // tracked in both branches.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      SensorsDataAutoTrackHelper.trackMenuItem(this, item);
      return true;
    }
    boolean isConsume = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return isConsume;
  }

  @Override public void netStart(Disposable d) {
    // A null disposable keeps the one already stored, but the dialog is still shown.
    if (d != null) {
      this.disposable = d;
    }
    showProgressDialog();
  }

  @Override public void netNext(Object t) {

  }

  @Override public void netSuccess() {
    dismissProgressDialog();
  }

  @Override public void netError() {
    dismissProgressDialog();
  }

  @Override public void showProgressDialog() {
    // Nothing is shown once the activity is finishing. The dialog is created lazily, and the
    // isShow check stops it from being shown twice.
    if (isFinishing()) {
      return;
    }
    if (dialogLoading == null) {
      dialogLoading = new DialogLoading(this);
    }
    if (!dialogLoading.isShow()) {
      dialogLoading.show();
    }
  }

  @Override public void dismissProgressDialog() {
    // Does nothing once the activity is finishing or the dialog is not showing.
    if (isFinishing()) {
      return;
    }
    if (dialogLoading != null && dialogLoading.isShow()) {
      dialogLoading.dismiss();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  @Override public void onPause() {
    super.onPause();
    // Ends any open page timing and resets both flags, so setTitle can start them again after the
    // page returns.
    if (isTest) {
      isTest = false;
      // 用户进入打开测试详情页时
      UMUtils.onPageEnd(UMParams.v1_pv_testdetail_open);
    }
    if (isTestResult) {
      isTestResult = false;
      // 用户进入测评报告页时
      UMUtils.onPageEnd(UMParams.v1_pv_testdetail_report);
    }
    MobclickAgent.onPause(this);
  }
}
