/*
 * Extends PubUser with learning statistics, account details, follow-relation flags and a nested
 * mood extra, and appends those fields to the parent's parcel layout. Writing and both reading
 * paths, readFromParcel and the protected constructor, hand the parent part to PubUser first and
 * then process the subclass fields in one fixed order ending with extra. Helper methods turn the
 * int flags is_stars and is_fans into booleans, and isSelf compares the inherited id with the
 * current user id from UserCache. ExtraBean, MoodBean and Extra nest three levels deep, and each
 * uses the same write, read and constructor pattern.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.users.Market;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.caches.UserCache;

public class UserBean extends PubUser {

    private long learn_seconds;
    private long learn_days;
    private int lesson_count;
    private long course_learn_num;
    private int type;
    private String email;

    private long update_time;
    private int message_count;
    private Market market;
    /**
     * Int relation flag read by isStar() and isFriends(); it is separate from the boolean is_star
     * below, which only has plain accessors.
     */
    private int is_stars;

    /**
     * Int flag read by isFans() and isFriends(); only the value 1 counts as set.
     */
    private int is_fans;
    private boolean is_star;

    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public int getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(int is_fans) {
        this.is_fans = is_fans;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    public UserBean() {
    }

    /**
     * True only for exactly 1, so 0, 2 or -1 all give false.
     */
    public boolean isStar(){
        return is_stars ==1;
    }

    /**
     * Uses the id inherited from PubUser. An id of 0 is never self, so an unset id does not match
     * even when the cache also reports 0, and the cache is queried again on every call.
     */
    public boolean isSelf() {
        return id != 0 && id == UserCache.getInstance().getCurrUserId();
    }

    public boolean isFans(){
        return is_fans ==1;
    }
    /**
     * True only when is_fans and is_stars are both 1; is_fans=1 with is_stars=0 gives false.
     */
    public boolean isFriends(){
        return isFans()&& isStar();
    }


    public long getLearn_seconds() {
        return learn_seconds;
    }

    public void setLearn_seconds(long learn_seconds) {
        this.learn_seconds = learn_seconds;
    }

    public long getLearn_days() {
        return learn_days;
    }

    public void setLearn_days(long learn_days) {
        this.learn_days = learn_days;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }

    public long getCourse_learn_num() {
        return course_learn_num;
    }

    public void setCourse_learn_num(long course_learn_num) {
        this.course_learn_num = course_learn_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Overrides the parent accessors to read and write the inherited birthday field directly.
     */
    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public Market getMarket() {
        return market;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    public int getIs_stars() {
        return is_stars;
    }

    public void setIs_stars(int is_stars) {
        this.is_stars = is_stars;
    }

    /**
     * Prefixes the parent's toString and then lists the subclass fields up to is_stars; is_fans,
     * is_star and extra are not part of the output.
     */
    @Override
    public String toString() {
        return "User{" +
                super.toString() +
                "learn_seconds=" + learn_seconds +
                ", learn_days=" + learn_days +
                ", lesson_count=" + lesson_count +
                ", course_learn_num=" + course_learn_num +
                ", type=" + type +
                ", email='" + email + '\'' +
                ", update_time=" + update_time +
                ", message_count=" + message_count +
                ", market=" + market +
                ", is_stars=" + is_stars +
                '}';
    }
    /**
     * The parent part is written first so that PubUser's reading code consumes exactly its own
     * data. The subclass fields follow in a fixed order that readFromParcel and the Parcel
     * constructor both repeat: learn_seconds, learn_days, lesson_count, course_learn_num, type,
     * email, update_time, message_count, market, is_stars, is_fans, is_star, extra.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Widths matter: learn_seconds, learn_days, course_learn_num and update_time are longs and
        // the other numbers are ints, so reading with the wrong width shifts every later value.
        dest.writeLong(this.learn_seconds);
        dest.writeLong(this.learn_days);
        dest.writeInt(this.lesson_count);
        dest.writeLong(this.course_learn_num);
        dest.writeInt(this.type);
        dest.writeString(this.email);
        dest.writeLong(this.update_time);
        dest.writeInt(this.message_count);
        // writeParcelable records Market's class name before its data, so the readers pass
        // Market's class loader; a null market reads back as null.
        dest.writeParcelable(this.market, flags);
        dest.writeInt(this.is_stars);
        dest.writeInt(this.is_fans);
        // Boolean stored as one byte, 1 or 0; the readers treat any nonzero byte as true.
        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.extra, flags);
    }

    /**
     * Refills an existing instance. It calls the parent's readFromParcel first to consume the
     * PubUser part, then reads the subclass fields in write order.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.learn_seconds = source.readLong();
        this.learn_days = source.readLong();
        this.lesson_count = source.readInt();
        this.course_learn_num = source.readLong();
        this.type = source.readInt();
        this.email = source.readString();
        this.update_time = source.readLong();
        this.message_count = source.readInt();
        this.market = source.readParcelable(Market.class.getClassLoader());
        this.is_stars = source.readInt();
        this.is_fans = source.readInt();
        this.is_star = source.readByte() != 0;
        this.extra = source.readParcelable(ExtraBean.class.getClassLoader());
    }

    /**
     * Used by CREATOR; super(in) must read the parent part first, and then the subclass fields are
     * read in the same order as in readFromParcel.
     */
    protected UserBean(Parcel in) {
        super(in);
        this.learn_seconds = in.readLong();
        this.learn_days = in.readLong();
        this.lesson_count = in.readInt();
        this.course_learn_num = in.readLong();
        this.type = in.readInt();
        this.email = in.readString();
        this.update_time = in.readLong();
        this.message_count = in.readInt();
        this.market = in.readParcelable(Market.class.getClassLoader());
        this.is_stars = in.readInt();
        this.is_fans = in.readInt();
        this.is_star = in.readByte() != 0;
        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
    }

    /**
     * Public static CREATOR that Android unparceling looks up; it rebuilds a UserBean through the
     * protected constructor, and newArray allocates an array of nulls.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Wrapper around a single MoodBean, parceled with writeParcelable so that a null mood comes
     * back as null.
     */
    public static class ExtraBean implements Parcelable {
        private MoodBean mood;

        public MoodBean getMood() {
            return mood;
        }

        public void setMood(MoodBean mood) {
            this.mood = mood;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.mood, flags);
        }

        /**
         * Refills an existing ExtraBean with the same single read that the Parcel constructor
         * performs.
         */
        public void readFromParcel(Parcel source) {
            this.mood = source.readParcelable(MoodBean.class.getClassLoader());
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            this.mood = in.readParcelable(MoodBean.class.getClassLoader());
        }

        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mood entry holding icon, name and id strings plus a nested Extra; writeToParcel,
         * readFromParcel and the Parcel constructor all use the order icon, name, id, extra.
         */
        public static class MoodBean implements Parcelable {
            private String icon;
            private String name;
            private String id;
            private Extra extra;

            public Extra getExtra() {
                return extra;
            }

            public void setExtra(Extra extra) {
                this.extra = extra;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.icon);
                dest.writeString(this.name);
                dest.writeString(this.id);
                dest.writeParcelable(this.extra, flags);
            }

            public void readFromParcel(Parcel source) {
                this.icon = source.readString();
                this.name = source.readString();
                this.id = source.readString();
                // Extra is read with its own class loader, matching the writeParcelable call in
                // writeToParcel; a null extra reads back as null.
                this.extra = source.readParcelable(Extra.class.getClassLoader());
            }

            public MoodBean() {
            }

            protected MoodBean(Parcel in) {
                this.icon = in.readString();
                this.name = in.readString();
                this.id = in.readString();
                this.extra = in.readParcelable(Extra.class.getClassLoader());
            }

            public static final Creator<MoodBean> CREATOR = new Creator<MoodBean>() {
                @Override
                public MoodBean createFromParcel(Parcel source) {
                    return new MoodBean(source);
                }

                @Override
                public MoodBean[] newArray(int size) {
                    return new MoodBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
            /**
             * Innermost holder carrying only topic_id as a String, so its parcel holds that single
             * string.
             */
            public static class Extra implements Parcelable{
                private String topic_id;

                public String getTopic_id() {
                    return topic_id;
                }

                public void setTopic_id(String topic_id) {
                    this.topic_id = topic_id;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.topic_id);
                }

                public void readFromParcel(Parcel source) {
                    this.topic_id = source.readString();
                }

                public Extra() {
                }

                protected Extra(Parcel in) {
                    this.topic_id = in.readString();
                }

                public static final Creator<Extra> CREATOR = new Creator<Extra>() {
                    @Override
                    public Extra createFromParcel(Parcel source) {
                        return new Extra(source);
                    }

                    @Override
                    public Extra[] newArray(int size) {
                        return new Extra[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
