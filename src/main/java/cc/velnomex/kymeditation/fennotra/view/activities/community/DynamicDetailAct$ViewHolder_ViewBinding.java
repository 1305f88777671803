/*
 * Binds the view fields of DynamicDetailAct's nested ViewHolder to views inside a given root view
 * and releases them on unbind. It implements Unbinder directly, so there is no base binding to
 * call and no window fallback: the caller always supplies the source view. The constructor stores
 * the holder, then resolves each id in turn beneath that view. unbind throws if already cleared,
 * drops the holder reference and nulls every field the constructor set.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.ky.mvp.ui.activity.audio.widget.AudioGroupView;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CAddFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.widgets.KYRichTextView;

import com.dalnotra.kotlin.widget.MediumBoldTextView;

/**
 * The class name follows the nested holder's binary name, DynamicDetailAct$ViewHolder, plus
 * _ViewBinding, which is how ButterKnife locates the binding for a bound object's class.
 */
public class DynamicDetailAct$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder's fields; null after unbind.
   */
  private DynamicDetailAct.ViewHolder target;

  @UiThread
  public DynamicDetailAct$ViewHolder_ViewBinding(DynamicDetailAct.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent under source or the view has another
    // class; fields listed before the failing one stay assigned and the rest stay null.
    target.llSpace = Utils.findRequiredViewAsType(source, R.id.llSpace, "field 'llSpace'", LinearLayout.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tvSpace, "field 'tvSpace'", TextView.class);
    target.tvSpaceSub = Utils.findRequiredViewAsType(source, R.id.tvSpaceSub, "field 'tvSpaceSub'", TextView.class);
    target.ivSpace = Utils.findRequiredViewAsType(source, R.id.ivSpace, "field 'ivSpace'", AppCompatImageView.class);
    // Custom widget types like CAddFollowView here and CHeaderView below must match the class
    // declared in the layout, or the typed lookup fails.
    target.vFollow = Utils.findRequiredViewAsType(source, R.id.vFollow, "field 'vFollow'", CAddFollowView.class);
    // Typed as MediumBoldTextView rather than TextView, so the holder field and the layout element
    // must both use that class or a compatible one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MediumBoldTextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MediumBoldTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // KYRichTextView is required here; a plain TextView in the layout would fail the type check.
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", KYRichTextView.class);
    target.llOption = Utils.findRequiredViewAsType(source, R.id.llOption, "field 'llOption'", LinearLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
    target.llDynamicLabel = Utils.findRequiredViewAsType(source, R.id.llDynamicLabel, "field 'llDynamicLabel'", LinearLayout.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.llPlan, "field 'llPlan'", LinearLayout.class);
    target.ivPlan = Utils.findRequiredViewAsType(source, R.id.ivPlan, "field 'ivPlan'", AppCompatImageView.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tvPlanName, "field 'tvPlanName'", TextView.class);
    target.tvPlanTypeName = Utils.findRequiredViewAsType(source, R.id.tvPlanTypeName, "field 'tvPlanTypeName'", TextView.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.llTest, "field 'llTest'", LinearLayout.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.ivTest, "field 'ivTest'", AppCompatImageView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvTestName, "field 'tvTestName'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.llAudio, "field 'llAudio'", LinearLayout.class);
    // AudioGroupView comes from another package of the app; the layout must use that exact widget
    // class or a subclass.
    target.audioGroupView = Utils.findRequiredViewAsType(source, R.id.audioGroupView, "field 'audioGroupView'", AudioGroupView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", AppCompatImageView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.llSort, "field 'llSort'", LinearLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.tvPraiseSum = Utils.findRequiredViewAsType(source, R.id.tvPraiseSum, "field 'tvPraiseSum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // findRequiredView returns a plain View with no type check, so any kind of view with this id
    // is accepted and the holder field must be declared as View or a supertype.
    target.commentAllLine = Utils.findRequiredView(source, R.id.commentAllLine, "field 'commentAllLine'");
    target.ivPraiseHug = Utils.findRequiredViewAsType(source, R.id.ivPraiseHug, "field 'ivPraiseHug'", AppCompatImageView.class);
    target.tvPraiseHug = Utils.findRequiredViewAsType(source, R.id.tvPraiseHug, "field 'tvPraiseHug'", TextView.class);
    target.tvPraiseHead = Utils.findRequiredViewAsType(source, R.id.tvPraiseHead, "field 'tvPraiseHead'", TextView.class);
    target.ivPraiseHead = Utils.findRequiredViewAsType(source, R.id.ivPraiseHead, "field 'ivPraiseHead'", AppCompatImageView.class);
    target.ivPraiseHands = Utils.findRequiredViewAsType(source, R.id.ivPraiseHands, "field 'ivPraiseHands'", AppCompatImageView.class);
    target.tvPraiseHands = Utils.findRequiredViewAsType(source, R.id.tvPraiseHands, "field 'tvPraiseHands'", TextView.class);
    target.ivPraisePraise = Utils.findRequiredViewAsType(source, R.id.ivPraisePraise, "field 'ivPraisePraise'", AppCompatImageView.class);
    target.tvPraisePraise = Utils.findRequiredViewAsType(source, R.id.tvPraisePraise, "field 'tvPraisePraise'", TextView.class);
    target.llPraiseCount = Utils.findRequiredViewAsType(source, R.id.llPraiseCount, "field 'llPraiseCount'", LinearLayout.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.llArticle, "field 'llArticle'", LinearLayout.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tvArticle, "field 'tvArticle'", TextView.class);
    target.tvSubArticle = Utils.findRequiredViewAsType(source, R.id.tvSubArticle, "field 'tvSubArticle'", TextView.class);
    target.ivArticle = Utils.findRequiredViewAsType(source, R.id.ivArticle, "field 'ivArticle'", AppCompatImageView.class);
    target.llMeditation = Utils.findRequiredViewAsType(source, R.id.llMeditation, "field 'llMeditation'", LinearLayout.class);
    target.ivMed = Utils.findRequiredViewAsType(source, R.id.ivMed, "field 'ivMed'", AppCompatImageView.class);
    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tvMedName, "field 'tvMedName'", TextView.class);
    // Like commentAllLine, this lookup only checks that the id exists, not what kind of view it
    // is.
    target.subAnchor = Utils.findRequiredView(source, R.id.subAnchor, "field 'subAnchor'");
    target.llPic = Utils.findRequiredViewAsType(source, R.id.llPic, "field 'llPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAct.ViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any repeated unbind hits the check above even though
    // the fields are nulled afterwards.
    this.target = null;

    // Nulling each field drops the holder's references to the view tree, so the views are no
    // longer reachable through the holder after unbind.
    target.llSpace = null;
    target.tvSpace = null;
    target.tvSpaceSub = null;
    target.ivSpace = null;
    target.vFollow = null;
    target.tvTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.llHeader = null;
    target.tvSub = null;
    target.llOption = null;
    target.tvLabel = null;
    target.llLabel = null;
    target.llDynamicLabel = null;
    target.llPlan = null;
    target.ivPlan = null;
    target.tvPlanName = null;
    target.tvPlanTypeName = null;
    target.llTest = null;
    target.ivTest = null;
    target.tvTestName = null;
    target.llDynamic = null;
    target.llAudio = null;
    target.audioGroupView = null;
    target.tvSort = null;
    target.ivSort = null;
    target.llSort = null;
    target.tvNull = null;
    target.llComment = null;
    target.tvPraiseSum = null;
    target.tvComment = null;
    target.commentAllLine = null;
    target.ivPraiseHug = null;
    target.tvPraiseHug = null;
    target.tvPraiseHead = null;
    target.ivPraiseHead = null;
    target.ivPraiseHands = null;
    target.tvPraiseHands = null;
    target.ivPraisePraise = null;
    target.tvPraisePraise = null;
    target.llPraiseCount = null;
    target.llArticle = null;
    target.tvArticle = null;
    target.tvSubArticle = null;
    target.ivArticle = null;
    target.llMeditation = null;
    target.ivMed = null;
    target.tvMedName = null;
    target.subAnchor = null;
    // Every field assigned in the constructor has a matching null line here; a newly bound field
    // needs one too, or its view stays referenced after unbind.
    target.llPic = null;
  }
}
