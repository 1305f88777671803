/*
 * Builds a shareable preview card for a diary post and lets the user save it as a picture.
 * initData reads the post model and an optional text from the launching intent and passes them to
 * setUI, which fills the date, image, title, text, author, app icon and a QR code into views that
 * ButterKnife binds in onCreate. Tapping the image opens a picture viewer. Tapping the save button
 * hands the scroll view to CUtils.savePic, and the outcome comes back as an event that reveals the
 * bottom bar and shows a toast.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.QRUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.DialogDiary;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.KYInsetsFrameLayout;

import com.dalnotra.kotlin.commom.bean.TimeBean;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiarySharePreviewAct extends CBaseAct {


    @BindView(R.id.tvWeek)
    TextView tvWeek;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.fl)
    KYInsetsFrameLayout fl;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.ivUserHeader)
    AppCompatImageView ivUserHeader;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.ivQR)
    AppCompatImageView ivQR;
    @BindView(R.id.ivSave)
    AppCompatImageView ivSave;
    @BindView(R.id.llSaveBtn)
    LinearLayout llSaveBtn;

    private DialogDiary dialogDiary;
    private final boolean isFst = true;
    /**
     * Image URL of the post, set by setUI and read again by the image click listener, so setUI
     * must run before that listener can fire with a real value.
     */
    private String image;
    private PhotoUtils photoUtils;

    private CUtils cUtils;
    @Override
    protected void initView() {
        cToolbar.initNewHead("");
        cToolbar.initBack(R.drawable.svg_close_1a1a1a);
        cUtils = new CUtils();

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        photoUtils = new PhotoUtils();
        id = getIntent().getStringExtra("id");
        // The post arrives as a Parcelable extra under the key "Parcelable"; setUI dereferences it
        // at once, so the launching screen must supply it.
        TopicDetailModel bean = getIntent().getParcelableExtra("Parcelable");
        setUI(bean);
    }
    private String id;

    @Override
    protected void initListener() {
        iv.setOnClickListener(v -> {
            // Opens the picture viewer at position 0 with the single stored image.
            ToActUtils.toPicView(act, 0, image);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llSaveBtn.setOnClickListener(v -> {
            // The result is not returned here; it arrives in onSavePicSuccessEvent, which filters
            // on its tag before updating the screen.
            CUtils.savePic(false,act,photoUtils,scrollView,this );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private TopicDetailModel bean;

    /**
     * Expects a non-null bean with a non-null user, since both are dereferenced without checks;
     * optional parts are only made visible when they have content, so an empty image, title or
     * text leaves that view as the layout declares it.
     */
    public void setUI(TopicDetailModel bean) {
        this.bean = bean;
        // The multiplication by 1000L turns the stored seconds into milliseconds in long
        // arithmetic, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow; the
        // same conversion feeds the year-month label two lines below.
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000L);
        tvDay.setText(timeBean.getDay());
        tvWeek.setText(timeBean.getWay());
        tvTime.setText(TimeUtil.getTimeString(bean.getCreate_time() * 1000L,"yyyy年MM月"));
        image = bean.getImage();
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.load(cxt, image, iv, 1);
            iv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        }
        // The body text comes from the intent extra "str", not from the bean, so a caller that
        // omits it gets a card without text.
        String str = getIntent().getStringExtra("str");
        if (!TextUtils.isEmpty(str)) {
            tvTxt.setVisibility(View.VISIBLE);
            tvTxt.setText(str);
        }
        UserBean user = bean.getUser();
        ImageLoader.loadHeader(act,user.getAvatar(),ivUserHeader);
        tvUserName.setText(user.getNickname());
        ImageLoader.load(act,R.drawable.svg_download_1a1a1a,ivSave);
        ImageLoader.load(act,R.mipmap.icon_ky,ivIcon,4);
        // Encodes a link carrying this post's id into a 200 by 200 black-on-white QR bitmap, so
        // scanning the saved card points back to the same post.
        ImageLoader.load(act, QRUtils.createQRCodeBitmap("kycc://app.example/diary/detail?id=" + bean.getId(), 200, 200, "UTF-8", "H", "1", Color.BLACK, Color.WHITE),ivQR);

    }

    /**
     * MAIN delivery is needed because the handler changes view visibility, which must happen on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Only events tagged 19 are handled; null events and saves tagged for other screens are
        // ignored.
        if (event == null || event.getTag() != 19) {
            return;
        }
        llBottom.setVisibility(View.VISIBLE);
        String path = event.path;
        ToastUtils.showShort("保存成功，到相册");
    }



    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after super.onCreate so the content view it searches already
        // exists; it assigns every @BindView field through DiarySharePreviewAct_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_diary_share_preview;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
