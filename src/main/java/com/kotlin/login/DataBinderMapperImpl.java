/*
 * Maps layout resource ids and view tags of this module to their binding classes, so inflated
 * views can be wrapped in the matching binding object. A static table turns each resource id into
 * a dense local code from 1 to 17, and getDataBinder switches on that code. It checks the root
 * view's tag before constructing the binding. getLayoutId goes the other way, from a tag string
 * back to the resource id, and convertBrIdToString turns a small integer into a bindable property
 * name. Both read their own static tables. collectDependencies lists the mappers of other packages
 * that are consulted alongside this one.
 */
package com.kotlin.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.databinding.ActivityAccountSecurityBindingImpl;
import com.kotlin.login.databinding.ActivityAliasManageBindingImpl;
import com.kotlin.login.databinding.ActivityCreateAliasBindingImpl;
import com.kotlin.login.databinding.ActivityModifyPhoneBindingImpl;
import com.kotlin.login.databinding.ActivityModifyPhoneFinallyBindingImpl;
import com.kotlin.login.databinding.ActivityModifyYueShiBindingImpl;
import com.kotlin.login.databinding.ActivitySelectAliasBindingImpl;
import com.kotlin.login.databinding.ActivityVerificationCodeBindingImpl;
import com.kotlin.login.databinding.DialogSelectAliasBindingImpl;
import com.kotlin.login.databinding.ItemAliasSelectBindingImpl;
import com.kotlin.login.databinding.ItemAliasSelectedBindingImpl;
import com.kotlin.login.databinding.LayoutAliyunLoginBindingImpl;
import com.kotlin.login.databinding.LayoutLoginBalanceDialogBindingImpl;
import com.kotlin.login.databinding.LayoutMobileLoginBindingImpl;
import com.kotlin.login.databinding.LayoutPasswordLoginBindingImpl;
import com.kotlin.login.databinding.LayoutUnregisterPhoneActivityBindingImpl;
import com.kotlin.login.databinding.LayoutUpdateNoticeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * any number of instances share the same lookups and are read-only after setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 17 with no gaps. None is 0, because the lookup below uses 0 to mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 1;

  private static final int LAYOUT_ACTIVITYALIASMANAGE = 2;

  private static final int LAYOUT_ACTIVITYCREATEALIAS = 3;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 4;

  private static final int LAYOUT_ACTIVITYMODIFYPHONEFINALLY = 5;

  private static final int LAYOUT_ACTIVITYMODIFYYUESHI = 6;

  private static final int LAYOUT_ACTIVITYSELECTALIAS = 7;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 8;

  private static final int LAYOUT_DIALOGSELECTALIAS = 9;

  private static final int LAYOUT_ITEMALIASSELECT = 10;

  private static final int LAYOUT_ITEMALIASSELECTED = 11;

  private static final int LAYOUT_LAYOUTALIYUNLOGIN = 12;

  private static final int LAYOUT_LAYOUTLOGINBALANCEDIALOG = 13;

  private static final int LAYOUT_LAYOUTMOBILELOGIN = 14;

  private static final int LAYOUT_LAYOUTPASSWORDLOGIN = 15;

  private static final int LAYOUT_LAYOUTUNREGISTERPHONEACTIVITY = 16;

  private static final int LAYOUT_LAYOUTUPDATENOTICE = 17;

  /**
   * Capacity 17 matches the number of entries put in below. Its get(key) returns 0 for a resource
   * id that was never put, and getDataBinder relies on that to reject foreign layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id appears once as a key. A layout added to the module needs a new constant
    // here, a switch case, and a tag entry in InnerLayoutIdLookup, or it will silently fall
    // through to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_alias_manage, LAYOUT_ACTIVITYALIASMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_create_alias, LAYOUT_ACTIVITYCREATEALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_modify_phone_finally, LAYOUT_ACTIVITYMODIFYPHONEFINALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_modify_yue_shi, LAYOUT_ACTIVITYMODIFYYUESHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_select_alias, LAYOUT_ACTIVITYSELECTALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.dialog_select_alias, LAYOUT_DIALOGSELECTALIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.item_alias_select, LAYOUT_ITEMALIASSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.item_alias_selected, LAYOUT_ITEMALIASSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_aliyun_login, LAYOUT_LAYOUTALIYUNLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_login_balance_dialog, LAYOUT_LAYOUTLOGINBALANCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_mobile_login, LAYOUT_LAYOUTMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_password_login, LAYOUT_LAYOUTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_unregister_phone_activity, LAYOUT_LAYOUTUNREGISTERPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kotlin.login.R.layout.layout_update_notice, LAYOUT_LAYOUTUPDATENOTICE);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId = R.layout.item_alias_select
   * looks up to 10 and selects the LAYOUT_ITEMALIASSELECT case. With tag
   * "layout/item_alias_select_0" it returns a new ItemAliasSelectBindingImpl. With any other
   * non-null tag it throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any non-positive result means the layout belongs elsewhere. The method then skips the tag
    // check entirely and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as a hard error. The switch is
      // never reached, so the case-specific IllegalArgumentException does not apply to a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value 1 to 17 has a case, and each case either returns or throws. So for a known
      // layout, control can only reach the final return null if the table and the switch disagree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          // equals is called on the literal, so a tag of a non-String type simply fails the
          // comparison instead of throwing ClassCastException.
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          // The message includes the tag received, which helps trace a view inflated from a
          // different layout than the layoutId passed in.
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIASMANAGE: {
          if ("layout/activity_alias_manage_0".equals(tag)) {
            return new ActivityAliasManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alias_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEALIAS: {
          if ("layout/activity_create_alias_0".equals(tag)) {
            return new ActivityCreateAliasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_alias is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPHONE: {
          if ("layout/activity_modify_phone_0".equals(tag)) {
            return new ActivityModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPHONEFINALLY: {
          if ("layout/activity_modify_phone_finally_0".equals(tag)) {
            return new ActivityModifyPhoneFinallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone_finally is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYYUESHI: {
          if ("layout/activity_modify_yue_shi_0".equals(tag)) {
            return new ActivityModifyYueShiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_yue_shi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTALIAS: {
          if ("layout/activity_select_alias_0".equals(tag)) {
            return new ActivitySelectAliasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_alias is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTALIAS: {
          if ("layout/dialog_select_alias_0".equals(tag)) {
            return new DialogSelectAliasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_alias is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALIASSELECT: {
          if ("layout/item_alias_select_0".equals(tag)) {
            return new ItemAliasSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alias_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALIASSELECTED: {
          if ("layout/item_alias_selected_0".equals(tag)) {
            return new ItemAliasSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alias_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALIYUNLOGIN: {
          if ("layout/layout_aliyun_login_0".equals(tag)) {
            return new LayoutAliyunLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_aliyun_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOGINBALANCEDIALOG: {
          if ("layout/layout_login_balance_dialog_0".equals(tag)) {
            return new LayoutLoginBalanceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login_balance_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOBILELOGIN: {
          if ("layout/layout_mobile_login_0".equals(tag)) {
            return new LayoutMobileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSWORDLOGIN: {
          if ("layout/layout_password_login_0".equals(tag)) {
            return new LayoutPasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNREGISTERPHONEACTIVITY: {
          if ("layout/layout_unregister_phone_activity_0".equals(tag)) {
            return new LayoutUnregisterPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unregister_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATENOTICE: {
          if ("layout/layout_update_notice_0".equals(tag)) {
            return new LayoutUpdateNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_notice is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for layouts this mapper does not own.
    return null;
  }

  /**
   * Handles bindings spread over several root views. Only views[0] is inspected, and only for a
   * missing tag. For every layout in this table, the method still returns null after that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot throw for
    // lack of an element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, unknown layouts skip the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for foreign layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check above: a tag string such as "layout/dialog_select_alias_0" gives
   * R.layout.dialog_select_alias. A null tag or an unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check above is needed for the 0 result on a null tag, since the HashMap itself
    // would accept null as a key and just miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key returns 0 instead of causing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for ids 0 to 3 and null for any other id, because SparseArray.get
   * returns null for missing keys. The result is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with a fresh mapper instance for each of the 17 packages on every call.
   * Callers that need stable identity must keep the returned list themselves.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity equals the 17 additions that follow, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.bigkoo.pickerview.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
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
   * A nested holder, so this table is built only when convertBrIdToString first touches it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", while 1 to 3 name individual bindable properties. Ids are dense, so
      // capacity 4 covers them exactly.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Also a lazily initialized holder, first loaded by getLayoutId. Its keys are the exact tag
   * strings that getDataBinder compares against, so the two must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Every tag has the form "layout/" plus the layout name plus "_0". Each value is the same
      // resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which makes the round trip tag →
      // id → local code consistent.
      sKeys.put("layout/activity_account_security_0", com.kotlin.login.R.layout.activity_account_security);
      sKeys.put("layout/activity_alias_manage_0", com.kotlin.login.R.layout.activity_alias_manage);
      sKeys.put("layout/activity_create_alias_0", com.kotlin.login.R.layout.activity_create_alias);
      sKeys.put("layout/activity_modify_phone_0", com.kotlin.login.R.layout.activity_modify_phone);
      sKeys.put("layout/activity_modify_phone_finally_0", com.kotlin.login.R.layout.activity_modify_phone_finally);
      sKeys.put("layout/activity_modify_yue_shi_0", com.kotlin.login.R.layout.activity_modify_yue_shi);
      sKeys.put("layout/activity_select_alias_0", com.kotlin.login.R.layout.activity_select_alias);
      sKeys.put("layout/activity_verification_code_0", com.kotlin.login.R.layout.activity_verification_code);
      sKeys.put("layout/dialog_select_alias_0", com.kotlin.login.R.layout.dialog_select_alias);
      sKeys.put("layout/item_alias_select_0", com.kotlin.login.R.layout.item_alias_select);
      sKeys.put("layout/item_alias_selected_0", com.kotlin.login.R.layout.item_alias_selected);
      sKeys.put("layout/layout_aliyun_login_0", com.kotlin.login.R.layout.layout_aliyun_login);
      sKeys.put("layout/layout_login_balance_dialog_0", com.kotlin.login.R.layout.layout_login_balance_dialog);
      sKeys.put("layout/layout_mobile_login_0", com.kotlin.login.R.layout.layout_mobile_login);
      sKeys.put("layout/layout_password_login_0", com.kotlin.login.R.layout.layout_password_login);
      sKeys.put("layout/layout_unregister_phone_activity_0", com.kotlin.login.R.layout.layout_unregister_phone_activity);
      sKeys.put("layout/layout_update_notice_0", com.kotlin.login.R.layout.layout_update_notice);
    }
  }
}
