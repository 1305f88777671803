/*
 * Runs one help chat room screen. initData reads the room id, loadData joins the room, and getData
 * first asks the presenter for an ad row at index 0 of list, then for a page of history that
 * arrives in setUI. setUI converts the history into typed HelpChatBean rows in listHistory and
 * merges them into list. Live messages arrive through onChatMsgListener, and the user's own sends
 * come back through the onSend*Success callbacks, which append right-side rows. The screen also
 * records voice clips (capped at 60 s), plays clips through one shared MediaPlayer and offers
 * role-1 controls for muting, ending and kicking. exit leaves the room and unregisters the
 * listener.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.business.chats.listener.OnChatMsgListener;
import cc.velnomex.kymeditation.business.chats.presenter.ChatManager;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.AudioHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.fennotra.iview.IHelpChatView;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatHistoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.presenter.HelpChatPre;
import com.dalnotra.kotlin.utils.ActivityManager;
import cc.velnomex.kymeditation.fennotra.utils.Ad;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.SoftKeyBoardListener;
import cc.velnomex.kymeditation.fennotra.utils.TimeUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.CHelpExitHintDialog;
import cc.velnomex.kymeditation.fennotra.widgets.CHelpHintDialog;
import cc.velnomex.kymeditation.fennotra.widgets.PopHelp;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.constants.Storage;
import cc.velnomex.kymeditation.enmus.InputMode;
import com.zhihu.matisse.Matisse;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.Base64Util;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.NetworkUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.RecordButton;
import cc.velnomex.kymeditation.view.VoicePlayAnimView;
import cc.velnomex.kymeditation.widgets.audio.AudioRecoderUtils;
import cc.velnomex.kymeditation.widgets.audio.AudioRecorderDialog;

import io.reactivex.Observable;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view, as the MediaPlayer callback target for clip playback and as the
 * recorder's level listener.
 */
public class HelpChatAct extends CBaseActivity<IHelpChatView, HelpChatPre> implements IHelpChatView,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, AudioRecoderUtils.OnAudioStatusUpdateListener {
    /**
     * The row's HelpChatBean type is its view type, and the presenter maps that type to a layout.
     */
    private BaseRecyclerAdapter<HelpChatBean> adapter;
    /**
     * Rows currently displayed. Index 0 may hold the ad row (type 10), and history pages are
     * inserted after it.
     */
    private List<HelpChatBean> list = new ArrayList<>();
    /**
     * Scratch list rebuilt from each history page before its rows are copied into list.
     */
    private List<HelpChatBean> listHistory = new ArrayList<>();
    private PopHelp popHelp;
    /**
     * Room id from the "id" intent extra. Incoming messages for any other target are ignored.
     */
    private String mTargetId;
    /**
     * Fallback name for system-text rows that carry no name of their own.
     */
    private String adminName;
    private MediaPlayer mMediaPlayer;
    /**
     * Pixels of row width added per second of clip length (see setListVoiceUI).
     */
    private int wVoice;
    /**
     * Row width for a clip of exactly 60 s.
     */
    private int wVoiceMax;
    private int dp88;
    private int dp66;
    private int dp120;
    /**
     * Row count after the last history merge, read later by the delayed scroll in setUI.
     */
    private int size;
    private CUtils cUtils;
    private ADBean adBean;
    /**
     * Animation of the clip now playing. Its tag holds that row's adapter position as a string.
     */
    private VoicePlayAnimView voicePlayAnimView;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.ivRight)
    AppCompatImageView ivRight;
    @BindView(R.id.ivEnd)
    ImageView ivEnd;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.ivMuted)
    ImageView ivMuted;
    @BindView(R.id.tvMuted)
    TextView tvMuted;
    @BindView(R.id.tvGag)
    TextView tvGag;
    @BindView(R.id.llMuted)
    LinearLayout llMuted;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.recordBtn)
    RecordButton recordBtn;
    @BindView(R.id.llChat)
    LinearLayout llChat;
    @BindView(R.id.ivChat)
    AppCompatImageView ivChat;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;
    @BindView(R.id.llPic)
    LinearLayout llPic;

    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivSend)
    TextView ivSend;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.et)
    EditText et;
    private InputMode mInputMode = InputMode.TEXT;
    /**
     * A 0..dp120 animator created on each llAdd tap. hideMore returns early while showMore is
     * false, and showMore is only set after this is created, so it is not used before the first
     * tap.
     */
    private ValueAnimator va;
    /**
     * Whether the extra panel llMore is expanded.
     */
    private boolean showMore = false;
    private CHelpExitHintDialog cHelpExitHintDialog;
    private CHelpHintDialog cHelpHintDialog;
    /**
     * Room-wide mute flag from the room details.
     */
    private boolean isGag;
    private HelpChatHistoryBean.ResultBean helpChatHistoryList;

    /**
     * Left empty: this screen fills list through setUI and the message callbacks.
     */
    @Override
    public void setListUI(List<Message> list, boolean isOk) {
    }


    /**
     * Stores the name, then redraws so system rows without a name of their own pick it up.
     */
    @Override
    public void getAdminName(String name) {
        adminName=name;
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies the room details and one page of history. isRefresh true rebuilds the list and
     * scrolls to the newest row. isRefresh false (pull-to-refresh) inserts older rows at the top
     * and keeps the position near them.
     */
    @Override
    public void setUI(boolean isRefresh, HosDetailBean detailBean, HelpChatHistoryBean chatHistoryBean) {
        // Stops the refresh spinner first, whatever the outcome below.
        CUtils.finishRefreshMore(reLayout);
        if (detailBean != null) {
            if (detailBean.getResult() != null) {
                HosDetailBean.ResultBean resultBean=detailBean.getResult();
                isGag = resultBean.isGag();
                setGagBtn(isGag);
                whiteToolbar(resultBean.getTitle());
                // A room with status 2 shows the end dialog. Returning here also skips every
                // branch below that makes rv visible.
                if(resultBean.getHos_status()==2){
                    helpEnd();
                    return;
                }
            }
        }
        // Role 1 gets the mute and end controls and keeps input enabled. Everyone else has input
        // locked or unlocked by the gag flag.
        if(presnenter.getRole(CUtils.getUserId()) == 1){
            llMuted.setVisibility(View.VISIBLE);
            llEnd.setVisibility(View.VISIBLE);
        }else{
            llMuted.setVisibility(View.GONE);
            llEnd.setVisibility(View.GONE);
            setGagUI(isGag);
        }

        if (chatHistoryBean != null) {
            if (chatHistoryBean.getResult() != null) {
                helpChatHistoryList = chatHistoryBean.getResult();
                final List<HelpChatHistoryBean.ResultBean.ListBean> listBeans = helpChatHistoryList.getList();
                if (!CollectionUtil.isEmpty(listBeans)) {
                    // Reverses the page in place, so listBeans.get(0) is the first entry after
                    // reversal and rows are built in that order.
                    Collections.reverse(listBeans);
                    // Cleared so rows from the previous page are not merged a second time.
                    listHistory.clear();
                    // Requests a time row ahead of the first entry.
                    presnenter.addTime(listHistory, listBeans.get(0).getSentTime());
                    // Converts each entry in order. The merge into list waits for onComplete.
                    Observable.fromIterable(listBeans)
                            .compose(CUtils.schedulersTransformer)
                            .subscribe(new SimpleObserver<HelpChatHistoryBean.ResultBean.ListBean>() {
                                @Override
                                public void onNext(HelpChatHistoryBean.ResultBean.ListBean bean) {
                                    long sentTime = bean.getSentTime();
                                    int size = listHistory.size();
                                    int type = bean.getType();
                                    String content = bean.getContent();
                                    String senderUserId = bean.getSenderUserId();
                                    String extra = bean.getExtra();
                                    // Per-entry time rows are requested only when the page has
                                    // more than one entry.
                                    if (listBeans.size() > 1) {
                                        presnenter.addTime(listHistory,sentTime);
                                    }
                                    // The current user's own entries become right-side rows, and
                                    // everyone else's become left-side rows.
                                    if (TextUtils.equals(senderUserId,CUtils.getUserId())) {
                                        if (type == 1) {//文字
                                            // isMsg false keeps history from changing input state.
                                            // isClear true stops setListMsg from adding a second
                                            // time row.
                                            setListMsg(bean.getExtra(), content, sentTime, senderUserId, listHistory, false, false,true);
                                        } else if (type == 2) {//图片
                                            HelpChatBean helpChatBean = presnenter.addRightPic(sentTime, content, senderUserId);
                                            listHistory.add(helpChatBean);
                                        } else if (type==3) {//语音
                                            // A history voice entry carries the clip as base64. It
                                            // is written to a fresh cache file, and the row points
                                            // at that path even if decoding fails.
                                            String path = setFile();
                                            try {
                                                Base64Util.decoderBase64File(bean.getContent(), path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            listHistory.add(presnenter.addRightVoice(sentTime,path,bean.getDuration(),senderUserId));
                                        }
                                    } else {
                                        if (type == 1) {
                                            setListMsg(extra, content, sentTime, senderUserId, listHistory, true, false,true);
                                        } else if (type == 2) {
                                            HelpChatBean msgBean = presnenter.addLeftPic(sentTime, content, senderUserId);
                                            listHistory.add(msgBean);
                                        } else if (type==3) {//语音
                                            String path = setFile();
                                            try {
                                                Base64Util.decoderBase64File(bean.getContent(), path);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            listHistory.add(presnenter.addLeftVoice(sentTime,path,bean.getDuration(),senderUserId));
                                        }
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    if (!CollectionUtil.isEmpty(listHistory)) {
                                        // Offset used for the scroll below. For example, 5 new
                                        // rows scroll to position 5-2=3, and 2 rows scroll to
                                        // 2-0=2.
                                        int size =0;
                                        if(!CollectionUtil.isEmpty(listHistory)){
                                            if(listHistory.size()>2){
                                                size=2;
                                            }
                                        }
                                        // Keeps the ad row first by inserting history after it.
                                        if (!CollectionUtil.isEmpty(list) && list.get(0).getType() == 10) {
                                            list.addAll(1, listHistory);
                                        } else {
                                            list.addAll(0, listHistory);
                                        }
                                        // Load-more path: redraws at once and jumps near the
                                        // inserted rows. The refresh path is handled in the
                                        // delayed block.
                                        if(!isRefresh){
                                            adapter.notifyDataSetChanged();
                                            rv.moveToPosition(listHistory.size()-size);
                                        }
                                    }
                                    HelpChatAct.this.size = list.size();
                                    // After 200 ms, a refresh with rows hands list to the adapter
                                    // and scrolls to the last row. The list is revealed and the
                                    // progress dialog dismissed in every case.
                                    rv.postDelayed(() -> {
                                        if(HelpChatAct.this.size>0 && isRefresh){
                                            adapter.replaceList(list);
                                            rv.smoothMoveToPosition(HelpChatAct.this.size - 1);
                                        }
                                        rv.setVisibility(View.VISIBLE);
                                        dismissProgressDialog();
                                    }, 200L);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                } else {
                    // No entries to merge, so the list is only revealed.
                    rv.setVisibility(View.VISIBLE);
                }
            }else {
                rv.setVisibility(View.VISIBLE);
            }
        }else {
            rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_help_chat;
    }

    @Override
    protected HelpChatPre createPresenter() {
        return new HelpChatPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {
        // Joins the room before the first load, which shows a loading indicator and runs in
        // refresh mode.
        presnenter.joinChatRoom(mTargetId);
        getData(true, true);
    }

    @Override
    protected void initView() {
        // Stays up until the delayed block in setUI dismisses it.
        showProgressDialog();
        popHelp = new PopHelp();
        cUtils = new CUtils();
        whiteToolbar(getIntent().getStringExtra("title"));
        dp120 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        dp66 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_66);
        dp88 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_88);
        // Spreads the space between the minimum width dp66 and the maximum over 60 seconds. For
        // example, on a 1080 px screen with dp_71 at 200 and dp66 at 176, this gives
        // (1080-400-176)/60 = 8 px per second, and wVoiceMax = 680.
        wVoice = (CUtils.getScreenWidth(this) - 2 * cxt.getResources().getDimensionPixelOffset(R.dimen.dp_71) - dp66) / 60;
        wVoiceMax = CUtils.getScreenWidth(this) - 2 * cxt.getResources().getDimensionPixelOffset(R.dimen.dp_71);
        audioRecoderUtils = AudioRecoderUtils.getInstance();
        recoderDialog = new AudioRecorderDialog(this);
        reLayout.loadMoreFinished(true);
        // Hidden until the first history load finishes.
        rv.setVisibility(View.INVISIBLE);
        initMediaPlayer();

        ImageLoader.load(cxt,R.drawable.svg_setting_3c506e,ivRight);
        ImageLoader.load(cxt,R.drawable.svg_circle_add_576b89,ivAdd);//更多 底下 +
        ImageLoader.load(cxt,R.drawable.svg_voice_576b89,ivChat);//底下语音 切换
        ImageLoader.load(cxt,R.drawable.svg_pic_576b89,ivPic);
        ImageLoader.load(cxt,R.drawable.svg_muted_576b89,ivMuted);
        ImageLoader.load(cxt,R.drawable.svg_end_576b89,ivEnd);
         
        adapter=new BaseRecyclerAdapter<HelpChatBean>(this) {
            @Override
            public int getItemViewType(int position) {
                return mList.get(position).getType();
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return presnenter.getLayout(viewType);
            }

            // Left-side rows also get the sender's role label and the avatar tap menu. Right-side
            // rows, the user's own, do not.
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                HelpChatBean bean = mList.get(position);
                String userId = bean.getUserId();
                switch (bean.getType()) {
                    case 9://时间
                        holder.setText(R.id.tvTime, TimeUtils.getTimeSpanByNow(bean.getTime(),"yyyy年MM月dd日 HH:mm"));
                        break;
                    case 1://文字-左
                        presnenter.setRole(userId,holder.get(R.id.tvRole));
                        setListTxtUI(holder, userId, bean);
                        avatarClick(holder, userId);
                        break;
                    case 5://文字-右
                        setListTxtUI(holder, userId, bean);
                        break;
                    case 13://系统文字
                        // Uses the row's own name first, then adminName, then an empty string.
                        holder.setText(R.id.tvName,TextUtils.isEmpty(bean.getName())?(TextUtils.isEmpty(adminName)?"":adminName):bean.getName());
                        holder.setText(R.id.tvSub,bean.getMsg());
                        break;
                    case 3://图片-左
                    // Types 3, 4 and 11 are all drawn as left-side pictures.
                    case 4:
                    case 11:
                        presnenter.setRole(userId,holder.get(R.id.tvRole));
                        setListPicUI(holder,userId,bean);
                        avatarClick(holder, userId);
                        break;
                    case 12://图片-右
                    // Types 12, 7 and 8 are all drawn as right-side pictures.
                    case 7:
                    case 8:
                        setListPicUI(holder,userId,bean);
                        break;
                    case 2://语音-左
                        presnenter.setRole(userId,holder.get(R.id.tvRole));
                        setListVoiceUI(holder,userId,bean,position);
                        avatarClick(holder, userId);
                        break;
                    case 6://语音-右
                        setListVoiceUI(holder,userId,bean,position);
                        break;
                    case 10://广告
                        AdLayout adLayout = holder.get(R.id.adLayout);
                        // Uses the ad stored by getData's callback.
                        adLayout.setAdsInfo(adBean);
                        break;
                }
            }
        };
        rv.setAdapter(adapter);
        adapter.replaceList(list);
    }

    /**
     * When muted: collapses the panel, forces text mode (so the record button disappears) and
     * disables every input control with a notice. When unmuted: re-enables the controls, but stays
     * in text mode.
     */
    private void setGagUI(boolean isGag) {
        if (isGag){
            hideMore();
            if (mInputMode == InputMode.AUDIO) {
                et.setVisibility(View.VISIBLE);
                recordBtn.setVisibility(View.GONE);
                ImageLoader.load(cxt,R.drawable.svg_voice_576b89,ivChat);
                mInputMode = InputMode.TEXT;
            }
            llPic.setClickable(false);
            llChat.setClickable(false);
            llAdd.setClickable(false);
            llSend.setClickable(false);
            et.setEnabled(false);
            tvGag.setVisibility(View.VISIBLE);
        }else {
            llPic.setClickable(true);
            llChat.setClickable(true);
            llAdd.setClickable(true);
            llSend.setClickable(true);
            et.setEnabled(true);
            tvGag.setVisibility(View.GONE);
        }
    }

    /**
     * Only a role-1 viewer tapping someone else's avatar gets a response. A user already marked
     * forbidden gets a toast instead of the kick popup.
     */
    private void avatarClick(BaseViewHolder holder, String userId) {
        holder.get(R.id.ivHeader).setOnClickListener(view -> {
            hideMore();
            KeyboardUtils.hideSoftInput(view);
            if (presnenter.getRole(CUtils.getUserId())==1) {//登录是否管理员
                if(!TextUtils.equals(CUtils.getUserId(),userId)){
                    if (presnenter.isForbid(userId)) {//是否踢人
                        ToastUtils.showShort("用户已被移出群聊");
                    } else {
                        popHelp.show(view,userId);
                    }
                }
            }
        });
    }

    private void setListTxtUI(BaseViewHolder holder, String userId, HelpChatBean bean) {
        holder.setHeader(presnenter.getAvatar(userId),presnenter.getVip(userId));
        holder.setText(R.id.tvStr,bean.getMsg());
    }

    /**
     * A tap closes the panel and keyboard, then opens the picture viewer after 200 ms.
     */
    private void setListPicUI(BaseViewHolder holder,String userId, HelpChatBean bean){
        holder.setHeader(presnenter.getAvatar(userId),presnenter.getVip(userId));
        ImageLoader.loadList(cxt,bean.getPicUrl(),(ImageView) holder.get(R.id.ivPic),8);
        holder.get(R.id.ivPic).setOnClickListener(view -> {
            hideMore();
            KeyboardUtils.hideSoftInput(view);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToActUtils.toPicView(act, 0,bean.getPicUrl() );
                }
            }, 200);
        });
    }

    /**
     * Row width grows linearly with clip length. With the 8 px/s and 176 px example, a 10 s clip
     * gets 8*10+176 = 256 px, and a clip of exactly 60 s takes wVoiceMax.
     */
    private void setListVoiceUI(BaseViewHolder holder,String userId, HelpChatBean chatBean,int position){
            holder.setHeader(presnenter.getAvatar(userId),presnenter.getVip(userId));
        holder.setText(R.id.tvTime, chatBean.getVoiceTime() + "s");
        ((VoicePlayAnimView) holder.get(R.id.voice)).setLevel(3);
        if (chatBean.getVoiceTime() == 60) {
            holder.get(R.id.llVideo).getLayoutParams().width = wVoiceMax;
        } else {
            holder.get(R.id.llVideo).getLayoutParams().width = wVoice * chatBean.getVoiceTime() + dp66;
        }
        // Stops whichever animation is running and redraws its row. Tapping the clip that is
        // already playing stops the player. Any other tap starts this row's clip.
        holder.get(R.id.llVideo).setOnClickListener(view -> {
            VoicePlayAnimView voiceAnim = holder.get(R.id.voice);
            if (voicePlayAnimView != null) {
                // Reads back the position stored when that clip started.
                int playingPosition = Integer.valueOf(voicePlayAnimView.getTag() + "");
                voicePlayAnimView.stop();
                adapter.notifyItemChanged(playingPosition);
            }
            if (!(voiceAnim == voicePlayAnimView && mMediaPlayer.isPlaying())) {
                voicePlayAnimView = voiceAnim;
                voiceAnim.setTag(position + "");
                voicePlayAnimView.play(tick -> {
                    // Cycles the icon through levels 0 to 3, one per tick.
                    int level = (int) (tick % 4);
                    voicePlayAnimView.setLevel(level);
                });
                onPlayAudio(chatBean.getVoice());
            }else{
                mMediaPlayer.stop();
            }
        });
        // Type 6 (the user's own clip) uses a white icon, and other clips use the darker color.
        if(chatBean.getType()==6){
            ((VoicePlayAnimView) holder.get(R.id.voice)).setColor(Color.WHITE);
        }else{
            ((VoicePlayAnimView) holder.get(R.id.voice)).setColor(ContextCompat.getColor(cxt,R.color.c4E5260));
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        mTargetId = getIntent().getStringExtra("id");
        // Hands the room id to the presenter before loading starts.
        presnenter.initData(mTargetId);
    }

    @Override
    protected void initListener() {
        llLeft.setOnClickListener(view -> back());
        // A kick from the popup first needs confirmation in a dialog. The presenter's success
        // comes back through hosKickSuccess.
        popHelp.initPop(this, new PopHelp.CallBack() {
            @Override
            public void onClick(String userId) {
                popHelp.dismiss();
                FriendsDialogHelper.showDialogRedSub(act, String.format("是否确认删除群用户%s号？",presnenter.getNum(userId)), "一旦删除不可恢复", "取消",
                        "确认", new FriendsDialogHelper.OnListener() {
                            @Override
                            public void onClickRight() {
                                presnenter.hosKick(mTargetId,userId);
                            }
                        });
            }
        });
        llRight.setOnClickListener(v->{
            ToActUtils.toAct(act,HelpSettingAct.class,getIntent().getStringExtra("id"));
        });

        // Load-more does nothing. Pull-to-refresh calls getData(false, false), which loads older
        // history with no loading dialog and inserts it at the top.
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(false, false);
            }
        });

        // Start checks permissions before recording. Cancel and stop both discard the recording,
        // and send stops it and sends the clip.
        recordBtn.setonRecordListener(new RecordButton.onRecordListener() {
            @Override
            public void onRecordStart() {
                preRecordAudio();
            }
            @Override
            public void preSend() {
                if (recoderDialog != null) {
                    recoderDialog.setSendHint();
                }
            }

            @Override
            public void preCancel() {
                if (recoderDialog != null) {
                    recoderDialog.setCancelHint();
                }
            }

            @Override
            public void onRecordCancel() {
                onRecordStoped();
            }

            @Override
            public void onRecordSend() {
                onRecordFinish();
            }

            @Override
            public void onRecordStop() {
                onRecordStoped();
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Scrolls to the last row so the keyboard does not cover it.
                moveToEnd();
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Any typed text swaps the add button for the send button and collapses the panel.
                if (et.getText().length() > 0) {
                    llAdd.setVisibility(View.GONE);
                    llSend.setVisibility(View.VISIBLE);
                    hideMore();
                } else {
                    llSend.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Registered here and removed again in exit.
        ChatManager.getInstance().setOnChatMsgListener(onChatMsgListener);

        audioRecoderUtils.setOnAudioStatusUpdateListener(this);
        // A touch-down on the list closes the popup, keyboard and panel. Returning false lets the
        // list still scroll.
        rv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                popHelp.dismiss();
                KeyboardUtils.hideSoftInput(this);
                hideMore();
            }
            return false;
        });
    }

    @OnClick({2131297195, 2131297175, 2131297303, 2131297274, 2131297266, 2131297216, 2131297189})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAdd:
                // A fresh animator on each tap. showMore or hideMore attaches its listener and
                // starts it.
                va = ValueAnimator.ofInt(dp120);
                if(showMore){
                    hideMore();
                }else{
                    showMore();
                }
                break;
            case R.id.llChat:
                if(mInputMode == InputMode.TEXT){
                    et.setVisibility(View.GONE);
                    recordBtn.setVisibility(View.VISIBLE);
                    ImageLoader.load(cxt,R.drawable.svg_keyborad_576b89,ivChat);
                    mInputMode = InputMode.AUDIO;
                }else{
                    et.setVisibility(View.VISIBLE);
                    recordBtn.setVisibility(View.GONE);
                    ImageLoader.load(cxt,R.drawable.svg_voice_576b89,ivChat);
                    mInputMode = InputMode.TEXT;
                }
                break;
            case R.id.llMuted://禁言
                // The presenter's result comes back through hosGag, and the request from the next
                // case comes back through hosStop.
                presnenter.hosGag();
                break;
            case R.id.llEnd://结束求助
                presnenter.hosStop();
                break;
            case R.id.llSend:
                // The presenter reads the text from et. On success, onSendMsgSuccess clears it.
                presnenter.onPreSendMsg(mTargetId,et);
                break;
            case R.id.llPic:
                //多选 默认9张
                MatisseHelper.onChoosePhoto(act, 9);
                break;
        }
    }

    /**
     * onPrepared starts playback, onCompletion resets the player and onError logs, so onPlayAudio
     * only has to prepare.
     */
    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        AudioHelper.getInstance().setAudioModeMp3(mMediaPlayer);
        AudioHelper.getInstance().initHeadPhoneMode(false);
    }

    private AudioRecorderDialog recoderDialog;//录音Dialog
    /**
     * Start time of the current recording, used by onUpdate to measure its length.
     */
    private Long downT;
    private AudioRecoderUtils audioRecoderUtils;
    /**
     * Set by onStartRecord and also by setFile. doSendVoiceMsg sends whatever this holds.
     */
    private File mAudioFile;
    /**
     * 开始录音
     */
    private void onStartRecord() {
        if (recordBtn != null) {
            if (!recordBtn.isRecording()) {
                return;
            }
        }
        if (audioRecoderUtils != null) {
            audioRecoderUtils.stopRecord();
        }
        // The name has one-second resolution, so two recordings in the same second share one path.
        // createNewFile is skipped when that file exists.
        String amr = Storage.CACHE_DIR + KYTimeUtils.getTimeFormat("yyyy-MM-dd-HH-mm-ss") + ".amr";
        mAudioFile = new File(amr);
        try {
            if (!mAudioFile.getParentFile().exists()) {
                mAudioFile.getParentFile().mkdirs();
            }
            if (!mAudioFile.exists()) {
                mAudioFile.createNewFile();
            }
            audioRecoderUtils.setFilePath(mAudioFile.getAbsolutePath());
            audioRecoderUtils.startRecord();
            downT = System.currentTimeMillis();
            LogUtils.e("开始录音");
            recoderDialog.showAtLocation(recordBtn, Gravity.CENTER, 0, 0);
            recoderDialog.setRun(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an empty .amr cache file and returns its path. The UUID prefix keeps names unique
     * when many history clips are written within one second.
     */
    private String setFile() {
        File file = new File(Storage.CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        String amr = Storage.CACHE_DIR + UUID.randomUUID() + "-" + KYTimeUtils.getTimeFormat("yyyy-MM-dd-HH-mm-ss") + ".amr";
        mAudioFile = new File(amr);
        if (!mAudioFile.getParentFile().exists()) {
            mAudioFile.getParentFile().mkdirs();
        }
        try {
            if (!mAudioFile.exists()) {
                mAudioFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return amr;
    }

    private void onRecordFinish() {
        // Sets audio mode before sending, which also covers the automatic send at the 60 s limit.
        mInputMode = InputMode.AUDIO;
        doSendVoiceMsg();
    }

    /**
     * 停止录音并发送
     */
    private void doSendVoiceMsg() {
        // The value returned by stopRecord is passed on as the clip's duration.
        final long audioTime = audioRecoderUtils.stopRecord();
        recoderDialog.setRun(false);
        recoderDialog.dismiss();
        recordBtn.getParent().requestDisallowInterceptTouchEvent(true);
        recordBtn.setPressed(false);
        recordBtn.invalidate();
        if (TextUtils.isEmpty(mTargetId)) return;
        if(!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShort("似乎已经断开与互联网的连接～");
            return;
        }
        presnenter.onCheckBlackStatus(mTargetId).subscribe(new KYBaseObserver<Boolean>(){
            @Override
            public void onNext(Boolean isBlack) {
                presnenter.onSendAudioMsg(mTargetId,mAudioFile, audioTime);
            }
            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                dismissProgressDialog();
            }
            @Override
            public void onComplete() {
                super.onComplete();
                dismissProgressDialog();
            }

        });
    }

    /**
     * 录音取消
     */
    private void onRecordStoped() {
        dismissProgressDialog();
        if (recoderDialog != null) {
            recoderDialog.setRun(false);
            recoderDialog.dismiss();
        }
        if (audioRecoderUtils != null) {
            audioRecoderUtils.stopRecord();
        }
    }

    /**
     * 录音状态更新
     */
    @Override
    public void onUpdate(final double db) {
        if (recoderDialog != null) {
            int level = (int) db;
            recoderDialog.setLevel(level);
            long timeInterval = System.currentTimeMillis() - downT;
            recoderDialog.setTime(timeInterval);
            if (timeInterval >= 60 * 1000) {
                recordBtn.setAutoSend(true);
                onRecordFinish();
            }
        }
    }

    /**
     * Turns one text message into rows. Empty or "[]" extra means a plain text row on the isLeft
     * side. Any other extra is parsed as JSON. isMsg marks a live message, which may change input
     * state. isClear means the caller has already added the time row.
     */
    private void setListMsg(String extra, String content, long msgTime, String mSenderId, List<HelpChatBean> listHistory, boolean isLeft,boolean isMsg,boolean isClear) {
        if(TextUtils.isEmpty(extra) || TextUtils.equals("[]",extra)){//普通聊天消息
            if(!isClear){
                presnenter.addTime(listHistory, msgTime);
            }
            if (isLeft) {//左
                HelpChatBean msgBean = presnenter.addLeftTxt(msgTime, content, mSenderId);
                listHistory.add(msgBean);
            }else {//右
                HelpChatBean bean = presnenter.addRightTxt(msgTime, content, mSenderId);
                listHistory.add(bean);
            }
        }else {//系统消息
            JSONObject json = null;
            try {
                json = new JSONObject(extra);
                // Only message_type "2" produces anything. getString also accepts the numeric 2
                // that hosGag builds, returning "2".
                if (TextUtils.equals(json.getString("message_type"), "2")) {
                    String subType = json.getString("sub_type");
                    // Stays -1 for an unknown sub_type, so no row is added for it.
                    int type=-1;
                    switch (subType) {
                        case "1"://1:开启全体禁言 2:解除全体禁言
                        case "2":
                            type = 0;
                            break;
                        case "3"://3:移除聊天室 推用户踢出群
                            type = 1;
                            break;
                        case "4"://4:结束求助 推结束
                            type = 2;
                            break;
                    }
                    // Only live messages change input: sub_type "1" locks it, and every other
                    // sub_type, including 3 and 4, unlocks it.
                    if(isMsg){
                        if(TextUtils.equals("1",subType)){//禁言
                            setGagUI(true);
                        }else{
                            setGagUI(false);
                        }
                    }

                    switch (type){
                        case 0:
                            listHistory.add(presnenter.addSysTxt(msgTime,adminName,content));
                            break;
                        case 1:
                            String user_id = json.getString("user_id");
                            // Only the user named in the message sees the dialog and triggers the
                            // home refresh. Other users get no row for a kick.
                            if(TextUtils.equals(CUtils.getUserId(),user_id)){
                                if(cHelpHintDialog==null){
                                    cHelpHintDialog=new CHelpHintDialog(act);
                                    cHelpHintDialog.builder();
                                }
                                cHelpHintDialog.show(content);
                                EventBus.getDefault().post(new Event.HelpHomeRefresh());//已经被移出
                            }
                            break;
                        case 2:
                            helpEnd();
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters messages by room id, marks the room read, then switches to the UI thread to append
     * the rows and redraw. Every incoming message is drawn as a left-side row.
     */
    private OnChatMsgListener onChatMsgListener = new OnChatMsgListener() {
        @Override
        public void onReceiveMsg(Message msg) {
            JLog.e("message >> " + msg.getObjectName());
            if (StringUtils.equals(mTargetId, msg.getTargetId())) {
                presnenter.onSetRoomMsgUnreadStatus(mTargetId);
                act.runOnUiThread(() -> {
                    MessageContent messageContent = msg.getContent();
                    long msgTime = msg.getSentTime();
                    if (messageContent instanceof TextMessage) {//文本消息
                        TextMessage textMsg = (TextMessage) messageContent;
                        // isClear false lets setListMsg add the time row itself. isMsg true lets
                        // gag messages change input state.
                        setListMsg(textMsg.getExtra(), textMsg.getContent(), msgTime, msg.getSenderUserId(), list, true,true,false);
                    } else if (messageContent instanceof VoiceMessage) {//语音消息
                        presnenter.addTime(list, msgTime);
                        VoiceMessage voiceMsg = (VoiceMessage) messageContent;
                        HelpChatBean msgBean = presnenter.addLeftVoice(msgTime, voiceMsg.getUri().toString(), voiceMsg.getDuration(), msg.getSenderUserId());
                        list.add(msgBean);
                    } else if (messageContent instanceof ImageMessage) {//图片消息
                        presnenter.addTime(list, msgTime);
                        ImageMessage imgMsg = (ImageMessage) messageContent;
                        list.add(presnenter.addLeftPic(msgTime, imgMsg.getMediaUrl().toString(), msg.getSenderUserId()));
                    }
                    adapter.notifyDataSetChanged();
                    //停留在底部时滚动到最新一条
                    if (presnenter.isVisBottom(rv)) {
                        rv.smoothMoveToPosition(list.size() - 1);
                    }
                });
            }
        }
    };

    @Override
    public void onSendMsgSuccess(Message msg) {
        et.setText("");
        MessageContent messageContent = msg.getContent();
        long msgTime = msg.getSentTime();
        presnenter.addTime(list, msgTime);
        list.add(presnenter.addRightTxt(msgTime, ((TextMessage)messageContent).getContent(), msg.getSenderUserId()));
        toEnd();
    }

    @Override
    public void onSendPicSuccess(Message msg) {
        MessageContent messageContent = msg.getContent();
        long msgTime = msg.getSentTime();
        presnenter.addTime(list, msgTime);
        list.add(presnenter.addRightPic(msgTime,((ImageMessage) messageContent).getMediaUrl().toString(), msg.getSenderUserId()));
        toEnd();
    }

    @Override
    public void onSendVoiceSuccess(Message msg) {
        MessageContent messageContent = msg.getContent();
        long msgTime = msg.getSentTime();
        presnenter.addTime(list, msgTime);
        VoiceMessage voiceMsg = (VoiceMessage) messageContent;
        HelpChatBean chatBean = presnenter.addRightVoice(msgTime, voiceMsg.getUri().toString(),voiceMsg.getDuration(), msg.getSenderUserId());
        list.add(chatBean);
        toEnd();
    }

    @Override
    public void hosGag(boolean isSucc) {
        hideMore();
        if (isSucc) {
            setListMsg("{\"message_type\":2,\"sub_type\":1}","已开启全体禁言",System.currentTimeMillis(),CUtils.getUserId(),list,true,false,false);
        } else {
            setListMsg("{\"message_type\":2,\"sub_type\":2}","已解除全体禁言",System.currentTimeMillis(),CUtils.getUserId(),list,true,false,false);
        }
        setGagBtn(isSucc);
        toEnd();
    }

    @Override
    public void hosKickSuccess(String user_id) {
        list.add(presnenter.addSysTxt(System.currentTimeMillis(),adminName,String.format("已将%s号移出群聊",presnenter.getNum(user_id))));
        // Marks the user forbidden, so a later avatar tap shows the toast instead of the kick
        // popup.
        presnenter.setForbid(user_id,true);
        toEnd();
    }

    /**
     * 结束求助
     */
    @Override
    public void hosStop() {
        EventBus.getDefault().post(new Event.HelpHomeRefresh());
        hideMore();
        rv.postDelayed(() -> exit(), 300);
    }

    private void setGagBtn(boolean isGag) {
        if (isGag) {
            tvMuted.setText("解除禁言");
        } else {
            tvMuted.setText("禁言");
        }
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefresh();
    }

    /**
     * Asks for the ad before the history. On an ad error, the history is fetched without touching
     * the ad row. When there is no ad, an existing ad row at index 0 is removed. When an ad
     * arrives, it is placed at index 0 and the history follows.
     */
    private void getData(boolean isShowLoading, boolean isRefresh) {
        presnenter.setAD(new Ad.AdBack() {
            @Override
            public void getErr() {
                super.getErr();
                presnenter.getData( isShowLoading, isRefresh);
            }

            @Override
            public void adNull() {
                super.adNull();
                if (!CollectionUtil.isEmpty(list) && list.get(0).getType() == 10) {
                    list.remove(0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void getADBean(ADBean bean, int size) {
                adBean = bean;
                // A refresh rebuilds the list with only the ad row at index 0. A load-more
                // overwrites index 0 when it is the ad row, otherwise inserts the ad row there.
                if (isRefresh) {
                    list.clear();
                    list.add(presnenter.addAD());
                } else {
                    if (!CollectionUtil.isEmpty(list) && list.get(0).getType() == 10) {
                        list.set(0, presnenter.addAD());
                    } else {
                        list.add(0, presnenter.addAD());
                    }
                }
                presnenter.getData(isShowLoading, isRefresh);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (showMore) {
            hideMore();
        }else{
            back();
        }
    }

    private void back() {
        // Only the left button leaves. The other one closes the dialog and keeps the chat open.
        FriendsDialogHelper.showDialog(act, "确认暂时离开？", "离开容易错过重要信息，全程参与效果更好哦～", "离开", "再聊会儿", new FriendsDialogHelper.OnListener() {
            @Override
            public void onClickLeft() {
                exit();
            }
        });
    }

    /**
     * Leaves the room, stops playback and unregisters the message listener. If HelpHomeAct is not
     * open, it is started first. super.onBackPressed then closes the screen without going through
     * this class's own confirm step.
     */
    private void exit(){
        presnenter.quitChatRoom(mTargetId);
        if(mMediaPlayer!=null){
            mMediaPlayer.stop();
        }
        if(onChatMsgListener!=null){
            ChatManager.getInstance().removeChatMsgListener(onChatMsgListener);//监听
        }
        if(!ActivityManager.getInstance().existAct(HelpHomeAct.class)) {
            ToActUtils.toAct(act, HelpHomeAct.class, mTargetId);
            super.onBackPressed();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player. exit only stops it.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For request code 3, every picked path is sent. Success comes back once per image
            // through onSendPicSuccess.
            if (requestCode == 3) {
                List<String> selectedPicList = Matisse.obtainPathResult(data);
                if (selectedPicList.size() > 0) {
                    hideMore();
                    LogUtils.e("选择图片路径 >> " + selectedPicList.get(0));
                    showProgressDialog();
                    presnenter.onSendImageMsg(mTargetId,selectedPicList);
                }
            }
        }

    }

    /**
     * 求助已结束提示
     */
    private void helpEnd() {
        if(cHelpExitHintDialog==null){
            cHelpExitHintDialog=new CHelpExitHintDialog(act);
            cHelpExitHintDialog.builder();
        }
        cHelpExitHintDialog.show();
        EventBus.getDefault().post(new Event.HelpHomeRefresh());
    }

    @Override
    public void dataErr() {
        CUtils.finishRefreshMore(reLayout);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Called after prepareAsync in onPlayAudio, so playback starts only once the source is
        // ready.
        player.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.stop();
        if (voicePlayAnimView != null) {
            voicePlayAnimView.setLevel(3);
            voicePlayAnimView.stop();
        }
        try {
            mMediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.e("MediaPlayer onError ");
        return false;
    }

    @AfterPermissionGranted(19)
    public void preRecordAudio() {
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("权限已获取～");
            onStartRecord();
        } else {
            LogUtils.e("申请权限");
            EasyPermissions.requestPermissions(this, "发送语音选择需要以下权限:\n\n" + "1.麦克风" + "\n\n2.读写SD卡", 19, perms);
        }
    }
    /**
     * 播放音频
     */
    public void onPlayAudio(String path) {
        if (mMediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        } else {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows appended by the send callbacks appear only here: after 200 ms the list is redrawn and
     * scrolled to its last row.
     */
    private void toEnd() {
        rv.postDelayed(() ->{
            adapter.notifyDataSetChanged();
            rv.smoothMoveToPosition(list.size() - 1);
        }, 200);
    }

    /**
     * Shrinks llMore as the animator runs h from 0 to dp120, setting height dp120 - h. For
     * example, h = 60 of 120 gives 60 px.
     */
    private void hideMore(){
        if(!showMore){
            return;
        }
        showMore=false;
        ivAdd.animate().rotation(0).setDuration(200).start();
        va.addUpdateListener(animation -> {
            int h = (int) animation.getAnimatedValue();
            llMore.getLayoutParams().height= dp120-h;
            llMore.requestLayout();
        });
        va.setDuration(200);
        va.start();
    }

    /**
     * Scrolls to the end, turns the add icon 45 degrees and grows llMore from 0 to dp120.
     */
    private void showMore(){
        moveToEnd();
        showMore=true;
         ivAdd.animate().rotation(45).setDuration(200).start();
        va.addUpdateListener(animation -> {
            int h = (int) animation.getAnimatedValue();
            llMore.getLayoutParams().height= h;
            llMore.requestLayout();
        });
        va.setDuration(200);
        va.start();
    }

    private void moveToEnd(){
        // The guard stops a scroll to position -1 when the adapter is empty.
        if(adapter.getList().size() > 0)
            rv.moveToPosition(adapter.getList().size()-1);
    }

    /**
     * Its seven views are bound by HelpChatAct$ViewHolder_ViewBinding when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
