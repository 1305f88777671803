/*
 * Base activity for presenter-backed screens, with a fixed startup order in onCreate. The
 * presenter is created and attached, the layout from bindLayout is set, views are bound and the
 * back area is wired to finish, and then the hooks initBaseView, initData (given the intent
 * extras), initView, initListener and loadData run in that order. Toolbar helpers color the status
 * bar and the toolbar and share baseToolbar for the title. Saving a Base64 image goes through a
 * permission round trip: onSaveBase64Image stores its arguments and asks for storage permission,
 * and onRequestPermissionsResult replays the call with a flag set, so a second denial falls back
 * instead of asking again. onDestroy detaches the presenter.
 */
package cc.velnomex.kymeditation.fennotra.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.ChecklistBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SavePicUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.eventbus.BusFactory;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.CheckListAct;
import cc.velnomex.kymeditation.fennotra.widgets.Base64PicUtils;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.CallBackFunction;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.mikepenz.iconics.typeface.IIcon;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is cast to V when attached to the presenter, so a concrete subclass must implement
 * V.
 */
public abstract class CBaseAct<V, T extends BasePresenter<V>> extends RouterActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * 是否显示键关键字 键盘
     */
    public boolean isShowKeyword = false;
    /**
     *启动界面时间
     */
    private long startTime;
    /**
     * 停留时间
     */
    private long stayTime;

    /**
     * Created in onCreate with the pattern yyyy/MM/dd HH:mm:ss.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Created in onCreate; popChecklist returns early whenever check() reports a repeated call.
     */
    protected AntiShake shake;
    /**
     * Filled in by ButterKnife.bind in onCreate; any of these bound views is null if the layout
     * lacks its id.
     */
    @BindView(R.id.ivLeft)
    public AppCompatImageView ivLeft;

    @BindView(R.id.llLeft)
    public LinearLayout llLeft;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.toolbar)
    public KYToolbar mToolbar;
    @BindView(R.id.lay_content)
    protected ViewGroup mLayContent;

    @BindView(R.id.ll)
    public LinearLayout ll;

    /**
     * Created at the very start of onCreate and detached in onDestroy.
     */
    public T presnenter;
    public PreviewHelper previewHelper;
    /**
     * 是否显示loading
     */
    private final boolean isShowLoading = false;
    /**
     * Set to true by hideHeader.
     */
    public boolean isHeader = false;
    /**
     * Set to false by setIsBack.
     */
    public boolean isBack = true;

    protected Disposable disposable;
    private SavePicUtil savePicUtil;

    public SavePicUtil getSavePicUtil() {
        return savePicUtil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JLog.d(getClass().getName());
        shake = new AntiShake();
        // The presenter is made and attached before super.onCreate and before any view is bound,
        // so createPresenter and attachView must not rely on views.
        presnenter = createPresenter();
        presnenter.attachView((V) this);
        // Runs before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);

        simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        onCommonToolbarSettings(mToolbar);
        setContentView(bindLayout());
        // getExtras may return null when the intent carries no extras; initData receives that
        // value as it is.
        Bundle extras = getIntent().getExtras();
        // Binding must follow setContentView, or the ids would not resolve in the inflated layout.
        ButterKnife.bind(this);
        if (ivLeft != null) {
            // The white back icon is the default; toolbarF8F8FA and toolbarFFFFFF later swap in a
            // black one.
            ImageLoader.load(cxt, R.drawable.svg_back_ffffff, ivLeft);
        }

        if (llLeft != null) {
            llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen closes first, and then the click is passed to the tracking
                    // helper.
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // initData runs before initView, so views can be set up from the parsed extras, and
        // loadData runs last, after the listeners exist.
        initBaseView();
        initData(extras);
        initView();
        initListener();
        loadData();
        // Called on every activity creation, not only once per app launch.
        PushAgent.getInstance(cxt).onAppStart();
    }

    /**
     * 白色的Toolbar
     */
    public KYToolbar whiteToolbar(String title) {

        // The status bar gets the same white as the toolbar, at alpha 1f.
        StatusBarUtil.darkMode(act,Color.WHITE,1f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            baseToolbar(title);
        }
        return mToolbar;
    }

    public KYToolbar toolbarF8F8FA(String title) {

        StatusBarUtil.darkMode(act,getResources().getColor(R.color.cF8F8FA),1f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cF8F8FA));
            baseToolbar(title);
        }
        // baseToolbar hid the left menus; they are shown again here so the back area stays visible
        // on the light background.
        mToolbar.isShowToolbarLine(false);
        mToolbar.showLeftMenus(true);
        if (ivLeft != null) {
            // On the light background the default white back icon is replaced with a black one.
            ImageLoader.load(cxt, R.mipmap.ic_back_black, ivLeft);
        }
        return mToolbar;
    }

    /**
     * Same steps as toolbarF8F8FA, but using the cffffff color resource.
     */
    public KYToolbar toolbarFFFFFF(String title){

        StatusBarUtil.darkMode(act,getResources().getColor(R.color.cffffff),1f);

        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.cffffff));
            baseToolbar(title);
        }
        mToolbar.isShowToolbarLine(false);
        mToolbar.showLeftMenus(true);
        if (ivLeft != null) {
            ImageLoader.load(cxt, R.mipmap.ic_back_black, ivLeft);
        }
        return mToolbar;
    }


    /**
     * 透明的Toolbar，配白色的标题
     */
    public KYToolbar traToolbarWhiteTxt(String title) {

        // Transparent status bar at alpha 0f, so content can show behind the bar.
        StatusBarUtil.darkMode(act,Color.TRANSPARENT,0f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            baseToolbar(title);
            // A white back icon from the icon font is set, to match the white title on a
            // transparent bar.
            mToolbar.setLeftIcon(KYFontEclipse.Icon.ky_icon_back, Color.parseColor("#ffffff"));

            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.showLeftIcon(true);
            // Both branches return mToolbar, which is null when the layout has no toolbar.
            return mToolbar;
        }
        return mToolbar;
    }

    public void traToolbarWhite() {
        StatusBarUtil.immersive(this,Color.TRANSPARENT,0F);
        StatusBarUtil.translucentStatus(this);
    }

    public void traToolbarBlackTxt() {
        StatusBarUtil.immersive(this,Color.TRANSPARENT,0f);
        StatusBarUtil.translucentStatus(this);
        StatusBarUtil.darkMode(act);
    }

    /**
     * Both menu groups and the bottom line are hidden. The title is set only for non-empty text:
     * "Plan" is shown at size 17F in #1A1A1A, while null or "" leaves the title and the toolbar's
     * visibility untouched.
     */
    public void baseToolbar(String title){
        mToolbar.showRightMenus(false);
        mToolbar.showLeftMenus(false);
        if (!TextUtils.isEmpty(title)) {
            mToolbar.showMainTitle(true);
            mToolbar.setVisibility(View.VISIBLE);

            mToolbar.setMainTitle(title);
            mToolbar.setMainTitleSize(17F);
            mToolbar.setMainTitleColor(Color.parseColor("#1A1A1A"));
        }
        mToolbar.isShowToolbarLine(false);
    }


    /**
     * 标题栏设置
     */
    public void setTitle(String title){
        // The null check makes this a no-op on layouts without a toolbar.
        if (mToolbar != null) {
            mToolbar.setMainTitle(title);
        }
    }
    protected void setRightIcon(IIcon icon,int color) {
        mToolbar.showRightMenus(true);
        mToolbar.setRightIcon(icon, color);
    }

    /**
     * 是否不显示标题栏
     */
    public void hideHeader() {
        // Posted to the UI thread so it can be called from any thread; an exception, such as ll or
        // the toolbar being null, is printed and not rethrown.
        runOnUiThread(() -> {
            isHeader = true;
            try {
                ll.setPadding(0, 0, 0, 0);
                mToolbar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setIsBack() {
        isBack = false;
    }

    public void popChecklist(String data) {
        // Repeated calls that AntiShake flags are dropped, so a fast double tap opens only one
        // checklist.
        if (shake.check()) {
            return;
        }
        Gson gson = new Gson();
        // data must be JSON for ChecklistBean; the bean is passed on under the extra key
        // "Parcelable".
        ChecklistBean bean = gson.fromJson(data, ChecklistBean.class);

        Intent intent = new Intent(act, CheckListAct.class);
        intent.putExtra("Parcelable", bean);
        // Opens CheckListAct with a bottom-to-top transition.
        ToActUtils.toActBottomToTop(act, intent);
    }
    protected void showLeftIcon() {
        mToolbar.showLeftIcon(true);
    }

    /**
     * 保存图片
     */
    private CallBackFunction function;
    /**
     * These fields are stored so that onRequestPermissionsResult can replay the same save.
     */
    private String base64Str;
    private boolean isCache;

    @AfterPermissionGranted(10)
    public void onSaveBase64Image(String base64, CallBackFunction function, boolean compress, boolean cache) {
        // The arguments are saved before the empty check, so a replay always uses the latest
        // call's values.
        this.function = function;
        isCache = cache;
        base64Str = base64;
        // An empty or null base64 string ends the call silently; the callback is not invoked.
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Created lazily once and then reused by later saves and by getSavePicUtil.
        if(savePicUtil==null){
            savePicUtil = new SavePicUtil(this);
        }
        if (EasyPermissions.hasPermissions(act, perms)) {
            savePicUtil.onSaveBase64Image(act, Base64PicUtils.base64ToPicture(base64), compress, function, cache);
        } else {
            // Ask for one permission
            if(permissionsResult){
                permissionsResult = false;
                savePicUtil.toH5SavePic(false,function);
                return;
            }
            // Request code 10 matches the value in the method's annotation.
            EasyPermissions.requestPermissions(act,
                    "\u4fdd\u5b58\u56fe\u7247\u9700\u8981\u4ee5\u4e0b\u6743\u9650:\n\n1.SD\u5361\u8bfb\u5199\u6743\u9650",
                    10, perms);
        }
    }
    /**
     * Set by onRequestPermissionsResult and consumed by the next denied onSaveBase64Image.
     */
    private boolean permissionsResult;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is replayed for every request code, always with compress set to true; for
        // example, a first call with compress false is retried with true.
        permissionsResult = true;
        onSaveBase64Image(base64Str, function, true, isCache);
    }

    protected abstract void loadData();

    protected abstract void initData(Bundle extras);

    /**
     * Called before super.onCreate; it must not return null, because attachView is called on the
     * result right away.
     */
    protected abstract T createPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * The layout resource id passed to setContentView; the bound ids are looked up in it.
     */
    protected abstract int bindLayout();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always returns true so the options menu is shown; nothing is added to it here.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy, so it stays attached during the
        // superclass teardown.
        presnenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every onStart whenever useEventBus returns true.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so stayTime measures only the most recent visible stretch.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //在onPause生命周期方法中，用结束时间减去开始时间得到停留时间
        stayTime = System.currentTimeMillis() - startTime;
    }

}
