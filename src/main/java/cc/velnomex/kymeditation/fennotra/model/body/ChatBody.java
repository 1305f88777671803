/*
 * A mutable holder of fourteen fields: int type, pos and selected, a long time, a list of
 * sub-questions, a VipBean, and strings for content, order id, demand, avatars, frame, status and
 * image. It does not extend BaseBean and has only plain getters and setters, with no validation or
 * derived values.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;

import com.dalnotra.kotlin.commom.bean.VipBean;

import java.util.List;
import com.dalnotra.kotlin.commom.bean.VipBean;

public class ChatBody {

    private int type;
    private int pos;
    private String content;
    private long time;
    /**
     * The elements are ConsultInfoBean.ResultBean.QuestionSecondBean, and the list reference is
     * stored and returned as is.
     */
    private List<ConsultInfoBean.ResultBean.QuestionSecondBean> questionSecondBeans;
    /**
     * Independent of pos and of questionSecondBeans; no setter validates or bounds it.
     */
    private int selected;
    private String orderId;
    private String demand;
    private String avatar;
    private VipBean vip;
    private String picture_frame;
    private String sysAvatar;
    /**
     * A String, unlike the int status fields in other beans, so any comparison with it is textual.
     */
    private String status;
    private String image;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<ConsultInfoBean.ResultBean.QuestionSecondBean> getQuestionSecondBeans() {
        return questionSecondBeans;
    }

    public void setQuestionSecondBeans(List<ConsultInfoBean.ResultBean.QuestionSecondBean> questionSecondBeans) {
        this.questionSecondBeans = questionSecondBeans;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getSysAvatar() {
        return sysAvatar;
    }

    public void setSysAvatar(String sysAvatar) {
        this.sysAvatar = sysAvatar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
