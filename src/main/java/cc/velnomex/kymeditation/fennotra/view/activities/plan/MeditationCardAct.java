/*
 * Shows a completion card after a meditation session. A one-shot Lottie animation plays first,
 * then the card appears, filled from the CardBean extra with the user's avatar and nickname,
 * session and total minutes, total days, an optional verse and a QR image. Each share or save
 * button stores a type and asks for photo permissions before capturing the card's ScrollView. When
 * a SavePicSuccessEvent tagged 19 arrives, the stored type decides whether to show a toast, open
 * the community post screen with the image path, or share the image through WeChat. Analytics
 * records are sent along the way.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationStudyBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeditationCardAct extends CBaseAct {
    @BindView(R.id.closeBtn)
    AppCompatImageView closeBtn;
    @BindView(R.id.animView)
    LottieAnimationView animView;
    @BindView(R.id.headImage)
    AppCompatImageView headImage;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.cardDate)
    TextView cardDate;
    @BindView(R.id.planTitle)
    TextView planTitle;
    @BindView(R.id.planSubTitle)
    TextView planSubTitle;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.tvUnit1)
    TextView tvUnit1;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.tvUnit2)
    TextView tvUnit2;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvUnit3)
    TextView tvUnit3;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;
    @BindView(R.id.cardContent)
    ScrollView scroll;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.tvSentence)
    TextView tvSentence;
    @BindView(R.id.tvSentenceName)
    TextView tvSentenceName;
    @BindView(R.id.ivQR)
    AppCompatImageView ivQR;


    /**
     * Read from the "Parcelable" extra in initData, which also copies subjectId and title from it,
     * so the extra must be present before initView runs.
     */
    private MeditationStudyBean.ResultBean.CardBean cardBean;
    private String id;
    private String title;
    private String subjectId;
    private PhotoUtils photoUtils;
    /**
     * Remembers which button started the current save. onSavePicSuccessEvent reads it when the
     * event arrives, so a further click before that event changes how the earlier image is used.
     */
    private int type;
    private final int PYQ = 0;//朋友圈
    private final int SAVE = 1;//保存
    private final int COMMUNITY = 2;//悦识
    private final int WX = 3;//微信好友

    /**
     * Passed unchanged to every UMUtils.onEvent call below.
     */
    private final Map<String, String> hashMap = new HashMap<>();
    private final PlanModel planModel = new PlanModel();

    /**
     * initView sets singleId or seriesId, never both, and sets singleseriesId only together with
     * seriesId. The others stay null and are sent as null in the button-click record.
     */
    private String singleId;
    private String seriesId;
    private String singleseriesId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        cardBean = getIntent().getParcelableExtra("Parcelable");
        id = getIntent().getStringExtra("id");
        subjectId = cardBean.getSubject_id();
        title = cardBean.getTitle();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        tvDesc1.setText("本次冥想时长");
        tvDesc2.setText("累计冥想时长");
        tvDesc3.setText("累计冥想天数");
        tvUnit1.setText("分钟");
        tvUnit2.setText("分钟");
        tvUnit3.setText("天");
        // Closes with finish() directly, without the custom transition.
        closeBtn.setOnClickListener(v -> {
            finish();
        });
        // The card stays hidden while the congrats animation plays once (repeat count 0). When the
        // animation ends, the listener hides it and shows the card.
        animView.setAnimation(R.raw.congrats);
        animView.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.GONE);
        animView.setRepeatCount(0);
        animView.playAnimation();
        animView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animView.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
            }
        });
        traToolbarWhiteTxt("");

        photoUtils = new PhotoUtils();

        ImageLoader.loadHeader(this, CUtils.getAvatar(), headImage);
        ImageLoader.loadTopR(this, cardBean.getImage(), image, 4, R.mipmap.def_pic);
        nickName.setText(CUtils.getUser().getNickname());
        // 1000L makes the product long as it is formed, turning the seconds value into
        // milliseconds without int overflow.
        cardDate.setText(TimeUtil.getTimeString(1000L * cardBean.getDate(), "yyyy.MM.dd HH:mm"));
        planTitle.setText(cardBean.getLesson_title());

        // A missing title, or one equal to the lesson title, marks a single session: the subtitle
        // is hidden and id goes in the single slot. Otherwise it is a series: the title is shown
        // in 「」 brackets, and id plus the subject id go in the series slots. For example, title
        // "A" with lesson title "A" counts as single.
        String str = cardBean.getTitle();

        //单次
        if (TextUtils.isEmpty(str) || TextUtils.equals(str, cardBean.getLesson_title())) {
            UMUtils.event(new RecordUtils.ViewPracticeMediFinishcard(id, "", ""));
            planSubTitle.setVisibility(View.GONE);
            singleId = id;
        } else {
            UMUtils.event(new RecordUtils.ViewPracticeMediFinishcard("", id, cardBean.getSubject_id()));
            planSubTitle.setText(String.format("「%s」", str));
            seriesId = id;
            singleseriesId = cardBean.getSubject_id();
        }

        // Seconds are rounded up to whole minutes in float. For example, 61 s gives 61/60 ≈ 1.02,
        // which rounds up to 2; 120 s gives exactly 2; 0 s gives 0.
        tvCount1.setText(String.valueOf((int) Math.ceil((cardBean.getStudy_seconds() * 1f / 60f))));
        tvCount2.setText(String.valueOf((int) Math.ceil((cardBean.getM_seconds() * 1f / 60f))));
        tvCount3.setText(String.valueOf(cardBean.getM_days()));

        // INVISIBLE rather than GONE keeps the verse lines' space in the layout when no verse is
        // present.
        tvSentence.setVisibility(View.INVISIBLE);
        tvSentenceName.setVisibility(View.INVISIBLE);

        MeditationStudyBean.ResultBean.CardBean.VerseBean verseBean = cardBean.getVerse();
        if (verseBean != null) {
            tvSentence.setVisibility(View.VISIBLE);
            tvSentenceName.setVisibility(View.VISIBLE);
            tvSentence.setText(verseBean.getContent());
            tvSentenceName.setText("— " + verseBean.getAuthor());
        }

        ImageLoader.load(act, cardBean.getQr_code(), ivQR);

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The three sharing buttons capture with saveCachePic and the save button with savePic. Each
     * case first stores its type for onSavePicSuccessEvent.
     */
    @OnClick({R.id.ivCommunity, R.id.ivSave, R.id.ivWX, R.id.ivWXC})
    public void onViewClicked(View view) {
        Records.PTShareButtonType buttonType = null;
        switch (view.getId()) {
            case R.id.ivCommunity:
                type = COMMUNITY;
                saveCachePic();
                buttonType = Records.PTShareButtonType.SheQu;
                UMUtils.event(new RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.FenXiangZhiSheQu, CutilsKt.getNavStr(Records.PTCommunityPage.GeRenZhuYe)));
                break;
            case R.id.ivSave:
                type = SAVE;
                savePic();
                buttonType = Records.PTShareButtonType.BaoCunTuPian;

                break;
            case R.id.ivWX:
                type = WX;
                saveCachePic();
                buttonType = Records.PTShareButtonType.WeiXin;
                break;
            case R.id.ivWXC:
                type = PYQ;
                saveCachePic();
                buttonType = Records.PTShareButtonType.PengYouQuan;
                break;
        }


        // Logged on every click, regardless of whether the image save later completes. buttonType
        // stays null only for an id outside the four bound ones.
        UMUtils.event(new RecordUtils.ClkPracticeMediFinishcardButton(singleId, seriesId, singleseriesId, buttonType));
    }

    private void savePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.savePic(false, act, photoUtils, scroll, getTaskListener());
            }
        }, 0);
    }

    /**
     * Same permission flow as savePic but through CUtils.saveCachePic. The share handlers below
     * use event.path as the image to send.
     */
    private void saveCachePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.saveCachePic(false, act, photoUtils, scroll, getTaskListener());
            }
        }, 0);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Acts only on tag 19, then branches on the stored type. Save only logs and shows the saved
     * toast, while the three share types also call userPlanShare(id, 1) first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        if (event == null) return;


        switch (event.getTag()) {
            case 19:
                String path = event.path;
                switch (type) {
                    case SAVE:
                        UMUtils.onEvent(this, UMParams.v1_clk_finishcard_save, hashMap);
                        ToastUtils.showShort("保存成功");

                        break;
                    case COMMUNITY:
                        planModel.userPlanShare(id, 1);
                        UMUtils.onEvent(this, UMParams.v1_clk_finishcard_shareyueshi, hashMap);
                        // Opens the post editor with the captured image path plus the card, the
                        // subject id and id, with biz_id equal to id and addType 3.
                        Intent intent = new Intent(act, AddDynamicAct.class);
                        intent.putExtra(Params.IMAGE, path);
                        intent.putExtra("addType", 3);
                        intent.putExtra("subjectId", subjectId);
                        intent.putExtra("id", id);
                        intent.putExtra("Parcelable", cardBean);
                        intent.putExtra("biz_type", EDynamicBizType.MEDITATION.getKey());
                        intent.putExtra("biz_id", id);
                        ToActUtils.toAct(act, intent);
                        break;
                    case PYQ:
                        planModel.userPlanShare(id, 1);
                        UMUtils.onEvent(this, UMParams.v1_clk_finishcard_sharewechat, hashMap);
                        // PYQ and WX use the same analytics key and differ only in the boolean
                        // passed to onShareImage: true here, false for WX.
                        ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, true, path);
                        break;
                    case WX:
                        planModel.userPlanShare(id, 1);
                        UMUtils.onEvent(this, UMParams.v1_clk_finishcard_sharewechat, hashMap);
                        ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, path);
                        break;
                }
                break;
        }
    }
}
