/*
 * Holds one record's strings, counters, flags, nested beans and lists behind plain getters and
 * setters, and converts the whole record to and from an Android Parcel. writeToParcel appends
 * every field in a fixed sequence, and the protected Parcel constructor reads them back in that
 * same sequence, so those two method bodies together define the binary layout and must change in
 * step. The CREATOR field hands that constructor to the framework. Nested beans are written as
 * Parcelables or as typed lists that are read back with the element type's CREATOR; adBean is the
 * one exception and goes through Java serialization. The nested HideJsonBean, Reply, ReplysBean
 * with its ItemsBean, and TopicBean each repeat the same write-then-read-in-order pattern on a
 * smaller set of fields.
 */
package cc.velnomex.kymeditation.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.SearchTopicBean;
import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.subject.Subject;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import cc.velnomex.kymeditation.fennotra.model.bean.BizBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendSubjectBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable so an instance can be put into an Intent or Bundle extra and rebuilt on
 * the receiving side through CREATOR.
 */
public class TopicDetailModel implements Parcelable {

    private String title;
    private String desc;
    /**
     * Declared as ArrayList rather than List because the Parcel constructor assigns the ArrayList
     * returned by createStringArrayList straight into it, and writeStringList accepts it as is.
     */
    private ArrayList<String> images;
    private String id;
    private int group_id;
    private UserBean user;
    private boolean news;
    private int praise_count;
    private int reply_count;
    private boolean showSubject;
    private Subject subject;
    /**
     * A 64-bit value written with writeLong and read with readLong, so it keeps its full range
     * across a Parcel; no code here converts it to or from create_time_show.
     */
    private long create_time;
    private boolean showTitle;
    /**
     * writeTypedList stores no class names for these elements, so the Parcel constructor relies
     * entirely on Tag.CREATOR to rebuild each one.
     */
    private List<Tag> tags;
    private Group group;
    private int status;
    /**
     * Raw int behind isTop(); only exactly 1 counts as true there, so 0, 2 or -1 all read as not
     * top, while the raw value is still kept and parceled unchanged.
     */
    private int top;
    private String user_id;
    private String at_user_id;
    private String image;
    private int star_count;
    private int topic_type;
    private String defPraiseType;
    private int praise_type;
    private int read_count;
    /**
     * Kept independently of create_time; setting either one leaves the other as it was, so the two
     * can disagree if only one is set.
     */
    private String create_time_show;
    private List<BizBean> biz_content;
    private boolean expansion;
    private int show_type;
    private boolean topSelected;
    private TopicDetailModel.Reply reply;
    private int linked_topic_count;
    private SpaceBean space;
    private TopicDetailModel.ReplysBean replys;
    /**
     * Raw int behind isPraise(); it is parceled as a full int, so values other than 0 and 1
     * survive a round trip even though isPraise() reports them as false.
     */
    private int is_praise;
    private boolean is_follow_subject;
    private int follow_tag;
    private List<RecommendUserBean.ResultBean.ListBean> recommendUserList;
    private String subject_id;
    private String label_title;
    private boolean is_shield;
    private int subject_count;
    /**
     * Elements are rebuilt on read with SearchTopicBean.CREATOR, the same element type that
     * writeTypedList writes at this position.
     */
    private List<SearchTopicBean> subjects;
    private String listType;
    /**
     * Nested HideJsonBean of three flags; it is parceled with writeParcelable, so a null value
     * round-trips as null rather than as an all-false bean.
     */
    private TopicDetailModel.HideJsonBean hide_json;
    /**
     * The only field carried by writeSerializable rather than as a Parcelable; that call requires
     * ADBean to be a Serializable type at compile time.
     */
    private ADBean adBean;
    private List<RecommendSubjectBean> recommendSubjectBeans;
    /**
     * Written with the fully qualified name because inside this class the simple name TopicBean
     * means the nested TopicDetailModel.TopicBean, which shadows the imported class of the same
     * name.
     */
    private List<cc.velnomex.kymeditation.fennotra.model.bean.TopicBean> subjectList;
    /**
     * A single instance of this class's own nested TopicBean, a different type from the elements
     * of subjectList despite the shared simple name.
     */
    private TopicDetailModel.TopicBean topic;
    private String reply_id;
    private List<NewsThemeBean.ResultBean.ListBean> newsThemeBean;
    private boolean is_pick;
    private int hug_count;
    private int touch_count;
    private int hand_num;
    private int common_praise_count;
    private int forward_count;
    private int share_count;
    private boolean header;
    private UserBean at_user;
    /**
     * Raw int behind isStar(); like top and is_praise, it keeps any int value, and only 1 maps to
     * true.
     */
    private int is_star;
    private boolean create;
    private String sum;
    private String defPraise;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored list directly. It is null until set, or when a null list was parceled, so
     * callers that iterate it must check for null first.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits through either reference change
     * this model and also what writeToParcel sends.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public boolean isShowSubject() {
        return showSubject;
    }

    public void setShowSubject(boolean showSubject) {
        this.showSubject = showSubject;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAt_user_id() {
        return at_user_id;
    }

    public void setAt_user_id(String at_user_id) {
        this.at_user_id = at_user_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public String getDefPraiseType() {
        return defPraiseType;
    }

    public void setDefPraiseType(String defPraiseType) {
        this.defPraiseType = defPraiseType;
    }

    public int getPraise_type() {
        return praise_type;
    }

    public void setPraise_type(int praise_type) {
        this.praise_type = praise_type;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getCreate_time_show() {
        return create_time_show;
    }

    public void setCreate_time_show(String create_time_show) {
        this.create_time_show = create_time_show;
    }

    public List<BizBean> getBiz_content() {
        return biz_content;
    }

    public void setBiz_content(List<BizBean> biz_content) {
        this.biz_content = biz_content;
    }

    public boolean isExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public boolean isTopSelected() {
        return topSelected;
    }

    public void setTopSelected(boolean topSelected) {
        this.topSelected = topSelected;
    }

    public TopicDetailModel.Reply getReply() {
        return reply;
    }

    public void setReply(TopicDetailModel.Reply reply) {
        this.reply = reply;
    }

    public int getLinked_topic_count() {
        return linked_topic_count;
    }

    public void setLinked_topic_count(int linked_topic_count) {
        this.linked_topic_count = linked_topic_count;
    }

    public SpaceBean getSpace() {
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public TopicDetailModel.ReplysBean getReplys() {
        return replys;
    }

    public void setReplys(TopicDetailModel.ReplysBean replys) {
        this.replys = replys;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public boolean isIs_follow_subject() {
        return is_follow_subject;
    }

    public void setIs_follow_subject(boolean is_follow_subject) {
        this.is_follow_subject = is_follow_subject;
    }

    public int getFollow_tag() {
        return follow_tag;
    }

    public void setFollow_tag(int follow_tag) {
        this.follow_tag = follow_tag;
    }

    public List<RecommendUserBean.ResultBean.ListBean> getRecommendUserList() {
        return recommendUserList;
    }

    public void setRecommendUserList(List<RecommendUserBean.ResultBean.ListBean> recommendUserList) {
        this.recommendUserList = recommendUserList;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getLabel_title() {
        return label_title;
    }

    public void setLabel_title(String label_title) {
        this.label_title = label_title;
    }

    public boolean isIs_shield() {
        return is_shield;
    }

    public void setIs_shield(boolean is_shield) {
        this.is_shield = is_shield;
    }

    public int getSubject_count() {
        return subject_count;
    }

    public void setSubject_count(int subject_count) {
        this.subject_count = subject_count;
    }

    public List<SearchTopicBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SearchTopicBean> subjects) {
        this.subjects = subjects;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public TopicDetailModel.HideJsonBean getHide_json() {
        return hide_json;
    }

    public void setHide_json(TopicDetailModel.HideJsonBean hide_json) {
        this.hide_json = hide_json;
    }

    public ADBean getAdBean() {
        return adBean;
    }

    public void setAdBean(ADBean adBean) {
        this.adBean = adBean;
    }

    public List<RecommendSubjectBean> getRecommendSubjectBeans() {
        return recommendSubjectBeans;
    }

    public void setRecommendSubjectBeans(List<RecommendSubjectBean> recommendSubjectBeans) {
        this.recommendSubjectBeans = recommendSubjectBeans;
    }

    public List<cc.velnomex.kymeditation.fennotra.model.bean.TopicBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<cc.velnomex.kymeditation.fennotra.model.bean.TopicBean> subjectList) {
        this.subjectList = subjectList;
    }

    public TopicDetailModel.TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicDetailModel.TopicBean topic) {
        this.topic = topic;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public List<NewsThemeBean.ResultBean.ListBean> getNewsThemeBean() {
        return newsThemeBean;
    }

    public void setNewsThemeBean(List<NewsThemeBean.ResultBean.ListBean> newsThemeBean) {
        this.newsThemeBean = newsThemeBean;
    }

    public boolean isIs_pick() {
        return is_pick;
    }

    public void setIs_pick(boolean is_pick) {
        this.is_pick = is_pick;
    }

    public int getHug_count() {
        return hug_count;
    }

    public void setHug_count(int hug_count) {
        this.hug_count = hug_count;
    }

    public int getTouch_count() {
        return touch_count;
    }

    public void setTouch_count(int touch_count) {
        this.touch_count = touch_count;
    }

    public int getHand_num() {
        return hand_num;
    }

    public void setHand_num(int hand_num) {
        this.hand_num = hand_num;
    }

    public int getCommon_praise_count() {
        return common_praise_count;
    }

    public void setCommon_praise_count(int common_praise_count) {
        this.common_praise_count = common_praise_count;
    }

    public int getForward_count() {
        return forward_count;
    }

    public void setForward_count(int forward_count) {
        this.forward_count = forward_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public boolean isCreate() {
        return create;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getDefPraise() {
        return defPraise;
    }

    public void setDefPraise(String defPraise) {
        this.defPraise = defPraise;
    }

    /**
     * Maps the int is_star to a boolean: 1 gives true, and any other value, such as the default 0
     * or a 2, gives false.
     */
    public boolean isStar() {
        return is_star == 1;
    }

    /**
     * Same rule for is_praise: after setIs_praise(1) this returns true, and after setIs_praise(0)
     * or any other number it returns false.
     */
    public boolean isPraise() {
        return is_praise == 1;
    }

    /**
     * Same rule for top; a freshly built model has top 0, so isTop() stays false until setTop(1)
     * is called.
     */
    public boolean isTop() {
        return top == 1;
    }

    /**
     * Leaves every reference field null, every int and long at 0 and every boolean false, so all
     * three boolean views above return false for such an instance.
     */
    public TopicDetailModel() {
    }

    /**
     * Returns 0 to report that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes below is the Parcel layout. The Parcel constructor must read the same
     * types in the same order, so any field added, removed or moved here needs the identical
     * change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // writeStringList records the size and then each string; a null list is written as a size
        // of -1, which createStringArrayList turns back into null.
        dest.writeStringList(this.images);
        dest.writeString(this.id);
        dest.writeInt(this.group_id);
        // writeParcelable writes the object's class name before its contents, or a null marker for
        // null. The flags are passed on so the nested object sees the same write context.
        dest.writeParcelable(this.user, flags);
        // Each boolean takes one byte, 1 for true and 0 for false, matching the readByte() != 0
        // checks in the constructor.
        dest.writeByte(this.news ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.reply_count);
        dest.writeByte(this.showSubject ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.subject, flags);
        dest.writeLong(this.create_time);
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count and then each element's contents without class names. A
        // null list is stored as -1 and a null element as a 0 marker, and both come back null on
        // read.
        dest.writeTypedList(this.tags);
        dest.writeParcelable(this.group, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.top);
        dest.writeString(this.user_id);
        dest.writeString(this.at_user_id);
        dest.writeString(this.image);
        dest.writeInt(this.star_count);
        dest.writeInt(this.topic_type);
        dest.writeString(this.defPraiseType);
        dest.writeInt(this.praise_type);
        dest.writeInt(this.read_count);
        dest.writeString(this.create_time_show);
        dest.writeTypedList(this.biz_content);
        dest.writeByte(this.expansion ? (byte) 1 : (byte) 0);
        dest.writeInt(this.show_type);
        dest.writeByte(this.topSelected ? (byte) 1 : (byte) 0);
        // reply is the nested TopicDetailModel.Reply, and the constructor reads it back at this
        // same position with that class's loader.
        dest.writeParcelable(this.reply, flags);
        dest.writeInt(this.linked_topic_count);
        dest.writeParcelable(this.space, flags);
        // writeParcelable hands off to ReplysBean.writeToParcel, which in turn writes each of its
        // ItemsBean entries.
        dest.writeParcelable(this.replys, flags);
        dest.writeInt(this.is_praise);
        dest.writeByte(this.is_follow_subject ? (byte) 1 : (byte) 0);
        dest.writeInt(this.follow_tag);
        dest.writeTypedList(this.recommendUserList);
        dest.writeString(this.subject_id);
        dest.writeString(this.label_title);
        dest.writeByte(this.is_shield ? (byte) 1 : (byte) 0);
        dest.writeInt(this.subject_count);
        dest.writeTypedList(this.subjects);
        dest.writeString(this.listType);
        dest.writeParcelable(this.hide_json, flags);
        // Java serialization of the whole ADBean object graph. The constructor reads it back with
        // readSerializable and a cast, so this slot must stay between hide_json and
        // recommendSubjectBeans on both sides.
        dest.writeSerializable(this.adBean);
        dest.writeTypedList(this.recommendSubjectBeans);
        // Elements are the imported TopicBean, not the nested one, and the constructor rebuilds
        // them with that imported class's CREATOR; swapping the two types on only one side would
        // misread the stream.
        dest.writeTypedList(this.subjectList);
        dest.writeParcelable(this.topic, flags);
        dest.writeString(this.reply_id);
        dest.writeTypedList(this.newsThemeBean);
        dest.writeByte(this.is_pick ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hug_count);
        dest.writeInt(this.touch_count);
        dest.writeInt(this.hand_num);
        dest.writeInt(this.common_praise_count);
        dest.writeInt(this.forward_count);
        dest.writeInt(this.share_count);
        dest.writeByte(this.header ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.at_user, flags);
        // Written as a full int, so a value such as 2 survives the round trip even though isStar()
        // reads it as false.
        dest.writeInt(this.is_star);
        dest.writeByte(this.create ? (byte) 1 : (byte) 0);
        dest.writeString(this.sum);
        // defPraise is the last value written, so anything appended after it must also be read
        // after defPraise in the constructor.
        dest.writeString(this.defPraise);
    }

    /**
     * Rebuilds a model by reading values in exactly the order writeToParcel wrote them. There are
     * no field tags, so if an int were written after status but not read here, top would receive
     * that int and every later field would read its neighbour's data.
     */
    protected TopicDetailModel(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        // Returns null for a list written as null; otherwise it returns a new ArrayList holding
        // the strings in their written order.
        this.images = in.createStringArrayList();
        this.id = in.readString();
        this.group_id = in.readInt();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored;
        // UserBean's loader is used both here and for at_user.
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 written for each boolean.
        this.news = in.readByte() != 0;
        this.praise_count = in.readInt();
        this.reply_count = in.readInt();
        this.showSubject = in.readByte() != 0;
        this.subject = in.readParcelable(Subject.class.getClassLoader());
        this.create_time = in.readLong();
        this.showTitle = in.readByte() != 0;
        // Tag.CREATOR builds each element because writeTypedList stored no type information; a
        // null list comes back as null rather than as an empty list.
        this.tags = in.createTypedArrayList(Tag.CREATOR);
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.status = in.readInt();
        this.top = in.readInt();
        this.user_id = in.readString();
        this.at_user_id = in.readString();
        this.image = in.readString();
        this.star_count = in.readInt();
        this.topic_type = in.readInt();
        this.defPraiseType = in.readString();
        this.praise_type = in.readInt();
        this.read_count = in.readInt();
        this.create_time_show = in.readString();
        this.biz_content = in.createTypedArrayList(BizBean.CREATOR);
        this.expansion = in.readByte() != 0;
        this.show_type = in.readInt();
        this.topSelected = in.readByte() != 0;
        this.reply = in.readParcelable(TopicDetailModel.Reply.class.getClassLoader());
        this.linked_topic_count = in.readInt();
        this.space = in.readParcelable(SpaceBean.class.getClassLoader());
        this.replys = in.readParcelable(TopicDetailModel.ReplysBean.class.getClassLoader());
        this.is_praise = in.readInt();
        this.is_follow_subject = in.readByte() != 0;
        this.follow_tag = in.readInt();
        this.recommendUserList = in.createTypedArrayList(RecommendUserBean.ResultBean.ListBean.CREATOR);
        this.subject_id = in.readString();
        this.label_title = in.readString();
        this.is_shield = in.readByte() != 0;
        this.subject_count = in.readInt();
        this.subjects = in.createTypedArrayList(SearchTopicBean.CREATOR);
        this.listType = in.readString();
        this.hide_json = in.readParcelable(TopicDetailModel.HideJsonBean.class.getClassLoader());
        // readSerializable returns a Serializable, hence the cast to ADBean; a null adBean that
        // was written reads back as null, which the cast accepts.
        this.adBean = (ADBean) in.readSerializable();
        this.recommendSubjectBeans = in.createTypedArrayList(RecommendSubjectBean.CREATOR);
        // Fully qualified for the same shadowing reason as the field; the nested TopicBean.CREATOR
        // would build the wrong type here.
        this.subjectList = in.createTypedArrayList(cc.velnomex.kymeditation.fennotra.model.bean.TopicBean.CREATOR);
        // Here the nested TopicDetailModel.TopicBean is meant, matching the
        // writeParcelable(this.topic) call at the same position.
        this.topic = in.readParcelable(TopicDetailModel.TopicBean.class.getClassLoader());
        this.reply_id = in.readString();
        this.newsThemeBean = in.createTypedArrayList(NewsThemeBean.ResultBean.ListBean.CREATOR);
        this.is_pick = in.readByte() != 0;
        this.hug_count = in.readInt();
        this.touch_count = in.readInt();
        this.hand_num = in.readInt();
        this.common_praise_count = in.readInt();
        this.forward_count = in.readInt();
        this.share_count = in.readInt();
        this.header = in.readByte() != 0;
        this.at_user = in.readParcelable(UserBean.class.getClassLoader());
        this.is_star = in.readInt();
        this.create = in.readByte() != 0;
        this.sum = in.readString();
        // The last read, mirroring the final write of defPraise.
        this.defPraise = in.readString();
    }

    /**
     * The framework looks up this public static field by name to unparcel a TopicDetailModel,
     * including inside readParcelable and inside typed lists of this class.
     */
    public static final Creator<TopicDetailModel> CREATOR = new Creator<TopicDetailModel>() {
        // Delegates to the protected Parcel constructor, which holds the read order.
        @Override
        public TopicDetailModel createFromParcel(Parcel source) {
            return new TopicDetailModel(source);
        }

        // Allocates an array with size slots, each of them null.
        @Override
        public TopicDetailModel[] newArray(int size) {
            return new TopicDetailModel[size];
        }
    };

    /**
     * Three booleans, each parceled as one byte in the order subject_hot, space_hot, recommend;
     * the constructor reads them back in that same order.
     */
    public static class HideJsonBean implements Parcelable {

        private boolean subject_hot;
        private boolean space_hot;
        private boolean recommend;

        public boolean isSubject_hot() {
            return subject_hot;
        }

        public void setSubject_hot(boolean subject_hot) {
            this.subject_hot = subject_hot;
        }

        public boolean isSpace_hot() {
            return space_hot;
        }

        public void setSpace_hot(boolean space_hot) {
            this.space_hot = space_hot;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        /**
         * All three flags start as false.
         */
        public HideJsonBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.subject_hot ? (byte) 1 : (byte) 0);
            dest.writeByte(this.space_hot ? (byte) 1 : (byte) 0);
            dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the three bytes in write order, and any non-zero byte becomes true.
         */
        protected HideJsonBean(Parcel in) {
            this.subject_hot = in.readByte() != 0;
            this.space_hot = in.readByte() != 0;
            this.recommend = in.readByte() != 0;
        }

        public static final Creator<HideJsonBean> CREATOR = new Creator<HideJsonBean>() {
            @Override
            public HideJsonBean createFromParcel(Parcel source) {
                return new HideJsonBean(source);
            }

            @Override
            public HideJsonBean[] newArray(int size) {
                return new HideJsonBean[size];
            }
        };
    }

    /**
     * Pairs a UserBean with a desc string, parceled as the user Parcelable followed by the string.
     */
    public static class Reply implements Parcelable {

        private UserBean user;
        private String desc;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Reply() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.user, flags);
            dest.writeString(this.desc);
        }

        /**
         * Reads user first and then desc, matching writeToParcel; a null user or desc comes back
         * as null.
         */
        protected Reply(Parcel in) {
            this.user = in.readParcelable(UserBean.class.getClassLoader());
            this.desc = in.readString();
        }

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
            @Override
            public Reply createFromParcel(Parcel source) {
                return new Reply(source);
            }

            @Override
            public Reply[] newArray(int size) {
                return new Reply[size];
            }
        };
    }

    /**
     * Holds a list of ItemsBean and a separate count. count is never derived from items.size(), so
     * a bean with two items and a count of 15 keeps both values as given.
     */
    public static class ReplysBean implements Parcelable {

        private List<TopicDetailModel.ReplysBean.ItemsBean> items;
        private int count;

        public List<TopicDetailModel.ReplysBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<TopicDetailModel.ReplysBean.ItemsBean> items) {
            this.items = items;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ReplysBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes items first and then count; the constructor reads them in the same order,
            // using ItemsBean.CREATOR for the list.
            dest.writeTypedList(this.items);
            dest.writeInt(this.count);
        }

        protected ReplysBean(Parcel in) {
            // A null items list comes back as null, not as an empty list, so getItems() may return
            // null after a round trip.
            this.items = in.createTypedArrayList(TopicDetailModel.ReplysBean.ItemsBean.CREATOR);
            this.count = in.readInt();
        }

        public static final Creator<ReplysBean> CREATOR = new Creator<ReplysBean>() {
            @Override
            public ReplysBean createFromParcel(Parcel source) {
                return new ReplysBean(source);
            }

            @Override
            public ReplysBean[] newArray(int size) {
                return new ReplysBean[size];
            }
        };

        /**
         * Eight fields, parceled as two UserBean Parcelables, then three strings, a long and two
         * more strings; the write and read sequences below must stay aligned.
         */
        public static class ItemsBean implements Parcelable {

            private UserBean user;
            private UserBean at_user;
            private String image;
            private String desc;
            private String id;
            private long create_time;
            private String user_id;
            private String at_user_id;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public UserBean getAt_user() {
                return at_user;
            }

            public void setAt_user(UserBean at_user) {
                this.at_user = at_user;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getAt_user_id() {
                return at_user_id;
            }

            public void setAt_user_id(String at_user_id) {
                this.at_user_id = at_user_id;
            }

            public ItemsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // user and at_user are both UserBean and share a class loader on read, so swapping
                // their order on only one side would silently exchange the two users rather than
                // fail.
                dest.writeParcelable(this.user, flags);
                dest.writeParcelable(this.at_user, flags);
                dest.writeString(this.image);
                dest.writeString(this.desc);
                dest.writeString(this.id);
                // create_time is a long here as well, written with writeLong between id and
                // user_id.
                dest.writeLong(this.create_time);
                dest.writeString(this.user_id);
                dest.writeString(this.at_user_id);
            }

            /**
             * Mirrors writeToParcel field for field, and null strings or users come back as null.
             */
            protected ItemsBean(Parcel in) {
                this.user = in.readParcelable(UserBean.class.getClassLoader());
                this.at_user = in.readParcelable(UserBean.class.getClassLoader());
                this.image = in.readString();
                this.desc = in.readString();
                this.id = in.readString();
                this.create_time = in.readLong();
                this.user_id = in.readString();
                this.at_user_id = in.readString();
            }

            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };
        }
    }

    /**
     * A smaller record of id, title, image, desc and topic_type, separate from the imported class
     * of the same simple name; within TopicDetailModel the bare name TopicBean resolves to this
     * nested class.
     */
    public static class TopicBean implements Parcelable {

        private String id;
        private String title;
        private String image;
        private String desc;
        private int topic_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(int topic_type) {
            this.topic_type = topic_type;
        }

        public TopicBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings and then one int; the constructor reads them back in this order.
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.image);
            dest.writeString(this.desc);
            dest.writeInt(this.topic_type);
        }

        protected TopicBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.image = in.readString();
            this.desc = in.readString();
            this.topic_type = in.readInt();
        }

        public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
            @Override
            public TopicBean createFromParcel(Parcel source) {
                return new TopicBean(source);
            }

            @Override
            public TopicBean[] newArray(int size) {
                return new TopicBean[size];
            }
        };
    }
}
