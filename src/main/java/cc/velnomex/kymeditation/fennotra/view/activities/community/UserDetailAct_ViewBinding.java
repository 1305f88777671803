/*
 * Assigns the 62 view fields of UserDetailAct from its layout and releases them again, using
 * ButterKnife's lookup helpers. The constructor lets CBaseActivity_ViewBinding bind the base
 * activity's fields first, then finds each id under the root view. unbind checks that it has not
 * already run, nulls the same fields and finally calls the base unbind. Fields bound with
 * findRequiredView stay plain View; the rest are cast to the class named on their line. Four
 * fields carry names that differ from their layout ids.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity_ViewBinding;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CTopBottomTxtView;
import cc.velnomex.kymeditation.fennotra.widgets.TagLayoutUser;
import cc.velnomex.kymeditation.fennotra.widgets.TagLayoutUserClose;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UserDetailAct_ViewBinding extends CBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserDetailAct target;

  /**
   * Form used for an activity: the decor view root makes the lookups cover the whole window,
   * including the toolbar and app bar views bound below.
   */
  public UserDetailAct_ViewBinding(UserDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailAct_ViewBinding(UserDetailAct target, View source) {
    // Runs first, so the base activity's fields are bound before this class adds UserDetailAct's
    // own.
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws an
    // IllegalStateException whose message names the quoted field. The layout must therefore keep
    // all of these ids.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", ImageView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", CHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Though named coordinator, the field is bound to a CollapsingToolbarLayout, and the cast
    // requires the view with this id to be one.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.llSend, "field 'llSend'", LinearLayout.class);
    target.tvDiary = Utils.findRequiredViewAsType(source, R.id.tvDiary, "field 'tvDiary'", TextView.class);
    target.llDiary = Utils.findRequiredViewAsType(source, R.id.llDiary, "field 'llDiary'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    // reLayout is an MRefreshLayout here, the same widget class that SysNoticeAct binds under the
    // same id.
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", AppCompatImageView.class);
    target.rlBack2 = Utils.findRequiredViewAsType(source, R.id.rlBack2, "field 'rlBack2'", RelativeLayout.class);
    // findRequiredView does no cast, so backBg2 accepts any view class and its field is declared
    // as View.
    target.backBg2 = Utils.findRequiredView(source, R.id.backBg2, "field 'backBg2'");
    target.ivMore2 = Utils.findRequiredViewAsType(source, R.id.ivMore2, "field 'ivMore2'", AppCompatImageView.class);
    target.ivCamera2 = Utils.findRequiredViewAsType(source, R.id.ivCamera2, "field 'ivCamera2'", AppCompatImageView.class);
    target.rlCamera2 = Utils.findRequiredViewAsType(source, R.id.rlCamera2, "field 'rlCamera2'", RelativeLayout.class);
    target.cameraBg2 = Utils.findRequiredView(source, R.id.cameraBg2, "field 'cameraBg2'");
    target.rlQR2 = Utils.findRequiredViewAsType(source, R.id.rlQR2, "field 'rlQR2'", RelativeLayout.class);
    target.qrBg2 = Utils.findRequiredView(source, R.id.qrBg2, "field 'qrBg2'");
    target.ivQR2 = Utils.findRequiredViewAsType(source, R.id.ivQR2, "field 'ivQR2'", AppCompatImageView.class);
    target.rlMore2 = Utils.findRequiredViewAsType(source, R.id.rlMore2, "field 'rlMore2'", RelativeLayout.class);
    target.moreBg2 = Utils.findRequiredView(source, R.id.moreBg2, "field 'moreBg2'");
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.llTitle2, "field 'llTitle2'", LinearLayout.class);
    // Bound as the androidx Toolbar, so the layout must use that class and not the framework
    // android.widget.Toolbar, or the cast fails.
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbarHeader, "field 'toolbarHeader'", Toolbar.class);
    target.llMenus = Utils.findRequiredViewAsType(source, R.id.llMenus, "field 'llMenus'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.llMenuBg = Utils.findRequiredViewAsType(source, R.id.llMenuBg, "field 'llMenuBg'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.llErr = Utils.findRequiredViewAsType(source, R.id.llErr, "field 'llErr'", LinearLayout.class);
    target.ivErr = Utils.findRequiredViewAsType(source, R.id.ivErr, "field 'ivErr'", AppCompatImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvSetInfo = Utils.findRequiredViewAsType(source, R.id.tvSetInfo, "field 'tvSetInfo'", TextView.class);
    target.llHeaderBtn = Utils.findRequiredViewAsType(source, R.id.llHeaderBtn, "field 'llHeaderBtn'", LinearLayout.class);
    target.tvHeaderBtnLeft = Utils.findRequiredViewAsType(source, R.id.tvHeaderBtnLeft, "field 'tvHeaderBtnLeft'", TextView.class);
    target.llHeaderBtnRight = Utils.findRequiredViewAsType(source, R.id.llHeaderBtnRight, "field 'llHeaderBtnRight'", LinearLayout.class);
    target.ivHeaderBtnRight = Utils.findRequiredViewAsType(source, R.id.ivHeaderBtnRight, "field 'ivHeaderBtnRight'", AppCompatImageView.class);
    // These four share the custom CTopBottomTxtView class, and the cast fails if the layout
    // changes any of them to another class.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", CTopBottomTxtView.class);
    target.btnFans = Utils.findRequiredViewAsType(source, R.id.btnFans, "field 'btnFans'", CTopBottomTxtView.class);
    target.btnDynamic = Utils.findRequiredViewAsType(source, R.id.btnDynamic, "field 'btnDynamic'", CTopBottomTxtView.class);
    target.btnPraise = Utils.findRequiredViewAsType(source, R.id.btnPraise, "field 'btnPraise'", CTopBottomTxtView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    // The expanded and closed tag views are two distinct custom classes, TagLayoutUser and
    // TagLayoutUserClose, each checked by its own cast.
    target.tagLayoutExpansion = Utils.findRequiredViewAsType(source, R.id.tagLayoutExpansion, "field 'tagLayoutExpansion'", TagLayoutUser.class);
    target.tagLayoutClose = Utils.findRequiredViewAsType(source, R.id.tagLayoutClose, "field 'tagLayoutClose'", TagLayoutUserClose.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.flHeader, "field 'flHeader'", FrameLayout.class);
    target.headerBg = Utils.findRequiredView(source, R.id.headerBg, "field 'headerBg'");
    target.llTagLayoutClose = Utils.findRequiredViewAsType(source, R.id.llTagLayoutClose, "field 'llTagLayoutClose'", LinearLayout.class);
    target.llLabelBtn = Utils.findRequiredViewAsType(source, R.id.llLabelBtn, "field 'llLabelBtn'", LinearLayout.class);
    // Here the field names end in Single but the ids do not (ivLabelAdd, ivLabelOpen, llLabelAdd,
    // llLabelOpen). The error message quotes the field name, so a missing view is reported as, for
    // example, ivLabelAddSingle rather than by its id.
    target.ivLabelAddSingle = Utils.findRequiredViewAsType(source, R.id.ivLabelAdd, "field 'ivLabelAddSingle'", AppCompatImageView.class);
    target.ivLabelOpenSingle = Utils.findRequiredViewAsType(source, R.id.ivLabelOpen, "field 'ivLabelOpenSingle'", AppCompatImageView.class);
    target.llLabelAddSingle = Utils.findRequiredViewAsType(source, R.id.llLabelAdd, "field 'llLabelAddSingle'", LinearLayout.class);
    target.llLabelOpenSingle = Utils.findRequiredViewAsType(source, R.id.llLabelOpen, "field 'llLabelOpenSingle'", LinearLayout.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.flLabel, "field 'flLabel'", FrameLayout.class);
    target.llLabelAddNull = Utils.findRequiredViewAsType(source, R.id.llLabelAddNull, "field 'llLabelAddNull'", LinearLayout.class);
    target.ivLabelAddNull = Utils.findRequiredViewAsType(source, R.id.ivLabelAddNull, "field 'ivLabelAddNull'", AppCompatImageView.class);
    // tvSubAnchor, lineSend and lineDiary are plain View lookups like backBg2, so any view class
    // in the layout satisfies them.
    target.tvSubAnchor = Utils.findRequiredView(source, R.id.tvSubAnchor, "field 'tvSubAnchor'");
    target.lineSend = Utils.findRequiredView(source, R.id.lineSend, "field 'lineSend'");
    target.lineDiary = Utils.findRequiredView(source, R.id.lineDiary, "field 'lineDiary'");
  }

  @Override
  public void unbind() {
    UserDetailAct target = this.target;
    // The null check makes a second unbind throw instead of clearing an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding also drops its own reference to the activity.
    this.target = null;

    // Each field is nulled so the activity no longer points at the old view tree after unbind;
    // this list matches the constructor's one for one.
    target.ivHeaderBg = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTitle = null;
    target.coordinator = null;
    target.tvSend = null;
    target.llSend = null;
    target.tvDiary = null;
    target.llDiary = null;
    target.appBar = null;
    target.flContent = null;
    target.reLayout = null;
    target.ivBack2 = null;
    target.rlBack2 = null;
    target.backBg2 = null;
    target.ivMore2 = null;
    target.ivCamera2 = null;
    target.rlCamera2 = null;
    target.cameraBg2 = null;
    target.rlQR2 = null;
    target.qrBg2 = null;
    target.ivQR2 = null;
    target.rlMore2 = null;
    target.moreBg2 = null;
    target.llTitle2 = null;
    target.toolbarHeader = null;
    target.llMenus = null;
    target.ivTitle = null;
    target.llMenuBg = null;
    target.llAdd = null;
    target.llErr = null;
    target.ivErr = null;
    target.ivAdd = null;
    target.tvSetInfo = null;
    target.llHeaderBtn = null;
    target.tvHeaderBtnLeft = null;
    target.llHeaderBtnRight = null;
    target.ivHeaderBtnRight = null;
    target.btnFollow = null;
    target.btnFans = null;
    target.btnDynamic = null;
    target.btnPraise = null;
    target.tvId = null;
    target.tvSub = null;
    target.tvDay = null;
    target.tagLayoutExpansion = null;
    target.tagLayoutClose = null;
    target.flHeader = null;
    target.headerBg = null;
    target.llTagLayoutClose = null;
    target.llLabelBtn = null;
    target.ivLabelAddSingle = null;
    target.ivLabelOpenSingle = null;
    target.llLabelAddSingle = null;
    target.llLabelOpenSingle = null;
    target.flLabel = null;
    target.llLabelAddNull = null;
    target.ivLabelAddNull = null;
    target.tvSubAnchor = null;
    target.lineSend = null;
    target.lineDiary = null;

    // Called last, the reverse of the constructor where the base class bound first, so the base
    // fields are released after this class's own.
    super.unbind();
  }
}
