/*
 * Lets the user pick one complaint from a list loaded by ChatQuestionPre, then go on to
 * ChatEditInfoAct with the chosen id and title. initData takes a snapshot of the starting type and
 * the cached "chatReplyEdit" text. getData builds one row per list item and keeps a single row
 * highlighted through posLast. Leaving through back compares the current state with the snapshot,
 * then either finishes or asks whether to keep a draft, which is saved through presnenter.saveData
 * or dropped by deleting the cached keys. A FinishChatQuestionEvent with tag 83 closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.iview.IChatQuestionView;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultDemandBean;
import cc.velnomex.kymeditation.fennotra.presenter.ChatQuestionPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatQuestionAct extends CBaseAct<IChatQuestionView, ChatQuestionPre> implements IChatQuestionView {

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llQuestions)
    LinearLayout llQuestions;
    /**
     * type holds the chosen item's id as text; typeOld and contentOld are the values at start,
     * which back uses to detect changes.
     */
    private String type, typeOld, contentOld;
    private String chooseContent;
    /**
     * Index of the highlighted row in llQuestions, or -1 when no row is highlighted.
     */
    private int posLast = -1;


    @Override
    protected int bindLayout() {
        return R.layout.act_chat_question;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("聊愈");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = presnenter.getType();
        typeOld = presnenter.getType();
        contentOld = SPreferencesUtils.getString(CUtils.getCacheKey("chatReplyEdit"));
        // The row index is the id minus one, so type "3" highlights row 2; a non-numeric type
        // makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(type))
            posLast = Integer.valueOf(type) - 1;

    }

    @Override
    protected void loadData() {
        presnenter.getData();
    }

    @Override
    protected void initListener() {
        tvNext.setOnClickListener(v -> {
            // When shake.check returns true the click is dropped; every exit still calls
            // trackViewOnClick, so each click is tracked once.
            if (shake.check(v.getId())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UMUtils.onEvent(act, UMParams.v1_clk_choose_type);

            // With nothing chosen yet, a toast asks the user to choose and no screen opens.
            if (TextUtils.isEmpty(type)) {
                ToastUtils.showShort("请选择主诉");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(act, ChatEditInfoAct.class);
            intent.putExtra("type", type);
            intent.putExtra("str", chooseContent);
            ToActUtils.toAct(act, intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The toolbar's back button goes through the same draft check as the system back button.
        mToolbar.rlLeft.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected ChatQuestionPre createPresenter() {
        return new ChatQuestionPre(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void getData(List<ConsultDemandBean.ResultBean.ListBean> list) {
        // Restores the title for a type chosen before this screen opened, so Next sends it without
        // a new tap; posLast must be a valid index or list.get throws.
        if (posLast != -1)
            chooseContent = list.get(posLast).getTitle();
        for (int i = 0, length = list.size(); i < length; i++) {
            final ConsultDemandBean.ResultBean.ListBean bean = list.get(i);
            View questionItem = LayoutInflater.from(cxt).inflate(R.layout.layout_chat_question_item, null);
            LinearLayout llChoose = questionItem.findViewById(R.id.llChoose);
            // The row index is stored as a string tag and read back in the click listener.
            llChoose.setTag("" + i);
            AppCompatImageView ivChoose = questionItem.findViewById(R.id.ivChoose);
            if (!TextUtils.isEmpty(type) && Integer.valueOf(type) - 1 == i) {
                ImageLoader.load(cxt, R.mipmap.seled, ivChoose);
            } else {

                ImageLoader.load(cxt, R.mipmap.sel, ivChoose);

            }
            TextView tvQuestion = questionItem.findViewById(R.id.tvQuestion);
            tvQuestion.setText(bean.getTitle());
            // Selection is single: the old row is found by its position among llQuestions'
            // children, which matches list order while this loop adds the only children.
            llChoose.setOnClickListener(v -> {
                int po = Integer.valueOf("" + v.getTag());
                if (posLast != -1) {
                    View lll = llQuestions.getChildAt(posLast);
                    ImageLoader.load(cxt, R.mipmap.sel, (ImageView) lll.findViewById(R.id.ivChoose));
                }
                ImageLoader.load(cxt, R.mipmap.seled, (ImageView) v.findViewById(R.id.ivChoose));
                posLast = po;
                ConsultDemandBean.ResultBean.ListBean bean1 = list.get(po);
                // type takes the item's id while posLast takes its index; initData and the
                // highlight check above turn type back into an index by subtracting one.
                type = "" + bean1.getId();
                chooseContent = bean1.getTitle();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            llQuestions.addView(questionItem);
        }

    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // With no choice and no cached reply text there is nothing to save, so the screen closes.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(SPreferencesUtils.getString(CUtils.getCacheKey("chatReplyEdit")))) {
            finish();
            return;
        }
        // Both values still match the snapshot from initData, so no prompt is needed.
        if (TextUtils.equals(contentOld, SPreferencesUtils.getString(CUtils.getCacheKey("chatReplyEdit")))
                && TextUtils.equals(type, typeOld)) {
            finish();
            return;
        }
        // The left button ("no") discards the draft and the right one ("yes") saves it; both then
        // finish.
        FriendsDialogHelper.showDialog(act, "是否保存草稿？", "否", "是", new FriendsDialogHelper.OnListener() {
            @Override
            public void
            onClickLeft() {
                // Removes the cached question and reply text.
                SPreferencesUtils.removeByKey(CUtils.getCacheKey("CACHE_CHAT_QUESTION"));
                SPreferencesUtils.removeByKey(CUtils.getCacheKey("chatReplyEdit"));
                finish();
            }

            @Override
            public void onClickRight() {
                presnenter.saveData(type);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFinishEvent(Event.FinishChatQuestionEvent event) {
        // Only tag 83 finishes the screen; null events and other tags are ignored.
        if (null != event && event.getTag() == 83)
            finish();
    }
}
