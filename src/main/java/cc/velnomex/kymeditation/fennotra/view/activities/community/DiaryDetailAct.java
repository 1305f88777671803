/*
 * Shows one diary post and lets the user praise, report, delete, share or edit it. initData reads
 * the post id from the intent and hands it to DiaryDetailPre, and loadData asks it for the first
 * load. The presenter answers through setUI, which fills the date, image, title, privacy icon and
 * body text. A praise tap disables the praise row until the presenter calls praisedUI, unPraiseUI
 * or praisedErrUI, which re-enable it; praisedCount sets the count. onResume reloads the post on
 * later resumes, and recordFst makes the first view record wait for setUI, when bean exists.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.iview.IDiaryDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizTopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.DiaryDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.DialogDiary;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.KYInsetsFrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.bean.TimeBean;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryDetailAct extends CBaseAct<IDiaryDetailView, DiaryDetailPre> implements IDiaryDetailView {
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
    @BindView(R.id.ivPraise)
    AppCompatImageView ivPraise;
    @BindView(R.id.ivPraiseLot)
    LottieAnimationView ivPraiseLot;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ivLock)
    ImageView ivLock;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llLock)
    LinearLayout llLock;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.fl)
    KYInsetsFrameLayout fl;
    @BindView(R.id.llSave)
    LinearLayout llSave;
    @BindView(R.id.bg)
    View bg;
    private PhotoUtils photoUtils;
    /**
     * URL of the post image as set by setUI; the picture viewer opens it when iv is tapped.
     */
    private String image;
    /**
     * True until the first onResume, so that resume skips the reload and only later resumes call
     * apiList(false).
     */
    private boolean isFst = true;
    /**
     * Post id from the "id" intent extra; used for analytics, praise, delete and edit.
     */
    private String id;

    /**
     * Built on the first more click and reused for later ones.
     */
    private DialogDiary dialogDiary;
    private CUtils cUtils;

    /**
     * Latest post from setUI; null until the first load arrives, which is why the praise and more
     * handlers check it first.
     */
    private TopicDetailModel bean;
    //第一次进入页面
    private boolean recordFst = true;

    @Override
    protected int bindLayout() {
        return R.layout.act_diary_detail;
    }

    @Override
    protected void initView() {
        // Reports a post view with type "4" and the current id under "content_id".
        UMUtils.onEvent(this, UMParams.view_com_post, UMUtils.getMap("content_id", id, "type", "4"));

        cToolbar.initNewHead("");
        cToolbar.initBack(R.drawable.svg_close_1a1a1a);
        // The more button opens the post dialog; trackViewOnClick reports the click to Sensors
        // analytics.
        cToolbar.addRightBtn(R.drawable.svg_more_1a1a1a, v -> {
            moreClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cToolbar.getRlHead().setBackgroundResource(R.color.cffffff);
        cUtils = new CUtils();

        // Starts with the not-praised icon; setUI later sets the real state through the presenter.
        ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, ivPraise);
        // Starts with the locked icon; setUI swaps it according to show_type.
        ImageLoader.load(cxt, R.drawable.svg_lock, ivLock);

        // The top margin keeps the background below the status bar.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = CUtils.getStatusBarHeight(cxt);
        bg.setLayoutParams(params);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        photoUtils = new PhotoUtils();

        // getStringExtra returns null when the extra is absent, and that null is what the
        // presenter would receive.
        id = getIntent().getStringExtra("id");

        presnenter.initData(id);
    }

    @Override
    protected void loadData() {
        // The first load passes true; later reloads from onResume pass false.
        presnenter.apiList(true);
    }

    @Override
    protected void initListener() {
        iv.setOnClickListener(v -> {
            // Opens the picture viewer at index 0 on the current image; iv is GONE when the post
            // has no image, so it cannot be tapped then.
            ToActUtils.toPicView(act, 0, image);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected DiaryDetailPre createPresenter() {
        // The activity is passed twice, once as context and once as the view the presenter calls
        // back.
        return new DiaryDetailPre(this, this);
    }

    @Override
    public void setUI(TopicDetailModel bean) {
        // Stored so the praise, more and record paths can read it after this call returns.
        this.bean = bean;

        // toRecord reads bean, so the first view record is made here, once bean is set; after that
        // onResume makes it on each later resume, and reloads through setUI do not record again.
        if (recordFst) toRecord();
        recordFst = false;

        // create_time is in seconds; multiplying by the long 1000L gives milliseconds in long
        // arithmetic, so 1700000000 becomes 1700000000000 without wrapping.
        TimeBean timeBean = TimeUtil.getTimeBean(bean.getCreate_time() * 1000L);
        tvDay.setText(timeBean.getDay());
        tvWeek.setText(timeBean.getWay());
        // Shows year and month in the pattern given, with the Chinese year and month characters
        // between them.
        tvTime.setText(TimeUtil.getTimeString(bean.getCreate_time() * 1000L, "yyyy年MM月"));

        image = bean.getImage();
        //图片展示加载
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.load(cxt, image, iv, 1);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        //标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvTitle.setText(bean.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        //点赞
        presnenter.setPraiseUI(bean.isPraise());
        // Shown by default here, then hidden again below for private posts.
        llPraise.setVisibility(View.VISIBLE);
        //私密度
        if (bean.getShow_type() == 0) {
            //私密
            ImageLoader.load(cxt, R.drawable.svg_lock, ivLock);
            // show_type 0 is a private post, so the praise row is hidden for it.
            llPraise.setVisibility(View.GONE);
        } else {
            //公开
            ImageLoader.load(cxt, R.drawable.svg_unlock_c5c5c5, ivLock);
        }

        //日记正文内容处理
        List<BizBean> biz_content = bean.getBiz_content();
        // Every item with a topic overwrites tvTxt, so the last topic's desc is what shows; with
        // no topic the text view keeps its layout visibility.
        for (int i = 0, size = biz_content.size(); i < size; i++) {
            BizBean bizBean = biz_content.get(i);
            BizTopicBean topic = bizBean.getTopic();
            if (topic != null) {
                tvTxt.setVisibility(View.VISIBLE);
                String desc = topic.getDesc();
                tvTxt.setText(desc);
            }
        }
    }

    @Override
    public void praisedUI() {
        llPraise.setEnabled(true);
        // Keeping is_praise in step means the next tap sends the new state to toPraise.
        bean.setIs_praise(1);
        // Marks the praised state with dark text and the filled icon; the row was disabled in
        // onViewClicked.
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        ImageLoader.load(cxt, R.drawable.svg_praised, ivPraise);
    }

    @Override
    public void unPraiseUI() {
        llPraise.setEnabled(true);
        // Resets is_praise so the next tap asks to praise again.
        bean.setIs_praise(0);
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.cC5C5C5));
        ImageLoader.load(cxt, R.drawable.svg_praise_9d9d9d, ivPraise);
    }

    @Override
    public void praisedErrUI() {
        // On failure only the row is re-enabled; bean and icon keep their earlier state.
        llPraise.setEnabled(true);
    }

    @Override
    public void praisedCount(String count) {
        // A count of "0" shows as empty text, while "12" shows as "12".
        tvPraise.setText(TextUtils.equals(count, "0") ? "" : count);
    }

    @Override
    public boolean useEventBus() {
        // Turns on EventBus delivery for this activity, which onSavePicSuccessEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        // Only events tagged 19 are handled; events with other tags are ignored.
        if (event != null && event.getTag() == 19) {
            llBottom.setVisibility(View.VISIBLE);
            String path = event.path;
            // On a saved picture the bottom bar is shown and a short toast confirms the save to
            // the album.
            ToastUtils.showShort("保存成功，到相册");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and attaches the @OnClick handler for this
        // activity.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.llPraise, R.id.llLock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPraise:
                // Taps before the first load are ignored because there is no praise state yet.
                if (bean == null) break;
                // Disabled until a praise callback re-enables it, so repeated taps cannot send
                // overlapping toggles.
                llPraise.setEnabled(false);
                // Sends the current state; the presenter decides whether to praise or unpraise.
                presnenter.toPraise(id, bean.isPraise());
                break;
        }
    }

    private void moreClick() {
        // The dialog needs the loaded post, so nothing opens before the first setUI.
        if (bean == null) return;
        if (dialogDiary == null) {
            dialogDiary = new DialogDiary();
        }
        // Ids are passed as strings; when the post has no space the space id is an empty string.
        dialogDiary.showDialog(this,
                bean.getUser_id() + "",
                bean.getId() + "",
                bean.getSpace() != null ? bean.getSpace().getId() + "" : "",
                this, new DialogDiary.OnClick() {
                    @Override
                    public void onClickReport() {
                        ToActUtils.toReportTopic(act, bean.getUser().getNickname(), bean.getId() + "");
                    }

                    @Override
                    public void onClickDel() {
                        FriendsDialogHelper.showDialog(act, "确认删除吗?", "取消", "确定", new FriendsDialogHelper.OnListener() {
                            @Override
                            public void onClickLeft() {
                            }

                            @Override
                            public void onClickRight() {
                                // Deletion uses the id from the intent, not bean.getId().
                                presnenter.apiTopicDel(id);
                            }
                        });
                    }

                    @Override
                    public void onClickSave() {
                        Intent intent = new Intent(act, DiarySharePreviewAct.class);
                        // The share preview receives the whole post as a Parcelable plus the body
                        // text exactly as shown in tvTxt.
                        intent.putExtra("Parcelable", bean);
                        intent.putExtra("str", tvTxt.getText().toString());
                        ToActUtils.toAct(act, intent);
                    }

                    @Override
                    public void onClickEdit() {
                        //编辑的逻辑
                        Intent intent = new Intent(act, AddDynamicAct.class);
                        // addType 2 with isEdit true and this id opens AddDynamicAct to edit this
                        // post rather than write a new one.
                        intent.putExtra("addType", 2);
                        intent.putExtra("id", id);
                        intent.putExtra("isEdit", true);
                        ToActUtils.toAct(act, intent);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as coming back from the edit screen, fetch the post again.
        if (!isFst)
            presnenter.apiList(false);
        isFst = false;

        // recordFst is false only after setUI has run, so bean is set whenever this call runs.
        if (!recordFst) toRecord();
    }

    private void toRecord() {
        Subject subject = bean.getSubject();
        // A post without a subject is recorded with an empty subject id.
        String subjectId = subject != null ? subject.getId() : "";
        UMUtils.event(new RecordUtils.ViewComPost(Records.PTPostType.RiJi, id, subjectId));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
