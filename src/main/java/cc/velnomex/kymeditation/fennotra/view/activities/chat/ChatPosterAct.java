/*
 * Shows a poster image inside a ScrollView with a close button, a save button and two share
 * buttons, and turns the captured poster into a saved file or a share. Each action button first
 * stores its choice in type. It then asks for picture permissions through PermissionUtils and,
 * once they are granted, has CUtils capture the sv ScrollView. When a SavePicSuccessEvent with tag
 * 19 reaches the main thread, the stored type decides whether the saved path goes into a toast or
 * is passed to ShareUtils. Subclasses can swap the poster by reloading bg after initView.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dd.ShadowLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPosterAct extends CBaseAct {

    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.bg)
    public AppCompatImageView bg;
    @BindView(R.id.ivSave)
    ImageView ivSave;
    @BindView(R.id.ivWXC)
    ImageView ivWXC;
    @BindView(R.id.ivWX)
    ImageView ivWX;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Created in initView and passed to both CUtils capture calls.
     */
    private PhotoUtils photoUtils;
    /**
     * Action codes kept in type; the event handler switches on them, so each must stay distinct.
     */
    private final int PYQ = 0;
    private final int SAVE = 1;
    private final int WX = 3;
    /**
     * Last action chosen; it starts at 0, the same value as PYQ, until a button is pressed.
     */
    private int type;
    @BindView(R.id.slClose)
    ShadowLayout slClose;

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_poster;
    }

    @Override
    protected void initView() {
        traToolbarWhiteTxt("");
        photoUtils = new PhotoUtils();

        ImageLoader.load(act, R.drawable.svg_close_000102, ivClose);
        // bg is public so PlanPosterAct can load a different card into it after this call.
        ImageLoader.load(act, R.mipmap.share_chat_card, bg);
        ImageLoader.load(act, R.mipmap.more_save_000102, ivSave);
        ImageLoader.load(act, R.mipmap.more_wxc_000102, ivWXC);
        ImageLoader.load(act, R.mipmap.more_wx_000102, ivWX);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers from the window's views; they stay null
        // until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.slClose, R.id.ivSave, R.id.ivWXC, R.id.ivWX})
    public void onViewClicked(View view) {
        // type is set before the save starts because the result arrives later through
        // onSavePicSuccessEvent, which reads it.
        switch (view.getId()) {
            case R.id.slClose:
                finish();
                break;
            case R.id.ivSave:
                type = SAVE;
                savePic();
                break;
            // Both share buttons use saveCachePic; only the type value tells them apart.
            case R.id.ivWXC:
                type = PYQ;
                saveCachePic();
                break;
            case R.id.ivWX:
                type = WX;
                saveCachePic();
                break;
        }
    }

    private void savePic() {
        // The capture runs only from onPermissionGranted, so nothing is captured until the
        // permission callback fires; request code 0 is passed through as is.
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                // Same arguments as saveCachePic, with false and the ScrollView sv as the source;
                // the two differ only in the CUtils method called.
                CUtils.savePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    private void saveCachePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.saveCachePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Null events and tags other than 19 are ignored.
        if (null != event && event.getTag() == 19) {
            String path = event.path;
            switch (type) {
                case PYQ:
                    UMUtils.onEvent(this, UMParams.v1_clk_certificate_sharewechat);
                    // The boolean, true here and false in the WX branch, is the only difference
                    // between the two share calls.
                    ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, true, path);
                    break;
                case SAVE:
                    UMUtils.onEvent(this, UMParams.v1_clk_certificate_save);
                    // Strips the external storage root and its slash from the path. For example,
                    // with root /sdcard the path /sdcard/DCIM/p.png is shown as DCIM/p.png, and a
                    // path outside that root is shown whole.
                    ToastUtils.showShort("图片已保存至" + path.replace(Environment.getExternalStorageDirectory().getPath() + "/", ""));
                    break;
                case WX:
                    UMUtils.onEvent(this, UMParams.v1_clk_certificate_sharewechat);
                    ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, path);
                    break;
            }
        }
    }
}
