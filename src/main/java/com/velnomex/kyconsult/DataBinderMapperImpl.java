/*
 * Turns an inflated view and an Android layout resource id into the matching typed ViewDataBinding
 * for the 53 data-bound layouts of this package, and answers the reverse lookups the data binding
 * runtime asks of a mapper. A call to getDataBinder first translates the resource id into a small
 * local index through INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. It
 * then uses the index to pick one of two switch methods, each of which compares the tag to one
 * fixed string before constructing the binding class. getLayoutId runs the other way, from that
 * tag string back to the resource id via InnerLayoutIdLookup, while convertBrIdToString maps small
 * binding-variable ids to names. All lookup tables are static, filled once in static initializers
 * and only read afterwards, so the constants, both layout tables and the switch cases must be
 * edited together when a layout is added or removed.
 */
package com.velnomex.kyconsult;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.databinding.ActivityAutoReplySettingBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityConsultCallBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityConsultChatNewBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityConsultMailBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityConsultVoiceCallBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityDoctorIncomeCenterBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityDoctorListBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityDraftListBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityGreatSkillsBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityIntroduceEditQaBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityIntroduceEditSingleBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityNotificationSettingBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityPsyVideoCallBindingImpl;
import com.velnomex.kyconsult.databinding.ActivitySearchBindingImpl;
import com.velnomex.kyconsult.databinding.ActivityServiceFeaturesBindingImpl;
import com.velnomex.kyconsult.databinding.DialogAgreeUseBindingImpl;
import com.velnomex.kyconsult.databinding.DialogConsultDoctorStatusSettingBindingImpl;
import com.velnomex.kyconsult.databinding.DialogConsultVoiceCallBindingImpl;
import com.velnomex.kyconsult.databinding.FloatCallInviteBindingImpl;
import com.velnomex.kyconsult.databinding.FloatVideoCallBindingImpl;
import com.velnomex.kyconsult.databinding.FloatVideoCallGlobalBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultDoctorChatListBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultDoctorIntroduceBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultMessageBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultMyMessageBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentConsultTabBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentUserBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentUserConsultBindingImpl;
import com.velnomex.kyconsult.databinding.FragmentUserPsyBindingImpl;
import com.velnomex.kyconsult.databinding.HeaderConsultHomeDoctorBindingImpl;
import com.velnomex.kyconsult.databinding.ItemMessagelistImchatBindingImpl;
import com.velnomex.kyconsult.databinding.ItemPsyBodyBindingImpl;
import com.velnomex.kyconsult.databinding.ItemPsyHeadBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutChatTopForDoctorBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutChatTopForUserBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutConsultHistoryBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutConsultNoticeBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutConsultRuleDialogBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutCreateConsultOrderInfoBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutDialogCallBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutItemProfessionHeaderBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutMoneyConsultCardViewBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutMoreControlConsultBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutProfessionInfoActivityBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutSearchChatHistoryBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutServiceProductItemViewBindingImpl;
import com.velnomex.kyconsult.databinding.LayoutServiceTypeItemViewBindingImpl;
import com.velnomex.kyconsult.databinding.PopupMoreBindingImpl;
import com.velnomex.kyconsult.databinding.PopupPerplexBindingImpl;
import com.velnomex.kyconsult.databinding.PopupPriceBindingImpl;
import com.velnomex.kyconsult.databinding.PopupSubscribeBindingImpl;
import com.velnomex.kyconsult.databinding.ViewDoctorCardServerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 53 with no gaps, one per data-bound layout; they are stored only
   * as values in INTERNAL_LAYOUT_ID_LOOKUP and matched by the switch statements below. Zero is
   * never used as an index because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a resource id it does
   * not contain, and getDataBinder treats any value that is not above 0 as a layout this class
   * does not handle.
   */
  private static final int LAYOUT_ACTIVITYAUTOREPLYSETTING = 1;

  private static final int LAYOUT_ACTIVITYCONSULTCALL = 2;

  private static final int LAYOUT_ACTIVITYCONSULTCHATNEW = 3;

  private static final int LAYOUT_ACTIVITYCONSULTMAIL = 4;

  private static final int LAYOUT_ACTIVITYCONSULTVOICECALL = 5;

  private static final int LAYOUT_ACTIVITYDOCTORINCOMECENTER = 6;

  private static final int LAYOUT_ACTIVITYDOCTORLIST = 7;

  private static final int LAYOUT_ACTIVITYDRAFTLIST = 8;

  private static final int LAYOUT_ACTIVITYGREATSKILLS = 9;

  private static final int LAYOUT_ACTIVITYINTRODUCEEDITQA = 10;

  private static final int LAYOUT_ACTIVITYINTRODUCEEDITSINGLE = 11;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 12;

  private static final int LAYOUT_ACTIVITYPSYVIDEOCALL = 13;

  private static final int LAYOUT_ACTIVITYSEARCH = 14;

  private static final int LAYOUT_ACTIVITYSERVICEFEATURES = 15;

  private static final int LAYOUT_DIALOGAGREEUSE = 16;

  private static final int LAYOUT_DIALOGCONSULTDOCTORSTATUSSETTING = 17;

  private static final int LAYOUT_DIALOGCONSULTVOICECALL = 18;

  private static final int LAYOUT_FLOATCALLINVITE = 19;

  private static final int LAYOUT_FLOATVIDEOCALL = 20;

  private static final int LAYOUT_FLOATVIDEOCALLGLOBAL = 21;

  private static final int LAYOUT_FRAGMENTCONSULT = 22;

  private static final int LAYOUT_FRAGMENTCONSULTDOCTORCHATLIST = 23;

  private static final int LAYOUT_FRAGMENTCONSULTDOCTORINTRODUCE = 24;

  private static final int LAYOUT_FRAGMENTCONSULTMESSAGE = 25;

  private static final int LAYOUT_FRAGMENTCONSULTMYMESSAGE = 26;

  private static final int LAYOUT_FRAGMENTCONSULTTAB = 27;

  private static final int LAYOUT_FRAGMENTUSER = 28;

  private static final int LAYOUT_FRAGMENTUSERCONSULT = 29;

  private static final int LAYOUT_FRAGMENTUSERPSY = 30;

  private static final int LAYOUT_HEADERCONSULTHOMEDOCTOR = 31;

  private static final int LAYOUT_ITEMMESSAGELISTIMCHAT = 32;

  private static final int LAYOUT_ITEMPSYBODY = 33;

  private static final int LAYOUT_ITEMPSYHEAD = 34;

  private static final int LAYOUT_LAYOUTCHATTOPFORDOCTOR = 35;

  private static final int LAYOUT_LAYOUTCHATTOPFORUSER = 36;

  private static final int LAYOUT_LAYOUTCONSULTHISTORY = 37;

  private static final int LAYOUT_LAYOUTCONSULTNOTICE = 38;

  private static final int LAYOUT_LAYOUTCONSULTRULEDIALOG = 39;

  private static final int LAYOUT_LAYOUTCREATECONSULTORDERINFO = 40;

  private static final int LAYOUT_LAYOUTDIALOGCALL = 41;

  private static final int LAYOUT_LAYOUTITEMPROFESSIONHEADER = 42;

  private static final int LAYOUT_LAYOUTMONEYCONSULTCARDVIEW = 43;

  private static final int LAYOUT_LAYOUTMORECONTROLCONSULT = 44;

  private static final int LAYOUT_LAYOUTPROFESSIONINFOACTIVITY = 45;

  private static final int LAYOUT_LAYOUTSEARCHCHATHISTORY = 46;

  private static final int LAYOUT_LAYOUTSERVICEPRODUCTITEMVIEW = 47;

  private static final int LAYOUT_LAYOUTSERVICETYPEITEMVIEW = 48;

  private static final int LAYOUT_POPUPMORE = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_POPUPPERPLEX = 50;

  /**
   * Index 51 starts the second group, since (51 - 1) / 50 = 1, so this constant and the next two
   * are served by internalGetViewDataBinding1; moving a constant across the 50/51 boundary means
   * moving its case to the other method.
   */
  private static final int LAYOUT_POPUPPRICE = 51;

  private static final int LAYOUT_POPUPSUBSCRIBE = 52;

  /**
   * Highest index, 53, matching the capacity given to both size-hinted layout tables; an index
   * above 100 would compute a method index of 2, for which the dispatch switch has no case and
   * getDataBinder would return null.
   */
  private static final int LAYOUT_VIEWDOCTORCARDSERVER = 53;

  /**
   * Keyed by the R.layout resource id, whatever value the build assigns, and holding the local
   * index; the 53 passed in is only an initial capacity. A missing key reads back as 0 through
   * SparseIntArray.get, which is how unknown layouts fall through to a null result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put pairs one R.layout id with its constant, and the block has exactly 53 of them, so
    // each local index is reachable from one resource id. If two lines used the same resource id,
    // the later put would overwrite the earlier one and that earlier binding could never be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_reply_setting, LAYOUT_ACTIVITYAUTOREPLYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_call, LAYOUT_ACTIVITYCONSULTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_chat_new, LAYOUT_ACTIVITYCONSULTCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_mail, LAYOUT_ACTIVITYCONSULTMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_voice_call, LAYOUT_ACTIVITYCONSULTVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_income_center, LAYOUT_ACTIVITYDOCTORINCOMECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_list, LAYOUT_ACTIVITYDOCTORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft_list, LAYOUT_ACTIVITYDRAFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_great_skills, LAYOUT_ACTIVITYGREATSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduce_edit_qa, LAYOUT_ACTIVITYINTRODUCEEDITQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduce_edit_single, LAYOUT_ACTIVITYINTRODUCEEDITSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_psy_video_call, LAYOUT_ACTIVITYPSYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_features, LAYOUT_ACTIVITYSERVICEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agree_use, LAYOUT_DIALOGAGREEUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consult_doctor_status_setting, LAYOUT_DIALOGCONSULTDOCTORSTATUSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consult_voice_call, LAYOUT_DIALOGCONSULTVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_call_invite, LAYOUT_FLOATCALLINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_video_call, LAYOUT_FLOATVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_video_call_global, LAYOUT_FLOATVIDEOCALLGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult, LAYOUT_FRAGMENTCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_doctor_chat_list, LAYOUT_FRAGMENTCONSULTDOCTORCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_doctor_introduce, LAYOUT_FRAGMENTCONSULTDOCTORINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_message, LAYOUT_FRAGMENTCONSULTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_my_message, LAYOUT_FRAGMENTCONSULTMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consult_tab, LAYOUT_FRAGMENTCONSULTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_consult, LAYOUT_FRAGMENTUSERCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_psy, LAYOUT_FRAGMENTUSERPSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_consult_home_doctor, LAYOUT_HEADERCONSULTHOMEDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_messagelist_imchat, LAYOUT_ITEMMESSAGELISTIMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psy_body, LAYOUT_ITEMPSYBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_psy_head, LAYOUT_ITEMPSYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_top_for_doctor, LAYOUT_LAYOUTCHATTOPFORDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_top_for_user, LAYOUT_LAYOUTCHATTOPFORUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consult_history, LAYOUT_LAYOUTCONSULTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consult_notice, LAYOUT_LAYOUTCONSULTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_consult_rule_dialog, LAYOUT_LAYOUTCONSULTRULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_consult_order_info, LAYOUT_LAYOUTCREATECONSULTORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_call, LAYOUT_LAYOUTDIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_profession_header, LAYOUT_LAYOUTITEMPROFESSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_money_consult_card_view, LAYOUT_LAYOUTMONEYCONSULTCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_control_consult, LAYOUT_LAYOUTMORECONTROLCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profession_info_activity, LAYOUT_LAYOUTPROFESSIONINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_chat_history, LAYOUT_LAYOUTSEARCHCHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_product_item_view, LAYOUT_LAYOUTSERVICEPRODUCTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_type_item_view, LAYOUT_LAYOUTSERVICETYPEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_more, LAYOUT_POPUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_perplex, LAYOUT_POPUPPERPLEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_price, LAYOUT_POPUPPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_subscribe, LAYOUT_POPUPSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_doctor_card_server, LAYOUT_VIEWDOCTORCARDSERVER);
  }

  /**
   * Builds the binding for a single root view. Returns null when the layout id is not one of this
   * package's layouts, throws RuntimeException when it is but the view has no tag, and otherwise
   * delegates to the switch method for the index's group, which either returns a new binding or
   * throws IllegalArgumentException for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module or any unknown value yields 0 here, not an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local indexes start at 1, so this single test both rejects the 0 miss value and lets every
    // registered layout through.
    if(localizedLayoutId > 0) {
      // The tag is read only from the view passed in; its value is what the per-layout case later
      // compares against a fixed string.
      final Object tag = view.getTag();
      // Checked before dispatch so a missing tag is reported as missing; without this check a null
      // tag would reach the equals call, compare false and be reported as an invalid tag instead.
      if(tag == null) {
        // The message says only that a tag is required and does not name the layout, unlike the
        // IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: index 50 gives (50 - 1) / 50 = 0 and goes to internalGetViewDataBinding0;
      // index 51 gives 50 / 50 = 1 and goes to internalGetViewDataBinding1; index 53 gives 52 / 50
      // = 1. Subtracting 1 first keeps index 50 in the first group. With indexes limited to 1..53
      // only 0 and 1 occur.
      switch(methodIndex) {
        case 0: {
          // component, view and tag pass through unchanged; the group method receives the local
          // index rather than layoutId.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Reached for indexes 51 to 53, which are popup_price, popup_subscribe and
          // view_doctor_card_server.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id has no entry in INTERNAL_LAYOUT_ID_LOOKUP; for indexes 1..53
    // both cases return a binding or throw before this line.
    return null;
  }

  /**
   * Multi-view overload: takes the layout's views as an array and reads the tag only from the
   * first element. For any input it returns null; the only other outcome is a RuntimeException
   * when the layout id is known here and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload; 0 means the layout belongs
    // elsewhere and the tag is not inspected.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here, so none of this package's 53
    // layouts is built through it.
    return null;
  }

  /**
   * Handles local indexes 1 through 50. Each case accepts exactly one tag string, written as
   * "layout/" plus the layout name plus "_0", and constructs the matching binding with the given
   * component and view; any other tag throws IllegalArgumentException that names the layout and
   * echoes the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local index from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout value, so a
    // caller must translate the resource id before calling.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUTOREPLYSETTING: {
        // The literal is the receiver of equals, so a null or non-String tag simply compares false
        // and falls to the throw below instead of causing a NullPointerException.
        if ("layout/activity_auto_reply_setting_0".equals(tag)) {
          return new ActivityAutoReplySettingBindingImpl(component, view);
        }
        // Throwing here rather than returning null separates a layout this mapper owns but was
        // given with an unexpected tag from a layout it does not own, which getDataBinder reports
        // as null.
        throw new IllegalArgumentException("The tag for activity_auto_reply_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTCALL: {
        if ("layout/activity_consult_call_0".equals(tag)) {
          return new ActivityConsultCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTCHATNEW: {
        if ("layout/activity_consult_chat_new_0".equals(tag)) {
          return new ActivityConsultChatNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_chat_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTMAIL: {
        if ("layout/activity_consult_mail_0".equals(tag)) {
          return new ActivityConsultMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTVOICECALL: {
        if ("layout/activity_consult_voice_call_0".equals(tag)) {
          return new ActivityConsultVoiceCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_voice_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORINCOMECENTER: {
        if ("layout/activity_doctor_income_center_0".equals(tag)) {
          return new ActivityDoctorIncomeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_income_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCTORLIST: {
        if ("layout/activity_doctor_list_0".equals(tag)) {
          return new ActivityDoctorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAFTLIST: {
        if ("layout/activity_draft_list_0".equals(tag)) {
          return new ActivityDraftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_draft_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGREATSKILLS: {
        if ("layout/activity_great_skills_0".equals(tag)) {
          return new ActivityGreatSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_great_skills is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCEEDITQA: {
        if ("layout/activity_introduce_edit_qa_0".equals(tag)) {
          return new ActivityIntroduceEditQaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduce_edit_qa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCEEDITSINGLE: {
        if ("layout/activity_introduce_edit_single_0".equals(tag)) {
          return new ActivityIntroduceEditSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduce_edit_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPSYVIDEOCALL: {
        if ("layout/activity_psy_video_call_0".equals(tag)) {
          return new ActivityPsyVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_psy_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICEFEATURES: {
        if ("layout/activity_service_features_0".equals(tag)) {
          return new ActivityServiceFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_features is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEUSE: {
        if ("layout/dialog_agree_use_0".equals(tag)) {
          return new DialogAgreeUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree_use is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONSULTDOCTORSTATUSSETTING: {
        if ("layout/dialog_consult_doctor_status_setting_0".equals(tag)) {
          return new DialogConsultDoctorStatusSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consult_doctor_status_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONSULTVOICECALL: {
        if ("layout/dialog_consult_voice_call_0".equals(tag)) {
          return new DialogConsultVoiceCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_consult_voice_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATCALLINVITE: {
        if ("layout/float_call_invite_0".equals(tag)) {
          return new FloatCallInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_call_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATVIDEOCALL: {
        if ("layout/float_video_call_0".equals(tag)) {
          return new FloatVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATVIDEOCALLGLOBAL: {
        if ("layout/float_video_call_global_0".equals(tag)) {
          return new FloatVideoCallGlobalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_video_call_global is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULT: {
        if ("layout/fragment_consult_0".equals(tag)) {
          return new FragmentConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTDOCTORCHATLIST: {
        if ("layout/fragment_consult_doctor_chat_list_0".equals(tag)) {
          return new FragmentConsultDoctorChatListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_doctor_chat_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTDOCTORINTRODUCE: {
        if ("layout/fragment_consult_doctor_introduce_0".equals(tag)) {
          return new FragmentConsultDoctorIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_doctor_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTMESSAGE: {
        if ("layout/fragment_consult_message_0".equals(tag)) {
          return new FragmentConsultMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTMYMESSAGE: {
        if ("layout/fragment_consult_my_message_0".equals(tag)) {
          return new FragmentConsultMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSULTTAB: {
        if ("layout/fragment_consult_tab_0".equals(tag)) {
          return new FragmentConsultTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consult_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCONSULT: {
        if ("layout/fragment_user_consult_0".equals(tag)) {
          return new FragmentUserConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERPSY: {
        if ("layout/fragment_user_psy_0".equals(tag)) {
          return new FragmentUserPsyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_psy is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCONSULTHOMEDOCTOR: {
        if ("layout/header_consult_home_doctor_0".equals(tag)) {
          return new HeaderConsultHomeDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_consult_home_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGELISTIMCHAT: {
        if ("layout/item_messagelist_imchat_0".equals(tag)) {
          return new ItemMessagelistImchatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messagelist_imchat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPSYBODY: {
        if ("layout/item_psy_body_0".equals(tag)) {
          return new ItemPsyBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_psy_body is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPSYHEAD: {
        if ("layout/item_psy_head_0".equals(tag)) {
          return new ItemPsyHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_psy_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATTOPFORDOCTOR: {
        if ("layout/layout_chat_top_for_doctor_0".equals(tag)) {
          return new LayoutChatTopForDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_top_for_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATTOPFORUSER: {
        if ("layout/layout_chat_top_for_user_0".equals(tag)) {
          return new LayoutChatTopForUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_top_for_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONSULTHISTORY: {
        if ("layout/layout_consult_history_0".equals(tag)) {
          return new LayoutConsultHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_consult_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONSULTNOTICE: {
        if ("layout/layout_consult_notice_0".equals(tag)) {
          return new LayoutConsultNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_consult_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONSULTRULEDIALOG: {
        if ("layout/layout_consult_rule_dialog_0".equals(tag)) {
          return new LayoutConsultRuleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_consult_rule_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATECONSULTORDERINFO: {
        if ("layout/layout_create_consult_order_info_0".equals(tag)) {
          return new LayoutCreateConsultOrderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_consult_order_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGCALL: {
        if ("layout/layout_dialog_call_0".equals(tag)) {
          return new LayoutDialogCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_call is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPROFESSIONHEADER: {
        if ("layout/layout_item_profession_header_0".equals(tag)) {
          return new LayoutItemProfessionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_profession_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONEYCONSULTCARDVIEW: {
        if ("layout/layout_money_consult_card_view_0".equals(tag)) {
          return new LayoutMoneyConsultCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_money_consult_card_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMORECONTROLCONSULT: {
        if ("layout/layout_more_control_consult_0".equals(tag)) {
          return new LayoutMoreControlConsultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_control_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFESSIONINFOACTIVITY: {
        if ("layout/layout_profession_info_activity_0".equals(tag)) {
          return new LayoutProfessionInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profession_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHCHATHISTORY: {
        if ("layout/layout_search_chat_history_0".equals(tag)) {
          return new LayoutSearchChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEPRODUCTITEMVIEW: {
        if ("layout/layout_service_product_item_view_0".equals(tag)) {
          return new LayoutServiceProductItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_product_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICETYPEITEMVIEW: {
        if ("layout/layout_service_type_item_view_0".equals(tag)) {
          return new LayoutServiceTypeItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_type_item_view is invalid. Received: " + tag);
      }
      // popup_more at index 49 and popup_perplex at index 50 are the last two cases of this group;
      // index 51 onward is handled in internalGetViewDataBinding1.
      case  LAYOUT_POPUPMORE: {
        if ("layout/popup_more_0".equals(tag)) {
          return new PopupMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_more is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPERPLEX: {
        if ("layout/popup_perplex_0".equals(tag)) {
          return new PopupPerplexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_perplex is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case here; getDataBinder sends only 1..50 to this method
    // and all fifty have a case, so each such call returns or throws above.
    return null;
  }

  /**
   * Second group, local indexes 51 to 53, with the same one-tag-per-layout check and exception as
   * the first group. A new layout whose index falls in 51..100 gets its case here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Same contract as the first group: internalId is a local index, and only indexes whose group
    // number is 1 reach this switch.
    switch(internalId) {
      // First case of the second group, index 51; its tag literal must equal the popup_price key
      // in InnerLayoutIdLookup.
      case  LAYOUT_POPUPPRICE: {
        if ("layout/popup_price_0".equals(tag)) {
          return new PopupPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_price is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSUBSCRIBE: {
        if ("layout/popup_subscribe_0".equals(tag)) {
          return new PopupSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_subscribe is invalid. Received: " + tag);
      }
      // Index 53, the highest local index and the last case any dispatch can reach.
      case  LAYOUT_VIEWDOCTORCARDSERVER: {
        if ("layout/view_doctor_card_server_0".equals(tag)) {
          return new ViewDoctorCardServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_doctor_card_server is invalid. Received: " + tag);
      }
    }
    // Returned only for an index with no case in this group; the three indexes that reach it all
    // have one.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as "layout/popup_price_0" to the R.layout id
   * of popup_price via InnerLayoutIdLookup. Returns 0 for a null tag or for a tag this package
   * does not define, the same not-found value INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; the map holds no null key either, so the result would be the
    // same without the shortcut.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is what triggers InnerLayoutIdLookup's class initialization, so its static
    // block has finished filling the map before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because returning a null Integer as an int would unbox it
    // and throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its property name using InnerBrLookup; ids 0 to 9 have a name,
   * and any other id returns null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of mapper instances covering other packages on each call; nothing is cached
   * here, so repeated calls construct new objects every time. The list order is the order of the
   * add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 26 equals the number of add calls below, so the list does not grow while
    // being filled; changing the count of dependencies without changing this number only costs a
    // resize or some unused space.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    // Each entry is a separate mapper instance constructed with no arguments; this class keeps no
    // reference to any of them after returning the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.ky.DataBinderMapperImpl());
    result.add(new cc.velnomex.message.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.velnomex.share.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.bigkoo.pickerview.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
    result.add(new com.fennotra.DataBinderMapperImpl());
    result.add(new com.github.yuweiguocn.library.greendao.DataBinderMapperImpl());
    result.add(new com.haohaohu.autoscrolltextview.DataBinderMapperImpl());
    result.add(new com.velnomex.bridge.DataBinderMapperImpl());
    result.add(new com.velnomex.lib.pay.DataBinderMapperImpl());
    result.add(new com.bralevex.biz_kit.DataBinderMapperImpl());
    result.add(new com.kotlin.login.DataBinderMapperImpl());
    result.add(new com.kotlin.net.DataBinderMapperImpl());
    result.add(new com.kotlin.tools.DataBinderMapperImpl());
    result.add(new com.kotlin.ui.DataBinderMapperImpl());
    result.add(new com.live.chat.DataBinderMapperImpl());
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList of its own, so changes it makes to the list do not
    // touch any table of this class.
    return result;
  }

  /**
   * Holds the binding-variable names indexed by id; as a nested static class its table is filled
   * on first use of convertBrIdToString rather than when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Ten entries, ids 0 to 9, matching the capacity hint; the ids are dense and start at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all"; ids 1 to 9 follow the alphabetical order of their names, from "education"
      // to "viewHolder", so inserting a new name in the middle shifts every id after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "education");
      sKeys.put(2, "educationTitle");
      sKeys.put(3, "itemEventHandler");
      sKeys.put(4, "model");
      sKeys.put(5, "qualifications");
      sKeys.put(6, "qualificationsTitle");
      sKeys.put(7, "receiveTraining");
      sKeys.put(8, "receiveTrainingTitle");
      sKeys.put(9, "viewHolder");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId; like InnerBrLookup it is a nested static class, so
   * its map is built the first time getLayoutId reaches it after the null check, not at class
   * load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one per local index constant, so the same layout set is covered in both
     * directions. The 53 is only a capacity hint: HashMap rounds it up to 64 with a resize
     * threshold of 48 at the default load factor, so putting the 49th entry still triggers one
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key must be the exact string compared in the matching switch case; if a key here and
      // the literal in internalGetViewDataBinding0 or 1 drifted apart, getLayoutId would still
      // resolve a tag that getDataBinder then rejects with IllegalArgumentException.
      sKeys.put("layout/activity_auto_reply_setting_0", R.layout.activity_auto_reply_setting);
      sKeys.put("layout/activity_consult_call_0", R.layout.activity_consult_call);
      sKeys.put("layout/activity_consult_chat_new_0", R.layout.activity_consult_chat_new);
      sKeys.put("layout/activity_consult_mail_0", R.layout.activity_consult_mail);
      sKeys.put("layout/activity_consult_voice_call_0", R.layout.activity_consult_voice_call);
      sKeys.put("layout/activity_doctor_income_center_0", R.layout.activity_doctor_income_center);
      sKeys.put("layout/activity_doctor_list_0", R.layout.activity_doctor_list);
      sKeys.put("layout/activity_draft_list_0", R.layout.activity_draft_list);
      sKeys.put("layout/activity_great_skills_0", R.layout.activity_great_skills);
      sKeys.put("layout/activity_introduce_edit_qa_0", R.layout.activity_introduce_edit_qa);
      sKeys.put("layout/activity_introduce_edit_single_0", R.layout.activity_introduce_edit_single);
      sKeys.put("layout/activity_notification_setting_0", R.layout.activity_notification_setting);
      sKeys.put("layout/activity_psy_video_call_0", R.layout.activity_psy_video_call);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_service_features_0", R.layout.activity_service_features);
      sKeys.put("layout/dialog_agree_use_0", R.layout.dialog_agree_use);
      sKeys.put("layout/dialog_consult_doctor_status_setting_0", R.layout.dialog_consult_doctor_status_setting);
      sKeys.put("layout/dialog_consult_voice_call_0", R.layout.dialog_consult_voice_call);
      sKeys.put("layout/float_call_invite_0", R.layout.float_call_invite);
      sKeys.put("layout/float_video_call_0", R.layout.float_video_call);
      sKeys.put("layout/float_video_call_global_0", R.layout.float_video_call_global);
      sKeys.put("layout/fragment_consult_0", R.layout.fragment_consult);
      sKeys.put("layout/fragment_consult_doctor_chat_list_0", R.layout.fragment_consult_doctor_chat_list);
      sKeys.put("layout/fragment_consult_doctor_introduce_0", R.layout.fragment_consult_doctor_introduce);
      sKeys.put("layout/fragment_consult_message_0", R.layout.fragment_consult_message);
      sKeys.put("layout/fragment_consult_my_message_0", R.layout.fragment_consult_my_message);
      sKeys.put("layout/fragment_consult_tab_0", R.layout.fragment_consult_tab);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_user_consult_0", R.layout.fragment_user_consult);
      sKeys.put("layout/fragment_user_psy_0", R.layout.fragment_user_psy);
      sKeys.put("layout/header_consult_home_doctor_0", R.layout.header_consult_home_doctor);
      sKeys.put("layout/item_messagelist_imchat_0", R.layout.item_messagelist_imchat);
      sKeys.put("layout/item_psy_body_0", R.layout.item_psy_body);
      sKeys.put("layout/item_psy_head_0", R.layout.item_psy_head);
      sKeys.put("layout/layout_chat_top_for_doctor_0", R.layout.layout_chat_top_for_doctor);
      sKeys.put("layout/layout_chat_top_for_user_0", R.layout.layout_chat_top_for_user);
      sKeys.put("layout/layout_consult_history_0", R.layout.layout_consult_history);
      sKeys.put("layout/layout_consult_notice_0", R.layout.layout_consult_notice);
      sKeys.put("layout/layout_consult_rule_dialog_0", R.layout.layout_consult_rule_dialog);
      sKeys.put("layout/layout_create_consult_order_info_0", R.layout.layout_create_consult_order_info);
      sKeys.put("layout/layout_dialog_call_0", R.layout.layout_dialog_call);
      sKeys.put("layout/layout_item_profession_header_0", R.layout.layout_item_profession_header);
      sKeys.put("layout/layout_money_consult_card_view_0", R.layout.layout_money_consult_card_view);
      sKeys.put("layout/layout_more_control_consult_0", R.layout.layout_more_control_consult);
      sKeys.put("layout/layout_profession_info_activity_0", R.layout.layout_profession_info_activity);
      sKeys.put("layout/layout_search_chat_history_0", R.layout.layout_search_chat_history);
      sKeys.put("layout/layout_service_product_item_view_0", R.layout.layout_service_product_item_view);
      sKeys.put("layout/layout_service_type_item_view_0", R.layout.layout_service_type_item_view);
      sKeys.put("layout/popup_more_0", R.layout.popup_more);
      sKeys.put("layout/popup_perplex_0", R.layout.popup_perplex);
      sKeys.put("layout/popup_price_0", R.layout.popup_price);
      sKeys.put("layout/popup_subscribe_0", R.layout.popup_subscribe);
      sKeys.put("layout/view_doctor_card_server_0", R.layout.view_doctor_card_server);
    }
  }
}
