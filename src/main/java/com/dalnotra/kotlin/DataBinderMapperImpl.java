/*
 * Resolves the five data-bound layouts of this package to their binding classes and back again. A
 * layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 5. The
 * view tag must then match that layout's "layout/<name>_0" string before the matching BindingImpl
 * is built. getLayoutId does the reverse, from tag to resource id, convertBrIdToString turns a
 * local variable id into its name, and collectDependencies lists the mappers of other packages
 * used alongside this one.
 */
package com.dalnotra.kotlin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.databinding.ActivityCommonBottomInputBindingImpl;
import com.dalnotra.kotlin.databinding.ActivityCommonReportBindingImpl;
import com.dalnotra.kotlin.databinding.CommunityViewVoteBindingImpl;
import com.dalnotra.kotlin.databinding.DialogTopCornerBottomBindingImpl;
import com.dalnotra.kotlin.databinding.LayoutTopicDetailVoteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCOMMONBOTTOMINPUT = 1;

  private static final int LAYOUT_ACTIVITYCOMMONREPORT = 2;

  private static final int LAYOUT_COMMUNITYVIEWVOTE = 3;

  private static final int LAYOUT_DIALOGTOPCORNERBOTTOM = 4;

  private static final int LAYOUT_LAYOUTTOPICDETAILVOTE = 5;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the static block
   * below fills it once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_bottom_input, LAYOUT_ACTIVITYCOMMONBOTTOMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_report, LAYOUT_ACTIVITYCOMMONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_view_vote, LAYOUT_COMMUNITYVIEWVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top_corner_bottom, LAYOUT_DIALOGTOPCORNERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_detail_vote, LAYOUT_LAYOUTTOPICDETAILVOTE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.community_view_vote gives 3, so the COMMUNITYVIEWVOTE case runs; a layout
    // id from another package gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup holds only the values 1 to 5, each has its own case, and every case returns or
      // throws, so no default is reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONBOTTOMINPUT: {
          // The tag must equal the string listed for this layout in InnerLayoutIdLookup; any other
          // value throws IllegalArgumentException and puts the received tag in the message.
          if ("layout/activity_common_bottom_input_0".equals(tag)) {
            return new ActivityCommonBottomInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_bottom_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONREPORT: {
          if ("layout/activity_common_report_0".equals(tag)) {
            return new ActivityCommonReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_report is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYVIEWVOTE: {
          if ("layout/community_view_vote_0".equals(tag)) {
            return new CommunityViewVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_view_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPCORNERBOTTOM: {
          if ("layout/dialog_top_corner_bottom_0".equals(tag)) {
            return new DialogTopCornerBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top_corner_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPICDETAILVOTE: {
          if ("layout/layout_topic_detail_vote_0".equals(tag)) {
            return new LayoutTopicDetailVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topic_detail_vote is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This multi-view form never builds a binding: for a known layout it only checks the tag on
    // view[0] and then returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or an unknown tag gives 0 as the not-found value.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys are this mapper's own ids 0 to 3, not the BR constants; for example 2 gives "model"
    // while BR.model is 4, and other ids return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of 16 new mapper instances; the initial capacity matches that
    // count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.didichuxing.doraemonkit.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its static block runs only when sKeys is first read by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; each tag must match the string
   * the getDataBinder switch checks for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_common_bottom_input_0", com.dalnotra.kotlin.R.layout.activity_common_bottom_input);
      sKeys.put("layout/activity_common_report_0", com.dalnotra.kotlin.R.layout.activity_common_report);
      sKeys.put("layout/community_view_vote_0", com.dalnotra.kotlin.R.layout.community_view_vote);
      sKeys.put("layout/dialog_top_corner_bottom_0", com.dalnotra.kotlin.R.layout.dialog_top_corner_bottom);
      sKeys.put("layout/layout_topic_detail_vote_0", com.dalnotra.kotlin.R.layout.layout_topic_detail_vote);
    }
  }
}
