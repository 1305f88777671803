/*
 * Holds one user's profile, social counters and unread-message counts as a mutable bean, and lets
 * the whole object travel between Android components as a Parcelable. Callers fill and read it
 * through getters and setters, and a few boolean helpers turn the 0/1 int flags into yes/no
 * answers. writeToParcel, the Parcel constructor and readFromParcel share one fixed field order.
 * The nested Home (with its Meditation and ExamBean) and Archives types, plus the external
 * company, doctor and vip beans, are written into that same stream as nested parcelables. Any
 * field added to or moved in one of those three methods must be changed the same way in the other
 * two, or every later value is read from the wrong position.
 */
package cc.velnomex.kymeditation.business.pagers.model;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.CompanyMyInfoBean;

import com.dalnotra.kotlin.commom.bean.DoctorBean;
import com.dalnotra.kotlin.commom.bean.VipBean;

/**
 * Scalar fields are parceled with writeInt, writeLong or writeString to match their Java type, so
 * changing a field's type, for example int to long, also changes how many bytes the parcel methods
 * must read for it.
 */
public class UserInfoModel implements Parcelable{
    private long id;//用户id
    private String mobile;//用户手机号
    private int type;//用户类型
    private String realname;//用户真实姓名
    private String nickname;//用户昵称
    private String signature;//用户签名
    private String wx_name;//用户微信
    private String email;//用户邮箱
    private String avatar;//用户头像
    private String picture_frame;//用户头像边框
    /**
     * Starts as an empty string instead of null, but only for objects built with the no-arg
     * constructor; the Parcel constructor and readFromParcel replace it with whatever was written,
     * and that can be null if null was written.
     */
    private String birthday = "";//生日
    /**
     * A new object starts at -1 instead of Java's default 0; any parcel read overwrites this with
     * the written value.
     */
    private int area_code = -1;//地区编号
    private String area_name;//地区全称
    /**
     * Explicitly 0, which is the same as Java's default for an int, so this initializer changes
     * nothing.
     */
    private int sex = 0;//性别
    /**
     * Separate from Archives.sexual_orientation: each is stored and parceled by its own object,
     * and setting one does not update the other.
     */
    private int sexual_orientation;//性取向
    private long learn_seconds;//冥想时长
    private long learn_days;//冥想天数
    private long lesson_count;//完成过的课
    private int status;//用户状态
    private long create_time;//用户注册时间
    private long update_time;//用户最后修改时间
    private long first_login_time;//用户第一次登录时间
    private long message_count;//未读消息数
    private int is_ban;//是否被封禁
    /**
     * isFollowed and isFriends treat only the value 1 as true; 0, 2 or a negative value all read
     * as not followed.
     */
    private int is_stars;//是否关注
    /**
     * Read by isFans and isFriends with the same rule: only 1 counts as true.
     */
    private int is_fans;//是否是粉丝
    private int ban_left_time;//封禁剩余时间
    /**
     * The counters from here down to news_reply_count are parceled with writeInt in exactly this
     * declaration order, including the three star_* counts that sit between stars_count and
     * fans_count.
     */
    private int zan_count;
    private int reply_count;
    private int group_count;
    private int topic_count;
    private int topic_handle_count;
    private int stars_count;
    private int star_user_count;//关注的人数
    private int star_space_count;//关注的圈子数
    private int star_subject_count;//关注的话题数
    private int fans_count;
    private int friends_count;
    private int news_read_count;
    private int chat_match_count;
    private int news_reply_count;
    /**
     * Parceled as a string right after news_reply_count, so it breaks the run of ints there.
     */
    private String country_code;

    /**
     * These four message counters and is_news_admin follow country_code in the parcel stream.
     */
    private int reply_message_count;
    private int stars_message_count;
    private int fan_message_count;
    private int system_message_count;
    /**
     * isNewsAdmin reports true only for 1; the raw int is also exposed through getIs_news_admin.
     */
    private int is_news_admin;

    /**
     * In the parcel stream this comes right after first_login_time, which is written near the end
     * instead of at its declaration position.
     */
    private int first_login_days;   //注册天数
    /**
     * Parceled as a single byte, 1 for true and 0 for false; reading treats any non-zero byte as
     * true.
     */
    private boolean is_black;   //是否黑名单

    /**
     * Each of these five object fields may be null; writeParcelable records a null marker and
     * readParcelable gives back null, so a user without an archive or home summary survives a
     * round trip unchanged.
     */
    private Archives user_archives;//用户档案
    private CompanyMyInfoBean company;//用户责任人的信息
    private DoctorBean doctor;//用户的医生
    private Home home;
    private VipBean vip;

    public int getStar_user_count() {
        return star_user_count;
    }

    public void setStar_user_count(int star_user_count) {
        this.star_user_count = star_user_count;
    }

    public int getStar_space_count() {
        return star_space_count;
    }

    public void setStar_space_count(int star_space_count) {
        this.star_space_count = star_space_count;
    }

    public int getStar_subject_count() {
        return star_subject_count;
    }

    public void setStar_subject_count(int star_subject_count) {
        this.star_subject_count = star_subject_count;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public CompanyMyInfoBean getCompany() {
        return company;
    }

    public void setCompany(CompanyMyInfoBean company) {
        this.company = company;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }

    public Archives getUser_archives() {
        return user_archives;
    }

    public void setUser_archives(Archives user_archives) {
        this.user_archives = user_archives;
    }

    public Home getHome() {
        return home;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    public int getFirst_login_days() {
        return first_login_days;
    }

    public void setFirst_login_days(int first_login_days) {
        this.first_login_days = first_login_days;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    //是否关注

    public boolean isFollowed(){
        // Example: is_stars = 1 gives true; is_stars = 0 or 2 gives false.
        return is_stars == 1;
    }

    //是否是粉丝

    public boolean isFans(){
        // Same test as isFollowed but on is_fans, the other direction of the relation.
        return is_fans == 1;
    }
    //是否互相关注

    public boolean isFriends(){
        // Both flags must equal 1. Example: is_stars = 1, is_fans = 1 gives true; is_stars = 1,
        // is_fans = 0 gives false because the && short-circuits on the second test.
        return is_stars == 1 && is_fans == 1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSexual_orientation() {
        return sexual_orientation;
    }

    public void setSexual_orientation(int sexual_orientation) {
        this.sexual_orientation = sexual_orientation;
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

    public long getLesson_count() {
        return lesson_count;
    }

    public void setLesson_count(long lesson_count) {
        this.lesson_count = lesson_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getFirst_login_time() {
        return first_login_time;
    }

    public void setFirst_login_time(long first_login_time) {
        this.first_login_time = first_login_time;
    }

    public long getMessage_count() {
        return message_count;
    }

    public void setMessage_count(long message_count) {
        this.message_count = message_count;
    }

    public int getIs_ban() {
        return is_ban;
    }

    public void setIs_ban(int is_ban) {
        this.is_ban = is_ban;
    }

    public int getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(int is_fans) {
        this.is_fans = is_fans;
    }

    public int getBan_left_time() {
        return ban_left_time;
    }

    public void setBan_left_time(int ban_left_time) {
        this.ban_left_time = ban_left_time;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getTopic_handle_count() {
        return topic_handle_count;
    }

    public void setTopic_handle_count(int topic_handle_count) {
        this.topic_handle_count = topic_handle_count;
    }

    public int getStars_count() {
        return stars_count;
    }

    public void setStars_count(int stars_count) {
        this.stars_count = stars_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setFriends_count(int friends_count) {
        this.friends_count = friends_count;
    }

    public int getNews_read_count() {
        return news_read_count;
    }

    public void setNews_read_count(int news_read_count) {
        this.news_read_count = news_read_count;
    }

    public int getChat_match_count() {
        return chat_match_count;
    }

    public void setChat_match_count(int chat_match_count) {
        this.chat_match_count = chat_match_count;
    }

    public int getNews_reply_count() {
        return news_reply_count;
    }

    public void setNews_reply_count(int news_reply_count) {
        this.news_reply_count = news_reply_count;
    }

    public int getIs_stars() {
        return is_stars;
    }

    public void setIs_stars(int is_stars) {
        this.is_stars = is_stars;
    }

    public int getReply_message_count() {
        return reply_message_count;
    }

    public void setReply_message_count(int reply_message_count) {
        this.reply_message_count = reply_message_count;
    }

    public int getStars_message_count() {
        return stars_message_count;
    }

    public void setStars_message_count(int stars_message_count) {
        this.stars_message_count = stars_message_count;
    }

    public int getFan_message_count() {
        return fan_message_count;
    }

    public void setFan_message_count(int fan_message_count) {
        this.fan_message_count = fan_message_count;
    }

    public int getSystem_message_count() {
        return system_message_count;
    }

    public void setSystem_message_count(int system_message_count) {
        this.system_message_count = system_message_count;
    }

    public int getIs_news_admin() {
        return is_news_admin;
    }

    public void setIs_news_admin(int is_news_admin) {
        this.is_news_admin = is_news_admin;
    }

    /**
     * Same rule as the other flag helpers: only exactly 1 counts as true.
     */
    public boolean isNewsAdmin() {
        return is_news_admin == 1;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null string field prints as the text null rather
        // than throwing. It covers most scalar fields but none of the nested objects (archives,
        // company, doctor, home, vip), so their contents never appear in the output.
        return "UserInfoModel{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", type=" + type +
                ", realname='" + realname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", signature='" + signature + '\'' +
                ", wx_name='" + wx_name + '\'' +
                ", email='" + email + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", area_code=" + area_code +
                ", area_name='" + area_name + '\'' +
                ", sex=" + sex +
                ", sexual_orientation=" + sexual_orientation +
                ", learn_seconds=" + learn_seconds +
                ", learn_days=" + learn_days +
                ", lesson_count=" + lesson_count +
                ", status=" + status +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", first_login_time=" + first_login_time +
                ", message_count=" + message_count +
                ", is_ban=" + is_ban +
                ", is_stars=" + is_stars +
                ", is_fans=" + is_fans +
                ", ban_left_time=" + ban_left_time +
                ", zan_count='" + zan_count + '\'' +
                ", reply_count='" + reply_count + '\'' +
                ", group_count=" + group_count +
                ", topic_count=" + topic_count +
                ", topic_handle_count=" + topic_handle_count +
                ", stars_count=" + stars_count +
                ", fans_count=" + fans_count +
                ", friends_count=" + friends_count +
                ", news_read_count=" + news_read_count +
                ", chat_match_count=" + chat_match_count +
                ", news_reply_count=" + news_reply_count +
                ", reply_message_count=" + reply_message_count +
                ", stars_message_count=" + stars_message_count +
                ", fan_message_count=" + fan_message_count +
                ", system_message_count=" + system_message_count +
                ", is_news_admin=" + is_news_admin +
                '}';
    }

    /**
     * Leaves the field initializers in effect (birthday empty, area_code -1, sex 0); everything
     * else is 0, false or null until a setter runs.
     */
    public UserInfoModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor; the nested types return 0 for the
        // same reason.
        return 0;
    }

    /**
     * Summary block of plan, consultation and exam counters, plus two nested parcelables; stored
     * in UserInfoModel.home and written inside the parent's parcel stream.
     */
    public static class Home implements Parcelable{

        /**
         * 修炼计划天数
         */
        private int plan_days;

        /**
         * 修炼总时长，单位秒
         */
        private int plan_seconds;

        /**
         * 完成计划数
         */
        private int plan_finish_count;

        /**
         * 冥想咨询数
         */
        private int consult_count;

        /**
         * 测评数
         */
        private int exam_count;

        /**
         * Both may be null; they are written after the five int counters and read back in the same
         * place.
         */
        private Meditation meditation;
        private ExamBean exam;

        public ExamBean getExam() {
            return exam;
        }

        public void setExam(ExamBean exam) {
            this.exam = exam;
        }

        public Meditation getMeditation() {
            return meditation;
        }

        public void setMeditation(Meditation meditation) {
            this.meditation = meditation;
        }

        public int getPlan_days() {
            return plan_days;
        }

        public void setPlan_days(int plan_days) {
            this.plan_days = plan_days;
        }

        public int getPlan_seconds() {
            return plan_seconds;
        }

        public void setPlan_seconds(int plan_seconds) {
            this.plan_seconds = plan_seconds;
        }

        public int getPlan_finish_count() {
            return plan_finish_count;
        }

        public void setPlan_finish_count(int plan_finish_count) {
            this.plan_finish_count = plan_finish_count;
        }

        public int getConsult_count() {
            return consult_count;
        }

        public void setConsult_count(int consult_count) {
            this.consult_count = consult_count;
        }

        public int getExam_count() {
            return exam_count;
        }

        public void setExam_count(int exam_count) {
            this.exam_count = exam_count;
        }

        public Home(){
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Five ints first, then the two nested objects; the constructor and readFromParcel
            // below read in exactly this order.
            parcel.writeInt(plan_days);
            parcel.writeInt(plan_seconds);
            parcel.writeInt(plan_finish_count);
            parcel.writeInt(consult_count);
            parcel.writeInt(exam_count);
            // writeParcelable stores the object's class name ahead of its fields, which is why the
            // reading side passes a class loader that can resolve Meditation and ExamBean.
            parcel.writeParcelable(meditation, flags);
            parcel.writeParcelable(exam, flags);
        }

        /**
         * Refills an existing Home in place from the same layout the constructor reads,
         * overwriting every field including the two nested objects.
         */
        public void readFromParcel(Parcel parcel) {
            plan_days                 = parcel.readInt();
            plan_seconds                 = parcel.readInt();
            plan_finish_count                 = parcel.readInt();
            consult_count                 = parcel.readInt();
            exam_count                 = parcel.readInt();
            meditation = parcel.readParcelable(Meditation.class.getClassLoader());
            exam = parcel.readParcelable(ExamBean.class.getClassLoader());
        }

        /**
         * Mirrors writeToParcel step for step; reading plan_seconds before plan_days would
         * silently swap the two values because both are plain ints.
         */
        protected Home(Parcel parcel) {
            plan_days                 = parcel.readInt();
            plan_seconds                 = parcel.readInt();
            plan_finish_count                 = parcel.readInt();
            consult_count                 = parcel.readInt();
            exam_count                 = parcel.readInt();
            meditation = parcel.readParcelable(Meditation.class.getClassLoader());
            exam = parcel.readParcelable(ExamBean.class.getClassLoader());
        }

        /**
         * Android finds this public static field by name when readParcelable or a typed read needs
         * to rebuild a Home, so it must keep this name and stay static.
         */
        public static final Creator<Home> CREATOR = new Creator<Home>() {

            @Override
            public Home createFromParcel(Parcel parcel) {
                return new Home(parcel);
            }

            @Override
            public Home[] newArray(int size) {
                // Returns an array of the requested size filled with nulls; Android uses it when a
                // typed array of Home is read back.
                return new Home[size];
            }
        };

        /**
         * Three int counters serialized in the order days, seconds, count; it has no
         * readFromParcel, so rebuilding always goes through the Parcel constructor and CREATOR.
         */
        public static class Meditation implements Parcelable{
            /**
             * days : 0
             * seconds : 0
             * count : 0
             */
            private int days;
            private int seconds;
            private int count;

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // This order is the contract with the Parcel constructor below; reordering one
                // side without the other swaps values silently.
                parcel.writeInt(days);
                parcel.writeInt(seconds);
                parcel.writeInt(count);
            }

            public Meditation(){
            }

            /**
             * Reads the three ints in the same order they were written.
             */
            protected Meditation(Parcel parcel) {
                days                 = parcel.readInt();
                seconds                 = parcel.readInt();
                count                 = parcel.readInt();
            }

            /**
             * Used by Home's readParcelable through the class loader passed there.
             */
            public static final Creator<Meditation> CREATOR = new Creator<Meditation>() {

                @Override
                public Meditation createFromParcel(Parcel parcel) {
                    return new Meditation(parcel);
                }

                @Override
                public Meditation[] newArray(int size) {
                    return new Meditation[size];
                }
            };
        }


        /**
         * Three int counters written in the order count, finish_num, star_num; can be rebuilt
         * through CREATOR or refilled with readFromParcel.
         */
        public static class ExamBean implements Parcelable{

            /**
             * count : 0
             * finish_num : 0
             * star_num : 0
             */
            private int count;
            private int finish_num;
            private int star_num;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getFinish_num() {
                return finish_num;
            }

            public void setFinish_num(int finish_num) {
                this.finish_num = finish_num;
            }

            public int getStar_num() {
                return star_num;
            }

            public void setStar_num(int star_num) {
                this.star_num = star_num;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Same order as readFromParcel and the Parcel constructor below.
                parcel.writeInt(count);
                parcel.writeInt(finish_num);
                parcel.writeInt(star_num);
            }

            /**
             * Overwrites all three fields of an existing instance, using the same order the
             * constructor uses.
             */
            public void readFromParcel(Parcel parcel) {
                count                        = parcel.readInt();
                finish_num                 = parcel.readInt();
                star_num                        = parcel.readInt();
            }

            public ExamBean(){
            }

            /**
             * Reads three ints; a parcel written by Meditation has the same shape, but the class
             * name stored by writeParcelable decides which CREATOR runs.
             */
            protected ExamBean(Parcel parcel) {
                count                        = parcel.readInt();
                finish_num                 = parcel.readInt();
                star_num                        = parcel.readInt();
            }

            public static final Creator<ExamBean> CREATOR = new Creator<ExamBean>() {

                @Override
                public ExamBean createFromParcel(Parcel parcel) {
                    return new ExamBean(parcel);
                }

                @Override
                public ExamBean[] newArray(int size) {
                    return new ExamBean[size];
                }
            };
        }
    }

    /**
     * The four fields are public as well as having getters and setters, so callers may change them
     * directly without going through the setters.
     */
    public static class Archives implements Parcelable {

        //学历
        public int education;
        //职业
        public String work;
        //性向
        public int sexual_orientation;
        //婚姻情况
        public int emotion;

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
        }

        public int getSexual_orientation() {
            return sexual_orientation;
        }

        public void setSexual_orientation(int sexual_orientation) {
            this.sexual_orientation = sexual_orientation;
        }

        public int getEmotion() {
            return emotion;
        }

        public void setEmotion(int emotion) {
            this.emotion = emotion;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(education);
            // writeString accepts null, and readString then returns null, so an unset work value
            // round-trips as null instead of becoming empty.
            parcel.writeString(work);
            parcel.writeInt(sexual_orientation);
            parcel.writeInt(emotion);
        }

        public Archives(){
        }

        /**
         * Reads int, string, int, int, the exact sequence writeToParcel produces.
         */
        protected Archives(Parcel parcel) {
            education                 = parcel.readInt();
            work                 = parcel.readString();
            sexual_orientation                 = parcel.readInt();
            emotion                 = parcel.readInt();
        }

        /**
         * Looked up by Android when UserInfoModel's readParcelable rebuilds user_archives.
         */
        public static final Creator<Archives> CREATOR = new Creator<Archives>() {

            @Override
            public Archives createFromParcel(Parcel parcel) {
                return new Archives(parcel);
            }

            @Override
            public Archives[] newArray(int size) {
                return new Archives[size];
            }
        };

    }

    /**
     * Reads every field in the order writeToParcel writes it. A mismatch is not detected: reading
     * a long where an int was written consumes the next field's bytes too, and every value after
     * it shifts.
     */
    protected UserInfoModel(Parcel in) {
        id = in.readLong();
        mobile = in.readString();
        type = in.readInt();
        realname = in.readString();
        nickname = in.readString();
        signature = in.readString();
        wx_name = in.readString();
        email = in.readString();
        avatar = in.readString();
        picture_frame = in.readString();
        birthday = in.readString();
        area_code = in.readInt();
        area_name = in.readString();
        sex = in.readInt();
        sexual_orientation = in.readInt();
        learn_seconds = in.readLong();
        learn_days = in.readLong();
        lesson_count = in.readLong();
        status = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        // message_count follows update_time directly because first_login_time is read later, at
        // the same late position where writeToParcel puts it.
        message_count = in.readLong();
        is_ban = in.readInt();
        is_stars = in.readInt();
        is_fans = in.readInt();
        ban_left_time = in.readInt();
        zan_count = in.readInt();
        reply_count = in.readInt();
        group_count = in.readInt();
        topic_count = in.readInt();
        topic_handle_count = in.readInt();
        stars_count = in.readInt();
        star_user_count = in.readInt();
        star_space_count = in.readInt();
        star_subject_count = in.readInt();
        fans_count = in.readInt();
        friends_count = in.readInt();
        news_read_count = in.readInt();
        chat_match_count = in.readInt();
        news_reply_count = in.readInt();
        country_code = in.readString();
        reply_message_count = in.readInt();
        stars_message_count = in.readInt();
        fan_message_count = in.readInt();
        system_message_count = in.readInt();
        is_news_admin = in.readInt();
        // first_login_time and first_login_days sit here in the stream, after the message
        // counters, matching their write position and not their declaration order.
        first_login_time = in.readLong();
        first_login_days = in.readInt();
        // Turns the single written byte back into a boolean; 1 becomes true and 0 becomes false.
        is_black = in.readByte() != 0;
        // Each read uses the class loader of the expected type so the class name stored by
        // writeParcelable can be resolved; company, doctor and vip rely on their own CREATOR
        // fields.
        user_archives = in.readParcelable(Archives.class.getClassLoader());
        company = in.readParcelable(CompanyMyInfoBean.class.getClassLoader());
        doctor = in.readParcelable(DoctorBean.class.getClassLoader());
        home = in.readParcelable(Home.class.getClassLoader());
        vip = in.readParcelable(VipBean.class.getClassLoader());

    }

    /**
     * Writes every field in the order the Parcel constructor and readFromParcel consume it;
     * changing this order or adding a field here requires the same change in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mobile);
        dest.writeInt(type);
        dest.writeString(realname);
        dest.writeString(nickname);
        dest.writeString(signature);
        dest.writeString(wx_name);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(picture_frame);
        dest.writeString(birthday);
        dest.writeInt(area_code);
        dest.writeString(area_name);
        dest.writeInt(sex);
        dest.writeInt(sexual_orientation);
        dest.writeLong(learn_seconds);
        dest.writeLong(learn_days);
        dest.writeLong(lesson_count);
        dest.writeInt(status);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        // message_count is written right after update_time; first_login_time is postponed to after
        // is_news_admin.
        dest.writeLong(message_count);
        dest.writeInt(is_ban);
        dest.writeInt(is_stars);
        dest.writeInt(is_fans);
        dest.writeInt(ban_left_time);
        dest.writeInt(zan_count);
        dest.writeInt(reply_count);
        dest.writeInt(group_count);
        dest.writeInt(topic_count);
        dest.writeInt(topic_handle_count);
        dest.writeInt(stars_count);
        dest.writeInt(star_user_count);
         dest.writeInt(star_space_count);
         dest.writeInt(star_subject_count);
        dest.writeInt(fans_count);
        dest.writeInt(friends_count);
        dest.writeInt(news_read_count);
        dest.writeInt(chat_match_count);
        dest.writeInt(news_reply_count);
        // The only string in the middle of the counter section; it must stay between
        // news_reply_count and reply_message_count in all three methods.
        dest.writeString(country_code);
        dest.writeInt(reply_message_count);
        dest.writeInt(stars_message_count);
        dest.writeInt(fan_message_count);
        dest.writeInt(system_message_count);
        dest.writeInt(is_news_admin);
        // first_login_time and first_login_days are written here, near the end, so the readers
        // fetch them at this point too.
        dest.writeLong(first_login_time);
        dest.writeInt(first_login_days);
        // A boolean has no direct write here, so it is stored as byte 1 or 0 and decoded with != 0
        // on read.
        dest.writeByte((byte) (is_black ? 1 : 0));
        // Written last, in the order archives, company, doctor, home, vip; each may be null, and a
        // non-null one writes its own fields through its own writeToParcel.
        dest.writeParcelable(user_archives, flags);
        dest.writeParcelable(company, flags);
        dest.writeParcelable(doctor, flags);
        dest.writeParcelable(home, flags);
        dest.writeParcelable(vip,flags);
    }

    /**
     * Refills this existing object from a parcel laid out by writeToParcel, overwriting every
     * field, including the birthday and area_code defaults and all five nested objects.
     */
    public void readFromParcel(Parcel in) {
        id = in.readLong();
        mobile = in.readString();
        type = in.readInt();
        realname = in.readString();
        nickname = in.readString();
        signature = in.readString();
        wx_name = in.readString();
        email = in.readString();
        avatar = in.readString();
        picture_frame = in.readString();
        birthday = in.readString();
        area_code = in.readInt();
        area_name = in.readString();
        sex = in.readInt();
        sexual_orientation = in.readInt();
        learn_seconds = in.readLong();
        learn_days = in.readLong();
        lesson_count = in.readLong();
        status = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        message_count = in.readLong();
        is_ban = in.readInt();
        is_stars = in.readInt();
        is_fans = in.readInt();
        ban_left_time = in.readInt();
        zan_count = in.readInt();
        reply_count = in.readInt();
        group_count = in.readInt();
        topic_count = in.readInt();
        topic_handle_count = in.readInt();
        stars_count = in.readInt();
        star_user_count = in.readInt();
        star_space_count = in.readInt();
        star_subject_count = in.readInt();
        fans_count = in.readInt();
        friends_count = in.readInt();
        news_read_count = in.readInt();
        chat_match_count = in.readInt();
        news_reply_count = in.readInt();
        country_code = in.readString();
        reply_message_count = in.readInt();
        stars_message_count = in.readInt();
        fan_message_count = in.readInt();
        system_message_count = in.readInt();
        is_news_admin = in.readInt();
        first_login_time = in.readLong();
        first_login_days = in.readInt();
        is_black = in.readByte() != 0;
        user_archives = in.readParcelable(Archives.class.getClassLoader());
        company = in.readParcelable(CompanyMyInfoBean.class.getClassLoader());
        doctor = in.readParcelable(DoctorBean.class.getClassLoader());
        home = in.readParcelable(Home.class.getClassLoader());
        // The final read; the stream must end with the vip object because writeToParcel writes it
        // last.
        vip = in.readParcelable(VipBean.class.getClassLoader());
    }

    /**
     * Android reads this static field to rebuild a UserInfoModel from a parcel, for example when
     * one is taken back out of an Intent or Bundle.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {

        @Override
        public UserInfoModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so its read order is the one that counts for
            // this path.
            return new UserInfoModel(in);
        }

        @Override
        public UserInfoModel[] newArray(int size) {
            // Returns a null-filled array of the requested size for typed array reads.
            return new UserInfoModel[size];
        }
    };
}
