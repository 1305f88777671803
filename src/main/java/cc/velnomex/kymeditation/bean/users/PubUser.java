/*
 * Carries a user's profile as one bean that can be written to and rebuilt from an Android Parcel.
 * The profile covers identity, display names, phone data, social counters, matching figures, a tag
 * list, and nested VIP, company, doctor and home objects. Three methods share one fixed field
 * order: writeToParcel emits every field, and both the parcel constructor and readFromParcel read
 * them back in that same sequence. Adding, removing or reordering a field therefore has to happen
 * in all three at the same position. The nested Tags is the element type of the tag list, and Home
 * with its TagsBean is a separate parcelable pair with its own layout.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanyMyInfoBean;

import com.dalnotra.kotlin.commom.bean.DoctorBean;
import com.dalnotra.kotlin.commom.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested Tags, Home and TagsBean classes are static, so each can be created and parceled
 * without a PubUser instance.
 */
public class PubUser extends BaseBean implements Parcelable {
    protected long id;
    protected String mobile;
    protected String cachePhone;
    /**
     * Starts at -1 rather than 0, so an untouched object can be told apart from one whose login
     * type was set to 0. A parcel round trip keeps the -1.
     */
    protected int loginType = -1;
    protected String wx_name;
    protected String realname;
    protected String nickname;
    protected String name;
    protected String avatar;
    /**
     * Parceled as one byte, 1 for true and 0 for false; on read, any nonzero byte counts as true.
     */
    private boolean isIs_soul;
    /**
     * Starts at -1 like loginType, so a value of 0 means it was set explicitly rather than left
     * unset.
     */
    protected int sex = -1;
    protected VipBean vip;

    /**
     * 当前用户是否已经点赞该用户
     **/
    private String is_praise;
    private double match_degree;
    private int left_match_count;
    private int match_count;
    private long create_time;
    /**
     * Written with writeTypedList, which stores no class names, so the reader must rebuild the
     * list with Tags.CREATOR. A null list comes back as null.
     */
    private List<Tags> tags;
    private String user_id;
    private String signature;
    private String sex_show;
    /**
     * 区域编号
     */
    private String area_code;
    private String area_name;
    private String picture_frame;
    private String qr_code;
    private int first_login_days;
    private int topic_count;//话题数
    private int stars_count;//关注
    private int fans_count;//粉丝.
    private int zan_count;//点赞
    private String countryCode;
    /***
     * 是否拉黑
     */
    private boolean is_black;
    /***
     * 是否展开下拉tab
     */
    private boolean isExpansion;
    /**
     * Typed as UserInfoModel.Home rather than the nested Home below, and parceled with that
     * class's loader.
     */
    private UserInfoModel.Home home;
    /***
     * 公司
     */
    private CompanyMyInfoBean company;
    private DoctorBean doctor;

    protected String birthday;

    public PubUser() {
    }


    /**
     * Used by CREATOR, and reads fields in exactly the order writeToParcel writes them. A Parcel
     * carries no names, so one shifted read misaligns every later value. For example, swapping the
     * cachePhone and mobile reads would put the mobile number into cachePhone without any error.
     */
    protected PubUser(Parcel in) {
        id = in.readLong();
        // The parcel order differs from the declaration order: mobile is declared first but is
        // read after avatar.
        cachePhone = in.readString();
        loginType = in.readInt();
        wx_name = in.readString();
        realname = in.readString();
        nickname = in.readString();
        name = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        isIs_soul = in.readByte() != 0;
        sex = in.readInt();
        birthday = in.readString();
        // readParcelable reads the class name that writeParcelable stored and resolves it with the
        // given loader. A null vip on the writing side comes back as null.
        vip = in.readParcelable(VipBean.class.getClassLoader());
        countryCode = in.readString();
        create_time = in.readLong();
        match_degree = in.readDouble();
        left_match_count = in.readInt();
        match_count = in.readInt();
        // Pairs with writeTypedList in writeToParcel. The count comes first, then each element is
        // built by Tags.CREATOR.
        tags = in.createTypedArrayList(Tags.CREATOR);
        is_praise = in.readString();
        signature = in.readString();
        sex_show = in.readString();
        area_code = in.readString();
        qr_code = in.readString();
        area_name = in.readString();
        picture_frame = in.readString();
        user_id = in.readString();
        is_black = in.readByte() != 0;
        isExpansion = in.readByte() != 0;
        company = in.readParcelable(CompanyMyInfoBean.class.getClassLoader());
        doctor = in.readParcelable(DoctorBean.class.getClassLoader());
        first_login_days = in.readInt();
        topic_count = in.readInt();
        stars_count = in.readInt();
        fans_count = in.readInt();
        zan_count = in.readInt();
        // home is the last value in the layout, so the read has to end here to stay aligned with
        // writeToParcel.
        home = in.readParcelable(UserInfoModel.Home.class.getClassLoader());
    }


    public String getMobile() {
        return mobile;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public boolean isIs_soul() {
        return isIs_soul;
    }

    public void setIs_soul(boolean is_soul) {
        isIs_soul = is_soul;
    }

    /**
     * Returns the same CREATOR instance declared further down.
     */
    public static Creator<PubUser> getCREATOR() {
        return CREATOR;
    }

    public boolean isExpansion() {
        return isExpansion;
    }

    public void setExpansion(boolean expansion) {
        isExpansion = expansion;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getFirst_login_days() {
        return first_login_days;
    }

    public void setFirst_login_days(int first_login_days) {
        this.first_login_days = first_login_days;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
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

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public UserInfoModel.Home getHome() {
        return home;
    }

    public void setHome(UserInfoModel.Home home) {
        this.home = home;
    }

    public String getCachePhone() {
        return cachePhone;
    }

    public void setCachePhone(String cachePhone) {
        this.cachePhone = cachePhone;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public double getMatch_degree() {
        return match_degree;
    }

    public void setMatch_degree(double match_degree) {
        this.match_degree = match_degree;
    }

    public int getLeft_match_count() {
        return left_match_count;
    }

    public void setLeft_match_count(int left_match_count) {
        this.left_match_count = left_match_count;
    }

    public int getMatch_count() {
        return match_count;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSex_show() {
        return sex_show;
    }

    public void setSex_show(String sex_show) {
        this.sex_show = sex_show;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Never returns null. TextUtils.isEmpty treats both null and "" as empty, so an unset nickname
     * yields "" while the field itself stays null.
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        // Covers only the identity and name fields; mobile, counters, tags and nested objects are
        // left out. It prints the raw nickname field, so an unset nickname shows as 'null' even
        // though getNickname returns "".
        return "PubUser{" +
                "id=" + id +
                ", cachePhone='" + cachePhone + '\'' +
                ", loginType=" + loginType +
                ", wx_name='" + wx_name + '\'' +
                ", realname='" + realname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                '}';
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Defines the wire order that the parcel constructor and readFromParcel both follow.
        parcel.writeLong(id);
        parcel.writeString(cachePhone);
        parcel.writeInt(loginType);
        parcel.writeString(wx_name);
        parcel.writeString(realname);
        parcel.writeString(nickname);
        parcel.writeString(name);
        parcel.writeString(avatar);
        parcel.writeString(mobile);
        // A boolean has no direct slot here, so it is stored as a byte, 1 or 0, and read back with
        // a != 0 test.
        parcel.writeByte((byte) (isIs_soul ? 1 : 0));
        parcel.writeInt(sex);
        parcel.writeString(birthday);
        // The caller's flags are passed on to each nested parcelable so it writes in the same
        // context as this object.
        parcel.writeParcelable(vip, flags);
        parcel.writeString(countryCode);
        parcel.writeLong(create_time);
        parcel.writeDouble(match_degree);
        parcel.writeInt(left_match_count);
        parcel.writeInt(match_count);
        // No class name is written per element, which keeps the output compact but requires the
        // reader to use exactly Tags.CREATOR.
        parcel.writeTypedList(tags);
        parcel.writeString(is_praise);
        parcel.writeString(signature);
        parcel.writeString(sex_show);
        parcel.writeString(area_code);
        parcel.writeString(qr_code);
        parcel.writeString(area_name);
        parcel.writeString(picture_frame);
        parcel.writeString(user_id);
        parcel.writeByte((byte) (is_black ? 1 : 0));
        parcel.writeByte((byte) (isExpansion ? 1 : 0));
        parcel.writeParcelable(company, flags);
        parcel.writeParcelable(doctor, flags);
        parcel.writeInt(first_login_days);
        parcel.writeInt(topic_count);
        parcel.writeInt(stars_count);
        parcel.writeInt(fans_count);
        parcel.writeInt(zan_count);
        parcel.writeParcelable(home, flags);
    }

    /**
     * Refills this existing object from a parcel in the same order as the constructor, for callers
     * that reuse an instance instead of creating one through CREATOR. It is not declared by
     * Parcelable, so it must be kept in step with writeToParcel by hand.
     */
    public void readFromParcel(Parcel source) {
        id = source.readLong();
        cachePhone = source.readString();
        loginType = source.readInt();
        wx_name = source.readString();
        realname = source.readString();
        nickname = source.readString();
        name = source.readString();
        avatar = source.readString();
        mobile = source.readString();
        isIs_soul = source.readByte() != 0;
        sex = source.readInt();
        birthday = source.readString();
        vip = source.readParcelable(VipBean.class.getClassLoader());
        countryCode = source.readString();
        create_time = source.readLong();
        match_degree = source.readDouble();
        left_match_count = source.readInt();
        match_count = source.readInt();
        tags = source.createTypedArrayList(Tags.CREATOR);
        is_praise = source.readString();
        signature = source.readString();
        sex_show = source.readString();
        area_code = source.readString();
        qr_code = source.readString();
        area_name = source.readString();
        picture_frame = source.readString();
        user_id = source.readString();
        is_black = source.readByte() != 0;
        isExpansion = source.readByte() != 0;
        company = source.readParcelable(CompanyMyInfoBean.class.getClassLoader());
        doctor = source.readParcelable(DoctorBean.class.getClassLoader());
        first_login_days = source.readInt();
        topic_count = source.readInt();
        stars_count = source.readInt();
        fans_count = source.readInt();
        zan_count = source.readInt();
        home = source.readParcelable(UserInfoModel.Home.class.getClassLoader());
    }


    /**
     * Always builds a plain PubUser from the parcel.
     */
    public static final Creator<PubUser> CREATOR = new Creator<PubUser>() {
        @Override
        public PubUser createFromParcel(Parcel source) {
            return new PubUser(source);
        }

        @Override
        public PubUser[] newArray(int size) {
            return new PubUser[size];
        }
    };


    /**
     * Element type of PubUser's tag list, holding a string id and a title. Its parcel form is id,
     * then title.
     */
    public static class Tags implements Parcelable {

        private String id;
        private String title;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
        }

        public Tags() {
        }

        /**
         * Reads id, then title, matching writeToParcel; swapping the two would silently exchange
         * the strings.
         */
        protected Tags(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
        }

        public static final Creator<Tags> CREATOR = new Creator<Tags>() {
            @Override
            public Tags createFromParcel(Parcel source) {
                return new Tags(source);
            }

            @Override
            public Tags[] newArray(int size) {
                return new Tags[size];
            }
        };
    }


    /**
     * Holds five int counters and a list of TagsBean. Its parcel layout is the five ints in
     * declaration order, followed by the list.
     */
    public static class Home implements Parcelable {

        private int plan_days;
        private int plan_seconds;
        private int plan_finish_count;
        private int consult_count;
        private int exam_count;
        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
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

        public Home() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(plan_days);
            dest.writeInt(plan_seconds);
            dest.writeInt(plan_finish_count);
            dest.writeInt(consult_count);
            dest.writeInt(exam_count);
            // writeList stores each element together with its type, unlike writeTypedList, so the
            // reading side needs only a class loader to rebuild the elements.
            dest.writeList(tags);
        }

        protected Home(Parcel in) {
            plan_days = in.readInt();
            plan_seconds = in.readInt();
            plan_finish_count = in.readInt();
            consult_count = in.readInt();
            exam_count = in.readInt();
            // The list is created before readList fills it, so a null tags list on the writing
            // side comes back as an empty ArrayList rather than null.
            tags = new ArrayList<TagsBean>();
            in.readList(tags, TagsBean.class.getClassLoader());
        }

        public static final Creator<Home> CREATOR = new Creator<Home>() {
            @Override
            public Home createFromParcel(Parcel in) {
                return new Home(in);
            }

            @Override
            public Home[] newArray(int size) {
                return new Home[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Here id is an int, while PubUser.Tags uses a String id, so the two tag types cannot be
         * swapped for each other.
         */
        public static class TagsBean implements Parcelable {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public TagsBean() {

            }

            /**
             * Reads the int id, then the title, matching writeToParcel.
             */
            protected TagsBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
            }

            public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                @Override
                public TagsBean createFromParcel(Parcel in) {
                    return new TagsBean(in);
                }

                @Override
                public TagsBean[] newArray(int size) {
                    return new TagsBean[size];
                }
            };
        }
    }
}
