/*
 * Shows one mood post with its author header, praise, share and follow controls, and two reply
 * lists: a top-praised list (adapterTop in rvTop) and the full list (adapter in rv), sorted by hot
 * or newest. The DynamicDetailPre presenter loads and posts data and calls back into the
 * IDynamicDetailView methods here, which update views and the shared counters replyCount,
 * praiseCount and listSum. A bottom editor (aitEditText inside llEdit) composes replies with an
 * optional picture and @ mentions. Its target is held in replyId, atUserId and saveId, which the
 * list callbacks or EventBus events set before the keyboard opens. EventBus events from elsewhere
 * add, delete or scroll to replies.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.ui.activity.mood.MoodShareActivity;
import cc.velnomex.ky.mvp.ui.activity.mood.widget.BlurBgBuilder;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.iview.IDynamicDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.presenter.DynamicDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingDynamicUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.mood.ListUI2;
import cc.velnomex.kymeditation.fennotra.view.activities.community.mood.MoodUtil;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.dialog.MoreBottomDialog;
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

public class MoodDetailActivity extends CBaseAct<IDynamicDetailView, DynamicDetailPre> implements IDynamicDetailView, View.OnClickListener{

    /**
     * Holds the comment-section header views inside ll. headerHolder is built from it in initView,
     * and ButterKnife fills its fields through the generated binding.
     */
    static class ViewHolder {
        @BindView(R.id.vFollow)
        CAddFollowView vFollow;
        @BindView(R.id.tvNull)
        TextView tvNull;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.tvComment)
        TextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Author of the post, taken from the detail in setUI. It is null until the detail loads, and
     * the profile and follow paths check it.
     */
    private UserBean user;
    private final CommunityModel communityModel = new CommunityModel();

    private String saveId;
    /**
     * Label background colours from CUtils. labelPos indexes into this array and comes from the
     * pos extra or is picked at random.
     */
    private int[] labelBg;
    private int labelPos = -1;
    /**
     * Sort value of the tab that last triggered a reload. It starts equal to sels[0], so a first
     * tap on the already active hot tab does not reload.
     */
    private int posLast = 30;
    /**
     * Praise total for the post, summed in setUI and replaced by the sum passed to praisedUI or
     * unPraiseUI.
     */
    private int praiseCount;

    /**
     * List size reported by the presenter. It is handed to ListUI2 for each bound row and lowered
     * by one per deletion in refreshListMoreDelUI.
     */
    private int listSum = 0;
    /**
     * Reply count shown in the three comment labels. It is set from the detail, raised by one per
     * sent reply, and lowered on deletion; refreshListMoreDelUI keeps it at zero or above.
     */
    private int replyCount;

    @BindView(R.id.edit)
    AitEditText aitEditText;
    private String userName;
    private String planId;
    /**
     * Local paths of the picked image. uploadImageList holds the copy whose first entry is sent.
     */
    private List<String> imageList = new ArrayList<>();

    private String id;
    private String data;
    private String editId;
    /**
     * Sort values handed to the presenter: sels[0] is the hot tab and the start value, and sels[1]
     * is the newest tab.
     */
    private final int[] sels = new int[]{30, 10, 20};

    @BindView(R.id.vBottom)
    View vBottom;
    private TopicDetailModel mDetailBean;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvCommentBtn)
    TextView tvCommentBtn;
    @BindView(R.id.llCommentBtn)
    LinearLayout llCommentBtn;

    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSum)
    TextView tvSum;

    /**
     * Adapter for the top-praised replies; adapter further down holds the full list, and both
     * share listUI and one row layout.
     */
    private BaseRecyclerAdapter<TopicDetailModel> adapterTop;
    @BindView(R.id.rvTop)
    MRecyclerView rvTop;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.tvCommentBottom)
    TextView tvCommentBottom;
    @BindView(R.id.tvShareBottom)
    TextView tvShareBottom;
    @BindView(R.id.ivCommentBottom)
    AppCompatImageView ivCommentBottom;
    @BindView(R.id.ivShareBottom)
    AppCompatImageView ivShareBottom;
    @BindView(R.id.tvComment2)
    TextView tvComment2;

    @BindView(R.id.llShareBottom)
    LinearLayout llShareBottom;

    private final boolean isFst = true;
    /**
     * Last no-more-pages flag from the presenter. It is applied again to the refresh layout after
     * a reply is sent.
     */
    private boolean isFinish = false;

    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;

    @BindView(R.id.llTitleHead)
    LinearLayout llTitleHead;
    @BindView(R.id.llTitleHeadBtn)
    LinearLayout llTitleHeadBtn;
    @BindView(R.id.ivTitleHead)
    CHeaderView ivTitleHead;
    @BindView(R.id.tvTitleHeadName)
    TextView tvTitleHeadName;

    /**
     * Parent id of the next reply, sent as parentId. The bottom comment button sets it to "0", and
     * answering a reply sets it to that reply's id.
     */
    private String replyId;
    /**
     * Which list, TOP or ALL, last asked to expand or answer replies. refreshListReply,
     * refreshListMoreDelUI and refreshTopicReply act on that list's adapter.
     */
    private int listType;
    private final int TOP = 1;
    private final int ALL = 2;

    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.llHeaderAll)
    ConstraintLayout llHeaderAll;
    /**
     * Views of the comment-section header inside ll, kept in step with the copies in the sticky
     * bar.
     */
    private ViewHolder headerHolder;
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    /**
     * Set by a sticky DetailScrollEndEvent. The next detail load scrolls to the comments once and
     * clears it.
     */
    private boolean smoothScrollTo = false;

    @BindView(R.id.rv)
    WrapRecyclerView rv;
    @BindView(R.id.llItem2)
    LinearLayout llItem2;

    private TopicDetailModel dynamicDetailBean;
    @BindView(R.id.ivPraise)
    AppCompatImageView ivPraise;
    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    private PopPraise popPraise;
    @BindView(R.id.vAnchor)
    View vAnchor;
    @BindView(R.id.llCommentBottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.tvCommentAll)
    TextView tvCommentAll;
    @BindView(R.id.tvCommentTop)
    TextView tvCommentTop;
    @BindView(R.id.tvNew)
    MediumBoldTextView tvNew;
    @BindView(R.id.tvHot)
    MediumBoldTextView tvHot;
    @BindView(R.id.tvNew2)
    MediumBoldTextView tvNew2;
    @BindView(R.id.tvHot2)
    MediumBoldTextView tvHot2;

    private PicSettingDynamicUtil picSettingDynamic; // 图片回显工具类
    private ListUI2 listUI;
    private CUtils cUtils;
    /**
     * Set only by toNew2, so that the next refreshListUI shows the success toast and closes the
     * progress dialog once.
     */
    private boolean replyRefresh;
    /**
     * Set when the @ picker returns without a user and a bare @ is inserted. It is cleared on the
     * next single-character insert.
     */
    private boolean boolSel = false;

    private int clickPos;
    private int viewId;

    private final boolean isForward = false;//转发
    private final int TYPE = 0;
    /**
     * Current sort tab value, starting on the hot tab.
     */
    private int pos = sels[0];
    @BindView(R.id.vFollowHead)
    CAddFollowView vFollowHead;

    /**
     * From the toComment extra. When true, setUI scrolls down to the comments.
     */
    private boolean toComment = false;
    private boolean isAt = false;
    /**
     * User id mentioned in the reply being composed. It is reset to empty after each sent reply.
     */
    private String atUserId = "";
    private final long mLastActionDownTime = 0;

    /**
     * Keyboard height plus 48dp, recomputed each time the keyboard shows.
     */
    private int keyH = 0;

    private final List<String> uploadImageList = new ArrayList<>();
    /**
     * End-of-pages flags per tab: newFinish for the newest tab and hotFinish for the other.
     * loadMoreFinished sets them and pull-to-refresh clears them.
     */
    private boolean newFinish = false;
    private boolean hotFinish = false;
    /**
     * Screen y value carried by DetailCommentEvent. keyBoardShow scrolls the page when this value
     * lies below the space left above the keyboard.
     */
    private int commentH = 0;
    private boolean isPick;
    private boolean isPickShow;
    private ListSelDialog selDialog;
    /**
     * From the isEdit extra. It opens the keyboard after the first detail load only.
     */
    private boolean isShowEdit;
    private int shareCount;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected DynamicDetailPre createPresenter() {
        // The presenter receives this activity twice, for its two constructor parameters, along
        // with the shared shake field.
        return new DynamicDetailPre(this, this, shake);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_mood_detai;
    }

    @Override
    protected void initView() {
        UMUtils.event(new RecordUtils.V3ViewMooddetail());
        // cUtils is assigned in initData, so that method must already have run here or these calls
        // fail.
        cUtils.setCopy(true);
        cUtils.setRichText(true);
        toolbarFFFFFF("心情记录详情");

        // The hot tab starts highlighted and the newest tab dimmed, in the header tab row and in
        // its copy in the sticky bar llItem2, to match pos = sels[0].
        tvNew.setTextStyle(tvNew.getNormal());
        tvHot.setTextStyle(tvHot.getMedium());
        tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        tvNew2.setTextStyle(tvNew2.getNormal());
        tvHot2.setTextStyle(tvHot2.getMedium());
        tvNew2.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        tvHot2.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        // The header stays hidden until setUI fills it from the loaded detail.
        ll.setVisibility(View.GONE);

        //Listui
        listUI = new ListUI2(this, this);
        listUI.setPreviewHelper(previewHelper);

        // Picture helper for reply images, capped at three.
        picSettingDynamic = new PicSettingDynamicUtil();
        picSettingDynamic.setType(0);
        picSettingDynamic.init(act, previewHelper, 0);
        picSettingDynamic.setMaxCount(3);

        ImageLoader.load(cxt, R.drawable.svg_comment_3a3a3a, ivCommentBottom);
        ImageLoader.load(cxt, R.drawable.svg_share_2_3a3a3a, ivShareBottom);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);

        llEdit.setVisibility(View.GONE);

        // Draws the not-praised state with a zero count before any data arrives.
        unPraiseUI(0);

        headerHolder = new ViewHolder(ll);

        // A 20dp blank footer adds space below the last reply row.
        View footer = new View(cxt);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)
        );
        footer.setLayoutParams(layoutParams);
        rv.addFooterView(footer);//add 20

        rv.setLayoutManager(new LinearLayoutManager(cxt));
        // Full reply list. Its callbacks pass false as the top flag, so the presenter reports
        // praise results back through setListPraiseUI and setListPraiseErrUI for this adapter. The
        // callbacks also set listType to ALL before replies are expanded or answered.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // A bound row means replies exist, so the empty hint is hidden.
                if (position >= 0) nullGone();

                TopicDetailModel bean = mList.get(position);
                listUI.setReplyListUI(listSum, id, holder, bean, position, new ListUI2.BackList() {
                    @Override
                    public void toReplyPraise(View ivPraise, String praise, String replyId, String praiseId) {
                        presnenter.toReplyPraise(ivPraise, praise, replyId, praiseId, false);

                        UMUtils.event(new RecordUtils.V3ClkMoodetailLikecomment(mDetailBean.getId(), replyId));
                    }

                    @Override
                    public void listMore(String[] h, View one, String id, View tvMore) {
                        listType = ALL;

                        UMUtils.event(new RecordUtils.V3ClkMooddetailAll());
                        presnenter.listMore(h, one, id, tvMore, adapter);
                    }

                    @Override
                    public void clickReply(String[] h, View one, String id, View tvMore) {
                        // Only this list overrides clickReply; the presenter expands the tapped
                        // row's replies in this adapter.
                        super.clickReply(h, one, id, tvMore);
                        presnenter.replyMoreReply(h, one, id, tvMore, adapter);
                    }

                    @Override
                    public void listReplyClick(String[] h) {
                        listType = ALL;
                        MoodDetailActivity.this.listReplyClick(h);
                    }

                    @Override
                    public void setPraiseErrUI(String praiseId) {
                        // A praise error re-enables the overlay view and resets the row's praise
                        // state through the presenter.
                        view.setEnabled(true);
                        presnenter.toPraiseErr(praiseId, false);
                    }
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }
        };
        rv.setAdapter(adapter);

        // Top-praised reply list, built like the full list, but it reports with the top flag true
        // and sets listType to TOP. It has no clickReply override, and its praise and expand
        // callbacks log no events.
        adapterTop = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (position >= 0) nullGone();

                TopicDetailModel bean = mList.get(position);
                listUI.setReplyListUI(listSum, id, holder, bean, position, new ListUI2.BackList() {
                    @Override
                    public void toReplyPraise(View ivPraise, String praise, String replyId, String praiseId) {
                        presnenter.toReplyPraise(ivPraise, praise, replyId, praiseId, true);
                    }

                    @Override
                    public void listMore(String[] h, View one, String id, View tvMore) {
                        listType = TOP;

                        presnenter.listMore(h, one, id, tvMore, adapterTop);
                    }

                    @Override
                    public void listReplyClick(String[] h) {
                        listType = TOP;
                        MoodDetailActivity.this.listReplyClick(h);
                    }

                    @Override
                    public void setPraiseErrUI(String praiseId) {
                        view.setEnabled(true);
                        presnenter.toPraiseErr(praiseId, true);
                    }
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }
        };
        rvTop.setAdapter(adapterTop);//最赞

        popPraise = new PopPraise();
        popPraise.initPop(act);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // cUtils has to exist before initView, which configures it.
        cUtils = new CUtils();

        isShowEdit = getIntent().getBooleanExtra("isEdit", false);

        id = getIntent().getStringExtra("id");
        toComment = getIntent().getBooleanExtra("toComment", false);

        // Hands the topic id, loading dialog and full-list adapter to the presenter before
        // loadData asks it to fetch.
        presnenter.initData(id, dialogLoading, adapter);

        planId = getIntent().getStringExtra("planId");

        labelBg = CUtils.getLabelBGColor();
        // The default label index is random from 0 to length minus 1. With 5 colours,
        // Math.random() is below 1, so times 5 it truncates to 0 through 4.
        labelPos = getIntent().getIntExtra("pos", (int) (labelBg.length * Math.random()));
    }

    @Override
    protected void loadData() {
        // First load of the detail and the replies; both flags are true only here.
        presnenter.getData(true, true);
    }

    @Override
    protected void initListener() {
        llTitleHeadBtn.setOnClickListener(this);
        headerHolder.vFollow.setOnClickListener(this);
        vFollowHead.setOnClickListener(this);

        // Past 44dp of scroll, the small author header replaces the toolbar title. Past the full
        // header height, the sticky tab bar llItem2 appears so the sort tabs stay reachable.
        sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            int h = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_44);

            int headerHeight = llHeaderAll.getHeight();
            if (scrollY > h) {
                llTitleHead.setVisibility(View.VISIBLE);
                mToolbar.mTvMainTitle.setVisibility(View.GONE);
            } else {
                llTitleHead.setVisibility(View.GONE);
                mToolbar.mTvMainTitle.setVisibility(View.VISIBLE);
            }

            if (scrollY > headerHeight) {
                llItem2.setVisibility(View.VISIBLE);
            } else {
                llItem2.setVisibility(View.GONE);
            }
        });

        // 点击分享按钮
        llShareBottom.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkMooddetailShare(mDetailBean.getId()));

                // The screen is captured through BlurBgBuilder before the share screen starts, and
                // the post image URL travels as the intent data.
                BlurBgBuilder.INSTANCE.getScreenshot(findViewById(R.id.lay_empty_content));
                Intent intent = new Intent(MoodDetailActivity.this, MoodShareActivity.class);
                intent.setData(Uri.parse(mDetailBean.getImage()));
                JumpUtil.jump(MoodDetailActivity.this, intent);
            }
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the refresh layout reports no more pages, a pull only repeats that state
                // and sends no request.
                if (reLayout.isFinish()){
                    reLayout.loadMoreFinished(true);
                    return;
                }
                presnenter.getReplyListData(false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull clears the end flag of the active tab only, resets the no-more state, and
                // reloads detail and replies.
                if (pos == sels[1]) {
                    newFinish = false;
                } else {
                    hotFinish = false;
                }

                reLayout.loadMoreFinished(false);

                presnenter.getData(false, true);
            }
        });

        //底部评论按钮
        llCommentBtn.setOnClickListener(v -> {

            UMUtils.event(new RecordUtils.V3ClkMooddetailFrame(mDetailBean.getId()));

            isShowKeyword = true;

            // The bottom box replies to the post: parentId becomes "0", and passing the post id to
            // showKeyBoard takes the ListUI2 path.
            replyId = "0";
            if (user != null) {
                userName = user.getNickname();
            }

            showKeyBoard(id);
        });

        //点击评论icon
        llCommentBottom.setOnClickListener(v -> {
            if(pos == sels[0]){
                //最热
                UMUtils.event(new RecordUtils.V3ClkMooddetailComment(mDetailBean.getId(), Records.PTTabType2.ReMen));
            }else{
                //最新
                UMUtils.event(new RecordUtils.V3ClkMooddetailComment(mDetailBean.getId(), Records.PTTabType2.ZuiXin));
            }
            // Scrolling to the header's height brings the comment tabs to the top.
            sv.smoothScrollTo(0, llHeaderAll.getHeight());
        });

        //点赞
        llPraise.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }

            UMUtils.event(new RecordUtils.V3ClkMoodetailLike(mDetailBean.getId()));

            // Disabled until praisedUI, unPraiseUI or praisedErrUI enables it again, so repeated
            // taps send one request at a time.
            llPraise.setEnabled(false);
            presnenter.toPraise(1, true);
        });

        popPraise.setDetailCallBack(new PopPraise.DetailCallBack() {
            @Override
            public void onSelPos(int selPos) {
                // A choice from the praise popup sends that type with false as the second flag;
                // the quick tap sends type 1 with true.
                MoodDetailActivity.this.presnenter.toPraise(selPos, false);
                popPraise.dismiss();
            }
        });

        //更多
        mToolbar.mLayCommonRight.setOnClickListener(v -> {
            rightBtnClick();
        });

        // Setting a listener makes the sticky bar clickable, so taps on its empty parts do not
        // fall through to the views behind it.
        llItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        //点击空白隐藏Edit
        view.setOnClickListener(v -> {
            // Tapping the overlay hides it and the keyboard; keyBoardHide then also hides the
            // editor.
            view.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(aitEditText);
        });

        //edit_send
        llSend.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                // Disabled to block double sends. It is enabled again on empty input, on success
                // and in replyErr.
                v.setEnabled(false);

                Gson gson = new Gson();
                String picList = null;

                // Only the first picked image is sent.
                if (!CollectionUtil.isEmpty(uploadImageList)) {
                    picList = uploadImageList.get(0);
                }

                // Text made only of whitespace counts as empty.
                if (TextUtils.isEmpty(aitEditText.getText().toString().trim()) &&
                        TextUtils.isEmpty(picList)) {
                    v.setEnabled(true);
                    ToastUtils.showShort("你还没有输入任何内容哦");
                    return;
                }

                KeyboardUtils.hideSoftInput(v);

                String topicId = MoodDetailActivity.this.id;
                String parentId = MoodDetailActivity.this.replyId;
                String atUserId = MoodDetailActivity.this.atUserId;
                boolean isAnony = false;
                // CUtils formats the text together with its @ ranges for upload.
                String reply = CUtils.getUploadFormatText(aitEditText);

                // MoodUtil posts the reply. The success branch repeats replySuccess's cleanup, but
                // it switches tabs through toNew2 after 200ms, so the reload also shows the
                // success toast.
                MoodUtil.reply(topicId, parentId, isAnony, atUserId, reply, picList, MoodDetailActivity.this, MoodDetailActivity.this, new MoodUtil.MoodCallback() {
                    @Override
                    public void succee(Boolean succee,String saveId) {
                        if (succee) {
                            SPreferencesUtils.removeByUserKey(Params.CACHE_REPLY + saveId);
                            MoodDetailActivity.this.atUserId = "";
                            llSend.setEnabled(true);

                            // The last end-of-pages state is applied again, since a sent reply
                            // does not change paging.
                            reLayout.loadMoreFinished(isFinish);
                            imageList.clear();
                            uploadImageList.clear();

                            llEdit.setVisibility(View.GONE);

                            aitEditText.setText("");
                            ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);

                            replyCount++;

                            tvCommentBottom.setText("" + replyCount);
                            headerHolder.tvComment.setText(String.format("%s 条评论", replyCount));
                            tvComment2.setText(String.format("%s 条评论", replyCount));

                            tvComment2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toNew2(false);

                                    sv.smoothScrollTo(0, llHeaderAll.getHeight());
                                }
                            }, 200);

                            // Sends other screens the new reply count for this topic, with -1 in
                            // the first two values.
                            EventBus.getDefault().post(new Event.RefreshUserList(-1, -1, replyCount, id));

                            llEdit.setEnabled(true);
                            CUtils.delReplyCache(act, MoodDetailActivity.this.saveId);

                            // After the list has had time to reload, the all-comments label is
                            // shown when rows exist and hidden when there are no top-praised rows.
                            llEdit.postDelayed(() -> {
                                if (adapter.getItemCount() > 0) {
                                    setListVisibility(View.VISIBLE, adapter.getItemCount());
                                }
                                if (adapterTop.getItemCount() == 0) {
                                    tvCommentAll.setVisibility(View.GONE);
                                }
                            }, 200);
                        } else {
                            replyErr(0);
                        }
                    }
                });
            }
        });

        //图片
        llPicBtn.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }

            isShowKeyword = true;
            KeyboardUtils.hideSoftInput(v);
            // The picker opens 200ms after the keyboard is asked to hide.
            v.postDelayed(() -> MatisseHelper.onChoosePhoto(act, 1), 200);
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // The overlay view covers the page while the keyboard is up; tapping it closes the
                // keyboard.
                view.setVisibility(View.VISIBLE);

                keyH = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48) + height;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48) + height);
                // vBottom takes the keyboard height plus 48dp while the keyboard is up, and
                // returns to wrap content when it hides.
                vBottom.setLayoutParams(layoutParams);

                int vBottom = CUtils.getScreenHeight(MoodDetailActivity.this.cxt) - keyH;

                // The visible bottom is screen height minus keyH. For example, a 2000px screen, an
                // 800px keyboard and 48dp equal to 144px give keyH 944 and a bottom of 1056. A
                // commentH of 1200 then gives offset 144, so the page scrolls by 288 after 200ms.
                int offset = commentH - vBottom;
                if (offset > 0) {
                    sv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sv.smoothScrollBy(0, offset + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48));
                        }
                    }, 200);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                llEdit.setVisibility(View.GONE);
                view.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                vBottom.setLayoutParams(layoutParams);
            }
        });

        aitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // The edit replaces count characters at start with after characters, so
                // whenDelText gets the replaced span and the length change after - count. Only
                // edits that begin inside the current text are passed on.
                if (start < aitEditText.getText().length()) {
                    whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the change made by inserting a picked @user, draft saving included,
                // exactly once.
                if (isAt) {
                    isAt = false;
                    return;
                }

                if (KeyboardUtils.isSoftInputVisible(act)
                ) {
                    // The draft is saved on each change while the keyboard is up, keyed by saveId.
                    listUI.saveReply(aitEditText, imageList, userName, saveId);
                }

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
                // Above 200 characters the send row stops taking clicks and tvSum shows the excess
                // as a negative number; 205 characters shows -5.
                int max = 200;
                int sum = aitEditText.getText().length();
                if (sum > max) {
                    llSend.setClickable(false);
                    tvSum.setText((max - sum) + "");
                    tvSum.setVisibility(View.VISIBLE);
                } else {
                    llSend.setClickable(true);
                    tvSum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Needs login. After 600ms the editor opens, but only if this activity is still the current
     * one at that moment.
     */
    private void showKeyBoard(String replyId) {
        if (!LoginHelper.isLogin(act)) {
            return;
        }

        aitEditText.setHint("说点什么吧~");
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity act = ActivityManager.getInstance().currentActivity();
                if (act == MoodDetailActivity.this) {
                    llEdit.setEnabled(true);

                    // The parameter hides the field of the same name. Null reuses the field
                    // replyId and userName through toReply; a non-null id goes to ListUI2 together
                    // with the editor views.
                    if (replyId == null) {
                        toReply(MoodDetailActivity.this.replyId, userName);
                    } else {
                        listUI.toReply(replyId, aitEditText, llEdit, ivPic);
                    }
                }
            }
        }, 600);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean isFinish) {
        // The end state is also recorded for the active tab: newFinish when pos is sels[1],
        // hotFinish otherwise.
        this.isFinish = isFinish;
        reLayout.loadMoreFinished(this.isFinish);

        if (pos == sels[1]) {
            newFinish = true;
        } else {
            hotFinish = true;
        }
    }

    @Override
    public void moreListUI(int count, List<TopicDetailModel> list) {
        // A later page is appended; listSum is left as it is.
        adapter.addListAtEnd(list);
    }

    @Override
    public void refreshListUI(int adapterSize, List<TopicDetailModel> list) {
        // First-page reload path. replyRefresh is consumed here once.
        this.listSum = adapterSize;
        presnenter.replaceList(adapter, list);

        if (replyRefresh) {
            replyRefresh = false;
            ToastUtils.showShort("回复成功");
            dismissProgressDialog();
        }
    }

    private void smoothScrollTo() {
        // The flag is cleared whether or not it was set, so one sticky event gives one scroll.
        // That scroll comes 400ms later and stops 40dp short of the header's end.
        if (smoothScrollTo) {
            sv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv.smoothScrollTo(0, llHeaderAll.getHeight() - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40));
                }
            }, 400);
        }
        smoothScrollTo = false;
    }

    @Override
    public void refreshTopListUI(List<TopicDetailModel> list) {
        // Only a non-empty top list reveals the all-comments label; an empty one leaves it
        // unchanged.
        if (!CollectionUtil.isEmpty(list)) {
            tvCommentAll.setVisibility(View.VISIBLE);
        }

        adapterTop.replaceList(list);
    }

    @Override
    public void setTopListVisibility(int toVisibility, int toSum) {
        rvTop.setVisibility(toVisibility);
        tvCommentTop.setVisibility(toVisibility);
        tvCommentTop.setText(toSum + " 最赞评论");
    }

    @Override
    public void setListVisibility(int toVisibility, int toSum) {
        // The all-comments label shows only when asked to be visible and adapterTop has rows; the
        // count text is set in both cases.
        if (toVisibility == View.VISIBLE && adapterTop.getItemCount() > 0) {
            tvCommentAll.setVisibility(View.VISIBLE);
        } else {
            tvCommentAll.setVisibility(View.GONE);
        }
        tvCommentAll.setText(toSum + " 全部评论");
    }

    @Override
    public void refreshAdapterUI(int adapterSize, List<TopicDetailModel> list,
                                 TopicDetailModel bean) {
        // Result of a full load. The bean becomes mDetailBean, whose id the click handlers read,
        // so those handlers expect a load to have finished.
        this.mDetailBean = bean;
        this.isPick = bean.isIs_pick();
        // isPickShow is true when the post carries a subject.
        this.isPickShow = bean.getSubject() != null;
        setUI(bean);

        this.listSum = adapterSize;
        presnenter.replaceList(adapter, list);

        // The isEdit extra opens the keyboard after the first load only.
        if (isShowEdit) {
            isShowEdit = false;

            showKeyBoard(null);
        }
        // Runs the one-time scroll requested by a sticky DetailScrollEndEvent, if any.
        smoothScrollTo();

        updateHeaderView(bean);
    }

    public void updateHeaderView(TopicDetailModel model) {
        // These header views are looked up by id on each call, not bound by ButterKnife.
        AppCompatImageView ivHeard =(AppCompatImageView) findViewById(R.id.ivPhoto);
        AppCompatImageView ivVip =(AppCompatImageView) findViewById(R.id.ivVip);
        ImageLoader.loadHeader(this, model.getUser().getAvatar(), ivHeard);
        UserBean feedUser=model.getUser();
        // The vip badge shows only when its icon URL is non-empty.
        if (!feedUser.getVip().getIcon().isEmpty()) {
            ivVip.setVisibility(View.VISIBLE);
            ImageLoader.loadHeader(this, feedUser.getVip().getIcon(), ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        TextView tvNickName=(TextView) findViewById(R.id.tvNickName);
        tvNickName.setText(feedUser.getNickname());
        TextView tvTime=(TextView) findViewById(R.id.tvTime);
        // create_time is in seconds, so it is multiplied by 1000 for milliseconds; the long
        // literal makes the product a long.
        tvTime.setText(TimeUtils.getTimeNew(model.getCreate_time() * 1000L));

        // The avatar, name and time all open the author's profile.
        ivHeard.setOnClickListener(v ->{
            JumpTargetUtil.INSTANCE.toUserDetailAct(this, feedUser.getId() + "");
        });
        tvNickName.setOnClickListener(v->{
            JumpTargetUtil.INSTANCE.toUserDetailAct(this, feedUser.getId() + "");
        });
        tvTime.setOnClickListener(v->{
            JumpTargetUtil.INSTANCE.toUserDetailAct(this, feedUser.getId() + "");
        });

        ImageView ivContent=(ImageView) findViewById(R.id.ivContent);

        // ivContent is made visible and sized only when the post has an image.
        if(!model.getImage().isEmpty()) {
            ivContent.setVisibility(View.VISIBLE);
            ivContent.setOnClickListener(v->{
                ToActUtils.toPicView(this, 0, model.getImage());
            });

            // 按图片宽高比设置内容图高度
            Glide.with(this).asBitmap().load(model.getImage()).into(new ImageViewTarget<Bitmap>(ivContent) {

                @Override
                protected void setResource(@Nullable Bitmap resource) {

                    if(resource!=null) {
                        ivContent.setImageBitmap(resource);
                        int x = resource.getWidth();
                        int y = resource.getHeight();
                        int width = ivContent.getWidth();
                        // The 0.1 factors cancel, so height equals bitmap height times view width
                        // over bitmap width. An 800×600 bitmap in a 1080px view gives 600 × 1.35 =
                        // 810px.
                        int height = (int) (y * ((float) (width * 0.1) / (float) (x * 0.1)));
                        ivContent.getLayoutParams().height = height;
                    }
                }
            });
        }
    }

    // convert drawview to bitmap object
    private Bitmap getViewBitmap(ViewGroup v){
        // Draws the view into a new bitmap of its current size; ARGB_4444 uses two bytes per
        // pixel.
        int h = v.getHeight();
        Bitmap b =  Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    private void setUI(TopicDetailModel bean) {
        // When shake.check() returns true, the whole update is skipped.
        if (shake.check()) return;

        // Sharing is offered only on the viewer's own post.
        if (bean.getUser().isSelf()){
            llShareBottom.setVisibility(View.VISIBLE);
        }else{
            llShareBottom.setVisibility(View.GONE);
        }
        ll.setVisibility(View.VISIBLE);
        this.dynamicDetailBean = bean;

        this.replyCount = bean.getReply_count();
        // Total praise adds the hug, touch, hand and common counts; for example 2+1+0+3 gives 6.
        this.praiseCount = bean.getHug_count() + bean.getTouch_count() + bean.getHand_num()+bean.getCommon_praise_count();
        setListHeaderUI(headerHolder);


        cUtils.setPraiseUI(1 == bean.getIs_praise(), ivPraise,
                tvPraise, null, bean.getPraise_type(), dynamicDetailBean, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        //关注
        this.user = bean.getUser();
        if (this.user != null) {
            userName = user.getNickname();
            tvTitleHeadName.setText(userName);
            ivTitleHead.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());

            // Tells the presenter the starting follow state as 1 or 0.
            presnenter.setFollow(user.isIs_star() ? 1 : 0);

            // No follow buttons appear on the viewer's own post.
            if (TextUtils.equals(CUtils.getUserId(), user.getId() + "")) {
                //self
                headerHolder.vFollow.setVisibility(View.GONE);
                vFollowHead.setVisibility(View.GONE);
            }
        }

        // Tapping the small title header needs login. It then opens the author's profile unless
        // the status equals "0", in which case a closed-account toast shows instead.
        llTitleHead.setOnClickListener(v -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }

            //用户已注销
            if (user == null || !TextUtils.equals(user.getStatus(), "0")) {
                JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                return;
            }

            ToastUtils.showShort("此账号已注销");
        });

        //更多按钮
        mToolbar.setRightMore(R.drawable.svg_more_1a1a1a);
        mToolbar.mLayCommonRight.setVisibility(View.VISIBLE);

        // The server praise state is copied into the bean's default fields as strings before the
        // presenter draws the praise button from it.
        dynamicDetailBean.setDefPraiseType(dynamicDetailBean.getPraise_type() + "");
        dynamicDetailBean.setSum(dynamicDetailBean.getPraise_count() + "");

        dynamicDetailBean.setDefPraise(dynamicDetailBean.getIs_praise() + "");

        presnenter.setPraiseUI(dynamicDetailBean.isPraise(), praiseCount);

        if (replyCount == 0) {
            tvCommentBottom.setVisibility(View.INVISIBLE);
            tvCommentBottom.setText("");
        } else {
            tvCommentBottom.setVisibility(View.VISIBLE);
            tvCommentBottom.setText(replyCount + "");
        }
        // Share count is forwards plus shares.
        shareCount = bean.getForward_count() + bean.getShare_count();

        if (shareCount == 0) {
            tvCommentBottom.setVisibility(View.INVISIBLE);
            tvShareBottom.setText("");
        } else {
            tvShareBottom.setVisibility(View.INVISIBLE);
            tvShareBottom.setText(shareCount + "");
        }

        // The click_comment preference opens the keyboard only for a post with no replies. It is
        // removed right after, so it applies to a single load.
        if (replyCount == 0 && SPreferencesUtils.getBoolean("click_comment", false)) {
            showKeyBoard(null);
        }

        SPreferencesUtils.removeByKey("click_comment");//取消评论点击

        // setOptionBtn runs last, so its visibilities for the comment and share counts replace the
        // ones chosen above.
        setOptionBtn();

        int headerHeight = MeasureUtil.getMeasuredHeight(llHeaderAll);
        // With the toComment extra, the page scrolls to the end of the header 600ms later.
        if (toComment) {
            headerHeight = MeasureUtil.getMeasuredHeight(llHeaderAll);

            sv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv.smoothScrollTo(0, llHeaderAll.getHeight());
                }
            }, 600);
        }
    }

    //删除
    private void deleteRecord() {
        // The screen closes only when the response body is not null. Of the errors, only those not
        // handled centrally show a toast.
        ApiTransformer.doTopicDelete(mDetailBean.getId() + "", String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {

                    @Override
                    public void onNext(BaseEntity<String> data) {
                        if (data != null) {//删除成功

                            ToastUtils.showShort("删除成功～");
                            finish();
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    //菜单
    private void rightBtnClick() {
        UMUtils.event(new RecordUtils.V3ClkMooddetail(mDetailBean.getId() + ""));

        // id must parse as an int here, or Integer.valueOf throws.
        new MoreBottomDialog(cxt).showDialog(Integer.valueOf(id));
    }

    /**
     * Called at the end of setUI and after every praise update, so these visibilities are the ones
     * that stay.
     */
    private void setOptionBtn() {
        tvCommentBottom.setVisibility(View.VISIBLE);
        tvShareBottom.setVisibility(View.INVISIBLE);
        tvPraise.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshVoteQuestion() {
        // Reloads the detail with both load flags false.
        presnenter.getData(false, false);
    }

    /**
     * Cleanup after a presenter-driven send. It clears the draft cache entries, the picked images
     * and the editor, and raises replyCount in all three labels.
     */
    @Override
    public void replySuccess(ReplyPublishBody body, String saveId, int labelId) {
        SPreferencesUtils.removeByUserKey(Params.CACHE_REPLY + saveId);
        atUserId = "";
        llSend.setEnabled(true);

        reLayout.loadMoreFinished(isFinish);
        imageList.clear();
        uploadImageList.clear();

        llEdit.setVisibility(View.GONE);

        aitEditText.setText("");
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);

        replyCount++;

        tvCommentBottom.setText("" + replyCount);
        headerHolder.tvComment.setText(String.format("%s 条评论", replyCount));
        tvComment2.setText(String.format("%s 条评论", replyCount));

        // After 600ms the list is forced onto the newest tab and reloaded, and the page is
        // scrolled to the comments.
        tvComment2.postDelayed(new Runnable() {
            @Override
            public void run() {
                toNew(false);

                sv.smoothScrollTo(0, llHeaderAll.getHeight());
            }
        }, 600);

        EventBus.getDefault().post(new Event.RefreshUserList(-1, -1, replyCount, id));

        llEdit.setEnabled(true);
        CUtils.delReplyCache(act, this.saveId);

        // After 400ms the all-comments label follows the list contents, as in the MoodUtil success
        // path.
        llEdit.postDelayed(() -> {
            if (adapter.getItemCount() > 0) {
                setListVisibility(View.VISIBLE, adapter.getItemCount());
            }
            if (adapterTop.getItemCount() == 0) {
                tvCommentAll.setVisibility(View.GONE);
            }
        }, 400);
    }

    @Override
    public void replyErr(int code) {
        // Re-enables the send row and the editor so the user can retry.
        llSend.setEnabled(true);
        llEdit.setEnabled(true);
    }

    @Override
    public void followedUI() {
        // Both follow buttons are kept in step.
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
    public void praisedUI(int sum) {

        this.praiseCount = sum;

        cUtils.setPraiseUI(true, ivPraise,
                tvPraise, null, presnenter.getPraiseType(), dynamicDetailBean, R.drawable.svg_praised_1a1a1a, R.color.c1A1A1A);
        llPraise.setEnabled(true);

        // At zero the label holds the praise word but is hidden; onPause treats that text as zero.
        tvPraise.setText(sum == 0 ? "点赞" : "" + sum);
        if (sum == 0) {
            tvPraise.setVisibility(View.INVISIBLE);
        } else {
            tvPraise.setVisibility(View.VISIBLE);
        }
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        setOptionBtn();

    }

    @Override
    public void unPraiseUI(int sum) {

        this.praiseCount = sum;

        cUtils.setPraiseUI(false, ivPraise,
                tvPraise, null, presnenter.getPraiseType(), dynamicDetailBean, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        llPraise.setEnabled(true);

        // At zero the label is emptied and hidden; onPause reads empty text as zero.
        tvPraise.setText(sum == 0 ? "" : sum + "");
        if (sum == 0) {
            tvPraise.setVisibility(View.INVISIBLE);
        } else {
            tvPraise.setVisibility(View.VISIBLE);
        }
        tvPraise.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));

        setOptionBtn();
    }

    @Override
    public void praisedErrUI() {
        llPraise.setEnabled(true);
    }

    @Override
    public void onChoosePhotoSuccess(List<String> pathList) {
        // Only the first picked path is previewed; the copy in uploadImageList is what gets sent.
        imageList = pathList;
        uploadImageList.clear();
        uploadImageList.addAll(imageList);

        llEdit.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, pathList.get(0), ivPic, 2);

        MoodDetailActivity.this.showKeyBoard(null);
        // The editor opens first, and the soft keyboard is requested 600ms later.
        aitEditText.postDelayed(() -> KeyboardUtils.showSoftInput(this.aitEditText), 600);
    }

    @Override
    public void setListPraiseUI(String praiseId, int defPraise, boolean isTop) {
        if (isTop) {
            setListPraiseUI(praiseId, defPraise, adapterTop);
        } else {
            setListPraiseUI(praiseId, defPraise, adapter);
        }
    }

    private void setListPraiseUI(String praiseId, int defPraise, BaseRecyclerAdapter adapter) {
        // p is checked against the list size before use. The row's praise flag is set and its
        // count moved by one, so 4 becomes 5 when defPraise is 1 and 3 otherwise; then only that
        // row is redrawn.
        int p = CUtils.getAdapterPos(adapter, praiseId);
        if (p < adapter.getList().size()) {
            TopicDetailModel bean = (TopicDetailModel) adapter.getList().get(p);
            bean.setIs_praise(defPraise);
            int count = bean.getPraise_count();
            if (defPraise == 1) {
                bean.setPraise_count(count + 1);
            } else {
                bean.setPraise_count(count - 1);
            }

            adapter.notifyItemChanged(p);
        }
    }

    @Override
    public void setListPraiseErrUI(String praiseId, boolean isTop) {
        if (isTop) {
            // Redraws the row for praiseId through CUtils, in the list that isTop names.
            CUtils.adapterNotifyItemChanged2(adapterTop, praiseId);
        } else {
            CUtils.adapterNotifyItemChanged2(adapter, praiseId);
        }
    }

    @Override
    public void refreshListReply() {
        // Redraws whichever list last expanded replies, 200ms later.
        if (listType == TOP) {
            rv.postDelayed(() -> adapterTop.notifyDataSetChanged(), 200);
        } else {
            rv.postDelayed(() -> adapter.notifyDataSetChanged(), 200);
        }
    }

    @Override
    public void refreshListMoreDelUI(int pos) {
        // Removes the row from the list that listType names and asks the presenter for fresh
        // detail. It lowers listSum and replyCount by one and keeps replyCount at zero or above.
        if (listType == TOP) {
            if (adapterTop == null) return;

            presnenter.getTopicDetail();

            adapterTop.remove(pos);
            listSum--;

            replyCount--;
            if (replyCount <= 0) replyCount = 0;

            adapterTop.notifyDataSetChanged();
        } else {
            if (adapter == null) return;
            presnenter.getTopicDetail();

            adapter.remove(pos);
            listSum--;

            replyCount--;
            if (replyCount <= 0) replyCount = 0;

            adapter.notifyDataSetChanged();
        }
    }

    //自己回复mainReply

    @Override
    public void refreshTopicReply(TopicDetailModel videoDetailTimeBean) {
        // After 200ms a new reply is put at the start of the list that listType names.
        rv.postDelayed(() -> {
            if (listType == TOP) {
                adapterTop.addListBeanAtStart(videoDetailTimeBean);
            } else {
                adapter.addListBeanAtStart(videoDetailTimeBean);
            }
        }, 200);
    }

    //回复+回复他人list-回复
    @Override
    public void listReplyClick(String[] h) {
        // h holds the row position, the reply id and the user name, in that order; h[0] must be
        // numeric.
        clickPos = Integer.valueOf(h[0]);

        toReply(h[1], h[2]);

        aitEditText.setHint("回复内容...");
        aitEditText.postDelayed(() -> KeyboardUtils.showSoftInput(aitEditText), 300);
    }

    private void toReply(String replyId, String userName) {
        // Sets the reply target. ListUI2 then prepares the editor with the id that CUtils.getId
        // picks from the reply id and the post id.
        this.userName = userName;

        this.replyId = replyId;

        listUI.toReply(aitEditText, llEdit, userName, CUtils.getId(replyId, id),
                ivPic, imageList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPickEvent(Event.SetPickEvent event) {
        // Only events with this tag are handled.
        if (event != null && event.getTag() == 165) {
            this.isPick = event.bool;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailCommentEvent(Event.DetailCommentEvent event) {
        // A request to answer a specific reply. The event supplies the target, mention, hint and
        // draft key, and commentH lets keyBoardShow scroll that reply into view.
        if (event != null && event.getTag() == 216) {
            UMUtils.event(new RecordUtils.V3ClkMooddetailCommentSku(event.bean.getId(), mDetailBean.getId() + ""));

            uploadImageList.clear();

            this.commentH = event.h;

            this.replyId = event.bean.getId();
            this.atUserId = event.atUserId;
            aitEditText.setHint(String.format("回复%s", event.name));

            this.saveId = event.id + "";
            listUI.toReply(saveId, aitEditText, llEdit, ivPic);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowKeyEvent(Event.ShowKeyEvent event) {
        // Only events with this tag open the editor, through the null path of showKeyBoard.
        if (event != null && event.getTag() == 0xca) {
            MoodDetailActivity.this.showKeyBoard(null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailScrollEndEvent(Event.DetailScrollEndEvent event) {
        // The sticky event is removed whatever its tag, so later registrations do not receive it
        // again.
        if (event != null && event.getTag() == 0xb0) {
            smoothScrollTo = true;
        }

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelEvent(com.dalnotra.kotlin.commom.eventbus.Event.DelEvent event) {
        // Each row of the full list is checked, first its own id and then its nested replies,
        // before the top-praised list is searched the same way. The first match is removed and
        // ends the search.
        if (event != null && event.getTag() == 63) {

            if (adapter != null) {
                List<TopicDetailModel> list = adapter.getList();
                if (!com.dalnotra.kotlin.utils.CollectionUtil.isEmpty(list)) {
                    int s = list.size();
                    for (int pos = 0; pos < s; pos++) {
                        TopicDetailModel bean = list.get(pos);
                        if (TextUtils.equals(bean.getId(), event.id)) {

                            adapter.remove(pos);
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            TopicDetailModel.ReplysBean bean2 = bean.getReplys();
                            if (bean2 != null) {
                                List<TopicDetailModel.ReplysBean.ItemsBean> list2 = bean2.getItems();
                                if (!CollectionUtil.isEmpty(list2)) {
                                    int s2 = list2.size();
                                    for (int pos2 = 0; pos2 < s2; pos2++) {
                                        if (TextUtils.equals(list2.get(pos2).getId(), event.id)) {
                                            list2.remove(pos2);

                                            adapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (adapterTop != null) {
                List<TopicDetailModel> list = adapterTop.getList();
                if (!com.dalnotra.kotlin.utils.CollectionUtil.isEmpty(list)) {
                    int s = list.size();
                    for (int pos = 0; pos < s; pos++) {
                        TopicDetailModel bean = list.get(pos);
                        if (TextUtils.equals(bean.getId(), event.id)) {

                            adapterTop.remove(pos);
                            return;
                        } else {
                            TopicDetailModel.ReplysBean bean2 = bean.getReplys();
                            if (bean2 != null) {
                                List<TopicDetailModel.ReplysBean.ItemsBean> list2 = bean2.getItems();
                                if (!CollectionUtil.isEmpty(list2)) {
                                    int s2 = list2.size();
                                    for (int pos2 = 0; pos2 < s2; pos2++) {
                                        if (TextUtils.equals(list2.get(pos2).getId(), event.id)) {
                                            list2.remove(pos2);

                                            adapterTop.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendCommentDataEvent(Event.SendCommentDataEvent event) {
        // Adds event.bean to the nested replies of the row whose id matches, then redraws. A
        // matching row without a replies object is redrawn unchanged.
        if (event != null && event.getTag() == 133) {

            if (adapter == null) return;
            int s = adapter.getList().size();
            for (int pos = 0; pos < s; pos++) {
                TopicDetailModel bean = adapter.getList().get(pos);
                if (TextUtils.equals(bean.getId(), event.id)) {

                    TopicDetailModel.ReplysBean bean2 = bean.getReplys();
                    if (bean2 != null) {
                        bean2.getItems().add(event.bean);
                    }

                    adapter.notifyDataSetChanged();

                    return;
                }
            }
        }
    }


    @Override
    public void refreshUI(TopicDetailModel bean) {
        setUI(bean);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The praise count is read back from the label; empty text and the praise word both count
        // as zero.
        String s = tvPraise.getText().toString();

        int praiseCount = 0;
        if (!TextUtils.isEmpty(s)
                && !TextUtils.equals(s, "点赞")) {
            praiseCount = Integer.valueOf(s);
        }

        // Reports the praise state and the counts for this post to other screens each time the
        // page pauses.
        EventBus.getDefault().post(new Event.RefreshUserList(presnenter.isPraise ? 1 : 0, praiseCount, replyCount, id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3 with an OK result hands the picked photos to the presenter.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(data);
        } else if (requestCode == 1) {
            if (data == null) return;

            // The returning screen sends back a row position and a nested reply count. pos -1, or
            // a pos outside the list, changes nothing.
            int pos = data.getIntExtra("pos", -1);
            int count = data.getIntExtra("count", -1);
            if (pos != -1 && pos < adapter.getList().size()) {
                List<TopicDetailModel> list = adapter.getList();
                TopicDetailModel bean = list.get(pos);
                TopicDetailModel.ReplysBean bean2 = bean.getReplys();
                int replyCount = bean2.getCount();
                // count -1 removes the whole row: refreshListMoreDelUI takes one off replyCount,
                // and then the row's nested count is taken off too. Otherwise only the difference
                // is taken off, so 5 nested replies now reported as 3 lower replyCount by 2.
                if (count == -1) {
                    listType = ALL;
                    refreshListMoreDelUI(pos);

                    this.replyCount -= replyCount;
                } else {
                    if (pos < adapter.getItemCount()) {
                        this.replyCount -= (replyCount - count);
                        bean2.setCount(count);

                        adapter.notifyItemChanged(pos);
                    }
                }
            }
        } else if (resultCode == 3) {
            //@好友
            com.kotlin.ui.widget.ait.model.UserBean userBean = (com.kotlin.ui.widget.ait.model.UserBean) data.getSerializableExtra("RESULT_USER");
            // A user without an id means plain @ typing, so a bare @ is inserted at the cursor. A
            // real user is inserted as a mention, with isAt set so the text watcher skips that
            // insert.
            if (userBean != null) {
                if (TextUtils.isEmpty(userBean.getUserId())) {
                    //输入@
                    boolSel = true;

                    aitEditText.getText().insert(aitEditText.getSelectionStart(), "@");
                } else {

                    isAt = true;

                    CUtils.insertText(aitEditText, userBean, replyId, 0);
                }

                showKeyBoard(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        isShowKeyword = false;

        // Back first closes an open editor panel and only leaves on a later press.
        if (llEdit.isShown()) {
            llEdit.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields to its content views.
        ButterKnife.bind(this);
    }

    private void setListHeaderUI(ViewHolder holder) {
        // With no replies, paging is marked finished and the empty hint replaces the comment
        // header.
        if (replyCount == 0) {
            reLayout.loadMoreFinished(true);
            holder.tvNull.setVisibility(View.VISIBLE);
            holder.llComment.setVisibility(View.GONE);
            tvCommentAll.setVisibility(View.GONE);
        } else {
            nullGone();
        }
        holder.tvComment.setText(String.format("%s 条评论", replyCount));
        tvComment2.setText(String.format("%s 条评论", replyCount));

        // The tab listeners are set on every call; setting one again replaces the earlier
        // listener.
        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);

        tvNew2.setOnClickListener(this);
        tvHot2.setOnClickListener(this);
    }

    private void nullGone() {
        headerHolder.llComment.setVisibility(View.VISIBLE);
        headerHolder.tvNull.setVisibility(View.GONE);
    }

    @Override
    public void refreshData() {
        presnenter.getTopicDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also passes the result to EasyPermissions, so its callbacks on this activity run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //delText
    private void whenDelText(int his, int cur, int lengthAdd) {
        // Uses the iterator so ranges can be removed during the loop. A range that isWrapped
        // reports for the edited span is dropped, and one starting at or after its end is shifted
        // by lengthAdd. Deleting 3 characters at 5 gives cur 8 and lengthAdd -3, so a range from
        // 10 shifts by -3.
        for (Iterator<FormatRangBean> it = aitEditText.mRangeManager.iterator(); it.hasNext(); ) {
            RangBean rangeBean = it.next();
            if (rangeBean.isWrapped(his, cur)) {
                it.remove();
            } else if (rangeBean.getFrom() >= cur) {
                rangeBean.setOffset(lengthAdd);
            }
        }
    }

    /**
     * Switches to the newest tab. A user tap reloads only when the tab changes; a call with false
     * always reloads, as after sending a reply.
     */
    private void toNew(boolean user) {
        //最新
        UMUtils.event(new RecordUtils.V3ClkMooddetailHot(Records.PTTabType2.ZuiXin));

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
        // posLast is updated after the check, so it records the tab just shown.
        if (!user || posLast != pos) {
            presnenter.setSortType(pos);

            presnenter.getReplyListData(true, true);
        }
        posLast = pos;
    }

    /**
     * Same as toNew, but it sets replyRefresh before reloading, so refreshListUI then shows the
     * reply-success toast.
     */
    private void toNew2(boolean user) {
        //最新
        UMUtils.event(new RecordUtils.V3ClkMooddetailHot(Records.PTTabType2.ZuiXin));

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
        if (!user || posLast != pos) {
            presnenter.setSortType(pos);

            replyRefresh = true;
            presnenter.getReplyListData(true, true);
        }
        posLast = pos;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both follow buttons send the same follow request through the presenter after login.
            case R.id.vFollow://head
            case R.id.vFollowHead: //title
                //关注状态
                if (!LoginHelper.isLogin(act)) {
                    return;
                }

                UMUtils.event(new RecordUtils.V3ClkMooddetailFollow());

                presnenter.dynamicFollow();
                break;
            case R.id.tvNew2:
            case R.id.tvNew:
                toNew(true);
                break;
            //最热
            case R.id.tvHot2:
            // The styles are applied before the check. When hot is already the last loaded tab,
            // nothing reloads and posLast stays as it was.
            case R.id.tvHot:
                UMUtils.event(new RecordUtils.V3ClkMooddetailHot(Records.PTTabType2.ReMen));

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

                if (posLast == pos) return;

                presnenter.setSortType(pos);

                presnenter.getReplyListData(true, true);

                posLast = pos;
                break;
            //个人主页
            case R.id.llHeader:
            case R.id.llTitleHeadBtn:
                if (!LoginHelper.isLogin(act)) {
                    return;
                }

                // Needs a loaded author. Status "0" gets the closed-account toast, and any other
                // status opens the profile.
                if (user == null) return;

                //用户已注销
                if (!TextUtils.equals(user.getStatus(), "0")) {
                    JumpTargetUtil.INSTANCE.toUserDetailAct(act, user.getId() + "");
                    return;
                }

                ToastUtils.showShort("此账号已注销");
                break;

            default:
                break;
        }
    }
}
