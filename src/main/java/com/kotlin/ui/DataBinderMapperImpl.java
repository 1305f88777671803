/*
 * Turns inflated layout views into binding objects by mapping Android layout resource ids to small
 * local ids, then checking the root view's tag before building the matching binding class. A
 * static SparseIntArray maps resource ids to local ids 1 to 9, and a switch on the local id picks
 * the constructor. Two nested holder classes map the other way: tag strings back to resource ids,
 * and binding variable ids back to names. Each table is filled once in a static block and is only
 * read afterward.
 */
package com.kotlin.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.databinding.DialogTypeConfirmSingleBindingImpl;
import com.kotlin.ui.databinding.LayoutAppTitleBarBindingImpl;
import com.kotlin.ui.databinding.LayoutBannerResBindingImpl;
import com.kotlin.ui.databinding.LayoutBaseLineIndicatorBindingImpl;
import com.kotlin.ui.databinding.LayoutEmptyRecyclerViewBindingImpl;
import com.kotlin.ui.databinding.LayoutImMsgStatusViewBindingImpl;
import com.kotlin.ui.databinding.LayoutLazyPagerBindingImpl;
import com.kotlin.ui.databinding.LayoutPageTitleBindingImpl;
import com.kotlin.ui.databinding.LayoutStatusBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, so any layout outside these
    // nine falls through to the final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each layout root must carry a tag of the form layout/<name>_0. A missing tag is a hard
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGTYPECONFIRMSINGLE: {
          // The match is on the exact string. For example, R.layout.dialog_type_confirm_single
          // maps to local id 1, which accepts only the tag "layout/dialog_type_confirm_single_0";
          // any other tag throws instead of falling back.
          if("layout/dialog_type_confirm_single_0".equals(tag)) {
            return new DialogTypeConfirmSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type_confirm_single is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPTITLEBAR: {
          if("layout/layout_app_title_bar_0".equals(tag)) {
            return new LayoutAppTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERRES: {
          if("layout/layout_banner_res_0".equals(tag)) {
            return new LayoutBannerResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_res is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASELINEINDICATOR: {
          if("layout/layout_base_line_indicator_0".equals(tag)) {
            return new LayoutBaseLineIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_line_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYRECYCLERVIEW: {
          if("layout/layout_empty_recycler_view_0".equals(tag)) {
            return new LayoutEmptyRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMMSGSTATUSVIEW: {
          if("layout/layout_im_msg_status_view_0".equals(tag)) {
            return new LayoutImMsgStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_msg_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLAZYPAGER: {
          if("layout/layout_lazy_pager_0".equals(tag)) {
            return new LayoutLazyPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lazy_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGETITLE: {
          if("layout/layout_page_title_0".equals(tag)) {
            return new LayoutPageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTATUSBTN: {
          if("layout/layout_status_btn_0".equals(tag)) {
            return new LayoutStatusBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_status_btn is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that this mapper does not know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and in
      // every other case this method returns null without building a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of the tag check in getDataBinder. For example,
    // "layout/layout_page_title_0" yields R.layout.layout_page_title, while null or an unlisted
    // tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so it returns "_all". Any other id, including BR ids 1 to 9, gets null
    // from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding three new mapper instances is built on every call. Its capacity of 3
    // matches the entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local ids start at 1 because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key,
   * and getDataBinder treats any value not above 0 as unknown. Each value must stay distinct and
   * match a switch case.
   */
  private static final int LAYOUT_DIALOGTYPECONFIRMSINGLE = 1;

  private static final int LAYOUT_LAYOUTAPPTITLEBAR = 2;

  private static final int LAYOUT_LAYOUTBANNERRES = 3;

  private static final int LAYOUT_LAYOUTBASELINEINDICATOR = 4;

  private static final int LAYOUT_LAYOUTEMPTYRECYCLERVIEW = 5;

  private static final int LAYOUT_LAYOUTIMMSGSTATUSVIEW = 6;

  private static final int LAYOUT_LAYOUTLAZYPAGER = 7;

  private static final int LAYOUT_LAYOUTPAGETITLE = 8;

  private static final int LAYOUT_LAYOUTSTATUSBTN = 9;

  /**
   * Keyed by resource id and valued by the local ids above. The initial capacity of 9 equals the
   * number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_type_confirm_single, LAYOUT_DIALOGTYPECONFIRMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_title_bar, LAYOUT_LAYOUTAPPTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_res, LAYOUT_LAYOUTBANNERRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_base_line_indicator, LAYOUT_LAYOUTBASELINEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_recycler_view, LAYOUT_LAYOUTEMPTYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_msg_status_view, LAYOUT_LAYOUTIMMSGSTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lazy_pager, LAYOUT_LAYOUTLAZYPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_title, LAYOUT_LAYOUTPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_btn, LAYOUT_LAYOUTSTATUSBTN);
  }

  /**
   * Kept in a nested class so that, under Java's class initialization rules, its table is built
   * only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must match, character for character, the tag strings compared in getDataBinder. A layout
   * added here therefore needs both a key and a switch case with the same text.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_type_confirm_single_0", R.layout.dialog_type_confirm_single);
      sKeys.put("layout/layout_app_title_bar_0", R.layout.layout_app_title_bar);
      sKeys.put("layout/layout_banner_res_0", R.layout.layout_banner_res);
      sKeys.put("layout/layout_base_line_indicator_0", R.layout.layout_base_line_indicator);
      sKeys.put("layout/layout_empty_recycler_view_0", R.layout.layout_empty_recycler_view);
      sKeys.put("layout/layout_im_msg_status_view_0", R.layout.layout_im_msg_status_view);
      sKeys.put("layout/layout_lazy_pager_0", R.layout.layout_lazy_pager);
      sKeys.put("layout/layout_page_title_0", R.layout.layout_page_title);
      sKeys.put("layout/layout_status_btn_0", R.layout.layout_status_btn);
    }
  }
}
