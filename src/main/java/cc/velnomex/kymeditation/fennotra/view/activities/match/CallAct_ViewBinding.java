/*
 * Looks up the views of CallAct's layout under a root view, stores them in CallAct's fields, and
 * sends clicks on ten of them to CallAct.onViewClicked through debouncing listeners. The
 * constructor runs the base binding first and then this class's lookups. unbind reverses that
 * work: it clears the target's fields, detaches the ten listeners and then lets the base class
 * clear its own bindings. Each clickable view is also kept in a private field here, because unbind
 * must still reach those views after the target's fields are nulled. An instance binds once and
 * unbinds once; a second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dd.ShadowLayout;

public class CallAct_ViewBinding extends CBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value here marks the binding
   * as already cleared.
   */
  private CallAct target;

  /**
   * Raw view behind tvReport, kept so unbind can remove its click listener; the other View fields
   * below do the same for their clickable views.
   */
  private View tvReportView;

  private View llMinimizeView;

  private View ivUser1View;

  private View tvUser1View;

  private View ivUser2View;

  private View tvUser2View;

  private View llMuteView;

  private View ivEndView;

  private View llLoudspeakerView;

  private View tvHintView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole activity hierarchy;
   * the content view must already be set, or the required lookups below throw.
   */
  public CallAct_ViewBinding(CallAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallAct_ViewBinding(final CallAct target, View source) {
    // Base bindings are made first, so the parent class's fields are set before this class fills
    // in its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and uses
    // this description to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description if the
    // layout holds another type.
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
    // The debouncing listener ignores further clicks on debounced views until its posted re-enable
    // has run on the main thread, so a burst of taps calls onViewClicked once; all ten listeners
    // here pass the clicked view to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMinimize gets no listener of its own; taps on the minimize control are wired only through
    // llMinimize, bound next.
    target.ivMinimize = Utils.findRequiredViewAsType(source, R.id.ivMinimize, "field 'ivMinimize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMinimize, "field 'llMinimize' and method 'onViewClicked'");
    target.llMinimize = Utils.castView(view, R.id.llMinimize, "field 'llMinimize'", LinearLayout.class);
    llMinimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUser1, "field 'ivUser1' and method 'onViewClicked'");
    // The avatar slots are cast to the custom CHeaderView type, so binding fails if the layout
    // declares a plain ImageView at this id.
    target.ivUser1 = Utils.castView(view, R.id.ivUser1, "field 'ivUser1'", CHeaderView.class);
    ivUser1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser1, "field 'tvUser1' and method 'onViewClicked'");
    target.tvUser1 = Utils.castView(view, R.id.tvUser1, "field 'tvUser1'", TextView.class);
    tvUser1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUser2, "field 'ivUser2' and method 'onViewClicked'");
    target.ivUser2 = Utils.castView(view, R.id.ivUser2, "field 'ivUser2'", CHeaderView.class);
    ivUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser2, "field 'tvUser2' and method 'onViewClicked'");
    target.tvUser2 = Utils.castView(view, R.id.tvUser2, "field 'tvUser2'", TextView.class);
    tvUser2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMute = Utils.findRequiredViewAsType(source, R.id.ivMute, "field 'ivMute'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llMute, "field 'llMute' and method 'onViewClicked'");
    target.llMute = Utils.castView(view, R.id.llMute, "field 'llMute'", LinearLayout.class);
    llMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEnd, "field 'ivEnd' and method 'onViewClicked'");
    target.ivEnd = Utils.castView(view, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoudspeaker = Utils.findRequiredViewAsType(source, R.id.ivLoudspeaker, "field 'ivLoudspeaker'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLoudspeaker, "field 'llLoudspeaker' and method 'onViewClicked'");
    target.llLoudspeaker = Utils.castView(view, R.id.llLoudspeaker, "field 'llLoudspeaker'", LinearLayout.class);
    llLoudspeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for field access only, with no click handling, except for
    // tvHint.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPoBingTitle = Utils.findRequiredViewAsType(source, R.id.tvPoBingTitle, "field 'tvPoBingTitle'", TextView.class);
    target.tvPoBingSub = Utils.findRequiredViewAsType(source, R.id.tvPoBingSub, "field 'tvPoBingSub'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.rlCheckQuestion = Utils.findRequiredViewAsType(source, R.id.rlCheckQuestion, "field 'rlCheckQuestion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHint, "field 'tvHint' and method 'onViewClicked'");
    target.tvHint = Utils.castView(view, R.id.tvHint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBlue = Utils.findRequiredViewAsType(source, R.id.ivBlue, "field 'ivBlue'", AppCompatImageView.class);
    target.ivYellow = Utils.findRequiredViewAsType(source, R.id.ivYellow, "field 'ivYellow'", AppCompatImageView.class);
    target.ivPink = Utils.findRequiredViewAsType(source, R.id.ivPink, "field 'ivPink'", AppCompatImageView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", MRecyclerView.class);
    // questionLine is stored as a plain View, so no cast or type check is made.
    target.questionLine = Utils.findRequiredView(source, R.id.questionLine, "field 'questionLine'");
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tvMatch, "field 'tvMatch'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", ShadowLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.llUser2 = Utils.findRequiredViewAsType(source, R.id.llUser2, "field 'llUser2'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallAct target = this.target;
    // A second call finds target already null and throws instead of running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means the activity stops holding references to the bound
    // views.
    target.tvReport = null;
    target.ivMinimize = null;
    target.llMinimize = null;
    target.ivUser1 = null;
    target.tvUser1 = null;
    target.ivUser2 = null;
    target.tvUser2 = null;
    target.ivMute = null;
    target.llMute = null;
    target.ivEnd = null;
    target.ivLoudspeaker = null;
    target.llLoudspeaker = null;
    target.tvTime = null;
    target.tvPoBingTitle = null;
    target.tvPoBingSub = null;
    target.rlTitle = null;
    target.llBottom = null;
    target.llTop = null;
    target.rlCheckQuestion = null;
    target.tvHint = null;
    target.ivBlue = null;
    target.ivYellow = null;
    target.ivPink = null;
    target.rvQuestion = null;
    target.questionLine = null;
    target.llBottomBtn = null;
    target.tvMatch = null;
    target.tvShare = null;
    target.btnFollow = null;
    target.tvFollow = null;
    target.llUser2 = null;
    target.llTime = null;

    // Listeners are removed from the stored views because each anonymous listener holds the final
    // target reference; without this, a view would keep the activity reachable.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    llMinimizeView.setOnClickListener(null);
    llMinimizeView = null;
    ivUser1View.setOnClickListener(null);
    ivUser1View = null;
    tvUser1View.setOnClickListener(null);
    tvUser1View = null;
    ivUser2View.setOnClickListener(null);
    ivUser2View = null;
    tvUser2View.setOnClickListener(null);
    tvUser2View = null;
    llMuteView.setOnClickListener(null);
    llMuteView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    llLoudspeakerView.setOnClickListener(null);
    llLoudspeakerView = null;
    tvHintView.setOnClickListener(null);
    tvHintView = null;

    // The parent's unbind runs last, so it clears the base fields only after this class has
    // finished its own teardown.
    super.unbind();
  }
}
