/*
 * One row of a tea party list, filled from JSON by Gson through @SerializedName fields and shown
 * by a multi-type RecyclerView adapter. Besides the server fields it holds showType, which
 * getItemType returns so the adapter can pick the IMAGE, TITLE or CONTENT layout, and
 * isNeedShowTime. itemTitle, showType and isNeedShowTime have no @SerializedName, so JSON can
 * reach them only under their Java names. The host arrives nested as a PartyAdminBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class TeaPartyItemBean implements MultiItemEntity {
    /**
     * These view type codes are handed to the adapter through getItemType, and each code selects
     * its own layout, so the three values must stay distinct.
     */
    public static final int IMAGE =0;
    public static final int TITLE =1;
    public static final int CONTENT =2;
    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer and every
     * parsed item starts as CONTENT until setShowType changes it.
     */
    private int showType = CONTENT;//用来区分显示内容还是标题栏
    /**
     * Starts as true for every item, whether it is parsed or built in code.
     */
    private boolean isNeedShowTime = true;


    public boolean isNeedShowTime() {
        return isNeedShowTime;
    }

    public void setNeedShowTime(boolean needShowTime) {
        isNeedShowTime = needShowTime;
    }

    /**
     * Implements MultiItemEntity. The adapter calls this for each position to choose the view
     * type, and it returns whatever setShowType last stored.
     */
    @Override
    public int getItemType() {
        return showType;
    }

    /**
     * Accepts any int without checking it against IMAGE, TITLE or CONTENT.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    private String itemTitle;

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    @SerializedName("identity")
    private int identity;//参与者身份
    @SerializedName("dot_show")
    private String dotShow;//吉祥点(前端显示)
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * begin_time is parsed as a long while end_time is a String, so the two ends of a party need
     * different handling when compared or formatted.
     */
    @SerializedName("begin_time")
    private long beginTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("pay_num")
    private String payNum;
    @SerializedName("attend_num")
    private String attendNum;
    @SerializedName("status")
    private String status;
    /**
     * The dot-related fields arrive in different types: dot as a String, origin_dot as a long, and
     * dot_show as the string marked for display.
     */
    @SerializedName("dot")
    private String dot;
    @SerializedName("origin_dot")
    private long originDot;
    @SerializedName("admin_id")
    private String adminId;
    @SerializedName("party_admin")
    private PartyAdminBean partyAdmin;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * max_limit is a long, while pay_num and attend_num above are Strings, so comparing attendance
     * against the limit needs a parse.
     */
    @SerializedName("max_limit")
    private long maxLimit;
    @SerializedName("head_image")
    private String headImage;
    /**
     * Gson maps the is_me key straight onto this field, so the accessor names isIsMe and setIsMe
     * have no effect on parsing.
     */
    @SerializedName("is_me")
    private boolean isMe;

    @SerializedName("sub_title")
    private String sub_title;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getDotShow() {
        return dotShow;
    }

    public void setDotShow(String dotShow) {
        this.dotShow = dotShow;
    }
    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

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

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public String getAttendNum() {
        return attendNum;
    }

    public void setAttendNum(String attendNum) {
        this.attendNum = attendNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public long getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(long maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public long getOriginDot() {
        return originDot;
    }

    public void setOriginDot(long originDot) {
        this.originDot = originDot;
    }

    /**
     * The getter is spelled isIsMe because the field name itself begins with "is".
     */
    public boolean isIsMe() {
        return isMe;
    }

    public void setIsMe(boolean isMe) {
        this.isMe = isMe;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public PartyAdminBean getPartyAdmin() {
        return partyAdmin;
    }

    public void setPartyAdmin(PartyAdminBean partyAdmin) {
        this.partyAdmin = partyAdmin;
    }

    /**
     * The static nested class lets Gson create it without an outer instance. Its id is a long,
     * while the outer adminId is a String, so matching the two needs a conversion.
     */
    public static class PartyAdminBean {

        @SerializedName("id")
        private long id;
        @SerializedName("real_name")
        private String realName;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("avatar")
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
