/*
 * Wires the feedback screen's views into the fields of a FeedbackActivity through ButterKnife's
 * binding utilities, on top of the toolbar views the base binding already attaches. The
 * constructor looks up each view by id inside the given root and casts it to the field's type.
 * unbind later nulls the same fields and then lets the base binding release its own.
 */
package cc.velnomex.kymeditation.business.profile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity_ViewBinding;
import cc.velnomex.kymeditation.view.ScrollLinearLayout;

import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;

public class FeedbackActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id must exist somewhere in
   * the activity's view hierarchy.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // only labels that error.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", SortablePhotoLayout.class);
    target.clSuggest = Utils.findRequiredViewAsType(source, R.id.cl_suggest, "field 'clSuggest'", CheckBox.class);
    target.clError = Utils.findRequiredViewAsType(source, R.id.cl_err, "field 'clError'", CheckBox.class);
    target.clPour = Utils.findRequiredViewAsType(source, R.id.cl_pour, "field 'clPour'", CheckBox.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.cl_other, "field 'clOther'", CheckBox.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mScrollLinearLayout = Utils.findRequiredViewAsType(source, R.id.scroll_linear_layuot, "field 'mScrollLinearLayout'", ScrollLinearLayout.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'mNestScrollView'", NestedScrollView.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvFeedback'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind call throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosSnpl = null;
    target.clSuggest = null;
    target.clError = null;
    target.clPour = null;
    target.clOther = null;
    target.etContent = null;
    target.etPhone = null;
    target.mScrollLinearLayout = null;
    target.mNestScrollView = null;
    target.mTvFeedback = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
