/*
 * Binds the conversation screen's views onto fields of a ConversationActivity. These run from the
 * message list and text input to the voice record button, the invite and greeting buttons, and the
 * picture and close controls. Construction runs the base toolbar binding first, then resolves each
 * id inside the source view with a type check. Unbind clears the activity reference and every
 * field, then lets the base class release its own views. With the one-argument constructor the
 * decor view is the source, so every id must exist somewhere in the activity's window.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.view.KYTouchLinearLayout;
import cc.velnomex.kymeditation.view.RecordButton;
import cc.velnomex.kymeditation.widgets.KYChatEditText;

public class ConversationActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind; unbind relies on it to refuse a second call.
     */
    private ConversationActivity target;

    public ConversationActivity_ViewBinding(ConversationActivity activity) {
        // The decor view spans the whole window, so lookups see both the toolbar and the content
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        super(target, source);
        this.target = target;
        // Here the list is bound as WrapRecyclerView and the send button as AppCompatTextView, so
        // the layout must declare those types under these ids. A plain RecyclerView at
        // recycler_view would make this lookup throw, with the quoted field name in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLayTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", KYTouchLinearLayout.class);
        target.mImgAddPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'mImgAddPicture'", AppCompatImageView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", KYChatEditText.class);
        target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.iv_send_audio, "field 'mImgAudio'", AppCompatImageView.class);
        target.mTvSay = Utils.findRequiredViewAsType(source, R.id.tv_say_words, "field 'mTvSay'", RecordButton.class);
        target.tvChatSend = Utils.findRequiredViewAsType(source, R.id.tv_chat_send, "field 'tvChatSend'", AppCompatTextView.class);
        target.mLayMenus = Utils.findRequiredViewAsType(source, R.id.cl_menus, "field 'mLayMenus'", ConstraintLayout.class);
        target.tvInviteBtn = Utils.findRequiredViewAsType(source, R.id.tvInviteBtn, "field 'tvInviteBtn'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tvSendHI = Utils.findRequiredViewAsType(source, R.id.tvSendHI, "field 'tvSendHI'", TextView.class);
        target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
        target.llPicBtn = Utils.findRequiredViewAsType(source, R.id.llPicBtn, "field 'llPicBtn'", LinearLayout.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        target.flEdit = Utils.findRequiredViewAsType(source, R.id.flEdit, "field 'flEdit'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as spent. The fields below are then
        // nulled so the activity stops holding views of a layout that may already be gone.
        this.target = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLayTab = null;
        target.mImgAddPicture = null;
        target.etInput = null;
        target.mImgAudio = null;
        target.mTvSay = null;
        target.tvChatSend = null;
        target.mLayMenus = null;
        target.tvInviteBtn = null;
        target.fl = null;
        target.tvSendHI = null;
        target.llSend = null;
        target.ivPic = null;
        target.llPicBtn = null;
        target.llClose = null;
        target.ivClose = null;
        target.flEdit = null;
        // The base class is unbound only after this class has released its own fields, mirroring
        // the constructor, which bound the base first.
        super.unbind();
    }
}
