/*
 * Connects DiaryDetailAct to its layout: the constructor finds each view id in the source view,
 * casts it and stores it in the activity's fields. The llPraise and llLock rows get debouncing
 * click listeners that call onViewClicked. unbind undoes this a single time, clearing the fields,
 * detaching both listeners and then letting the base binding clear its own views.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.view.KYInsetsFrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public class DiaryDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Non-null while bound; null marks that unbind has already run.
   */
  private DiaryDetailAct target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View llPraiseView;

  private View llLockView;

  public DiaryDetailAct_ViewBinding(DiaryDetailAct target) {
    // Without a source view, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DiaryDetailAct_ViewBinding(final DiaryDetailAct target, View source) {
    // The base binding handles the views CBaseAct declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tvWeek, "field 'tvWeek'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tvTxt, "field 'tvTxt'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", AppCompatImageView.class);
    target.ivPraiseLot = Utils.findRequiredViewAsType(source, R.id.ivPraiseLot, "field 'ivPraiseLot'", LottieAnimationView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    // Looked up as a plain View first because the same view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.llPraise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.llPraise, "field 'llPraise'", LinearLayout.class);
    llPraiseView = view;
    // The debouncing listener drops clicks that come in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.llLock, "field 'llLock' and method 'onViewClicked'");
    target.llLock = Utils.castView(view, R.id.llLock, "field 'llLock'", LinearLayout.class);
    llLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", KYInsetsFrameLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'llSave'", LinearLayout.class);
    // bg is stored as a plain View, so no cast is needed.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    DiaryDetailAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvDay = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvTxt = null;
    target.ivPraise = null;
    target.ivPraiseLot = null;
    target.tvPraise = null;
    target.llPraise = null;
    target.iv = null;
    target.ivLock = null;
    target.scrollView = null;
    target.llLock = null;
    target.llBottom = null;
    target.fl = null;
    target.llSave = null;
    target.bg = null;

    // Detaching the listeners stops the views from keeping this binding and the activity
    // reachable.
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;

    super.unbind();
  }
}
