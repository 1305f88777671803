/*
 * Shows a bottom sheet with WeChat chat, WeChat timeline, copy-link and repost actions for a
 * community topic, and also performs the WeChat share. showDialog_ builds a new dialog through
 * create, gives it a share URL and an OnShareListener, and shows it. The view clicks wired in
 * initListener call that listener and then dismiss. The listener closes over the instance
 * showDialog_ ran on, so its analytics branch on that instance's TYPE. Its sharing also goes
 * through that instance's doShare, downloadImage and shareWx, which share the act, title and
 * description fields.
 */
package cc.velnomex.kymeditation.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.ky.common.http.utils.ApiNetKt;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.xuexiang.rxutil2.subsciber.SimpleSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ShareDialog extends BaseBottomDialog {

    /**
     * Bundle keys under which onSaveInstanceState stores the height, dim and cancel-outside values
     * and onCreate reads them back.
     */
    private final static String KEY_HEIGHT = "bottom_height";
    private final static String KEY_DIM = "bottom_dim";
    private final static String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private LinearLayout llCopyAddress;
    private AppCompatImageView ivWX;
    private AppCompatImageView ivPYQ;
    private AppCompatImageView ivReplyTopic;
    private AppCompatTextView tvTimeLine;
    private AppCompatTextView tvWX;

    private AppCompatImageView ivCopyAddress;
    private AppCompatTextView tvClose;
    private LinearLayout llPYQ;
    private LinearLayout llWX;
    private LinearLayout llReplyTopic;


    //获取是否点击外部可取消值
    private boolean mIsCancelOutside = super.getCancelOutside();
    //获取标签值
    private String mTag = super.getFragmentTag();
    //获取遮罩值
    private float mDimAmount = super.getDimAmount();
    //获取高度值
    private int mHeight = super.getHeight();
    /**
     * Target of show(); set by create, setFragmentManager or showDialog_, and it must be set
     * before show() runs.
     */
    private FragmentManager mFragmentManager;

    /**
     * Receives the button actions; while it is null the share and repost clicks do nothing and
     * leave the dialog open, but copy-link still copies and dismisses.
     */
    private OnShareListener onShareListener;

    /**
     * Text put on the clipboard by the copy-link click; showDialog_ builds it from whether the
     * topic is news and from its id.
     */
    private String shareUrl;

    private boolean isShowToCommunity;

    /**
     * Source-screen code read by the listener in showDialog_ and by ShareTypeClick to choose which
     * analytics events to record; 0 and 31 to 36 are the handled values, and other values record
     * only the generic events.
     */
    private int TYPE = 0;

    /**
     * Because showDialog_ shows a new dialog, the TYPE that counts is the one set on the instance
     * that showDialog_ is called on.
     */
    public ShareDialog setType(int type) {
        TYPE = type;
        return this;
    }

    public ShareDialog setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public ShareDialog isShowToCommunity(boolean isShowToCommunity) {
        this.isShowToCommunity = isShowToCommunity;
        return this;
    }

    /**
     * Returns one shared instance, built on the first call by the holder class's lazy class
     * initialization; calling showDialog_ on it still creates and shows a separate dialog.
     */
    public static ShareDialog get() {
        return ShareDialog.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ShareDialog instance = new ShareDialog();
    }

    /**
     * Sends the backend share report from doShare and from onCopyAddress; each response goes to an
     * empty NetObserver and is not acted on.
     */
    private final CommunityModel model = new CommunityModel();

    public void showDialog(AppCompatActivity act, @NonNull TopicDetailModel detail) {
        showDialog_(act, detail, true);
    }

    /**
     * Same as showDialog but passes false for isShowToCommunity.
     */
    public void showSpaceDialog(AppCompatActivity act, @NonNull TopicDetailModel detail) {
        showDialog_(act, detail, false);
    }

    public void showDialog(AppCompatActivity act, @NonNull TopicDetailModel detail, boolean isShowToCommunity) {
        showDialog_(act, detail, isShowToCommunity);
    }


    /**
     * @param isShowToCommunity 是否显示到社区
     */
    public void showDialog_(AppCompatActivity act, @NonNull TopicDetailModel detail,
                            boolean isShowToCommunity) {
        // Keeps the manager and activity on this instance as well, because the listener below runs
        // doShare on this instance and doShare needs act.
        FragmentManager fm = act.getSupportFragmentManager();
        mFragmentManager = fm;
        this.act = act;
        // create returns a new dialog, so the chained setters configure that dialog, while TYPE,
        // act and model stay on this instance.
        create(mFragmentManager)
                .isShowToCommunity(isShowToCommunity)
                .setShareUrl(KYStringUtils.getArticleShareUrl(detail.isNews(), detail.getId() + ""))
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onReplyTopic() {
                        // Analytics are recorded first, so these events are logged even when the
                        // login check below stops the repost.
                        super.onReplyTopic();
                        UMUtils.event(new RecordUtils.V3ClkComPostForwardCom(detail.getId()));

                        // Each TYPE value, 34, 33, 35, 36, 31 or 32, maps to one tab in the
                        // forward event; any other value skips this event.
                        if(TYPE==34){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.ShouYeGuangChangZuiXin));
                        }
                        if(TYPE==33){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.ShouYeGuangChangTuiJian));
                        }
                        if(TYPE==35){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.HuaTiXiangQingYeZuiXin));
                        }
                        if(TYPE==36){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.HuaTiXiangQingYeZuiRe));
                        }
                        if(TYPE==31){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.GuanZhuYe));
                        }
                        if(TYPE==32){
                            UMUtils.event(new RecordUtils.ClkComMainCellForwardForward(Records.PTAllTabname.GeRenZhuYe));
                        }



                        // Returns without opening the repost screen when isLogin reports false;
                        // otherwise the topic is passed to ReplyTopicAct under the "data" extra.
                        if (!LoginHelper.isLogin(act))
                            return;
                        Intent intent = new Intent(act, ReplyTopicAct.class);
                        intent.putExtra("data", detail);
                        ToActUtils.toAct(act, intent);
                    }

                    @Override
                    public void onShareWeChat() {
                        UMUtils.event(new RecordUtils.V3ClkComPostForwardWechat(detail.getId()));

                        // Only TYPE 0 and 31 post an EventBus share event and a cell-level event;
                        // the topicdetail event below is recorded for every TYPE.
                        if (TYPE == 0) {
                            EventBus.getDefault().post(new Event.ShareWXEvent(detail.getId(), detail.getTopic_type()));
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_share_wechat, UMUtils.getMap("content_id", detail.getId()));
                        }

                        if (TYPE == 31) {
                            EventBus.getDefault().post(new Event.ShareWXFollowEvent(detail.getId(), detail.getTopic_type()));
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_share_wechat, UMUtils.getMap("content_id", detail.getId()));
                        }


                        //分享到微信
                        UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechat, UMUtils.getMap(UMParams.from, "分享"));
                        // isTimeLine false sends the share to a WeChat chat, and doShare also
                        // reports the share to the backend; the button click is then recorded for
                        // the page that TYPE names.
                        doShare(false, detail, act);
                        ShareTypeClick(TYPE, detail, Records.PTShareButtonType.WeiXin);
                    }

                    @Override
                    public void onShareTimeLine() {
                        UMUtils.event(new RecordUtils.V3ClkComPostForwardPyq(detail.getId()));

                        if (TYPE == 0) {
                            EventBus.getDefault().post(new Event.SharePYQEvent(detail.getId(), detail.getTopic_type()));
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_share_pyq, UMUtils.getMap("content_id", detail.getId()));
                        }
                        if (TYPE == 31) {
                            EventBus.getDefault().post(new Event.SharePYQFollowEvent(detail.getId(), detail.getTopic_type()));
                            UMUtils.onEvent(act, UMParams.clk_com_following_cell_share_pyq, UMUtils.getMap("content_id", detail.getId()));
                        }


                        //分享到微信朋友圈
                        UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechatcircle, UMUtils.getMap(UMParams.from, "分享"));
                        // Same flow as onShareWeChat, but with isTimeLine true and the PengYouQuan
                        // button type.
                        doShare(true, detail, act);
                        ShareTypeClick(TYPE, detail, Records.PTShareButtonType.PengYouQuan);
                    }


                    @Override
                    public void onCopyAddress() {
                        // The clipboard copy has already happened in the click handler before this
                        // callback; here only analytics and the backend share report are sent.
                        if (detail != null) {

                            if (TYPE == 0) {

                                //复制链接点击
                                UMUtils.onEvent(act, UMParams.clk_com_recommend_cell_share_copylink, UMUtils.getMap("content_id", detail.getId()));
                            }
                            if (TYPE == 31) {

                                //复制链接点击
                                UMUtils.onEvent(act, UMParams.clk_com_following_cell_share_copylink, UMUtils.getMap("content_id", detail.getId()));
                            }

                            //向后端请求
                            model.topicShare(detail.getId()).subscribe(new NetObserver<BaseBean>(null) {
                            });
                        }
                    }
                })
                .show();
    }


    /**
     * Builds a new dialog on each call instead of returning the get() instance, and hands it the
     * manager that show() needs.
     */
    public static ShareDialog create(FragmentManager fragmentManager) {
        ShareDialog dialog = new ShareDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }


    /**
     * Always returns false, independent of the mIsCancelOutside value stored through
     * setCancelOutside.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are restored only when the dialog is recreated from saved state; on first
        // creation the field initializers and setters decide them. mTag is not saved, so it takes
        // its initializer value again.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes under the same keys that onCreate reads, before the bundle goes to the base
        // class.
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        // initListener reads these fields, so they must be bound before it runs or its
        // setOnClickListener calls would hit null.
        llCopyAddress = v.findViewById(R.id.llCopyAddress);

        tvWX = v.findViewById(R.id.tv_wx);

        tvTimeLine = v.findViewById(R.id.tv_timeline);

        tvClose = v.findViewById(R.id.tv_close);

        ivWX = v.findViewById(R.id.ivWX);

        ivCopyAddress = v.findViewById(R.id.ivCopyAddress);

        ivReplyTopic = v.findViewById(R.id.ivReplyTopic);

        ivPYQ = v.findViewById(R.id.ivPYQ);


        llPYQ = v.findViewById(R.id.llPYQ);
        llWX = v.findViewById(R.id.llWX);
        llReplyTopic = v.findViewById(R.id.llReplyTopic);


        // Loads the four action icons from drawables through ImageLoader, using the base class's
        // mContext.
        ImageLoader.load(mContext, R.drawable.svg_wx_1a1a1a, ivWX);

        ImageLoader.load(mContext, R.drawable.svg_pyq_1a1a1a, ivPYQ);

        ImageLoader.load(mContext, R.drawable.svg_link_line_1a1a1a, ivCopyAddress);

        ImageLoader.load(mContext, R.drawable.svg_home_5_fill, ivReplyTopic);


    }

    @Override
    protected void initListener() {
        // The WeChat and timeline actions each have two click targets, the row layout and its text
        // view, and both targets do the same thing.
        tvClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dismiss();
            }
        });

        llWX.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The listener is called before dismiss; with no listener the click is ignored and
                // the dialog stays open.
                if (null != onShareListener) {
                    onShareListener.onShareWeChat();
                    dismiss();
                }
            }
        });

        tvWX.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != onShareListener) {
                    onShareListener.onShareWeChat();
                    dismiss();
                }
            }
        });

        llPYQ.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != onShareListener) {
                    onShareListener.onShareTimeLine();
                    dismiss();
                }
            }
        });


        llReplyTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != onShareListener) {
                    onShareListener.onReplyTopic();
                    dismiss();
                }
            }
        });


        tvTimeLine.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (null != onShareListener) {
                    onShareListener.onShareTimeLine();
                    dismiss();
                }
            }
        });

        // Unlike the other actions, this copies shareUrl and shows the toast whether or not a
        // listener is set, and it always dismisses.
        llCopyAddress.setOnClickListener(v -> {
            ClipboardUtils.copyText(shareUrl);
            ToastUtils.showShort("复制成功");
            if (null != onShareListener) {
                onShareListener.onCopyAddress();
            }
            dismiss();
        });
    }


    public ShareDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public ShareDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public ShareDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public ShareDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    public ShareDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * Shows through the manager stored by create or setFragmentManager and returns this dialog so
     * the call can end a chain.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void doBusiness() {
    }


    public ShareDialog setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    /**
     * Activity used for the image download and the ShareUtils calls; showDialog_ and both doShare
     * overloads set it, so the last caller's value is used.
     */
    private Activity act;

    /**
     * A null topic or activity returns before anything happens. With no image URL it shares at
     * once with that empty value; otherwise it downloads the image first and shares the local file
     * path. The backend share report is sent immediately, without waiting for the download or the
     * share.
     */
    public void doShare(boolean isTimeLine, TopicDetailModel detail, Activity act) {
        this.act = act;
        if (detail == null || act == null) {
            return;
        }
        String imageUrl = detail.getImage();
        if (StringUtils.isEmpty(imageUrl)) {
            shareWx(imageUrl, detail, isTimeLine);
        } else {
            downloadImage(isTimeLine, detail, imageUrl);
        }
        model.topicShare(detail.getId()).subscribe(new NetObserver<BaseBean>(null) {
        });
    }


    /**
     * If the download fails, onLoadFailed returns false and no share is made. On success the
     * file's absolute path is passed to shareWx as the image, and any exception thrown there is
     * printed and swallowed. Returning false from both callbacks lets Glide notify its target as
     * usual.
     */
    public void downloadImage(boolean isTimeLine, TopicDetailModel topicDetailModel, String imageUrl) {

        if (act == null)
            return;

        KYImageHelper.getInstance().downloadImage(act, imageUrl, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (resource != null) {
                    try {
                        shareWx(resource.getAbsolutePath(), topicDetailModel, isTimeLine);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Held as fields so the asynchronous subscriber in shareWx can set the title and read both
     * values when it completes.
     */
    String title = "";
    String description = "";

    /**
     * By default it uses the article URL, an empty title, and a description that is a fixed line
     * for news or the author's nickname plus a suffix otherwise. Topic types 5 and 4 switch to the
     * help answer or help question URL plus the id, and take the title and description from the
     * topic after formatStr strips them.
     */
    private void shareWx(String imageUrl, TopicDetailModel detail, boolean isTimeLine) {
        this.title = "";
        String webUrl = KYStringUtils.getArticleShareUrl(detail.isNews(), detail.getId() + "");
        List<BizBean> bizBeanList = detail.getBiz_content();
        if (detail.isNews()) {
            this.description = "月食的这篇文章已经引发热烈讨论，赶快来看看吧。";
        } else {
            this.description = detail.getUser().getNickname() + "的月食动态";
        }
        if (detail.getTopic_type() == 5) {
            webUrl = ApiNetKt.getHELP_ANSWER() + detail.getId();
            this.description = formatStr(detail.getDesc());
            this.title = formatStr(detail.getTitle());
        }

        if (detail.getTopic_type() == 4) {
            webUrl = ApiNetKt.getHELP_QUESTION() + detail.getId();
            this.description = formatStr(detail.getDesc());
            this.title = formatStr(detail.getTitle());
        }

        // Shares right away when there are no biz items or a title is already set; only types 4
        // and 5 set one here. Otherwise the title is taken from the biz items below.
        if (CollectionUtil.isEmpty(bizBeanList) || !TextUtils.isEmpty(this.title)) {
            ShareUtils.doShare(this.act, isTimeLine, this.title, this.description, imageUrl, webUrl);
        } else {
            // webUrl is copied into a final local so the anonymous subscriber can capture it.
            String finalWebUrl = webUrl;
            // 无标题时取类型为 0 的内容描述作为分享标题
            Observable.fromIterable(bizBeanList)
                    .compose(CUtils.applySchedulers())
                    .filter(new Predicate<BizBean>() {
                        @Override
                        public boolean test(@NonNull BizBean bizBean) throws Exception {
                            return bizBean.getType() == 0;
                        }
                    })
                    .subscribe(new SimpleSubscriber<BizBean>() {
                        // Each type-0 item that has a topic overwrites title, so the last one
                        // wins; onComplete shares even when none matched, and then uses the empty
                        // title.
                        @Override
                        public void onSuccess(BizBean bizBean) {
                            if (bizBean.getTopic() != null) {
                                title = getShareTitle(bizBean.getTopic().getDesc());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            ShareUtils.doShare(act, isTimeLine, title, description, imageUrl, finalWebUrl);
                        }
                    });
        }
    }

    /**
     * Null or empty input gives an empty string. Otherwise the markup is stripped, and anything
     * longer than 40 characters is cut to 40 plus "...", so a 55-character result becomes 43
     * characters.
     */
    public static String getShareTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            title = "";
        } else {

            String ret_str = formatStr(title);
            if (ret_str.length() > 40) {
                ret_str = ret_str.substring(0, 40) + "...";
            }
            title = ret_str;
        }
        return title;
    }

    /**
     * Overload for the other detail bean: no image download and no backend report, only the topic
     * URL, a title from KYStringUtils and the introduction as the description.
     */
    public void doShare(boolean isTimeLine, TopicDetailBean.ResultBean detail, Activity act) {
        this.act = act;
        if (detail == null || act == null) {
            return;
        }
        shareWx(detail, isTimeLine);
    }


    private void shareWx(TopicDetailBean.ResultBean detail, boolean isTimeLine) {
        String webUrl = KYStringUtils.getTopicShareUrl(detail.getId() + "");
        String title = KYStringUtils.getShareTitle(detail.getTitle());
        ShareUtils.doShare(this.act, isTimeLine, title, detail.getIntroduction(), webUrl);
    }

    private static String formatStr(String content) {

        String formatStr = content;
        final String REPACE = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";

        Pattern pattern = Pattern.compile(REPACE);
        Matcher matcher = pattern.matcher(formatStr);
        final String AT_REP = "@", PIC_REP = " ";

        List<AtBean> lstUid = new ArrayList<>();// 装载@的人
        List<PicBean> lstImgUrl = new ArrayList<>();
        while (matcher.find()) {

            String match = matcher.group();
            // A mention splits at its first comma, so the name may hold commas: "@[123,Tom]" gives
            // "@[123" and "Tom]".
            String[] mmd = match.split(",", 2);
            if (matcher.group(1) != null) {
                String nick_name_bracket = mmd[1].trim();
                // Drops the closing bracket, so "Tom]" gives "Tom".
                String nick_name = nick_name_bracket.substring(0, nick_name_bracket.length() - 1);
                nick_name = AT_REP + nick_name + PIC_REP;
                String uid = mmd[0].trim();
                // Drops the "@[" prefix, so "@[123" gives "123".
                uid = uid.substring(2);

                lstUid.add(new AtBean(uid, nick_name, 0, 0));

                formatStr = formatStr.replace(matcher.group(), nick_name);
            } else {
                match = matcher.group();
                // The label ends at the first "](". In "[pic1](a.png)" the URL is "a.png" and the
                // whole match becomes "pic1".
                int mid = match.indexOf("](");
                // Skips the "](" and the closing parenthesis to leave only the URL.
                String retPicUrl = match.substring(mid + 2, match.length() - 1);
                String desc = match.substring(1, mid);
                lstImgUrl.add(new PicBean(retPicUrl, desc, 0, 0));

                formatStr = formatStr.replace(match, desc);
            }
        }


        return formatStr;
    }

    /**
     * Maps TYPE to a community page: 33 or 34 to SheQuGuangChang, 35 or 36 to HuaTiXiangQingYe, 31
     * to SheQuGuanZhu and 32 to GeRenZhuYe; 0 and any other value record nothing. The boolean it
     * passes is whether the topic's type is 6.
     */
    private static void ShareTypeClick(int TYPE_, TopicDetailModel detail, Records.PTShareButtonType type) {


        if (TYPE_ == 34 || TYPE_ == 33) {
            RecordUtils.ShareTypeClick shareTypeClick = new RecordUtils.ShareTypeClick(detail.getId(), type, detail.getTopic_type() == 6, Records.PTCommunityPage.SheQuGuangChang,
                    CutilsKt.getNavStr(Records.PTCommunityPage.SheQuGuangChang));
            UMUtils.event(shareTypeClick);
        }
        if (TYPE_ == 35 || TYPE_ == 36) {
            RecordUtils.ShareTypeClick shareTypeClick = new RecordUtils.ShareTypeClick(detail.getId(), type, detail.getTopic_type() == 6, Records.PTCommunityPage.HuaTiXiangQingYe,
                    CutilsKt.getNavStr(Records.PTCommunityPage.HuaTiXiangQingYe));
            UMUtils.event(shareTypeClick);
        }
        if (TYPE_ == 31) {
            RecordUtils.ShareTypeClick shareTypeClick = new RecordUtils.ShareTypeClick(detail.getId(), type, detail.getTopic_type() == 6, Records.PTCommunityPage.SheQuGuanZhu,
                    CutilsKt.getNavStr(Records.PTCommunityPage.SheQuGuanZhu));
            UMUtils.event(shareTypeClick);
        }
        if (TYPE_ == 32) {
            RecordUtils.ShareTypeClick shareTypeClick = new RecordUtils.ShareTypeClick(detail.getId(), type, detail.getTopic_type() == 6, Records.PTCommunityPage.GeRenZhuYe,
                    CutilsKt.getNavStr(Records.PTCommunityPage.GeRenZhuYe));
            UMUtils.event(shareTypeClick);
        }
    }
}
