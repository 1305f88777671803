/*
 * Binds HelpChatAct's views from a source view tree into the activity's fields, then attaches
 * click handling. Seven container layouts each get a debouncing listener that forwards to the
 * single target.onViewClicked(v). The one-argument constructor searches the whole window through
 * its decor view. unbind() reverses the work: it clears the target's fields, detaches the seven
 * listeners and then lets the base class clear its own bindings. A second unbind() throws
 * IllegalStateException.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.help;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.view.RecordButton;

/**
 * Extends the base binding so that views shared by all CBaseActivity screens are bound by the
 * superclass, and only this screen's views are handled here.
 */
public class HelpChatAct_ViewBinding extends CBaseActivity_ViewBinding {
  private HelpChatAct target;

  /**
   * view1 to view7 keep the clickable layouts llChat, llAdd, llSend, llPic, llMuted, llEnd and
   * llBottom, in that order. unbind() needs them to remove the listeners after the target's fields
   * are nulled.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  public HelpChatAct_ViewBinding(HelpChatAct target) {
    // With no explicit root, lookups search the activity's entire window, so any id placed
    // anywhere in the content view is found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpChatAct_ViewBinding(final HelpChatAct target, View source) {
    // Runs first so the base class binds its views before this class fills in the screen-specific
    // ones.
    super(target, source);

    this.target = target;

    // Scratch holder reused for each clickable layout, so the raw View is available for both the
    // cast and the listener.
    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MRecyclerView.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.ivChat, "field 'ivChat'", AppCompatImageView.class);
    // The lookup and the cast are split so the uncast View can be kept in view1 and given a
    // listener. The message names both the field and onViewClicked, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.llChat, "field 'llChat' and method 'onViewClicked'");
    target.llChat = Utils.castView(view, R.id.llChat, "field 'llChat'", LinearLayout.class);
    view1 = view;
    // All seven listeners call the same target.onViewClicked(v), so the activity must branch on
    // v's id. The debouncing base class drops a second tap that lands before its re-enable is
    // posted, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws when the id is absent or the view's class does not match the
    // given type. If the layout changes a view's class, the field type must change with it.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.recordBtn, "field 'recordBtn'", RecordButton.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.ivSend, "field 'ivSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSend, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.llSend, "field 'llSend'", LinearLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPic, "field 'llPic' and method 'onViewClicked'");
    target.llPic = Utils.castView(view, R.id.llPic, "field 'llPic'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMuted = Utils.findRequiredViewAsType(source, R.id.ivMuted, "field 'ivMuted'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMuted, "field 'llMuted' and method 'onViewClicked'");
    target.llMuted = Utils.castView(view, R.id.llMuted, "field 'llMuted'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMuted = Utils.findRequiredViewAsType(source, R.id.tvMuted, "field 'tvMuted'", TextView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llEnd, "field 'llEnd' and method 'onViewClicked'");
    target.llEnd = Utils.castView(view, R.id.llEnd, "field 'llEnd'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGag = Utils.findRequiredViewAsType(source, R.id.tvGag, "field 'tvGag'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    HelpChatAct target = this.target;
    // Copying the target, then nulling this.target before anything else, makes a repeated unbind
    // fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.reLayout = null;
    target.ivChat = null;
    target.llChat = null;
    target.et = null;
    target.recordBtn = null;
    target.ivAdd = null;
    target.llAdd = null;
    target.ivSend = null;
    target.llSend = null;
    target.ivPic = null;
    target.llPic = null;
    target.ivMuted = null;
    target.llMuted = null;
    target.tvMuted = null;
    target.ivEnd = null;
    target.llEnd = null;
    target.llMore = null;
    target.llBottom = null;
    target.tvGag = null;
    target.llRight = null;
    target.ivRight = null;

    // Each listener is removed before its reference is dropped, so the inner class no longer holds
    // the activity through the view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;

    // Called last so the base bindings are released only after this class has finished with its
    // own fields.
    super.unbind();
  }
}
