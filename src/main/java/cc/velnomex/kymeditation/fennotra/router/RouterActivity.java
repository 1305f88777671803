/*
 * Base activity for the app's screens, acting as the NetControl.TaskListener for network calls. It
 * keeps every request's Disposable in one list, which feeds a shared DialogLoading and is disposed
 * on back press and on destroy. onCreate copies query parameters passed under Params.QUERY, as
 * WebRouter does, into intent extras. The lifecycle hooks record resume time and time on screen,
 * report to MobclickAgent and optionally register with the event bus. It also pins font scale to
 * 1, picks the exit animation in finish, and starts HomeActivity on leaving when ActivityManager
 * reports none.
 */
package cc.velnomex.kymeditation.fennotra.router;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.home.SplashActivity;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import com.dalnotra.kotlin.commom.eventbus.BusFactory;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.AdAct;
import cc.velnomex.kymeditation.fennotra.view.activities.AgreeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicListSel215Act;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicListSelSearch215Act;
import cc.velnomex.kymeditation.fennotra.view.activities.VideoPortraitAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommunityListAct;
import cc.velnomex.kymeditation.fennotra.widgets.CToolbar;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.widgets.KYToolbar;
import cc.velnomex.share.screenshot.ScreenShotActivity;

import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RouterActivity extends ScreenShotActivity implements NetControl.TaskListener {

    protected AppCompatActivity act;
    protected Context cxt;

    /**
     * The same list is given to dialogLoading in initBaseView, and nothing in this class removes
     * entries, so dispose() covers every request recorded here.
     */
    protected ArrayList<Disposable> disposables = new ArrayList<>();
    /**
     * Both toolbars are bound as optional views, so a layout without them leaves the field null.
     */
    @BindView(R.id.toolbar)
    protected KYToolbar mToolbar;
    @BindView(R.id.cToolbar)
    protected CToolbar cToolbar;
    public DialogLoading dialogLoading;
    public PreviewHelper previewHelper;

    /**
     * startTime is set in onResume and stayTime in onPause, both in milliseconds.
     */
    private long startTime;
    private long stayTime;
    private SimpleDateFormat simpleDateFormat;

    /**
     * Does nothing for a null toolbar. Otherwise it installs the toolbar as the action bar, hides
     * the system title and both side titles, and sets the main title size to 15.
     */
    protected void onCommonToolbarSettings(KYToolbar mToolbar) {
        if (null == mToolbar) return;
        this.mToolbar = mToolbar;
        //统一处理Toolbar的返回按钮事件
        setSupportActionBar(mToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        mToolbar.setMainTitleSize(15f);
        mToolbar.showLeftTitle(false);
        mToolbar.showRightTitle(false);
        mToolbar.setOnBackClickListener(v -> {
            LogUtils.d("点击了Toolbar上的返回按钮");
            // With the keyboard open, it is hidden first and the page closes 300 ms later;
            // otherwise the page closes at once. In both branches HomeActivity is started first
            // when ActivityManager does not report one, so a home screen remains after this page
            // finishes.
            if (KeyboardUtils.isSoftInputVisible(this)) {
                //如果显示输入键盘，则隐藏后关闭页面
                KeyboardUtils.hideSoftInput(this.mToolbar);
                this.mToolbar.postDelayed(() -> {
                    if (!ActivityManager.getInstance().existAct(HomeActivity.class))
                        ActivityBridge.toHomeActivity(act);
                    finish();
                }, 300L);
            } else {
                if (!ActivityManager.getInstance().existAct(HomeActivity.class))
                    ActivityBridge.toHomeActivity(act);
                finish();
            }
        });
    }

    /**
     * 初始化加载框
     */
    public void initBaseView() {
        // Created lazily on first use, so show and dismiss work before any request has started.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(this);
        }
        // Only a non-empty list is handed to the dialog.
        if (!CollectionUtil.isEmpty(disposables)) {
            dialogLoading.setDisposable(disposables);
        }
    }

    /**
     * 加载进度条
     */
    public void showProgressDialog() {
        initBaseView();
        // The isShow check keeps repeated requests from showing the dialog twice; dismissal below
        // is guarded the same way.
        if (!dialogLoading.isShow()) {
            dialogLoading.show();
        }
    }

    /**
     * 关闭进度条
     */
    public void dismissProgressDialog() {
        initBaseView();
        if (dialogLoading.isShow()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * A null disposable is skipped but the dialog is still shown. There is no count of open
     * requests, so the first netSuccess or netError hides the dialog.
     */
    public void netStart(Disposable disposable) {
        if (null != disposable) disposables.add(disposable);
        showProgressDialog();
    }

    public void netNext(Object o) {
    }

    /**
     * 配合netStart使用
     */
    @Override
    public void setDisposable(Disposable disposable) {
        // Unlike netStart, this adds without a null check and does not show the dialog.
        this.disposables.add(disposable);
    }

    @Override
    public void netSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void netError() {
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as fields so lambdas and subclasses can refer to the activity as act or cxt.
        act = this;
        cxt = this;

        JLog.d(RouterActivity.this.getClass().getName());
        JLog.d(String.format("w:%s h:%s",
                DeviceUtils.getWindowWidth(this),
                DeviceUtils.getWindowHeight(this)));

        // Must exist before getStartTime is called.
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        /* 路由跳转时，用户可能传递的query参数 */
        Map<String, String> urlParams = KYStringUtils.getURlParams(getIntent().getStringExtra(Params.QUERY));
        if (urlParams == null) return;
        for (String s : urlParams.keySet()) {
            getIntent().putExtra(s, urlParams.get(s));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first. HomeActivity is then started unless ActivityManager
        // reports one already or this is AdAct or SplashActivity, which are excluded.
        if (!ActivityManager.getInstance().existAct(HomeActivity.class) && act.getClass() != AdAct.class && act.getClass() != SplashActivity.class)
            ActivityBridge.toHomeActivity(act);
        // Pending requests are disposed here and again in onDestroy.
        dispose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, and only when a subclass overrides useEventBus to
        // return true; the same flag controls unregistering here.
        if (useEventBus()) BusFactory.getBus().unregister(this);
        dispose();
    }

    private void dispose() {
        if (!CollectionUtil.isEmpty(disposables)) {
            // Null entries are skipped, and the list is left in place after disposing.
            for (int i = 0, size = disposables.size(); i < size; i++) {
                Disposable disposable = disposables.get(i);
                if (disposable == null) continue;
                disposable.dispose();
            }
        }
    }

    /**
     * Subclasses return true to be registered, for example to receive the sticky MessageEvent
     * below.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Lets subclasses hand this activity to presenters that take a NetControl.TaskListener.
     */
    public NetControl.TaskListener getTaskListener() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
        // HomeActivity keeps whatever transition applies without an override. The listed screens
        // fade out with exit_alpha, every other screen slides out to the right, and the revealed
        // screen gets no enter animation (0).
        if (getClass() == HomeActivity.class) return;
        if (getClass() == PicViewAct.class
                || getClass() == AgreeAct.class
                || getClass() == SplashActivity.class
                || getClass() == TopicListSel215Act.class
                || getClass() == CommentDetailAct.class
                || getClass() == CommunityListAct.class
                || getClass() == VideoPortraitAct.class
                || getClass() == TopicListSelSearch215Act.class
        ) {
            overridePendingTransition(0, R.anim.exit_alpha);
        } else {
            overridePendingTransition(0, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Time on screen in milliseconds since the last onResume. The whole body is inside
            // try/catch, so an exception in any step is printed and the steps after it are
            // skipped.
            stayTime = System.currentTimeMillis() - startTime;
            MobclickAgent.onPause(this);
            EventBus.getDefault().post(new Event.SetH5FocusableEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the last resume time with the pattern created in onCreate.
     */
    protected String getStartTime() {
        return simpleDateFormat.format(new Date(startTime));
    }

    protected String getStayTime() {
        // Integer division to whole seconds: a stay of 125400 ms gives "125".
        return String.valueOf(stayTime / 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resets fontScale to 1 whenever the system value differs, so text here does not follow the
     * device font-size setting. updateConfiguration applies the change to the Resources returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (null != resources) {
            Configuration configuration = resources.getConfiguration();
            if (null != configuration && configuration.fontScale != 1) { //非默认值
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (useEventBus()) BusFactory.getBus().register(this);

    }


    /**
     * Empty sticky handler on the main thread; subclasses override it to react to MessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(MessageEvent event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted for every result, whatever the request code or result code, and data may be null.
        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.SetImagePathEvent(data));
    }

    public void onPreviewImageFinish() {
    }

    public Context getCxt() {
        return this;
    }
}
