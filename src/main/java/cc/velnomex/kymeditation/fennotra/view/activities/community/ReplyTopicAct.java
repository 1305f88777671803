/*
 * Builds a reply to a community topic, with optional text, one picture and @-mentions, and sends
 * it through the presenter. initData reads the topic id, loadData asks the presenter for that
 * topic, and the presenter calls back setUI and then setBiz to fill the editor and the preview of
 * the original post. A TextWatcher keeps the shared SendTopicBody content and the editor's mention
 * ranges in step with each edit, and a typed '@' opens the user search. The same body is the
 * draft: saveData stores it as JSON under "SEND_REPLY_ADD_DATA", initView reads it back, and
 * sendSuccess or discarding on exit clears it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.fennotra.iview.IReplyTopicView;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizTopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.SendTopicBody;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.ReplyTopicPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.EllipsizeTextView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.ait.AitpeopleUtil;
import com.kotlin.ui.widget.ait.model.FormatRangBean;
import com.kotlin.ui.widget.ait.model.RangBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter callbacks land in setUI, setBiz and sendSuccess, while getSubjectName does nothing.
 */
public class ReplyTopicAct extends CBaseAct<IReplyTopicView, ReplyTopicPre> implements IReplyTopicView {
    @BindView(R.id.llPic)
    LinearLayout llPic;
    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.etContent)
    AitEditText etContent;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvContentSum)
    TextView tvContentSum;
    @BindView(R.id.ivOriginPic)
    AppCompatImageView ivOriginPic;
    @BindView(R.id.tvOriginTxt)
    EllipsizeTextView tvOriginTxt;
    @BindView(R.id.llOriginDynamic)
    LinearLayout llOriginDynamic;
    @BindView(R.id.ivPic)
    AppCompatImageView ivPic;
    @BindView(R.id.rlPic)
    RelativeLayout rlPic;
    @BindView(R.id.llOptionMin)
    LinearLayout llOptionMin;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSend)
    TextView tvSend;

    /**
     * Editor text after setUI filled it; back() compares against it to decide whether to offer
     * saving a draft.
     */
    private String initStr;
    /**
     * Starts as the intent extra and is replaced by the loaded topic's own id in setUI; sent as
     * link_topic_id, and as topic_id when editing.
     */
    private String id;
    /**
     * Id sent as the type-2 biz entry: the topic's own type-2 entry when it is a reply, otherwise
     * the topic's id.
     */
    private String originalId;
    /**
     * Path of the single attached picture; null or empty means none is attached.
     */
    private String pic;
    /**
     * True when the loaded topic has type 6, the same type this screen sends, so the reply quotes
     * a reply.
     */
    private boolean isReply;
    private TopicDetailModel topicDetailModel;
    private List<SendTopicBody.BizContent> bizContents;
    /**
     * Visibility choice from the list dialog, sent as show_type; defaults to 1.
     */
    private int showType = 1;
    /**
     * Set just before onActivityResult inserts text, so that insert never reopens the user search;
     * afterTextChanged clears it again after the change.
     */
    private boolean boolSel = false;
    /**
     * One object serves as both the outgoing request and the stored draft.
     */
    private SendTopicBody body = new SendTopicBody();
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.act_reply_topic;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cffffff), 1.0f);
        setSendBtn();
        // The draft is read back as the outgoing body, and its text and first image are put back on
        // screen.
        String dataStr = SPUtils.INSTANCE.getString("SEND_REPLY_ADD_DATA");
        // A missing draft string gives null from Gson, so the fresh body is kept.
        SendTopicBody draft = GsonUtils.getInstance().gson().fromJson(dataStr, SendTopicBody.class);
        if (draft != null) {
            body = draft;
            String content = body.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Content is cleared first because setText fires the watcher, which writes the
                // editor text back into the body.
                body.setContent(null);
                etContent.setText(content);
                etContent.setSelection(content.length());
            }

            List<String> images = body.getImages();
            if (!CollectionUtil.isEmpty(images)) {
                // Only the first saved image is shown and later sent, since the screen holds a
                // single picture.
                pic = images.get(0);
                ImageLoader.load(cxt, pic, ivPic, 2);
                rlPic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // An insert at or past the end has no mention after it, so no range needs
                // shifting.
                if (start >= etContent.getText().length()) {
                    return;
                }
                // Passes the replaced span [start, start + count) and the net length change;
                // replacing 3 chars with 1 gives a shift of -2.
                whenDelText(start, start + count, after - count);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Pastes, deletions and setText (count other than 1) only sync the body; the '@'
                // check is for one typed character.
                if (count != 1 || TextUtils.isEmpty(charSequence)) {
                    body.setContent(etContent.getText().toString());
                    return;
                }
                // For a single inserted character, start is its index, so this is the character
                // just typed.
                char c = charSequence.toString().charAt(start);
                int index = etContent.getSelectionStart();
                if (boolSel) {
                    boolSel = false;
                    return;
                }
                // Typing '@' opens the follow-user search with request code 3 and removes that
                // '@'; onActivityResult later inserts the picked user or a bare '@'. E.g. "hi@"
                // with the cursor at 3 deletes [2,3) and leaves "hi".
                if (c == '@') {
                    Intent intent = new Intent(ReplyTopicAct.this, SearchFollowUserAct.class);
                    ToActUtils.toResultAct(ReplyTopicAct.this, intent, 3);
                    if (index > 0) {
                        etContent.getText().delete(index - 1, index);
                    }
                }
                body.setContent(etContent.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length, e.g. "57/200"; the limit is not enforced while typing, only
                // when sending.
                int count = s.toString().length();
                tvContentSum.setText(String.format("%s/200", count));
                if (count == etContent.length()) {
                    boolSel = false;
                }

                setSendBtn();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // loadData depends on this id being read first.
        id = intent.getStringExtra("id");
    }

    @Override
    protected void loadData() {
        // The result comes back through setUI.
        presnenter.getTopicDetail(id);
    }

    @Override
    protected ReplyTopicPre createPresenter() {
        return new ReplyTopicPre(this, this);
    }

    /**
     * Send refuses text longer than this, matching the "/200" counter.
     */
    private final int maxSum = 200;

    @OnClick({R.id.llPic, R.id.llClose, R.id.llSend, R.id.ivPic, R.id.ivPicClose})
    public void onClick(View v) {
        // Each case breaks to the shared tracking call at the end; the over-length case returns
        // early, so it calls the tracker itself.
        switch (v.getId()) {
            case R.id.llPic://图片
            case R.id.ivPic://图片
                MatisseHelper.onChoosePhoto(act, 1);
                break;
            case R.id.ivPicClose://图片移除
                // Removing the picture also saves the draft, so a restored draft no longer holds
                // the image.
                pic = "";
                if (body != null) {
                    body.setImages(null);
                }
                rlPic.setVisibility(View.GONE);
                saveData();
                break;
            case R.id.llClose://关闭
                back();
                break;
            case R.id.llSend://发送
                // E.g. 201 characters shows a toast and sends nothing.
                if (etContent.getText().length() > maxSum) {
                    ToastUtils.showShort("已超出200字");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showProgressDialog();
                if (body == null) {
                    body = new SendTopicBody();
                }
                bizContents = new ArrayList<>();
                // Type 6 marks the post as a reply, the same value setUI tests for isReply.
                body.setTopic_type(6);
                SendTopicBody.BizContent bizContent1 = new SendTopicBody.BizContent();
                SendTopicBody.BizContent bizContent2 = new SendTopicBody.BizContent();
                // Converts the editor text and its mention ranges into the upload format.
                String content = CUtils.getUploadFormatText(etContent);
                if (TextUtils.isEmpty(content)) {
                    // An empty reply still gets a default text line.
                    content = "转发动态";
                }
                if (!TextUtils.isEmpty(pic)) {
                    List<String> image = new ArrayList<>();
                    image.add(pic);
                    body.setImages(image);
                    String picStr = String.format("[查看图片](%s)", pic);
                    // The picture link goes before the first "//", so it lands ahead of the quoted
                    // chain that setUI prefixes with "//". E.g. "nice//@a：old" with picture p
                    // becomes "nice[查看图片](p)//@a：old"; with no "//" it is appended.
                    if (content.indexOf("//") >= 0) {
                        content = content.replaceFirst("//", picStr + "//");
                    } else {
                        content += picStr;
                    }
                }
                if (isEdit) {
                    body.setTopic_id(id);
                }

                // Two entries: type 0 holds the text and type 2 the original id, the same types
                // setUI reads back when loading a reply.
                bizContent1.setType(0);
                bizContent1.setData(content);
                bizContents.add(bizContent1);

                bizContent2.setType(2);
                bizContent2.setData(originalId);
                bizContents.add(bizContent2);
                body.setBiz_content(bizContents);
                body.setShow_type(showType);
                body.setLink_topic_id(id);
                presnenter.send(body);

                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Read from the "isEdit" extra in setUI; when true the editor is refilled from the topic's own
     * type-0 text and topic_id is set on send.
     */
    private boolean isEdit = false;

    /**
     * Styles the send button as enabled whatever the text is; it runs in initView and after every
     * text change.
     */
    private void setSendBtn() {
        etContent.getText().toString();
        llSend.setEnabled(true);
        llSend.setBackgroundResource(R.drawable.bg_rect_r1_646ed9);
        tvSend.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
    }

    /**
     * Keeps the editor's mention ranges aligned with an edit: ranges that isWrapped reports for
     * the replaced span [start, end) are dropped, ranges starting at or after end get the length
     * change newCash as offset, and all others stay as they are.
     */
    private void whenDelText(int start, int end, int newCash) {
        Iterator<FormatRangBean> iterator = etContent.mRangeManager.iterator();
        while (iterator.hasNext()) {
            RangBean entity = iterator.next();
            if (entity.isWrapped(start, end)) {
                iterator.remove();
            } else if (entity.getFrom() >= end) {
                entity.setOffset(newCash);
            }
        }
    }

    @Override
    public void getSubjectName(String subjectName) {

    }

    /**
     * Fills the editor from the loaded topic. For a reply that is not being edited it starts as
     * "//" + mention of the replied user + "：" + that topic's text, and the cursor is put at 0 so
     * new words go before the quote.
     */
    @Override
    public void setUI(TopicDetailModel data) {
        topicDetailModel = data;
        id = topicDetailModel.getId();
        String desc = topicDetailModel.getDesc();
        isReply = topicDetailModel.getTopic_type() == 6;
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (topicDetailModel != null) {
            ivOriginPic.setVisibility(View.GONE);
            if (isReply) {
                UserBean user = topicDetailModel.getUser();
                if (!isEdit) {
                    AitpeopleUtil.initAtBeanList("//" + CUtils.getAtStr(user.getId() + "", user.getNickname())
                            + "：" + desc, etContent, true);
                }
                List<BizBean> bizContent = topicDetailModel.getBiz_content();
                if (!CollectionUtil.isEmpty(bizContent)) {
                    // Walks the topic's biz entries: a type-2 entry gives the original id and
                    // requests its preview, and in edit mode a type-0 entry refills the editor and
                    // resets initStr. Errors are ignored.
                    Observable.fromIterable(bizContent)
                            .compose(CUtils.applySchedulers())
                            .subscribe(new SimpleObserver<BizBean>() {
                                @Override
                                public void onNext(BizBean data) {
                                    int type = data.getType();
                                    if (type == 2) {
                                        originalId = data.getData();
                                        presnenter.getBiz(originalId, data.getType());
                                    } else if (type == 0) {
                                        if (isEdit) {
                                            AitpeopleUtil.initAtBeanList(data.getData(), etContent, true);
                                            initStr = etContent.getText().toString();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                }
            } else {
                // A topic that is not a reply is itself the original, fetched as type 2.
                originalId = topicDetailModel.getId();
                presnenter.getBiz(originalId, 2);
            }
            // Baseline for back(); onNext above sets it again after it refills the editor.
            initStr = etContent.getText().toString();
            etContent.setSelection(0);
            tvContentSum.setText(String.format("%s/200", etContent.getText().length()));
        }
        // The soft keyboard is opened 200 ms after the UI is filled.
        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(etContent);
            }
        }, 200);
    }

    @Override
    public void listSelDialogBack(int position, String str) {
        // The chosen position becomes show_type both for the next send and in the saved draft.
        showType = position;
        if (body != null) {
            body.setShow_type(position);
            saveData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture result is matched on request code 3 with RESULT_OK; the user-search result
        // is matched on result code 3.
        if (resultCode == RESULT_OK && requestCode == 3) {
            List<String> listImgPath = Matisse.obtainPathResult(data);
            if (listImgPath != null && listImgPath.size() > 0) {
                pic = listImgPath.get(0);
                if (body != null) {
                    body.setImages(listImgPath);
                    saveData();
                }
                ImageLoader.load(cxt, pic, ivPic, 2);
                rlPic.setVisibility(View.VISIBLE);
            }
        } else if (resultCode == 3) {
            com.kotlin.ui.widget.ait.model.UserBean userBean =
                    (com.kotlin.ui.widget.ait.model.UserBean) data.getSerializableExtra("RESULT_USER");
            if (userBean != null) {
                // Set before inserting so the watcher skips the '@' check for this insert.
                boolSel = true;
                // An empty user id puts back the plain '@' that the watcher removed; otherwise the
                // user is inserted as a mention.
                if (TextUtils.isEmpty(userBean.getUserId())) {
                    etContent.getText().insert(etContent.getSelectionStart(), "@");
                } else {
                    CUtils.insertText(etContent, userBean, null, 0);
                }
            }
        }
    }

    @Override
    public void sendSuccess(String dynamicId) {
        // The draft is cleared only after a successful send, and the event tells listeners the id
        // of the new post.
        SPUtils.INSTANCE.clear("SEND_REPLY_ADD_DATA");
        EventBus.getDefault().post(new Event.ReplySuccessEvent(dynamicId));
        ToActUtils.toDynamicDetailAct(this, dynamicId, -1, false);
        finish();
    }

    @Override
    public void setBiz(BizBean bizBean) {
        // Preview text is "@nick：" (when there is a user) plus the title and a trailing space,
        // followed by the original's description; the image shows only when present.
        BizTopicBean topic = bizBean.getTopic();
        if (topic != null) {
            llOriginDynamic.setVisibility(View.VISIBLE);
            UserBean user = topic.getUser();
            String originStr = user != null ? "@" + user.getNickname() + "：" : "";
            originStr += topic.getTitle();
            if (!TextUtils.isEmpty(originStr)) {
                originStr = originStr + " ";
            }
            CUtils.setSpannableStringEdit(act, originStr, tvOriginTxt, topic.getDesc(), "#000000", false, false);
            String image = topic.getImage();
            if (!TextUtils.isEmpty(image)) {
                ivOriginPic.setVisibility(View.VISIBLE);
                ImageLoader.load(act, image, ivOriginPic, 2);
            }
        }
    }

    private void back() {
        KeyboardUtils.hideSoftInput(etContent);
        String content = etContent.getText().toString();
        // The draft prompt appears only when the text is non-empty and differs from initStr: "否"
        // clears the stored draft and "是" saves it, and both close the screen.
        if (!TextUtils.isEmpty(content) && !TextUtils.equals(initStr, content)) {
            FriendsDialogHelper.showDialog(act, "是否保存草稿？",
                    "否", "是",
                    new FriendsDialogHelper.OnListener() {
                        @Override
                        public void onClickLeft() {
                            SPUtils.INSTANCE.clear("SEND_REPLY_ADD_DATA");
                            act.finish();
                        }

                        @Override
                        public void onClickRight() {
                            saveData();
                            act.finish();
                        }
                    });
        } else {
            act.finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Stores the whole body (content kept by the watcher, images, show_type) under the key that
     * initView reads and sendSuccess clears.
     */
    private void saveData() {
        String strJson = GsonUtils.getInstance().gson().toJson(body);
        SPUtils.INSTANCE.putString("SEND_REPLY_ADD_DATA", strJson);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelAddPicEvent(Event.DelAddPicEvent delAddPicEvent) {
        // Only events tagged 169 apply here. Unlike the close button, this does not save the
        // draft.
        if (delAddPicEvent != null && delAddPicEvent.getTag() == 169) {
            pic = null;
            if (body != null) {
                body.setImages(null);
            }
            rlPic.setVisibility(View.GONE);
        }
    }
}
