/*
 * Shows an article as a web page in the inherited WebView, with a reply list under it in a
 * RecyclerView that has a header and a footer. initView builds the views, the adapter and the
 * ArticleDetailPre presenter, and the presenter then calls back through the IArticleDetailView
 * methods. refreshUI stores the article's counts, fills the header and asks for the first page of
 * replies. refreshListUI and moreListUI fill the list, while the reply, praise and delete
 * callbacks adjust replyCount, listSum and the comment label. readCount and replyCount are posted
 * on EventBus in onPause, and onDestroy disposes the presenter and tears down the WebView.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.iview.IArticleDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.RegisterHandler;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The reply-list header views are found by hand in initView rather than bound, so refreshUI and
 * setListHeaderUI need initView to have run before they are called.
 */
public class ArticleWebViewAct extends WebViewAct implements IArticleDetailView, View.OnClickListener {

    @BindView(R.id.wrv)
    WrapRecyclerView wrv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvCommentBtn)
    TextView tvCommentBtn;
    @BindView(R.id.llCommentBtn)
    LinearLayout llCommentBtn;
    @BindView(R.id.ivPraise)
    AppCompatImageView ivPraise;
    @BindView(R.id.ivPraiseLot)
    LottieAnimationView ivPraiseLot;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.pro)
    ProgressBar pro;


    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    private CUtils cUtils;
    private ArticleDetailPre presnenter;
    private String userName;
    private String id;
    private String replyId;
    /**
     * Adapter position of the reply being answered; replySuccess uses it to add a nested reply
     * under that row.
     */
    private int clickPos;
    /**
     * readCount, praiseCount and replyCount are copied from the detail model in refreshUI; after
     * that, replyCount is changed locally when replies are added or deleted.
     */
    private int readCount;
    private int praiseCount;
    private int replyCount;
    private int viewId;
    private UserBean user;
    private int y;
    final private int webCoverHeight = -1;
    final private int webDocHeight = -1;
    TextView tvComment;
    TextView tvPraiseSum;
    LinearLayout llSort;
    TextView tvSort;
    AppCompatImageView ivSort;
    LinearLayout llPraiseCount;
    AppCompatImageView ivPraiseHug;
    TextView tvPraiseHug;
    AppCompatImageView ivPraiseHead;
    TextView tvPraiseHead;
    AppCompatImageView ivPraiseHands;
    TextView tvPraiseHands;
    AppCompatImageView ivPraisePraise;
    TextView tvPraisePraise;

    private ListSelDialog selDialog;
    /**
     * Reply total handed to ListUI for each row; it takes the size passed to refreshListUI, goes
     * up by one per reply and down by one per delete.
     */
    private int listSum = 0;
    // 排序类型
    private final int sels[] = {30, 10, 20};
    /**
     * Starts at sels[0], which is 30, so choosing the first option ("按热度") on the first open of
     * the dialog returns early and reloads nothing.
     */
    private int posLast = sels[0];
    private ListUI listUI;
    private List<String> imageList = new ArrayList<>();
    private PopPraise popPraise;
    /**
     * Always true, so every !isFst argument in this class is false; for example apiListData(isFst,
     * !isFst) passes (true, false).
     */
    private final boolean isFst = true;
    private TopicDetailModel topicDetailModel;
    private int dp75;


    @Override
    public void onClick(View v) {
        // Only records the click for analytics; no view ids are handled here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void loadData() {
        // The link path from KYStringUtils is appended directly to NetApi.PRE_NEWS_PATH, with no
        // separator added.
        String bannerLinkUrl = KYStringUtils.getBannerLinkUrl(this, url);
        String urlTemp = NetApi.PRE_NEWS_PATH + bannerLinkUrl;
        wv.loadUrl(urlTemp);
        // After the WebView load, the same URL is also passed to the Sensors JS hook.
        JSHookAop.loadUrl(wv, urlTemp);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_article_detail3;
    }

    @Override
    protected ArticleDetailPre createPresenter() {
        // The base class gets its own instance from here, while initView builds a separate one
        // into presnenter; every call in this class goes through presnenter.
        return new ArticleDetailPre(this, this);
    }

    @Override
    protected void initView() {
        presnenter = new ArticleDetailPre(this, this);
        cUtils = new CUtils();
        wv = findViewById(R.id.wv);
        pro = findViewById(R.id.pro);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.translucentStatus(act);
        toolbarF8F8FA("文章详情");
        // Web contents debugging is switched on only when the app's FLAG_DEBUGGABLE bit is set.
        com.dalnotra.kotlin.widget.jsbridge.BridgeWebView.setWebContentsDebuggingEnabled(
                (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        RegisterHandler.getInstance().init(wv, this, mToolbar);
        listUI = new ListUI(this, this);
        listUI.setPreviewHelper(previewHelper);
        popPraise = new PopPraise();
        popPraise.initPop(act);
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0f);
        StatusBarUtil.translucentStatus(this);
        // 下拉刷新的padding高度
        reLayout.setHeaderPaddingTop(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        ImageLoader.load(cxt, R.drawable.svg_pic_sel, ivPic);
        // With false, onUnFavoriteUI does not write to topicDetailModel, which is still null at
        // this point.
        onUnFavoriteUI(false);
        unPraiseUI(0);
        wrv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                // Rows are read straight from mList; a row whose model has no user is left
                // unbound.
                TopicDetailModel model = mList.get(position);
                if (model.getUser() != null) {
                    listUI.setReplyListUI(listSum, id, holder, model, position, new ListUI.BackList() {
                        @Override
                        public void toReplyPraise(View v, String id, String uid, String praiseID) {
                            presnenter.toReplyPraise(v, id, uid, praiseID);
                        }

                        @Override
                        public void listMore(String[] info, View view, String url, View arrow) {
                            presnenter.listMore(info, view, url, arrow, adapter);
                        }

                        @Override
                        public void clickReply(String[] info, View view, String url, View arrow) {
                            super.clickReply(info, view, url, arrow);
                            presnenter.replyMoreReply(info, view, url, arrow, adapter);
                        }

                        @Override
                        public void listReplyClick(String[] info) {
                            // listReplyClick on the activity parses and stores info[0] again, so
                            // both assignments give clickPos the same value.
                            clickPos = Integer.parseInt(info[0]);
                            ArticleWebViewAct.this.listReplyClick(info);
                        }

                        @Override
                        public void setPraiseErrUI(String id) {
                            // Re-enables the bound view before the praised row is restored.
                            ArticleWebViewAct.this.view.setEnabled(true);
                            ArticleWebViewAct.this.praiseErrUI(id);
                        }
                    });

                    // Each bound row loses any long-click on its praise area and gets a white
                    // background.
                    holder.get(R.id.llPraise)
                            .setOnLongClickListener(null);
                    holder.setBackgroundColor(R.id.ll, ContextCompat.getColor(cxt, R.color.cffffff));
                }
            }
        };
        List<TopicDetailModel> list = new ArrayList<>();
        // The list starts empty through the presenter before the adapter is attached.
        presnenter.replaceList(adapter, list);
        wrv.setAdapter(adapter);
        // Inflated with no parent and added as the list header; refreshUI later writes counts into
        // the views found below.
        View headerView = LayoutInflater.from(cxt).inflate(R.layout.article_detail_header, null);
        wv = findViewById(R.id.wv);
        tvComment = headerView.findViewById(R.id.tvComment);
        tvPraiseSum = headerView.findViewById(R.id.tvPraiseSum);
        llSort = headerView.findViewById(R.id.llSort);
        tvSort = headerView.findViewById(R.id.tvSort);
        ivSort = headerView.findViewById(R.id.ivSort);
        llPraiseCount = headerView.findViewById(R.id.llPraiseCount);
        ivPraiseHug = headerView.findViewById(R.id.ivPraiseHug);
        tvPraiseHug = headerView.findViewById(R.id.tvPraiseHug);
        ivPraiseHead = headerView.findViewById(R.id.ivPraiseHead);
        tvPraiseHead = headerView.findViewById(R.id.tvPraiseHead);
        ivPraiseHands = headerView.findViewById(R.id.ivPraiseHands);
        tvPraiseHands = headerView.findViewById(R.id.tvPraiseHands);
        ivPraisePraise = headerView.findViewById(R.id.ivPraisePraise);
        tvPraisePraise = headerView.findViewById(R.id.tvPraisePraise);
        wrv.addHeaderView(headerView);


        // A blank footer 50dp high leaves space below the last reply.
        View footerView = new View(cxt);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_50));
        footerView.setLayoutParams(lp);
        wrv.addFooterView(footerView);


        // Replaces the list with one empty model, which is bound only if its getUser() is
        // non-null.
        List<TopicDetailModel> one = new ArrayList<>();
        one.add(new TopicDetailModel());
        adapter.replaceList(one);
    }

    @Override
    public void moreListUI(int size, List<TopicDetailModel> data) {
        // Appends the next page; listSum is left unchanged.
        adapter.addListAtEndAndNotify(data);
    }

    @Override
    public void refreshListUI(int size, List<TopicDetailModel> data) {
        // listSum takes the total from the presenter before the list is replaced.
        listSum = size;
        presnenter.replaceList(adapter, data);
    }

    @Override
    public void refreshListReply(int pos) {

    }

    @Override
    public void loadMoreFinished(boolean isLoadMoreFinish) {

    }

    @Override
    public void finishRefreshMore() {

    }

    @Override
    public void refreshTopicReply(TopicDetailModel detailModel) {

    }

    @Override
    public void refreshUI(TopicDetailModel topicDetailModel) {
        // Kept so that onFavorite and onUnFavoriteUI can write is_star back into it.
        this.topicDetailModel = topicDetailModel;
        readCount = topicDetailModel.getRead_count();
        praiseCount = topicDetailModel.getPraise_count();
        replyCount = topicDetailModel.getReply_count();
        // For example, a replyCount of 12 shows "12 评论".
        tvComment.setText(String.format("%s 评论", replyCount));
        // Both branches pass false, so they leave the model's is_star as it is.
        if (this.topicDetailModel.isStar()) {
            onFavorite(!isFst);
        } else {
            onUnFavoriteUI(!isFst);
        }
        // An is_praise value of 1 counts as praised.
        presnenter.setPraiseUI(topicDetailModel.getIs_praise() == 1, praiseCount);
        user = topicDetailModel.getUser();
        if (user != null) {
            userName = user.getNickname();
        }

        setListHeaderUI();

        // 统计数据
        tvPraiseHug.setText(topicDetailModel.getHug_count() + "");
        tvPraiseHead.setText(topicDetailModel.getTouch_count() + "");
        tvPraiseHands.setText(topicDetailModel.getHand_num() + "");
        tvPraisePraise.setText(topicDetailModel.getCommon_praise_count() + "");
        ImageLoader.load(act, R.mipmap.iv_praise_hand, ivPraiseHands);
        ImageLoader.load(act, R.mipmap.iv_praise_hug, ivPraiseHug);
        ImageLoader.load(act, R.mipmap.iv_praise_head, ivPraiseHead);
        ImageLoader.load(act, R.mipmap.iv_praise_praise, ivPraisePraise);


        // The first page of replies is requested only after the detail has filled the header.
        presnenter.apiListData(isFst, !isFst);

    }

    @Override
    public void praisedUI(int praise) {

    }

    @Override
    public void refreshData() {
        presnenter.apiTopicDetail(this, !isFst);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void praiseErrUI(String topicPraiseID) {
        // Puts back the row whose praise id matches after a failed praise.
        CUtils.adapterNotifyItemChanged2(adapter, topicPraiseID);
    }

    // 初始化收藏状态
    @Override
    public void onUnFavoriteUI(boolean isSetValue) {
        // Writes only when isSetValue is true, so topicDetailModel must be set by then.
        if (isSetValue) {
            topicDetailModel.setIs_star(0);
        }
    }

    @Override
    public void unPraiseUI(int position) {

    }

    // 开始收藏
    @Override
    public void onFavorite(boolean isSetValue) {
        if (isSetValue) {
            topicDetailModel.setIs_star(1);
        }
    }

    @Override
    public void onChoosePhotoSuccess(List<String> imageList) {
        // Takes the presenter's list reference; replySuccess and listReplyClick later clear it.
        this.imageList = imageList;
    }

    @Override
    public void replySuccess(ReplyPublishBody body, String replys_id) {
        imageList.clear();
        // listSum and replyCount each rise by one, so "12 评论" becomes "13 评论".
        listSum++;
        tvComment.setText(String.format("%s 评论", ++replyCount));
        // A reply id of "0" or an empty one means the reply is to the article itself; any other id
        // adds a nested reply under row clickPos.
        if (TextUtils.equals(replys_id, "0") || TextUtils.isEmpty(replys_id)) {
            presnenter.addTopicReply(body);
        } else {
            presnenter.addListReply(clickPos, body, adapter);
        }
        // Drops the cached reply draft stored under the key built from the reply id and the
        // article id.
        CUtils.delReplyCache(act, CUtils.getId(replys_id, id));
    }

    private void showKeyBoard() {
        // When the user is not logged in, the reply target is left as it is.
        if (!LoginHelper.isLogin(act)) {
            return;
        }
        toReply(replyId, userName);
    }

    /**
     * Only stores the target reply id and the nickname; nothing is shown here.
     */
    private void toReply(String replyID, String nickName) {
        userName = nickName;
        replyId = replyID;
    }

    @Override
    public void refreshListMoreDelUI(int pos) {
        if (adapter == null) {
            return;
        }
        // Asks the presenter for the article detail again before the row is removed locally.
        presnenter.apiTopicDetail(this, !isFst);
        adapter.remove(pos);
        listSum--;
        replyCount--;
        // Keeps the count from going below zero, for example when it is already 0 before a delete.
        if (replyCount <= 0) {
            replyCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void listReplyClick(String[] info) {
        imageList.clear();
        // info holds the row position as text at [0], the reply id at [1] and the nickname at [2];
        // a non-numeric [0] makes parseInt throw.
        clickPos = Integer.parseInt(info[0]);
        toReply(info[1], info[2]);
    }

    @Override
    public void setListPraiseUI(View v, int pos, int isPraise) {
        v.setEnabled(true);
        // A position past the end of the list is ignored, though the view is still re-enabled. In
        // range, a praise_count of 4 becomes 5 when isPraise is 1 and 3 otherwise.
        if (pos < adapter.getList()
                .size()) {
            TopicDetailModel model = adapter.getList()
                    .get(pos);
            model.setIs_praise(isPraise);
            int praiseCount = model.getPraise_count();
            if (isPraise == 1) {
                praiseCount++;
                model.setPraise_count(praiseCount);
            } else {
                praiseCount--;
                model.setPraise_count(praiseCount);
            }
            adapter.notifyItemChanged(pos);
        }
    }

    private void setListHeaderUI() {
        ImageLoader.load(cxt, R.drawable.svg_arrow_down_s_line_9d9d9d, ivSort);
        tvComment.setText(String.format("%s 评论", replyCount));
        tvPraiseSum.setText(String.format("点赞 %s", praiseCount));
        // The praise total text is set but its view is hidden.
        tvPraiseSum.setVisibility(View.GONE);
        // The listener is set again on each refreshUI; the dialog is created only on the first tap
        // and reused after that.
        llSort.setOnClickListener(v -> {
            if (selDialog == null) {
                selDialog = new ListSelDialog(cxt);
                selDialog.builder()
                        .setData(Arrays.asList(new String[]{"按热度", "按最新", "按最早"}),
                                (index, content) -> {
                                    // The dialog index is mapped to a sort code, for example "按最新"
                                    // at index 1 gives 10. Picking the current code does nothing;
                                    // any other code sets the sort, reloads the list with (true,
                                    // true) and updates the label.
                                    int i = sels[index];
                                    if (posLast == i) {
                                        return;
                                    }
                                    presnenter.setSortType(i);
                                    presnenter.apiListData(true, true);
                                    tvSort.setText(content);
                                    posLast = i;
                                });
            }
            selDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 with RESULT_OK is a photo pick; it returns before the request-1 handling
        // below.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(data);
            showKeyBoard();
            return;
        }
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // Missing "pos" or "count" extras default to -1, and a pos of -1 changes nothing.
            int pos = data.getIntExtra("pos", -1);
            int count = data.getIntExtra("count", -1);
            if (pos != -1) {
                TopicDetailModel.ReplysBean replys = adapter.getList()
                        .get(pos)
                        .getReplys();
                int curCount = replys.getCount();
                // A count of -1 means the reply row was removed. refreshListMoreDelUI takes one
                // off replyCount, then curCount is subtracted too: 10 with curCount 3 gives 9,
                // then 6.
                if (count == -1) {
                    refreshListMoreDelUI(pos);
                    replyCount -= curCount;
                } else if (pos < adapter.getItemCount()) {
                    // Otherwise the change in nested replies is applied: replyCount 10, curCount 3
                    // and count 5 gives 10 - (3 - 5) = 12.
                    replyCount -= curCount - count;
                    replys.setCount(count);
                    adapter.notifyItemChanged(pos);
                }
                tvComment.setText(String.format("%s 评论", replyCount));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base activity has set its content.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disposed before the WebView is torn down.
        if (presnenter != null) {
            presnenter.disposable();
        }
        destroyWeb();
    }

    private void destroyWeb() {
        //加载null内容
        if (wv != null) {
            // The WebView is emptied in order: JavaScript is turned off, a blank page is loaded,
            // history is cleared, and the view is detached and destroyed. Nulling the field makes
            // a second call skip all of this.
            wv.getSettings()
                    .setJavaScriptEnabled(false);
            wv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(wv, null, "", "text/html", "utf-8", null);
            //清除历史记录
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            //销毁Webview
            wv.destroy();
            wv = null;
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the current read count, reply count and id so that other listeners can update this
        // article's entry.
        EventBus.getDefault()
                .post(new Event.RefreshArticleSingleList(readCount, replyCount, id));
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_articledetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShowKeyword is inherited; clearing it after each resume means the reply target is
        // prepared at most once per set.
        if (isShowKeyword) {
            showKeyBoard();
        }
        isShowKeyword = false;
        UMUtils.onPageStart(UMParams.v1_pv_com_article_articledetail);
    }
}
