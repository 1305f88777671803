/*
 * Models a doctor's profile and activity counters as an Android Parcelable, with two nested
 * parcelable parts. UserDataBean holds avatar, nickname and a VipBean; OnlineDataBean holds one
 * month's online and service time. For each class, writeToParcel emits fields in one fixed order.
 * Both readFromParcel, which refills an existing object, and the Parcel constructor, which CREATOR
 * uses, must consume them in exactly that order because a Parcel is read by position. Nested beans
 * are linked through writeParcelable and readParcelable, and each read is given its class loader
 * so the nested CREATOR can be found.
 */
package com.dalnotra.kotlin.commom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * doctor_online_remind, user_archives and flag have accessors but are not written by
 * writeToParcel. An instance built from a parcel therefore has them at 0 or null, and
 * readFromParcel leaves their current values untouched.
 */
public class DoctorBean implements Parcelable {

    private int id;
    /**
     * user_id is a long and is parcelled with writeLong and readLong. to_user_id is a separate
     * String field parcelled with writeString.
     */
    private long user_id;
    private int type;
    private String realname;
    private UserDataBean user_data;
    /**
     * ban_end_time is a long, while end_time, create_time and update_time are ints. The parcel
     * code keeps those widths, and mixing them up would misalign every later value.
     */
    private long ban_end_time;
    private int doctor_online_remind;
    /**
     * user_report and is_valid are the only booleans in the parcel, and each travels as a single
     * byte.
     */
    private boolean user_report;
    private int identity;
    /**
     * writeToParcel's parameter is also called flags and shadows this field there, so the write
     * must use this.flags to reach the field.
     */
    private int flags;
    private int weight;
    private int nearly_chat_count;
    private int nearly_letter_count;
    private String short_desc;
    private int order_status;
    private int service_count;
    private int allowed_flags;
    private int max_receive_limit;
    private int today_letter_count;
    private String to_user_id;
    private int chat_count;
    private int letter_count;
    private int commented_count;
    private int good_commented_count;
    private int punish_count;
    private int total_score;
    private int total_online_time;
    private int total_service_time;
    private OnlineDataBean online_data;
    private boolean is_valid;
    private int end_time;
    private int create_time;
    private int update_time;
    private DoctorUserArchives user_archives;
    /**
     * tag is an ArrayList because the readers rebuild it with createStringArrayList. flag is a
     * plain List and does not go through the parcel.
     */
    private ArrayList<String>  tag;
    private List<String>  flag;

    public DoctorUserArchives getUser_archives() {
        return user_archives;
    }

    public void setUser_archives(DoctorUserArchives user_archives) {
        this.user_archives = user_archives;
    }

    public List<String> getFlag() {
        return flag;
    }

    public void setFlag(List<String> flag) {
        this.flag = flag;
    }

    /**
     * Turns the stored int into a boolean: only exactly 1 gives true. After
     * setDoctor_online_remind(2), or with 0 or -1, this returns false.
     */
    public boolean getDoctor_online_remind() {
        return doctor_online_remind==1;
    }

    /**
     * Stores any int unchanged. The matching getter reports only the value 1 as true.
     */
    public void setDoctor_online_remind(int online_remind) {
        this.doctor_online_remind = online_remind;
    }

    public boolean isUser_report() {
        return user_report;
    }

    public void setUser_report(boolean user_report) {
        this.user_report = user_report;
    }

    public long getBan_end_time() {
        return ban_end_time;
    }

    public void setBan_end_time(long ban_end_time) {
        this.ban_end_time = ban_end_time;
    }

    public int getToday_letter_count() {
        return today_letter_count;
    }

    public void setToday_letter_count(int today_letter_count) {
        this.today_letter_count = today_letter_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getNearly_chat_count() {
        return nearly_chat_count;
    }

    public void setNearly_chat_count(int nearly_chat_count) {
        this.nearly_chat_count = nearly_chat_count;
    }

    public int getNearly_letter_count() {
        return nearly_letter_count;
    }

    public void setNearly_letter_count(int nearly_letter_count) {
        this.nearly_letter_count = nearly_letter_count;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getService_count() {
        return service_count;
    }

    public void setService_count(int service_count) {
        this.service_count = service_count;
    }

    public int getAllowed_flags() {
        return allowed_flags;
    }

    public void setAllowed_flags(int allowed_flags) {
        this.allowed_flags = allowed_flags;
    }

    public int getMax_receive_limit() {
        return max_receive_limit;
    }

    public void setMax_receive_limit(int max_receive_limit) {
        this.max_receive_limit = max_receive_limit;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getChat_count() {
        return chat_count;
    }

    public void setChat_count(int chat_count) {
        this.chat_count = chat_count;
    }

    public int getLetter_count() {
        return letter_count;
    }

    public void setLetter_count(int letter_count) {
        this.letter_count = letter_count;
    }

    public int getCommented_count() {
        return commented_count;
    }

    public void setCommented_count(int commented_count) {
        this.commented_count = commented_count;
    }

    public int getGood_commented_count() {
        return good_commented_count;
    }

    public void setGood_commented_count(int good_commented_count) {
        this.good_commented_count = good_commented_count;
    }

    public int getPunish_count() {
        return punish_count;
    }

    public void setPunish_count(int punish_count) {
        this.punish_count = punish_count;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getTotal_online_time() {
        return total_online_time;
    }

    public void setTotal_online_time(int total_online_time) {
        this.total_online_time = total_online_time;
    }

    public int getTotal_service_time() {
        return total_service_time;
    }

    public void setTotal_service_time(int total_service_time) {
        this.total_service_time = total_service_time;
    }

    public OnlineDataBean getOnline_data() {
        return online_data;
    }

    public void setOnline_data(OnlineDataBean online_data) {
        this.online_data = online_data;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }



    /**
     * Leaves every field at its default (0, false or null) so callers can fill the bean through
     * setters.
     */
    public DoctorBean() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract. It runs id, user_id, type, realname, user_data,
        // ban_end_time, the int counters from identity to total_service_time, user_report,
        // online_data, is_valid, the three times, and finally tag. readFromParcel and the Parcel
        // constructor repeat it step for step.
        dest.writeInt(this.id);
        dest.writeLong(this.user_id);
        dest.writeInt(this.type);
        dest.writeString(this.realname);
        dest.writeParcelable(this.user_data, flags);
        dest.writeLong(this.ban_end_time);
        dest.writeInt(this.identity);
        // this.flags writes the field. The bare name flags here is the parcel write-flags
        // parameter, which is passed on to the nested writeParcelable calls.
        dest.writeInt(this.flags);
        dest.writeInt(this.weight);
        dest.writeInt(this.nearly_chat_count);
        dest.writeInt(this.nearly_letter_count);
        dest.writeString(this.short_desc);
        dest.writeInt(this.order_status);
        dest.writeInt(this.service_count);
        dest.writeInt(this.allowed_flags);
        dest.writeInt(this.max_receive_limit);
        dest.writeInt(this.today_letter_count);
        dest.writeString(this.to_user_id);
        dest.writeInt(this.chat_count);
        dest.writeInt(this.letter_count);
        dest.writeInt(this.commented_count);
        dest.writeInt(this.good_commented_count);
        dest.writeInt(this.punish_count);
        dest.writeInt(this.total_score);
        dest.writeInt(this.total_online_time);
        dest.writeInt(this.total_service_time);
        // Each boolean is written as one byte, 1 for true and 0 for false. The readers treat any
        // non-zero byte as true.
        dest.writeByte(this.user_report ? (byte) 1 : (byte) 0);
        // online_data is written between the two boolean bytes, so the readers must read it after
        // user_report and before is_valid.
        dest.writeParcelable(this.online_data, flags);
        dest.writeByte(this.is_valid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.end_time);
        dest.writeInt(this.create_time);
        dest.writeInt(this.update_time);
        // A null tag is written as a null list and comes back as null from createStringArrayList.
        // An empty list comes back as a new empty ArrayList.
        dest.writeStringList(this.tag);
    }

    /**
     * Overwrites this object's parcelled fields in place and expects the parcel to be positioned
     * at the start of a DoctorBean's data. Fields outside the parcel keep their current values,
     * unlike the constructor, where they start at their defaults.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.user_id = source.readLong();
        this.type = source.readInt();
        this.realname = source.readString();
        // UserDataBean's class loader lets readParcelable find its CREATOR. A user_data written as
        // null reads back as null.
        this.user_data = source.readParcelable(UserDataBean.class.getClassLoader());
        this.ban_end_time = source.readLong();
        this.identity = source.readInt();
        this.flags = source.readInt();
        this.weight = source.readInt();
        this.nearly_chat_count = source.readInt();
        this.nearly_letter_count = source.readInt();
        this.short_desc = source.readString();
        this.order_status = source.readInt();
        this.service_count = source.readInt();
        this.allowed_flags = source.readInt();
        this.max_receive_limit = source.readInt();
        this.today_letter_count = source.readInt();
        this.to_user_id = source.readString();
        this.chat_count = source.readInt();
        this.letter_count = source.readInt();
        this.commented_count = source.readInt();
        this.good_commented_count = source.readInt();
        this.punish_count = source.readInt();
        this.total_score = source.readInt();
        this.total_online_time = source.readInt();
        this.total_service_time = source.readInt();
        // readByte() != 0 turns the stored byte back into a boolean: 1 gives true and 0 gives
        // false.
        this.user_report = source.readByte() != 0;
        this.online_data = source.readParcelable(OnlineDataBean.class.getClassLoader());
        this.is_valid = source.readByte() != 0;
        this.end_time = source.readInt();
        this.create_time = source.readInt();
        this.update_time = source.readInt();
        this.tag = source.createStringArrayList();
    }

    /**
     * Follows the same sequence as readFromParcel and is what CREATOR calls. Any field added to
     * writeToParcel must also be read here and in readFromParcel, at the same position.
     */
    protected DoctorBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readLong();
        this.type = in.readInt();
        this.realname = in.readString();
        this.user_data = in.readParcelable(UserDataBean.class.getClassLoader());
        this.ban_end_time = in.readLong();
        this.identity = in.readInt();
        this.flags = in.readInt();
        this.weight = in.readInt();
        this.nearly_chat_count = in.readInt();
        this.nearly_letter_count = in.readInt();
        this.short_desc = in.readString();
        this.order_status = in.readInt();
        this.service_count = in.readInt();
        this.allowed_flags = in.readInt();
        this.max_receive_limit = in.readInt();
        this.today_letter_count = in.readInt();
        this.to_user_id = in.readString();
        this.chat_count = in.readInt();
        this.letter_count = in.readInt();
        this.commented_count = in.readInt();
        this.good_commented_count = in.readInt();
        this.punish_count = in.readInt();
        this.total_score = in.readInt();
        this.total_online_time = in.readInt();
        this.total_service_time = in.readInt();
        this.user_report = in.readByte() != 0;
        this.online_data = in.readParcelable(OnlineDataBean.class.getClassLoader());
        this.is_valid = in.readByte() != 0;
        this.end_time = in.readInt();
        this.create_time = in.readInt();
        this.update_time = in.readInt();
        this.tag = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // A return of 0 means no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild DoctorBean objects and typed arrays
     * from a parcel.
     */
    public static final Creator<DoctorBean> CREATOR = new Creator<DoctorBean>() {
        @Override
        public DoctorBean createFromParcel(Parcel source) {
            return new DoctorBean(source);
        }

        @Override
        public DoctorBean[] newArray(int size) {
            return new DoctorBean[size];
        }
    };

    /**
     * Holds the nested user profile: avatar and nickname strings plus an optional VipBean. All
     * three parcel methods use the order vip, avatar, nickname.
     */
    public static class UserDataBean  implements Parcelable {

        private VipBean vip;

        private String avatar;
        private String nickname;

        public VipBean getVip() {
            return vip;
        }

        public void setVip(VipBean vip) {
            this.vip = vip;
        }



        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // vip goes first through writeParcelable, which records its class before its fields. A
            // null vip is therefore written as a marker and restored as null.
            dest.writeParcelable(this.vip, flags);
            dest.writeString(this.avatar);
            dest.writeString(this.nickname);
        }

        /**
         * Refills this instance in place. It must read vip before the two strings to match
         * writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            this.vip = source.readParcelable(VipBean.class.getClassLoader());
            this.avatar = source.readString();
            this.nickname = source.readString();
        }

        public UserDataBean() {
        }

        protected UserDataBean(Parcel in) {
            this.vip = in.readParcelable(VipBean.class.getClassLoader());
            this.avatar = in.readString();
            this.nickname = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserDataBean> CREATOR = new Creator<UserDataBean>() {
            @Override
            public UserDataBean createFromParcel(Parcel source) {
                return new UserDataBean(source);
            }

            @Override
            public UserDataBean[] newArray(int size) {
                return new UserDataBean[size];
            }
        };

        /**
         * Holds VIP display data: level is the one int among four strings. write, readFromParcel
         * and the constructor share the order icon, level, title, summary, level_show. level_show
         * is stored independently of level, and nothing here derives one from the other.
         */
        public static class VipBean implements Parcelable {

            private String icon;
            private int level;
            private String title;
            private String summary;
            private String level_show;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getLevel_show() {
                return level_show;
            }

            public void setLevel_show(String level_show) {
                this.level_show = level_show;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.icon);
                // level is the only int in this parcel. Reading it with readString would misread
                // title, summary and level_show after it.
                dest.writeInt(this.level);
                dest.writeString(this.title);
                dest.writeString(this.summary);
                dest.writeString(this.level_show);
            }

            /**
             * Overwrites all five fields of an existing instance in the same order as the write.
             */
            public void readFromParcel(Parcel source) {
                this.icon = source.readString();
                this.level = source.readInt();
                this.title = source.readString();
                this.summary = source.readString();
                this.level_show = source.readString();
            }

            public VipBean() {
            }

            protected VipBean(Parcel in) {
                this.icon = in.readString();
                this.level = in.readInt();
                this.title = in.readString();
                this.summary = in.readString();
                this.level_show = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<VipBean> CREATOR = new Creator<VipBean>() {
                @Override
                public VipBean createFromParcel(Parcel source) {
                    return new VipBean(source);
                }

                @Override
                public VipBean[] newArray(int size) {
                    return new VipBean[size];
                }
            };
        }
    }

    /**
     * Holds a month label as a String together with online_time and service_time ints. DoctorBean
     * writes this bean between its user_report and is_valid bytes.
     */
    public static class OnlineDataBean implements Parcelable {

        private String month;
        private int online_time;
        private int service_time;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getOnline_time() {
            return online_time;
        }

        public void setOnline_time(int online_time) {
            this.online_time = online_time;
        }

        public int getService_time() {
            return service_time;
        }

        public void setService_time(int service_time) {
            this.service_time = service_time;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in the order month, online_time, service_time. Both readers below consume
            // the same three values in the same order.
            dest.writeString(this.month);
            dest.writeInt(this.online_time);
            dest.writeInt(this.service_time);
        }

        /**
         * Refills an existing instance in place. Its reads must stay in step with writeToParcel
         * and with the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.month = source.readString();
            this.online_time = source.readInt();
            this.service_time = source.readInt();
        }

        public OnlineDataBean() {
        }

        protected OnlineDataBean(Parcel in) {
            this.month = in.readString();
            this.online_time = in.readInt();
            this.service_time = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when DoctorBean reads online_data through
         * readParcelable with this class's loader.
         */
        public static final Creator<OnlineDataBean> CREATOR = new Creator<OnlineDataBean>() {
            @Override
            public OnlineDataBean createFromParcel(Parcel source) {
                return new OnlineDataBean(source);
            }

            @Override
            public OnlineDataBean[] newArray(int size) {
                return new OnlineDataBean[size];
            }
        };
    }
}
