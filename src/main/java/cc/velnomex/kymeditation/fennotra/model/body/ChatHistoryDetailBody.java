/*
 * Holds one chat history entry: an avatar, a sysAvatar number, a VipBean, a picture frame, an int
 * type, and the content, demand and image text. Every field has a plain getter and setter with no
 * checks. A field never set reads as null, or as 0 for the ints.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

import com.dalnotra.kotlin.commom.bean.VipBean;

public class ChatHistoryDetailBody {

    private String avatar;
    private int sysAvatar;
    /**
     * setVip keeps the reference it is given, so later changes to that VipBean also show through
     * getVip.
     */
    private VipBean vip;
    private String picture_frame;
    /**
     * No range is checked here; any int is stored and returned as is.
     */
    private int type;
    private String content;
    private String demand;
    private String image;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSysAvatar() {
        return sysAvatar;
    }

    public void setSysAvatar(int sysAvatar) {
        this.sysAvatar = sysAvatar;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public String getPicture_frame() {
        return picture_frame;
    }

    public void setPicture_frame(String picture_frame) {
        this.picture_frame = picture_frame;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
