/*
 * Implements the screen for writing and publishing a community post, writing a diary entry
 * (addType 2), or editing an existing post (isEdit with a post id). initData reads the intent
 * extras and creates the title watcher that initView needs, so it must run before initView.
 * initView restores the draft from per-user preferences and builds the photo grid. initListener
 * wires the controls, and loadData asks the presenter for the post being edited. Attachments such
 * as exercises, meditations, exams, votes, audio groups and a tea party are kept as AddExamBean
 * objects, rendered into llAddExam and llAddTeaParty, and saved as JSON in the draft. save() and
 * delCache() write and remove the same draft keys: keys are prefixed with the post id when
 * editing, and diaries use their own keys. On send, setBody turns the screen state into a
 * SendTopicBody for the presenter, and sendSuccess decides where the user goes next.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView;
import cc.velnomex.ky.mvp.ui.activity.space.SpaceModule;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import com.dalnotra.kotlin.commom.enums.EDynamicBizType;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IAddDynamicView;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.AddExamBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizCourseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizDPBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizExamBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizMeditationLessonBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizPartyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizSaveAudioBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationStudyBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OptionsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PostVoteBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.presenter.AddDynamicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.AddExerAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.decoration.GridItemDecoration;
import cc.velnomex.kymeditation.dialogs.AddTeaPartyDialog;
import cc.velnomex.kymeditation.dialogs.AddVoteItemDialog;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.http.api.KYCommunityApi;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.MyObserver;
import cc.velnomex.kymeditation.fennotra.widgets.OnRecyclerItemClickListener;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.UserBean;
import com.kotlin.net.callback.HttpCallBack;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the view interface its presenter calls back into and the click listener for the
 * send, close, visibility, space and tea-party bars. Every click routed through onClick passes the
 * shake check first.
 */
public class AddDynamicAct extends CBaseAct<IAddDynamicView, AddDynamicPre> implements IAddDynamicView, View.OnClickListener {
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvTitleSum)
    TextView tvTitleSum;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.tvContentSum)
    TextView tvContentSum;
    @BindView(R.id.etContent)
    AitEditText etContent;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llAddExam)
    LinearLayout llAddExam;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.ivTopic)
    AppCompatImageView ivTopic;
    @BindView(R.id.llOpen)
    LinearLayout llOpen;
    @BindView(R.id.ivOpen)
    AppCompatImageView ivOpen;
    @BindView(R.id.llPic)
    LinearLayout llPic;
    @BindView(R.id.llTopic)
    LinearLayout llTopic;
    @BindView(R.id.llVote)
    LinearLayout llVote;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.llOptionMin)
    LinearLayout llOptionMin;
    @BindView(R.id.llTopicClose)
    LinearLayout llTopicClose;
    @BindView(R.id.llTopicInto)
    LinearLayout llTopicInto;
    @BindView(R.id.llSpace)
    LinearLayout llSpace;
    @BindView(R.id.tvSpace)
    TextView tvSpace;
    @BindView(R.id.llTeaParty)
    LinearLayout llTeaParty;
    @BindView(R.id.llAddTeaParty)
    LinearLayout llAddTeaParty;
    /**
     * Grid adapter over image paths. A trailing literal "add" entry is a sentinel that renders the
     * add-photo tile, so item counts include it whenever it is present.
     */
    private BaseRecyclerAdapter<String> adapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Post loaded from the server when editing; setUI assigns it.
     */
    private TopicDetailModel bean;
    /**
     * Id of the post being edited. It also prefixes every draft key used for that post and is sent
     * as topic_id by setBody.
     */
    private String id;
    private String subjectId;
    private boolean isEdit = false;
    /**
     * Limit on photos that can be picked: 9 for posts and 1 for diaries. addPic and toPic subtract
     * the photos already chosen from it.
     */
    private int sendPicMax = 9;
    /**
     * The fields ending in Old are snapshots of the draft as it was loaded. They are taken once in
     * initView for new posts and again in setUI for edits.
     */
    private String saveTopicNameOld;
    private String saveTopicIdOld;
    private String saveSpaceOld;
    private String saveTeaPartyOld;
    private String saveTitleOld;
    private String saveContentOld;
    /**
     * -1 marks "not loaded". For edits it stays -1 until setUI replaces it with the server or
     * draft visibility.
     */
    private int saveTypeOld = -1;
    private ArrayList<String> savePicOld;
    /**
     * The save* fields below mirror the current editor state. save() writes them to preferences,
     * so each must be updated whenever the matching UI changes.
     */
    private String saveTopicName;
    private String saveTopicId;
    private String saveSpace;
    private String saveTitle;
    private String saveContent;
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * JSON of addBean as persisted under the ADD_BEAN key; setAddExam rewrites it every time the
     * attachment is rendered.
     */
    private String saveBean;
    private String saveBeanOld;
    public boolean isNewUser = false;
    public boolean isCheck = false;
    private RelativeLayout.LayoutParams rllp;
    private MeditationLogsBean.ResultBean.ListBean medListBean;
    private OrderFinishListBean.ResultBean.ListBean orderFinishListBean;

    private boolean isAddPlan = false;
    private String planId;
    private PlanMyListBean.ResultBean.ListBean planListBean;
    /**
     * Serves both as the addType value for an ordinary post and as the view type of the add-photo
     * tile in the grid.
     */
    private final int ADD = 1;
    /**
     * 发布类型，2 为日记
     */
    private int addType;
    /**
     * Dialog for building a vote. It is kept in a field so the vote event handler can dismiss it
     * after the server accepts the vote.
     */
    private AddVoteItemDialog addVoteItemDialog;
    /**
     * Image paths shown in the grid, possibly followed by the "add" sentinel. setImage hands this
     * list to the adapter, and the drag callback reorders it.
     */
    private List<String> images;
    /**
     * Reused buffer of real image paths, with the sentinel filtered out, for the outgoing body.
     */
    private final ArrayList<String> addPics = new ArrayList<>();
    private String subjectName;
    private NewUserBean.ResultBean.SubjectBean subjectBean;
    private String title;
    private String content;
    private String image;
    private String spaceId;
    private String redirect;
    /**
     * Ordered parts of the outgoing post. setBody clears and refills it on every call, with the
     * text part always first.
     */
    private List<SendTopicBody.BizContent> bizContents;
    private ArrayList<String> imagesH5;
    /**
     * Created lazily by setBody and reused afterwards, so fields that setBody does not reset keep
     * values from an earlier call.
     */
    private SendTopicBody body;
    /**
     * Main attachment (exercise, meditation, exam, vote, audio, article or referenced dynamic). A
     * type of -1 means a biz lookup produced no recognised kind.
     */
    private AddExamBean addBean;
    /**
     * Biz type passed in the intent or derived from the attachment; -1 means none. loadData only
     * fetches the edited post while it is still -1.
     */
    private int bizType;

    private SpaceCategoryDetailItem spaceCategoryBean;
    private String bizId;
    /**
     * Set from the IS_SHARE_AUDIO extra. When it is set and something is playing, initData
     * registers the playing audio as a biz item and attaches it.
     */
    private boolean mIsAudioShare;
    private final CommunityModel communityModel = new CommunityModel();
    private BizBean bizBean;
    /**
     * Tea party attachment, kept apart from addBean so a post can carry a tea party and another
     * attachment at the same time. setBody appends it last.
     */
    private AddExamBean addBeanTea;
    /**
     * Post visibility: 1 is public and 0 is private, matching the icons chosen in initOpenUI; it
     * is sent as show_type.
     */
    private int showType = 1;
    /**
     * Set just before an "@" is put back into the content programmatically, so the content watcher
     * skips that one insertion instead of reopening the user picker.
     */
    private boolean boolSel = false;
    private boolean boolDel = false;
    private String editStr = "";
    private int editStart = 0;
    private int oldLen = 0;
    /**
     * Biz type used when sharing the currently playing audio; initData passes it to
     * requestBizContent.
     */
    private final int AUDIO_BIZ_TYPE = 8;

    /**
     * Text of a referenced dynamic attachment. It is filled in setAddExam and loaded into the
     * content field.
     */
    private String desc = "";
    private BizPartyBean teaPartyBean;
    private CTextWatcher cTextWatcherTitle;
    /**
     * Formatted end time shown on the vote card.
     */
    private String voteTime;
    /**
     * Vote end time in seconds, as the multiplications by 1000 before formatting show. For new
     * posts it is persisted under ADD_VOTE_TIME.
     */
    private long endTime;
    /**
     * Set when the screen was opened from a topic page; sendSuccess then returns to that topic, or
     * opens the newly chosen one, instead of showing the post.
     */
    private boolean isTopicInto = false;
    /**
     * Topic id the screen was opened with. sendSuccess compares it with the final subjectId to
     * decide between refreshing that topic and opening another.
     */
    private String subjectIdOld = "";
    /**
     * Whether the post is also shared into the tea party's space. The check icon on the tea party
     * card mirrors it.
     */
    private boolean isShareSpace = false;
    /**
     * True until setAddExam's first run, so restoring a draft does not scroll the page while later
     * attachment changes do.
     */
    private boolean isFst = true;
    int count = 0;
    /**
     * Whether the user already stars the tea party's space. sendSuccess only stars the space when
     * sharing and this is false.
     */
    private boolean isTeaStar = false;
    /**
     * Persisted flag read from the draft. Together with isTeaPartyClick and the saved space, it
     * decides whether initTeaPartyView refetches the party to tick the share box.
     */
    private boolean saveTeaPartySel;
    private boolean isTeaPartyClick;
    private boolean isInitTeaParty;
    /**
     * The views below belong to the inflated tea party card. They stay null until addTeaPartyView
     * runs, and tvTeaPartyTitle is reset to null when the card is removed, so a null title means
     * "no card".
     */
    AppCompatImageView ivShareSpace;
    AppCompatImageView ivTeaParty;
    TextView tvShareSpace;
    TextView tvTeaPartyTitle;
    TextView tvTeaPartyTime;
    /**
     * Forwarded to the presenter in initData.
     */
    private boolean toHome;

    @Override
    protected void initView() {
        // Only new posts and diaries load drafts here; for edits, setUI loads them later under
        // keys prefixed with the post id.
        if (!isEdit) {
            saveBean = SPreferencesUtils.getStringUserId(Params.ADD_BEAN);

            // Ordinary posts (ADD) and type 3 share the same draft keys, while diaries read their
            // own set and allow a single picture. Any other addType restores nothing but the
            // attachment JSON.
            switch (addType) {
                case 3:
                case ADD:
                    saveTeaPartySel = SPreferencesUtils.getUserBoolean(Params.ADD_TEA_PARTY_SEL, false);
                    saveTitle = SPreferencesUtils.getStringUserId(Params.ADD_TITLE);
                    saveContent = SPreferencesUtils.getStringUserId(Params.ADD_CONTENT);
                    saveTopicId = SPreferencesUtils.getStringUserId(Params.ADD_TOPIC_ID);
                    saveTopicName = SPreferencesUtils.getStringUserId(Params.ADD_TOPIC_NAME);
                    showType = SPreferencesUtils.getUserInteger(Params.ADD_TOPIC_COMPETENCE, 1);
                    savePicOld = SPreferencesUtils.getUserArrayList(Params.ADD_PIC);
                    pics = SPreferencesUtils.getUserArrayList(Params.ADD_PIC);
                    saveSpace = SPreferencesUtils.getStringUserId(Params.ADD_SPACE);
                    sendPicMax = 9;
                    saveBizBean = SPreferencesUtils.getStringUserId(Params.ADD_BIZ_BEAN);
                    break;
                case 2:
                    saveTitle = SPreferencesUtils.getStringUserId(Params.ADD_TITLE_Diary);
                    saveContent = SPreferencesUtils.getStringUserId(Params.ADD_CONTENT_Diary);
                    saveTopicId = SPreferencesUtils.getStringUserId(Params.ADD_TOPIC_ID_Diary);
                    saveTopicName = SPreferencesUtils.getStringUserId(Params.ADD_TOPIC_NAME_Diary);
                    showType = SPreferencesUtils.getUserInteger(Params.ADD_TOPIC_COMPETENCE_Diary, 1);
                    savePicOld = SPreferencesUtils.getUserArrayList(Params.ADD_PIC_Diary);
                    pics = SPreferencesUtils.getUserArrayList(Params.ADD_PIC_Diary);
                    sendPicMax = 1;
                    etContent.setHint("写下你的今天...");
                    break;
            }

            // Baseline snapshot taken after loading, before the user edits anything.
            saveSpaceOld = saveSpace;
            saveBeanOld = saveBean;
            saveTitleOld = saveTitle;
            saveContentOld = saveContent;
            saveTopicIdOld = saveTopicId;
            saveTopicNameOld = saveTopicName;
            saveTypeOld = showType;
            saveTeaPartyOld = saveBizBean;
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before each edit so mention ranges can be dropped or shifted. offset is the
                // change in length: for example, replacing 3 characters with 1 gives offset -2 for
                // every range after the edit.
                if (start < etContent.getText().length()) {
                    int offset = after - count;
                    whenDelText(start, start + count, offset);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "@"字符录入，弹出选择页面
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char inputChar = s.toString().charAt(start);
                    int cursorPosition = etContent.getSelectionStart();
                    if (boolSel) {
                        boolSel = false;
                        return;
                    }
                    // Typing "@" opens the follow-user picker with request code 3 and deletes the
                    // typed "@". The picked user comes back in onActivityResult as result code 3
                    // and is inserted as a mention, or as a plain "@" when no user id is returned.
                    if (inputChar == '@') {
                        Intent intent = new Intent(AddDynamicAct.this, SearchFollowUserAct.class);
                        ToActUtils.toResultAct(AddDynamicAct.this, intent, 3);
                        if (cursorPosition > 0) {
                            etContent.getText().delete(cursorPosition - 1, cursorPosition);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.toString().length();
                setSendBtn();
                setTvContentSumUI();
                // Keeps the draft text current. save() later overwrites it with the upload-format
                // text that encodes mentions.
                saveContent = etContent.getText().toString();
                oldLen = len;
            }
        });
        etTitle.addTextChangedListener(cTextWatcherTitle);
        // The title counter shows "count/20", for example "7/20" after seven characters.
        cTextWatcherTitle.setBack(sum -> tvTitleSum.setText(String.format("%s/20", sum)));
        // Applies the visibility loaded from the draft; for edits this is still -1, so no icon
        // branch runs until setUI calls it again.
        initOpenUI(saveTypeOld);
        sendPicMax = 9;
        if (addType == 2) {
            sendPicMax = 1;
        }
        // Intent title and content are applied first; initAdapter runs afterwards and overwrites
        // them with a non-empty draft title or content, so a saved draft wins.
        if (!TextUtils.isEmpty(title)) {
            etTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // Literal backslash-n sequences in the passed content become real line breaks before
            // mentions are parsed.
            AitpeopleUtil.initAtBeanList(content.replace("\\n", "\n"), etContent, false);
        }

        initAdapter();
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cffffff), 1);
        int dp_90 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_90);
        rllp = new RelativeLayout.LayoutParams(dp_90, dp_90);
        // Restores the main attachment from its draft JSON and renders it with the old attachment
        // views cleared.
        if (!TextUtils.isEmpty(saveBean)) {
            addBean = GsonUtils.getInstance().gson().fromJson(saveBean, AddExamBean.class);
            setAddExam(true);
        }

        // Restores a drafted tea party; initTeaPartyView builds its card and may refetch it to
        // re-tick the share box.
        if (!TextUtils.isEmpty(saveBizBean)) {
            BizBean bizBean = GsonUtils.getInstance().gson().fromJson(saveBizBean, BizBean.class);
            initTeaPartyView(bizBean);
        }

        // Diaries have their own hints and no vote or topic bars.
        if (addType == 2) {
            etTitle.setHint("日记主题（选填）");
            etContent.setHint("今天有什么记录的嘛~");
            llVote.setVisibility(View.GONE);
            llTopic.setVisibility(View.GONE);
        }
        presnenter.setAddType(addType);

        CUtils.setFocusable(etContent);

        // Re-applies a drafted space to the space label and to spaceId.
        if (!TextUtils.isEmpty(saveSpace)) {
            spaceCategoryBean = GsonUtils.getInstance().gson().fromJson(saveSpace, SpaceCategoryDetailItem.class);
            setSpaceUI();
        }
    }

    /**
     * 初始化公开 私密
     */
    private void initOpenUI(int saveTypeOld) {
        // Stores the value before the switch, so any value other than 0 or 1 still becomes
        // showType but leaves the icon unchanged. Each branch also records an analytics event.
        this.showType = saveTypeOld;
        switch (saveTypeOld) {
            case 0:
                UMUtils.event(new RecordUtils.V3ClkComPostsPrivate());
                ImageLoader.load(cxt, R.mipmap.publish_icon_secret, ivOpen);
                break;
            case 1:
                UMUtils.event(new RecordUtils.V3ClkComPostsPublic());
                ImageLoader.load(cxt, R.mipmap.publish_icon_public, ivOpen);
                break;
        }
    }

    private void initAdapter() {
        // Three-column grid with 8dp gaps and a transparent divider colour.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(cxt, 3);
        RecyclerView.ItemDecoration mGridItemDecoration = new GridItemDecoration.Builder(cxt)
                .setHorizontalSpan(R.dimen.dp_8)
                .setVerticalSpan(R.dimen.dp_8)
                .setColorResource(R.color.tra)
                .setShowLastLine(true)
                .build();
        rv.addItemDecoration(mGridItemDecoration);
        rv.setLayoutManager(gridLayoutManager);
        adapter = new BaseRecyclerAdapter<String>(cxt) {
            @Override
            public int getItemViewType(int position) {
                // The "add" sentinel maps to view type ADD, which inflates the add tile; every
                // other entry is a picture.
                if (TextUtils.equals(mList.get(position), "add")) {
                    return ADD;
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                if (viewType == ADD) {
                    return R.layout.item_pic_add;
                } else {
                    return R.layout.item_pic_sel;
                }
            }


            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                if (TextUtils.equals(mList.get(position), "add")) {
                    holder.get(R.id.llPic).setOnClickListener(v -> {
                        // Counts real pictures by discounting the sentinel. For example, 4 items
                        // including the add tile give size 3, so addPic asks the picker for
                        // sendPicMax - 3 more.
                        int size = adapter.getItemCount();
                        if (adapter.getList().contains("add")) {
                            size = size - 1;
                        }
                        if (size > 9) {
                            return;
                        }
                        addPic(size);
                    });
                } else {
                    ImageLoader.load(cxt, mList.get(position), (ImageView) holder.get(R.id.iv), 2);
                    // The preview gets the adapter's full list, which may still end with the
                    // sentinel.
                    holder.get(R.id.iv).setOnClickListener(view -> ToActUtils.toPicAddView(act, position, adapter.getList()));
                    holder.get(R.id.ivClose).setOnClickListener(view -> {
                        // Removes the picture at the bound position. A sentinel is added back when
                        // 2 to 8 items remain and the last one is not already "add".
                        mList.remove(position);
                        adapter.notifyDataSetChanged();
                        if (mList.size() < 9 && mList.size() > 1) {
                            if (!TextUtils.equals(mList.get(mList.size() - 1), "add")) {
                                mList.add("add");
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // When only the sentinel is left, it is removed too, so an empty grid
                        // shows no add tile.
                        if (mList.size() == 1 && mList.get(0).contains("add")) {
                            mList.remove("add");
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        rv.setAdapter(adapter);
        // For new posts the grid starts from the image passed in the intent, or otherwise from the
        // drafted pictures; for edits setUI fills it later.
        if (!isEdit) {
            if (!TextUtils.isEmpty(image)) {
                images = new ArrayList<>();
                images.add(image);
            } else {
                images = savePicOld;
            }
        }
        // Images passed by a web page are appended after the others.
        if (!CollectionUtil.isEmpty(imagesH5)) {
            if (CollectionUtil.isEmpty(images)) {
                images = new ArrayList<>();
            }
            images.addAll(imagesH5);
        }

        if (!TextUtils.isEmpty(saveTitle)) {
            etTitle.setText(saveTitle);//可以设置保存草稿
            etTitle.setSelection(saveTitle.length());
        }
        if (!TextUtils.isEmpty(saveContent)) {
            AitpeopleUtil.initAtBeanList(saveContent, this.etContent, false);
            this.etContent.setSelection(etContent.getText().length());//可以设置保存草稿
        }

        // Shows the drafted topic first; a topic name passed in the intent is applied after it and
        // replaces the label.
        if (!TextUtils.isEmpty(saveTopicId)) {
            setTopicUI(saveTopicName);
        }
        setTopicUI(subjectName);

        // Guarantees a non-null list before setImage and setSendBtn use it.
        if (CollectionUtil.isEmpty(images)) {
            images = new ArrayList<>();
        }
        setImage();
        setSendBtn();
    }

    private void setImage() {
        // Adds the add tile only when there are 1 to 8 pictures: 9 pictures leave no add tile, and
        // an empty list shows none either.
        if (images.size() < 9 && !images.contains("add") && images.size() > 0) {
            images.add("add");
        }

        adapter.replaceList(images);
        rv.setVisibility(View.VISIBLE);
    }

    private void addPic(int size) {
        UMUtils.event(new RecordUtils.ClkComMomentsPicEdit());
        // Asks the photo picker for the remaining quota. For example, with sendPicMax 9 and 3
        // pictures chosen it allows 6 more, while a diary with none chosen allows 1.
        MatisseHelper.onChoosePhoto(act, sendPicMax - size);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here because initView registers it on the title field and sets its callback.
        cTextWatcherTitle = new CTextWatcher();
        id = getIntent().getStringExtra("id");
        // Missing addType means an ordinary post (ADD).
        addType = getIntent().getIntExtra("addType", ADD);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        image = getIntent().getStringExtra(Params.IMAGE);
        imagesH5 = getIntent().getStringArrayListExtra(Params.IMAGES);
        subjectId = getIntent().getStringExtra("subjectId");
        subjectIdOld = getIntent().getStringExtra("subjectId");
        subjectName = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        redirect = getIntent().getStringExtra("redirect");
        isAddPlan = getIntent().getBooleanExtra("isAddPlan", false);
        planId = getIntent().getStringExtra("planId");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        cardBean = getIntent().getParcelableExtra("Parcelable");
        bizId = getIntent().getStringExtra("biz_id");
        bizType = getIntent().getIntExtra("biz_type", -1);
        spaceCategoryBean = getIntent().getParcelableExtra("spaceBean");
        isTopicInto = getIntent().getBooleanExtra("isTopicInto", false);
        spaceId = getIntent().getStringExtra("spaceId");
        toHome = getIntent().getBooleanExtra("TO_HOME", false);

        // A spaceId extra sets the space label and prefills an invitation sentence naming the
        // space.
        if (!TextUtils.isEmpty(spaceId)) {
            String spaceTitle = getIntent().getStringExtra("spaceTitle");
            tvSpace.setText("Space：" + spaceTitle);
            etContent.setText("我在 " + spaceTitle + " space邀请你加入");
        }

        // A space object from the intent takes precedence over the bare spaceId and updates the
        // label through setSpaceUI.
        if (spaceCategoryBean != null) {
            spaceId = spaceCategoryBean.getId() + "";
            setSpaceUI();
        }
        if (addType == 2) {
            llSpace.setVisibility(View.GONE);
        }
        presnenter.isToHome(toHome);
        mIsAudioShare = getIntent().getBooleanExtra("IS_SHARE_AUDIO", false);
        // Only an id was passed, so the presenter is asked for the topic's details.
        if (!TextUtils.isEmpty(subjectId) && TextUtils.isEmpty(subjectName)) {
            presnenter.onGetSubjectDetail(subjectId);
        }

        // Restores a drafted vote end time. The stored value is in seconds, so it is multiplied by
        // 1000 before being formatted with its weekday.
        endTime = SPreferencesUtils.getUserLong(Params.ADD_VOTE_TIME);
        if (endTime > 0) {
            String week = TimeUtil.getWeek(endTime * 1000);
            String time = TimeUtils.getTime(endTime * 1000, "MM月dd日 HH:mm") + " " + week;
            voteTime = time;
        }
        // A biz item passed in the intent is fetched and attached straight away.
        if (bizType != -1) {
            requestBizContent(bizId, bizType);
        }
        // Sharing current playback: the server first registers the playing group under the given
        // names, then the returned biz id is fetched like any other attachment of type
        // AUDIO_BIZ_TYPE.
        if (mIsAudioShare && PlayHelper.INSTANCE.size() > 0) {
            // 分享正在播放的音频
            bizType = AUDIO_BIZ_TYPE;
            String groupName = getIntent().getStringExtra("SHARE_GROUP_NAME");
            String audioNick = getIntent().getStringExtra("GROUP_SHARE_AUDIO_NICK");
            Observable<BizSaveAudioBean> audioBizIdObservable = communityModel.saveAudioBiz(groupName, audioNick);
            audioBizIdObservable.subscribe(new NetObserver<BizSaveAudioBean>(this) {
                @Override
                public void onComplete(BizSaveAudioBean value) {
                    super.onComplete(value);
                    bizId = value.getResult().getBiz_id() + "";
                    requestBizContent(bizId, bizType);
                }
            });
        }
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
        if (isNewUser) {
            presnenter.getNewUser();
        }

        ImageLoader.load(act, R.mipmap.publish_icon_topic, ivTopic);
        ImageLoader.load(act, R.mipmap.publish_icon_public, ivOpen);

        // A drafted space replaces any space passed in the intent; initView applies it to the
        // label later.
        String saveSpaceLocal = SPreferencesUtils.getStringUserId(Params.ADD_SPACE);
        if (!TextUtils.isEmpty(saveSpaceLocal)) {
            spaceCategoryBean = GsonUtils.getInstance().gson().fromJson(saveSpaceLocal, SpaceCategoryDetailItem.class);
        }
    }


    private void requestBizContent(String bizId, int bizType) {
        // Fetches a biz item by id and type. A tea party is rendered without clearing llAddExam so
        // an existing attachment stays, while every other type replaces it.
        Observable<BizResultBean> bizObservable = communityModel.getBiz(bizId, bizType);
        bizObservable.subscribe(new NetObserver<BizResultBean>(this) {
            @Override
            public void onComplete(BizResultBean value) {
                super.onComplete(value);
                bizBean = value.getResult();
                if (bizType == EDynamicBizType.TEA_PARTY.getKey()) {
                    setBiz(bizBean, false);
                } else {
                    setBiz(bizBean, true);
                }

            }
        });
    }

    private void setBiz(BizBean bizBean, boolean clearViews) {
        // Converts the server item into the attachment model. Every type except tea party starts a
        // fresh addBean with type -1, so an unrecognised type leaves that placeholder in place.
        this.bizBean = bizBean;
        bizType = bizBean.getType();
        if (bizType != EDynamicBizType.TEA_PARTY.getKey()) {
            addBean = new AddExamBean();
            addBean.setType(-1);
        }
        if (bizType == EDynamicBizType.EXERCISE.getKey()) {
            //练习引用
            BizDPBean dp = bizBean.getDp();
            // Exercise card: uses the linked item's id, title, description and image.
            addBean.setType(EDynamicBizType.EXERCISE.getKey());
            addBean.setId(dp.getId() + "");
            addBean.setStr(dp.getTitle());
            addBean.setSub(dp.getDesc());
            addBean.setImg(dp.getImage());
        } else if (bizType == EDynamicBizType.MEDITATION.getKey()) {
            //冥想引用
            BizMeditationLessonBean dp = bizBean.getMeditation_lesson();
            addBean.setType(EDynamicBizType.MEDITATION.getKey());
            // Meditation card: uses the biz data as id and the lesson's duration. The course title
            // and mode are copied only when a course is attached.
            addBean.setId(bizBean.getData());
            addBean.setTime(dp.getDuration());
            BizCourseBean course = dp.getCourse();
            if (course != null) {
                addBean.setFromStr(course.getTitle());
                addBean.setMode(course.getMode());
            }
            addBean.setStr(dp.getTitle());
            addBean.setImg(dp.getBg_image());
        } else if (bizType == EDynamicBizType.EXAM.getKey()) {
            //考试引用
            addBean.setType(EDynamicBizType.EXAM.getKey());
            BizExamBean dp = bizBean.getExam();
            addBean.setId(dp.getId() + "");
            addBean.setStr(dp.getTitle());
            addBean.setSub(dp.getSummary());
            addBean.setImg(dp.getCommend_img_show());
        } else if (bizType == EDynamicBizType.VOTE.getKey()) {
            //投票引用
            VoteBean vote_option = bizBean.getVote_option();
            addBean.setVoteBean(vote_option);
            addBean.setId(bizBean.getData());
            addBean.setType(EDynamicBizType.VOTE.getKey());
            // Vote end times arrive in seconds and are kept in endTime so save() can persist them.
            endTime = vote_option.getEnd_time();
            String week = TimeUtil.getWeek(vote_option.getEnd_time() * 1000L);
            String time = TimeUtils.getTime(vote_option.getEnd_time() * 1000L, "MM月dd日 HH:mm") + " " + week;
            voteTime = time;
        } else if (bizType == EDynamicBizType.DYNAMIC.getKey()) {
            // A referenced dynamic carries its text in data; setAddExam moves that text into the
            // content field.
            addBean.setType(bizBean.getType());
            addBean.setSub(bizBean.getData());
        } else if (bizType == EDynamicBizType.AUDIO_UTILS.getKey()) {
            addBean.setType(EDynamicBizType.AUDIO_UTILS.getKey());
            addBean.setSound_group(bizBean.getSound_group());
            addBean.setId(bizBean.getData());
        } else if (bizType == EDynamicBizType.ARTICLE.getKey()) {
            addBean.setType(EDynamicBizType.ARTICLE.getKey());
            addBean.setId(bizBean.getData());
        } else if (bizType == EDynamicBizType.TEA_PARTY.getKey()) {
            // A tea party goes into addBeanTea and leaves addBean untouched, so both can be posted
            // together.
            addBeanTea = new AddExamBean();
            addBeanTea.setType(EDynamicBizType.TEA_PARTY.getKey());
            addBeanTea.setId(bizBean.getData());
        }

        setAddExam(clearViews);
    }

    @Override
    public void getNewSubject(NewUserBean.ResultBean resultBean) {
        // Prefills the editor with the suggested topic, title and text for new users; a null
        // result changes nothing.
        if (resultBean == null) {
            return;
        }
        this.subjectBean = resultBean.getSubject();
        if (this.subjectBean != null) {
            this.subjectId = subjectBean.getId();
            subjectName = subjectBean.getTitle();
            setTopicUI(subjectName);
        }
        etTitle.setText(resultBean.getPublish_title());
        String publish_desc = resultBean.getPublish_desc();
        // Converts literal backslash-n sequences in the suggested text into real line breaks
        // before mentions are parsed.
        while (publish_desc.contains("\\n")) {
            publish_desc = publish_desc.replace("\\n", "\n");
        }
        AitpeopleUtil.initAtBeanList(publish_desc, etContent, false);
        // The title and content counters are updated here directly after the programmatic text
        // change.
        tvTitleSum.setText(String.format("%s/20", etTitle.getText().toString().length()));
        setTvContentSumUI();
    }

    @Override
    public void getSubjectName(String name) {
        setTopicUI(name);
    }

    private void setTopicUI(String name) {
        // An empty name is ignored, so this never clears a topic that is already shown;
        // setNullTopic does that.
        if (!TextUtils.isEmpty(name)) {
            selTopicUI(true, name);
        }
    }

    @Override
    protected void loadData() {
        // Only an edit without an intent biz item loads the post; the presenter answers through
        // setUI.
        if (!TextUtils.isEmpty(id) && bizType == -1) {
            presnenter.getTopicDetail(id);
        }
    }

    @Override
    protected void initListener() {
        llSend.setOnClickListener(this);
        llClose.setOnClickListener(this);
        llOpen.setOnClickListener(this);
        llSpace.setOnClickListener(this);
        llTeaParty.setOnClickListener(this);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etContent);
            }
        });

        llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts real pictures by discounting the sentinel, and stops at 9.
                int size = adapter.getItemCount();
                if (adapter.getList().contains("add")) {
                    size = size - 1;
                }
                if (size >= 9) {
                    return;
                }
                addPic(size);
            }
        });

        llTopic.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // The bar toggles: when a topic is selected (close icon visible) a tap clears it,
                // otherwise it opens topic search.
                if (llTopicClose.isShown()) {
                    setNullTopic();
                } else {
                    UMUtils.event(new RecordUtils.V3ClkComPostsTopic());
                    if (addType == ADD) {
                        UMUtils.event(new RecordUtils.ClkComMomentsTopicBar());
                    }
                    toTopic();
                }
            }
        });

        llVote.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                UMUtils.event(new RecordUtils.V3ClkComPostsVote());
                if (addType == ADD) {
                    UMUtils.event(new RecordUtils.ClkComMomentsVoteBar());
                }
                toVote();
            }
        });

        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // While the content box can scroll in either direction, the parent scroll view is
                // told not to steal the gesture until the finger lifts. Returning false lets the
                // text field handle the touch normally.
                if (etContent.canScrollVertically(1) || etContent.canScrollVertically(-1)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        etTitle.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            return false;
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the draft title current and re-evaluates the send button on every
                // keystroke.
                saveTitle = etTitle.getText().toString();
                setSendBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rv.addOnItemTouchListener(new OnRecyclerItemClickListener(rv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int layoutPosition = vh.getLayoutPosition();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int layoutPosition = vh.getLayoutPosition();
                if (layoutPosition != 0) {
                    layoutPosition = vh.getLayoutPosition();
                }
                // Dragging starts only here, on long press, because isLongPressDragEnabled returns
                // false. The device vibrates for 70 ms as feedback.
                mItemTouchHelper.startDrag(vh);
                //Vibrate for 70 milliseconds
                Vibrator vib = (Vibrator) getSystemService(android.content.Context.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid layouts may drag in all four directions and other layouts only vertically;
                // swiping is disabled in both cases.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    //列表和表格
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    //列表只可以上下
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            /**
             * 长按选中Item的时候开始调用
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Highlights the picked item while a drag is active; clearView restores the
                // transparent background.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //恢复
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // After the drop the grid is redrawn and the new order saved to the draft.
                adapter.notifyDataSetChanged();
                save();
            }

            // Drag reorders by swapping neighbours one step at a time, so the items in between
            // shift by one. For example, [a,b,c,d] dragged from 0 to 3 becomes [b,c,d,a]. The new
            // order is persisted with save() once the drag ends.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {

                // Returning true with no images accepts the move without reordering anything.
                if (CollectionUtil.isEmpty(images)) {
                    return true;
                }
                //得到当拖拽的viewHolder的Position  
                int fromPosition = srcViewHolder.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder  
                int toPosition = targetViewHolder.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(images, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(images, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {//是否可拖拽  
                // Disabled so that only the long-press handler above starts drags.
                return false; //可以通过自己定义触发时机
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mItemTouchHelper.attachToRecyclerView(rv);
        KeyboardUtils.registerSoftInputChangedListener(act, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // The finish button that hides the keyboard is visible only while the soft
                // keyboard has a height.
                if (height > 0) {
                    tvFinish.setVisibility(View.VISIBLE);
                } else {
                    tvFinish.setVisibility(View.GONE);
                }
            }
        });
    }


    private void setSendBtn() {
        // Sending is enabled when there is any content, a title or a picture. For diaries a
        // picture means a non-empty list without the add tile; for posts it means more than one
        // entry, so [a, add] enables the button.
        boolean boolCheck = TextUtils.isEmpty(etContent.getText().toString());

        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            boolCheck = false;
        }

        if (addType == 2) {
            if (!CollectionUtil.isEmpty(images) && !images.contains("add")) {
                boolCheck = false;
            }
        } else {
            if (!CollectionUtil.isEmpty(images) && images.size() > 1) {
                boolCheck = false;
            }
        }
        if (boolCheck) {
            llSend.setEnabled(false);
            llSend.setBackgroundResource(R.drawable.bg_rect_r1_e6e8ed_a60);
            tvSend.setTextColor(ContextCompat.getColor(cxt, R.color.c25));
        } else {
            llSend.setEnabled(true);
            llSend.setBackgroundResource(R.drawable.bg_rect_r1_646ed9);
            tvSend.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));

        }

    }


    @Override
    public void onClick(View view) {
        // Taps that the shake check flags for this view id are dropped before dispatch.
        if (shake.check(view.getId())) {
            return;
        }
        onClickListener(view);
    }

    private void toPic() {
        count = 0;
        // Counts real pictures, skipping the sentinel, and opens the picker for the remaining
        // quota. At the limit it shows a toast instead.
        Observable.fromIterable(adapter.getList())
                .compose(CUtils.applySchedulers())
                .filter(s -> !TextUtils.equals(s, "add"))
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String str) {
                        count++;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (count >= sendPicMax) {
                            ToastUtils.showShort(String.format("最多只能选择%s张图片", sendPicMax));
                            return;
                        }
                        MatisseHelper.onChoosePhoto(act, sendPicMax - count);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void toEdit() {
        // Blocked while an attachment of a type checked in intoJudge is present.
        if (intoJudge()) {
            return;
        }
        ToActUtils.toResultAct(act, AddExerAct.class, 2);
    }

    private void toTopic() {
        ToActUtils.toTopicListSelSearch215Act(act);
    }

    private void toVote() {
        if (intoJudge()) {
            return;
        }
        // New votes are blocked by the same check, so a vote cannot replace an exercise,
        // meditation, exam, course or existing vote.
        addVoteItemDialog = new AddVoteItemDialog();
        addVoteItemDialog.show(act.getSupportFragmentManager());
    }

    private boolean intoJudge() {
        // Returns true only when addBean holds an exercise, meditation, exam, meditation course or
        // vote. A null bean and audio, article or dynamic attachments return false.
        boolean boolJudge = false;
        if (addBean == null) {
            return boolJudge;
        }

        if (addBean.getType() == EDynamicBizType.EXERCISE.getKey()
                || addBean.getType() == EDynamicBizType.MEDITATION.getKey()
                || addBean.getType() == EDynamicBizType.EXAM.getKey()
                || addBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()
                || addBean.getType() == EDynamicBizType.VOTE.getKey()) {
            return true;
        }
        return boolJudge;
    }

    private MeditationStudyBean.ResultBean.CardBean cardBean;

    private void showAddTeaPartyDialog() {
        AddTeaPartyDialog dialog = new AddTeaPartyDialog(AddDynamicAct.this, getLifecycle());
        dialog.setCallBack(new AddTeaPartyDialog.CallBack() {
            @Override
            public void getResult(BizPartyBean bizPartyBean) {
                // Choosing a party drops the current space; the party's own space is chosen later
                // if the share box is ticked.
                spaceCategoryBean = null;
                requestBizContent(bizPartyBean.getId() + "", EDynamicBizType.TEA_PARTY.getKey());
            }
        });
        dialog.show();
    }

    private void getBiz(BizBean data) {
        // Refetches the party to learn its space and whether the user stars it. The share box is
        // ticked only when no space is chosen or the chosen space is the party's own; otherwise it
        // is cleared.
        Observable<BizResultBean> observable = communityModel.getBiz(data.getParty().getId(), EDynamicBizType.TEA_PARTY.getKey());
        observable.subscribe(new NetObserver<BizResultBean>(AddDynamicAct.this) {
            @Override
            public void onComplete(BizResultBean value) {
                super.onComplete(value);
                //选中
                BizBean resultBean = value.getResult();
                try {
                    // A missing space makes this throw, and the exception is swallowed, so
                    // isTeaStar keeps its previous value.
                    isTeaStar = resultBean.getSpace().isStar();
                    if (isTeaStar) {
                        tvShareSpace.setText("分享到茶会space");
                    }
                } catch (Exception e) {
                    
                }
                if (spaceCategoryBean != null) {
                    //针对这个选中的space
                    if (resultBean.getSpace() != null && resultBean.getSpace().getId() == spaceCategoryBean.getId()) {
                        selTea(value.getResult());
                    } else {
                        cancelTea();
                    }
                } else {
                    //进入选择space
                    selTea(value.getResult());
                }
            }
        });
    }

    private void initTeaPartyView(BizBean data) {
        if (data == null) {
            return;
        }
        // Inflates the card only once; a null title view means no card is showing.
        if (tvTeaPartyTitle == null) {
            addTeaPartyView();
        }
        //主动设置了选中，或者有草稿页
        if (!isEdit && (saveTeaPartySel || isTeaPartyClick || !TextUtils.isEmpty(saveSpace))) {
            getBiz(data);
        } else if (spaceCategoryBean != null || isInitTeaParty) {
            getBiz(data);
        }
        isTeaPartyClick = false;
        isInitTeaParty = true;

        teaPartyBean = data.getParty();
        tvTeaPartyTitle.setText(teaPartyBean.getTitle());
        ImageLoader.loadErr(act, teaPartyBean.getHead_image(), ivTeaParty, R.mipmap.community_image_teaparty);
        // Times are in seconds; the label reads date, two spaces, then start-end in hours and
        // minutes.
        String timeString = TimeUtil.getTimeString(teaPartyBean.getBegin_time() * 1000L, "yyyy-MM-dd");
        String timeStart = TimeUtil.getTimeString(teaPartyBean.getBegin_time() * 1000L, "HH:mm");
        String timeEnd = TimeUtil.getTimeString(teaPartyBean.getEnd_time() * 1000L, "HH:mm");
        tvTeaPartyTime.setText(String.format("%s  %s-%s", timeString, timeStart, timeEnd));
        // Ensures the party is also sent with the post when only a saved BizBean was restored.
        if (addBeanTea == null) {
            addBeanTea = new AddExamBean();
            addBeanTea.setType(EDynamicBizType.TEA_PARTY.getKey());
            addBeanTea.setId(data.getData());
        }

    }

    private void addTeaPartyView() {
        llAddTeaParty.removeAllViews();
        View view = LayoutInflater.from(cxt).inflate(R.layout.item_add_options_tea_party, null);

        tvShareSpace = view.findViewById(R.id.tvShareSpace);
        ivTeaParty = view.findViewById(R.id.ivTeaParty);
        ivShareSpace = view.findViewById(R.id.ivShareSpace);
        AppCompatImageView ivFollowSpace = view.findViewById(R.id.ivFollowSpace);
        TextView tvTeaPartyChange = view.findViewById(R.id.tvTeaPartyChange);

        tvTeaPartyTitle = view.findViewById(R.id.tvTeaPartyTitle);
        tvTeaPartyTime = view.findViewById(R.id.tvTeaPartyTime);

        // Toggles sharing into the party's space. Unticking clears the chosen space, while ticking
        // refetches the party so selTea can use its current space.
        ivShareSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareSpace) {
                    saveSpace = null;
                    spaceCategoryBean = null;
                    cancelTea();
                } else {
                    Observable<BizResultBean> observable = communityModel.getBiz(teaPartyBean.getId(), EDynamicBizType.TEA_PARTY.getKey());
                    observable.subscribe(new NetObserver<BizResultBean>(AddDynamicAct.this) {
                        @Override
                        public void onComplete(BizResultBean value) {
                            super.onComplete(value);
                            selTea(value.getResult());
                        }
                    });


                }
            }
        });

        // Removes the tea party completely: clears the shared space if it came from the party,
        // drops the saved party, removes the card and saves the draft.
        ivFollowSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShareSpace) {
                    isShareSpace = false;
                    saveSpace = null;
                    spaceCategoryBean = null;
                    setSpaceUI();
                }
                saveBizBean = null;
                bizBean = null;
                tvTeaPartyTitle = null;
                llAddTeaParty.setVisibility(View.GONE);
                llAddTeaParty.removeAllViews();
                addBeanTea = null;
                save();
            }
        });
        tvTeaPartyChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTeaPartyDialog();
            }
        });
        llAddTeaParty.addView(view);
        int top = MeasureUtil.getMeasuredHeight(llHeader);
        // Scrolls after 400 ms, once the new card has been laid out, to just below the header plus
        // 66dp.
        llAddTeaParty.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv.smoothScrollTo(0, llHeader.getMeasuredHeight() + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_66));
            }
        }, 400);

        llAddTeaParty.setVisibility(View.VISIBLE);
    }

    private void selTea(BizBean bizBean) {
        // Sharing into the party's space clears any chosen topic. A null bean falls back to the
        // party saved in the draft, and ivShareSpace must already exist, so the card has to be
        // inflated first.
        setNullTopic();
        isShareSpace = true;
        this.bizBean = bizBean;
        if (bizBean == null) {
            String saveBizBean = SPreferencesUtils.getStringUserId(Params.ADD_BIZ_BEAN);
            this.bizBean = GsonUtils.getInstance().gson().fromJson(saveBizBean, BizBean.class);
        }

        this.ivShareSpace.setImageResource(R.mipmap.percenter_icon_check);
        // The party's space becomes the post's space and is saved to the draft.
        this.spaceCategoryBean = this.bizBean.getSpace();
        this.saveSpace = GsonUtils.getInstance().gson().toJson(spaceCategoryBean);
        setSpaceUI();
        save();
    }

    private void cancelTea() {
        // Only clears the share flag and icon; callers that also want the space gone null it
        // themselves.
        this.isShareSpace = false;
        this.ivShareSpace.setImageResource(R.mipmap.publish_icon_checkbox);
        setSpaceUI();
        save();
    }

    private void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.llSend:
                UMUtils.event(new RecordUtils.V3ClkComPostsPublish());
                // Content over 800 characters, or of 1 to 4 characters, is rejected with a toast;
                // for example, 3 characters fail. Empty content passes, since a title or pictures
                // can carry the post.
                int length = etContent.getText().length();
                if (length > 800) {
                    ToastUtils.showShort("超过限制字数啦");
                    return;
                } else if (length < 5 && length > 0) {
                    ToastUtils.showShort("内容不得少于5个字");
                    return;
                }
                if (addType == 2) {
                    UMUtils.event(new RecordUtils.ClkComDairyPub());
                } else {
                    UMUtils.event(new RecordUtils.ClkComMomentsPub());
                }
                sendBtnClick();

                break;
            case R.id.llSpace:
                UMUtils.event(new RecordUtils.V3ClkComPostsSpace());
                // Opens the space picker. The result is saved, and the tea party share box is
                // re-ticked only if the new space is the party's own.
                SpaceModule.INSTANCE.toSpaceCategorySelectActivity(cxt, spaceCategoryBean, spaceCategoryBeanNew -> {
                    spaceCategoryBean = spaceCategoryBeanNew;
                    saveSpace = GsonUtils.getInstance().gson().toJson(spaceCategoryBean);
                    if (bizBean == null) {
                        String saveBizBean = SPreferencesUtils.getStringUserId(Params.ADD_BIZ_BEAN);
                        bizBean = GsonUtils.getInstance().gson().fromJson(saveBizBean, BizBean.class);
                    }
                    if (bizBean != null) {
                        try {
                            // Missing party data makes this throw; the exception is swallowed and
                            // the share box is left as it was.
                            if (bizBean.getSpace().getId() == spaceCategoryBean.getId()) {
                                isShareSpace = true;
                                ivShareSpace.setImageResource(R.mipmap.percenter_icon_check);
                            } else {
                                isShareSpace = false;
                                ivShareSpace.setImageResource(R.mipmap.sel);
                            }
                        } catch (Exception e) {

                        }
                    }
                    if (spaceCategoryBean != null) {
                        // Switching to a different space, or clearing the space, also clears the
                        // topic.
                        if (!TextUtils.equals(this.spaceId, spaceCategoryBean.getId() + "")) {
                            setNullTopic();
                        }
                        this.spaceId = spaceCategoryBean.getId() + "";
                    } else {
                        setNullTopic();
                    }

                    setSpaceUI();
                    save();
                    // The picker callback expects a return value, so null is returned.
                    return null;
                });

                break;
            case R.id.llOpen:
                boolean boolPublic = true;
                // The dialog opens with public preselected when showType is 1, and private
                // otherwise.
                if (showType == 1) {
                    boolPublic = true;
                } else {
                    boolPublic = false;
                }
                presnenter.showSelDialog(boolPublic);

                break;
            case R.id.llClose:
                KeyboardUtils.hideSoftInput(etContent);
                // The keyboard is hidden first, and the back handling runs 200 ms later.
                etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressed();
                    }
                }, 200);
                break;
            case R.id.llTeaParty:
                // Ignored while a tea party card is already shown; the card's own controls change
                // or remove it.
                if (llAddTeaParty.getChildCount() > 0) {
                    return;
                }
                isTeaPartyClick = true;
                showAddTeaPartyDialog();
                break;
        }
    }

    private void addTeaParty() {


    }

    private void setSpaceUI() {
        if (spaceCategoryBean != null) {
            // Keeps spaceId in step with the chosen space; no space sets spaceId to null and shows
            // the hint text.
            spaceId = spaceCategoryBean.getId() + "";
            this.tvSpace.setText("Space：" + spaceCategoryBean.getTitle());
        } else {
            spaceId = null;
            this.tvSpace.setText(cxt.getResources().getText(R.string.space_str_hint));
        }
    }


    @Override
    public void sendSuccess(String str) {
        // For tea party posts shared into a space the user does not yet star, the space is
        // starred; the request's reply is not used.
        if (this.bizBean != null && this.bizBean.getParty() != null && this.bizBean.getSpace() != null) {
            //茶会分享

            if (this.isShareSpace && !this.isTeaStar) {
                HttpCallBack httpCallBack = new HttpCallBack() {
                    @Override
                    public void onRequestSuccess(String result) {

                    }
                };
                new KYCommunityApi.HttpHomeApi.SpaceStarImpl(this.bizBean.getSpace().getId() + "", isShareSpace ? 1 : 0).request(httpCallBack);
            }
        }


        // Reports success to the caller, asks listening screens to refresh, and drops the draft
        // before deciding where to navigate.
        this.setResult(RESULT_OK);

        EventBus.getDefault().post(new Event.RefreshClockHomeDataEvent());
        EventBus.getDefault().post(new Event.RefreshTopicDataEvent());
        EventBus.getDefault().post(new com.dalnotra.kotlin.commom.eventbus.Event.RefreshUserDetailList());
        delCache();
        if (!TextUtils.isEmpty(redirect)) {
            ToActUtils.toWebAct(act, WebViewAct.class, redirect);
        }
        // With a space: if no space object is held, the presenter fetches the new post. Otherwise,
        // after 1300 ms, the space detail is refreshed when its id still matches spaceId, or
        // opened if not, and the screen closes.
        if (!TextUtils.isEmpty(spaceId)) {
            if (spaceCategoryBean == null) {
                presnenter.setSpace(true);
                presnenter.getDynamicDetail(str);
            } else {
                etContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(spaceId, spaceCategoryBean.getId() + "")) {
                            EventBus.getDefault().post(new Event.RefreshSpaceDetailEvent());
                        } else {
                            ToActUtils.toAct(act, SpaceDetailAct.class, spaceCategoryBean.getId() + "");
                        }
                        finish();
                    }
                }, 1300);
            }
        } else if (isTopicInto) {
            // From a topic page, after 600 ms: the same topic is refreshed, or the newly chosen
            // topic is opened with its header expanded.
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (subjectIdOld.equals(subjectId)) {
                        EventBus.getDefault().post(new Event.RefreshTopicDetailEvent());
                        finish();
                    } else {
                        Intent intent = new Intent(act, TopicDetailAct.class);
                        intent.putExtra("id", subjectId + "");
                        intent.putExtra("isExpanded", true);
                        ToActUtils.toAct(act, intent);
                        finish();
                    }

                }
            }, 600);
        } else {
            presnenter.getDynamicDetail(str);
        }
    }

    @Override
    public void setUI(TopicDetailModel bean) {
        this.bean = bean;
        // Loads the edited post, then overlays any draft saved under keys prefixed with its id.
        // Each non-empty drafted value wins over the server value.
        if (bean.getSpace() != null) {
            SpaceBean space = bean.getSpace();
            spaceCategoryBean = new SpaceCategoryDetailItem(space.getId(), space.getTitle(), space.getHead_image(), space.getTopic_count(), space.getStar_count(), space.isIs_star());
        } else {
            spaceCategoryBean = null;
        }
        setSpaceUI();
        Subject subject = bean.getSubject();
        String title = bean.getTitle();
        if (subject != null) {
            subjectId = subject.getId();
            subjectName = subject.getTitle();
        }
        saveTitle = SPreferencesUtils.getStringUserId(id + Params.ADD_TITLE);
        saveContent = SPreferencesUtils.getStringUserId(id + Params.ADD_CONTENT);
        saveTopicId = SPreferencesUtils.getStringUserId(id + Params.ADD_TOPIC_ID);
        saveTopicName = SPreferencesUtils.getStringUserId(id + Params.ADD_TOPIC_NAME);
        // -1 is the default meaning "no drafted visibility", in which case the server's show_type
        // is used.
        int showTypeOld = SPreferencesUtils.getUserInteger(id + Params.ADD_TOPIC_COMPETENCE, -1);
        savePicOld = SPreferencesUtils.getUserArrayList(id + Params.ADD_PIC);
        pics = SPreferencesUtils.getUserArrayList(id + Params.ADD_PIC);
        // Drafted pictures replace the post's pictures whenever there are any.
        images = bean.getImages();
        if (!CollectionUtil.isEmpty(savePicOld)) {
            images = savePicOld;
        }
        setImage();
        if (TextUtils.isEmpty(saveTitle)) {
            saveTitle = title;
        } else {
            title = saveTitle;
        }
        if (TextUtils.isEmpty(saveTopicId)) {
            saveTopicId = subjectId;
        } else {
            subjectId = saveTopicId;
        }
        if (TextUtils.isEmpty(saveTopicName)) {
            saveTopicName = subjectName;
        } else {
            subjectName = saveTopicName;
        }

        if (showTypeOld != -1) {
            showType = showTypeOld;
        } else {
            showType = bean.getShow_type();
        }

        saveTitleOld = saveTitle;
        saveTopicIdOld = saveTopicId;
        saveTopicNameOld = saveTopicName;
        saveTypeOld = showType;
        setTopicUI(saveTopicNameOld);
        initOpenUI(showType);


        // desc is still whatever it held before this point; the post text itself is filled when
        // the dynamic biz entry below is processed by setBiz.
        AitpeopleUtil.initAtBeanList(desc, etContent, false);

        setEtContentSelection();
        etTitle.setText(title);

        List<BizBean> bizBeans = bean.getBiz_content();
        if (bizBeans != null) {
            // Clears old attachment views once, then renders each biz entry without clearing, so
            // several entries stack up.
            llAddExam.removeAllViews();
            Observable.fromIterable(bizBeans)
                    .subscribe(bizBean -> {
                        setBiz(bizBean, false);
                    });
        }

        CUtils.setFocusable(etContent);

    }

    @Override
    public void onChoosePhotoSuccess(List<String> imagePathList) {
        int len = imagePathList.size();
        for (int i = 0; i < len; i++) {
            String imagePath = imagePathList.get(i);
            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // Each picture goes in front of the last item, where the add tile normally sits, or at
            // index 0 when the grid is empty.
            if (adapter.getItemCount() == 0) {
                adapter.addData(imagePath, 0);
            } else {
                adapter.addData(imagePath, adapter.getItemCount() - 1);
            }
            // A copy of each picture is stored in the draft folder that delCache deletes: per post
            // id when editing, a diary folder, or the shared post folder.
            if (isEdit) {
                CUtils.saveFile(cxt, imagePath, name, CUtils.getDiskCachePath(cxt) + "/" + id + Params.PATH_KY_PIC);
            } else if (addType == 2) {
                CUtils.saveFile(cxt, imagePath, name, CUtils.getDiskCachePath(cxt) + Params.PATH_KY_PIC_DIARY);
            } else {
                CUtils.saveFile(cxt, imagePath, name, CUtils.getDiskCachePath(cxt) + Params.PATH_KY_PIC);
            }
            if (addType == 2) {
                // A diary allows one picture, so the add tile is removed once anything else is
                // present.
                if (adapter.getItemCount() > 1) {
                    adapter.remove("add");
                }
                rv.setVisibility(View.VISIBLE);
            } else {
                if (images.size() < 9 && !images.contains("add") && images.size() > 0) {
                    images.add("add");
                }
                // Past 9 items the add tile is dropped; for example, 8 pictures plus add plus one
                // new picture make 10 items, leaving 9 pictures.
                if (adapter.getItemCount() > 9) {
                    adapter.remove("add");
                }
                if (adapter.getItemCount() > 0) {
                    rv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setAddExam(boolean boolInit) {
        // Renders the attachment card; boolInit clears previously rendered cards first.
        if (boolInit) {
            llAddExam.removeAllViews();
        }
        View viewAddExam = null;

        // A tea party is handled only while its card is not showing yet. It saves the party and
        // space to the draft and builds the card.
        if (addBeanTea != null && addBeanTea.getType() == EDynamicBizType.TEA_PARTY.getKey() && llAddTeaParty.getChildCount() == 0) {
            //茶会
            if (this.bizBean != null) {
                saveBizBean = GsonUtils.getInstance().gson().toJson(bizBean);
                saveSpace = GsonUtils.getInstance().gson().toJson(spaceCategoryBean);
                save();
                setSpaceUI();
                initTeaPartyView(this.bizBean);
            }
        } else if (addBean != null) {
            bizType = addBean.getType();
            // These attachment kinds hide the vote and tea party bars.
            if (addBean.getType() == EDynamicBizType.AUDIO_UTILS.getKey()
                    || addBean.getType() == EDynamicBizType.MEDITATION.getKey()
                    || addBean.getType() == EDynamicBizType.EXERCISE.getKey()
                    || addBean.getType() == EDynamicBizType.EXAM.getKey()
                    || addBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                llVote.setVisibility(View.GONE);
                llTeaParty.setVisibility(View.GONE);
            }
            if (addBean.getType() == EDynamicBizType.AUDIO_UTILS.getKey()) {
                viewAddExam = LayoutInflater.from(cxt).inflate(R.layout.item_add_audio, null);
                AudioGroupView ag = viewAddExam.findViewById(R.id.audioGroupView);
                ag.addAudioData(addBean.getSound_group());
                ag.setOnClickListener(null);
            } else if (addBean.getType() == EDynamicBizType.EXERCISE.getKey() || addBean.getType() == EDynamicBizType.EXAM.getKey()) {
                viewAddExam = LayoutInflater.from(cxt).inflate(R.layout.item_add_exam, null);

                TextView tvSub = viewAddExam.findViewById(R.id.tvSub);
                tvSub.setText(addBean.getSub());
                TextView tv = viewAddExam.findViewById(R.id.tv);
                tv.setText(addBean.getStr());

                ImageView iv = viewAddExam.findViewById(R.id.iv);
                ImageLoader.load(act, addBean.getImg(), iv);

            } else if (addBean.getType() == EDynamicBizType.MEDITATION.getKey()) {
                viewAddExam = LayoutInflater.from(cxt).inflate(R.layout.item_add_med, null);
                TextView tv = viewAddExam.findViewById(R.id.tv);
                tv.setText(addBean.getStr());

                ImageView iv = viewAddExam.findViewById(R.id.iv);
                ImageLoader.load(act, addBean.getImg(), iv, 1);

                if (addBean.getType() == EDynamicBizType.MEDITATION.getKey()) {
                    TextView tvTime = viewAddExam.findViewById(R.id.tvTime);
                    tvTime.setText(CUtils.buildTimeMilli(addBean.getTime()));
                } else if (addBean.getType() == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                    VoteBean voteBean = addBean.getVoteBean();
                    if (voteBean != null) {
                        TextView tvTime = viewAddExam.findViewById(R.id.tvTime);
                        tvTime.setText(CUtils.buildTimeMilli(voteBean.getEnd_time()));
                    }
                }

                ImageView ivTime = viewAddExam.findViewById(R.id.ivTime);
                ImageLoader.load(cxt, R.drawable.svg_time_909299, ivTime);
                TextView tvType = viewAddExam.findViewById(R.id.tvType);
                tvType.setText("");
                // The source course is shown only for series-mode courses with a title.
                if (!TextUtils.isEmpty(addBean.getFromStr()) && addBean.getMode() == EAudioMode.SERIES.getKey()) {
                    tvType.setText("来自：" + addBean.getFromStr());
                }
            } else if (addBean.getType() == EDynamicBizType.VOTE.getKey()) {
                viewAddExam = LayoutInflater.from(cxt).inflate(R.layout.item_add_options, null);
                setOption(viewAddExam);
            } else if (addBean.getType() == EDynamicBizType.DYNAMIC.getKey()) {
                // A referenced dynamic fills the content field, but drafted content takes
                // precedence over the attachment text.
                desc = addBean.getSub();
                if (TextUtils.isEmpty(saveContent)) {
                    saveContent = desc;
                } else {
                    desc = saveContent;
                }
                saveContentOld = saveContent;
                AitpeopleUtil.initAtBeanList(desc, etContent, false);
                setEtContentSelection();
            }
        }
        if (viewAddExam != null) {
            if (bizType == EDynamicBizType.AUDIO_UTILS.getKey() || bizType == EDynamicBizType.VOTE.getKey()
                    || bizType == EDynamicBizType.EXERCISE.getKey()
                    || bizType == EDynamicBizType.EXAM.getKey()
                    || bizType == EDynamicBizType.MEDITATION.getKey()
                    || bizType == EDynamicBizType.MEDITATION_COURSE.getKey()) {
                // Every card kind except audio gets a delete icon.
                if (bizType != EDynamicBizType.AUDIO_UTILS.getKey()) {
                    ImageView ivDel = viewAddExam.findViewById(R.id.ivDel);
                    ImageLoader.load(act, R.mipmap.publish_icon_topicdelete, ivDel);
                }
            }

            llAddExam.addView(viewAddExam);
        }
        // The attachment is persisted as JSON at once: under ADD_BEAN for new posts, or prefixed
        // with the post id when one exists.
        saveBean = GsonUtils.getInstance().gson().toJson(addBean);
        if (TextUtils.isEmpty(id)) {
            SPreferencesUtils.putUserString(Params.ADD_BEAN, saveBean);
            saveBean = SPreferencesUtils.getStringUserId(Params.ADD_BEAN);
            saveBeanOld = SPreferencesUtils.getStringUserId(Params.ADD_BEAN);
        } else {
            SPreferencesUtils.putUserString(id + Params.ADD_BEAN, saveBean);
            saveBeanOld = SPreferencesUtils.getStringUserId(id + Params.ADD_BEAN);
        }

        int top = MeasureUtil.getMeasuredHeight(llHeader);
        int h = MeasureUtil.getMeasuredHeight(llAddExam);
        // Scrolling is skipped on the first call so that restoring a draft keeps the page at the
        // top; later calls scroll, after 400 ms, to below the header, 66dp and the attachment.
        if (!isFst) {
            llAddExam.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sv.smoothScrollTo(0, llHeader.getMeasuredHeight() + cxt.getResources().getDimensionPixelOffset(R.dimen.dp_66) + llAddExam.getMeasuredHeight());
                }
            }, 400);
        }

        isFst = false;
    }

    private void setOption(View viewAddExam) {
        // Deleting the vote clears the attachment, the drafted vote time and the saved attachment
        // JSON.
        viewAddExam.findViewById(R.id.llDel).setOnClickListener(view1 -> {
            bizType = -1;
            addBean = null;
            SPreferencesUtils.removeByUserKey(Params.ADD_VOTE_TIME);
            if (TextUtils.isEmpty(id)) {
                SPreferencesUtils.removeByUserKey(Params.ADD_BEAN);
            } else {
                SPreferencesUtils.removeByUserKey(id + Params.ADD_BEAN);
            }
            llAddExam.removeAllViews();
            saveBean = null;
        });
        VoteBean voteBean = this.addBean.getVoteBean();
        if (voteBean == null) {
            return;
        }
        List<OptionsBean> options = voteBean.getOptions();
        LinearLayout llItem = viewAddExam.findViewById(R.id.llItem);
        long time = 0l;
        // End times are in seconds; a value of 0 or less shows a fixed label instead of a date.
        if (voteBean.getEnd_time() > 0) {
            time = voteBean.getEnd_time();
            voteTime = TimeUtil.getTimeString(time * 1000, "MM.dd HH:mm");
        } else {
            voteTime = "永久有效";
        }
        TextView tvTime = viewAddExam.findViewById(R.id.tvTime);
        tvTime.setText(voteTime);

        // Tapping the options reopens the vote dialog prefilled with the current options and time
        // text.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVoteItemDialog = new AddVoteItemDialog();
                addVoteItemDialog.show(act.getSupportFragmentManager(), addBean.getVoteBean().getOptions(), addBean.getVoteBean().getTimeStr());
            }
        });
        if (CollectionUtil.isEmpty(options)) return;
        // Options are listed numbered from 1, for example "1. first option".
        Observable.range(0, options.size())
                .subscribe(integer -> {
                    View viewItem = LayoutInflater.from(cxt).inflate(R.layout.item_add_options_item, null);
                    String title = options.get(integer).getTitle();
                    TextView tv = viewItem.findViewById(R.id.tv);
                    tv.setText((integer + 1) + ". " + title);
                    llItem.addView(viewItem);
                });

    }

    @Override
    protected AddDynamicPre createPresenter() {
        return new AddDynamicPre(this, this);
    }

    @Override
    public boolean useEventBus() {
        // Required so the EventBus subscriber methods of this screen receive events.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields annotated with BindView to views in this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * The file at the image path passed in is deleted in delCache, when the draft is dropped or
     * posted.
     */
    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // boolPrivate ends up true only when nothing is worth keeping: empty title and content,
        // public visibility and no pictures. In that case the draft is deleted and the screen
        // closes; otherwise the presenter asks whether to keep the draft.
        List<String> list = adapter.getList();

        boolean boolPrivate = TextUtils.isEmpty(etTitle.getText().toString());
        if (!TextUtils.isEmpty(etContent.getText().toString())) {
            boolPrivate = false;
        }
        if (showType != 1) {
            boolPrivate = false;
        }

        if (addType == 2) {
            // Pictures count for a diary when the first entry is a real image, and for a post when
            // there is more than one entry.
            if (!CollectionUtil.isEmpty(list) && !TextUtils.equals(list.get(0), "add")) {
                boolPrivate = false;
            }
        } else {
            if (!CollectionUtil.isEmpty(list) && list.size() > 1) {
                boolPrivate = false;
            }
        }

        RecordUtils.ClkComMomentsExitTop exitTop;
        if (boolPrivate) {
            delCache();
            exitTop = new RecordUtils.ClkComMomentsExitTop(Records.PTExitStatus.ZhiJieTuiChuWuWenBenZhuangTai);
            finish();
        } else {
            exitTop = new RecordUtils.ClkComMomentsExitTop(Records.PTExitStatus.XianShiDanCengYouWenBenZhuangTai);
            presnenter.showSaveOutDialog();
        }
        if (addType == 2) {
            UMUtils.event(new RecordUtils.ClkComDairyExitTop());
        } else {
            UMUtils.event(exitTop);
        }

    }

    private void mFinish() {
        // New users go to the home recommendations instead of simply closing.
        if (isNewUser) {
            ToActUtils.toHomeRecommendAct(act);
        } else {
            finish();
        }
    }

    private void save() {
        // Stores content in the same upload format that setBody sends, so mentions survive a
        // restore through initAtBeanList.
        saveContent = CUtils.getUploadFormatText(etContent);
        // Edits save under keys prefixed with the post id and record that id in the
        // ADD_TOPIC_EDIT_ID list; the list is written only when the id is new.
        if (isEdit) {
            SPreferencesUtils.putUserBoolean(id + Params.ADD_TEA_PARTY_SEL, saveTeaPartySel);
            SPreferencesUtils.putUserString(id + Params.ADD_BIZ_BEAN, saveBizBean);
            SPreferencesUtils.putUserString(id + Params.ADD_SPACE, saveSpace);

            SPreferencesUtils.putUserString(id + Params.ADD_BEAN, saveBean);
            SPreferencesUtils.putUserString(id + Params.ADD_TITLE, saveTitle);
            SPreferencesUtils.putUserString(id + Params.ADD_CONTENT, saveContent);
            SPreferencesUtils.putUserArrayList(id + Params.ADD_PIC, adapter.getArrayList());
            SPreferencesUtils.putUserString(id + Params.ADD_TOPIC_ID, saveTopicId);
            SPreferencesUtils.putUserString(id + Params.ADD_TOPIC_NAME, saveTopicName);
            SPreferencesUtils.putUserInteger(id + Params.ADD_TOPIC_COMPETENCE, showType);

            ArrayList<String> idsArr = SPreferencesUtils.getArrayList(Params.ADD_TOPIC_EDIT_ID);
            if (CollectionUtil.isEmpty(idsArr)) {
                idsArr = new ArrayList<>();
            }
            if (!idsArr.contains(id)) {
                idsArr.add(id);
                SPreferencesUtils.putArrayList(Params.ADD_TOPIC_EDIT_ID, idsArr);
            }
        } else {
            // New drafts always save the vote time and attachment. ADD and any type other than 2
            // share one key set, and diaries keep only text, pictures, topic and visibility.
            SPreferencesUtils.putUserLong(Params.ADD_VOTE_TIME, endTime);
            SPreferencesUtils.putUserString(Params.ADD_BEAN, saveBean);
            switch (addType) {
                case ADD:
                default:
                    SPreferencesUtils.putUserBoolean(Params.ADD_TEA_PARTY_SEL, saveTeaPartySel);
                    SPreferencesUtils.putUserString(Params.ADD_BIZ_BEAN, saveBizBean);
                    SPreferencesUtils.putUserString(Params.ADD_SPACE, saveSpace);
                    SPreferencesUtils.putUserString(Params.ADD_TITLE, saveTitle);
                    SPreferencesUtils.putUserString(Params.ADD_CONTENT, saveContent);
                    SPreferencesUtils.putUserArrayList(Params.ADD_PIC, adapter.getArrayList());
                    SPreferencesUtils.putUserString(Params.ADD_TOPIC_ID, saveTopicId);
                    SPreferencesUtils.putUserString(Params.ADD_TOPIC_NAME, saveTopicName);
                    SPreferencesUtils.putUserInteger(Params.ADD_TOPIC_COMPETENCE, showType);
                    break;

                case 2:
                    SPreferencesUtils.putUserString(Params.ADD_TITLE_Diary, saveTitle);
                    SPreferencesUtils.putUserString(Params.ADD_CONTENT_Diary, saveContent);
                    SPreferencesUtils.putUserArrayList(Params.ADD_PIC_Diary, adapter.getArrayList());
                    SPreferencesUtils.putUserString(Params.ADD_TOPIC_ID_Diary, saveTopicId);
                    SPreferencesUtils.putUserString(Params.ADD_TOPIC_NAME_Diary, saveTopicName);
                    SPreferencesUtils.putUserInteger(Params.ADD_TOPIC_COMPETENCE_Diary, showType);
                    break;

            }
        }
    }

    private void delCache() {
        // Deletes the image file passed in the intent, then removes exactly the keys and picture
        // folder that save() and onChoosePhotoSuccess used for this mode.
        if (!TextUtils.isEmpty(image)) {
            File file = new File(image);
            if (file.exists()) {
                file.delete();
            }
        }
        if (isEdit) {
            SPreferencesUtils.removeByUserKey(id + Params.ADD_TEA_PARTY_SEL);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_BIZ_BEAN);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_SPACE);

            SPreferencesUtils.removeByUserKey(id + Params.ADD_BEAN);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_TITLE);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_CONTENT);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_PIC);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_TOPIC_ID);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_TOPIC_NAME);
            SPreferencesUtils.removeByUserKey(id + Params.ADD_TOPIC_COMPETENCE);
            CUtils.deleteFolder(CUtils.getDiskCachePath(cxt) + "/" + id + Params.PATH_KY_PIC);
            ArrayList<String> idsArr = SPreferencesUtils.getArrayList(Params.ADD_TOPIC_EDIT_ID);
            if (!CollectionUtil.isEmpty(idsArr)) {
                idsArr.remove(id);
                SPreferencesUtils.putArrayList(Params.ADD_TOPIC_EDIT_ID, idsArr);
            }

        } else {
            SPreferencesUtils.removeByUserKey(Params.ADD_VOTE_TIME);
            SPreferencesUtils.removeByUserKey(Params.ADD_BEAN);

            switch (addType) {
                case ADD:
                default:
                    SPreferencesUtils.removeByUserKey(Params.ADD_TEA_PARTY_SEL);
                    SPreferencesUtils.removeByUserKey(Params.ADD_BIZ_BEAN);
                    SPreferencesUtils.removeByUserKey(Params.ADD_SPACE);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TITLE);
                    SPreferencesUtils.removeByUserKey(Params.ADD_CONTENT);
                    SPreferencesUtils.removeByUserKey(Params.ADD_PIC);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_ID);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_NAME);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_COMPETENCE);
                    CUtils.deleteFolder(CUtils.getDiskCachePath(cxt) + Params.PATH_KY_PIC);
                    break;


                case 2:
                    SPreferencesUtils.removeByUserKey(Params.ADD_TITLE_Diary);
                    SPreferencesUtils.removeByUserKey(Params.ADD_CONTENT_Diary);
                    SPreferencesUtils.removeByUserKey(Params.ADD_PIC_Diary);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_ID_Diary);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_NAME_Diary);
                    SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_COMPETENCE_Diary);
                    CUtils.deleteFolder(CUtils.getDiskCachePath(cxt) + Params.PATH_KY_PIC_DIARY);
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelAddPicEvent(Event.DelAddPicEvent event) {
        if (event == null) {
            return;
        }
        // Only tag 169 applies. The picture at the given position is removed and the add tile
        // restored if missing and the list is not empty.
        if (event.getTag() == 169) {
            images.remove(event.pos);
            if (!images.contains("add") && images.size() > 0) {
                images.add("add");
            }
            adapter.notifyDataSetChanged();
            setSendBtn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEventEvent(Event.VoteEvent event) {
        if (event == null) {
            return;
        }
        // Only tag 170 applies. The vote is first saved on the server; its returned id becomes the
        // attachment id, and then the card is rendered and the dialog dismissed.
        if (event.getTag() == 170) {
            
            VoteBean voteBean = event.voteBean;
            PostVoteBean body = new PostVoteBean();
            body.setOption(voteBean.getOptions());
            body.setEnd_time(voteBean.getEnd_time());
            endTime = voteBean.getEnd_time();
            Observable<MResultBean> observable = communityModel.postSaveVote(body);
            observable.subscribe(new NetObserver<MResultBean>(AddDynamicAct.this) {
                @Override
                public void onComplete(MResultBean value) {
                    super.onComplete(value);
                    addBean = new AddExamBean();
                    addBean.setVoteBean(event.voteBean);
                    if (value != null && value.getResult() != null) {
                        addBean.setId(value.getResult().getId());
                    }
                    addBean.setType(EDynamicBizType.VOTE.getKey());
                    voteTime = event.voteBean.getTimeStr();
                    setAddExam(true);
                    addVoteItemDialog.myDismiss();
                }
            });
        }

    }

    @Override
    public void listSelDialogBack(int type, String str) {
        // Applies the visibility chosen in the dialog and saves the draft.
        initOpenUI(type);
        save();
    }

    private void sendBtnClick() {
        // Shows progress, rebuilds the body from the screen, then hands it to the presenter to
        // send.
        showProgressDialog();
        setBody();
        presnenter.send(body);
    }

    private void setBody() {
        if (body == null) {
            body = new SendTopicBody();
            bizContents = new ArrayList<>();
        }

        // A held space fills id and name; a non-empty spaceId then overrides the id.
        if (spaceCategoryBean != null) {
            body.setSpace_id(spaceCategoryBean.getId() + "");
            body.setSpaceName(spaceCategoryBean.getTitle());
        } else {
            body.setSpace_id(null);
        }

        if (!TextUtils.isEmpty(spaceId)) {

            body.setSpace_id(spaceId);
        }

        bizContents.clear();
        String title = etTitle.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            body.setTitle(title);
        } else {
            body.setTitle(null);
        }

        if (!CollectionUtil.isEmpty(adapter.getList())) {
            addPics.clear();
            // The pipeline has no scheduler, so it completes before setBody continues and the body
            // holds only real image paths.
            Observable.fromIterable(adapter.getList())
                    .filter(s -> !TextUtils.equals(s, "add"))
                    .subscribe(new SimpleObserver<String>() {

                        @Override
                        public void onNext(String s) {
                            addPics.add(s);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            body.setImages(addPics);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        } else {
            body.setImages(null);
        }

        body.setShow_type(showType);


        // The edited post's id is sent as topic_id for ADD and diary posts, and for type 3 only
        // when editing.
        if (!TextUtils.isEmpty(id)) {
            if (addType == ADD || addType == 2) {
                body.setTopic_id(id);
            }
            if (isEdit) {
                if (addType == 3) {
                    body.setTopic_id(id);
                }
            }
        }


        body.setSubject_id(null);
        body.setSubject_Name(null);
        // subjectId takes precedence over the drafted topic, because it is applied second.
        if (!TextUtils.isEmpty(saveTopicId)) {
            body.setSubject_id(saveTopicId);
            body.setSubject_Name(saveTopicName);
        }

        if (!TextUtils.isEmpty(subjectId)) {
            body.setSubject_id(subjectId);
            body.setSubject_Name(subjectName);
        }

        // The text always comes first in bizContents. For example, an ADD post with a vote and a
        // tea party sends [text, vote, tea party].
        SendTopicBody.BizContent bizContent = new SendTopicBody.BizContent();
        String content = CUtils.getUploadFormatText(etContent);
        bizContent.setType(0);
        bizContent.setData(content);
        bizContents.add(bizContent);

        presnenter.setAddType(addType);
        switch (addType) {
            case ADD:
                body.setTopic_type(0);
                if (addBean != null) {
                    bizContent = new SendTopicBody.BizContent();
                    bizContent.setType(addBean.getType());
                    bizContent.setData(addBean.getId());
                    bizContents.add(bizContent);
                }
                break;
            case 3:
                body.setTopic_type(0);
                // Type 3 attaches a meditation using the post id as data, or a plan (part type 1)
                // when isAddPlan is set.
                if (bizType == EDynamicBizType.MEDITATION.getKey()) {
                    bizContent = new SendTopicBody.BizContent();
                    bizContent.setType(EDynamicBizType.MEDITATION.getKey());
                    bizContent.setData(id);
                    bizContents.add(bizContent);
                } else if (isAddPlan) {
                    bizContent = new SendTopicBody.BizContent();
                    bizContent.setType(1);
                    bizContent.setData(planId);
                    bizContents.add(bizContent);
                }
                break;
            case 2:
                // Diaries are sent as topic_type 3 with no attachment other than a possible tea
                // party.
                body.setTopic_type(3);
                break;
        }
        if (addBeanTea != null) {
            bizContent = new SendTopicBody.BizContent();
            bizContent.setType(addBeanTea.getType());
            bizContent.setData(addBeanTea.getId());
            bizContents.add(bizContent);
        }

        body.setBiz_content(bizContents);
    }

    @Override
    public void saveOut() {
        // Records an analytics event for the draft, then saves after 200 ms and leaves the screen.
        getPTSkuType();
        etTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort("保留成功");
                save();
                mFinish();
            }
        }, 200);
    }

    @Override
    public void out() {
        // Same as saveOut, except that the draft is deleted instead of saved.
        getPTSkuType();
        etTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                delCache();
                mFinish();
            }
        }, 200);
    }

    Records.PTSkuType ptSkuType;

    private void getPTSkuType() {
        // Rebuilds the body to classify the draft. The last matching part type decides the
        // reported kind, which stays null when no part matches.
        setBody();

        if (body != null) {
            Observable.fromIterable(body.getBiz_content())
                    .compose(CUtils.applySchedulers())
                    .subscribe(new MyObserver<SendTopicBody.BizContent>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            UMUtils.event(new RecordUtils.PlogSendDraft(ptSkuType));
                        }

                        @Override
                        public void onNext(SendTopicBody.BizContent bizContent) {
                            super.onNext(bizContent);
                            int type = bizContent.getType();
                            if (type == EDynamicBizType.TEA_PARTY.getKey()) {
                                ptSkuType = Records.PTSkuType.ChaHuaHui;
                            } else if (type == EDynamicBizType.AUDIO_UTILS.getKey()) {
                                ptSkuType = Records.PTSkuType.BaiZaoYinZuHe;
                            } else if (type == EDynamicBizType.EXERCISE.getKey()) {
                                ptSkuType = Records.PTSkuType.XunLianYing;
                            } else if (type == EDynamicBizType.EXAM.getKey()) {
                                ptSkuType = Records.PTSkuType.CBTXunLian;
                            }
                        }
                    });
        } else {
            UMUtils.event(new RecordUtils.PlogSendDraft(null));
        }
    }


    private void whenDelText(int start, int end, int offset) {
        // Walks the mention ranges with an iterator so ranges can be removed during the loop. For
        // example, deleting 2 characters before a mention at 10 moves it to 8.
        Iterator<FormatRangBean> iterator = etContent.mRangeManager.iterator();
        while (iterator.hasNext()) {
            RangBean range = iterator.next();
            if (range.isWrapped(start, end)) {
                // 当文本被删除的范围包含了 range ，则移除此 range
                iterator.remove();
            } else if (range.getFrom() >= end) {
                // 当 range 在被删除的文本范围之后，则对其进行偏移
                range.setOffset(offset);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 serves two pickers: RESULT_OK carries photos for the presenter, while
        // result code 3 (below) carries a user for a mention.
        if (resultCode == RESULT_OK && requestCode == 3) {
            presnenter.onChoosePhotoSuccess(data);
            setSendBtn();
        } else if (requestCode == 2 && data != null) {
            addBean = new AddExamBean();
            Parcelable parcelable = data.getParcelableExtra("Parcelable");
            if (parcelable instanceof PlanMyListBean.ResultBean.ListBean) {
                //个人私练添加
                addBean.setType(EDynamicBizType.EXERCISE.getKey());
                planListBean = (PlanMyListBean.ResultBean.ListBean) parcelable;
                addBean.setId(planListBean.getId());
                addBean.setStr(planListBean.getTitle());
                addBean.setSub(planListBean.getSummary());
                addBean.setImg(planListBean.getShare_img());
            } else if (parcelable instanceof MeditationLogsBean.ResultBean.ListBean) {
                //个人静心添加
                addBean.setType(EDynamicBizType.MEDITATION.getKey());
                medListBean = (MeditationLogsBean.ResultBean.ListBean) parcelable;
                addBean.setId(medListBean.getId() + "");
                addBean.setStr(medListBean.getTitle());
                addBean.setImg(medListBean.getBg_image());
                addBean.setTime(medListBean.getDuration());
                MeditationLogsBean.ResultBean.ListBean.CourseBean course = medListBean.getCourse();
                if (course != null) {
                    addBean.setMode(course.getMode());
                    addBean.setFromStr(course.getTitle());
                }
            } else if (parcelable instanceof OrderFinishListBean.ResultBean.ListBean) {
                //个人练习结业考试
                addBean.setType(EDynamicBizType.EXAM.getKey());
                orderFinishListBean = (OrderFinishListBean.ResultBean.ListBean) parcelable;
                addBean.setId(orderFinishListBean.getId());
                addBean.setStr(orderFinishListBean.getTitle());
                addBean.setSub(orderFinishListBean.getSummary());
                addBean.setImg(orderFinishListBean.getCommend_img_show());
            }
            setAddExam(true);
        } else if (resultCode == 1) {
            subjectId = data.getStringExtra("subjectId");
            if (TextUtils.isEmpty(subjectId)) {
                setNullTopic();
            } else {
                subjectName = data.getStringExtra("name");
                saveTopicId = data.getStringExtra("subjectId");
                saveTopicName = data.getStringExtra("name");


                String spaceJson = data.getStringExtra("spaceBean");
                if (!TextUtils.isEmpty(spaceJson)) {
                    SpaceBean spaceBean = GsonUtils.getInstance().gson().fromJson(spaceJson, SpaceBean.class);
                    if (spaceBean != null) {
                        spaceCategoryBean = new SpaceCategoryDetailItem(spaceBean.getId(), spaceBean.getTitle(), spaceBean.getHead_image(), spaceBean.getTopic_count(), spaceBean.getStar_count(), spaceBean.isIs_star());
                    }
                    if (spaceCategoryBean != null) {
                        setSpaceUI();
                    }
                }

                setTopicUI(subjectName);
                if (ivShareSpace != null) {
                    isShareSpace = false;
                    ivShareSpace.setImageResource(R.mipmap.sel);
                    save();
                }
            }

        } else if (resultCode == 3) {
            UserBean user = (UserBean) data.getSerializableExtra("RESULT_USER");
            if (user != null) {
                if (TextUtils.isEmpty(user.getUserId())) {
                    // A user without an id puts back a plain "@", with boolSel set so the watcher
                    // does not reopen the picker.
                    boolSel = true;
                    etContent.getText().insert(etContent.getSelectionStart(), "@");
                } else {
                    CUtils.insertText(etContent, user, null, 0);
                }
            }

        }
        // Every result, including cancelled ones, ends with the draft being saved.
        save();
    }

    private void setNullTopic() {
        // Clears the topic in memory and in the UI, but removes only the non-diary draft keys.
        subjectName = "";
        saveTopicId = "";
        saveTopicName = "";
        subjectId = "";
        selTopicUI(false, "");
        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_ID);
        SPreferencesUtils.removeByUserKey(Params.ADD_TOPIC_NAME);
    }

    private void selTopicUI(boolean boolSel, String str) {
        // A selected topic shows its name in the highlight colour and the close icon; otherwise
        // the placeholder text and the search arrow return.
        if (boolSel) {
            this.tvTopic.setText(str);
            this.tvTopic.setTextColor(ContextCompat.getColor(cxt, R.color.c008255));
            ImageLoader.load(act, R.mipmap.community_icon_topic, ivTopic);

            this.llTopicInto.setVisibility(View.GONE);
            this.llTopicClose.setVisibility(View.VISIBLE);
        } else {
            this.tvTopic.setText("看看有哪些话题吧");
            this.tvTopic.setTextColor(ContextCompat.getColor(cxt, R.color.c000000));
            ImageLoader.load(act, R.mipmap.publish_icon_topic, ivTopic);
            this.llTopicInto.setVisibility(View.VISIBLE);
            this.llTopicClose.setVisibility(View.GONE);
        }
    }

    private ListSelDialog selDialog;

    private String saveBizBean;

    public AddDynamicAct() {
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_add_dynamic;
    }

    private void setTvContentSumUI() {
        int length = etContent.getText().toString().length();
        // Shows used/800, or the negative remainder in red once over the limit: for example, 805
        // characters show "-5/800" with "-5" coloured.
        int i = 800 - length;
        if (i < 0) {
            String sumStr = String.format("%s/%s", i, 800);
            int index = sumStr.indexOf("/");
            SpannableString spannableString = new SpannableString(sumStr);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E38282")), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContentSum.setText(spannableString);
        } else {
            tvContentSum.setText(String.format("%s/%s", length, 800));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the keyboard listener added in initListener.
        KeyboardUtils.unregisterSoftInputChangedListener(act);
    }

    private void setEtContentSelection() {
        // Captures the current text length and moves the cursor to that position 100 ms later.
        String content = etContent.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            etContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etContent.setSelection(content.length());

                }
            }, 100);

        }
    }

}
