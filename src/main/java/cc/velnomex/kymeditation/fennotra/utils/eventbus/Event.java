/*
 * Defines the message objects for the IBus event interface from the common library. Each nested
 * class either implements IBus.IEvent or extends a common-library event, and returns a fixed
 * integer from getTag. A sender builds one of these objects and fills its public fields through
 * the constructor; a receiver then reads those fields directly. The classes only store their
 * constructor arguments and share no state with one another. Only MySpaceStationRefresh hides its
 * fields behind getters and has a setter. No two classes here return the same tag, and the tags
 * are not in numeric order, so a new event's number must be checked against the whole file.
 */
package cc.velnomex.kymeditation.fennotra.utils.eventbus;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.msg.HomeMsg;
import cc.velnomex.kymeditation.bean.search.SearchResult;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HotSpaceListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.KYConfigBean;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanNowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;

import com.dalnotra.kotlin.commom.eventbus.IBus;
import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface;

import java.util.List;

/**
 * Description: 事件
 */
public class Event {

    /**
     * Has no fields, so the class type and its tag are the whole message. The same holds for every
     * other field-less event below. Tags 1, 2 and 3 go to the three recommend-banner events; tag 1
     * is RecBannerJumpEvent, declared near the end of the file.
     */
    public static class RecBannerCloseEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 2;
        }
    }

    /**
     * Carries no error detail. A receiver learns only that this event happened; it cannot learn
     * why.
     */
    public static class RecBannerErrEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 3;
        }
    }

    /**
     * Carries no user data, so a receiver has to fetch whatever it displays by some other route.
     */
    public static class UserInfoRefreshEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 4;
        }
    }

    public static class ExamFinishEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 5;
        }
    }

    /**
     * Unlike PaySuccessEvent (tag 7), which has no fields, this event carries a msg string. The
     * string is stored exactly as passed, null included.
     */
    public static class PayErrEvent implements IBus.IEvent {
        public String msg;

        /**
         * Nothing is checked here. A null or empty msg reaches receivers unchanged, so any code
         * that shows the text must handle both cases.
         */
        public PayErrEvent(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 6;
        }
    }

    public static class PaySuccessEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 7;
        }
    }

    /**
     * Carries only a String id. Matching it against another id needs equals, because == compares
     * object identity, and two equal ids built separately are different objects.
     */
    public static class EvaluationSuccess implements IBus.IEvent {
        public String id;

        public EvaluationSuccess(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 8;
        }
    }

    /**
     * Same shape as EvaluationSuccess: one String id and no other data. The two types are told
     * apart by class and by tag (8 versus 9).
     */
    public static class ToConsultStatus implements IBus.IEvent {
        public String id;

        public ToConsultStatus(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 9;
        }
    }

    public static class AgreementEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 10;
        }
    }

    /**
     * No fields; the tag is 11, between AgreementEvent's 10 and OrderBuySuccessEvent's 12.
     */
    public static class ArchivesSuccessEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 11;
        }
    }

    /**
     * dot is an int here, while ChatFirstEvent's dot is a String. Code that handles both events
     * cannot treat the two fields the same way.
     */
    public static class OrderBuySuccessEvent implements IBus.IEvent {
        public String title;
        public String sub;
        public int dot;

        /**
         * Arguments go in the order title, sub, dot. title and sub are both Strings, so swapping
         * them compiles without any warning and only shows up in what receivers display.
         */
        public OrderBuySuccessEvent(String title, String sub, int dot) {
            this.title = title;
            this.sub = sub;
            this.dot = dot;
        }

        @Override
        public int getTag() {
            return 12;
        }
    }

    /**
     * type is a String here, while UserListEnd, MyPlanNullEvent, PlanRefreshFinishEvent and the
     * share events use an int type. A field's name alone does not tell its kind.
     */
    public static class ChatReplyEvent implements IBus.IEvent {
        public String type;
        public ChatReplyEvent(String type) {
            this.type = type;
        }

        @Override
        public int getTag() {
            return 13;
        }
    }

    /**
     * pos is stored with no range check, so a negative or oversized value reaches receivers
     * exactly as the sender passed it.
     */
    public static class CommentSuccessEvent implements IBus.IEvent {
        public int pos;

        public CommentSuccessEvent(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 14;
        }
    }

    /**
     * price is held as text. A receiver that does arithmetic must parse it first, and a null or
     * non-numeric value fails at that point, not when the event is built.
     */
    public static class RechargeSuccess implements IBus.IEvent {
        public String price;
        public RechargeSuccess(String price) {
            this.price = price;
        }

        @Override
        public int getTag() {
            return 15;
        }
    }

    /**
     * No fields. Tag 17 follows ADClickEvent's 16, which is declared near the end of the file.
     */
    public static class ShowADEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 17;
        }
    }

    /**
     * path is kept as the caller's String. Tag 19 leaves 18 unused in this file.
     */
    public static class SavePicSuccessEvent implements IBus.IEvent {
        public String path;

        public SavePicSuccessEvent(String path) {
            this.path = path;
        }

        @Override
        public int getTag() {
            return 19;
        }
    }

    public static class PlanDoneEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 20;
        }
    }

    /**
     * str is stored as given. The event does not trim, validate or limit the length of the text.
     */
    public static class EditFinishEvent implements IBus.IEvent {
        public String str;

        public EditFinishEvent(String str) {
            this.str = str;
        }

        @Override
        public int getTag() {
            return 21;
        }
    }

    /**
     * One event covers both outcomes. Receivers branch on isSuccess instead of listening to a
     * separate success event and failure event.
     */
    public static class IsJsDownloadDataFinishEvent implements IBus.IEvent {
        public boolean isSuccess;

        public IsJsDownloadDataFinishEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        public int getTag() {
            return 22;
        }
    }

    public static class LoadWebEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 23;
        }
    }

    /**
     * Several class names here start with a lower-case letter: hideStatusHeight, hideBack,
     * showMoreLabelFragment, finishRefresh, getSearchDataEvent and setChatMsgEvent. Java names are
     * case-sensitive, so references must use that exact spelling.
     */
    public static class hideStatusHeight implements IBus.IEvent {
        @Override
        public int getTag() {
            return 24;
        }
    }

    public static class hideBack implements IBus.IEvent {
        @Override
        public int getTag() {
            return 25;
        }
    }

    public static class SendFinish implements IBus.IEvent {
        @Override
        public int getTag() {
            return 26;
        }
    }

    /**
     * No fields, so it says nothing about which follow data changed.
     */
    public static class RefreshFollowFragment implements IBus.IEvent {
        @Override
        public int getTag() {
            return 27;
        }
    }

    /**
     * Tag 29; no class in this file returns 28.
     */
    public static class showMoreLabelFragment implements IBus.IEvent {
        public List<NewsLabelBean.ResultBean> newsLabelBean;
        public int pos;
        /**
         * The constructor keeps a reference to the caller's list, not a copy. If the sender later
         * adds to or clears that list, receivers see the change.
         */
        public showMoreLabelFragment(List<NewsLabelBean.ResultBean> newsLabelBean, int pos){
            this.newsLabelBean = newsLabelBean;
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 29;
        }
    }

    /**
     * pos is the only payload and is not checked against any size.
     */
    public static class RefreshArticleFragment implements IBus.IEvent {
        public int pos;
        public RefreshArticleFragment(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 30;
        }
    }

    /**
     * Carries fresh praise and reply counts for the item with this id. It does not carry the item
     * itself.
     */
    public static class RefreshCommunitySingleList implements IBus.IEvent {
        public int praise, reply;
        public String id;
        /**
         * praise and reply are adjacent ints, so swapping them compiles silently. For example, new
         * RefreshCommunitySingleList(3, 7, id) sets praise to 3 and reply to 7.
         */
        public RefreshCommunitySingleList(int praise, int reply, String id) {
            this.praise = praise;
            this.reply = reply;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 31;
        }
    }

    /**
     * Tag 33. Tag 32 belongs to ToRecommendTopicFragment, which is declared near the end of the
     * file.
     */
    public static class ListItemDel implements IBus.IEvent {
        public String id;
        public ListItemDel(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 33;
        }
    }

    /**
     * No fields. Do not confuse it with RefreshCommunityListEvent (tag 214), which carries a
     * DynamicDetailBean; the two names differ only by the Event suffix.
     */
    public static class RefreshCommunityList implements IBus.IEvent {

        @Override
        public int getTag() {
            return 34;
        }
    }

    /**
     * Same shape as RefreshCommunitySingleList, but with read in place of praise. Tag 36 leaves 35
     * unused in this file.
     */
    public static class RefreshArticleSingleList implements IBus.IEvent {
        public int read, reply;
        public String id;
        /**
         * read and reply are adjacent ints, so their order in the call decides which counter a
         * receiver updates.
         */
        public RefreshArticleSingleList(int read, int reply, String id) {
            this.read = read;
            this.reply = reply;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 36;
        }
    }

    /**
     * isPraise is an int here, as in RefreshDiaryPraise. RefreshPraise and
     * RefreshDynamicDetailList hold isPraise as a boolean instead.
     */
    public static class RefreshUserList implements IBus.IEvent {
        /**
         * The -1 initializer applies only to showType. The other three ints start at 0, and both
         * constructors overwrite them.
         */
        public int isPraise, praiseCount, replyCount, showType = -1;
        public String id;
        /**
         * This constructor leaves showType at -1. A receiver can therefore recognise this form by
         * showType == -1, unless a sender passes -1 explicitly to the five-argument constructor.
         */
        public RefreshUserList(int isPraise, int praiseCount, int replyCount, String id) {
            this.isPraise = isPraise;
            this.praiseCount = praiseCount;
            this.replyCount = replyCount;
            this.id = id;
        }

        /**
         * showType is the last argument, after id. It is assigned before id in the body, but the
         * order of these assignments makes no difference to the result.
         */
        public RefreshUserList(int isPraise, int praiseCount, int replyCount, String id, int showType) {
            this.isPraise = isPraise;
            this.praiseCount = praiseCount;
            this.replyCount = replyCount;
            this.showType = showType;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 37;
        }
    }

    /**
     * type is an int stored without a check, so any value, including 0 or a negative number, is
     * passed on.
     */
    public static class UserListEnd implements IBus.IEvent {
        public int type;
        public UserListEnd(int type) {
            this.type = type;
        }

        @Override
        public int getTag() {
            return 38;
        }
    }

    /**
     * No fields; like FinishRefresh-type events elsewhere, it carries no list or position.
     */
    public static class FinishRefreshMore implements IBus.IEvent {

        @Override
        public int getTag() {
            return 39;
        }
    }

    /**
     * Holds the praise state as a boolean plus a count, with no id. It names no item, so it
     * applies to whatever its receiver is showing.
     */
    public static class RefreshPraise implements IBus.IEvent {
        public boolean isPraise;
        public int praiseCount;
        public RefreshPraise(boolean isPraise, int praiseCount) {
            this.isPraise = isPraise;
            this.praiseCount = praiseCount;
        }

        @Override
        public int getTag() {
            return 40;
        }
    }

    /**
     * No fields; tags 41 and 42 go to two field-less refresh events declared side by side.
     */
    public static class RefreshDiary implements IBus.IEvent {

        @Override
        public int getTag() {
            return 41;
        }
    }

    public static class RefreshTopic implements IBus.IEvent {

        @Override
        public int getTag() {
            return 42;
        }
    }

    /**
     * Carries only the id of the removed item, as a String.
     */
    public static class DelDiary implements IBus.IEvent {
        public String id;

        public DelDiary(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 43;
        }
    }

    /**
     * Same shape as DelDiary, one String id, but with tag 44 instead of 43. Receivers must check
     * the type or tag to tell the two apart.
     */
    public static class DelComment implements IBus.IEvent {
        public String id;

        public DelComment(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 44;
        }
    }

    /**
     * Carries the praise flag as a boolean and two counts, all keyed by id.
     */
    public static class RefreshDynamicDetailList implements IBus.IEvent {
        public boolean isPraise;
        public int praiseCount, commentCount;
        public String id;
        /**
         * Arguments go in the order isPraise, praiseCount, commentCount, id. The two counts are
         * adjacent ints, so swapping them compiles without error.
         */
        public RefreshDynamicDetailList(boolean isPraise, int praiseCount, int commentCount, String id) {
            this.isPraise = isPraise;
            this.praiseCount = praiseCount;
            this.commentCount = commentCount;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 45;
        }
    }

    /**
     * id only; tag 46.
     */
    public static class DelSoulMate implements IBus.IEvent {
        public String id;
        public DelSoulMate(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 46;
        }
    }

    /**
     * id only; tag 47 sits just before the run of field-less call events.
     */
    public static class VoiceMatchUser implements IBus.IEvent {
        public String id;
        public VoiceMatchUser(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 47;
        }
    }

    /**
     * Tags 48 to 54 run through call and match-voice events. Tag 51 is MatchVoiceCallEnd, declared
     * near the end of the file.
     */
    public static class CallConnect implements IBus.IEvent {
        @Override
        public int getTag() {
            return 48;
        }
    }

    public static class TimeStart implements IBus.IEvent {
        @Override
        public int getTag() {
            return 49;
        }
    }

    public static class CallEnd implements IBus.IEvent {
        @Override
        public int getTag() {
            return 50;
        }
    }

    /**
     * No fields; the tag is 52, not 51, which goes to MatchVoiceCallEnd.
     */
    public static class CallDisconnected implements IBus.IEvent {
        @Override
        public int getTag() {
            return 52;
        }
    }

    public static class UserJoined implements IBus.IEvent {
        @Override
        public int getTag() {
            return 53;
        }
    }

    public static class MatchVoiceDisconnected implements IBus.IEvent {
        @Override
        public int getTag() {
            return 54;
        }
    }

    /**
     * finishRefresh keeps its lower-case name. It differs from FinishRefreshMore (tag 39) and
     * RefreshFinishEvent (tag 67).
     */
    public static class finishRefresh implements IBus.IEvent {
        @Override
        public int getTag() {
            return 55;
        }
    }

    public static class LoadRefreshFollow implements IBus.IEvent {

        @Override
        public int getTag() {
            return 56;
        }
    }

    /**
     * The name keeps the spelling Recomment. It carries an int sort and a boolean refreshData.
     */
    public static class LoadRefreshRecomment implements IBus.IEvent {
        public int sort;
        public boolean refreshData;
        /**
         * Arguments go as sort then refreshData. The two have different types, so a swapped call
         * does not compile.
         */
        public LoadRefreshRecomment(int sort, boolean refreshData) {
            this.sort = sort;
            this.refreshData = refreshData;
        }

        @Override
        public int getTag() {
            return 57;
        }
    }

    public static class LoadRefreshTopic implements IBus.IEvent {

        @Override
        public int getTag() {
            return 58;
        }
    }

    public static class LoadRefreshArticle implements IBus.IEvent {

        @Override
        public int getTag() {
            return 59;
        }
    }

    public static class HelpHomeRefresh implements IBus.IEvent {

        @Override
        public int getTag() {
            return 60;
        }
    }

    /**
     * No fields; tag 62, leaving 61 unused here.
     */
    public static class ToLoginAct implements IBus.IEvent {

        @Override
        public int getTag() {
            return 62;
        }
    }

    /**
     * Stores the RouterActivity object itself. That activity stays reachable for as long as the
     * event object is reachable.
     */
    public static class LoadMsgChatEvent implements IBus.IEvent {
        public RouterActivity routerActivity;
        public LoadMsgChatEvent(RouterActivity routerActivity){
            this.routerActivity = routerActivity;
        }

        @Override
        public int getTag() {
            return 63;
        }
    }

    public static class ShowFriendDialogEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 64;
        }
    }

    public static class ShowFriendBtnEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 65;
        }
    }

    public static class RefreshFinishEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 67;
        }
    }

    public static class RefreshMsgEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 68;
        }
    }

    public static class SetFstEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 69;
        }
    }

    public static class FollowEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 70;
        }
    }

    public static class UnFollowEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 71;
        }
    }

    /**
     * Showing and hiding can both arrive through this class via isShow. HideMatchDialogBgEvent
     * (tag 74) is a separate, field-less type that receivers must also handle.
     */
    public static class ShowMatchDialogBgEvent implements IBus.IEvent {
        public boolean isShow;
        public ShowMatchDialogBgEvent(boolean isShow){
            this.isShow = isShow;
        }

        @Override
        public int getTag() {
            return 73;
        }
    }

    public static class HideMatchDialogBgEvent implements IBus.IEvent {
        @Override
        public int getTag() {
            return 74;
        }
    }

    /**
     * Tag 78 is declared before RefreshDiaryPraise's 76, so the order of classes in the file does
     * not follow their tags.
     */
    public static class UnStarEvent implements IBus.IEvent {
        public String id;
        public UnStarEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 78;
        }
    }

    /**
     * isPraise is an int here. A receiver cannot take it as a boolean without comparing it to a
     * number.
     */
    public static class RefreshDiaryPraise implements IBus.IEvent {
        public int isPraise, praiseCount;
        public String id;
        /**
         * isPraise and praiseCount are adjacent ints, so a swapped call compiles and silently
         * exchanges the two values.
         */
        public RefreshDiaryPraise(int isPraise, int praiseCount, String id) {
            this.isPraise = isPraise;
            this.praiseCount = praiseCount;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 76;
        }
    }

    /**
     * A general refresh with no fields, distinct from the many named refresh events in this file.
     */
    public static class RefreshEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 82;
        }
    }

    public static class FinishChatQuestionEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 83;
        }
    }

    public static class UnBindingSuccessEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 84;
        }
    }

    public static class PlanRefreshCommentEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 85;
        }
    }

    public static class WebPageFinishedEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 86;
        }
    }

    /**
     * x and y are floats stored as given, with no unit conversion or bounds applied.
     */
    public static class ToDayPosEvent implements IBus.IEvent {
        public float x, y;
        public ToDayPosEvent(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public int getTag() {
            return 87;
        }
    }

    /**
     * Background and foreground are two separate types, tags 89 and 90, not one event with a flag.
     */
    public static class EnterBackgroundEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 89;
        }
    }

    public static class EnterForegroundEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 90;
        }
    }

    public static class HidePointEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 91;
        }
    }

    public static class SetH5FocusableEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 92;
        }
    }

    public static class RefreshPlanEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 93;
        }
    }

    public static class PlanDetailRefreshEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 94;
        }
    }

    /**
     * The fields are declared as id, name, and the constructor takes them in that same order. Both
     * are Strings, so swapped arguments still compile.
     */
    public static class PlanIdAndNameEvent implements IBus.IEvent {
        public String id, name;
        public PlanIdAndNameEvent(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public int getTag() {
            return 95;
        }
    }

    public static class ToMatchEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 97;
        }
    }

    /**
     * height is a float and the line count is an int, both stored unchecked.
     */
    public static class CalendarHeightEvent implements IBus.IEvent {
        public float height;
        public int mLineNum;
        public CalendarHeightEvent(float height, int mLineNum) {
            this.height = height;
            this.mLineNum = mLineNum;
        }

        @Override
        public int getTag() {
            return 98;
        }
    }

    public static class ShowGongYueEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 99;
        }
    }

    public static class RefreshSysEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 100;
        }
    }

    /**
     * Carries a HomeMsg reference with tag 102. UpdateMsg (tag 103) has the same single HomeMsg
     * field, so only the class type and tag separate them.
     */
    public static class UpdateSysEvent implements IBus.IEvent {
        public HomeMsg homeMsg;
        public UpdateSysEvent(HomeMsg homeMsg) {
            this.homeMsg = homeMsg;
        }

        @Override
        public int getTag() {
            return 102;
        }
    }

    public static class CloseCallEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 105;
        }
    }

    /**
     * count is an int stored as passed; nothing here prevents a negative value.
     */
    public static class VipSysMsgCountEvent implements IBus.IEvent {
        public int count;

        public VipSysMsgCountEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 106;
        }
    }

    /**
     * status is declared between the two constructors. Java allows that, and the field belongs to
     * every instance either way.
     */
    public static class ChatMsgPraiseEvent implements IBus.IEvent {
        public String msg;
        /**
         * This form leaves status null, so a receiver must check it for null before using it.
         */
        public ChatMsgPraiseEvent(String msg) {
            this.msg = msg;
        }

        public String status;

        public ChatMsgPraiseEvent(String msg, String status) {
            this.msg = msg;
            this.status = status;
        }

        @Override
        public int getTag() {
            return 108;
        }
    }

    public static class FinishLoginActEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 109;
        }
    }

    public static class FixInfoSucEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 110;
        }
    }

    public static class FillOtherInfoSucEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 111;
        }
    }

    /**
     * PlanCountEvent, TestCountEvent and ChatCountEvent share the same status and count shape and
     * differ only in class and tag (112, 117, 118).
     */
    public static class PlanCountEvent implements IBus.IEvent {
        public int status, count;
        /**
         * The first int is status and the second is count. Both are ints, so reversing them
         * compiles.
         */
        public PlanCountEvent(int status, int count) {
            this.status = status;
            this.count = count;
        }

        @Override
        public int getTag() {
            return 112;
        }
    }

    /**
     * status comes first, then type. Both are ints, so argument order matters and the compiler
     * cannot catch a swap.
     */
    public static class PlanRefreshEvent implements IBus.IEvent {
        public int status, type;
        public PlanRefreshEvent(int status, int type) {
            this.status = status;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 113;
        }
    }

    /**
     * Carries only type. The status value that PlanRefreshEvent carries is not part of this event.
     */
    public static class PlanRefreshFinishEvent implements IBus.IEvent {
        public int type;
        public PlanRefreshFinishEvent(int type) {
            this.type = type;
        }

        @Override
        public int getTag() {
            return 114;
        }
    }

    public static class PlanSetNoMoreDataEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 115;
        }
    }

    /**
     * Holds the PlanNowBean.ResultBean object itself, so later changes to that bean by its owner
     * are visible to receivers.
     */
    public static class GetCurPlanInfoEvent implements IBus.IEvent {
        public PlanNowBean.ResultBean planNowBean;
        public GetCurPlanInfoEvent(PlanNowBean.ResultBean planNowBean){
            this.planNowBean = planNowBean;
        }

        @Override
        public int getTag() {
            return 116;
        }
    }

    public static class TestCountEvent implements IBus.IEvent {
        public int status, count;
        public TestCountEvent(int status, int count){
            this.status = status;
            this.count = count;
        }

        @Override
        public int getTag() {
            return 117;
        }
    }

    public static class ChatCountEvent implements IBus.IEvent {
        public int status, count;
        public ChatCountEvent(int status, int count) {
            this.status = status;
            this.count = count;
        }

        @Override
        public int getTag() {
            return 118;
        }
    }

    public static class TopicUnStarEvent implements IBus.IEvent {
        public String id;

        public TopicUnStarEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 119;
        }
    }

    /**
     * No fields, so receivers are not told which article list is empty.
     */
    public static class NullArticleEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 120;
        }
    }

    public static class GetUserInfoEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 121;
        }
    }

    public static class UploadUserInfoUIEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 122;
        }
    }

    /**
     * count is a String here, while the other count events in this file use int. A receiver
     * needing a number must parse it.
     */
    public static class UploadCollectTitleCountEvent implements IBus.IEvent {
        public int type;
        public String count;
        public UploadCollectTitleCountEvent(int type, String count){
            this.type = type;
            this.count = count;
        }

        @Override
        public int getTag() {
            return 123;
        }
    }

    public static class UploadListEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 124;
        }
    }

    /**
     * The fields are declared type then homeType, but the constructor takes homeType first.
     */
    public static class ToHomeActEvent implements IBus.IEvent {
        public int type;
        public String homeType;
        /**
         * For example, new ToHomeActEvent("x", 2) sets homeType to "x" and type to 2. The argument
         * types differ, so a swapped call does not compile.
         */
        public ToHomeActEvent(String homeType, int type) {
            this.type = type;
            this.homeType = homeType;
        }

        @Override
        public int getTag() {
            return 125;
        }
    }

    /**
     * type is the only payload and is not checked.
     */
    public static class MyPlanNullEvent implements IBus.IEvent {
        public int type;
        public MyPlanNullEvent(int type) {
            this.type = type;
        }

        @Override
        public int getTag() {
            return 126;
        }
    }

    /**
     * DynamicNullEvent and DiaryNullEvent both hold one isHide boolean and differ only by class
     * and tag (127, 128).
     */
    public static class DynamicNullEvent implements IBus.IEvent {
        public boolean isHide;
        public DynamicNullEvent(boolean isHide) {
            this.isHide = isHide;
        }

        @Override
        public int getTag() {
            return 127;
        }
    }

    public static class DiaryNullEvent implements IBus.IEvent {
        public boolean isHide;
        public DiaryNullEvent(boolean isHide) {
            this.isHide = isHide;
        }

        @Override
        public int getTag() {
            return 128;
        }
    }

    /**
     * SearchCommunityRefreshEvent, SearchUserRefreshEvent and SearchAllRefreshEvent each carry
     * only a key String and use tags 129, 131 and 132.
     */
    public static class SearchCommunityRefreshEvent implements IBus.IEvent {
        public String key;
        public SearchCommunityRefreshEvent(String key) {
            this.key = key;
        }

        @Override
        public int getTag() {
            return 129;
        }
    }

    /**
     * Tag 130 lies between the search refresh events, but this event carries a SearchResult object
     * instead of a key.
     */
    public static class getSearchDataEvent implements IBus.IEvent {
        public SearchResult searchResult;
        public getSearchDataEvent(SearchResult searchResult) {
            this.searchResult = searchResult;
        }

        @Override
        public int getTag() {
            return 130;
        }
    }

    public static class SearchUserRefreshEvent implements IBus.IEvent {
        public String key;
        public SearchUserRefreshEvent(String key) {
            this.key = key;
        }

        @Override
        public int getTag() {
            return 131;
        }
    }

    public static class SearchAllRefreshEvent implements IBus.IEvent {
        public String key;
        public SearchAllRefreshEvent(String key) {
            this.key = key;
        }

        @Override
        public int getTag() {
            return 132;
        }
    }

    /**
     * Pairs a reply item bean with a separate String id. The constructor does not check that the
     * two belong together.
     */
    public static class SendCommentDataEvent implements IBus.IEvent {
        public TopicDetailModel.ReplysBean.ItemsBean bean;
        public String id;

        public SendCommentDataEvent(TopicDetailModel.ReplysBean.ItemsBean bean, String id) {
            this.bean = bean;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 133;
        }
    }

    public static class ChatMailSuccessEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 134;
        }
    }

    /**
     * Tag 138; tags 135 to 137 are not used in this file.
     */
    public static class ChatAgreementEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 138;
        }
    }

    public static class setChatMsgEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 139;
        }
    }

    public static class ShowAvatarFrameHintEvent implements IBus.IEvent {
        public String str;
        public ShowAvatarFrameHintEvent(String str) {
            this.str = str;
        }

        @Override
        public int getTag() {
            return 140;
        }
    }

    /**
     * Keeps the caller's list reference, so receivers see any later edits to it. It also carries
     * pos and pic, unchecked.
     */
    public static class GetLessonsDataEvent implements IBus.IEvent {
        public List<LessonsBean> lessonsBeans;
        public int pos;
        public String pic;
        /**
         * The order is list, pos, pic. pos is an int and pic a String, so mixing them up fails to
         * compile.
         */
        public GetLessonsDataEvent(List<LessonsBean> lessonsBeans, int pos, String pic) {
            this.lessonsBeans = lessonsBeans;
            this.pos = pos;
            this.pic = pic;
        }

        @Override
        public int getTag() {
            return 141;
        }
    }

    public static class HideBgEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 142;
        }
    }

    /**
     * progress is an int here, while ToVideoActEvent's progress is a long. Moving a value from the
     * long field into this one needs an explicit narrowing cast.
     */
    public static class AudioSeekToEvent implements IBus.IEvent {
        public int progress;
        public AudioSeekToEvent(int progress) {
            this.progress = progress;
        }

        @Override
        public int getTag() {
            return 143;
        }
    }

    public static class AudioPreparedListenerEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 145;
        }
    }

    /**
     * AudioTo15Event and AudioBack15Event carry no amount. The number appears only in their names,
     * so any step size is up to the receiver.
     */
    public static class AudioTo15Event implements IBus.IEvent {

        @Override
        public int getTag() {
            return 152;
        }
    }

    public static class AudioBack15Event implements IBus.IEvent {

        @Override
        public int getTag() {
            return 153;
        }
    }

    /**
     * The fields are declared id, url, but the constructor takes url first.
     */
    public static class AudioURIEvent implements IBus.IEvent {
        public String id, url;

        /**
         * Both arguments are Strings, so new AudioURIEvent(a, b) sets url to a and id to b.
         * Passing them in field order compiles and silently swaps them.
         */
        public AudioURIEvent(String url, String id) {
            this.url = url;
            this.id = id;
        }

        @Override
        public int getTag() {
            return 156;
        }
    }

    /**
     * Tags 158, 159 and 160 form a request, reply and query trio. Only the middle one,
     * GetAudioPlayBtnClickEvent, carries a value.
     */
    public static class RequestAudioPlayBtnClickEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 158;
        }
    }

    public static class GetAudioPlayBtnClickEvent implements IBus.IEvent {
        public boolean isPlay;
        public GetAudioPlayBtnClickEvent(boolean isPlay) {
            this.isPlay = isPlay;
        }

        @Override
        public int getTag() {
            return 159;
        }
    }

    public static class GetAudioIsPlayEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 160;
        }
    }

    /**
     * Holds the IjkVideoViewUnSurface object itself, not a snapshot. A receiver reads the view's
     * state at the time it reads, not the state at posting.
     */
    public static class PlayStatusEvent implements IBus.IEvent {
        public IjkVideoViewUnSurface audioView;
        public PlayStatusEvent(IjkVideoViewUnSurface audioView) {
            this.audioView = audioView;
        }

        @Override
        public int getTag() {
            return 161;
        }
    }

    public static class RefreshMeditationCommentEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 162;
        }
    }

    public static class PlayAudioDialogCloseEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 163;
        }
    }

    public static class RefreshClockHomeDataEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 164;
        }
    }

    /**
     * bool is the only payload; the class gives it no other meaning.
     */
    public static class SetPickEvent implements IBus.IEvent {
        public boolean bool;
        public SetPickEvent(boolean bool) {
            this.bool = bool;
        }

        @Override
        public int getTag() {
            return 165;
        }
    }

    public static class RefreshTopicDataEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 166;
        }
    }

    public static class SaveIsShowCard implements IBus.IEvent {

        @Override
        public int getTag() {
            return 167;
        }
    }

    public static class SendAudioViewEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 168;
        }
    }

    /**
     * pos is stored without any check against the list it refers to.
     */
    public static class DelAddPicEvent implements IBus.IEvent {
        public int pos;
        public DelAddPicEvent(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 169;
        }
    }

    /**
     * Tag 190, while the class declared just before uses 169. Tags from 171 onward appear further
     * down in the file.
     */
    public static class SetQuestionEvent implements IBus.IEvent {
        public String id, title;
        public SetQuestionEvent(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int getTag() {
            return 190;
        }
    }

    public static class SetToAnswerActClickEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 191;
        }
    }

    /**
     * adId and pos are stored as given. An empty adId is passed on like any other value.
     */
    public static class GetAdIdEvent implements IBus.IEvent {
        public String adId;
        public int pos;
        public GetAdIdEvent(String adId, int pos) {
            this.adId = adId;
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 192;
        }
    }

    public static class SetSquareEvent implements IBus.IEvent {
        /**
         * This is the KYConfigBean imported from fennotra.model.bean, which is a different type from
         * the one SetCommunityConfigEvent carries. A bean of one type cannot be passed where the
         * other is expected.
         */
        public KYConfigBean.ResultBean.CommunityBean.SquareBean square;
        public SetSquareEvent(KYConfigBean.ResultBean.CommunityBean.SquareBean square){
            this.square = square;
        }

        @Override
        public int getTag() {
            return 193;
        }
    }

    /**
     * isRefresh is the only payload.
     */
    public static class RefreshRecHotEvent implements IBus.IEvent {
        public boolean isRefresh;
        public RefreshRecHotEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public int getTag() {
            return 194;
        }
    }

    /**
     * RefreshRecNewEvent carries nothing, while its neighbour RefreshRecHotEvent carries a flag.
     */
    public static class RefreshRecNewEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 195;
        }
    }

    /**
     * count is an int, unchecked.
     */
    public static class UpdateCommunityMsgEvent implements IBus.IEvent {
        public int count;
        public UpdateCommunityMsgEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 196;
        }
    }

    /**
     * y is an int stored as passed; no float position is kept.
     */
    public static class OnScrolledEvent implements IBus.IEvent {
        public int y;
        public OnScrolledEvent(int y) {
            this.y = y;
        }

        @Override
        public int getTag() {
            return 197;
        }
    }

    public static class TouchUpEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 198;
        }
    }

    /**
     * RecordNewHotEvent and RecordRecHotEvent have the same single pos field and differ only in
     * type and tag (199, 200).
     */
    public static class RecordNewHotEvent implements IBus.IEvent {
        public int pos;
        public RecordNewHotEvent(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 199;
        }
    }

    public static class RecordRecHotEvent implements IBus.IEvent {
        public int pos;
        public RecordRecHotEvent(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 200;
        }
    }

    public static class ToPlanIngActEvent implements IBus.IEvent {
        public String id, childId;
        /**
         * id and childId are both Strings in that order, so swapping them compiles.
         */
        public ToPlanIngActEvent(String id, String childId) {
            this.id = id;
            this.childId = childId;
        }

        @Override
        public int getTag() {
            return 201;
        }
    }

    public static class ShowKeyEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 202;
        }
    }

    public static class ExpandedEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 203;
        }
    }

    public static class AudioCallEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 204;
        }
    }

    public static class AudioCallEndEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 205;
        }
    }

    /**
     * msg is passed on as given, null included.
     */
    public static class CallJoinEvent implements IBus.IEvent {
        public String msg;
        public CallJoinEvent(String msg) {
            this.msg = msg;
        }

        @Override
        public int getTag() {
            return 206;
        }
    }

    /**
     * value is a float with no range enforced, so receivers must not assume any bounds.
     */
    public static class ValuePercentEvent implements IBus.IEvent {
        public float value;
        public ValuePercentEvent(float value) {
            this.value = value;
        }

        @Override
        public int getTag() {
            return 210;
        }
    }

    /**
     * id and type are both Strings here. The constructor order is id then type.
     */
    public static class UserDataEvent implements IBus.IEvent {
        public String id, type;
        public UserDataEvent(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 211;
        }
    }

    public static class ShowTopicHintEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 212;
        }
    }

    /**
     * Carries a HotSpaceListBean.ResultBean by reference.
     */
    public static class HotSpaceListBeanEvent implements IBus.IEvent {
        public HotSpaceListBean.ResultBean resultBean;
        public HotSpaceListBeanEvent(HotSpaceListBean.ResultBean resultBean) {
            this.resultBean = resultBean;
        }

        @Override
        public int getTag() {
            return 213;
        }
    }

    /**
     * Carries a whole DynamicDetailBean by reference, unlike the field-less RefreshCommunityList
     * (tag 34).
     */
    public static class RefreshCommunityListEvent implements IBus.IEvent {
        public DynamicDetailBean dynamicDetailBean;
        public RefreshCommunityListEvent(DynamicDetailBean dynamicDetailBean) {
            this.dynamicDetailBean = dynamicDetailBean;
        }

        @Override
        public int getTag() {
            return 214;
        }
    }

    public static class RefreshSpaceDetailEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 215;
        }
    }

    public static class DetailCommentEvent implements IBus.IEvent {
        public TopicDetailModel bean;
        public String atUserId, name, id;
        public int h;
        /**
         * The order is bean, atUserId, name, id, h. The three middle Strings can be swapped
         * without any compile error.
         */
        public DetailCommentEvent(TopicDetailModel bean, String atUserId, String name, String id, int h) {
            this.bean = bean;
            this.atUserId = atUserId;
            this.name = name;
            this.id = id;
            this.h = h;
        }

        @Override
        public int getTag() {
            return 216;
        }
    }

    public static class RefreshTopicDetailEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 217;
        }
    }

    /**
     * CountCommunityCollectEvent (171), CountArticleCollectEvent (172) and CountHelpCollectEvent
     * (174) share one int count. RefreshHelp takes 173 between them.
     */
    public static class CountCommunityCollectEvent implements IBus.IEvent {
        public int count;
        public CountCommunityCollectEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 171;
        }
    }

    public static class CountArticleCollectEvent implements IBus.IEvent {
        public int count;
        public CountArticleCollectEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 172;
        }
    }

    public static class RefreshHelp implements IBus.IEvent {

        @Override
        public int getTag() {
            return 173;
        }
    }

    public static class CountHelpCollectEvent implements IBus.IEvent {
        public int count;
        public CountHelpCollectEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 174;
        }
    }

    /**
     * homeMsg exists as a field, but no constructor sets it.
     */
    public static class UpdateChatEvent implements IBus.IEvent {
        public String str;
        public HomeMsg homeMsg;
        /**
         * Only str is set here, so homeMsg stays null unless the sender assigns it before posting.
         */
        public UpdateChatEvent(String str) {
            this.str = str;
        }

        @Override
        public int getTag() {
            return 175;
        }
    }

    public static class DetailScrollEndEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 176;
        }
    }

    /**
     * ToPlanEvent, ToMedEvent and ToPracticeEvent use tags 177, 178 and 179 and carry no data.
     */
    public static class ToPlanEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 177;
        }
    }

    public static class ToMedEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 178;
        }
    }

    public static class ToPracticeEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 179;
        }
    }

    public static class CloseAudioEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 180;
        }
    }

    /**
     * h is a double here, while DetailCommentEvent's h is an int.
     */
    public static class GetWebHEvent implements IBus.IEvent {
        public double h;
        public GetWebHEvent(double h) {
            this.h = h;
        }

        @Override
        public int getTag() {
            return 181;
        }
    }

    /**
     * pos is stored unchecked.
     */
    public static class SetCurrentItemEvent implements IBus.IEvent {
        public int pos;
        public SetCurrentItemEvent(int pos) {
            this.pos = pos;
        }

        @Override
        public int getTag() {
            return 182;
        }
    }

    public static class SetCommunityConfigEvent implements IBus.IEvent {
        /**
         * This field names the KYConfigBean from the biz_kit config package in full. The file
         * already imports KYConfigBean from fennotra.model.bean, so the two types share a simple
         * name, and this one must stay fully qualified unless the import changes.
         */
        public com.bralevex.biz_kit.modules.config.KYConfigBean.CommunityBean community;
        public SetCommunityConfigEvent(com.bralevex.biz_kit.modules.config.KYConfigBean.CommunityBean community){
            this.community = community;
        }

        @Override
        public int getTag() {
            // Tag 183 falls within the run from 171 to 188.
            return 183;
        }
    }

    /**
     * count is an int, stored as given.
     */
    public static class UpdateMyMsgEvent implements IBus.IEvent {
        public int count;
        public UpdateMyMsgEvent(int count){
            this.count = count;
        }

        @Override
        public int getTag() {
            return 184;
        }
    }

    /**
     * ShareWXEvent, SharePYQEvent, ShareWXFollowEvent and SharePYQFollowEvent share the same id
     * and type shape. Only their class and tag (185 to 188) distinguish them.
     */
    public static class ShareWXEvent implements IBus.IEvent {
        public String id;
        public int type;
        public ShareWXEvent(String id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 185;
        }
    }

    public static class SharePYQEvent implements IBus.IEvent {
        public String id;
        public int type;
        public SharePYQEvent(String id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 186;
        }
    }

    public static class ShareWXFollowEvent implements IBus.IEvent {
        public String id;
        public int type;
        public ShareWXFollowEvent(String id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 187;
        }
    }

    public static class SharePYQFollowEvent implements IBus.IEvent {
        public String id;
        public int type;
        public SharePYQFollowEvent(String id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public int getTag() {
            return 188;
        }
    }

    /**
     * The only event here with private fields and accessors. deletePosition and type are fixed at
     * construction.
     */
    public static class MySpaceStationRefresh implements IBus.IEvent {
        private final int deletePosition;
        private final int type;
        /**
         * operType starts at 0 and only changes through setOperType, so an instance that is never
         * set reports 0.
         */
        private int operType = 0;

        public MySpaceStationRefresh(int deletePosition, int type) {
            this.deletePosition = deletePosition;
            this.type = type;
        }

        public int getOperType() {
            return operType;
        }

        /**
         * The only mutator in the file. It changes this instance in place, so every holder of the
         * same object sees the new value.
         */
        public void setOperType(int operType) {
            this.operType = operType;
        }

        public int getDeletePosition() {
            return deletePosition;
        }

        public int getType() {
            return type;
        }

        @Override
        public int getTag() {
            // 228 is the highest tag in the file.
            return 228;
        }
    }

    /**
     * Tag 170 sits just below the 171 to 188 run, declared after it.
     */
    public static class VoteEvent implements IBus.IEvent {
        public VoteBean voteBean;
        public VoteEvent(VoteBean voteBean){
            this.voteBean = voteBean;
        }
        @Override
        public int getTag() {
            return 170;
        }
    }

    /**
     * dot is a String here, unlike OrderBuySuccessEvent's int dot.
     */
    public static class ChatFirstEvent implements IBus.IEvent {
        public String dot;
        public ChatFirstEvent(String dot) {
            this.dot = dot;
        }

        @Override
        public int getTag() {
            return 218;
        }
    }

    /**
     * progress is a long, so it holds values past the int limit of 2,147,483,647.
     */
    public static class ToVideoActEvent implements IBus.IEvent {
        public String url;
        public long progress;
        public boolean isPlay;
        /**
         * The order is url, progress, isPlay; the three types differ, so a misordered call fails
         * to compile.
         */
        public ToVideoActEvent(String url, long progress, boolean isPlay) {
            this.url = url;
            this.progress = progress;
            this.isPlay = isPlay;
        }

        @Override
        public int getTag() {
            return 219;
        }
    }

    public static class CancelToProcessEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 220;
        }
    }

    public static class ShowShareMenuEvent implements IBus.IEvent {
        public String title, desc, thumb, url;
        /**
         * isShow is a boxed Boolean and can be null. Writing if (e.isShow) unboxes it and throws
         * NullPointerException when it is null.
         */
        public Boolean isShow;

        /**
         * title, desc, thumb and url are four Strings in a row, so a misplaced argument compiles
         * and only shows up at run time.
         */
        public ShowShareMenuEvent(String title, String desc, String thumb, String url, Boolean isShow) {
            this.title = title;
            this.desc = desc;
            this.thumb = thumb;
            this.url = url;
            this.isShow = isShow;
        }

        @Override
        public int getTag() {
            return 221;
        }
    }

    /**
     * Tag 223; 222 is not used in this file.
     */
    public static class GetPicPathEvent implements IBus.IEvent {
        public String url;
        public GetPicPathEvent(String url) {
            this.url = url;
        }

        @Override
        public int getTag() {
            return 223;
        }
    }

    public static class ShowH5ActEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 224;
        }
    }

    public static class ReplySuccessEvent implements IBus.IEvent {
        public String id;
        public ReplySuccessEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 225;
        }
    }

    /**
     * No fields; tag 226.
     */
    public static class ToEndTeaPartyEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 226;
        }
    }

    /**
     * Whether the chat tab shows its red point.
     */
    public static class ShowChatPointEvent implements IBus.IEvent {
        public boolean isShow;

        public ShowChatPointEvent(boolean isShow) {
            this.isShow = isShow;
        }

        @Override
        public int getTag() {
            return 227;
        }
    }

    /**
     * A banner of the recommend page asks for a jump to url.
     */
    public static class RecBannerJumpEvent implements IBus.IEvent {
        /**
         * urlType is an int kept beside url. A receiver decides how to handle url by reading
         * urlType.
         */
        public String url;
        public int urlType;

        public RecBannerJumpEvent(String url, int urlType) {
            this.url = url;
            this.urlType = urlType;
        }

        @Override
        public int getTag() {
            return 1;
        }
    }

    /**
     * ADClickEvent and ADShowEvent each carry one String id, with tags 16 and 79.
     */
    public static class ADClickEvent implements IBus.IEvent {
        public String id;

        public ADClickEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 16;
        }
    }

    /**
     * Extends the common library's event of the same name, so that HomeActivity, which listens for
     * that one, also hears this one.
     */
    public static class ToRecommendTopicFragment extends com.dalnotra.kotlin.commom.eventbus.Event.ToRecommendTopicFragment {

        /**
         * Because the method is overridden, getTag on an instance of this subclass returns 32,
         * whatever the parent class returns.
         */
        @Override
        public int getTag() {
            return 32;
        }
    }

    /**
     * Tag 51 fills the gap between CallEnd's 50 and CallDisconnected's 52.
     */
    public static class MatchVoiceCallEnd implements IBus.IEvent {

        @Override
        public int getTag() {
            return 51;
        }
    }

    public static class ADShowEvent implements IBus.IEvent {
        public String id;

        public ADShowEvent(String id) {
            this.id = id;
        }

        @Override
        public int getTag() {
            return 79;
        }
    }

    /**
     * ModMobileActFinishEvent (80) and ModNewMobileActFinishEvent (81) are two separate field-less
     * types.
     */
    public static class ModMobileActFinishEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 80;
        }
    }

    public static class ModNewMobileActFinishEvent implements IBus.IEvent {

        @Override
        public int getTag() {
            return 81;
        }
    }

    /**
     * Carries an id with a boolean isFollow. FollowEvent and UnFollowEvent (70, 71) carry neither.
     */
    public static class RefreshUserEvent implements IBus.IEvent {
        public String id;
        public boolean isFollow;

        public RefreshUserEvent(String id, boolean isFollow) {
            this.id = id;
            this.isFollow = isFollow;
        }

        @Override
        public int getTag() {
            return 96;
        }
    }

    /**
     * Extends the common library's event of the same name, so that HomeActivity, which listens for
     * that one, also hears this one.
     */
    public static class RefreshChatEvent extends com.dalnotra.kotlin.commom.eventbus.Event.RefreshChatEvent {

        /**
         * As with ToRecommendTopicFragment, this override makes getTag return 101 for instances of
         * this subclass.
         */
        @Override
        public int getTag() {
            return 101;
        }
    }

    /**
     * Holds a HomeMsg reference, like UpdateSysEvent, but with tag 103.
     */
    public static class UpdateMsg implements IBus.IEvent {
        public HomeMsg homeMsg;

        public UpdateMsg(HomeMsg homeMsg) {
            this.homeMsg = homeMsg;
        }

        @Override
        public int getTag() {
            return 103;
        }
    }

    /**
     * The unread count of the chat list.
     */
    public static class ChatMsgCountEvent implements IBus.IEvent {
        /**
         * count is an int with no lower bound enforced. VipSysMsgCountEvent (106) has the same
         * shape.
         */
        public int count;

        public ChatMsgCountEvent(int count) {
            this.count = count;
        }

        @Override
        public int getTag() {
            return 107;
        }
    }
}
