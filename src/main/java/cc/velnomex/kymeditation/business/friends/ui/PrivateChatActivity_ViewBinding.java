/*
 * Binds the private chat screen's views to PrivateChatActivity fields, looking each one up by id
 * in a source view after the base chat toolbar bindings are made. unbind clears those same fields
 * and then the base bindings, in the reverse of the constructor's order.
 */
package cc.velnomex.kymeditation.business.friends.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseChatToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.view.KYTouchLinearLayout;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.voice.CommonChatInputView;

public class PrivateChatActivity_ViewBinding extends BaseChatToolbarActivity_ViewBinding {
  private PrivateChatActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PrivateChatActivity_ViewBinding(PrivateChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateChatActivity_ViewBinding(PrivateChatActivity target, View source) {
    // Base toolbar fields are bound first so this subclass builds on a fully bound parent.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent from the source or the view is not of the
    // given type, with the quoted field description in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", WrapRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.mLayTab = Utils.findRequiredViewAsType(source, R.id.lay_tab, "field 'mLayTab'", KYTouchLinearLayout.class);
    target.mImgAddPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_img, "field 'mImgAddPicture'", AppCompatImageView.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.iv_send_audio, "field 'mImgAudio'", AppCompatImageView.class);
    target.spaceCreateIcon = Utils.findRequiredViewAsType(source, R.id.spaceCreateIcon, "field 'spaceCreateIcon'", AppCompatImageView.class);
    target.consultChatBottomInput = Utils.findRequiredViewAsType(source, R.id.consultChatBottomInput, "field 'consultChatBottomInput'", CommonChatInputView.class);
    // Bound as plain View with no type check, unlike most fields here.
    target.toNewIMChat = Utils.findRequiredView(source, R.id.toNewIMChat, "field 'toNewIMChat'");
    target.mLayMenus = Utils.findRequiredViewAsType(source, R.id.cl_menus, "field 'mLayMenus'", ConstraintLayout.class);
    target.tvInviteBtn = Utils.findRequiredViewAsType(source, R.id.tvInviteBtn, "field 'tvInviteBtn'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.flEdit = Utils.findRequiredViewAsType(source, R.id.flEdit, "field 'flEdit'", FrameLayout.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    target.llAct = Utils.findRequiredViewAsType(source, R.id.llAct, "field 'llAct'", LinearLayout.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", AppCompatImageView.class);
    target.tvCallHint = Utils.findRequiredViewAsType(source, R.id.tvCallHint, "field 'tvCallHint'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    PrivateChatActivity target = this.target;
    // A second unbind hits this guard because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.reLayout = null;
    target.mLayTab = null;
    target.mImgAddPicture = null;
    target.mImgAudio = null;
    target.spaceCreateIcon = null;
    target.consultChatBottomInput = null;
    target.toNewIMChat = null;
    target.mLayMenus = null;
    target.tvInviteBtn = null;
    target.fl = null;
    target.flEdit = null;
    target.llCall = null;
    target.llAct = null;
    target.ivCall = null;
    target.tvCallHint = null;
    target.vLine = null;

    // Called last so the parent clears its own fields after this class has released every one of
    // its views.
    super.unbind();
  }
}
