/*
 * Maps layout resources to data-binding classes for this module, so a framework-level binder can
 * turn an inflated view into its typed binding object. A layout resource id is first translated by
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number from 1 to 48. That number picks a switch
 * case, which checks the root view's tag before constructing the matching binding class. Two
 * static holder tables answer the reverse questions: which layout a tag string names, and which
 * variable name a binding-resource id stands for. collectDependencies hands back one mapper per
 * dependent library, so layouts this class does not know can be resolved elsewhere.
 */
package com.velnomex.imchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.databinding.LayoutAiAnimCardBackBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiAnimCardFrontBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiAnimCardViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiAnimCardWithTextBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiCardBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiCardGroupForImgBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiCardGroupViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiImChatBindingImpl;
import com.velnomex.imchat.databinding.LayoutAiTimesDialogBindingImpl;
import com.velnomex.imchat.databinding.LayoutBlackRiskDialogBindingImpl;
import com.velnomex.imchat.databinding.LayoutHostInfoBindingImpl;
import com.velnomex.imchat.databinding.LayoutImChatBindingImpl;
import com.velnomex.imchat.databinding.LayoutImGroupHeaderViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImHeaderViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImQuestionAnswerViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImQuestionCommitViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImRecordViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImStarQuestionInfoViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImTarotQuestionInfoViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutImTimeBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiChatCardImgBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiChatCardViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerTextBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiImAnswerWaitBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiImPullDownBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiImTextBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemAiWelcomeBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemConsultCardBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImImageBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImQuestionCommitBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImRecordBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImSoundBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImTextBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemImTopicBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemQuestionListBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemRecordTabBindingImpl;
import com.velnomex.imchat.databinding.LayoutItemSystemNoticeBindingImpl;
import com.velnomex.imchat.databinding.LayoutLongClickPopBindingImpl;
import com.velnomex.imchat.databinding.LayoutMoreControlPsyBindingImpl;
import com.velnomex.imchat.databinding.LayoutNotSubcribeStatusViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutPageItemListRecyclerBindingImpl;
import com.velnomex.imchat.databinding.LayoutPageItemRecordBindingImpl;
import com.velnomex.imchat.databinding.LayoutQuestionListBindingImpl;
import com.velnomex.imchat.databinding.LayoutRecordDialogBindingImpl;
import com.velnomex.imchat.databinding.LayoutRecordFragementBindingImpl;
import com.velnomex.imchat.databinding.LayoutSoundViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutSubcribeStatusViewBindingImpl;
import com.velnomex.imchat.databinding.LayoutTarotCardViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables, so any number of instances behave the
 * same and can share the tables across threads once class initialization has finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run contiguously from 1 to 48, one per layout this mapper owns. Zero is
   * never assigned because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of mine". A new layout needs a fresh positive number here that no other
   * constant uses.
   */
  private static final int LAYOUT_LAYOUTAIANIMCARDBACK = 1;

  private static final int LAYOUT_LAYOUTAIANIMCARDFRONT = 2;

  private static final int LAYOUT_LAYOUTAIANIMCARDVIEW = 3;

  private static final int LAYOUT_LAYOUTAIANIMCARDWITHTEXT = 4;

  private static final int LAYOUT_LAYOUTAICARD = 5;

  private static final int LAYOUT_LAYOUTAICARDGROUPFORIMG = 6;

  private static final int LAYOUT_LAYOUTAICARDGROUPVIEW = 7;

  private static final int LAYOUT_LAYOUTAIIMCHAT = 8;

  private static final int LAYOUT_LAYOUTAITIMESDIALOG = 9;

  private static final int LAYOUT_LAYOUTBLACKRISKDIALOG = 10;

  private static final int LAYOUT_LAYOUTHOSTINFO = 11;

  private static final int LAYOUT_LAYOUTIMCHAT = 12;

  private static final int LAYOUT_LAYOUTIMGROUPHEADERVIEW = 13;

  private static final int LAYOUT_LAYOUTIMHEADERVIEW = 14;

  private static final int LAYOUT_LAYOUTIMQUESTIONANSWERVIEW = 15;

  private static final int LAYOUT_LAYOUTIMQUESTIONCOMMITVIEW = 16;

  private static final int LAYOUT_LAYOUTIMRECORDVIEW = 17;

  private static final int LAYOUT_LAYOUTIMSTARQUESTIONINFOVIEW = 18;

  private static final int LAYOUT_LAYOUTIMTAROTQUESTIONINFOVIEW = 19;

  private static final int LAYOUT_LAYOUTIMTIME = 20;

  private static final int LAYOUT_LAYOUTITEMAICHATCARDIMG = 21;

  private static final int LAYOUT_LAYOUTITEMAICHATCARDVIEW = 22;

  private static final int LAYOUT_LAYOUTITEMAIIMANSWERTEXT = 23;

  private static final int LAYOUT_LAYOUTITEMAIIMANSWERWAIT = 24;

  private static final int LAYOUT_LAYOUTITEMAIIMPULLDOWN = 25;

  private static final int LAYOUT_LAYOUTITEMAIIMTEXT = 26;

  private static final int LAYOUT_LAYOUTITEMAIWELCOME = 27;

  private static final int LAYOUT_LAYOUTITEMCONSULTCARD = 28;

  private static final int LAYOUT_LAYOUTITEMIMIMAGE = 29;

  private static final int LAYOUT_LAYOUTITEMIMQUESTIONCOMMIT = 30;

  private static final int LAYOUT_LAYOUTITEMIMRECORD = 31;

  private static final int LAYOUT_LAYOUTITEMIMSOUND = 32;

  private static final int LAYOUT_LAYOUTITEMIMTEXT = 33;

  private static final int LAYOUT_LAYOUTITEMIMTOPIC = 34;

  private static final int LAYOUT_LAYOUTITEMQUESTIONLIST = 35;

  private static final int LAYOUT_LAYOUTITEMRECORDTAB = 36;

  private static final int LAYOUT_LAYOUTITEMSYSTEMNOTICE = 37;

  private static final int LAYOUT_LAYOUTLONGCLICKPOP = 38;

  private static final int LAYOUT_LAYOUTMORECONTROLPSY = 39;

  private static final int LAYOUT_LAYOUTNOTSUBCRIBESTATUSVIEW = 40;

  private static final int LAYOUT_LAYOUTPAGEITEMLISTRECYCLER = 41;

  private static final int LAYOUT_LAYOUTPAGEITEMRECORD = 42;

  private static final int LAYOUT_LAYOUTQUESTIONLIST = 43;

  private static final int LAYOUT_LAYOUTRECORDDIALOG = 44;

  private static final int LAYOUT_LAYOUTRECORDFRAGEMENT = 45;

  private static final int LAYOUT_LAYOUTSOUNDVIEW = 46;

  private static final int LAYOUT_LAYOUTSUBCRIBESTATUSVIEW = 47;

  private static final int LAYOUT_LAYOUTTAROTCARDVIEW = 48;

  /**
   * Keys are R.layout resource ids, values are the local numbers above. The initial capacity of 48
   * equals the number of entries put in the static block, so the array is not grown while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one resource id with its local constant. The order of the puts does not
    // matter because SparseIntArray keeps its keys sorted. A layout missing from this block can
    // never reach its switch case, even if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_anim_card_back, LAYOUT_LAYOUTAIANIMCARDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_anim_card_front, LAYOUT_LAYOUTAIANIMCARDFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_anim_card_view, LAYOUT_LAYOUTAIANIMCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_anim_card_with_text, LAYOUT_LAYOUTAIANIMCARDWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_card, LAYOUT_LAYOUTAICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_card_group_for_img, LAYOUT_LAYOUTAICARDGROUPFORIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_card_group_view, LAYOUT_LAYOUTAICARDGROUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_im_chat, LAYOUT_LAYOUTAIIMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_times_dialog, LAYOUT_LAYOUTAITIMESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_black_risk_dialog, LAYOUT_LAYOUTBLACKRISKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_host_info, LAYOUT_LAYOUTHOSTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_chat, LAYOUT_LAYOUTIMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_group_header_view, LAYOUT_LAYOUTIMGROUPHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_header_view, LAYOUT_LAYOUTIMHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_question_answer_view, LAYOUT_LAYOUTIMQUESTIONANSWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_question_commit_view, LAYOUT_LAYOUTIMQUESTIONCOMMITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_record_view, LAYOUT_LAYOUTIMRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_star_question_info_view, LAYOUT_LAYOUTIMSTARQUESTIONINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_tarot_question_info_view, LAYOUT_LAYOUTIMTAROTQUESTIONINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_time, LAYOUT_LAYOUTIMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_chat_card_img, LAYOUT_LAYOUTITEMAICHATCARDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_chat_card_view, LAYOUT_LAYOUTITEMAICHATCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_im_answer_text, LAYOUT_LAYOUTITEMAIIMANSWERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_im_answer_wait, LAYOUT_LAYOUTITEMAIIMANSWERWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_im_pull_down, LAYOUT_LAYOUTITEMAIIMPULLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_im_text, LAYOUT_LAYOUTITEMAIIMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_ai_welcome, LAYOUT_LAYOUTITEMAIWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_consult_card, LAYOUT_LAYOUTITEMCONSULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_image, LAYOUT_LAYOUTITEMIMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_question_commit, LAYOUT_LAYOUTITEMIMQUESTIONCOMMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_record, LAYOUT_LAYOUTITEMIMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_sound, LAYOUT_LAYOUTITEMIMSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_text, LAYOUT_LAYOUTITEMIMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_im_topic, LAYOUT_LAYOUTITEMIMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_question_list, LAYOUT_LAYOUTITEMQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_record_tab, LAYOUT_LAYOUTITEMRECORDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_system_notice, LAYOUT_LAYOUTITEMSYSTEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_click_pop, LAYOUT_LAYOUTLONGCLICKPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_control_psy, LAYOUT_LAYOUTMORECONTROLPSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_subcribe_status_view, LAYOUT_LAYOUTNOTSUBCRIBESTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_item_list_recycler, LAYOUT_LAYOUTPAGEITEMLISTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_item_record, LAYOUT_LAYOUTPAGEITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_list, LAYOUT_LAYOUTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_dialog, LAYOUT_LAYOUTRECORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_record_fragement, LAYOUT_LAYOUTRECORDFRAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound_view, LAYOUT_LAYOUTSOUNDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subcribe_status_view, LAYOUT_LAYOUTSUBCRIBESTATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tarot_card_view, LAYOUT_LAYOUTTAROTCARDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception, which sends control straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are valid, and the constants start at 1, so this test is
    // equivalent to "the resource id was found".
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares against it. A view without a
      // tag cannot be matched to any variant, so the method fails early with a RuntimeException
      // instead of reaching a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected string literal rather than on the tag. A tag that
      // is not a String therefore simply fails the comparison and falls to that case's
      // IllegalArgumentException, instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, the layout path ending in _0. Any other tag value,
        // even one naming a different layout, is rejected with an exception that includes the
        // received tag for diagnosis.
        case  LAYOUT_LAYOUTAIANIMCARDBACK: {
          if ("layout/layout_ai_anim_card_back_0".equals(tag)) {
            return new LayoutAiAnimCardBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_anim_card_back is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIANIMCARDFRONT: {
          if ("layout/layout_ai_anim_card_front_0".equals(tag)) {
            return new LayoutAiAnimCardFrontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_anim_card_front is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIANIMCARDVIEW: {
          if ("layout/layout_ai_anim_card_view_0".equals(tag)) {
            return new LayoutAiAnimCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_anim_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIANIMCARDWITHTEXT: {
          if ("layout/layout_ai_anim_card_with_text_0".equals(tag)) {
            return new LayoutAiAnimCardWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_anim_card_with_text is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(component, view, R.layout.layout_ai_card) looks up the
        // local number 5, which is LAYOUT_LAYOUTAICARD. If the view's tag is
        // "layout/layout_ai_card_0", a new LayoutAiCardBindingImpl is built from component and
        // view. If the tag is "layout/layout_im_time_0", this case throws, even though that tag is
        // valid for local number 20.
        case  LAYOUT_LAYOUTAICARD: {
          if ("layout/layout_ai_card_0".equals(tag)) {
            return new LayoutAiCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAICARDGROUPFORIMG: {
          if ("layout/layout_ai_card_group_for_img_0".equals(tag)) {
            return new LayoutAiCardGroupForImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_card_group_for_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAICARDGROUPVIEW: {
          if ("layout/layout_ai_card_group_view_0".equals(tag)) {
            return new LayoutAiCardGroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_card_group_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAIIMCHAT: {
          if ("layout/layout_ai_im_chat_0".equals(tag)) {
            return new LayoutAiImChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_im_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAITIMESDIALOG: {
          if ("layout/layout_ai_times_dialog_0".equals(tag)) {
            return new LayoutAiTimesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_times_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLACKRISKDIALOG: {
          if ("layout/layout_black_risk_dialog_0".equals(tag)) {
            return new LayoutBlackRiskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_black_risk_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOSTINFO: {
          if ("layout/layout_host_info_0".equals(tag)) {
            return new LayoutHostInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_host_info is invalid. Received: " + tag);
        }
        // This case and the LAYOUT_LAYOUTAIIMCHAT case differ only in their prefix. Their tags are
        // distinct literals, so an ai chat view passed with the plain chat resource id is rejected
        // rather than bound to the wrong class.
        case  LAYOUT_LAYOUTIMCHAT: {
          if ("layout/layout_im_chat_0".equals(tag)) {
            return new LayoutImChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMGROUPHEADERVIEW: {
          if ("layout/layout_im_group_header_view_0".equals(tag)) {
            return new LayoutImGroupHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_group_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMHEADERVIEW: {
          if ("layout/layout_im_header_view_0".equals(tag)) {
            return new LayoutImHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMQUESTIONANSWERVIEW: {
          if ("layout/layout_im_question_answer_view_0".equals(tag)) {
            return new LayoutImQuestionAnswerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_question_answer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMQUESTIONCOMMITVIEW: {
          if ("layout/layout_im_question_commit_view_0".equals(tag)) {
            return new LayoutImQuestionCommitViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_question_commit_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMRECORDVIEW: {
          if ("layout/layout_im_record_view_0".equals(tag)) {
            return new LayoutImRecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMSTARQUESTIONINFOVIEW: {
          if ("layout/layout_im_star_question_info_view_0".equals(tag)) {
            return new LayoutImStarQuestionInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_star_question_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMTAROTQUESTIONINFOVIEW: {
          if ("layout/layout_im_tarot_question_info_view_0".equals(tag)) {
            return new LayoutImTarotQuestionInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_tarot_question_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMTIME: {
          if ("layout/layout_im_time_0".equals(tag)) {
            return new LayoutImTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_time is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAICHATCARDIMG: {
          if ("layout/layout_item_ai_chat_card_img_0".equals(tag)) {
            return new LayoutItemAiChatCardImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_chat_card_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAICHATCARDVIEW: {
          if ("layout/layout_item_ai_chat_card_view_0".equals(tag)) {
            return new LayoutItemAiChatCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_chat_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAIIMANSWERTEXT: {
          if ("layout/layout_item_ai_im_answer_text_0".equals(tag)) {
            return new LayoutItemAiImAnswerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_im_answer_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAIIMANSWERWAIT: {
          if ("layout/layout_item_ai_im_answer_wait_0".equals(tag)) {
            return new LayoutItemAiImAnswerWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_im_answer_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAIIMPULLDOWN: {
          if ("layout/layout_item_ai_im_pull_down_0".equals(tag)) {
            return new LayoutItemAiImPullDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_im_pull_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAIIMTEXT: {
          if ("layout/layout_item_ai_im_text_0".equals(tag)) {
            return new LayoutItemAiImTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_im_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMAIWELCOME: {
          if ("layout/layout_item_ai_welcome_0".equals(tag)) {
            return new LayoutItemAiWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_ai_welcome is invalid. Received: " + tag);
        }
        // The cases follow the same order as the local numbers, but the switch does not depend on
        // that order. A new layout only needs its own case whose constant, tag literal and binding
        // class agree with the lookup tables.
        case  LAYOUT_LAYOUTITEMCONSULTCARD: {
          if ("layout/layout_item_consult_card_0".equals(tag)) {
            return new LayoutItemConsultCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_consult_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMIMAGE: {
          if ("layout/layout_item_im_image_0".equals(tag)) {
            return new LayoutItemImImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMQUESTIONCOMMIT: {
          if ("layout/layout_item_im_question_commit_0".equals(tag)) {
            return new LayoutItemImQuestionCommitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_question_commit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMRECORD: {
          if ("layout/layout_item_im_record_0".equals(tag)) {
            return new LayoutItemImRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMSOUND: {
          if ("layout/layout_item_im_sound_0".equals(tag)) {
            return new LayoutItemImSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMTEXT: {
          if ("layout/layout_item_im_text_0".equals(tag)) {
            return new LayoutItemImTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMIMTOPIC: {
          if ("layout/layout_item_im_topic_0".equals(tag)) {
            return new LayoutItemImTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_im_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMQUESTIONLIST: {
          if ("layout/layout_item_question_list_0".equals(tag)) {
            return new LayoutItemQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRECORDTAB: {
          if ("layout/layout_item_record_tab_0".equals(tag)) {
            return new LayoutItemRecordTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_record_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSYSTEMNOTICE: {
          if ("layout/layout_item_system_notice_0".equals(tag)) {
            return new LayoutItemSystemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_system_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLONGCLICKPOP: {
          if ("layout/layout_long_click_pop_0".equals(tag)) {
            return new LayoutLongClickPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_long_click_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMORECONTROLPSY: {
          if ("layout/layout_more_control_psy_0".equals(tag)) {
            return new LayoutMoreControlPsyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_control_psy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTSUBCRIBESTATUSVIEW: {
          if ("layout/layout_not_subcribe_status_view_0".equals(tag)) {
            return new LayoutNotSubcribeStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_subcribe_status_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGEITEMLISTRECYCLER: {
          if ("layout/layout_page_item_list_recycler_0".equals(tag)) {
            return new LayoutPageItemListRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_item_list_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGEITEMRECORD: {
          if ("layout/layout_page_item_record_0".equals(tag)) {
            return new LayoutPageItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONLIST: {
          if ("layout/layout_question_list_0".equals(tag)) {
            return new LayoutQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDDIALOG: {
          if ("layout/layout_record_dialog_0".equals(tag)) {
            return new LayoutRecordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_record_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDFRAGEMENT: {
          if ("layout/layout_record_fragement_0".equals(tag)) {
            return new LayoutRecordFragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_record_fragement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSOUNDVIEW: {
          if ("layout/layout_sound_view_0".equals(tag)) {
            return new LayoutSoundViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sound_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBCRIBESTATUSVIEW: {
          if ("layout/layout_subcribe_status_view_0".equals(tag)) {
            return new LayoutSubcribeStatusViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subcribe_status_view is invalid. Received: " + tag);
        }
        // Last case, local number 48, matching the final entry in both static tables. Falling out
        // of the switch is impossible for a positive local number, because every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case.
        case  LAYOUT_LAYOUTTAROTCARDVIEW: {
          if ("layout/layout_tarot_card_view_0".equals(tag)) {
            return new LayoutTarotCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tarot_card_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id had no local number, because every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, which keeps the views[0] access below
    // from going out of bounds or hitting a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched, so the holder class is not initialized
    // just to answer a null query.
    if (tag == null) {
      return 0;
    }
    // The map value is a boxed Integer. Checking for null before returning avoids a
    // NullPointerException from auto-unboxing when the tag is absent.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The base-adapters mapper comes first. The remaining mappers follow in package-name order.
    // The list order is simply the insertion order of these calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.velnomex.share.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.dalnotra.kotlin.DataBinderMapperImpl());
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
    return result;
  }

  /**
   * Lazy holder: the JVM runs this class's static initializer only when sKeys is first read, which
   * happens on the first convertBrIdToString call, not when the outer class loads. Class
   * initialization is thread-safe, so the table is fully filled before any reader sees it.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 4 matches the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is named "_all". The other three names are the bindable variables known to this
      // module, numbered contiguously from 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Second lazy holder, initialized on the first getLayoutId call with a non-null tag. With a
     * requested capacity of 48 the table rounds up to 64 buckets, whose resize threshold at the
     * default load factor is exactly 48, so the 48 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key here must equal, character for character, the tag literal in the matching switch
      // case. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to
      // which layout. Adding a layout therefore takes four matching edits: a constant, an
      // INTERNAL_LAYOUT_ID_LOOKUP put, a switch case and an entry here.
      sKeys.put("layout/layout_ai_anim_card_back_0", R.layout.layout_ai_anim_card_back);
      sKeys.put("layout/layout_ai_anim_card_front_0", R.layout.layout_ai_anim_card_front);
      sKeys.put("layout/layout_ai_anim_card_view_0", R.layout.layout_ai_anim_card_view);
      sKeys.put("layout/layout_ai_anim_card_with_text_0", R.layout.layout_ai_anim_card_with_text);
      sKeys.put("layout/layout_ai_card_0", R.layout.layout_ai_card);
      sKeys.put("layout/layout_ai_card_group_for_img_0", R.layout.layout_ai_card_group_for_img);
      sKeys.put("layout/layout_ai_card_group_view_0", R.layout.layout_ai_card_group_view);
      sKeys.put("layout/layout_ai_im_chat_0", R.layout.layout_ai_im_chat);
      sKeys.put("layout/layout_ai_times_dialog_0", R.layout.layout_ai_times_dialog);
      sKeys.put("layout/layout_black_risk_dialog_0", R.layout.layout_black_risk_dialog);
      sKeys.put("layout/layout_host_info_0", R.layout.layout_host_info);
      sKeys.put("layout/layout_im_chat_0", R.layout.layout_im_chat);
      sKeys.put("layout/layout_im_group_header_view_0", R.layout.layout_im_group_header_view);
      sKeys.put("layout/layout_im_header_view_0", R.layout.layout_im_header_view);
      sKeys.put("layout/layout_im_question_answer_view_0", R.layout.layout_im_question_answer_view);
      sKeys.put("layout/layout_im_question_commit_view_0", R.layout.layout_im_question_commit_view);
      sKeys.put("layout/layout_im_record_view_0", R.layout.layout_im_record_view);
      sKeys.put("layout/layout_im_star_question_info_view_0", R.layout.layout_im_star_question_info_view);
      sKeys.put("layout/layout_im_tarot_question_info_view_0", R.layout.layout_im_tarot_question_info_view);
      sKeys.put("layout/layout_im_time_0", R.layout.layout_im_time);
      // Entries are keyed by the full tag string, including the layout/ prefix and the _0 suffix.
      // A lookup with a bare layout name such as "layout_item_ai_chat_card_img" finds nothing and
      // getLayoutId returns 0.
      sKeys.put("layout/layout_item_ai_chat_card_img_0", R.layout.layout_item_ai_chat_card_img);
      sKeys.put("layout/layout_item_ai_chat_card_view_0", R.layout.layout_item_ai_chat_card_view);
      sKeys.put("layout/layout_item_ai_im_answer_text_0", R.layout.layout_item_ai_im_answer_text);
      sKeys.put("layout/layout_item_ai_im_answer_wait_0", R.layout.layout_item_ai_im_answer_wait);
      sKeys.put("layout/layout_item_ai_im_pull_down_0", R.layout.layout_item_ai_im_pull_down);
      sKeys.put("layout/layout_item_ai_im_text_0", R.layout.layout_item_ai_im_text);
      sKeys.put("layout/layout_item_ai_welcome_0", R.layout.layout_item_ai_welcome);
      sKeys.put("layout/layout_item_consult_card_0", R.layout.layout_item_consult_card);
      sKeys.put("layout/layout_item_im_image_0", R.layout.layout_item_im_image);
      sKeys.put("layout/layout_item_im_question_commit_0", R.layout.layout_item_im_question_commit);
      sKeys.put("layout/layout_item_im_record_0", R.layout.layout_item_im_record);
      sKeys.put("layout/layout_item_im_sound_0", R.layout.layout_item_im_sound);
      sKeys.put("layout/layout_item_im_text_0", R.layout.layout_item_im_text);
      sKeys.put("layout/layout_item_im_topic_0", R.layout.layout_item_im_topic);
      sKeys.put("layout/layout_item_question_list_0", R.layout.layout_item_question_list);
      sKeys.put("layout/layout_item_record_tab_0", R.layout.layout_item_record_tab);
      sKeys.put("layout/layout_item_system_notice_0", R.layout.layout_item_system_notice);
      sKeys.put("layout/layout_long_click_pop_0", R.layout.layout_long_click_pop);
      sKeys.put("layout/layout_more_control_psy_0", R.layout.layout_more_control_psy);
      sKeys.put("layout/layout_not_subcribe_status_view_0", R.layout.layout_not_subcribe_status_view);
      sKeys.put("layout/layout_page_item_list_recycler_0", R.layout.layout_page_item_list_recycler);
      sKeys.put("layout/layout_page_item_record_0", R.layout.layout_page_item_record);
      sKeys.put("layout/layout_question_list_0", R.layout.layout_question_list);
      sKeys.put("layout/layout_record_dialog_0", R.layout.layout_record_dialog);
      sKeys.put("layout/layout_record_fragement_0", R.layout.layout_record_fragement);
      sKeys.put("layout/layout_sound_view_0", R.layout.layout_sound_view);
      sKeys.put("layout/layout_subcribe_status_view_0", R.layout.layout_subcribe_status_view);
      // Forty-eighth and last entry. Together with the switch cases and INTERNAL_LAYOUT_ID_LOOKUP
      // it keeps one layout per local number, one tag per layout and one resource id per tag.
      // HashMap.put would silently replace an earlier value if a tag were repeated.
      sKeys.put("layout/layout_tarot_card_view_0", R.layout.layout_tarot_card_view);
    }
  }
}
