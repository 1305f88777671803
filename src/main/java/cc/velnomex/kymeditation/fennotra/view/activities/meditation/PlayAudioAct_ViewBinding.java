/*
 * Binds PlayAudioAct's view fields by id and attaches debounced click listeners to six views, all
 * of which call the activity's single onViewClicked. Three of them (collect, play, share) are also
 * stored as activity fields, while minimize, back-15 and go-15 get only a listener. Each clickable
 * view is kept in a field here so unbind can detach its listener. The next and previous views are
 * bound as fields with no listener here. unbind clears the activity fields first, then removes the
 * listeners, then defers to the base binding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

public class PlayAudioAct_ViewBinding extends CBaseAct_ViewBinding {
  private PlayAudioAct target;

  /**
   * These hold the six views that carry listeners; unbind needs them because three of them have no
   * field on the activity.
   */
  private View vCollectClick;
  private View vPlayClick;
  private View vShareClick;
  private View vMinClick;
  private View vBack15Click;
  private View vGo15Click;

  @UiThread
  public PlayAudioAct_ViewBinding(PlayAudioAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayAudioAct_ViewBinding(final PlayAudioAct target, View source) {
    super(target, source);

    this.target = target;

    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLrc = Utils.findRequiredViewAsType(source, R.id.tvLrc, "field 'tvLrc'", TextView.class);
    View view;
    // Found as a plain View first and cast afterwards, because the same view is needed both for
    // the field and as the listener host.
    view = Utils.findRequiredView(source, R.id.vCollect, "field 'vCollect' and method 'onViewClicked'");
    target.vCollect = Utils.castView(view, R.id.vCollect, "field 'vCollect'", AppCompatImageView.class);
    vCollectClick = view;
    // The debounced listener forwards the clicked view, so the shared handler receives which of
    // the six views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPlay, "field 'vPlay' and method 'onViewClicked'");
    target.vPlay = Utils.castView(view, R.id.vPlay, "field 'vPlay'", AppCompatImageView.class);
    vPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Next and previous are only assigned to fields; any click handling for them is not set here.
    target.vNext = Utils.findRequiredViewAsType(source, R.id.vNext, "field 'vNext'", AppCompatImageView.class);
    target.vPrev = Utils.findRequiredViewAsType(source, R.id.vPrev, "field 'vPrev'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.vShare, "field 'vShare' and method 'onViewClicked'");
    target.vShare = Utils.castView(view, R.id.vShare, "field 'vShare'", AppCompatImageView.class);
    vShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arcSeekBar = Utils.findRequiredViewAsType(source, R.id.arcSeekBar, "field 'arcSeekBar'", SeekBar.class);
    target.tvNowProgress = Utils.findRequiredViewAsType(source, R.id.playAudioNowProgress, "field 'tvNowProgress'", TextView.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.playAudioTotalProgress, "field 'tvTotalProgress'", TextView.class);
    target.closeMusic = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeMusic'", AppCompatImageView.class);
    target.bgMusic = Utils.findRequiredViewAsType(source, R.id.bgMusic, "field 'bgMusic'", AppCompatImageView.class);
    // Bound as a plain View, with no cast, so any view type at that id is accepted.
    target.playAudioRoot = Utils.findRequiredView(source, R.id.playAudioRoot, "field 'playAudioRoot'");
    target.ivBlurBG = Utils.findRequiredViewAsType(source, R.id.playAudioBlurBG, "field 'ivBlurBG'", AppCompatImageView.class);
    // The description mentions only the method, since this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.vMin, "method 'onViewClicked'");
    vMinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBack15, "method 'onViewClicked'");
    vBack15Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vGo15, "method 'onViewClicked'");
    vGo15Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayAudioAct target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, so the activity keeps no references to these views.
    target.tvPro = null;
    target.tvName = null;
    target.tvLrc = null;
    target.vCollect = null;
    target.vPlay = null;
    target.vNext = null;
    target.vPrev = null;
    target.vShare = null;
    target.arcSeekBar = null;
    target.tvNowProgress = null;
    target.tvTotalProgress = null;
    target.closeMusic = null;
    target.bgMusic = null;
    target.playAudioRoot = null;
    target.ivBlurBG = null;

    // Removing each listener drops the views' link to the anonymous listeners, which hold the
    // captured activity; the field is then nulled as well.
    vCollectClick.setOnClickListener(null);
    vCollectClick = null;
    vPlayClick.setOnClickListener(null);
    vPlayClick = null;
    vShareClick.setOnClickListener(null);
    vShareClick = null;
    vMinClick.setOnClickListener(null);
    vMinClick = null;
    vBack15Click.setOnClickListener(null);
    vBack15Click = null;
    vGo15Click.setOnClickListener(null);
    vGo15Click = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
