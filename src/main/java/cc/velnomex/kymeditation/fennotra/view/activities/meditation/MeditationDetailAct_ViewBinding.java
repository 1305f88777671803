/*
 * Looks up the meditation detail screen's views by id in a root view and stores them in the fields
 * of MeditationDetailAct. Three tab views also get click listeners that forward to
 * target.onViewClicked. Those tab views are kept in fields so that unbind can remove their
 * listeners after nulling the activity's fields. The superclass binds first and unbinds last, and
 * unbind may run only once.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;

import com.dalnotra.kotlin.widget.TimeTextView;
import com.google.android.material.appbar.AppBarLayout;

public class MeditationDetailAct_ViewBinding extends CBaseAct_ViewBinding {
  private MeditationDetailAct target;

  /**
   * The three tab views are kept here only so unbind can detach their click listeners; the
   * activity's own fields are nulled before that happens.
   */
  private View viewTab2;

  private View viewTab3;

  private View viewTab1;

  public MeditationDetailAct_ViewBinding(MeditationDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public MeditationDetailAct_ViewBinding(final MeditationDetailAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", AppCompatImageView.class);
    target.tvMeditationCount = Utils.findRequiredViewAsType(source, R.id.tvMeditationCount, "field 'tvMeditationCount'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CompatCollapsingToolbarLayout.class);
    // The tab is found as a plain View first and cast afterwards, because the same view is both
    // assigned to the field and used as the click source. The id tvTab2 fills the field
    // tvIntroduce.
    view = Utils.findRequiredView(source, R.id.tvTab2, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tvTab2, "field 'tvIntroduce'", TextView.class);
    viewTab2 = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before calling doClick. All
    // three tabs call the same onViewClicked with the clicked view, so the activity must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tvTab3 fills the field tvFeeling and gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tvTab3, "field 'tvFeeling' and method 'onViewClicked'");
    target.tvFeeling = Utils.castView(view, R.id.tvTab3, "field 'tvFeeling'", TextView.class);
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The id tvTab1 fills the field tvCategory. The tab ids and field names do not follow the same
    // order, so match them by id when editing.
    view = Utils.findRequiredView(source, R.id.tvTab1, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tvTab1, "field 'tvCategory'", TextView.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeditationTitle = Utils.findRequiredViewAsType(source, R.id.tvMeditationTitle, "field 'tvMeditationTitle'", TextView.class);
    target.tvMeditationSub = Utils.findRequiredViewAsType(source, R.id.tvMeditationSub, "field 'tvMeditationSub'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", AppCompatImageView.class);
    target.btnOK = Utils.findRequiredViewAsType(source, R.id.btnOK, "field 'btnOK'", AppCompatTextView.class);
    target.llNextOriginal = Utils.findRequiredViewAsType(source, R.id.llNextOriginal, "field 'llNextOriginal'", LinearLayout.class);
    target.tvNextOriginal = Utils.findRequiredViewAsType(source, R.id.tvNextOriginal, "field 'tvNextOriginal'", TextView.class);
    target.llNextAct = Utils.findRequiredViewAsType(source, R.id.llNextAct, "field 'llNextAct'", LinearLayout.class);
    target.tvNextAct = Utils.findRequiredViewAsType(source, R.id.tvNextAct, "field 'tvNextAct'", TextView.class);
    target.tvNextSub = Utils.findRequiredViewAsType(source, R.id.tvNextSub, "field 'tvNextSub'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", AppCompatImageView.class);
    // tvTime must be a TimeTextView in the layout, or the typed lookup throws.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TimeTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
    // llPriceGroup is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.llPriceGroup = Utils.findRequiredView(source, R.id.llPriceGroup, "field 'llPriceGroup'");
    target.cancelPrice = Utils.findRequiredViewAsType(source, R.id.cancelPrice, "field 'cancelPrice'", AppCompatTextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", AppCompatImageView.class);
    target.shareImgBtn = Utils.findRequiredViewAsType(source, R.id.shareImgBtn, "field 'shareImgBtn'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MeditationDetailAct target = this.target;
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvMeditationCount = null;
    target.collapsingToolbar = null;
    target.tvIntroduce = null;
    target.tvFeeling = null;
    target.appBar = null;
    target.viewPager = null;
    target.coordinator = null;
    target.tvCategory = null;
    target.tvMeditationTitle = null;
    target.tvMeditationSub = null;
    target.ll = null;
    target.layoutPrice = null;
    target.ivCollect = null;
    target.btnOK = null;
    target.llNextOriginal = null;
    target.tvNextOriginal = null;
    target.llNextAct = null;
    target.tvNextAct = null;
    target.tvNextSub = null;
    target.ivTime = null;
    target.tvTime = null;
    target.llTime = null;
    target.llPriceGroup = null;
    target.cancelPrice = null;
    target.toolbarTitle = null;
    target.backImg = null;
    target.shareImgBtn = null;

    // Detaching the listeners drops their captured reference to the activity. Without this, the
    // tab views would still call onViewClicked on an unbound activity.
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;

    // The superclass unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
