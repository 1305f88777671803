/*
 * Abstract base screen that creates and attaches a presenter, inflates the subclass layout, binds
 * optional toolbar views, then runs the subclass hooks in a fixed order: initData, initView,
 * initListener, loadData. The presenter is attached before super.onCreate and detached in
 * onDestroy, so every hook can use it. The toolbar helpers each tint the status bar and set a
 * toolbar background, then call baseToolbar to reset menus and apply the title. Lifecycle
 * overrides also register with the event bus when useEventBus returns true, and report pauses to
 * the analytics service.
 */
package cc.velnomex.kymeditation.fennotra.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.eventbus.BusFactory;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import com.mikepenz.iconics.typeface.IIcon;
import com.noober.background.BackgroundLibrary;
import com.tencent.stat.StatService;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;

/**
 * Subclasses are expected to implement V, because onCreate attaches the presenter with an
 * unchecked cast of this.
 */
public abstract class CBaseActivity<V, T extends BasePresenter<V>> extends RouterActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    protected AntiShake shake;
    /**
     * The bound views are optional: the generated binding leaves a field null when the layout has
     * no view with that id, which is why the code null-checks them.
     */
    @BindView(R.id.ivLeft)
    public AppCompatImageView ivLeft;
    @BindView(R.id.llLeft)
    public LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    private SimpleDateFormat simpleDateFormat;
    private long stayTime;
    private long startTime;
    /**
     * Set once per onCreate from createPresenter and detached in onDestroy.
     */
    public T presnenter;
    @BindView(R.id.toolbar)
    public KYToolbar mToolbar;
    @BindView(R.id.lay_content)
    protected ViewGroup mLayContent;

    public PreviewHelper previewHelper;

    public boolean isShowKeyword = false;

    public Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JLog.d(getClass().getName());
        JLog.d(String.format("w:%s h:%s", DeviceUtils.getWindowWidth(this),
                DeviceUtils.getWindowHeight(this)));
        shake = new AntiShake();
        // The presenter exists before the layout, so the hooks called later in onCreate can rely
        // on it.
        presnenter = createPresenter();
        presnenter.attachView((V) this);
        // Injected before super.onCreate and setContentView so the library is in place when the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        setContentView(bindLayout());
        // Binding has to follow setContentView, and it has to precede onCommonToolbarSettings,
        // because mToolbar stays null until it is bound.
        ButterKnife.bind(this);
        onCommonToolbarSettings(mToolbar);
        // Extras may be null when the intent carries none, and initData receives that value as is.
        Bundle bundle = getIntent().getExtras();
        if (ivLeft != null) {
            // Default light back arrow; toolbarF8F8FA replaces it with the dark one.
            ImageLoader.load(cxt, R.drawable.svg_back_ffffff, ivLeft);
        }
        if (llLeft != null) {
            llLeft.setOnClickListener(v -> finish());
        }
        // Subclass hooks run only after views are bound, so they may use the bound fields.
        initBaseView();
        initData(bundle);
        initView();
        initListener();
        loadData();

        PushAgent.getInstance(cxt).onAppStart();
    }

    protected abstract int bindLayout();

    // 自定义实现Toolbar,默认使用白色背景
    protected KYToolbar whiteToolbar(String title) {
        // The status bar is tinted even when the layout has no toolbar, in which case this returns
        // null.
        StatusBarUtil.darkMode(act, Color.WHITE, 1.0F);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            baseToolbar(title);
        }
        return mToolbar;
    }

    /**
     * Unlike the other helpers, this turns the left menus and divider back on after baseToolbar
     * has hidden them, and swaps in the dark back arrow.
     */
    protected KYToolbar toolbarF8F8FA(String title) {
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cF8F8FA), 1.0F);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            baseToolbar(title);
            // These must come after baseToolbar, which switches both off.
            mToolbar.isShowToolbarLine(true);
            mToolbar.showLeftMenus(true);
        }
        if (ivLeft != null) {
            ImageLoader.load(cxt, R.drawable.svg_back_000102, ivLeft);
        }
        return mToolbar;
    }

    protected KYToolbar toolbarF6F7FA(String title) {
        StatusBarUtil.darkMode(act, Color.parseColor("#F6F7FA"), 1.0F);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF6F7FA));
            baseToolbar(title);
        }
        return mToolbar;
    }

    protected KYToolbar toolbarEDEFF4(String title) {
        StatusBarUtil.darkMode(act, Color.parseColor("#EDEFF4"), 1.0F);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cEDEFF4));
            baseToolbar(title);
        }
        return mToolbar;
    }

    protected KYToolbar toolbarTraF6F7FA(String title) {
        // The status bar is transparent while the toolbar itself keeps the F6F7FA background.
        StatusBarUtil.darkMode(act, Color.TRANSPARENT, 0);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF6F7FA));
            baseToolbar(title);
        }
        return mToolbar;
    }


    protected KYToolbar traToolbarWhiteTxt(String title) {
        StatusBarUtil.darkMode(act, Color.TRANSPARENT, 0);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            baseToolbar(title);
            mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
            // Set after baseToolbar, which would otherwise leave the title in its dark #000102
            // color.
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.showLeftIcon(true);
        }
        return mToolbar;
    }

    /**
     * Only changes the status bar, leaving the toolbar untouched.
     */
    protected void traToolbarWhite() {
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0);
        StatusBarUtil.translucentStatus(this);
    }

    protected void traToolbarBlackTxt() {
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0);
        StatusBarUtil.translucentStatus(this);
        StatusBarUtil.darkMode(act);
    }

    protected KYToolbar blackToolbar(String title) {
        StatusBarUtil.darkMode(act, Color.TRANSPARENT, 0);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.BLACK);
            baseToolbar(title);
            mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));
            mToolbar.setMainTitleColor(Color.WHITE);
        }
        return mToolbar;
    }

    /**
     * Callers must ensure mToolbar is non-null. With a null or empty title, the title, its
     * visibility and the toolbar visibility are left as they were, and only menus and the divider
     * are reset.
     */
    protected void baseToolbar(String title) {
        mToolbar.showRightMenus(false);
        mToolbar.showLeftMenus(false);
        if (!TextUtils.isEmpty(title)) {
            mToolbar.showMainTitle(true);
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setMainTitle(title);
            mToolbar.setMainTitleSize(15);
            mToolbar.setMainTitleColor(Color.parseColor("#000102"));
        }
        mToolbar.isShowToolbarLine(false);
    }

    /**
     * No null check here, so the layout must contain a toolbar.
     */
    protected void setRightIcon(IIcon icon, int color) {
        mToolbar.showRightMenus(true);
        mToolbar.setRightIcon(icon, color);
    }

    protected void showLeftIcon() {
        mToolbar.showLeftIcon(true);
    }


    protected abstract void initData(Bundle bundle);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is empty.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presnenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens in onStart, so the subscriber receives events only after the screen
        // has started.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        stayTime = System.currentTimeMillis() - startTime;
    }

    private boolean isShowLoading = false;

    /**
     * Called before the layout is inflated, so the presenter must not touch views while it is
     * being built.
     */
    protected abstract T createPresenter();
}
