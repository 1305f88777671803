/*
 * Shows a practice check-in card and lets the user save it as an image or share it to the PYQ, WX
 * or community targets. initData copies intent extras into fields. initView then fills the card
 * from one of three sources: a serialized Card when opened from history, a CardBean parsed from a
 * JSON result (as PlanFinishBean3 or PlanFinishBean2), or a Parcelable extra. A share button
 * stores its target in type and, once picture permission is granted, asks CUtils to render the
 * scroll view to an image. The result comes back as a SavePicSuccessEvent on the main thread, and
 * onSavePicSuccessEvent reads type to decide what to do with the image path, so type links each
 * click to its result.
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
import cc.velnomex.kymeditation.fennotra.model.bean.CardBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean2;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanFinishBean3;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.MGson;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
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
import com.dalnotra.kotlin.entity.bean.plan.Card;
import com.dalnotra.kotlin.entity.bean.plan.Sentence;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife binds the annotated views in onCreate. mFromHistory decides whether mCard or
 * cardBean backs both the display and the analytics calls.
 */
public class CardAct extends CBaseAct {

    @BindView(R.id.closeBtn)
    AppCompatImageView closeBtn;
    @BindView(R.id.tvSentence)
    TextView tvSentence;
    @BindView(R.id.tvSentenceName)
    TextView tvSentenceName;
    @BindView(R.id.headImage)
    AppCompatImageView headImage;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.planSubTitle)
    TextView planSubTitle;
    @BindView(R.id.planTitle)
    TextView planTitle;
    @BindView(R.id.cardDate)
    TextView cardDate;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.tvCount1)
    TextView tvCount1;
    @BindView(R.id.tvCount2)
    TextView tvCount2;
    @BindView(R.id.tvCount3)
    TextView tvCount3;
    @BindView(R.id.tvDesc1)
    TextView tvDesc1;
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;
    @BindView(R.id.tvUnit1)
    TextView tvUnit1;
    @BindView(R.id.tvUnit2)
    TextView tvUnit2;
    @BindView(R.id.tvUnit3)
    TextView tvUnit3;
    @BindView(R.id.ivQR)
    AppCompatImageView ivQR;
    /**
     * The card's scroll container, passed to CUtils as the view rendered into the saved or shared
     * image.
     */
    @BindView(R.id.cardContent)
    ScrollView scroll;

    private PhotoUtils photoUtils;

    private String title;
    private String planId;
    @BindView(R.id.animView)
    LottieAnimationView animView;
    @BindView(R.id.cardView)
    View cardView;
    /**
     * Set only when a non-empty result without IS_SHOW is parsed. Its data block, when present,
     * supplies cardBean.
     */
    private PlanFinishBean2 resultBean;
    /**
     * Share targets kept in type. A click sets one and onSavePicSuccessEvent switches on it. type
     * starts at 0, which equals PYQ.
     */
    private final int PYQ = 0;
    private final int SAVE = 1;
    private final int COMMUNITY = 2;
    private final int WX = 3;
    private int type;
    private PlanFinishBean3 resultBean3;
    private String childId;
    private String subjectId;
    /**
     * Picks the celebration animation. It stays 0 unless the result is read as PlanFinishBean3.
     */
    private int effectLevel = 0;
    /**
     * From the IS_SHOW extra. When true, the result is always read as PlanFinishBean3 and no
     * animation plays.
     */
    private boolean isShow;

    /**
     * Analytics parameters for the finish-card events, filled once in initView. It keeps planId as
     * it is at that moment, so a planId read later from the parsed result does not reach this map.
     */
    private final Map<String, String> hashMap = new HashMap<>();

    @Override
    protected void initView() {
        UMUtils.onEvent(this, UMParams.v1_pv_clockIn_page);
        // Falls back to the stored plan id when the intent gave a null or empty one.
        if (TextUtils.isEmpty(planId)) {
            planId = SPreferencesUtils.getString(UMParams.plan_id);
        }
        childId = SPreferencesUtils.getString(UMParams.child_id);
        hashMap.put(UMParams.plan_id, planId);
        hashMap.put(UMParams.child_id, childId);

        tvDesc1.setText("本次练习时长");
        tvDesc2.setText("累计练习时长");
        tvDesc3.setText("累计打卡次数");
        tvUnit1.setText("分钟");
        tvUnit2.setText("分钟");
        tvUnit3.setText("次");

        // Closing ends the activity first, then reports the click to the auto-track helper.
        closeBtn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        traToolbarWhiteTxt("");
        photoUtils = new PhotoUtils();

        ImageLoader.loadHeader(this, CUtils.getAvatar(), headImage);
        nickName.setText(CUtils.getUser().getNickname());

        // History mode renders from the serialized Card and returns early. No JSON is parsed, no
        // animation plays and cardBean stays null, which later affects the save analytics.
        if (mFromHistory) {

            //卡片详细数据
            mCard = (Card) getIntent().getSerializableExtra("CARD_DATA");

            // Seconds are rounded up to whole minutes. For example, 61 s gives 61 / 60.0 ≈ 1.02,
            // shown as 2, while 0 s shows 0.
            tvCount1.setText("" + (int) Math.ceil(mCard.getToday_study_seconds() / 60.0));
            tvCount2.setText("" + (int) Math.ceil(mCard.getStudy_seconds() / 60.0));
            tvCount3.setText("" + mCard.getCard_count());

            //打卡图片
            ImageLoader.loadTopR(this, mCard.getImage(), image, 4, R.mipmap.def_pic);
            //先隐藏后判断
            tvSentence.setVisibility(View.INVISIBLE);
            tvSentenceName.setVisibility(View.INVISIBLE);

            //每日晨读
            Sentence sentence = mCard.getSentence();
            // The sentence rows were made invisible just above and reappear only when the card
            // carries a sentence, with the author prefixed by a dash.
            if (sentence != null) {
                tvSentence.setVisibility(View.VISIBLE);
                tvSentenceName.setVisibility(View.VISIBLE);
                tvSentence.setText(sentence.getTitle());
                tvSentenceName.setText("-" + sentence.getAuthor());
            }

            //二维码
            ImageLoader.load(act, mCard.getQr_code(), ivQR);

            //日期
            cardDate.setText(TimeUtil.getTimeString(mCard.getDate() * 1000L, "yyyy.MM.dd HH:mm"));
            planTitle.setText(mCard.getSub_plan_title());

            // Type 1 shows the plan title in corner brackets under the sub-plan title, e.g. 「 X 」.
            // Any other type hides the subtitle with GONE, so it takes no layout space.
            if (mCard.getType() == 1) {
                planTitle.setText(mCard.getSub_plan_title());
                planSubTitle.setText("「 " + mCard.getPlan_title() + " 」");
                planSubTitle.setVisibility(View.VISIBLE);
            } else {
                planTitle.setText(mCard.getSub_plan_title());
                planSubTitle.setVisibility(View.GONE);
            }
            return;
        }

        isShow = getIntent().getBooleanExtra(Params.IS_SHOW, false);
        String result = getIntent().getStringExtra(Params.QUERY);
        // Unescapes quotes so Gson can parse the text. The regex matches a backslash followed by a
        // quote and replaces the pair with a plain quote, so {\"a\":1} becomes {"a":1}. Any
        // exception is printed and the text is kept as received.
        if (!TextUtils.isEmpty(result)) {
            try {
                result = result.replaceAll("\\\\\"", "\"");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The IS_SHOW path takes the subject id and title from the share block when both exist,
        // overriding the title extra. It also takes plan id, effect level and card from the
        // result, and shows the card at once.
        if (isShow) {
            resultBean3 = MGson.getGson().fromJson(result, PlanFinishBean3.class);
            PlanFinishBean3.ShareBean share = resultBean3.getShare();
            if (share != null) {
                PlanFinishBean3.ShareBean.SubjectBean subject = share.getSubject();
                if (subject != null) {
                    subjectId = subject.getId();
                    title = subject.getTitle();
                }
            }
            planId = resultBean3.getPlan_id();
            effectLevel = resultBean3.getEffect_level();
            cardBean = resultBean3.getCard();
            animView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(result)) {
            // A non-empty result without IS_SHOW is first tried as PlanFinishBean2.
            resultBean = MGson.getGson().fromJson(result, PlanFinishBean2.class);
            // Fall back to the PlanFinishBean3 format when the result has no data block
            if (resultBean == null || resultBean.getData() == null) {
                resultBean3 = MGson.getGson().fromJson(result, PlanFinishBean3.class);
                // Only this fallback sets effectLevel. When the PlanFinishBean2 data block is
                // present, effectLevel keeps its initial 0.
                effectLevel = resultBean3.getEffect_level();
                cardBean = resultBean3.getCard();
                planId = resultBean3.getPlan_id();
                PlanFinishBean3.ShareBean share = resultBean3.getShare();
                if (share != null) {
                    PlanFinishBean3.ShareBean.SubjectBean subject = share.getSubject();
                    if (subject != null) {
                        subjectId = subject.getId();
                        title = subject.getTitle();
                    }
                }
            } else {
                cardBean = resultBean.getData().getCard();
            }
            // Maps the effect level to an animation: 1 is congrats, 2 is plan_finish and 3 is
            // plan_all_finish. Any other value, including the 0 left by the PlanFinishBean2 path,
            // selects no animation here.
            switch (effectLevel) {
                case 2:
                    animView.setAnimation(R.raw.plan_finish);
                    break;
                case 1:
                    animView.setAnimation(R.raw.congrats);
                    break;
                case 3:
                    animView.setAnimation(R.raw.plan_all_finish);
                    break;
                default:

                    break;
            }
            // The card stays hidden while the animation plays once (repeat count 0). The listener
            // shows the card again when the animation ends.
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
        } else {
            // With no result text, the card comes from the Parcelable extra.
            cardBean = getIntent().getParcelableExtra("Parcelable");
            animView.setVisibility(View.GONE);
        }
        //打卡图片
        ImageLoader.loadTopR(this, cardBean.getImage(), image, 4, R.mipmap.def_pic);
        //日期
        cardDate.setText(TimeUtil.getTimeString(cardBean.getDate() * 1000L, "yyyy.MM.dd HH:mm"));

        // Each non-history path arrives here with cardBean set by one of the branches above, and
        // everything below reads it.
        planTitle.setText(cardBean.getPlan_title());
        // Unlike history cards, the subtitle here shows for every type except 2, and it repeats
        // plan_title.
        if (cardBean.getType() != 2) {
            planSubTitle.setText(cardBean.getPlan_title());
            planSubTitle.setVisibility(View.VISIBLE);
        } else {
            planSubTitle.setVisibility(View.GONE);
        }

        // Same round-up to minutes as the history branch, but with float division. For example, 90
        // s gives 1.5, shown as 2.
        tvCount1.setText("" + (int) Math.ceil(cardBean.getToday_study_seconds() / 60F));
        tvCount2.setText("" + (int) Math.ceil(cardBean.getStudy_seconds() / 60F));
        tvCount3.setText("" + cardBean.getCard_count());

        // INVISIBLE keeps the sentence rows' space in the layout until a sentence is found.
        tvSentence.setVisibility(View.INVISIBLE);
        tvSentenceName.setVisibility(View.INVISIBLE);
        //每日晨读
        CardBean.SentenceBean sentence = cardBean.getSentence();
        if (sentence != null) {
            tvSentence.setVisibility(View.VISIBLE);
            tvSentenceName.setVisibility(View.VISIBLE);
            tvSentence.setText(sentence.getTitle());
            tvSentenceName.setText("-" + sentence.getAuthor());
        }

        //二维码
        ImageLoader.load(act, cardBean.getQr_code(), ivQR);
    }

    private CardBean cardBean;

    private boolean mFromHistory;
    private Card mCard;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Copies intent extras into fields read by initView and the share handlers. mFromHistory
        // picks the rendering branch, and title and planId may later be replaced from the parsed
        // result.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        planId = getIntent().getStringExtra("planId");
        mFromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_card;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        // The share flow depends on onSavePicSuccessEvent receiving events, so this answers true.
        return true;
    }

    /**
     * Each share button records its target in type and starts rendering before logging analytics.
     * A caught and printed tracking failure therefore does not stop the share. Cards of type 2 log
     * the CBT event with planId only, and other types log the camp event with planId and childId.
     */
    @OnClick({R.id.ivSave, R.id.ivCommunity, R.id.ivWXC, R.id.ivWX})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinish:
                finish();
                EventBus.getDefault().post(new Event.SetH5FocusableEvent());
                break;
            case R.id.ivWXC://朋友圈
                type = PYQ;
                saveCachePic();
                try {
                    if (mFromHistory) {
                        // In history mode the card type comes from mCard. Otherwise it comes from
                        // cardBean, as in the branches below.
                        if (mCard.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.PengYouQuan));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.PengYouQuan));
                        }
                    } else {
                        if (cardBean.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.PengYouQuan));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.PengYouQuan));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivWX://微信
                type = WX;
                saveCachePic();
                try {
                    if (mFromHistory) {
                        if (mCard.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.WeiXin));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.WeiXin));
                        }
                    } else {
                        if (cardBean.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.WeiXin));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.WeiXin));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivSave://保存
                type = SAVE;
                savePic();
                try {
                    // Save checks cardBean for null instead of branching on mFromHistory. In
                    // history mode, where cardBean is null, no save click is logged.
                    if (cardBean != null) {
                        if (cardBean.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.BaoCunTuPian));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.BaoCunTuPian));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivCommunity://分享至社区
                type = COMMUNITY;
                saveCachePic();
                // Community sharing also logs an entry click for the post composer, tagged with
                // the personal-page navigation string.
                UMUtils.event(new RecordUtils.PlogSendEntranceClick(Records.PTPlogSendEntranceInPage.FenXiangZhiSheQu, CutilsKt.getNavStr(Records.PTCommunityPage.GeRenZhuYe)));
                try {
                    if (mFromHistory) {
                        if (mCard.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.SheQu));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.SheQu));
                        }
                    } else {
                        if (cardBean.getType() == 2) {
                            UMUtils.event(new RecordUtils.ClkPracticeCbtFinishcardButton(planId, Records.PTShareButtonType.SheQu));
                        } else {
                            UMUtils.event(new RecordUtils.ClkPracticeCampFinishcardButton(planId, childId, Records.PTShareButtonType.SheQu));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * Requests picture permissions with request code 0. Once they are granted, CUtils stores the
     * rendered scroll view, and the outcome arrives as a SavePicSuccessEvent.
     */
    private void savePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.savePic(false, act, photoUtils, scroll, getTaskListener());
            }
        }, 0);
    }

    /**
     * Same permission flow as savePic but calls CUtils.saveCachePic. The share targets use it and
     * then take the image path from the event.
     */
    private void saveCachePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.saveCachePic(false, act, photoUtils, scroll, getTaskListener());
            }
        }, 0);
    }

    /**
     * Records a plan share through userPlanShare, called only for cards not opened from history.
     */
    private final PlanModel planModel = new PlanModel();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Only events tagged 19 are acted on. type, set by the most recent click, chooses the
        // action. For non-history cards, the three share targets first record the share with
        // planId and 1.
        if (event != null && event.getTag() == 19) {
            String path = event.path;
            switch (type) {
                case PYQ://朋友圈
                    if (!mFromHistory) {
                        planModel.userPlanShare(planId, 1);
                    }
                    UMUtils.onEvent(this, UMParams.v1_clk_finishcard_sharewechat, hashMap);
                    // The boolean separates the two share targets: true for the PYQ button and
                    // false for the WX button.
                    ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, true, path);
                    break;
                case SAVE:
                    UMUtils.onEvent(this, UMParams.v1_clk_finishcard_save, hashMap);
                    ToastUtils.showShort("保存成功");
                    break;
                case WX:
                    if (!mFromHistory) {
                        planModel.userPlanShare(planId, 1);
                    }
                    UMUtils.onEvent(this, UMParams.v1_clk_finishcard_sharewechat, hashMap);
                    ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, path);
                    break;
                case COMMUNITY://社区
                    if (!mFromHistory) {
                        planModel.userPlanShare(planId, 1);
                    }
                    UMUtils.onEvent(this, UMParams.v1_clk_finishcard_shareyueshi, hashMap);
                    Intent intent = new Intent(act, AddDynamicAct.class);
                    // History cards open the composer with only the image path and return here.
                    if (mFromHistory) {
                        intent.putExtra(Params.IMAGE, path);
                        ToActUtils.toAct(act, intent);
                        return;
                    }
                    // Otherwise the composer receives subject, title, plan and exercise biz
                    // extras, with addType 3 and planId serving as both planId and biz_id.
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("name", title);
                    intent.putExtra("isAddPlan", true);
                    intent.putExtra("addType", 3);
                    intent.putExtra("id", id);
                    intent.putExtra("planId", planId);
                    intent.putExtra("biz_type", EDynamicBizType.EXERCISE.getKey());
                    intent.putExtra("biz_id", planId);
                    ToActUtils.toAct(act, intent);
                    break;
            }
        }
    }
}
