/*
 * Wires the views of the audio player screen into fields of a PlayAudioAct and sends clicks from
 * seven of them to its single onViewClicked handler. The constructor looks each view up by id
 * under a root view and assigns it to the activity. For each clickable view it also keeps a
 * private reference, so the listener can be removed later. unbind reverses this: it nulls every
 * activity field, clears the kept listeners, and then lets the parent binding release its own
 * views.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleBtn;
import com.dalnotra.kotlin.widget.media.IjkVideoView;

import com.hw.lrcviewlib.LrcView;
import com.warkiz.widget.IndicatorSeekBar;

public class PlayAudioAct_ViewBinding extends CBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private PlayAudioAct target;

  /**
   * Holds the close view so unbind can remove the click listener set on it; the six fields below
   * do the same for the other clickable views.
   */
  private View view7f0908bf;

  private View view7f0908c5;

  private View view7f0908c0;

  private View view7f0908bc;

  private View view7f0908c8;

  private View view7f0908c4;

  private View view7f0908cb;

  /**
   * Binds against the activity's window decor view, so the layout must already be on the window
   * before this runs, or the required-view lookups fail.
   */
  public PlayAudioAct_ViewBinding(PlayAudioAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent under
   * source, and castView throws if the view has another type, so a layout change that drops or
   * retypes one of these views fails here at bind time.
   */
  public PlayAudioAct_ViewBinding(final PlayAudioAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vClose, "field 'vClose' and method 'onViewClicked'");
    target.vClose = Utils.castView(view, R.id.vClose, "field 'vClose'", CCircleBtn.class);
    view7f0908bf = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a double tap does not call onViewClicked twice; since all seven views
    // share one handler, it must tell them apart by the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vMin, "field 'vMin' and method 'onViewClicked'");
    target.vMin = Utils.castView(view, R.id.vMin, "field 'vMin'", CCircleBtn.class);
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAudioPro = Utils.findRequiredViewAsType(source, R.id.llAudioPro, "field 'llAudioPro'", LinearLayout.class);
    target.lrcView = Utils.findRequiredViewAsType(source, R.id.lrcView, "field 'lrcView'", LrcView.class);
    target.tvTimePro = Utils.findRequiredViewAsType(source, R.id.tvTimePro, "field 'tvTimePro'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tvTimeAll, "field 'tvTimeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vCollect, "field 'vCollect' and method 'onViewClicked'");
    target.vCollect = Utils.castView(view, R.id.vCollect, "field 'vCollect'", AppCompatImageView.class);
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBack15, "field 'vBack15' and method 'onViewClicked'");
    target.vBack15 = Utils.castView(view, R.id.vBack15, "field 'vBack15'", AppCompatImageView.class);
    view7f0908bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPlay, "field 'vPlay' and method 'onViewClicked'");
    target.vPlay = Utils.castView(view, R.id.vPlay, "field 'vPlay'", AppCompatImageView.class);
    view7f0908c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vGo15, "field 'vGo15' and method 'onViewClicked'");
    target.vGo15 = Utils.castView(view, R.id.vGo15, "field 'vGo15'", AppCompatImageView.class);
    view7f0908c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vNext and vPrev get no click listener from this binding, unlike the neighbouring playback
    // controls.
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", AppCompatImageView.class);
    target.vPrev = Utils.findRequiredViewAsType(source, R.id.vPrev, "field 'vPrev'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.vShare, "field 'vShare' and method 'onViewClicked'");
    target.vShare = Utils.castView(view, R.id.vShare, "field 'vShare'", AppCompatImageView.class);
    view7f0908cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.audioView = Utils.findRequiredViewAsType(source, R.id.audioView, "field 'audioView'", IjkVideoView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", IndicatorSeekBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a second unbind throw instead of
    // touching views that were already cleared.
    PlayAudioAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so the view tree can be
    // released once the screen is gone.
    target.vClose = null;
    target.tvTime = null;
    target.vMin = null;
    target.llAudioPro = null;
    target.lrcView = null;
    target.tvTimePro = null;
    target.tvTimeAll = null;
    target.vCollect = null;
    target.vBack15 = null;
    target.vPlay = null;
    target.vGo15 = null;
    target.vNext = null;
    target.vPrev = null;
    target.vShare = null;
    target.bg = null;
    target.audioView = null;
    target.seekbar = null;
    target.ll = null;

    // Each anonymous listener captures the activity, so it is removed here; otherwise the views
    // would keep the activity reachable.
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
    view7f0908bc.setOnClickListener(null);
    view7f0908bc = null;
    view7f0908c8.setOnClickListener(null);
    view7f0908c8 = null;
    view7f0908c4.setOnClickListener(null);
    view7f0908c4 = null;
    view7f0908cb.setOnClickListener(null);
    view7f0908cb = null;

    // The parent unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
