/*
 * Connects a SpaceDetailFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up each view by resource id inside the given source view, casts it to the
 * expected class and stores it in the matching field of the fragment. unbind clears those same
 * fields. The two calls are paired: the constructor runs once after the layout exists, and unbind
 * runs once when the views go away, because a second unbind throws.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.widgets.CAddSpaceFollowView;
import cc.velnomex.kymeditation.fennotra.widgets.MoreView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.indicator.MIndicator;

/**
 * Implements Unbinder so that the owner can keep it and release the bindings without knowing the
 * fragment type.
 */
public class SpaceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private SpaceDetailFragment target;

  /**
   * Every lookup here is required. Utils.findRequiredViewAsType throws if the id is missing from
   * source or the view can't be cast to the given class, so the layout must contain all 39 ids
   * listed below.
   */
  public SpaceDetailFragment_ViewBinding(SpaceDetailFragment target, View source) {
    this.target = target;

    // The quoted string passed with each lookup names the field. It only shows up in the error
    // message when that lookup fails.
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, R.id.ivHeaderBg, "field 'ivHeaderBg'", AppCompatImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.reLayout = Utils.findRequiredViewAsType(source, R.id.reLayout, "field 'reLayout'", MRefreshLayout.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", AppCompatImageView.class);
    target.rlBack2 = Utils.findRequiredViewAsType(source, R.id.rlBack2, "field 'rlBack2'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.llTitle2, "field 'llTitle2'", LinearLayout.class);
    target.toolbarHeader = Utils.findRequiredViewAsType(source, R.id.toolbarHeader, "field 'toolbarHeader'", Toolbar.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tvSub, "field 'tvSub'", ExpandableTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivSubMore = Utils.findRequiredViewAsType(source, R.id.ivSubMore, "field 'ivSubMore'", AppCompatImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.flHeader, "field 'flHeader'", FrameLayout.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tvAnnouncement, "field 'tvAnnouncement'", TextView.class);
    target.llAnnouncement = Utils.findRequiredViewAsType(source, R.id.llAnnouncement, "field 'llAnnouncement'", LinearLayout.class);
    target.llManage = Utils.findRequiredViewAsType(source, R.id.llManage, "field 'llManage'", LinearLayout.class);
    target.rlManageContent = Utils.findRequiredViewAsType(source, R.id.rlManageContent, "field 'rlManageContent'", RelativeLayout.class);
    target.ivArrowManage = Utils.findRequiredViewAsType(source, R.id.ivArrowManage, "field 'ivArrowManage'", AppCompatImageView.class);
    target.tvHeadMin = Utils.findRequiredViewAsType(source, R.id.tvHeadMin, "field 'tvHeadMin'", TextView.class);
    target.ivHeadMin = Utils.findRequiredViewAsType(source, R.id.ivHeadMin, "field 'ivHeadMin'", AppCompatImageView.class);
    target.vFollowHead = Utils.findRequiredViewAsType(source, R.id.vFollowHead, "field 'vFollowHead'", CAddSpaceFollowView.class);
    target.rlArticle = Utils.findRequiredViewAsType(source, R.id.rlArticle, "field 'rlArticle'", RelativeLayout.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rvArticle, "field 'rvArticle'", MRecyclerView.class);
    target.moreView = Utils.findRequiredViewAsType(source, R.id.moreView, "field 'moreView'", MoreView.class);
    target.rvHotTopic1 = Utils.findRequiredViewAsType(source, R.id.rvHotTopic1, "field 'rvHotTopic1'", MRecyclerView.class);
    target.rvHotTopic2 = Utils.findRequiredViewAsType(source, R.id.rvHotTopic2, "field 'rvHotTopic2'", MRecyclerView.class);
    target.llAllTopic = Utils.findRequiredViewAsType(source, R.id.llAllTopic, "field 'llAllTopic'", LinearLayout.class);
    target.rlSub = Utils.findRequiredViewAsType(source, R.id.rlSub, "field 'rlSub'", RelativeLayout.class);
    target.llTopicHot = Utils.findRequiredViewAsType(source, R.id.llTopicHot, "field 'llTopicHot'", LinearLayout.class);
    target.kyNumberView = Utils.findRequiredViewAsType(source, R.id.kyNumberView, "field 'kyNumberView'", KYNumberView.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'vPager'", ViewPager2.class);
    target.tvManageName = Utils.findRequiredViewAsType(source, R.id.tvManageName, "field 'tvManageName'", TextView.class);
    // This is the only field whose name differs from its id: tabView is read from
    // R.id.magicIndicator. Renaming either the id or the field needs a matching change here.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'tabView'", MIndicator.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment can still be
    // reached below.
    SpaceDetailFragment target = this.target;
    // A second call finds null here and throws. The owner must therefore call unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the fragment's references to views of a layout that is being
    // torn down, so the fragment no longer keeps them reachable. Any code that reads these fields
    // after unbind gets null.
    target.ivHeaderBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.coordinator = null;
    target.appBar = null;
    target.reLayout = null;
    target.ivBack2 = null;
    target.rlBack2 = null;
    target.rlShare = null;
    target.rlSearch = null;
    target.llTitle2 = null;
    target.toolbarHeader = null;
    target.llAdd = null;
    target.ivAdd = null;
    target.tvSub = null;
    target.ivShare = null;
    target.ivSubMore = null;
    target.ivSearch = null;
    target.flHeader = null;
    target.tvAnnouncement = null;
    target.llAnnouncement = null;
    target.llManage = null;
    target.rlManageContent = null;
    target.ivArrowManage = null;
    target.tvHeadMin = null;
    target.ivHeadMin = null;
    target.vFollowHead = null;
    target.rlArticle = null;
    target.rvArticle = null;
    target.moreView = null;
    target.rvHotTopic1 = null;
    target.rvHotTopic2 = null;
    target.llAllTopic = null;
    target.rlSub = null;
    target.llTopicHot = null;
    target.kyNumberView = null;
    target.vPager = null;
    target.tvManageName = null;
    // These are the same 39 fields the constructor sets. A field added there must also be cleared
    // here.
    target.tabView = null;
  }
}
