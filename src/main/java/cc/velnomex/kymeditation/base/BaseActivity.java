/*
 * Base activity that fixes one startup order for every screen built on it. onCreate installs an
 * icon-aware inflater factory, inflates either a subclass-supplied data-binding root or the
 * bindLayout() resource, and binds the optional toolbar and content views. It then runs the
 * toolbar, data, view, business, previewer and listener hooks in that order. The toolbar helpers
 * baseToolbar, toolbarF8F8FA and showLeftIcon reshape mToolbar, which holds a view only after
 * ButterKnife.bind has run.
 */
package cc.velnomex.kymeditation.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.interfaces.IBaseView;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.umeng.message.PushAgent;

/**
 * 设置toolbar 时调用 onSettingToolbar 方法
 */
public abstract class BaseActivity extends RouterActivity implements IBaseView {
    /**
     * Optional binding: stays null instead of failing the bind when the inflated layout has no
     * view with R.id.toolbar; the same holds for mLayContent below.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected KYToolbar mToolbar;
    @Nullable
    @BindView(R.id.lay_content)
    protected ViewGroup mLayContent;
    /**
     * Both point at this activity and are set right after super.onCreate, so every later hook can
     * use them.
     */
    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected AntiShake shake;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The factory must be installed before super.onCreate, because AppCompat installs its own
        // factory there and a LayoutInflater accepts only one; wrapping getDelegate() keeps
        // AppCompat's widget substitution working alongside the icon handling.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        shake = new AntiShake();
        // A non-null data-binding root wins, otherwise the bindLayout() id is inflated;
        // getDataBindingRoot is called twice, so an override must return the same view both times
        // for the checked view to be the one installed.
        if (getDataBindingRoot() != null) {
            setContentView(getDataBindingRoot());
        } else {
            setContentView(bindLayout());
        }


        // Must follow setContentView so the @BindView lookups search the inflated hierarchy; every
        // later step relies on mToolbar and mLayContent being resolved.
        ButterKnife.bind(this);
        // Common toolbar settings go first so that the subclass's onSettingToolbar can override
        // them.
        onCommonToolbarSettings(mToolbar);
        onSettingToolbar();
        // getExtras() is null when the intent carries no extras, and initData receives that null
        // unchanged; data is parsed before initView so views can be filled from it, and listeners
        // are attached last.
        initData(getIntent().getExtras());
        onPushAnalysis();
        initBaseView();
        initView();
        doBusiness();
        initImagePreviewer();
        initListener();
    }

    /**
     * 执行初始化数据操作
     */
    @Override
    public abstract void doBusiness();

    /**
     * 绑定视图
     *
     * @return
     */
    protected View getDataBindingRoot() {
        // Default of null makes onCreate fall back to bindLayout().
        return null;
    };

    /**
     * 初始化数据
     * @param bundle
     */
    @Override
    public abstract void initData(Bundle bundle);

    /**
     * 初始化事件
     */
    @Override
    public abstract void initListener();

    /**
     * 初始化View控件
     */
    @Override
    public abstract void initView();

    /**
     * 是否需要使用EventBus
     *
     * @return
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 友盟push统计
     */
    private void onPushAnalysis(){
        // Runs on every creation of a subclass instance, not just the first screen of the app.
        PushAgent.getInstance(mContext).onAppStart();
    }

    protected void initImagePreviewer() {
        previewHelper = PreviewHelper.newInstance(this);
    }

    /**
     * 统一设置toolbar
     */
    public void onSettingToolBar(KYToolbar toolbar) {
        // A layout without a toolbar makes this a no-op.
        if (null == toolbar)
            return;
        onCommonToolbarSettings(toolbar);
        StatusBarUtil.setNotchParams(toolbar, mActivity);//设置状态栏
    }

    protected KYToolbar toolbarF8F8FA(String title) {
        // Tints the status bar with the same color resource used for the toolbar background below,
        // so the two blend.
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cF8F8FA), 1f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            baseToolbar(title);
        }
        // baseToolbar hides the divider and the back button, so these calls must come after it to
        // turn both back on.
        mToolbar.isShowToolbarLine(true);
        mToolbar.showLeftMenus(true);//显示返回键
        return mToolbar;
    }

    /**
     * Resets the toolbar to a bare state; the title is shown, made visible, sized 15 and colored
     * only for a non-empty title, so a null or empty title leaves title and visibility as they
     * were.
     */
    protected void baseToolbar(String title) {
        mToolbar.showRightMenus(false);//不显示menu
        mToolbar.showLeftMenus(false);//不显示返回键

        if (!TextUtils.isEmpty(title)) {
            mToolbar.showMainTitle(true);//显示标题栏
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setMainTitle(title);
            mToolbar.setMainTitleSize(15);
            mToolbar.setMainTitleColor(Color.parseColor("#000102"));
        }
        mToolbar.isShowToolbarLine(false);//不显示分割线
    }

    protected void showLeftIcon(){
        mToolbar.showLeftIcon(true);//显示返回键
    }


    /**
     * 具体设置toolbar
     */
    protected abstract void onSettingToolbar();

    /**
     * Returning true without inflating anything shows an empty options menu unless a subclass adds
     * items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
