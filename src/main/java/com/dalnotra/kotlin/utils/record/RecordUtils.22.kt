package com.dalnotra.kotlin.utils.record

import org.jetbrains.annotations.Nullable

// Nested record types that each set an event id, a name and a gateway,
// then store their non-null fields in the bean's map.
public class RecordUtils{
  /**
   * Unlike every other record here, each parameter has a non-null default. An argument left out
   * still puts its key in the map, and only an explicit null leaves it out. Callers can pass just
   * the arguments they need by name.
   */
  public class PsychicsNoiseExpo(@Nullable noise_id:String?="",
                                 @Nullable noise_name:String?="",
                                 @Nullable noise_conbined_id:String?="",
                                 @Nullable noise_conbined_name:String?=""):RecordBean(){
    init{
      // No two records in this file share an id or a name.
      this.id="1507"
      // The name string copies the class name letter for letter, spelling included. Renaming the
      // class does not change what is recorded, and editing this string does.
      this.name="PsychicsNoiseExpo"
      // Gateway is 1 here and in ImStatusMonitor, 2 only in AppInformAllow, and 3 in every other
      // record.
      this.gateway=1
      // Inside apply, this is the argument value, not the bean. hashMap still resolves to the
      // bean's map because String has no member of that name. A null argument leaves its key out
      // of the map; it is never stored as a null value.
      noise_id?.apply {
        hashMap.put("noise_id",this)
      }
      noise_name?.apply {
        hashMap.put("noise_name",this)
      }
      noise_conbined_id?.apply {
        hashMap.put("noise_conbined_id",this)
      }
      noise_conbined_name?.apply {
        hashMap.put("noise_conbined_name",this)
      }
    }
  }

  public class PsychicsNoisePlayClick(@Nullable noise_play_bar_button_name:String?):RecordBean(){
    init{
      this.id="1508"
      this.name="PsychicsNoisePlayClick"
      this.gateway=3
      noise_play_bar_button_name?.apply {
        hashMap.put("noise_play_bar_button_name",this)
      }
    }
  }

  /**
   * A record with no parameters puts nothing into the map itself and sends only its id, name and
   * gateway.
   */
  public class PsychicsNoiseDetailView():RecordBean(){
    init{
      this.id="1509"
      this.name="PsychicsNoiseDetailView"
      this.gateway=3

    }
  }

  /**
   * Ids do not follow file order; 1557 sits between 1509 and 1510. Check the whole file for a free
   * id before adding a record.
   */
  public class SpaceCreateApplyClick():RecordBean(){
    init{
      this.id="1557"
      this.name="SpaceCreateApplyClick"
      this.gateway=3
    }
  }

  public class PsychicsNoiseDetailCollectClick(@Nullable noise_collect_type:String?):RecordBean(){
    init{
      this.id="1510"
      this.name="PsychicsNoiseDetailCollectClick"
      this.gateway=3
      noise_collect_type?.apply {
        hashMap.put("noise_collect_type",this)
      }
    }
  }

  public class PsychicsNoiseDetailShareClick():RecordBean(){
    init{
      this.id="1511"
      this.name="PsychicsNoiseDetailShareClick"
      this.gateway=3
    }
  }

  public class PartyHomeContentTabView():RecordBean(){
    init{
      this.id="1562"
      this.name="PartyHomeContentTabView"
      this.gateway=3
    }
  }

  public class SpaceDetailMemberListPubInviteClick():RecordBean(){
    init{
      this.id="1555"
      this.name="SpaceDetailMemberListPubInviteClick"
      this.gateway=3
    }
  }

  /**
   * space_id and space_name are both String? and passed by position. Swapping them at a call site
   * still compiles and records each value under the other key.
   */
  public class SpaceDetailMembersClick(@Nullable space_id:String?,
                                       @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1547"
      this.name="SpaceDetailMembersClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailFollowButtonClick(@Nullable space_id:String?,
                                            @Nullable space_name:String?,
                                            @Nullable space_follow_state:String?):RecordBean(){
    init{
      this.id="1546"
      this.name="SpaceDetailFollowButtonClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      space_follow_state?.apply {
        hashMap.put("space_follow_state",this)
      }
    }
  }

  public class SpaceDetailBriefClick(@Nullable space_id:String?,
                                     @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1548"
      this.name="SpaceDetailBriefClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailNoticeClick(@Nullable space_id:String?,
                                      @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1549"
      this.name="SpaceDetailNoticeClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailSearchClick(@Nullable space_id:String?,
                                      @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1550"
      this.name="SpaceDetailSearchClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailShareClick(@Nullable space_id:String?,
                                     @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1551"
      this.name="SpaceDetailShareClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailTabClick(@Nullable space_id:String?,
                                   @Nullable space_name:String?,
                                   @Nullable space_tab_name:String?):RecordBean(){
    init{
      this.id="1552"
      this.name="SpaceDetailTabClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      space_tab_name?.apply {
        hashMap.put("space_tab_name",this)
      }
    }
  }

  public class SpaceDetailTopicTabTopicExpo(@Nullable space_id:String?,
                                            @Nullable space_name:String?,
                                            @Nullable topic_id:String?,
                                            @Nullable topic_name:String?):RecordBean(){
    init{
      this.id="1553"
      this.name="SpaceDetailTopicTabTopicExpo"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      topic_id?.apply {
        hashMap.put("topic_id",this)
      }
      topic_name?.apply {
        hashMap.put("topic_name",this)
      }
    }
  }

  public class SpaceDetailTopicTabTopicClick(@Nullable space_id:String?,
                                             @Nullable space_name:String?,
                                             @Nullable topic_id:String?,
                                             @Nullable topic_name:String?):RecordBean(){
    init{
      this.id="1554"
      this.name="SpaceDetailTopicTabTopicClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      topic_id?.apply {
        hashMap.put("topic_id",this)
      }
      topic_name?.apply {
        hashMap.put("topic_name",this)
      }
    }
  }

  public class SpaceSelcetListView():RecordBean(){
    init{
      this.id="1558"
      this.name="SpaceSelcetListView"
      this.gateway=3
    }
  }

  public class SpaceSelcetListNoSpaceButtonClick():RecordBean(){
    init{
      this.id="1559"
      this.name="SpaceSelcetListNoSpaceButtonClick"
      this.gateway=3
    }
  }

  public class CommunityRecomendUserExpo(@Nullable recomend_user_id:String?,
                                         @Nullable recomend_user_name:String?):RecordBean(){
    init{
      this.id="1560"
      this.name="CommunityRecomendUserExpo"
      this.gateway=3
      recomend_user_id?.apply {
        hashMap.put("recomend_user_id",this)
      }
      recomend_user_name?.apply {
        hashMap.put("recomend_user_name",this)
      }
    }
  }

  /**
   * This record has the same keys as CommunityRecomendUserExpo. Only the id and name tell a click
   * apart from an exposure.
   */
  public class CommunityRecomendUserCLick(@Nullable recomend_user_id:String?,
                                          @Nullable recomend_user_name:String?):RecordBean(){
    init{
      this.id="1561"
      this.name="CommunityRecomendUserCLick"
      this.gateway=3
      recomend_user_id?.apply {
        hashMap.put("recomend_user_id",this)
      }
      recomend_user_name?.apply {
        hashMap.put("recomend_user_name",this)
      }
    }
  }

  public class PsychicsHomeAllButtonClick(@Nullable psychics_tools_type:String?):RecordBean(){
    init{
      this.id="1525"
      this.name="PsychicsHomeAllButtonClick"
      this.gateway=3
      psychics_tools_type?.apply {
        hashMap.put("psychics_tools_type",this)
      }
    }
  }

  /**
   * All three arguments must be given at the call site even though each may be null. A null ping
   * or reason only drops that key.
   */
  public class ImStatusMonitor(@Nullable is_connected:Boolean?,
                               @Nullable reason:String?,
                               @Nullable net_ping:Int?):RecordBean(){
    init{
      this.id="1566"
      // This is the only name that does not repeat its class name; it is written in snake case. A
      // search for the class name will not find it in recorded data.
      this.name="im_status_monitor"
      this.gateway=1
      // Boolean and Int values go into the map as they are, not converted to strings, so the map
      // must accept values other than String.
      is_connected?.apply {
        hashMap.put("is_connected",this)
      }
      reason?.apply {
        hashMap.put("reason",this)
      }
      net_ping?.apply {
        hashMap.put("net_ping",this)
      }
    }
  }

  /**
   * The single Boolean is stored as is. Passing null records the event without is_allow_inform
   * rather than as false.
   */
  public class AppInformAllow(@Nullable is_allow_inform:Boolean?):RecordBean(){
    init{
      this.id="1564"
      this.name="AppInformAllow"
      this.gateway=2
      is_allow_inform?.apply {
        hashMap.put("is_allow_inform",this)
      }
    }
  }

  /**
   * Every chatroom record below starts with these same six chatroom_* keys, under the same names.
   */
  public class ChatroomEntranceExpo(@Nullable chatroom_id:String?,
                                    @Nullable chatroom_name:String?,
                                    @Nullable chatroom_host_id:String?,
                                    @Nullable chatroom_host_name:String?,
                                    @Nullable chatroom_type:String?,
                                    @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1602"
      this.name="ChatroomEntranceExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomEntranceClick(@Nullable chatroom_id:String?,
                                     @Nullable chatroom_name:String?,
                                     @Nullable chatroom_host_id:String?,
                                     @Nullable chatroom_host_name:String?,
                                     @Nullable chatroom_type:String?,
                                     @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1603"
      this.name="ChatroomEntranceClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomDetailView(@Nullable chatroom_id:String?,
                                  @Nullable chatroom_name:String?,
                                  @Nullable chatroom_host_id:String?,
                                  @Nullable chatroom_host_name:String?,
                                  @Nullable chatroom_type:String?,
                                  @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1604"
      this.name="ChatroomDetailView"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomProductListEntranceClick(@Nullable chatroom_id:String?,
                                                @Nullable chatroom_name:String?,
                                                @Nullable chatroom_host_id:String?,
                                                @Nullable chatroom_host_name:String?,
                                                @Nullable chatroom_type:String?,
                                                @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1605"
      this.name="ChatroomProductListEntranceClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  /**
   * This record adds the three chatroom_product_* keys after the six shared chatroom keys.
   */
  public class ChatroomProductListItemExpo(@Nullable chatroom_id:String?,
                                           @Nullable chatroom_name:String?,
                                           @Nullable chatroom_host_id:String?,
                                           @Nullable chatroom_host_name:String?,
                                           @Nullable chatroom_type:String?,
                                           @Nullable chatroom_state:String?,
                                           @Nullable chatroom_product_type:String?,
                                           @Nullable chatroom_product_id:String?,
                                           @Nullable chatroom_product_name:String?):RecordBean(){
    init{
      this.id="1606"
      this.name="ChatroomProductListItemExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
    }
  }

  public class ChatroomProductListItemClick(@Nullable chatroom_id:String?,
                                            @Nullable chatroom_name:String?,
                                            @Nullable chatroom_host_id:String?,
                                            @Nullable chatroom_host_name:String?,
                                            @Nullable chatroom_type:String?,
                                            @Nullable chatroom_state:String?,
                                            @Nullable chatroom_product_type:String?,
                                            @Nullable chatroom_product_id:String?,
                                            @Nullable chatroom_product_name:String?):RecordBean(){
    init{
      this.id="1607"
      this.name="ChatroomProductListItemClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
    }
  }

  /**
   * order_price is taken as a String and stored unchanged. No number parsing or formatting happens
   * here.
   */
  public class ChatroomOrderPayExpo(@Nullable chatroom_id:String?,
                                    @Nullable chatroom_name:String?,
                                    @Nullable chatroom_host_id:String?,
                                    @Nullable chatroom_host_name:String?,
                                    @Nullable chatroom_type:String?,
                                    @Nullable chatroom_state:String?,
                                    @Nullable chatroom_product_type:String?,
                                    @Nullable chatroom_product_id:String?,
                                    @Nullable chatroom_product_name:String?,
                                    @Nullable order_id:String?,
                                    @Nullable order_price:String?):RecordBean(){
    init{
      this.id="1608"
      this.name="ChatroomOrderPayExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
      order_id?.apply {
        hashMap.put("order_id",this)
      }
      order_price?.apply {
        hashMap.put("order_price",this)
      }
    }
  }

  /**
   * This record has the same eleven keys as ChatroomOrderPayExpo, plus is_success. A null
   * is_success drops the key, so an unknown outcome is never recorded as false.
   */
  public class ChatroomOrderResult(@Nullable chatroom_id:String?,
                                   @Nullable chatroom_name:String?,
                                   @Nullable chatroom_host_id:String?,
                                   @Nullable chatroom_host_name:String?,
                                   @Nullable chatroom_type:String?,
                                   @Nullable chatroom_state:String?,
                                   @Nullable chatroom_product_type:String?,
                                   @Nullable chatroom_product_id:String?,
                                   @Nullable chatroom_product_name:String?,
                                   @Nullable order_id:String?,
                                   @Nullable order_price:String?,
                                   @Nullable is_success:Boolean?):RecordBean(){
    init{
      this.id="1609"
      this.name="ChatroomOrderResult"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
      order_id?.apply {
        hashMap.put("order_id",this)
      }
      order_price?.apply {
        hashMap.put("order_price",this)
      }
      is_success?.apply {
        hashMap.put("is_success",this)
      }
    }
  }

  /**
   * chatroom_duration is stored as the Int given. No unit is set here; the value carries whatever
   * unit the caller measured in.
   */
  public class ChatroomDwellTime(@Nullable chatroom_id:String?,
                                 @Nullable chatroom_name:String?,
                                 @Nullable chatroom_host_id:String?,
                                 @Nullable chatroom_host_name:String?,
                                 @Nullable chatroom_type:String?,
                                 @Nullable chatroom_state:String?,
                                 @Nullable chatroom_duration:Int?):RecordBean(){
    init{
      this.id="1610"
      this.name="ChatroomDwellTime"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_duration?.apply {
        hashMap.put("chatroom_duration",this)
      }
    }
  }

}
