/*
 * Shows a shareable user card built from a PubUser passed in the intent or, failing that, from
 * CUtils.getUser(), and turns the rendered card into an image to share or save. initData fills the
 * views and then sizes fl to fit ll. A click on llWX, llPYQ or llSave records the chosen action in
 * type, asks for file permission and then has CUtils.savePic capture scrollView through
 * photoUtils. The result comes back later as a SavePicSuccessEvent on the main thread. Its path is
 * stored, and setClick performs the action remembered in type, so type is the state that links the
 * click to the event.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.BirthdayToAgeUtil;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.app.component.permission.PermissionManager;
import com.dalnotra.kotlin.utils.MeasureUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardAct extends CBaseAct {

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivBg)
    AppCompatImageView ivBg;
    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.ivHeader)
    CHeaderView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.ivQR)
    AppCompatImageView ivQR;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivWX)
    AppCompatImageView ivWX;
    @BindView(R.id.llWX)
    LinearLayout llWX;
    @BindView(R.id.ivPYQ)
    AppCompatImageView ivPYQ;
    @BindView(R.id.llPYQ)
    LinearLayout llPYQ;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.ivSex)
    AppCompatImageView ivSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Subject of the card; set once in initData and read only there.
     */
    private PubUser pubUser;
    /**
     * Action codes stored in type; setClick switches on these three values.
     */
    private final int WX = 0;
    private final int PYQ = 1;
    private final int SAVE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only these three ids are bound, and each one sets type, so the switch needs no default.
     */
    @OnClick({R.id.llWX, R.id.llPYQ, R.id.llSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWX:
                type = WX;
                break;
            case R.id.llPYQ:
                type = PYQ;
                break;
            case R.id.llSave:
                type = SAVE;
                break;
        }
        // type is already set when this returns early, but no save is started, so no event and no
        // action follow.
        if (!PermissionManager.INSTANCE.checkFilePermissionWithDialog(act, "该功能需要文件读写权限，来进行保存图片")) {
            return;
        }
        // The saved file's path does not come back here; it arrives later through
        // onSavePicSuccessEvent.
        CUtils.savePic(false, act, photoUtils, scrollView,  this);
    }

    /**
     * Starts as SAVE and is overwritten by every click before a save begins.
     */
    private int type = SAVE;
    /**
     * File of the last saved card image, taken from the event and handed to the share calls.
     */
    private String path;
    /**
     * Created at the end of initData and passed to CUtils.savePic on each click.
     */
    private PhotoUtils photoUtils;


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because setClick shows a toast or starts a share. A null event, or
     * one whose tag is not 19, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        if (null != event && event.getTag() == 19) {
            path = event.path;
            setClick();
        }
    }

    /**
     * WX and PYQ both call ShareUtils.onShareImage with path and differ only in the boolean, false
     * for WX and true for PYQ. SAVE only shows a toast, because the image has already been saved
     * by the time the event arrives.
     */
    private void setClick() {
        switch (type) {
            case WX:
                ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, path);
                break;
            case PYQ:
                ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, true, path);
                break;
            case SAVE:
                ToastUtils.showShort("保存成功，到相册");
                break;
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_user_card;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("分享个人名片");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData(Bundle extras) {
        // Falls back to the current user when the intent carries no "Parcelable" extra.
        pubUser = getIntent().getParcelableExtra("Parcelable");
        if (null == pubUser) {
            pubUser = CUtils.getUser();
        }

        ImageLoader.load(act, pubUser.getQr_code(), ivQR, 4);
        ImageLoader.load(act, R.mipmap.wx_black, ivWX);
        ImageLoader.load(act, R.mipmap.pyq_black, ivPYQ);
        ImageLoader.load(act, R.mipmap.save_black, ivSave);

        ImageLoader.load(act, R.mipmap.bg_card_share, ivBg);
        ImageLoader.load(act, R.mipmap.yueshi_txt_icon_white, ivIcon);
        ivHeader.setData(pubUser.getAvatar(), null, CUtils.getAvatarFrame());
        tvName.setText(pubUser.getNickname());

        String birthday = pubUser.getBirthday();

        if (!TextUtils.isEmpty(birthday)) {
            // Expects year-month-day text. For "1995-07-21" the split gives ["1995","07","21"], so
            // CUtils.star receives month 7 and day 21. The full string goes to BirthdayToAgeUtil.
            // An empty or null birthday leaves tvInfo as the layout set it.
            String[] split = birthday.split("-");
            tvInfo.setText(String.format("%s岁 · %s", BirthdayToAgeUtil.BirthdayToAge(birthday), CUtils.star(Integer.valueOf(split[1]).intValue(), Integer.valueOf(split[2]).intValue())));
        }
        // 1 loads svg_man, 2 loads svg_woman, and 5 or 6 load svg_sex_other. Any other value hides
        // the whole llSex row instead of showing an icon.
        int sex = pubUser.getSex();
        if (sex == 1) {
            ImageLoader.load(act, R.drawable.svg_man, ivSex);
        } else if (sex == 2) {
            ImageLoader.load(act, R.drawable.svg_woman, ivSex);
        } else if (sex == 5 || sex == 6) {
            ImageLoader.load(act, R.drawable.svg_sex_other, ivSex);
        } else {
            llSex.setVisibility(View.GONE);
        }
        tvSub.setText(pubUser.getSignature());
        // Concatenating with "" turns the day count into a String for the %s slot.
        tvDay.setText(String.format("我已经登录月食 %s 天", "" + pubUser.getFirst_login_days()));
        tvHint.setText("下载月食App，搜索：昵称添加好友");

        // measure ll so the card container can be sized to its content
        MeasureUtil.getMeasuredHeight(ll);
        // Gives fl the measured content height plus a margin. If ll measures 1200 px and dp_20
        // resolves to 60 px, fl becomes 1260 px tall and fills the parent's width.
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ll.getMeasuredHeight() + cxt.getResources().getDimensionPixelSize(R.dimen.dp_20)));
        photoUtils = new PhotoUtils();
    }
}
