/*
 * Builds ChatBody entries for a consultation chat, with one instance method per bubble kind; each
 * sets a numeric type code plus the content fields that kind shows. System messages carry a fixed
 * sysAvatar key, user-side bubbles take avatar, frame and vip from CUtils, and choice prompts
 * start with selected set to -1. The methods are not static, so callers need a ChatBodyUtils
 * instance, and each call returns a new object.
 */
package cc.velnomex.kymeditation.utils;

import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;

import java.util.List;

public class ChatBodyUtils {

    /**
     * 一人回复
     */
    public ChatBody typeTxt(String text, String sysAvatar) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(1);
        chatBody.setSysAvatar(sysAvatar);
        chatBody.setContent(text);
        return chatBody;
    }

    /**
     * 等待文本消息
     */
    public ChatBody typeTxtWait(String text) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(14);
        chatBody.setContent(text);
        return chatBody;
    }

    /**
     * 是否选择
     */
    public ChatBody typeYNChoose(String text) {
        ChatBody chatBody = new ChatBody();
        // Selected starts at -1, the same starting value the two question-list builders use.
        chatBody.setSelected(-1);
        chatBody.setType(2);
        chatBody.setSysAvatar("moon");
        chatBody.setContent(text);
        return chatBody;
    }

    /**
     * 图片
     */
    public ChatBody typeImage(String image) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(10);
        chatBody.setSysAvatar("yueshijun");
        chatBody.setImage(image);
        return chatBody;
    }

    /**
     * user 回复文本
     */
    public ChatBody typeReplayTxt(String content) {
        // Type 5 is the user's own reply, so the avatar, frame and vip flag come from CUtils
        // rather than from a system avatar key.
        ChatBody chatBody = new ChatBody();
        chatBody.setType(5);
        chatBody.setAvatar(CUtils.getAvatar());
        chatBody.setPicture_frame(CUtils.getAvatarFrame());
        chatBody.setVip(CUtils.getVip());
        chatBody.setContent(content);
        return chatBody;
    }

    /**
     * 重新问
     */
    public ChatBody typeAgainQuestion() {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(13);
        return chatBody;
    }

    /**
     * 时间
     *
     * @param time 毫秒时间戳，为 0 时取当前时间
     */
    public ChatBody typeDate(long time) {
        ChatBody chatBody = new ChatBody();
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        chatBody.setTime(time);
        chatBody.setType(3);
        return chatBody;
    }

    /**
     * 反馈档案
     */
    public ChatBody typeArchives(String title, String demand, int type) {
        // The type code comes from the caller instead of being fixed, so the caller decides which
        // bubble kind this becomes.
        ChatBody chatBody = new ChatBody();
        chatBody.setType(type);
        chatBody.setSysAvatar("moon");
        chatBody.setContent(title);
        chatBody.setDemand(demand);
        return chatBody;
    }

    /**
     * Chat 两个人
     */
    public ChatBody typeReplyChat(String userQuestion, String systemReply) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(8);
        chatBody.setAvatar(CUtils.getAvatar());
        chatBody.setPicture_frame(CUtils.getAvatarFrame());
        chatBody.setVip(CUtils.getVip());
        // The question is shown with a bullet prefix, e.g. "sleep" becomes "•  sleep", while the
        // reply goes in content.
        chatBody.setDemand("•  " + userQuestion);
        chatBody.setContent(systemReply);
        return chatBody;
    }

    /**
     * 继续对话
     */
    public ChatBody continueChat(String text) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(4);
        chatBody.setContent(text);
        chatBody.setSysAvatar("moon");
        return chatBody;
    }

    /**
     * 评价
     */
    public ChatBody commentChat(String text) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(11);
        // The rating is embedded in a fixed sentence, so text "满意" yields "您对我们的服务评价为：满意 感谢！".
        chatBody.setContent(String.format("您对我们的服务评价为：%s 感谢！", text));
        return chatBody;
    }

    /**
     * Type 12 question list with selected at -1; it differs from chooseQuestionFst only in the
     * introductory text.
     */
    public ChatBody chooseQuestion(List<ConsultInfoBean.ResultBean.QuestionSecondBean> questionSecondBeans) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(12);
        chatBody.setSelected(-1);
        chatBody.setQuestionSecondBeans(questionSecondBeans);
        chatBody.setContent("为保障你的权益，在开启本次服务之前，月食君想了解你近期或当下有没有以下情况：");
        chatBody.setSysAvatar("moon");
        return chatBody;
    }

    /**
     * Same fields as chooseQuestion; only the introductory sentence differs.
     */
    public ChatBody chooseQuestionFst(List<ConsultInfoBean.ResultBean.QuestionSecondBean> questionSecondBeans) {
        ChatBody chatBody = new ChatBody();
        chatBody.setType(12);
        chatBody.setSelected(-1);
        chatBody.setQuestionSecondBeans(questionSecondBeans);
        chatBody.setContent("下面请回答几个问题，帮助月食君判断是否能够为你提供服务。月食君想了解你近期或当下有没有以下情况：");
        chatBody.setSysAvatar("moon");
        return chatBody;
    }
}
