package cc.velnomex.ky.mvp.ui.activity.teaparty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyBottomEditView;
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.TeapartyPopChatMsgAdapter;
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyPopMsgHandler;

import com.dalnotra.kotlin.utils.SoftKeyboardUtils;

import kotlin.Unit;

/**
 * The full list of pop messages of the room, shown over the room screen, with its own input bar at
 * the bottom. It stays hidden until show() and reports sends, the voice button and its dismissal
 * to the listener. The list is built in addPartyInfo, once the party id and the hosts are known.
 */
public class AllPopMsgView extends FrameLayout {

    private final RecyclerView allPopMsgRecycler;
    private final TeapartyBottomEditView bottomEditView;
    private final TeaPartyQuickCopyView quickCopyView;
    private TeapartyPopChatMsgAdapter mAdapter;
    private onClickSendListener listener;

    public AllPopMsgView(@NonNull Context context) {
        this(context, null);
    }

    public AllPopMsgView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(LayoutInflater.from(context).inflate(R.layout.layout_all_pop_msg, this, false));
        allPopMsgRecycler = findViewById(R.id.allPopMsgRecycler);
        allPopMsgRecycler.setLayoutManager(new LinearLayoutManager(context));
        bottomEditView = findViewById(R.id.allPopMsgBottomEditView);
        quickCopyView = findViewById(R.id.allPopMsgQuickCopy);
        quickCopyView.setVisibility(View.GONE);
        setVisibility(View.GONE);

        // Tapping outside the list and the input bar closes the view.
        findViewById(R.id.allPopMsgClose).setOnClickListener(v -> dismiss());

        bottomEditView.setControlClickListener(new TeapartyBottomEditView.OnControlClickListener() {
            @Override
            public void onClickQuickCopy() {
                quickCopyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickExchangeMsg() {
            }

            @Override
            public void onClickVoiceControl() {
                if (listener != null) {
                    listener.onClickVoiceControl();
                }
            }

            @Override
            public void onClickClearCopyText() {
            }

            @Override
            public void OnClickSendImage() {
            }

            @Override
            public void onClickSend(@NonNull String sendText) {
                if (listener != null) {
                    listener.onClickSend(sendText);
                }
            }
        });
        quickCopyView.setSendQuickCopyCallback(content -> {
            if (listener != null) {
                listener.onClickSend(content);
            }
            return Unit.INSTANCE;
        });
        quickCopyView.setCloseCallBack(() -> {
            quickCopyView.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
    }

    public void setListener(onClickSendListener listener) {
        this.listener = listener;
    }

    public TeapartyBottomEditView getBottomEditView() {
        return bottomEditView;
    }

    /**
     * Builds the list for this party. The hosts' ids mark their messages, and the quick replies of
     * the party fill the quick copy panel of the input bar.
     */
    public void addPartyInfo(int teaPartyId, long adminId, long admin2Id, List<String> quickCopy) {
        bottomEditView.addTeapartyId(String.valueOf(teaPartyId));
        mAdapter = new TeapartyPopChatMsgAdapter(getContext(), teaPartyId, adminId, admin2Id);
        allPopMsgRecycler.setAdapter(mAdapter);
        quickCopyView.getMAdapter().replaceList(quickCopy);
        quickCopyView.getMAdapter().notifyDataSetChanged();
        notifyData();
    }

    /**
     * Copies the handler's pop messages into the list and scrolls to the newest one.
     */
    public void notifyData() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.replaceList(new ArrayList<>(TeapartyPopMsgHandler.INSTANCE.getAllPopMsgs()));
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() > 0) {
            allPopMsgRecycler.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
        notifyData();
    }

    public void dismiss() {
        SoftKeyboardUtils.hideSoftKeyboard(getContext(), bottomEditView);
        quickCopyView.setVisibility(View.GONE);
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The input bar is lifted by the keyboard's height while it is up.
     */
    public void onKeyboardShow(int height) {
        bottomEditView.onKeyboardShow(false);
        setPadding(0, 0, 0, height);
    }

    public void onKeyboardHide() {
        bottomEditView.onKeyboardHide();
        setPadding(0, 0, 0, 0);
    }

    public interface onClickSendListener {
        void onClickSend(String sendText);

        void onDismiss();

        void onClickVoiceControl();
    }
}
