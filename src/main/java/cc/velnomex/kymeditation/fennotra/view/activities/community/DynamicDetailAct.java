/*
 * Shows one community post with its author, text, attached cards, praise, share and comment bar,
 * plus two reply lists: the most-praised replies in rvTop and all replies in rv. initData reads
 * the intent extras and hands the post id to DynamicDetailPre, which loads data and calls back
 * through the IDynamicDetailView methods to fill the header (setUI), the lists, the counters and
 * the follow and praise state. Replies are typed in an AitEditText that supports @-mentions, with
 * drafts kept in SPreferencesUtils and one picked image. The field listType decides which of the
 * two adapters later presenter callbacks update. EventBus handlers keep the lists in step with
 * deletions and new sub-replies made on other screens.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.enums.EPlanType;
import cc.velnomex.kymeditation.fennotra.iview.IDynamicDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizDPBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizExamBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizMeditationLessonBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SaveEditBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.presenter.DynamicDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingDynamicUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.ExpandTxt;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import cc.velnomex.kymeditation.fennotra.widgets.VoteView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.entity.bean.community.SoundGroupBean;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.CenterImageSpan;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;
import com.google.gson.Gson;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view and also as the click listener for the author header, the sort tabs
 * and the follow buttons; onClick tells these apart by view id.
 */
public class DynamicDetailAct extends CBaseAct<IDynamicDetailView, DynamicDetailPre> implements IDynamicDetailView, View.OnClickListener {


    /**
     * Root of the post header, bound separately through headerHolder; it stays hidden until setUI
     * first runs.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ivCommentBottom)
    AppCompatImageView ivCommentBottom;
    @BindView(R.id.tvCommentBottom)
    TextView tvCommentBottom;
    @BindView(R.id.llCommentBottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.ivPraise)
    AppCompatImageView ivPraise;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.ivShareBottom)
    AppCompatImageView ivShareBottom;
    @BindView(R.id.tvShareBottom)
    TextView tvShareBottom;
    @BindView(R.id.llShareBottom)
    LinearLayout llShareBottom;
    @BindView(R.id.llEntranceType)
    LinearLayout llEntranceType;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ivTitleHead)
    CHeaderView ivTitleHead;
    @BindView(R.id.vFollowHead)
    CAddFollowView vFollowHead;
    @BindView(R.id.tvTitleHeadName)
    TextView tvTitleHeadName;
    @BindView(R.id.llTitleHeadBtn)
    LinearLayout llTitleHeadBtn;
    @BindView(R.id.llTitleHead)
    LinearLayout llTitleHead;
    /**
     * Full reply list, backed by adapter; it gets a 20dp footer in initView.
     */
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    /**
     * Most-praised reply list, backed by adapterTop.
     */
    @BindView(R.id.rvTop)
    MRecyclerView rvTop;
    @BindView(R.id.tvCommentBtn)
    TextView tvCommentBtn;
    @BindView(R.id.llCommentBtn)
    LinearLayout llCommentBtn;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.edit)
    AitEditText aitEditText;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;
    @BindView(R.id.tvComment2)
    TextView tvComment2;
    @BindView(R.id.llItem2)
    LinearLayout llItem2;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    /**
     * Dimming overlay shown while the soft keyboard is up; tapping it hides the keyboard.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvNew)
    MediumBoldTextView tvNew;
    @BindView(R.id.tvHot)
    MediumBoldTextView tvHot;
    /**
     * Whole header block; its measured height is where the reply list starts and is used as a
     * scroll target and as the threshold for the sticky tab bar.
     */
    @BindView(R.id.llHeaderAll)
    LinearLayout llHeaderAll;
    @BindView(R.id.tvNew2)
    MediumBoldTextView tvNew2;
    @BindView(R.id.tvHot2)
    MediumBoldTextView tvHot2;
    @BindView(R.id.vAnchor)
    View vAnchor;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tvCommentTop)
    TextView tvCommentTop;
    @BindView(R.id.tvCommentAll)
    TextView tvCommentAll;

    /**
     * Current sort type taken from sels, where index 0 is 30 for hot, index 1 is 10 for newest and
     * index 2 is 20 for earliest; it starts at 0, which matches none of them, so loadMoreFinished
     * and onRefresh treat the start as the hot case.
     */
    private int pos;
    private String voteId;
    private UserBean user;
    private int listType;
    /**
     * Filled from CUtils.getLabelBGColor in initData; its length bounds the random default for
     * labelPos.
     */
    private int labelBg[];//标签背景色数组
    /**
     * Index into labelBg, taken from the intent "pos" extra or chosen at random in initData.
     */
    private int labelPos = -1;
    /**
     * Sort type of the last request; it starts at 30, the hot value, so tapping the hot tab first
     * sends no request.
     */
    private int posLast = 30;
    /**
     * Post id from the intent; it is passed to the presenter and used as the draft key and the
     * analytics id.
     */
    private String id;//动态id
    private String title;
    private boolean isShowEdit;
    /**
     * Target of the reply being written: "0" means a comment on the post itself (set by
     * toComment), any other value is the id of the reply being answered; CUtils.getId(replyId, id)
     * turns it into the draft cache key.
     */
    private String replyId;
    /**
     * Images picked for the reply being written; only the first path is sent, and the list is
     * cleared when the keyboard hides, after a successful send and when a reply row is tapped.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Total reply count passed to ListUI for each bound row; it is updated before the list is
     * replaced so rebinding rows see the new total.
     */
    private int listSum = 0;
    private ListUI listUI;
    private CUtils cUtils;
    private boolean isPickShow;
    /**
     * Whether the post is featured; it starts from the loaded post and can be changed by
     * SetPickEvent tag 165, then is passed to requestIsAdmin when the more menu opens.
     */
    private boolean isPick;//是否精选话题
    private ListSelDialog selDialog;
    private int clickPos;
    /**
     * Holder of the header views inside ll.
     */
    private ViewHolder headerHolder;
    private PopPraise popPraise;

    //排序类型：热度、最新、最早
    private final int[] sels = new int[]{30, 10, 20};
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    private BaseRecyclerAdapter<TopicDetailModel> adapterTop;
    private final boolean isFst = true;
    private boolean isFinish = false;
    /**
     * Value of listType meaning the last reply action came from the most-praised list, so refresh,
     * prepend and delete callbacks act on adapterTop.
     */
    private final int TOP = 1;
    /**
     * Value of listType meaning the full list, so those callbacks act on adapter.
     */
    private final int ALL = 2;
    /**
     * Comment count shown in the bottom bar and tab labels; it is raised on each sent reply,
     * lowered on deletions and clamped at zero in refreshListMoreDelUI.
     */
    private int replyCount;
    private int praiseCount;
    private int shareCount;
    /**
     * Request for a one-time scroll to the reply list, set by sticky DetailScrollEndEvent tag 176
     * and cleared by smoothScrollTo().
     */
    private boolean smoothScrollTo = false;
    /**
     * Set when a bare "@" is inserted for an empty mention result; onTextChanged clears it again
     * on the next one-character insert.
     */
    private boolean boolSel = false;
    private final boolean isForward = false;
    private final int TYPE = 0;
    private PicSettingDynamicUtil picSettingDynamic;
    private TopicDetailModel dynamicDetailBean;
    /**
     * Set just before a mention is inserted so the next onTextChanged returns early and that
     * change does not write a draft.
     */
    private boolean isAt = false;
    /**
     * User id sent with the reply when answering through DetailCommentEvent; reset to empty after
     * a successful send.
     */
    private String atUserId = "";
    private String userName;
    private final long mLastActionDownTime = 0;
    /**
     * Keyboard height plus the 48dp input bar, worked out in keyBoardShow and used to find how
     * much of the screen stays visible.
     */
    private int keyH = 0;
    /**
     * Draft key for the reply being written: the post id for a top-level comment, or the event id
     * when answering through DetailCommentEvent; CUtils.delReplyCache clears it after a send.
     */
    private String saveId;
    /**
     * Whether paging has ended for the newest sort; onRefresh resets it for the active sort only.
     */
    private boolean newFinish = false;
    private boolean hotFinish = false;
    private SpannableString spannableString;
    /**
     * Star icon span scaled to 16dp, placed over the first of the two leading spaces of the body
     * text when the post is top-selected and has no title.
     */
    private CenterImageSpan topSelectedSpan;

    @Override
    protected int bindLayout() {
        // Layout the base class inflates for this screen.
        return R.layout.act_dynamic_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields above to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Dereferences cUtils, which is only created in initData, so initData must run before this
     * method.
     */
    @Override
    protected void initView() {
        cUtils.setCopy(true);
        cUtils.setRichText(true);
        // Uses the title passed in the intent, or a fixed default when it is empty.
        toolbarFFFFFF(TextUtils.isEmpty(title) ? "动态详情" : title);

        // Clears the flag that setUI sets when the post carries an exercise card, so a value left
        // by an earlier screen is not read as this post's; onDestroy clears it again.
        SPreferencesUtils.removeByKey("isAddPlan");

        // Starts with the hot tab styled as selected, matching posLast = 30; tvNew2 and tvHot2 are
        // the copies inside the sticky bar llItem2 and are styled the same way everywhere.
        tvNew.setTextStyle(tvNew.getNormal());
        tvHot.setTextStyle(tvHot.getMedium());
        tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        tvNew2.setTextStyle(tvNew2.getNormal());
        tvHot2.setTextStyle(tvHot2.getMedium());
        tvNew2.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        tvHot2.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        ll.setVisibility(View.GONE);
        listUI = new ListUI(this, this);
        listUI.setPreviewHelper(previewHelper);
        picSettingDynamic = new PicSettingDynamicUtil();
        //图片
        picSettingDynamic.setType(TYPE);
        // Image layout helper for the forwarded-post card in setUI, limited to three images.
        picSettingDynamic.init(act, previewHelper, TYPE);
        picSettingDynamic.setMaxCount(3);

        ImageLoader.load(cxt, R.drawable.svg_comment_3a3a3a, ivCommentBottom);
        ImageLoader.load(cxt, R.drawable.svg_share_2_3a3a3a, ivShareBottom);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);

       // Star bitmap scaled to 16dp high once here, so setUI can reuse the span for body text.
       Bitmap targetImg = CenterImageSpan.Companion.getTargetHeightBitmap(cxt, R.mipmap.ic_community_star, SizeUtils.dp2px(16));
        topSelectedSpan = new CenterImageSpan(cxt, targetImg);
        llEdit.setVisibility(View.GONE);
        // Starts the praise button in the not-praised state with an empty, invisible count; it
        // calls presnenter.getPraiseType(), so the presenter must already exist.
        unPraiseUI(0);
        // Binds the header views under ll; setUI and the listeners below read them through
        // headerHolder.
        headerHolder = new ViewHolder(ll);
        View footerView = new View(cxt);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)));
        rv.addFooterView(footerView);
        rv.setLayoutManager(new LinearLayoutManager(cxt));
        // Adapter for the full reply list; every callback sets listType to ALL and passes false as
        // the top-list flag, so praise results and reply refreshes go back to this adapter.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Binding any row hides the empty-comments hint and shows the comment block, so
                // the header matches a list that has content.
                if (position >= 0)
                    nullGone();

                TopicDetailModel bean = mList.get(position);
                listUI.setReplyListUI(listSum, id, holder, bean, position, new ListUI.BackList() {
                    @Override
                    public void toReplyPraise(View view, String id, String praiseType, String type) {
                        // The last argument false marks a full-list row, which setListPraiseUI and
                        // setListPraiseErrUI use to pick adapter.
                        presnenter.toReplyPraise(view, id, praiseType, type, false);
                    }


                    @Override
                    public void listMore(String[] strings, View view, String desc, View tvReplyMore) {
                        listType = ALL;
                        presnenter.listMore(strings, view, desc, tvReplyMore, adapter);
                    }

                    @Override
                    public void clickReply(String[] strings, View view, String desc, View tvReplyMore) {
                        // Only the full list handles clickReply, which lets the presenter load
                        // more nested replies into this adapter.
                        super.clickReply(strings, view, desc, tvReplyMore);
                        presnenter.replyMoreReply(strings, view, desc, tvReplyMore, adapter);
                    }

                    @Override
                    public void listReplyClick(String[] strings) {
                        listType = ALL;
                        DynamicDetailAct.this.listReplyClick(strings);
                        // Unlike the top list, a reply tap here also records an analytics event.
                        UMUtils.onEvent(cxt, UMParams.clk_com_post_reply);
                    }

                    @Override
                    public void setPraiseErrUI(String id) {
                        view.setEnabled(true);
                        // Undoes the optimistic praise on a full-list row after a failed request.
                        presnenter.toPraiseErr(id, false);
                    }

                });
            }
        };
        rv.setAdapter(adapter);
        // Adapter for the most-praised list; it mirrors the full-list adapter but passes true as
        // the top-list flag and sets listType to TOP, so follow-up callbacks update adapterTop.
        adapterTop = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (position >= 0)
                    nullGone();

                TopicDetailModel bean = mList.get(position);
                listUI.setReplyListUI(listSum, id, holder, bean, position, new ListUI.BackList() {
                    @Override
                    public void toReplyPraise(View view, String id, String praiseType, String type) {
                        presnenter.toReplyPraise(view, id, praiseType, type, true);
                    }


                    @Override
                    public void listMore(String[] strings, View view, String desc, View tvReplyMore) {
                        listType = TOP;
                        presnenter.listMore(strings, view, desc, tvReplyMore, adapterTop);
                    }


                    @Override
                    public void listReplyClick(String[] strings) {
                        listType = TOP;
                        DynamicDetailAct.this.listReplyClick(strings);
                    }

                    @Override
                    public void setPraiseErrUI(String id) {
                        view.setEnabled(true);
                        presnenter.toPraiseErr(id, true);
                    }
                });
            }
        };
        rvTop.setAdapter(adapterTop);

        // Popup for choosing a praise type; its pick goes to presnenter.toPraise in initListener.
        popPraise = new PopPraise();
        popPraise.initPop(act);
    }

    /**
     * Reads the extras "isEdit", "id", "title", "planId" and "pos", creates cUtils and hands the
     * id to the presenter before any loading starts.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        isShowEdit = getIntent().getBooleanExtra("isEdit", false);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        presnenter.initData(id, dialogLoading, adapter);
        planId = getIntent().getStringExtra("planId");
        labelBg = CUtils.getLabelBGColor();
        // With no "pos" extra, picks a random index below labelBg.length: with 5 colours and
        // Math.random() returning 0.73, (int)(5 * 0.73) = 3.
        labelPos = getIntent().getIntExtra("pos", (int) (labelBg.length * Math.random()));
    }

    @Override
    protected void loadData() {
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        headerHolder.llHeader.setOnClickListener(this);
        llTitleHeadBtn.setOnClickListener(this);
        headerHolder.vFollow.setOnClickListener(this);
        vFollowHead.setOnClickListener(this);
        // Two thresholds drive the header: past 44dp of scroll the compact author bar replaces the
        // toolbar title, and past the header height the sticky sort bar appears; with a 900px
        // header, scrollY 950 shows llItem2 and scrollY 400 hides it.
        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int toolbar = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_44);
                int itemStart = llHeaderAll.getHeight();

                if (scrollY > toolbar) {
                    llTitleHead.setVisibility(View.VISIBLE);
                    mToolbar.mTvMainTitle.setVisibility(View.GONE);
                } else {
                    llTitleHead.setVisibility(View.GONE);
                    mToolbar.mTvMainTitle.setVisibility(View.VISIBLE);
                }
                if (scrollY > itemStart) {
                    llItem2.setVisibility(View.VISIBLE);
                } else {
                    llItem2.setVisibility(View.GONE);
                }
            }
        });

        llShareBottom.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                UMUtils.event(new RecordUtils.V3ClkComPostForward(id));
                ShareDialog.get().showDialog(act, dynamicDetailBean);
            }
        });
        // Paging for the reply list in the active sort.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at once when the layout already reports the end, without asking the
                // presenter.
                if (reLayout.isFinish()) {
                    reLayout.loadMoreFinished(true);
                    return;
                }
                presnenter.getReplyListData(false, false);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the finished flag only for the active sort; any pos other than 10,
                // including the starting 0, counts as hot.
                if (pos == sels[1]) {
                    newFinish = false;
                } else {
                    hotFinish = false;
                }
                // Re-enables load-more before reloading the post and its replies.
                reLayout.loadMoreFinished(false);
                presnenter.getData(false, true);

            }
        });
        llCommentBtn.setOnClickListener(view -> {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentBox(id, 1));
                    UMUtils.event(new RecordUtils.ClkComPostCommentbox());
                    // Keys the draft to the post id so a top-level comment restores its own cache.
                    saveId = id;
                    toComment();
                }
        );
        llCommentBottom.setOnClickListener(view -> {
            UMUtils.event(new RecordUtils.V3ClkComPostComment(id));
            UMUtils.event(new RecordUtils.ClkComPostCommentbutton());

            // The empty-comments hint is visible only when there are no replies, so the editor
            // opens directly; otherwise the view scrolls to where the reply list starts.
            if (headerHolder.tvNull.getVisibility() == View.VISIBLE) {
                toComment();
            } else {
                UMUtils.onEvent(cxt, UMParams.clk_com_post_commentbutton);
                sv.smoothScrollTo(0, llHeaderAll.getHeight());
            }

        });
        // Quick praise with type 1; the button stays disabled until praisedUI, unPraiseUI or
        // praisedErrUI enables it again, which blocks repeat taps while the request runs.
        llPraise.setOnClickListener(view -> {
                    UMUtils.event(new RecordUtils.V3ClkComPostLike(id));
                    if (!LoginHelper.isLogin(act)) {
                        return;
                    }

                    llPraise.setEnabled(false);

                    presnenter.toPraise(1, true);
                }
        );

        // A praise type chosen in the popup is sent with false as the second argument, unlike the
        // direct tap, and the popup closes.
        popPraise.setDetailCallBack(new PopPraise.DetailCallBack() {
            @Override
            public void onSelPos(int pos) {
                presnenter.toPraise(pos, false);
                popPraise.dismiss();
            }
        });
        // The more menu runs only for a logged-in user: it stores the post's business type and id
        // for the options screen, skipping zero and the audio-tool type, then asks the presenter
        // to set up collect, pick and plan options.
        mToolbar.mLayCommonRight.setOnClickListener(view -> {
            UMUtils.event(new RecordUtils.ClkComPostMore(id));

                    LoginHelper.hasLogin(cxt).subscribe(isLogin -> {
                        if (isLogin) {
                            // bizType and bizId hold the last entry of the post's business content
                            // as processed by setUI.
                            if (bizType > 0 && bizType != EDynamicBizType.AUDIO_UTILS.getKey()) {
                                SPreferencesUtils.putInteger("biz_type", bizType);
                                SPreferencesUtils.putString("biz_id", bizId);
                            }
                            KeyboardUtils.hideSoftInput(view);
                            presnenter.setCollect(true);//设置收藏
                            presnenter.requestIsAdmin(isPick, isPickShow);
                            presnenter.setPlan(planId);
                        }
                    });
                }
        );
        // Registering a listener makes the sticky bar clickable, so taps on it are consumed there
        // instead of reaching views below it.
        llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        view.setOnClickListener(view -> {
            view.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(aitEditText);
        });
        // Sends the reply; the button is disabled here and enabled again by replySuccess or
        // replyErr.
        llSend.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {
                UMUtils.event(new RecordUtils.V3ClkComPostCommentSend(1, id));
                UMUtils.event(new RecordUtils.ClkComPostSend());
                view.setEnabled(false);
                Gson gson = new Gson();
                String path = null;
                // Uses the first freshly picked image, or else the image URL saved in this reply's
                // draft under CACHE_REPLY plus the draft key; with neither the path stays null and
                // the reply goes without an image.
                if (!CollectionUtil.isEmpty(imageList)) {
                    path = imageList.get(0);
                } else {
                    SaveEditBean saveEditBean = gson.fromJson(SPreferencesUtils.getStringUserId(Params.CACHE_REPLY + CUtils.getId(replyId, id)), SaveEditBean.class);
                    if (saveEditBean != null)
                        path = saveEditBean.getUrl();
                }
                presnenter.replyPublish(aitEditText, replyId, view, path, llSend, listType, false, atUserId);
                UMUtils.onEvent(cxt, UMParams.clk_com_post_send);
            }
        });

        // Needs login; the keyboard is hidden first and the picker opens 200 ms later for a single
        // photo, whose result comes back in onActivityResult with request code 3.
        llPicBtn.setOnClickListener(view -> {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentPic(1, id));
                    if (!LoginHelper.isLogin(act)) return;
                    isShowKeyword = true;
                    KeyboardUtils.hideSoftInput(view);
                    view.postDelayed(() -> MatisseHelper.onChoosePhoto(act, 1), 200);

                }
        );
        // Keeps the input bar above the soft keyboard by growing vBottom to keyboard height plus
        // 48dp and raising the hint padding.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int h) {
                UMUtils.onEvent(cxt, UMParams.clk_com_post_commentbox);
                view.setVisibility(View.VISIBLE);
                llHint.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_90));
                keyH = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48) + h;
                vBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48)));
                // commentH is set only by DetailCommentEvent; when the tapped comment would sit
                // under the keyboard, scrolls it into view. With a 2000px screen, an 800px
                // keyboard and 48dp = 144px, keyH is 944, the visible bottom is 1056, and commentH
                // 1300 gives subH 244 and a scroll of 388px after 200 ms.
                if (commentH > 0) {
                    int screenH = CUtils.getScreenHeight(cxt);
                    // This local shadows the keyH field, which is read through
                    // DynamicDetailAct.this.
                    int keyH = screenH - DynamicDetailAct.this.keyH;
                    int subH = commentH - keyH;
                    if (subH > 0) {
                        sv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sv.smoothScrollBy(0, subH + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48));
                            }
                        }, 200);

                    }

                }
            }

            // Closing the keyboard drops the picked images, hides the editor and overlay, and
            // restores vBottom only for the comment-reply flow that enlarged it.
            @Override
            public void keyBoardHide(int h) {
                imageList.clear();
                llEdit.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                llHint.setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_50));
                if (commentH > 0)
                    vBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

        });
        // Keeps mention ranges in step with edits and saves drafts while typing.
        aitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Before an edit replaces count characters at start with after new ones, ranges
                // are fixed up: deleting one character at 10 gives whenDelText(10, 11, -1).
                if (start < aitEditText.getText().length()) {
                    whenDelText(start, start + count, after - count);
                }
            }

            // Returns once right after a mention insert, using isAt, so that change is not saved
            // as a draft.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //插入@用户引起的变化不保存
                if (isAt) {
                    isAt = false;
                    return;
                }
                // Drafts are saved only while the soft keyboard is visible.
                if (KeyboardUtils.isSoftInputVisible(act))
                    listUI.saveReply(aitEditText, imageList, userName, saveId);

                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char c = s.toString().charAt(start);
                    int eIndex = aitEditText.getSelectionStart();
                    if (boolSel) {
                        boolSel = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editStart = aitEditText.getText().length();
                // Blocks sending past 200 characters and shows how far over the text is: 205
                // characters shows -5.
                if (editStart > 200) {
                    llSend.setClickable(false);
                    tvSum.setText((200 - editStart) + "");
                    tvSum.setVisibility(View.VISIBLE);
                } else {
                    llSend.setClickable(true);
                    tvSum.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Starts a top-level comment: replyId "0" targets the post and the post author's nickname
     * becomes the reply name.
     */
    private void toComment() {
        isShowKeyword = true;
        replyId = "0";
        if (user != null) {
            userName = user.getNickname();
        }
        showKeyBoard(id);
    }

    /**
     * Needs login; after 600 ms, and only if this activity is still on top, opens the editor
     * either for the given draft key or, when id is null, for the current replyId and userName
     * through toReply.
     */
    private void showKeyBoard(String id) {
        if (!LoginHelper.isLogin(act)) return;
        aitEditText.setHint("说点什么吧~");
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityManager.getInstance().currentActivity() == DynamicDetailAct.this) {
                    llEdit.setEnabled(true);
                    if (id == null) {
                        toReply(replyId, userName);
                    } else {
                        listUI.toReply(id, aitEditText, llEdit, ivPic);
                    }
                }
            }
        }, 600);

    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    /**
     * Records which sort reached its end, using the same newest-versus-other split as onRefresh.
     */
    @Override
    public void loadMoreFinished(boolean isFinish) {
        this.isFinish = isFinish;
        reLayout.loadMoreFinished(isFinish);
        if (pos == sels[1]) {
            newFinish = true;
        } else {
            hotFinish = true;
        }
    }

    @Override
    public void moreListUI(int size, List<TopicDetailModel> list) {
        adapter.addListAtEnd(list);
    }

    @Override
    public void refreshListUI(int size, List<TopicDetailModel> list) {
        listSum = size;
        presnenter.replaceList(adapter, list);
    }

    /**
     * Does the one-time scroll requested by event 176, stopping 40dp above the reply list after
     * 400 ms so the layout has settled; the flag is cleared either way.
     */
    private void smoothScrollTo() {
        if (smoothScrollTo)
            sv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv.smoothScrollTo(0, llHeaderAll.getHeight() - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40));
                }
            }, 400);
        smoothScrollTo = false;
    }

    /**
     * A non-empty top list shows the divider and the all-comments label; an empty one leaves them
     * as they are.
     */
    @Override
    public void refreshTopListUI(List<TopicDetailModel> list) {
        if (!CollectionUtil.isEmpty(list)) {
            headerHolder.commentAllLine.setVisibility(View.VISIBLE);
            tvCommentAll.setVisibility(View.VISIBLE);
        }
        adapterTop.replaceList(list);
    }

    @Override
    public void setTopListVisibility(int visibility, int total) {
        rvTop.setVisibility(visibility);
        tvCommentTop.setVisibility(visibility);
        // Label like "3 " followed by the most-praised suffix for a total of 3.
        tvCommentTop.setText(total + " 最赞评论");
    }

    @Override
    public void setListVisibility(int item, int total) {
        // The all-comments label works as a separator, shown only when item is 0 and the top list
        // has rows.
        if (item == 0 && adapterTop.getItemCount() > 0) {
            tvCommentAll.setVisibility(View.VISIBLE);
        } else {
            tvCommentAll.setVisibility(View.GONE);
        }
        tvCommentAll.setText(total + " 全部评论");
    }

    @Override
    public void refreshAdapterUI(int listSum, List<TopicDetailModel> list, TopicDetailModel dynamicDetailBean2) {
        // isPickShow is true whenever the post has a subject, which decides whether the pick
        // option appears in the more menu.
        isPick = dynamicDetailBean2.isIs_pick();
        isPickShow = dynamicDetailBean2.getSubject() != null;
        setUI(dynamicDetailBean2);
        this.listSum = listSum;

        presnenter.replaceList(adapter, list);
        // The "isEdit" extra opens the editor once, after the first data load.
        if (isShowEdit) {
            isShowEdit = false;
            showKeyBoard(null);
        }
        smoothScrollTo();

    }

    /**
     * Text of the post's text-type business item; setUI also copies it into a vote item, so a vote
     * gets the post text only when the text item comes before it in the list.
     */
    private String data;
    /**
     * Id of the last business item processed in setUI.
     */
    private String bizId;
    private int bizType;
    /**
     * Starts from the intent extra and is overwritten by an exercise card's plan id; it is passed
     * to presnenter.setPlan from the more menu.
     */
    private String planId;
    private String editId;

    /**
     * Fills the header from the loaded post: title, date, counts, author, business cards, space
     * card and bottom bar. It does nothing when shake.check() returns true.
     */
    private void setUI(TopicDetailModel dynamicDetailBean) {
        if (shake.check()) return;
        ll.setVisibility(View.VISIBLE);
        this.dynamicDetailBean = dynamicDetailBean;

        // A top-selected post gets the star in its title when it has one, and topSelected is then
        // cleared so the body text gets no second star; with no title the star goes on the body
        // text.
        boolean topSelected = dynamicDetailBean.isTopSelected();

        //标题
        if (topSelected && !TextUtils.isEmpty(dynamicDetailBean.getTitle())) {
            // Two leading spaces leave room for the star, which replaces the first space through
            // the span over index 0 to 1.
            SpannableString spannableString = new SpannableString("  " + dynamicDetailBean.getTitle());
            Bitmap targetImg = CenterImageSpan.Companion.getTargetHeightBitmap(act, R.mipmap.ic_community_star, SizeUtils.dp2px(16));
            CenterImageSpan span = new CenterImageSpan(act, targetImg);

            spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            headerHolder.tvTitle.setText(spannableString);
            topSelected = false;
        } else if (!TextUtils.isEmpty(dynamicDetailBean.getTitle())) {//非精选
            headerHolder.tvTitle.setVisibility(View.VISIBLE);
            headerHolder.tvTitle.setText(dynamicDetailBean.getTitle());
        } else {
            headerHolder.tvTitle.setVisibility(View.GONE);
        }
        // create_time is in seconds and is multiplied by 1000 for the millisecond formatter.
        CUtils.setTxt(headerHolder.tvDate, KYTimeUtils.getTimeNew(dynamicDetailBean.getCreate_time() * 1000L));
        replyCount = dynamicDetailBean.getReply_count();
        // Total praise is the sum of the four praise kinds: 2 hugs, 1 touch, 0 hands and 3 common
        // praises give 6.
        praiseCount = dynamicDetailBean.getHug_count() + dynamicDetailBean.getTouch_count() + dynamicDetailBean.getHand_num() + dynamicDetailBean.getCommon_praise_count();
        setListHeaderUI(headerHolder);
        headerHolder.tvPraiseHug.setText(dynamicDetailBean.getHug_count() + "");
        headerHolder.tvPraiseHead.setText(dynamicDetailBean.getTouch_count() + "");
        headerHolder.tvPraiseHands.setText(dynamicDetailBean.getHand_num() + "");
        headerHolder.tvPraisePraise.setText(dynamicDetailBean.getCommon_praise_count() + "");
        ImageLoader.load(act, R.mipmap.iv_praise_hand, headerHolder.ivPraiseHands);
        ImageLoader.load(act, R.mipmap.iv_praise_hug, headerHolder.ivPraiseHug);
        ImageLoader.load(act, R.mipmap.iv_praise_head, headerHolder.ivPraiseHead);
        ImageLoader.load(act, R.mipmap.iv_praise_praise, headerHolder.ivPraisePraise);
        // Sets the bottom praise button from the post's own praised flag and praise type.
        cUtils.setPraiseUI(dynamicDetailBean.getIs_praise() == 1, ivPraise, tvPraise, null, dynamicDetailBean.getPraise_type(), this.dynamicDetailBean, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        presnenter.setPic(headerHolder.llPic, previewHelper, dynamicDetailBean.getImages());
        user = dynamicDetailBean.getUser();
        if (user != null) {
            userName = user.getNickname();
            headerHolder.tvName.setText(userName);
            headerHolder.ivHeader.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
            tvTitleHeadName.setText(userName);
            ivTitleHead.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
            // Passes the follow state on as 1 or 0; the presenter answers through followedUI or
            // unFollowUI.
            presnenter.setFollow(user.isIs_star() ? 1 : 0);

            // The follow buttons are hidden on the user's own post.
            if (TextUtils.equals(CUtils.getUserId(), "" + user.getId())) {
                headerHolder.vFollow.setVisibility(View.GONE);
                vFollowHead.setVisibility(View.GONE);
            }
        }

        llTitleHead.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) return;
            // Status "0" marks a closed account; a toast is shown instead of opening the profile.
            if (user != null && TextUtils.equals(user.getStatus(), "0")) {
                ToastUtils.showShort("此账号已注销");
                return;
            }
            if (user != null) JumpTargetUtil.INSTANCE.toUserDetailAct(act, "" + user.getId());
        });

        List<BizBean> contentList = dynamicDetailBean.getBiz_content();

        // Every card is hidden first, so a refresh only shows cards for items in the current
        // content list.
        headerHolder.llPlan.setVisibility(View.GONE);
        headerHolder.llArticle.setVisibility(View.GONE);
        headerHolder.llMeditation.setVisibility(View.GONE);
        headerHolder.llAudio.setVisibility(View.GONE);
        headerHolder.llDynamic.setVisibility(View.GONE);
        headerHolder.llTest.setVisibility(View.GONE);
        headerHolder.tvSub.setVisibility(View.GONE);

        if (contentList != null) {
            int size = contentList.size();

            for (int i = 0; i < size; i++) {
                BizBean bizBean = contentList.get(i);
                // Text item: shown only when the item carries a topic; a subject title, when
                // present, is appended as a coloured "#title" link and logged with its subject id.
                if (bizBean.getType() == EDynamicBizType.DYNAMIC.getKey()) {//文字
                    data = bizBean.getData();
                    if (topSelected) {
                        data = "  " + data;
                    }
                    if (bizBean.getTopic() != null) {
                        Subject subject = dynamicDetailBean.getSubject();
                        if (subject != null && !TextUtils.isEmpty(subject.getTitle())) {
                            String str = "#" + subject.getTitle();
                            UMUtils.onEvent(this, UMParams.view_com_post, UMUtils.getMap("content_id", id, "topic_id", subject.getId(), "type", "1"));
                            cUtils.setTopic(str, subject.getId());
                            spannableString = cUtils.setSpannableString(this, headerHolder.tvSub, data + str, "#FF0175AC", true, false);
                        } else {
                            UMUtils.onEvent(this, UMParams.view_com_post, UMUtils.getMap("content_id", id, "type", "1"));
                            // Clears the topic registered by an earlier render.
                            cUtils.setTopic(null, null);/*清理集合*/
                            spannableString = cUtils.setSpannableString(this, headerHolder.tvSub, data, "#FF0175AC", true, false);
                        }
                        // Places the shared star span on the body text when the title did not
                        // already take it.
                        if (topSelected) {
                            spannableString.setSpan(topSelectedSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        headerHolder.tvSub.setText(spannableString);
                        headerHolder.tvSub.setVisibility(View.VISIBLE);
                    }
                } else if (bizBean.getType() == EDynamicBizType.AUDIO_UTILS.getKey()) {
                    // Audio item: fills the audio group view.
                    SoundGroupBean sound_group = bizBean.getSound_group();

                    headerHolder.llAudio.setVisibility(View.VISIBLE);
                    headerHolder.audioGroupView.addAudioData(sound_group);
                } else if (bizBean.getType() == EDynamicBizType.EXAM.getKey()) {
                    // Exam item: tapping the card opens the exam by id.
                    BizExamBean bean2 = bizBean.getExam();

                    headerHolder.llTest.setVisibility(View.VISIBLE);
                    ImageLoader.load(act, R.mipmap.tool_easy_exam2, headerHolder.ivTest);
                    headerHolder.tvTestName.setText(bean2.getTitle());
                    headerHolder.llTest.setOnClickListener(v -> {
                        ActivityBridge.toExamDetailActivity(act, bean2.getId());
                    });
                } else if (bizBean.getType() == EDynamicBizType.EXERCISE.getKey()) {
                    // Exercise item: flags and stores the plan id in preferences for other
                    // screens, and labels the card by plan type, MINI versus any other.
                    BizDPBean bean2 = bizBean.getDp();
                    SPreferencesUtils.putBoolean("isAddPlan", true);
                    headerHolder.llPlan.setVisibility(View.VISIBLE);
                    SPreferencesUtils.putString("planId", planId = bean2.getId());
                    ImageLoader.load(act, R.mipmap.tool_plan2, headerHolder.ivPlan);
                    headerHolder.tvPlanName.setText(bean2.getTitle());

                    if (bean2.getType() == EPlanType.MINI.getKey()) {
                        headerHolder.tvPlanTypeName.setText("CBT训练");
                    } else {
                        headerHolder.tvPlanTypeName.setText("共练营");
                    }

                    headerHolder.llPlan.setOnClickListener(v -> {
                        Intent intent = new Intent(cxt, PlanDetailAct.class);
                        intent.putExtra("id", bean2.getId());
                        intent.putExtra("title", bean2.getTitle());
                        ToActUtils.toAct(act, intent);
                    });
                } else if (bizBean.getType() == EDynamicBizType.ARTICLE.getKey()) {
                    // Article item: a topic whose own type is the text type is shown as a
                    // forwarded post, any other topic as an article card with read and reply
                    // counts.
                    BizTopicBean topic = bizBean.getTopic();
                    if (topic != null) {
                        if (topic.getTopic_type() == EDynamicBizType.DYNAMIC.getKey()) {

                            // The forwarded-post views are looked up on the activity rather than
                            // through headerHolder.
                            View view = findViewById(R.id.llDynamic);
                            ExpandTxt tv = view.findViewById(R.id.tvDynamic);
                            tv.setMOnClickListener(new ExpandTxt.MOnClickListener() {
                                @Override
                                public void toDynamicDetailAct(View view) {
                                    super.toDynamicDetailAct(view);
                                    tv.toDynamicDetailAct();
                                }
                            });
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            LinearLayout ll = view.findViewById(R.id.llPicDynamic);
                            AppCompatImageView ivNull = view.findViewById(R.id.ivNullDynamic);
                            LinearLayout llNull = view.findViewById(R.id.llNullDynamic);
                            TextView tvNull = view.findViewById(R.id.tvNullDynamic);
                            tv.setVisibility(View.GONE);
                            llNull.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);
                            view.setVisibility(View.VISIBLE);
                            // Topic id "0" shows a placeholder with the topic's description
                            // instead of the forwarded content.
                            if (TextUtils.equals(topic.getId(), "0")) {
                                llNull.setVisibility(View.VISIBLE);
                                tvNull.setText(topic.getDesc());
                                ImageLoader.load(act, R.mipmap.def_pic_long, ivNull);
                                llNull.setOnClickListener(v -> {

                                });
                            } else {
                                UserBean user = topic.getUser();
                                String nickName = "";
                                String userId = "";
                                if (user != null) {
                                    nickName = user.getNickname();
                                    userId = "" + user.getId();
                                }
                                tv.setVisibility(View.VISIBLE);
                                // Collapses the forwarded text to 5 lines with an expand label;
                                // expanding or tapping opens that post's own detail screen.
                                tv.toggleEllipsize(5, CUtils.filterStrEnter(topic.getDesc()), "全文", R.color.cff08193c, new ExpandTxt.Click() {
                                    @Override
                                    public void toDynamicAct(String tag) {
                                        super.toDynamicAct(tag);
                                        ToActUtils.toDynamicDetailAct(act, topic.getId(), -1, false);
                                    }

                                    @Override
                                    public void onOpen() {
                                        super.onOpen();
                                        ToActUtils.toDynamicDetailAct(act, topic.getId(), -1, false);
                                    }
                                }, topic.getId(), nickName, userId, topic.getTitle(), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16), pos);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ToActUtils.toDynamicDetailAct(act, topic.getId(), -1, false);
                                    }
                                });

                                //多图
                                ll.setTag(topic.getId());
                                // Clears the image row before filling it again, so a second render
                                // does not duplicate images.
                                ll.removeAllViews();
                                List<String> imageList = topic.getImages();
                                if (!CollectionUtil.isEmpty(imageList)) {
                                    ll.setVisibility(View.VISIBLE);
                                    int imageListSize = imageList.size();
                                    for (int imageIndex = 0; imageIndex < imageListSize; imageIndex++) {
                                        // Each image index gets the same callback, which opens the
                                        // forwarded post, before setPic lays out that index.
                                        picSettingDynamic.setBackList(new PicSettingDynamicUtil.BackList() {
                                            @Override
                                            public void setClick(String tag) {
                                                super.setClick(tag);
                                                ToActUtils.toDynamicDetailAct(act, topic.getId(), -1, false);
                                            }
                                        });
                                        picSettingDynamic.setPic(ll, imageList.size(), imageIndex, imageList);
                                    }
                                }
                            }
                        } else {
                            headerHolder.llArticle.setVisibility(View.VISIBLE);
                            ImageLoader.load(act, topic.getImage(), headerHolder.ivArticle, 1);
                            headerHolder.tvArticle.setText(topic.getTitle());
                            headerHolder.tvSubArticle.setText(String.format("%s阅读 · %s评论", topic.getRead_count(), topic.getReply_count()));
                            headerHolder.llArticle.setOnClickListener(v -> {
                                ToActUtils.toAct(act, ArticleDetailAct.class, topic.getId());
                            });
                        }
                    }
                } else if (bizBean.getType() == EDynamicBizType.MEDITATION.getKey()
                        || bizBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                    // Meditation items: the course object is preferred and the lesson object is
                    // used when there is none.
                    BizMeditationLessonBean lesson = bizBean.getMeditation_course();
                    if (lesson == null)
                        lesson = bizBean.getMeditation_lesson();
                    if (lesson != null) {
                        BizMeditationLessonBean item = lesson;
                        headerHolder.llMeditation.setVisibility(View.VISIBLE);
                        ImageLoader.load(act, R.mipmap.tool_meditation2, headerHolder.ivMed);
                        headerHolder.tvMedName.setText(item.getTitle());
                        // A course item opens its detail screen; a lesson item is clickable only
                        // when it has a course, and a single-mode course plays the lesson while
                        // any other mode opens the course.
                        if (bizBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                            headerHolder.llMeditation.setOnClickListener(v -> {
                                ToActUtils.toAct(this, MeditationDetailAct.class, item.getId());
                            });
                        } else {
                            BizCourseBean course = lesson.getCourse();
                            if (course != null)
                                headerHolder.llMeditation.setOnClickListener(v -> {
                                    if (bizBean.getType() == EDynamicBizType.MEDITATION.getKey()) {
                                        BizCourseBean courseBean = item.getCourse();
                                        if (courseBean.getMode() == EAudioMode.SINGLE.getKey()) {
                                            JumpTargetUtil.INSTANCE.toPlayAudioAct(act, "" + course.getId(), "" + item.getId(), item.getBg_image());
                                        } else {
                                            ToActUtils.toAct(act, MeditationDetailAct.class, "" + courseBean.getId());
                                        }
                                    } else {
                                        JumpTargetUtil.INSTANCE.toPlayAudioAct(act, "" + course.getId(), "" + item.getId(), item.getBg_image());
                                    }
                                });

                        }
                    }
                } else if (bizBean.getType() == EDynamicBizType.VOTE.getKey()) {
                    // Vote item: voteId comes from the item data, and a single VoteView is rebuilt
                    // in llOption with the post text copied in.
                    VoteBean bean2 = bizBean.getVote_option();
                    voteId = bizBean.getData();

                    if (bean2 != null) {
                        headerHolder.llOption.removeAllViews();
                        headerHolder.llOption.setVisibility(View.VISIBLE);

                        VoteView view = new VoteView(act);
                        view.setClick(true);
                        headerHolder.llOption.addView(view);
                        view.setUM(38);
                        bean2.setData(data);
                        List<VoteBean> list = new ArrayList<>();
                        list.add(bean2);

                        view.init(list, 0);
                    }
                } else if (bizBean.getType() == EDynamicBizType.TOOL_ENTRANCE.getKey()) {

                }

                // Overwritten on every pass, so bizId and bizType end up as those of the last
                // item.
                bizId = bizBean.getData();
                bizType = bizBean.getType();
                if (bizBean.getType() == EDynamicBizType.AUDIO_UTILS.getKey()) {

                }
            }
        }

        mToolbar.setRightMore(R.drawable.svg_more_1a1a1a);
        mToolbar.mLayCommonRight.setVisibility(View.VISIBLE);
        // Keeps the loaded praise type, count and flag on the bean as strings alongside the live
        // values.
        dynamicDetailBean.setDefPraiseType("" + dynamicDetailBean.getPraise_type());
        dynamicDetailBean.setSum("" + dynamicDetailBean.getPraise_count());
        dynamicDetailBean.setDefPraise("" + dynamicDetailBean.getIs_praise());
        presnenter.setPraiseUI(this.dynamicDetailBean.isPraise(), praiseCount);
        // An invisible, empty count hides zero while keeping the layout space.
        if (replyCount == 0) {
            tvCommentBottom.setVisibility(View.INVISIBLE);
            tvCommentBottom.setText("");
        } else {
            tvCommentBottom.setVisibility(View.VISIBLE);
            tvCommentBottom.setText("" + replyCount);
        }
        // The share total adds forwards and shares: 2 forwards and 3 shares give 5.
        shareCount = dynamicDetailBean.getForward_count() + dynamicDetailBean.getShare_count();
        if (shareCount == 0) {
            tvCommentBottom.setVisibility(View.INVISIBLE);
            tvShareBottom.setText("");
        } else {
            tvShareBottom.setVisibility(View.INVISIBLE);
            tvShareBottom.setText("" + shareCount);
        }

        // When another screen set "click_comment" and the post has no replies, the editor opens at
        // once; the flag is removed either way, so it acts only once.
        if (replyCount == 0 && SPreferencesUtils.getBoolean("click_comment", false)) {
            saveId = id;
            showKeyBoard(id);
        }
        SPreferencesUtils.removeByKey("click_comment");
        // Runs after the counter branches and sets the final visibility of the comment, share and
        // praise counts.
        setOptionBtn();
        setSpaceUI();
        // Measures the header so its height is known for the scroll thresholds.
        MeasureUtil.getMeasuredHeight(llHeaderAll);

    }

    /**
     * Shows the space card when the post belongs to one; tapping it logs the click and opens the
     * space by id.
     */
    private void setSpaceUI() {
        SpaceBean spaceBean = dynamicDetailBean.getSpace();
        if (spaceBean != null) {
            headerHolder.llSpace.setPadding(0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8));
            headerHolder.llSpace.setVisibility(View.VISIBLE);
            headerHolder.tvSpace.setText(spaceBean.getTitle());
            headerHolder.tvSpaceSub.setText(spaceBean.getSummary());
            ImageLoader.load(act, spaceBean.getHead_image(), headerHolder.ivSpace, 8);
            headerHolder.llSpace.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    UMUtils.event(new RecordUtils.V3ClkComPostSpace(id, spaceBean.getId() + ""));
                    ToActUtils.toAct(act, SpaceDetailAct.class, spaceBean.getId() + "");
                    UMUtils.event(new RecordUtils.SpaceEntranceClick(Records.PTCommunityPage.DongTaiXiangQingYe, spaceBean.getId() + "", spaceBean.getTitle(), "其他"));
                }
            });
        } else {
            headerHolder.llSpace.setVisibility(View.GONE);
        }
    }

    private void setOptionBtn() {
        tvCommentBottom.setVisibility(View.VISIBLE);
        tvShareBottom.setVisibility(View.INVISIBLE);
        tvPraise.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshVoteQuestion() {
        // Reloads after a vote.
        presnenter.getData(false, false);
    }

    /**
     * After a reply is posted: clears that draft, resets the editor, raises the count, switches to
     * newest and scrolls to the list.
     */
    @Override
    public void replySuccess(ReplyPublishBody body, String type, int listType) {
        // type is the draft suffix for the reply that was sent.
        SPreferencesUtils.removeByUserKey(Params.CACHE_REPLY + type);
        atUserId = "";
        llSend.setEnabled(true);

        reLayout.loadMoreFinished(isFinish);
        imageList.clear();
        llEdit.setVisibility(View.GONE);
        aitEditText.setText("");
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        replyCount++;
        tvCommentBottom.setText(replyCount + "");
        // The format string is the count followed by %s filled with an empty string, so 5 replies
        // show "5" plus the fixed label.
        headerHolder.tvComment.setText(String.format(replyCount + "%s 条评论", ""));
        tvComment2.setText(String.format(replyCount + "%s 条评论", ""));

        // toNew(false) always requests, so the new reply shows at the top of the newest list after
        // 600 ms.
        tvComment2.postDelayed(new Runnable() {
            @Override
            public void run() {

                toNew(false);
                sv.smoothScrollTo(0, llHeaderAll.getHeight());

            }
        }, 600);

        // Tells other screens the new reply count; -1 leaves the praise fields unchanged there.
        EventBus.getDefault().post(new Event.RefreshUserList(-1, -1, replyCount, id));
        llEdit.setEnabled(true);
        CUtils.delReplyCache(act, saveId);
        // After the lists settle, shows the all-comments label if the full list has rows, and
        // hides it with its divider while the top list is empty.
        llEdit.postDelayed(() -> {
            if (adapter.getItemCount() > 0) {
                setListVisibility(0, adapter.getItemCount());
            }
            if (adapterTop.getItemCount() == 0) {
                headerHolder.commentAllLine.setVisibility(View.GONE);
                tvCommentAll.setVisibility(View.GONE);
            }
        }, 400);

    }

    @Override
    public void replyErr(int listType) {
        llSend.setEnabled(true);
        llEdit.setEnabled(true);
    }

    @Override
    public void followedUI() {
        vFollowHead.setVisibility(View.GONE);
        headerHolder.vFollow.setVisibility(View.GONE);
    }

    @Override
    public void unFollowUI() {
        vFollowHead.setVisibility(View.VISIBLE);
        headerHolder.vFollow.setVisibility(View.VISIBLE);
        vFollowHead.unFollow();
        headerHolder.vFollow.unFollow();
    }

    @Override
    public void praisedUI(int praiseCount) {
        this.praiseCount = praiseCount;
        // Shows the praised icon with the type the presenter chose and re-enables the button.
        cUtils.setPraiseUI(true, ivPraise, tvPraise, null, presnenter.getPraiseType(), dynamicDetailBean, R.drawable.svg_praised_1a1a1a, R.color.c1A1A1A);
        llPraise.setEnabled(true);
        tvPraise.setText(praiseCount == 0 ? "点赞" : praiseCount + "");
        // A count of zero keeps a placeholder word that onPause treats as zero, while the count
        // itself stays invisible.
        if (praiseCount == 0) {
            tvPraise.setVisibility(View.INVISIBLE);
        } else
            tvPraise.setVisibility(View.VISIBLE);
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        setOptionBtn();
    }

    /**
     * Same as praisedUI but with the unpraised icon and an empty label at zero.
     */
    @Override
    public void unPraiseUI(int praiseCount) {
        this.praiseCount = praiseCount;
        cUtils.setPraiseUI(false, ivPraise, tvPraise, null, presnenter.getPraiseType(), dynamicDetailBean, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        llPraise.setEnabled(true);

        tvPraise.setText(praiseCount == 0 ? "" : praiseCount + "");
        if (praiseCount == 0) {
            tvPraise.setVisibility(View.INVISIBLE);
        } else
            tvPraise.setVisibility(View.VISIBLE);
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        setOptionBtn();
    }

    @Override
    public void praisedErrUI() {
        llPraise.setEnabled(true);
    }

    @Override
    public void onChoosePhotoSuccess(List<String> list) {
        // Assumes a non-empty list, since the first path becomes the preview; the editor is opened
        // again and the keyboard is shown after 600 ms.
        imageList = list;
        llEdit.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, list.get(0), ivPic, 2);
        showKeyBoard(null);
        aitEditText.postDelayed(() -> KeyboardUtils.showSoftInput(aitEditText), 600);
    }

    @Override
    public void setListPraiseUI(String id, int praiseStatus, boolean isTop) {
        // isTop chooses which list the praised row is in.
        if (isTop)
            setListPraiseUI(id, praiseStatus, adapterTop);
        else
            setListPraiseUI(id, praiseStatus, adapter);

    }

    private void setListPraiseUI(String id, int praiseStatus, BaseRecyclerAdapter adapter) {
        // Flips the row's praised flag and moves its count by one in that direction, 4 becoming 5
        // or 3, and redraws only that row.
        int position = CUtils.getAdapterPos(adapter, id);
        if (position < adapter.getList().size()) {
            TopicDetailModel danmuBean = (TopicDetailModel) adapter.getList().get(position);
            danmuBean.setIs_praise(praiseStatus);
            int count = danmuBean.getPraise_count();
            if (praiseStatus == 1)
                danmuBean.setPraise_count(count + 1);
            else
                danmuBean.setPraise_count(count - 1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setListPraiseErrUI(String id, boolean isTop) {
        if (isTop)
            CUtils.adapterNotifyItemChanged2(adapterTop, id);
        else
            CUtils.adapterNotifyItemChanged2(adapter, id);

    }

    @Override
    public void refreshListReply() {
        // Redraws whichever list the last reply action came from, 200 ms later.
        if (listType == TOP)
            rv.postDelayed(() -> adapterTop.notifyDataSetChanged(), 200);
        else
            rv.postDelayed(() -> adapter.notifyDataSetChanged(), 200);
    }

    /**
     * A row was deleted from the list named by listType: the post is reloaded, the row removed,
     * and listSum and replyCount lowered by one, with replyCount held at zero or above.
     */
    @Override
    public void refreshListMoreDelUI(int pos) {
        if (listType == TOP) {
            if (adapterTop == null) return;
            presnenter.getTopicDetail();
            adapterTop.remove(pos);
            listSum = listSum - 1;
            replyCount--;
            if (replyCount <= 0) replyCount = 0;
            adapterTop.notifyDataSetChanged();
        } else {
            if (adapter == null) return;
            presnenter.getTopicDetail();
            adapter.remove(pos);
            listSum = listSum - 1;
            replyCount--;
            if (replyCount <= 0) replyCount = 0;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void refreshTopicReply(TopicDetailModel item) {
        // Prepends the new reply to the list named by listType after 200 ms.
        rv.postDelayed(() -> {
            if (listType == TOP) {
                adapterTop.addListBeanAtStart(item);
            } else {
                adapter.addListBeanAtStart(item);
            }
        }, 200);
    }

    /**
     * strings holds the row position, the reply id and the reply author's name, in that order; a
     * position that is not numeric makes Integer.valueOf throw.
     */
    @Override
    public void listReplyClick(String[] strings) {
        imageList.clear();
        clickPos = Integer.valueOf(strings[0]);
        toReply(strings[1], strings[2]);
        aitEditText.setHint("回复内容...");
        aitEditText.postDelayed(() -> KeyboardUtils.showSoftInput(aitEditText), 300);

        UMUtils.event(new RecordUtils.ClkComPostReply());
    }


    private void toReply(String replyId, String userName) {
        this.userName = userName;
        this.replyId = replyId;
        // The draft key combines the reply id and the post id through CUtils.getId, so each reply
        // target keeps its own draft.
        listUI.toReply(aitEditText, llEdit, userName, CUtils.getId(replyId, id), ivPic, imageList);
    }

    /**
     * Sends the latest praise and reply state to other screens when leaving.
     */
    @Override
    protected void onPause() {
        super.onPause();
        String praiseText = tvPraise.getText().toString();
        // Reads the count back from the label: "12" gives 12, while an empty label or the zero
        // placeholder gives 0.
        int praiseNum = !TextUtils.isEmpty(praiseText) && !TextUtils.equals(praiseText, "点赞") ? Integer.valueOf(praiseText) : 0;
        EventBus.getDefault().post(new Event.RefreshUserList(presnenter.isPraise ? 1 : 0, praiseNum, replyCount, id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 3 with RESULT_OK is the photo picker; the presenter turns the intent into
        // paths and calls onChoosePhotoSuccess.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(intent);
        } else if (requestCode == 1) {
            // Request code 1 returns from a reply's own screen with its row position and new
            // sub-reply count in the extras.
            if (intent == null) return;
            int replyPos = intent.getIntExtra("pos", -1);
            int replyCountExtra = intent.getIntExtra("count", -1);
            if (replyPos != -1 && replyPos < adapter.getList().size()) {
                TopicDetailModel.ReplysBean replys = adapter.getList().get(replyPos).getReplys();
                int count = replys.getCount();
                // A count of -1 means the reply was removed: the row is dropped, taking one off
                // replyCount, and its sub-replies are subtracted too, so 20 with 4 sub-replies
                // ends at 15.
                if (replyCountExtra == -1) {
                    listType = ALL;
                    refreshListMoreDelUI(replyPos);
                    replyCount -= count;
                } else if (replyPos < adapter.getItemCount()) {
                    // Otherwise only the change in sub-replies is applied: 4 before and 2 after
                    // lowers replyCount by 2.
                    replyCount -= count - replyCountExtra;
                    replys.setCount(replyCountExtra);
                    adapter.notifyItemChanged(replyPos);
                }
            }
        } else if (resultCode == 3) {
            //@用户选择结果
            com.kotlin.ui.widget.ait.model.UserBean atUser = (com.kotlin.ui.widget.ait.model.UserBean) intent.getSerializableExtra("RESULT_USER");
            // Mention picker result: an empty user id inserts a plain "@", while a real user is
            // inserted as a mention with isAt set so no draft is written for it; the editor opens
            // again either way.
            if (atUser != null) {
                if (TextUtils.isEmpty(atUser.getUserId())) {
                    boolSel = true;
                    aitEditText.getText().insert(aitEditText.getSelectionStart(), "@");
                } else {
                    isAt = true;
                    CUtils.insertText(aitEditText, atUser, replyId, 0);
                }
                showKeyBoard(null);
            }
        }
    }


    /**
     * Back first closes an open editor and only leaves the screen when none is shown.
     */
    @Override
    public void onBackPressed() {
        isShowKeyword = false;

        if (llEdit.isShown()) {
            llEdit.setVisibility(View.GONE);

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean useEventBus() {
        // Makes the base class register this activity for the @Subscribe handlers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamicDetailListEvent(Event.RefreshDynamicDetailList event) {
        if (event != null) {
            event.getTag();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPickEvent(Event.SetPickEvent event) {
        if (event != null) {
            // Tag 165 carries the new featured state.
            switch (event.getTag()) {
                case 165:
                    isPick = event.bool;
                    break;
            }
        }
    }

    /**
     * Screen position of the comment being answered, from DetailCommentEvent; keyBoardShow scrolls
     * by it when it is above zero.
     */
    private int commentH = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailCommentEvent(Event.DetailCommentEvent event) {
        if (event != null) {
            switch (event.getTag()) {
                case 216:
                    // Tag 216 switches the editor to answer a given comment: its id becomes
                    // replyId, the mention user id and hint are set, and the event id becomes the
                    // draft key.
                    commentH = event.h;
                    replyId = event.bean.getId();
                    atUserId = event.atUserId;
                    aitEditText.setHint(String.format("回复%s", event.name));
                    saveId = event.id + "";
                    listUI.toReply(saveId, aitEditText, llEdit, ivPic);
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowKeyEvent(Event.ShowKeyEvent event) {
        if (event != null) {
            switch (event.getTag()) {
                // Tag 202 opens the editor for the current reply target.
                case 202:
                    showKeyBoard(null);
                    break;
            }
        }
    }

    /**
     * Sticky, so a request posted before this screen registered is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailScrollEndEvent(Event.DetailScrollEndEvent event) {
        if (event != null) {
            switch (event.getTag()) {
                case 176:
                    smoothScrollTo = true;
                    break;
            }
        }
        // Removed after handling whatever its tag, so it is not delivered again later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelEvent(com.dalnotra.kotlin.commom.eventbus.Event.DelEvent event) {
        if (event != null) {
            switch (event.getTag()) {
                // Tag 63 removes a deleted reply or nested sub-reply by id; the full list is
                // searched first and the handler returns on a match there, so the top list is
                // searched only when the full list has no match.
                case 63:
                    if (adapter != null) {
                        List<TopicDetailModel> list = adapter.getList();
                        if (!com.dalnotra.kotlin.utils.CollectionUtil.isEmpty(list)) {
                            int size = list.size();
                            for (int index = 0; index < size; index++) {
                                TopicDetailModel bean = list.get(index);
                                if (TextUtils.equals(bean.getId(), event.id)) {//删除该条留言
                                    adapter.remove(index);
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                                TopicDetailModel.ReplysBean replys = bean.getReplys();

                                if (replys != null) {
                                    // Sub-replies are searched inside each top-level row; rows
                                    // without items are skipped.
                                    List<TopicDetailModel.ReplysBean.ItemsBean> items = replys.getItems();
                                    if (CollectionUtil.isEmpty(items)) continue;
                                    int itemSize = items.size();


                                    //删除留言里的评论
                                    for (int itemIndex = 0; itemIndex < itemSize; itemIndex++) {
                                        TopicDetailModel.ReplysBean.ItemsBean item = items.get(itemIndex);
                                        if (TextUtils.equals(item.getId(), event.id)) {//判断评论id是否一致，是就删除
                                            items.remove(itemIndex);//删除评论
                                            adapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }


                    if (adapterTop != null) {
                        List<TopicDetailModel> list = adapterTop.getList();
                        if (com.dalnotra.kotlin.utils.CollectionUtil.isEmpty(list)) break;
                        int size = list.size();
                        // The label lets a match in a nested sub-reply end both loops at once.
                        Out:
                        for (int index = 0; index < size; index++) {
                            TopicDetailModel bean = list.get(index);
                            if (TextUtils.equals(bean.getId(), event.id)) {//删除该条留言
                                // Removing a top-level row from the top list calls no notify here,
                                // while the nested removal below does.
                                adapterTop.remove(index);
                                break Out;
                            }
                            TopicDetailModel.ReplysBean replys = bean.getReplys();

                            if (replys != null) {
                                List<TopicDetailModel.ReplysBean.ItemsBean> items = replys.getItems();
                                if (CollectionUtil.isEmpty(items)) continue;
                                int itemSize = items.size();


                                for (int itemIndex = 0; itemIndex < itemSize; itemIndex++) {
                                    TopicDetailModel.ReplysBean.ItemsBean item = items.get(itemIndex);
                                    if (TextUtils.equals(item.getId(), event.id)) {//判断评论id是否一致，是就删除
                                        items.remove(itemIndex);//删除评论
                                        adapterTop.notifyDataSetChanged();
                                        break Out;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCommentDataEvent(Event.SendCommentDataEvent event) {
        if (event != null) {
            switch (event.getTag()) {
                case 133:
                    // Tag 133 adds a sub-reply to the row whose id matches; the row is redrawn
                    // even when it has no replies object.
                    if (adapter == null) return;
                    List<TopicDetailModel> list = adapter.getList();
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        TopicDetailModel dynamicDetailBean = list.get(index);
                        if (TextUtils.equals(dynamicDetailBean.getId(), event.id)) {
                            TopicDetailModel.ReplysBean replysBean = dynamicDetailBean.getReplys();
                            if (replysBean != null) {
                                TopicDetailModel.ReplysBean.ItemsBean itemsBean = event.bean;
                                replysBean.getItems().add(itemsBean);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void refreshUI(TopicDetailModel bean) {

        // Re-renders the header from a reloaded post.
        setUI(bean);
    }

    /**
     * Header views bound under ll, kept apart from the activity fields of the same layout.
     */
    static class ViewHolder {
        @BindView(R.id.ivPraiseHands)
        AppCompatImageView ivPraiseHands;
        @BindView(R.id.tvPraiseHands)
        TextView tvPraiseHands;
        @BindView(R.id.ivPraiseHead)
        AppCompatImageView ivPraiseHead;
        @BindView(R.id.tvPraiseHead)
        TextView tvPraiseHead;
        @BindView(R.id.ivPraiseHug)
        AppCompatImageView ivPraiseHug;
        @BindView(R.id.tvPraiseHug)
        TextView tvPraiseHug;
        @BindView(R.id.llOption)
        LinearLayout llOption;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvPraiseSum)
        TextView tvPraiseSum;
        @BindView(R.id.llSort)
        LinearLayout llSort;
        @BindView(R.id.ivSort)
        AppCompatImageView ivSort;
        @BindView(R.id.tvSort)
        TextView tvSort;
        @BindView(R.id.llAudio)
        LinearLayout llAudio;
        @BindView(R.id.audioGroupView)
        AudioGroupView audioGroupView;
        @BindView(R.id.commentAllLine)
        View commentAllLine;
        @BindView(R.id.llLabel)
        LinearLayout llLabel;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.llDynamicLabel)
        LinearLayout llDynamicLabel;
        @BindView(R.id.llArticle)
        LinearLayout llArticle;
        @BindView(R.id.tvArticle)
        TextView tvArticle;
        @BindView(R.id.ivArticle)
        AppCompatImageView ivArticle;
        @BindView(R.id.tvSubArticle)
        TextView tvSubArticle;
        @BindView(R.id.llMeditation)
        LinearLayout llMeditation;
        @BindView(R.id.ivMed)
        AppCompatImageView ivMed;
        @BindView(R.id.tvMedName)
        TextView tvMedName;
        @BindView(R.id.tvTitle)
        MediumBoldTextView tvTitle;
        @BindView(R.id.llPlan)
        LinearLayout llPlan;
        @BindView(R.id.ivPlan)
        AppCompatImageView ivPlan;
        @BindView(R.id.tvPlanName)
        TextView tvPlanName;
        @BindView(R.id.ivHeader)
        CHeaderView ivHeader;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;
        @BindView(R.id.tvNull)
        TextView tvNull;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.vFollow)
        CAddFollowView vFollow;
        @BindView(R.id.tvName)
        MediumBoldTextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvSub)
        KYRichTextView tvSub;
        @BindView(R.id.llPic)
        LinearLayout llPic;
        @BindView(R.id.subAnchor)
        View subAnchor;
        @BindView(R.id.llPraiseCount)
        LinearLayout llPraiseCount;
        @BindView(R.id.tvPlanTypeName)
        TextView tvPlanTypeName;
        @BindView(R.id.llTest)
        LinearLayout llTest;
        @BindView(R.id.ivTest)
        AppCompatImageView ivTest;
        @BindView(R.id.tvTestName)
        TextView tvTestName;
        @BindView(R.id.ivPraisePraise)
        AppCompatImageView ivPraisePraise;
        @BindView(R.id.tvPraisePraise)
        TextView tvPraisePraise;
        @BindView(R.id.llDynamic)
        LinearLayout llDynamic;
        @BindView(R.id.llSpace)
        LinearLayout llSpace;
        @BindView(R.id.tvSpace)
        TextView tvSpace;
        @BindView(R.id.tvSpaceSub)
        TextView tvSpaceSub;
        @BindView(R.id.ivSpace)
        AppCompatImageView ivSpace;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Wires the header tabs, counts and sort menu; setUI calls it on every render, so the
     * listeners are set again each time.
     */
    private void setListHeaderUI(ViewHolder holder) {

        // The praise tab shows the praise breakdown and hides the reply list; the comment tabs, in
        // the header and in the sticky bar, do the reverse.
        holder.tvPraiseSum.setOnClickListener(v -> {
            TextView tv = (TextView) v;
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvComment2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.llPraiseCount.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);

        });
        holder.tvComment.setOnClickListener(v -> {
            TextView tv = (TextView) v;
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvPraiseSum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            holder.llPraiseCount.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        });
        tvComment2.setOnClickListener(v -> {
            TextView tv = (TextView) v;
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvPraiseSum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            holder.llPraiseCount.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        });

        ImageLoader.load(cxt, R.drawable.svg_arrow_down_9d9d9d, holder.ivSort);
        // With no replies, paging is stopped and the empty hint replaces the comment block and
        // labels.
        if (replyCount == 0) {
            reLayout.loadMoreFinished(true);
            holder.tvNull.setVisibility(View.VISIBLE);
            holder.llComment.setVisibility(View.GONE);
            holder.commentAllLine.setVisibility(View.GONE);
            tvCommentAll.setVisibility(View.GONE);
        } else {
            nullGone();
        }
        holder.tvComment.setText(String.format("%s 条评论", replyCount));
        tvComment2.setText(String.format("%s 条评论", replyCount));
        holder.tvPraiseSum.setText(String.format("%s 点赞", praiseCount));

        holder.llSort.setOnClickListener(v -> {
            // The sort dialog is built once and reused; its three entries follow the order of
            // sels.
            if (selDialog == null) {
                selDialog = new ListSelDialog(cxt);
                List<String> list = new ArrayList<>();
                list.add("按热度");
                list.add("按最新");
                list.add("按最早");
                selDialog.builder().setData(list, (pos, str) -> {
                    int sortType = sels[pos];
                    // Choosing the active sort again sends no request; this path updates posLast
                    // but not pos.
                    if (posLast == sortType) return;
                    presnenter.setSortType(sortType);
                    presnenter.getReplyListData(true, true);
                    holder.tvSort.setText(str);
                    posLast = sortType;
                });//设置数据
            }
            selDialog.show();
        });

        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        tvNew2.setOnClickListener(this);
        tvHot2.setOnClickListener(this);
    }

    /**
     * Shows the comment block in place of the empty hint.
     */
    private void nullGone() {
        headerHolder.llComment.setVisibility(View.VISIBLE);
        headerHolder.tvNull.setVisibility(View.GONE);
    }

    @Override
    public void refreshData() {
        presnenter.getTopicDetail();
    }


    @Override
    protected DynamicDetailPre createPresenter() {
        // The presenter receives this activity twice, as context and as view, plus the shake guard
        // used in setUI.
        return new DynamicDetailPre(this, this, shake);
    }

    @Override
    protected void onResume() {
        super.onResume();
        toRecord();
    }

    /**
     * Logs the post view; the subject id is sent when the post has a subject, and an empty string
     * otherwise.
     */
    private void toRecord() {
        UMUtils.event(new RecordUtils.V3ViewComPost());
        String percent = "";
        if (dynamicDetailBean != null) {
            Subject topic = dynamicDetailBean.getSubject();
            if (topic != null) {
                try {
                    percent = topic.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        UMUtils.event(new RecordUtils.ViewComPost(Records.PTPostType.DongTai, id, percent));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results on to EasyPermissions so its callbacks on this activity run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the exercise flag set in setUI so it does not outlive this screen.
        SPreferencesUtils.removeByKey("isAddPlan");
    }

    /**
     * Keeps mention ranges valid when text in selStart to srcSize is replaced: ranges inside it
     * are dropped and ranges starting at or after srcSize move by delSize, so deleting one
     * character at 10 moves a range at 15 to 14.
     */
    private void whenDelText(int selStart, int srcSize, int delSize) {
        Iterator<FormatRangBean> iterator = aitEditText.mRangeManager.iterator();
        while (iterator.hasNext()) {
            RangBean s = iterator.next();
            if (s.isWrapped(selStart, srcSize)) {
                iterator.remove();
            } else if (s.getFrom() >= srcSize) {
                s.setOffset(delSize);
            }
        }
    }


    /**
     * Selects the newest sort; from a tap it only requests when the sort changes, but with isClick
     * false it always reloads, which replySuccess uses to show the new reply.
     */
    private void toNew(boolean isClick) {
        // Re-enables paging because the list is about to be replaced.
        reLayout.loadMoreFinished(false);
        tvNew.setTextStyle(tvNew.getMedium());
        tvHot.setTextStyle(tvHot.getNormal());
        tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));

        tvNew2.setTextStyle(tvNew2.getMedium());
        tvHot2.setTextStyle(tvHot2.getNormal());
        tvNew2.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        tvHot2.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        pos = sels[1];
        if (!isClick || posLast != pos) {
            presnenter.setSortType(pos);
            presnenter.getReplyListData(true, true);
        }
        posLast = pos;
    }

    @Override
    public void onClick(View v) {
        // The compact author button and the header both open the author's profile after the login
        // and closed-account checks.
        switch (v.getId()) {
            case R.id.llTitleHeadBtn:
            case R.id.llHeader://用户
                // A missing author stops here before the analytics event.
                if (user == null) return;
                UMUtils.event(new RecordUtils.V3ClkComPostUser(id, user.getId() + ""));
                if (!LoginHelper.isLogin(act)) return;
                if (user != null && TextUtils.equals(user.getStatus(), "0")) {
                    ToastUtils.showShort("此账号已注销");
                    return;
                }
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, "" + user.getId());
                break;
            case R.id.tvNew:
            case R.id.tvNew2://最新
                toNew(true);
                break;
            case R.id.tvHot:
            case R.id.tvHot2://热度
                reLayout.loadMoreFinished(false);
                tvNew.setTextStyle(tvNew.getNormal());
                tvHot.setTextStyle(tvHot.getMedium());
                tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
                tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

                tvNew2.setTextStyle(tvNew2.getNormal());
                tvHot2.setTextStyle(tvHot2.getMedium());
                tvNew2.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
                tvHot2.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
                pos = sels[0];
                //已是当前排序则不重新请求
                if (posLast == pos) break;
                // Hot tab: sort 30 is requested only when it differs from the last request.
                presnenter.setSortType(pos);
                presnenter.getReplyListData(true, true);
                posLast = pos;
                break;
            case R.id.vFollowHead:
            case R.id.vFollow://关注
                // The follow click is logged before the login check; the presenter answers through
                // followedUI or unFollowUI.
                UMUtils.event(new RecordUtils.V3ClkComPostFollow(id, dynamicDetailBean.getUser_id()));
                UMUtils.event(new RecordUtils.ClkComPostFollow());
                if (!LoginHelper.isLogin(act)) return;

                presnenter.dynamicFollow();
                break;
        }
    }
}
