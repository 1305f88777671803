/*
 * Connects a CardAct to its layout. The constructor looks up each view id under the source view,
 * casts it to the declared type and stores it in the matching CardAct field. It also sends taps on
 * the save, community, ivWXC and ivWX views to CardAct.onViewClicked through debouncing listeners.
 * Those four tapped views are kept only in this object so that unbind can detach their listeners;
 * unbind then clears every field it set and runs the superclass unbind last.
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

public class CardAct_ViewBinding extends CBaseAct_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private CardAct target;

  /**
   * Held only so unbind can remove the listener; CardAct itself gets no field for the save view,
   * and the same holds for the three views below.
   */
  private View ivSaveView;

  private View ivCommunityView;

  private View ivWXCView;

  private View ivWXView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public CardAct_ViewBinding(CardAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAct_ViewBinding(final CardAct target, View source) {
    // The superclass binds its own views from the same source before this class fills its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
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
    // The scroll field is bound to the cardContent id, so here the field name and the layout id
    // differ.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.cardContent, "field 'scroll'", ScrollView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", AppCompatImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    // cardView is kept as a plain View, so no class check is made for it.
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
    // Each tapped view is fetched without a cast, since only its click is used; the one local
    // variable is reused for all four.
    view = Utils.findRequiredView(source, R.id.ivSave, "method 'onViewClicked'");
    ivSaveView = view;
    // A DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCommunity, "method 'onViewClicked'");
    ivCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWXC, "method 'onViewClicked'");
    ivWXCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWX, "method 'onViewClicked'");
    ivWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardAct target = this.target;
    // A second unbind throws here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above catches any repeat call.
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

    // Listeners are removed as well as the references, so a tap after unbind cannot reach the
    // released activity.
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivCommunityView.setOnClickListener(null);
    ivCommunityView = null;
    ivWXCView.setOnClickListener(null);
    ivWXCView = null;
    ivWXView.setOnClickListener(null);
    ivWXView = null;

    // The superclass unbind runs last, after this class's own bindings are gone.
    super.unbind();
  }
}
