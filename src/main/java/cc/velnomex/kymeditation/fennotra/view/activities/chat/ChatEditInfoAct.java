/*
 * Screen for writing a question text, with a counter out of 500 and a next button whose background
 * changes at 50 characters. A draft is kept as JSON under a cached question key: initData reads it
 * before initView fills the editor, and back navigation writes the editor text into it. The
 * presenter creates the order from the editor. On purchase success, the screen posts an
 * order-bought event with the chosen content and the typed text, then drops the cached draft.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IChatEditInfoView;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.body.ChatQuestionBody;
import cc.velnomex.kymeditation.fennotra.presenter.ChatEditInfoPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.MGson;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatEditInfoAct extends CBaseAct<IChatEditInfoView, ChatEditInfoPre> implements IChatEditInfoView {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tvNum)
    TextView tvNum;

    private CTextWatcher cTextWatcher;
    private ChatQuestionBody body;
    private String chooseContent;
    private String type;
    private String etStr;

    @Override
    protected int bindLayout() {
        return R.layout.act_chat_edit_info;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The separate reply-edit entry is cleared on entry; saveData writes it again when the
        // user goes back.
        SPreferencesUtils.removeByKey(CUtils.getCacheKey("chatReplyEdit"));
        chooseContent = getIntent().getStringExtra("str");
        type = getIntent().getStringExtra("type");

        body = MGson.getGson().fromJson(SPreferencesUtils.getString(CUtils.getCacheKey("CACHE_CHAT_QUESTION")),ChatQuestionBody.class);
        // A missing cached body ends initData here, leaving etStr null so initView shows an empty
        // editor.
        if(body == null) return;
        ChatQuestionBody.BIZ biz_content = body.getBiz_content();
        if(biz_content != null) etStr = biz_content.getContent();
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("聊愈");
        tvNext.setBackgroundResource(R.drawable.rect_r_b5bac8);
        cTextWatcher = new CTextWatcher();

        // A restored draft puts the cursor at its end and shows its length, so a 120-character
        // draft reads "120/500".
        if(!TextUtils.isEmpty(etStr)){
            et.setText(etStr);
            int length = etStr.length();
            tvNum.setText(String.format("%s/500",length));
            et.setSelection(length);
            tvNext.setBackgroundResource(R.drawable.rect_r_576b89);
        }

    }

    @Override
    protected void initListener() {
        tvNext.setOnClickListener(view -> {
            // When shake.check returns true for this id, the tap is only tracked and no order
            // request is made.
            if(shake.check(view.getId())){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            UMUtils.onEvent(act, UMParams.v1_clk_next_step);
            // The editor view itself is handed over, so the presenter reads the text at tap time.
            presnenter.createOrder(et,type,shake);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        et.addTextChangedListener(cTextWatcher);
        // The watcher reports the current count: 50 or more gives the darker background and 49 or
        // fewer the grey one. For example, 49 shows grey and "49/500".
        cTextWatcher.setBack(integer -> {
            if(integer >= 50){
                tvNext.setBackgroundResource(R.drawable.rect_r_576b89);
            } else {
                tvNext.setBackgroundResource(R.drawable.rect_r_b5bac8);
            }
            tvNum.setText(String.format("%s/500",integer));
        });
        mToolbar.rlLeft.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected ChatEditInfoPre createPresenter() {
        return new ChatEditInfoPre(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The toolbar's left button also calls this method, so both ways back save the draft.
        super.onBackPressed();
        saveData();
    }
    /**
     * Writes the editor text to the reply-edit key and into the cached question body. The body is
     * re-read from the cache rather than taken from the field, so other values stored in it are
     * kept. A missing body or biz part is created empty before the content is set.
     */
    private void saveData(){
        SPreferencesUtils.putString(CUtils.getCacheKey("chatReplyEdit"),et.getText().toString());

        body = MGson.getGson().fromJson(SPreferencesUtils.getString(CUtils.getCacheKey("CACHE_CHAT_QUESTION")),ChatQuestionBody.class);
        if(body == null) body = new ChatQuestionBody();
        ChatQuestionBody.BIZ biz_content = body.getBiz_content();
        if(biz_content == null) biz_content = new ChatQuestionBody.BIZ();
        biz_content.setContent(et.getText().toString());
        body.setBiz_content(biz_content);
        SPreferencesUtils.putString(CUtils.getCacheKey("CACHE_CHAT_QUESTION"),MGson.getGson().toJson(body));
    }

    @Override
    public void buySuccess(int orderId) {
        // After a purchase the cached question is removed, so the next visit finds no body and
        // opens with an empty editor.
        SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING);
        ToastUtils.showShort("购买成功");
        EventBus.getDefault().post(new Event.OrderBuySuccessEvent(chooseContent,et.getText().toString(), orderId));
        SPreferencesUtils.removeByKey(CUtils.getCacheKey("CACHE_CHAT_QUESTION"));
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccessEvent(Event.RechargeSuccess event) {
        if(event != null){
            // Only recharge events tagged 15 make the presenter refresh its dialog with the new
            // price; other tags are ignored.
            if(event.getTag() == 15){
                presnenter.updateDialog(event.price);
            }
        }
    }

}
