/*
 * Maps this module's layout resources to their data-binding classes, so that a binding can be
 * built for an already inflated root view. A layout resource id is first turned into a local index
 * from 1 to 62 through a static sparse array. getDataBinder then switches on that index, checks
 * the root view's tag against the one exact string for that layout, and constructs the matching
 * binding. It throws when the tag is missing or belongs to another layout. getLayoutId runs the
 * reverse path, from a tag string back to the resource id, and convertBrIdToString names the four
 * binding variable ids. collectDependencies returns one new mapper per dependent package; all
 * tables are static, filled once by static initialisers and only read afterwards.
 */
package com.live.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.chat.databinding.ActivityCreateVoiceRoomBindingImpl;
import com.live.chat.databinding.ActivityVoiceRoomBindingImpl;
import com.live.chat.databinding.ActivityVoiceRoomListBindingImpl;
import com.live.chat.databinding.FragmentChatBindingImpl;
import com.live.chat.databinding.FragmentChatRoomChildBindingImpl;
import com.live.chat.databinding.FragmentTalentDetailBindingImpl;
import com.live.chat.databinding.FragmentTalentSkillBindingImpl;
import com.live.chat.databinding.FragmentVoiceRoomListBindingImpl;
import com.live.chat.databinding.ItemChatNoticeBindingImpl;
import com.live.chat.databinding.ItemChatNoticesBindingImpl;
import com.live.chat.databinding.ItemChatRoomBreakBindingImpl;
import com.live.chat.databinding.ItemChatRoomLivingBindingImpl;
import com.live.chat.databinding.ItemChatSubscribeBindingImpl;
import com.live.chat.databinding.ItemChatSubscribesBindingImpl;
import com.live.chat.databinding.ItemChatTitleBindingImpl;
import com.live.chat.databinding.ItemTalentSkillBindingImpl;
import com.live.chat.databinding.LayoutActionViewBindingImpl;
import com.live.chat.databinding.LayoutAnimGiftViewBindingImpl;
import com.live.chat.databinding.LayoutAutoBuyProductItemBindingImpl;
import com.live.chat.databinding.LayoutBackgroundItemViewBindingImpl;
import com.live.chat.databinding.LayoutBackgroundTextDialogBindingImpl;
import com.live.chat.databinding.LayoutBuyServiceConfirmDialogBindingImpl;
import com.live.chat.databinding.LayoutChatAutoBuyBindingImpl;
import com.live.chat.databinding.LayoutControlUserBindingImpl;
import com.live.chat.databinding.LayoutCreateRoomConfirmDialogBindingImpl;
import com.live.chat.databinding.LayoutCreateRoomTitleBindingImpl;
import com.live.chat.databinding.LayoutDialogTimeStartBindingImpl;
import com.live.chat.databinding.LayoutEmptySkillViewBindingImpl;
import com.live.chat.databinding.LayoutHelpLiveHostPersonBindingImpl;
import com.live.chat.databinding.LayoutItemLiveAudioBindingImpl;
import com.live.chat.databinding.LayoutItemLiveGiftBindingImpl;
import com.live.chat.databinding.LayoutItemLiveImgBindingImpl;
import com.live.chat.databinding.LayoutItemLiveQuestionBoardBindingImpl;
import com.live.chat.databinding.LayoutItemRoomTypeBindingImpl;
import com.live.chat.databinding.LayoutItemSkillsPageBindingImpl;
import com.live.chat.databinding.LayoutItemVoiceLinkBindingImpl;
import com.live.chat.databinding.LayoutItemVoiceLinkHomeBindingImpl;
import com.live.chat.databinding.LayoutLiveAskAQuestionBindingImpl;
import com.live.chat.databinding.LayoutLiveAudioListBindingImpl;
import com.live.chat.databinding.LayoutLiveChangeBackgroundBindingImpl;
import com.live.chat.databinding.LayoutLiveGiftBindingImpl;
import com.live.chat.databinding.LayoutLiveHostPersonBindingImpl;
import com.live.chat.databinding.LayoutLiveImgListBindingImpl;
import com.live.chat.databinding.LayoutLivePersonBindingImpl;
import com.live.chat.databinding.LayoutLivePersonListBindingImpl;
import com.live.chat.databinding.LayoutLiveQuestionBoardBindingImpl;
import com.live.chat.databinding.LayoutLiveVipPersonBindingImpl;
import com.live.chat.databinding.LayoutMinVoiceRoomBindingImpl;
import com.live.chat.databinding.LayoutMoreControlBindingImpl;
import com.live.chat.databinding.LayoutPrivateChatDialogBindingImpl;
import com.live.chat.databinding.LayoutQuestionNowBoardBindingImpl;
import com.live.chat.databinding.LayoutReportDialogBindingImpl;
import com.live.chat.databinding.LayoutServiceGoodsDialogBindingImpl;
import com.live.chat.databinding.LayoutSkillItemViewBindingImpl;
import com.live.chat.databinding.LayoutSkillsListDialogBindingImpl;
import com.live.chat.databinding.LayoutSoundAnimBindingImpl;
import com.live.chat.databinding.LayoutUserBuyServiceBindingImpl;
import com.live.chat.databinding.LayoutVoiceBgDialogBindingImpl;
import com.live.chat.databinding.LayoutVoiceInputBindingImpl;
import com.live.chat.databinding.LayoutVoiceLiveTitleBindingImpl;
import com.live.chat.databinding.LayoutVoiceNoticeBindingImpl;
import com.live.chat.databinding.LayoutWelcomeTextDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the abstract DataBinderMapper contract with no instance fields: every overridden
 * method answers from the static tables, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run densely from 1 to 62, sorted by layout name in the same order as the imports
   * and switch cases. They start at 1, not 0, because SparseIntArray.get returns 0 for an absent
   * key and getDataBinder reads 0 as "not a layout of this module". A layout given index 0 could
   * therefore never be bound.
   */
  private static final int LAYOUT_ACTIVITYCREATEVOICEROOM = 1;

  private static final int LAYOUT_ACTIVITYVOICEROOM = 2;

  private static final int LAYOUT_ACTIVITYVOICEROOMLIST = 3;

  private static final int LAYOUT_FRAGMENTCHAT = 4;

  private static final int LAYOUT_FRAGMENTCHATROOMCHILD = 5;

  private static final int LAYOUT_FRAGMENTTALENTDETAIL = 6;

  private static final int LAYOUT_FRAGMENTTALENTSKILL = 7;

  private static final int LAYOUT_FRAGMENTVOICEROOMLIST = 8;

  private static final int LAYOUT_ITEMCHATNOTICE = 9;

  private static final int LAYOUT_ITEMCHATNOTICES = 10;

  private static final int LAYOUT_ITEMCHATROOMBREAK = 11;

  private static final int LAYOUT_ITEMCHATROOMLIVING = 12;

  private static final int LAYOUT_ITEMCHATSUBSCRIBE = 13;

  private static final int LAYOUT_ITEMCHATSUBSCRIBES = 14;

  private static final int LAYOUT_ITEMCHATTITLE = 15;

  private static final int LAYOUT_ITEMTALENTSKILL = 16;

  private static final int LAYOUT_LAYOUTACTIONVIEW = 17;

  private static final int LAYOUT_LAYOUTANIMGIFTVIEW = 18;

  private static final int LAYOUT_LAYOUTAUTOBUYPRODUCTITEM = 19;

  private static final int LAYOUT_LAYOUTBACKGROUNDITEMVIEW = 20;

  private static final int LAYOUT_LAYOUTBACKGROUNDTEXTDIALOG = 21;

  private static final int LAYOUT_LAYOUTBUYSERVICECONFIRMDIALOG = 22;

  private static final int LAYOUT_LAYOUTCHATAUTOBUY = 23;

  private static final int LAYOUT_LAYOUTCONTROLUSER = 24;

  private static final int LAYOUT_LAYOUTCREATEROOMCONFIRMDIALOG = 25;

  private static final int LAYOUT_LAYOUTCREATEROOMTITLE = 26;

  private static final int LAYOUT_LAYOUTDIALOGTIMESTART = 27;

  private static final int LAYOUT_LAYOUTEMPTYSKILLVIEW = 28;

  private static final int LAYOUT_LAYOUTHELPLIVEHOSTPERSON = 29;

  private static final int LAYOUT_LAYOUTITEMLIVEAUDIO = 30;

  private static final int LAYOUT_LAYOUTITEMLIVEGIFT = 31;

  private static final int LAYOUT_LAYOUTITEMLIVEIMG = 32;

  private static final int LAYOUT_LAYOUTITEMLIVEQUESTIONBOARD = 33;

  private static final int LAYOUT_LAYOUTITEMROOMTYPE = 34;

  private static final int LAYOUT_LAYOUTITEMSKILLSPAGE = 35;

  private static final int LAYOUT_LAYOUTITEMVOICELINK = 36;

  private static final int LAYOUT_LAYOUTITEMVOICELINKHOME = 37;

  private static final int LAYOUT_LAYOUTLIVEASKAQUESTION = 38;

  private static final int LAYOUT_LAYOUTLIVEAUDIOLIST = 39;

  private static final int LAYOUT_LAYOUTLIVECHANGEBACKGROUND = 40;

  private static final int LAYOUT_LAYOUTLIVEGIFT = 41;

  private static final int LAYOUT_LAYOUTLIVEHOSTPERSON = 42;

  private static final int LAYOUT_LAYOUTLIVEIMGLIST = 43;

  private static final int LAYOUT_LAYOUTLIVEPERSON = 44;

  private static final int LAYOUT_LAYOUTLIVEPERSONLIST = 45;

  private static final int LAYOUT_LAYOUTLIVEQUESTIONBOARD = 46;

  private static final int LAYOUT_LAYOUTLIVEVIPPERSON = 47;

  private static final int LAYOUT_LAYOUTMINVOICEROOM = 48;

  private static final int LAYOUT_LAYOUTMORECONTROL = 49;

  private static final int LAYOUT_LAYOUTPRIVATECHATDIALOG = 50;

  private static final int LAYOUT_LAYOUTQUESTIONNOWBOARD = 51;

  private static final int LAYOUT_LAYOUTREPORTDIALOG = 52;

  private static final int LAYOUT_LAYOUTSERVICEGOODSDIALOG = 53;

  private static final int LAYOUT_LAYOUTSKILLITEMVIEW = 54;

  private static final int LAYOUT_LAYOUTSKILLSLISTDIALOG = 55;

  private static final int LAYOUT_LAYOUTSOUNDANIM = 56;

  private static final int LAYOUT_LAYOUTUSERBUYSERVICE = 57;

  private static final int LAYOUT_LAYOUTVOICEBGDIALOG = 58;

  private static final int LAYOUT_LAYOUTVOICEINPUT = 59;

  private static final int LAYOUT_LAYOUTVOICELIVETITLE = 60;

  private static final int LAYOUT_LAYOUTVOICENOTICE = 61;

  /**
   * The highest index, 62, equals the number of layouts handled here and the initial capacity
   * given to both lookup tables. A new layout would take the next index and needs three entries: a
   * put in the static block, a switch case in getDataBinder, and a tag entry in
   * InnerLayoutIdLookup. Without all three, one direction of lookup misses it.
   */
  private static final int LAYOUT_LAYOUTWELCOMETEXTDIALOG = 62;

  /**
   * Keyed by R.layout resource id, valued by the local index above. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so large, scattered resource ids still resolve to
   * small switch labels. The capacity of 62 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialised, before any method can read the table. The order of
    // the puts does not affect lookup, because the sparse array places each key in sorted position
    // on insert. What matters is that each pair names the constant whose switch case builds that
    // same layout's binding. A mispaired entry would send a correctly tagged view to the wrong
    // case, where the tag comparison fails and an IllegalArgumentException is thrown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_voice_room, LAYOUT_ACTIVITYCREATEVOICEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_room, LAYOUT_ACTIVITYVOICEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_room_list, LAYOUT_ACTIVITYVOICEROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_room_child, LAYOUT_FRAGMENTCHATROOMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent_detail, LAYOUT_FRAGMENTTALENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talent_skill, LAYOUT_FRAGMENTTALENTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_room_list, LAYOUT_FRAGMENTVOICEROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_notice, LAYOUT_ITEMCHATNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_notices, LAYOUT_ITEMCHATNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_room_break, LAYOUT_ITEMCHATROOMBREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_room_living, LAYOUT_ITEMCHATROOMLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_subscribe, LAYOUT_ITEMCHATSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_subscribes, LAYOUT_ITEMCHATSUBSCRIBES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_title, LAYOUT_ITEMCHATTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_talent_skill, LAYOUT_ITEMTALENTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_action_view, LAYOUT_LAYOUTACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anim_gift_view, LAYOUT_LAYOUTANIMGIFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_buy_product_item, LAYOUT_LAYOUTAUTOBUYPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_item_view, LAYOUT_LAYOUTBACKGROUNDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_text_dialog, LAYOUT_LAYOUTBACKGROUNDTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buy_service_confirm_dialog, LAYOUT_LAYOUTBUYSERVICECONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_auto_buy, LAYOUT_LAYOUTCHATAUTOBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_control_user, LAYOUT_LAYOUTCONTROLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_room_confirm_dialog, LAYOUT_LAYOUTCREATEROOMCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_room_title, LAYOUT_LAYOUTCREATEROOMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_time_start, LAYOUT_LAYOUTDIALOGTIMESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_skill_view, LAYOUT_LAYOUTEMPTYSKILLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_help_live_host_person, LAYOUT_LAYOUTHELPLIVEHOSTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_live_audio, LAYOUT_LAYOUTITEMLIVEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_live_gift, LAYOUT_LAYOUTITEMLIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_live_img, LAYOUT_LAYOUTITEMLIVEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_live_question_board, LAYOUT_LAYOUTITEMLIVEQUESTIONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_room_type, LAYOUT_LAYOUTITEMROOMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_skills_page, LAYOUT_LAYOUTITEMSKILLSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_voice_link, LAYOUT_LAYOUTITEMVOICELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_voice_link_home, LAYOUT_LAYOUTITEMVOICELINKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_ask_a_question, LAYOUT_LAYOUTLIVEASKAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_audio_list, LAYOUT_LAYOUTLIVEAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_change_background, LAYOUT_LAYOUTLIVECHANGEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_gift, LAYOUT_LAYOUTLIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_host_person, LAYOUT_LAYOUTLIVEHOSTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_img_list, LAYOUT_LAYOUTLIVEIMGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_person, LAYOUT_LAYOUTLIVEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_person_list, LAYOUT_LAYOUTLIVEPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_question_board, LAYOUT_LAYOUTLIVEQUESTIONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_vip_person, LAYOUT_LAYOUTLIVEVIPPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_min_voice_room, LAYOUT_LAYOUTMINVOICEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_more_control, LAYOUT_LAYOUTMORECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_private_chat_dialog, LAYOUT_LAYOUTPRIVATECHATDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_now_board, LAYOUT_LAYOUTQUESTIONNOWBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_dialog, LAYOUT_LAYOUTREPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_goods_dialog, LAYOUT_LAYOUTSERVICEGOODSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_item_view, LAYOUT_LAYOUTSKILLITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skills_list_dialog, LAYOUT_LAYOUTSKILLSLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound_anim, LAYOUT_LAYOUTSOUNDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_buy_service, LAYOUT_LAYOUTUSERBUYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_bg_dialog, LAYOUT_LAYOUTVOICEBGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_input, LAYOUT_LAYOUTVOICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_live_title, LAYOUT_LAYOUTVOICELIVETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_notice, LAYOUT_LAYOUTVOICENOTICE);
    // Last of the 62 pairs. A layout resource missing from this block makes getDataBinder return
    // null for it without ever reading the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_text_dialog, LAYOUT_LAYOUTWELCOMETEXTDIALOG);
  }

  /**
   * Builds the binding for a single root view. The resource id selects a case through the lookup
   * table, and the view's tag confirms that the view was inflated from that layout. Only then is
   * the binding constructed from the given component and view. There are three outcomes: a new
   * binding; null for a layout this mapper does not list; or an exception when a listed layout's
   * view has a missing or foreign tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids give 0 here, the value SparseIntArray.get returns for an absent key,
    // rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not listed, so the tag check is skipped entirely and control drops
    // to the null return. On that path the view argument is never dereferenced.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For a listed layout the view must be non-null, or getTag
      // fails before any case is reached.
      final Object tag = view.getTag();
      // An untagged root view fails with a plain RuntimeException. Callers can thus tell "no tag
      // at all" apart from the IllegalArgumentException raised in the cases for a tag that names
      // another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal through String.equals,
      // return a new binding on a match, otherwise throw. The literal is the receiver of equals,
      // so a tag that is not a String, such as an Integer, just fails the match instead of raising
      // a ClassCastException.
      switch(localizedLayoutId) {
        // Worked through: with layoutId equal to R.layout.activity_create_voice_room the table
        // yields 1 and this case is taken. A root view tagged
        // "layout/activity_create_voice_room_0" gets an ActivityCreateVoiceRoomBindingImpl. The
        // same view tagged "layout/fragment_chat_0" reaches the throw below instead.
        case  LAYOUT_ACTIVITYCREATEVOICEROOM: {
          if ("layout/activity_create_voice_room_0".equals(tag)) {
            return new ActivityCreateVoiceRoomBindingImpl(component, view);
          }
          // The message carries the received tag, so a log shows which layout the view actually
          // came from. No case returns null once its tag check has begun: a listed layout either
          // binds or fails with an exception.
          throw new IllegalArgumentException("The tag for activity_create_voice_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICEROOM: {
          if ("layout/activity_voice_room_0".equals(tag)) {
            return new ActivityVoiceRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_room is invalid. Received: " + tag);
        }
        // activity_voice_room and activity_voice_room_list share a prefix. Because the match is
        // whole-string equality, not a prefix test, a list-screen view is never accepted by the
        // room case, and a room view is never accepted here.
        case  LAYOUT_ACTIVITYVOICEROOMLIST: {
          if ("layout/activity_voice_room_list_0".equals(tag)) {
            return new ActivityVoiceRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        // The child layout's tag begins like the fragment_chat tag, but the extra segment makes
        // the strings unequal, so each of the two cases accepts only its own view.
        case  LAYOUT_FRAGMENTCHATROOMCHILD: {
          if ("layout/fragment_chat_room_child_0".equals(tag)) {
            return new FragmentChatRoomChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALENTDETAIL: {
          if ("layout/fragment_talent_detail_0".equals(tag)) {
            return new FragmentTalentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talent_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALENTSKILL: {
          if ("layout/fragment_talent_skill_0".equals(tag)) {
            return new FragmentTalentSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talent_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEROOMLIST: {
          if ("layout/fragment_voice_room_list_0".equals(tag)) {
            return new FragmentVoiceRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_room_list is invalid. Received: " + tag);
        }
        // item_chat_notice and item_chat_notices differ only by a trailing letter. Exact equality
        // means a notices view routed to this case throws rather than being bound with the
        // single-notice class.
        case  LAYOUT_ITEMCHATNOTICE: {
          if ("layout/item_chat_notice_0".equals(tag)) {
            return new ItemChatNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATNOTICES: {
          if ("layout/item_chat_notices_0".equals(tag)) {
            return new ItemChatNoticesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATROOMBREAK: {
          if ("layout/item_chat_room_break_0".equals(tag)) {
            return new ItemChatRoomBreakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_room_break is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATROOMLIVING: {
          if ("layout/item_chat_room_living_0".equals(tag)) {
            return new ItemChatRoomLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_room_living is invalid. Received: " + tag);
        }
        // Same guard as the notice pair: the singular and plural subscribe layouts have separate
        // indexes, cases and tag literals, so neither binding class is ever built for the other's
        // view.
        case  LAYOUT_ITEMCHATSUBSCRIBE: {
          if ("layout/item_chat_subscribe_0".equals(tag)) {
            return new ItemChatSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSUBSCRIBES: {
          if ("layout/item_chat_subscribes_0".equals(tag)) {
            return new ItemChatSubscribesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_subscribes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTITLE: {
          if ("layout/item_chat_title_0".equals(tag)) {
            return new ItemChatTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTALENTSKILL: {
          if ("layout/item_talent_skill_0".equals(tag)) {
            return new ItemTalentSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_talent_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIONVIEW: {
          if ("layout/layout_action_view_0".equals(tag)) {
            return new LayoutActionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_action_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANIMGIFTVIEW: {
          if ("layout/layout_anim_gift_view_0".equals(tag)) {
            return new LayoutAnimGiftViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_anim_gift_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOBUYPRODUCTITEM: {
          if ("layout/layout_auto_buy_product_item_0".equals(tag)) {
            return new LayoutAutoBuyProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_buy_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDITEMVIEW: {
          if ("layout/layout_background_item_view_0".equals(tag)) {
            return new LayoutBackgroundItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDTEXTDIALOG: {
          if ("layout/layout_background_text_dialog_0".equals(tag)) {
            return new LayoutBackgroundTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUYSERVICECONFIRMDIALOG: {
          if ("layout/layout_buy_service_confirm_dialog_0".equals(tag)) {
            return new LayoutBuyServiceConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buy_service_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHATAUTOBUY: {
          if ("layout/layout_chat_auto_buy_0".equals(tag)) {
            return new LayoutChatAutoBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chat_auto_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTROLUSER: {
          if ("layout/layout_control_user_0".equals(tag)) {
            return new LayoutControlUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_control_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATEROOMCONFIRMDIALOG: {
          if ("layout/layout_create_room_confirm_dialog_0".equals(tag)) {
            return new LayoutCreateRoomConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_room_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATEROOMTITLE: {
          if ("layout/layout_create_room_title_0".equals(tag)) {
            return new LayoutCreateRoomTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_room_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGTIMESTART: {
          if ("layout/layout_dialog_time_start_0".equals(tag)) {
            return new LayoutDialogTimeStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_time_start is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYSKILLVIEW: {
          if ("layout/layout_empty_skill_view_0".equals(tag)) {
            return new LayoutEmptySkillViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_skill_view is invalid. Received: " + tag);
        }
        // This name ends with live_host_person, which is also a layout of its own with a separate
        // case further down. The literals differ, so the two tags are never confused.
        case  LAYOUT_LAYOUTHELPLIVEHOSTPERSON: {
          if ("layout/layout_help_live_host_person_0".equals(tag)) {
            return new LayoutHelpLiveHostPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_help_live_host_person is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIVEAUDIO: {
          if ("layout/layout_item_live_audio_0".equals(tag)) {
            return new LayoutItemLiveAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_live_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIVEGIFT: {
          if ("layout/layout_item_live_gift_0".equals(tag)) {
            return new LayoutItemLiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_live_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIVEIMG: {
          if ("layout/layout_item_live_img_0".equals(tag)) {
            return new LayoutItemLiveImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_live_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMLIVEQUESTIONBOARD: {
          if ("layout/layout_item_live_question_board_0".equals(tag)) {
            return new LayoutItemLiveQuestionBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_live_question_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMROOMTYPE: {
          if ("layout/layout_item_room_type_0".equals(tag)) {
            return new LayoutItemRoomTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_room_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSKILLSPAGE: {
          if ("layout/layout_item_skills_page_0".equals(tag)) {
            return new LayoutItemSkillsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_skills_page is invalid. Received: " + tag);
        }
        // voice_link is a prefix of voice_link_home, the next case. Each of the two accepts only
        // its own full tag, so the home variant's view cannot be bound with the plain link class.
        case  LAYOUT_LAYOUTITEMVOICELINK: {
          if ("layout/layout_item_voice_link_0".equals(tag)) {
            return new LayoutItemVoiceLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_voice_link is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMVOICELINKHOME: {
          if ("layout/layout_item_voice_link_home_0".equals(tag)) {
            return new LayoutItemVoiceLinkHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_voice_link_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEASKAQUESTION: {
          if ("layout/layout_live_ask_a_question_0".equals(tag)) {
            return new LayoutLiveAskAQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_ask_a_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEAUDIOLIST: {
          if ("layout/layout_live_audio_list_0".equals(tag)) {
            return new LayoutLiveAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVECHANGEBACKGROUND: {
          if ("layout/layout_live_change_background_0".equals(tag)) {
            return new LayoutLiveChangeBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_change_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEGIFT: {
          if ("layout/layout_live_gift_0".equals(tag)) {
            return new LayoutLiveGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEHOSTPERSON: {
          if ("layout/layout_live_host_person_0".equals(tag)) {
            return new LayoutLiveHostPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_host_person is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEIMGLIST: {
          if ("layout/layout_live_img_list_0".equals(tag)) {
            return new LayoutLiveImgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_img_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEPERSON: {
          if ("layout/layout_live_person_0".equals(tag)) {
            return new LayoutLivePersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_person is invalid. Received: " + tag);
        }
        // live_person and live_person_list form another prefix pair. Whole-string comparison keeps
        // each layout bound to its own class, as with the voice link and notice pairs above.
        case  LAYOUT_LAYOUTLIVEPERSONLIST: {
          if ("layout/layout_live_person_list_0".equals(tag)) {
            return new LayoutLivePersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_person_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEQUESTIONBOARD: {
          if ("layout/layout_live_question_board_0".equals(tag)) {
            return new LayoutLiveQuestionBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_question_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVEVIPPERSON: {
          if ("layout/layout_live_vip_person_0".equals(tag)) {
            return new LayoutLiveVipPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_vip_person is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINVOICEROOM: {
          if ("layout/layout_min_voice_room_0".equals(tag)) {
            return new LayoutMinVoiceRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_min_voice_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMORECONTROL: {
          if ("layout/layout_more_control_0".equals(tag)) {
            return new LayoutMoreControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRIVATECHATDIALOG: {
          if ("layout/layout_private_chat_dialog_0".equals(tag)) {
            return new LayoutPrivateChatDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_private_chat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONNOWBOARD: {
          if ("layout/layout_question_now_board_0".equals(tag)) {
            return new LayoutQuestionNowBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_now_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDIALOG: {
          if ("layout/layout_report_dialog_0".equals(tag)) {
            return new LayoutReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSERVICEGOODSDIALOG: {
          if ("layout/layout_service_goods_dialog_0".equals(tag)) {
            return new LayoutServiceGoodsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_service_goods_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKILLITEMVIEW: {
          if ("layout/layout_skill_item_view_0".equals(tag)) {
            return new LayoutSkillItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_skill_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSKILLSLISTDIALOG: {
          if ("layout/layout_skills_list_dialog_0".equals(tag)) {
            return new LayoutSkillsListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_skills_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSOUNDANIM: {
          if ("layout/layout_sound_anim_0".equals(tag)) {
            return new LayoutSoundAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sound_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERBUYSERVICE: {
          if ("layout/layout_user_buy_service_0".equals(tag)) {
            return new LayoutUserBuyServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_buy_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICEBGDIALOG: {
          if ("layout/layout_voice_bg_dialog_0".equals(tag)) {
            return new LayoutVoiceBgDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_bg_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICEINPUT: {
          if ("layout/layout_voice_input_0".equals(tag)) {
            return new LayoutVoiceInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICELIVETITLE: {
          if ("layout/layout_voice_live_title_0".equals(tag)) {
            return new LayoutVoiceLiveTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_live_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVOICENOTICE: {
          if ("layout/layout_voice_notice_0".equals(tag)) {
            return new LayoutVoiceNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_voice_notice is invalid. Received: " + tag);
        }
        // Final case, index 62. The switch has no default, and every index the table can produce
        // has a case here. An index without a case would leave the switch and fall through to the
        // null return.
        case  LAYOUT_LAYOUTWELCOMETEXTDIALOG: {
          if ("layout/layout_welcome_text_dialog_0".equals(tag)) {
            return new LayoutWelcomeTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_text_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null means this mapper
    // holds no binding for the layout, unlike the exceptions thrown for a missing or mismatched
    // tag.
    return null;
  }

  /**
   * Array variant of getDataBinder. It returns null for a null or empty array, reads the tag of
   * the first view alone, and throws if that tag is missing. The switch holds no cases, so for
   * every layout in this table the result after the tag check is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come first, because views[0] below would throw on an empty array. Both null
    // and empty give null, not an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, so an unlisted layout returns null here as well,
    // before any view's tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
   * and for any tag not in InnerLayoutIdLookup. For example, "layout/fragment_chat_1" gives 0,
   * since only the "_0" forms are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early exit keeps null away from the map and fixes the answer at 0, the same value
    // returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initialiser, so the map is built
    // the first time a tag is looked up rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before unboxing. Returning tmpVal directly for a missing key would
    // unbox null and throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 3 are the only keys.
   * Any other id, negative ones included, gives null, because SparseArray.get returns null for an
   * absent key and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of 21 other packages, one per add call, in a list whose initial capacity
   * equals that count. Each call builds a new ArrayList holding new mapper instances; nothing is
   * cached, so one caller's changes to the list never reach another. The capacity is only an
   * initial size, so a further add would still work by growing the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // First entry is the androidx data-binding base adapters mapper. Each following entry is a
    // class with the same simple name in another package, and each is constructed with no
    // arguments.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.velnomex.pay.DataBinderMapperImpl());
    result.add(new cc.solririo.kymeditation.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.airbnb.lottie.DataBinderMapperImpl());
    result.add(new com.app.component.DataBinderMapperImpl());
    result.add(new com.bigkoo.pickerview.DataBinderMapperImpl());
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
    result.add(new com.warkiz.widget.DataBinderMapperImpl());
    result.add(new com.xuexiang.rxutil2.DataBinderMapperImpl());
    result.add(new net.lucode.hackware.magicindicator.DataBinderMapperImpl());
    result.add(new tv.danmaku.ijk.media.player.DataBinderMapperImpl());
    // The list is handed back as a mutable ArrayList typed as List. Later calls are unaffected by
    // anything the caller does to it, since each call constructs its own.
    return result;
  }

  /**
   * Holder for binding variable names. As a separate static nested class, its table is filled only
   * when convertBrIdToString first reads sKeys. Java class initialisation guarantees that this
   * one-time fill finishes before any thread can read the array.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is keyed to "_all", and ids 1 to 3 follow densely. Four puts match the capacity of 4
      // given above.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemEventHandler");
      sKeys.put(2, "model");
      sKeys.put(3, "viewHolder");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, loaded lazily for the same reason as
   * InnerBrLookup. Its 62 keys are exactly the literals compared in getDataBinder's cases, so a
   * tag accepted there also resolves here. Each value is a resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps back to the matching case index.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key is "layout/" plus the resource name plus "_0". For instance,
      // "layout/fragment_chat_0" resolves to R.layout.fragment_chat, which the outer table turns
      // into index 4, whose case builds FragmentChatBindingImpl; this closes the round trip from
      // tag to binding class. All keys differ, so no put overwrites an earlier one.
      sKeys.put("layout/activity_create_voice_room_0", com.live.chat.R.layout.activity_create_voice_room);
      sKeys.put("layout/activity_voice_room_0", com.live.chat.R.layout.activity_voice_room);
      sKeys.put("layout/activity_voice_room_list_0", com.live.chat.R.layout.activity_voice_room_list);
      sKeys.put("layout/fragment_chat_0", com.live.chat.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_room_child_0", com.live.chat.R.layout.fragment_chat_room_child);
      sKeys.put("layout/fragment_talent_detail_0", com.live.chat.R.layout.fragment_talent_detail);
      sKeys.put("layout/fragment_talent_skill_0", com.live.chat.R.layout.fragment_talent_skill);
      sKeys.put("layout/fragment_voice_room_list_0", com.live.chat.R.layout.fragment_voice_room_list);
      sKeys.put("layout/item_chat_notice_0", com.live.chat.R.layout.item_chat_notice);
      sKeys.put("layout/item_chat_notices_0", com.live.chat.R.layout.item_chat_notices);
      sKeys.put("layout/item_chat_room_break_0", com.live.chat.R.layout.item_chat_room_break);
      sKeys.put("layout/item_chat_room_living_0", com.live.chat.R.layout.item_chat_room_living);
      sKeys.put("layout/item_chat_subscribe_0", com.live.chat.R.layout.item_chat_subscribe);
      sKeys.put("layout/item_chat_subscribes_0", com.live.chat.R.layout.item_chat_subscribes);
      sKeys.put("layout/item_chat_title_0", com.live.chat.R.layout.item_chat_title);
      sKeys.put("layout/item_talent_skill_0", com.live.chat.R.layout.item_talent_skill);
      sKeys.put("layout/layout_action_view_0", com.live.chat.R.layout.layout_action_view);
      sKeys.put("layout/layout_anim_gift_view_0", com.live.chat.R.layout.layout_anim_gift_view);
      sKeys.put("layout/layout_auto_buy_product_item_0", com.live.chat.R.layout.layout_auto_buy_product_item);
      sKeys.put("layout/layout_background_item_view_0", com.live.chat.R.layout.layout_background_item_view);
      sKeys.put("layout/layout_background_text_dialog_0", com.live.chat.R.layout.layout_background_text_dialog);
      sKeys.put("layout/layout_buy_service_confirm_dialog_0", com.live.chat.R.layout.layout_buy_service_confirm_dialog);
      sKeys.put("layout/layout_chat_auto_buy_0", com.live.chat.R.layout.layout_chat_auto_buy);
      sKeys.put("layout/layout_control_user_0", com.live.chat.R.layout.layout_control_user);
      sKeys.put("layout/layout_create_room_confirm_dialog_0", com.live.chat.R.layout.layout_create_room_confirm_dialog);
      sKeys.put("layout/layout_create_room_title_0", com.live.chat.R.layout.layout_create_room_title);
      sKeys.put("layout/layout_dialog_time_start_0", com.live.chat.R.layout.layout_dialog_time_start);
      sKeys.put("layout/layout_empty_skill_view_0", com.live.chat.R.layout.layout_empty_skill_view);
      sKeys.put("layout/layout_help_live_host_person_0", com.live.chat.R.layout.layout_help_live_host_person);
      sKeys.put("layout/layout_item_live_audio_0", com.live.chat.R.layout.layout_item_live_audio);
      sKeys.put("layout/layout_item_live_gift_0", com.live.chat.R.layout.layout_item_live_gift);
      sKeys.put("layout/layout_item_live_img_0", com.live.chat.R.layout.layout_item_live_img);
      sKeys.put("layout/layout_item_live_question_board_0", com.live.chat.R.layout.layout_item_live_question_board);
      sKeys.put("layout/layout_item_room_type_0", com.live.chat.R.layout.layout_item_room_type);
      sKeys.put("layout/layout_item_skills_page_0", com.live.chat.R.layout.layout_item_skills_page);
      sKeys.put("layout/layout_item_voice_link_0", com.live.chat.R.layout.layout_item_voice_link);
      sKeys.put("layout/layout_item_voice_link_home_0", com.live.chat.R.layout.layout_item_voice_link_home);
      sKeys.put("layout/layout_live_ask_a_question_0", com.live.chat.R.layout.layout_live_ask_a_question);
      sKeys.put("layout/layout_live_audio_list_0", com.live.chat.R.layout.layout_live_audio_list);
      sKeys.put("layout/layout_live_change_background_0", com.live.chat.R.layout.layout_live_change_background);
      sKeys.put("layout/layout_live_gift_0", com.live.chat.R.layout.layout_live_gift);
      sKeys.put("layout/layout_live_host_person_0", com.live.chat.R.layout.layout_live_host_person);
      sKeys.put("layout/layout_live_img_list_0", com.live.chat.R.layout.layout_live_img_list);
      sKeys.put("layout/layout_live_person_0", com.live.chat.R.layout.layout_live_person);
      sKeys.put("layout/layout_live_person_list_0", com.live.chat.R.layout.layout_live_person_list);
      sKeys.put("layout/layout_live_question_board_0", com.live.chat.R.layout.layout_live_question_board);
      sKeys.put("layout/layout_live_vip_person_0", com.live.chat.R.layout.layout_live_vip_person);
      sKeys.put("layout/layout_min_voice_room_0", com.live.chat.R.layout.layout_min_voice_room);
      sKeys.put("layout/layout_more_control_0", com.live.chat.R.layout.layout_more_control);
      sKeys.put("layout/layout_private_chat_dialog_0", com.live.chat.R.layout.layout_private_chat_dialog);
      sKeys.put("layout/layout_question_now_board_0", com.live.chat.R.layout.layout_question_now_board);
      sKeys.put("layout/layout_report_dialog_0", com.live.chat.R.layout.layout_report_dialog);
      sKeys.put("layout/layout_service_goods_dialog_0", com.live.chat.R.layout.layout_service_goods_dialog);
      sKeys.put("layout/layout_skill_item_view_0", com.live.chat.R.layout.layout_skill_item_view);
      sKeys.put("layout/layout_skills_list_dialog_0", com.live.chat.R.layout.layout_skills_list_dialog);
      sKeys.put("layout/layout_sound_anim_0", com.live.chat.R.layout.layout_sound_anim);
      sKeys.put("layout/layout_user_buy_service_0", com.live.chat.R.layout.layout_user_buy_service);
      sKeys.put("layout/layout_voice_bg_dialog_0", com.live.chat.R.layout.layout_voice_bg_dialog);
      sKeys.put("layout/layout_voice_input_0", com.live.chat.R.layout.layout_voice_input);
      sKeys.put("layout/layout_voice_live_title_0", com.live.chat.R.layout.layout_voice_live_title);
      sKeys.put("layout/layout_voice_notice_0", com.live.chat.R.layout.layout_voice_notice);
      // Last entry. A tag accepted by getDataBinder but left out of this block would make
      // getLayoutId return 0 for it, so the two tables must be kept in step.
      sKeys.put("layout/layout_welcome_text_dialog_0", com.live.chat.R.layout.layout_welcome_text_dialog);
    }
  }
}
