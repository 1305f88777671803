/*
 * Binds MeditationCardAct to its layout: the constructor looks up each required view under a
 * source view and writes it into the activity's fields. It also attaches a debouncing click
 * listener to four views, and each listener forwards to the activity's single onViewClicked
 * handler. The base binding runs first in the constructor and last in unbind, so base-class views
 * are bound before these and released after them. unbind nulls every field and detaches the four
 * listeners. It may run only once; a second call throws because target is already null.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public class MeditationCardAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Holds the activity while bindings are live; null means unbind has already run, which the guard
   * in unbind checks.
   */
  private MeditationCardAct target;

  /**
   * Only these four views get listeners, so they are kept here just so unbind can detach them.
   */
  private View saveView;
  private View communityView;
  private View wxcView;
  private View wxView;

  @UiThread
  public MeditationCardAct_ViewBinding(MeditationCardAct target) {
    // Searches the activity window's whole decor view, so the layout must already be inflated or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeditationCardAct_ViewBinding(final MeditationCardAct target, View source) {
    // The superclass binds its own views before this class assigns any fields.
    super(target, source);

    this.target = target;

    // ButterKnife's required lookups throw IllegalStateException when the id is missing or the
    // view has another type; the quoted description only appears in that message.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.cardDate = Utils.findRequiredViewAsType(source, R.id.cardDate, "field 'cardDate'", TextView.class);
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.planTitle, "field 'planTitle'", TextView.class);
    target.planSubTitle = Utils.findRequiredViewAsType(source, R.id.planSubTitle, "field 'planSubTitle'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tvDesc2, "field 'tvDesc2'", TextView.class);
    target.tvDesc3 = Utils.findRequiredViewAsType(source, R.id.tvDesc3, "field 'tvDesc3'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tvCount1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tvCount2, "field 'tvCount2'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tvCount3, "field 'tvCount3'", TextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", TextView.class);
    target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tvUnit2, "field 'tvUnit2'", TextView.class);
    target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tvUnit3, "field 'tvUnit3'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", AppCompatImageView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvSentence, "field 'tvSentence'", TextView.class);
    target.tvSentenceName = Utils.findRequiredViewAsType(source, R.id.tvSentenceName, "field 'tvSentenceName'", TextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.animView, "field 'animView'", LottieAnimationView.class);
    // The field is named scroll but is filled from the R.id.cardContent view.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'scroll'", ScrollView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    // cardView is taken as a plain View with no cast, so any view type under that id is accepted.
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    // One local is reused for each clickable view, so it must be stored in its own field before
    // being reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
    saveView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, and the tapped view is passed on so
    // the one shared handler knows which button fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCommunity, "method 'onViewClicked'");
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWXC, "method 'onViewClicked'");
    wxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWX, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy and then clears the field, so a repeated unbind hits the guard instead of
    // nulling fields twice.
    MeditationCardAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
    target.cardDate = null;
    target.planTitle = null;
    target.planSubTitle = null;
    target.tvDesc1 = null;
    target.tvDesc2 = null;
    target.tvDesc3 = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.tvUnit1 = null;
    target.tvUnit2 = null;
    target.tvUnit3 = null;
    target.ivQR = null;
    target.tvSentence = null;
    target.tvSentenceName = null;
    target.animView = null;
    target.scroll = null;
    target.closeBtn = null;
    target.headImage = null;
    target.image = null;
    target.cardView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // calling into the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    wxcView.setOnClickListener(null);
    wxcView = null;
    wxView.setOnClickListener(null);
    wxView = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
