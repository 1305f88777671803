/*
 * Shows the login landing screen: logo images, underlined links to the user agreement and privacy
 * pages, an agree toggle, and a login button that opens an agreement dialog. The screen closes
 * when LoginAct posts FinishLoginActEvent, and it sets Params.LOGIN_SUCCESS as its result first.
 * Both back and the close button ask for confirmation, and only the left button logs the user out
 * and finishes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.WebAgreeAct;
import cc.velnomex.kymeditation.fennotra.widgets.CAgreeDialog;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dd.ShadowLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述： 登录首页
 */
public class LoginHomeAct extends CBaseActivity {


    /**
     * Created on the first login tap and reused afterwards.
     */
    private CAgreeDialog cAgreeDialog;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.slClose)
    ShadowLayout slClose;
    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.ivTxt)
    AppCompatImageView ivTxt;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;//协议
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;//隐私
    @BindView(R.id.ll_user_protocol)
    LinearLayout llUserProtocol;//协议
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llAgree)
    LinearLayout llAgree;
    @BindView(R.id.ivAgree)
    AppCompatImageView ivAgree;


    @Override
    protected void initView() {
        toolbarTraF6F7FA("");


        ImageLoader.load(this, R.drawable.home_logo, ivIcon);
        ImageLoader.load(this, R.drawable.home_logo_txt, ivTxt);
        ImageLoader.load(this, R.drawable.svg_close_000102, ivClose);

        ImageLoader.load(this, R.drawable.svg_hook_95b4e2, ivAgree);

        // The underline flag is added to the existing paint flags, which are kept.
        tvProtocol.getPaint().setFlags(tvProtocol.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacy.getPaint().setFlags(tvPrivacy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_login_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

        // Each link opens WebAgreeAct with the matching NetApi address.
        tvProtocol.setOnClickListener(view -> ToActUtils.toWebAct(act, WebAgreeAct.class, NetApi.USERPACT));
        tvPrivacy.setOnClickListener(view -> ToActUtils.toWebAct(act, WebAgreeAct.class, NetApi.USER_PRIVACY));
        tvLogin.setOnClickListener(view -> {
            if (cAgreeDialog == null) {
                // The dialog is built once, and each later tap calls builder() and show() again on
                // the same instance.
                cAgreeDialog = new CAgreeDialog(cxt, shake);
            }
            cAgreeDialog.builder().show();
        });
        // The close button goes through onBackPressed, so it shows the same confirmation dialog.
        slClose.setOnClickListener(view -> onBackPressed());
        llAgree.setOnClickListener(view -> {
            // isShown is also false when an ancestor is hidden, so in that case a tap sets the
            // check mark to VISIBLE.
            if (ivAgree.isShown()) {
                ivAgree.setVisibility(View.GONE);
            } else {
                ivAgree.setVisibility(View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLoginActEvent(Event.FinishLoginActEvent event) {
        // Ignores events whose tag is not 109; a matching event records LOGIN_SUCCESS for the
        // caller and closes this screen.
        if (event == null || event.getTag() != 109) return;
        setResult(Params.LOGIN_SUCCESS);
        finish();
    }


    public boolean useEventBus() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard 200 ms after every resume, posted on ll.
        ll.postDelayed(() -> KeyboardUtils.hideSoftInput(ll), 200);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never closes the screen by itself. Only the
        // left "不了" button logs the user out through UserCache and finishes.
        FriendsDialogHelper.showDialog(act, "真的不登录吗？只差一步，更多惊喜等着你哦！", "不了", "再试试看", new FriendsDialogHelper.OnListener() {
            @Override
            public void onClickLeft() {
                UserCache.getInstance().logout();
                finish();
            }
        });
    }
}
