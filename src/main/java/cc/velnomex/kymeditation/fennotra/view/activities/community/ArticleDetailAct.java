/*
 * Shows one community article as a web page with a reply list, a bottom action bar and a reply
 * composer that can attach one image. initData passes the intent's "id" to the presenter. The
 * presenter answers through refreshUI with the article model, and refreshUI fills the counters and
 * reloads the reply list, which comes back through refreshListUI and moreListUI. The BridgeWebView
 * reports its content height in onLoadFinish, which resizes the WebView and reveals the list below
 * it. The pending reply is held in replyId, userName, image and imageList. replyCount and listSum
 * are adjusted locally after publishing or deleting, and onPause posts them on EventBus.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.iview.IArticleDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.presenter.ArticleDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.RegisterHandler;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.PopPraise;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.network.NetApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.kotlin.ui.widget.ait.AitEditText;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the shared click handler for the sort tabs, praise, send,
 * picture and comment buttons. Every click routed to onClick passes a shake check and a login
 * check first.
 */
public class ArticleDetailAct extends CBaseAct<IArticleDetailView, ArticleDetailPre> implements IArticleDetailView, View.OnClickListener {

    @BindView(R.id.llPraise)
    LinearLayout llPraise;
    @BindView(R.id.ivPraise)
    AppCompatImageView ivPraise;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.llPraiseCount)
    LinearLayout llPraiseCount;
    @BindView(R.id.ivPraiseHug)
    AppCompatImageView ivPraiseHug;
    @BindView(R.id.tvPraiseHug)
    TextView tvPraiseHug;
    @BindView(R.id.ivPraiseHead)
    AppCompatImageView ivPraiseHead;
    @BindView(R.id.tvPraiseHead)
    TextView tvPraiseHead;
    @BindView(R.id.ivPraiseHands)
    AppCompatImageView ivPraiseHands;
    @BindView(R.id.tvPraiseHands)
    TextView tvPraiseHands;
    @BindView(R.id.ivPraisePraise)
    AppCompatImageView ivPraisePraise;
    @BindView(R.id.tvPraisePraise)
    TextView tvPraisePraise;

    /**
     * Article id from the intent extra "id". It is used in the web URL, in reply-draft cache keys
     * and in the EventBus refresh event.
     */
    private String id;
    private PopPraise popPraise;
    @BindView(R.id.wv)
    BridgeWebView wv;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.wrv)
    WrapRecyclerView wrv;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.ivSort)
    AppCompatImageView ivSort;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvPraiseSum)
    TextView tvPraiseSum;
    private ListUI listUI;
    private BaseRecyclerAdapter<TopicDetailModel> adapter;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.edit)
    AitEditText aitEditText;
    @BindView(R.id.llCommentBtn)
    LinearLayout llCommentBtn;
    @BindView(R.id.tvCommentBtn)
    TextView tvCommentBtn;
    @BindView(R.id.llPicBtn)
    LinearLayout llPicBtn;

    /**
     * Path of the single image attached to the pending reply, or null when none is attached. It is
     * reset when the keyboard hides and after a reply succeeds.
     */
    private String image;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSum)
    TextView tvSum;
    private UserBean user;
    private String userName;
    /**
     * Target of the pending reply. toComment sets it to "0" to answer the article itself; a reply
     * click or a DetailCommentEvent sets it to that reply's id.
     */
    private String replyId;
    @BindView(R.id.pro)
    ProgressBar pro;
    @BindView(R.id.ivCommentBottom)
    AppCompatImageView ivCommentBottom;
    @BindView(R.id.tvCommentBottom)
    TextView tvCommentBottom;
    @BindView(R.id.ivShareBottom)
    AppCompatImageView ivShareBottom;
    @BindView(R.id.tvShareBottom)
    TextView tvShareBottom;
    @BindView(R.id.llCommentBottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.llShareBottom)
    LinearLayout llShareBottom;

    private int y;
    private final int webCoverHeight = -1;
    /**
     * Height of the web content in pixels, -1 until the first onLoadFinish. Because the WebView is
     * sized to exactly this value, it is also the scroll offset where the reply list starts.
     */
    private int webDocHeight = -1;
    private TopicDetailModel topicDetailModel;
    private int dp75;
    private int viewId, clickPos;
    /**
     * Reply total handed to ListUI for each row. It is replaced on a list refresh, incremented
     * after a publish and decremented after a row delete.
     */
    private int listSum = 0;
    private ListSelDialog selDialog;
    /**
     * Sort codes sent to the presenter, indexed like the dialog labels: 0 by heat, 1 newest, 2
     * earliest. toHot uses index 0 and toNew uses index 1.
     */
    private final int[] sels = {30, 10, 20};
    /**
     * Last sort code applied. The sort dialog compares against it to skip reloading when the same
     * order is chosen again.
     */
    private int posLast = sels[0];
    private int replyCount, praiseCount, readCount;
    private CUtils cUtils;
    private List<String> imageList = new ArrayList<>();

    int pos;
    /**
     * isFst makes only the first web height change scroll back to the top. recordFst makes
     * refreshUI log the view event only once; later views are logged in onResume.
     */
    private boolean isFst = true, recordFst = true;
    private int keyH = 0;
    private final Handler handler = new Handler();
    /**
     * Last web height reported in onLoadFinish, so a repeated report with the same value is
     * ignored.
     */
    private int oldH = -1;
    /**
     * saveId is the draft cache key used by the second text watcher, set from a
     * DetailCommentEvent.
     */
    private String saveId, atUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_article_detail3;
    }

    @Override
    protected void initView() {
        // The toolbar title reads "article details". The JS bridge handler is registered against
        // this WebView and toolbar.
        toolbarFFFFFF("文章详情");
        RegisterHandler.getInstance().init(wv, this, mToolbar);
        tvCommentBottom.setText("");
        tvShareBottom.setText("");
        tvPraise.setText("");
        ImageLoader.load(cxt, R.drawable.svg_comment_3a3a3a, ivCommentBottom);
        ImageLoader.load(cxt, R.drawable.svg_share_2_3a3a3a, ivShareBottom);
        mToolbar.setRightMore(R.drawable.svg_more_1a1a1a);
        mToolbar.mLayCommonRight.setVisibility(View.VISIBLE);
        // Tapping the toolbar's right "more" area only starts the admin check request. What
        // happens next depends on the presenter's callback.
        mToolbar.mLayCommonRight.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {
                presnenter.requestIsAdmin();
            }
        });
        llEdit.setVisibility(View.GONE);
        // ListUI binds each reply row and also opens and saves reply drafts for the composer.
        listUI = new ListUI(this, this);
        listUI.setPreviewHelper(previewHelper);
        popPraise = new PopPraise();
        popPraise.initPop(act);
        reLayout.setHeaderPaddingTop(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        onUnFavoriteUI(false);
        unPraiseUI(0);
        wrv.setLayoutManager(new LinearLayoutManager(this));
        // Rows are bound entirely by ListUI in type 4. The BackList callbacks route praise, "more"
        // and nested-reply actions to the presenter, passing this adapter so the presenter can
        // update rows.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(cxt) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_dynamic_detail_reply;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                final TopicDetailModel model = mList.get(position);
                listUI.setType(4);
                listUI.setReplyListUI(listSum, id, holder, model, position, new ListUI.BackList() {
                    @Override
                    public void toReplyPraise(View view, String id, String is_praise, String replyId) {
                        presnenter.toReplyPraise(view, id, is_praise, replyId);
                    }

                    @Override
                    public void listMore(String[] arr, View view, String moreReplyId, View likeView) {
                        presnenter.listMore(arr, view, moreReplyId, likeView, adapter);
                    }

                    @Override
                    public void listReplyClick(String[] arr) {
                        // arr[0] carries the row position as text. Integer.valueOf throws if it is
                        // not numeric.
                        clickPos = Integer.valueOf(arr[0]);
                        ArticleDetailAct.this.listReplyClick(arr);
                    }

                    @Override
                    public void clickReply(String[] arr, View view, String moreReplyId, View likeView) {
                        super.clickReply(arr, view, moreReplyId, likeView);
                        presnenter.replyMoreReply(arr, view, moreReplyId, likeView, adapter);
                    }

                    @Override
                    public void setPraiseErrUI(String replyId) {
                        view.setEnabled(true);
                        praiseErrUI(replyId);
                    }
                });
                // Removes any long-click handler that ListUI may have put on the row's praise
                // button.
                holder.get(R.id.llPraise).setOnLongClickListener(null);
                holder.setBackgroundColor(R.id.ll, ContextCompat.getColor(cxt, R.color.cffffff));
            }
        };
        List<TopicDetailModel> list = new ArrayList<>();
        // Starts the adapter empty through the presenter until refreshUI triggers the first list
        // load.
        presnenter.replaceList(adapter, list);
        wrv.setAdapter(adapter);
        // Adds a blank 50dp footer below the replies, giving extra scroll room at the end of the
        // list.
        final View vHead = new View(cxt);
        vHead.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_50)));
        wrv.addFooterView(vHead);
        // Shows the progress bar while the page loads and hides it at 100. Any exception here is
        // swallowed so a progress update can never crash the page.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    if (newProgress == 100) {
                        pro.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        pro.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        pro.setProgress(newProgress);//设置进度值
                    }
                } catch (Exception e) {
                }
            }
        });
        StatusBarUtil.immersive(act, 0, 0);
        StatusBarUtil.translucentStatus(act);
        StatusBarUtil.darkMode(act, 0, 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dp75 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_75);
        cUtils = new CUtils();
        id = getIntent().getStringExtra("id");
        // The presenter's first request uses this id with "0" as its second argument, and the
        // presenter keeps the adapter for later list updates.
        presnenter.initData(id, "0", dialogLoading, adapter);
    }

    @Override
    protected void loadData() {
        JLog.d("url:" + KYStringUtils.getBannerLinkUrl(this, NetApi.PRE_NEWS_PATH + id));
        // The page URL is the news path followed by the article id, decorated by KYStringUtils.
        // JSHookAop.loadUrl lets the Sensors SDK hook the same load.
        String url = KYStringUtils.getBannerLinkUrl(this, NetApi.PRE_NEWS_PATH + id);
        wv.loadUrl(url);
        JSHookAop.loadUrl(wv, url);
    }

    @Override
    protected ArticleDetailPre createPresenter() {
        return new ArticleDetailPre(this, this);
    }

    @Override
    protected void initListener() {
        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        llPraise.setOnClickListener(this);
        llCommentBtn.setOnClickListener(this);
        // When replies exist, this scrolls to webDocHeight, the top of the list; otherwise it
        // opens the composer directly.
        llCommentBottom.setOnClickListener(v -> {
            if (adapter != null && !CollectionUtil.isEmpty(adapter.getList()))
                sv.smoothScrollTo(0, webDocHeight);
            else
                toComment();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        llShareBottom.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ShareDialog.get().showDialog(act, topicDetailModel, false);
            }
        });

        // The height argument is treated as dp and converted to pixels. For example, 800 at
        // density 3 gives a 2400px-tall WebView. The work is posted through the handler, and each
        // new height also re-requests the article detail.
        wv.setListener(new BridgeWebView.OnLoadFinishListener() {
            @Override
            public void onLoadFinish(int height) {
                if (oldH == height) {
                    return;
                }
                oldH = height;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        presnenter.apiTopicDetail(ArticleDetailAct.this, false);
                        // destroyWeb sets wv to null, so a runnable still queued after destruction
                        // stops here.
                        if (wv == null)
                            return;
                        if (webDocHeight != CUtils.dip2px(cxt, height)) {
                            webDocHeight = CUtils.dip2px(cxt, height);
                            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webDocHeight);
                            wv.setLayoutParams(layoutParams);
                            wrv.setVisibility(View.VISIBLE);
                            if (isFst) {
                                sv.scrollTo(0, 0);
                            }
                            isFst = false;
                        }
                    }
                });
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presnenter.apiListData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reLayout.loadMoreFinished(false);
                presnenter.apiListData(true, false);
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(final int h) {
                view.setVisibility(View.VISIBLE);
                // keyH is the keyboard height plus 110dp. vBottom grows to the keyboard height
                // plus 48dp so the content can scroll above the keyboard.
                keyH = h + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_110);
                vBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48)));
                // commentH comes from a DetailCommentEvent. Example: screen 2000, keyH 1130, so
                // 870px stay visible; commentH 1200 gives newH 330, and after 200ms the view
                // scrolls by 330 plus 60dp.
                if (commentH > 0) {
                    // scroll so the tapped comment stays above the keyboard
                    int v = CUtils.getScreenHeight(cxt) - keyH;
                    final int newH = commentH - v;
                    if (newH > 0) {
                        sv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sv.smoothScrollBy(0, newH + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60));
                            }
                        }, 200);

                    }
                }
            }

            // Hiding the keyboard discards any attached image, closes the editor and restores the
            // placeholder picture icon. vBottom is reset only when a comment offset was in use.
            @Override
            public void keyBoardHide(int h) {
                imageList.clear();
                image = null;
                llEdit.setVisibility(View.GONE);
                ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
                view.setVisibility(View.GONE);
                if (commentH > 0) {
                    vBottom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        });


        // Saves the draft under CUtils.getId(replyId, id), the same key toReply opens and
        // replySuccess deletes.
        aitEditText.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {
            @Override
            public void backData() {
                listUI.saveReply(aitEditText, imageList, userName, CUtils.getId(replyId, id));
            }

            @Override
            public void backUI() {

            }
        }));

        // Keeps @-mention ranges aligned with edits. Replacing 3 characters at index 5 with 1
        // calls whenDelText(5, 8, -2).
        aitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (start < aitEditText.getText().length()) {
                    //总的删除的字符数，结束的下标减去起始的下标
                    whenDelText(start, start + count, after - count);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This second watcher saves under saveId, but only while the soft keyboard is
                // visible.
                if (KeyboardUtils.isSoftInputVisible(act)) {
                    listUI.saveReply(aitEditText, imageList, userName, saveId);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is limited to 200 characters. At 205, send becomes unclickable and tvSum
                // shows "-5".
                int len = aitEditText.getText().length();
                if (len > 200) {
                    llSend.setClickable(false);
                    tvSum.setText("" + (200 - len));
                    tvSum.setVisibility(View.VISIBLE);
                } else {
                    llSend.setClickable(true);
                    tvSum.setVisibility(View.GONE);
                }
            }
        });
        llSend.setOnClickListener(this);
        llPicBtn.setOnClickListener(this);
        // The dim overlay shown with the keyboard closes it when tapped.
        view.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        popPraise.setDetailCallBack(new PopPraise.DetailCallBack() {
            @Override
            public void onSelPos(int pos) {
                presnenter.toPraise(pos, false);
                popPraise.dismiss();
            }
        });
    }

    /**
     * Walks every mention range in the edit text. It drops the ranges isWrapped reports for the
     * span start to end and shifts ranges starting at or after end by lengthDif. The iterator's
     * own remove keeps the loop valid while deleting.
     */
    private void whenDelText(int start, int end, int lengthDif) {
        Iterator<FormatRangBean> iterator = aitEditText.mRangeManager.iterator();
        while (iterator.hasNext()) {
            RangBean rangBean = iterator.next();
            if (rangBean.isWrapped(start, end)) {
                iterator.remove();
            } else if (rangBean.getFrom() >= end) {
                rangBean.setOffset(lengthDif);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps and logged-out users stop here. The analytics click is still recorded
        // before returning.
        if (CUtils.isShake(v, shake)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!LoginHelper.isLogin(cxt)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.tvNew:
                toNew();
                break;
            case R.id.tvHot:
                toHot();
                break;
            case R.id.llShare:
                if (!LoginHelper.isLogin(act)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                presnenter.onShowShareDialog(topicDetailModel);
                break;
            case R.id.llSend:
                if (!LoginHelper.isLogin(act)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Publishing waits 200ms. The send view is disabled first and handed to the
                // presenter with llSend, together with the image and the current text.
                v.postDelayed(() -> {
                    v.setEnabled(false);
                    presnenter.replyPublish(image, aitEditText.getText().toString(), replyId, v, llSend);
                }, 200);

                break;

            case R.id.llPicBtn:
                if (!LoginHelper.isLogin(act)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Marks that onResume should reopen the composer when the user returns from the
                // photo picker. The keyboard is hidden before the picker opens 200ms later.
                isShowKeyword = true;
                KeyboardUtils.hideSoftInput(v);
                v.postDelayed(() -> MatisseHelper.onChoosePhoto(act, 1), 200);

                break;

            case R.id.llPraise:
                if (!LoginHelper.isLogin(act)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //点赞
                llPraise.setEnabled(false);
                presnenter.toPraise(1, true);
                break;
            case R.id.llCommentBtn:
                toComment();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A top-level comment answers the article, so replyId becomes "0" and the shown name is the
     * article author's nickname.
     */
    private void toComment() {
        replyId = "0";
        if (null != user) {
            userName = user.getNickname();
        }
        showKeyBoard();
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean noMoreData) {
        reLayout.loadMoreFinished(noMoreData);
    }

    @Override
    public void moreListUI(int page, List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void refreshListUI(int listSum, List<TopicDetailModel> list) {
        // Stores the server's reply total for ListUI before the rows are replaced.
        reLayout.finishRefreshMore();
        this.listSum = listSum;
        presnenter.replaceList(adapter, list);
    }

    @Override
    public void refreshUI(TopicDetailModel topicDetailModel) {
        this.topicDetailModel = topicDetailModel;

        if (recordFst) {
            toRecord();
        }
        recordFst = false;
        readCount = topicDetailModel.getRead_count();
        praiseCount = topicDetailModel.getPraise_count();
        //点赞总数
        tvPraise.setText(praiseCount == 0 ? "" : "" + praiseCount);

        //回复总数
        replyCount = topicDetailModel.getReply_count();
        // The label reads "N comments".
        tvComment.setText(String.format("%s 评论", replyCount));

        try {
            if (this.topicDetailModel.isStar())
                onFavorite(false);
            else
                onUnFavoriteUI(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //关于该文章是否点赞
        boolean isPraise = topicDetailModel.getIs_praise() == 1;
        presnenter.setPraiseUI(isPraise, praiseCount);
        user = topicDetailModel.getUser();
        if (null != user) {
            userName = user.getNickname();
        }
        setListHeaderUI();
        tvPraiseHug.setText("" + topicDetailModel.getHug_count());
        tvPraiseHead.setText("" + topicDetailModel.getTouch_count());
        tvPraiseHands.setText("" + topicDetailModel.getHand_num());
        tvPraisePraise.setText("" + topicDetailModel.getCommon_praise_count());
        ImageLoader.load(act, R.mipmap.iv_praise_hand, ivPraiseHands);
        ImageLoader.load(act, R.mipmap.iv_praise_hug, ivPraiseHug);
        ImageLoader.load(act, R.mipmap.iv_praise_head, ivPraiseHead);
        ImageLoader.load(act, R.mipmap.iv_praise_praise, ivPraisePraise);

        presnenter.apiListData(true, false);

        // With zero replies, the badge becomes INVISIBLE rather than GONE, so the bottom bar keeps
        // its layout.
        if (replyCount == 0) {
            tvCommentBottom.setVisibility(View.INVISIBLE);
            tvCommentBottom.setText("");
        } else {
            tvCommentBottom.setVisibility(View.VISIBLE);
            tvCommentBottom.setText("" + replyCount);
        }
    }

    @Override
    public void praisedUI(int praiseCount) {
        // Draws the praised state and re-enables the button that onClick disabled.
        cUtils.setPraiseUI(true, ivPraise, tvPraise, null, presnenter.getPraiseType(),
                topicDetailModel, R.drawable.svg_praised_1a1a1a, R.color.c1A1A1A);
        llPraise.setEnabled(true);
    }

    @Override
    public void unPraiseUI(int praiseCount) {
        cUtils.setPraiseUI(false, ivPraise, tvPraise, null, presnenter.getPraiseType(),
                topicDetailModel, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        llPraise.setEnabled(true);
    }

    /**
     * Re-enables praising and redraws the adapter row matching this reply id.
     */
    @Override
    public void praiseErrUI(String id) {
        llPraise.setEnabled(true);
        CUtils.adapterNotifyItemChanged2(adapter, id);
    }

    /**
     * Only the first path is used, and the list must be non-empty. The composer is shown and focus
     * returns to the text field 200ms later.
     */
    @Override
    public void onChoosePhotoSuccess(List<String> list) {
        image = list.get(0);
        this.imageList = list;
        llEdit.setVisibility(View.VISIBLE);
        ImageLoader.load(cxt, image, ivPic, 4);
        ivPic.postDelayed(() -> {
            CUtils.setFocusable(aitEditText);
        }, 200);

    }

    /**
     * Clears the composer and bumps both counters. After 600ms it switches to newest-first and
     * scrolls to the list top so the new reply is visible. The saved draft for this target is then
     * deleted.
     */
    @Override
    public void replySuccess(ReplyPublishBody body, String toReplyId) {
        imageList.clear();
        image = null;
        listSum++;
        llEdit.setVisibility(View.GONE);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        aitEditText.setText("");
        replyCount++;
        tvComment.setText(String.format("%s 评论", replyCount));
        tvComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                toNew();
                sv.smoothScrollTo(0, webDocHeight);
            }
        }, 600);
        tvCommentBottom.setText("" + replyCount);
        aitEditText.postDelayed(() -> CUtils.setFocusable(llCommentBtn), 200);
        CUtils.delReplyCache(act, CUtils.getId(toReplyId, this.id));
    }

    private void showKeyBoard() {
        // Returns silently when the user is not logged in.
        if (!LoginHelper.isLogin(act))
            return;
        llEdit.setEnabled(true);
        toReply(replyId, userName);
    }

    /**
     * Records who is being answered. ListUI then opens the editor with the draft stored under
     * CUtils.getId(replyId, id).
     */
    private void toReply(String replyId, String userName) {
        this.userName = userName;
        this.replyId = replyId;
        listUI.toReply(aitEditText, llEdit, userName, CUtils.getId(replyId, id), ivPic, imageList);
    }

    @Override
    public void refreshListReply(int replyCount) {
        // Redraws the whole list after a 200ms delay.
        wrv.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 200);
    }

    @Override
    public void refreshTopicReply(final TopicDetailModel bean) {
        // Inserts the new reply as the first row after a 200ms delay.
        wrv.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.addBean(0, bean);
            }
        }, 200);
    }

    /**
     * Removes the deleted row, lowers both counters with replyCount clamped at 0, and refetches
     * the article detail.
     */
    @Override
    public void refreshListMoreDelUI(int delMorePos) {
        if (adapter == null)
            return;
        presnenter.apiTopicDetail(this, false);
        adapter.remove(delMorePos);
        listSum--;
        replyCount--;
        if (replyCount <= 0) {
            replyCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * arr holds the row position, the reply id and the user name, in that order. Any attached
     * image is discarded before replying to that reply.
     */
    @Override
    public void listReplyClick(String arr[]) {
        imageList.clear();
        image = null;
        clickPos = Integer.valueOf(arr[0]);
        ImageLoader.load(cxt, R.drawable.svg_image_9d9d9d, ivPic);
        toReply(arr[1], arr[2]);
    }

    @Override
    public void setListPraiseUI(final View view, int pos, int is_praise) {
        view.setEnabled(true);
        // Out-of-range positions are ignored. Otherwise the row's count moves by one in the
        // direction of is_praise before redrawing it.
        if (pos < adapter.getList().size()) {
            TopicDetailModel bean = adapter.getList().get(pos);
            bean.setIs_praise(is_praise);
            int praise_count = bean.getPraise_count();
            if (is_praise == 1) {
                bean.setPraise_count(praise_count + 1);
            } else
                bean.setPraise_count(praise_count - 1);
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Because refreshUI calls this on every detail response, the sort listener is re-set each
     * time. The dialog itself is built once and reused.
     */
    private void setListHeaderUI() {
        cUtils.setPraiseUI(topicDetailModel.getIs_praise() == 1, ivPraise, tvPraise, null, presnenter.getPraiseType(),
                topicDetailModel, R.drawable.svg_praise_3a3a3a, R.color.c3A3A3A);
        ImageLoader.load(cxt, R.drawable.svg_arrow_down_s_line_9d9d9d, ivSort);
        tvComment.setText(String.format("%s 评论", replyCount));
        tvPraiseSum.setText(String.format("点赞 %s", praiseCount));
        tvPraiseSum.setVisibility(View.GONE);

        llSort.setOnClickListener(v -> {
            if (selDialog == null) {
                selDialog = new ListSelDialog(cxt);
                selDialog.builder().setData(Arrays.asList("按热度", "按最新", "按最早"), (pos, content) -> {
                    // The lambda's pos arrives as the dialog index and is replaced by the sort
                    // code. Choosing the third label gives code 20, which is ignored if posLast is
                    // already 20.
                    pos = sels[pos];
                    if (posLast == pos)
                        return;
                    presnenter.setSortType(pos);
                    presnenter.apiListData(true, true);
                    tvSort.setText(content);
                    posLast = pos;
                });
            }
            selDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 with RESULT_OK is the photo picker. The presenter extracts the chosen image
        // and the composer is reopened.
        if (Activity.RESULT_OK == resultCode && 3 == requestCode) {
            presnenter.onChoosePhotoSuccess(data);
            showKeyBoard();
        } else if (1 == requestCode) {
            if (data == null)
                return;
            int pos = data.getIntExtra("pos", -1);
            int delReplyCount = data.getIntExtra("count", -1);
            if (pos != -1) {
                TopicDetailModel bean = adapter.getList().get(pos);
                TopicDetailModel.ReplysBean replysBean = bean.getReplys();
                int count = replysBean.getCount();
                if (delReplyCount == -1) {
                    // Example of a row deletion: replyCount 10 drops to 9 in refreshListMoreDelUI,
                    // then the row's 3 nested replies bring it to 6.
                    refreshListMoreDelUI(pos);
                    replyCount = replyCount - count;
                } else if (pos < adapter.getItemCount()) {
                    // Example of a partial deletion: a row that had 5 nested replies now has 2, so
                    // replyCount drops by 3 and the row shows 2.
                    int num = count - delReplyCount;
                    replyCount = replyCount - num;
                    replysBean.setCount(delReplyCount);
                    adapter.notifyItemChanged(pos);
                }
                tvComment.setText(String.format("%s 评论", replyCount));
                wrv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemChanged(1);
                    }
                }, 300);
            }

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's requests before tearing down the WebView.
        presnenter.disposable();
        destroyWeb();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open composer, then steps back through web history, and only then
        // leaves the screen.
        if (llEdit.isShown()) {
            llEdit.setVisibility(View.GONE);
            CUtils.setFocusable(llCommentBtn);
        } else if (wv != null && wv.canGoBack()) {
            wv.goBack();// 返回前一个页面
        } else
            super.onBackPressed();
    }

    /**
     * Turns off JavaScript, loads a blank page, clears history, detaches the view from its parent
     * and destroys it. Nulling wv makes pending callbacks skip the web work.
     */
    private void destroyWeb() {
        if (wv != null) {
            wv.getSettings().setJavaScriptEnabled(false);
            wv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(wv, null, "", "text/html", "utf-8", null);
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Publishes this article's current read and reply counts keyed by id for any
        // RefreshArticleSingleList subscriber, and ends the analytics page view.
        EventBus.getDefault().post(new Event.RefreshArticleSingleList(readCount, replyCount, id));
        UMUtils.onPageEnd(UMParams.v1_pv_com_article_articledetail);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the IS_ARTICLE flag each time the screen resumes.
        SPUtils.INSTANCE.putBoolean(Params.IS_ARTICLE, true);
        // isShowKeyword was set before opening the photo picker, so the composer reopens once and
        // the flag is cleared.
        if (isShowKeyword) {
            showKeyBoard();
        }
        isShowKeyword = false;
        UMUtils.onPageStart(UMParams.v1_pv_com_article_articledetail);
        // The first view is logged by refreshUI, and every later resume logs another view.
        if (!recordFst) {
            toRecord();
        }
    }

    private void toRecord() {
        // Needs topicDetailModel to be set. A missing subject is logged with an empty subject id.
        Subject subject = topicDetailModel.getSubject();
        String subjectId = subject != null ? subject.getId() : "";
        UMUtils.event(new RecordUtils.ViewComPost(Records.PTPostType.WenZhang, id, subjectId));
    }

    @Override
    public void refreshData() {
        presnenter.apiTopicDetail(this, false);
    }

    /**
     * These only change the model's star flag, and only when postEvent is true.
     */
    @Override
    public void onUnFavoriteUI(boolean postEvent) {
        if (postEvent)
            topicDetailModel.setIs_star(0);
    }

    @Override
    public void onFavorite(boolean postEvent) {
        if (postEvent)
            topicDetailModel.setIs_star(1);
    }

    private int commentH;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailCommentEvent(Event.DetailCommentEvent event) {
        // Only events tagged 216 are handled here.
        if (event == null || event.getTag() != 216)
            return;
        // commentH is the tapped comment's offset, which the keyboard listener uses to scroll it
        // above the keyboard.
        commentH = event.h;
        event.bean.getUser();
        replyId = event.bean.getId();
        atUserId = event.atUserId;
        // The hint reads "Reply <name>". saveId becomes the draft key for the second text watcher.
        aitEditText.setHint(String.format("回复%s", event.name));
        saveId = "" + event.id;
        listUI.toReply(saveId, aitEditText, llEdit, ivPic);
    }

    /**
     * Styles the "newest" tab as selected, clears the "no more data" state and reloads with sort
     * code sels[1]. Syncing posLast keeps the sort dialog from reloading the same order.
     */
    private void toNew() {
        reLayout.loadMoreFinished(false);
        tvNew.setTextStyle(tvNew.getMedium());
        tvHot.setTextStyle(tvHot.getNormal());
        tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        pos = sels[1];
        presnenter.setSortType(pos);
        presnenter.apiListData(true, true);
        posLast = pos;
    }

    /**
     * Mirror of toNew for the "hot" tab, using sort code sels[0].
     */
    private void toHot() {
        reLayout.loadMoreFinished(false);
        tvNew.setTextStyle(tvNew.getNormal());
        tvHot.setTextStyle(tvHot.getMedium());
        tvNew.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        tvHot.setTextColor(ContextCompat.getColor(cxt, R.color.c1A1A1A));
        pos = sels[0];
        presnenter.setSortType(pos);
        presnenter.apiListData(true, true);
        posLast = pos;
    }

    /**
     * Bottom spacer whose height the keyboard listener sets while the keyboard is open.
     */
    @BindView(R.id.vBottom)
    View vBottom;
    @BindView(R.id.tvNew)
    MediumBoldTextView tvNew;
    @BindView(R.id.tvHot)
    MediumBoldTextView tvHot;

}
