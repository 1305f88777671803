/*
 * Describes one reply on an article. It holds who wrote it, the text and image, the reply it
 * refers to along with that reply's text and image, zan_count and is_zan, two timestamps, and the
 * article title and thumbnail. The parcel constructor and writeToParcel walk all seventeen fields
 * in one shared order, mixing longs, ints, strings and nested UserBean parcelables, so adding or
 * moving a field means editing both in step. isFirstLevelReply derives its answer from reply_id
 * alone.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class MineArticleReplyItem implements Parcelable {

    private long id;
    private String sn;
    private long user_id;
    private String content;
    private String image;
    /**
     * at_user_id and at_user are stored separately, and nothing in this class keeps the id in step
     * with the object.
     */
    private long at_user_id;
    /**
     * reply_id is the only input to isFirstLevelReply. Zero or any negative value makes it return
     * false.
     */
    private long reply_id;
    private String reply_content;
    private String reply_image;
    private int zan_count;
    private long create_time;
    private long update_time;
    private UserBean user;
    private String news_title;
    private String news_thumburl;
    /**
     * is_zan is an int, not a boolean, and it passes through the parcel unchanged.
     */
    private int is_zan;
    private UserBean at_user;

    /**
     * Returns true only when reply_id is greater than zero. For example, reply_id 42 gives true,
     * while 0 or -1 gives false. A reply_id that was never set stays at the long default of 0 and
     * so gives false.
     */
    public boolean isFirstLevelReply() {
        if (reply_id>0) {
            return true;
        }
        return false;
    }

    /**
     * Reads each field in the exact order writeToParcel writes it. Both UserBean values use
     * UserBean's class loader so the nested objects can be recreated, and either one comes back
     * null if it was written as null.
     */
    protected MineArticleReplyItem(Parcel in) {
        id = in.readLong();
        sn = in.readString();
        user_id = in.readLong();
        content = in.readString();
        image = in.readString();
        at_user_id = in.readLong();
        reply_id = in.readLong();
        reply_content = in.readString();
        reply_image = in.readString();
        zan_count = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        user = in.readParcelable(UserBean.class.getClassLoader());
        news_title = in.readString();
        news_thumburl = in.readString();
        is_zan = in.readInt();
        at_user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(sn);
        dest.writeLong(user_id);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeLong(at_user_id);
        dest.writeLong(reply_id);
        dest.writeString(reply_content);
        dest.writeString(reply_image);
        dest.writeInt(zan_count);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        // The flags are passed down so the nested UserBean objects are written in the same context
        // as this object.
        dest.writeParcelable(user, flags);
        dest.writeString(news_title);
        dest.writeString(news_thumburl);
        dest.writeInt(is_zan);
        dest.writeParcelable(at_user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineArticleReplyItem> CREATOR = new Creator<MineArticleReplyItem>() {
        @Override
        public MineArticleReplyItem createFromParcel(Parcel in) {
            return new MineArticleReplyItem(in);
        }

        @Override
        public MineArticleReplyItem[] newArray(int size) {
            return new MineArticleReplyItem[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getAt_user_id() {
        return at_user_id;
    }

    public void setAt_user_id(long at_user_id) {
        this.at_user_id = at_user_id;
    }

    public long getReply_id() {
        return reply_id;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getReply_image() {
        return reply_image;
    }

    public void setReply_image(String reply_image) {
        this.reply_image = reply_image;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_thumburl() {
        return news_thumburl;
    }

    public void setNews_thumburl(String news_thumburl) {
        this.news_thumburl = news_thumburl;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    @Override
    public String toString() {
        return "MineArticleReplyItem{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", user_id=" + user_id +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", at_user_id=" + at_user_id +
                ", reply_id=" + reply_id +
                ", reply_content='" + reply_content + '\'' +
                ", reply_image='" + reply_image + '\'' +
                ", zan_count=" + zan_count +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", user=" + user +
                ", news_title='" + news_title + '\'' +
                ", news_thumburl='" + news_thumburl + '\'' +
                ", is_zan=" + is_zan +
                ", at_user=" + at_user +
                '}';
    }
}
