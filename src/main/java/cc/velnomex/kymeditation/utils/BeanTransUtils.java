/*
 * Converts server and chat-library objects into the app's display models by copying fields one by
 * one. Reply items from two sources become ArticleReplyModel, and a UserInfoModel becomes a
 * PubUser. An ad cell plus its ad list becomes an AdInfo, and a Rong IM Conversation is wrapped as
 * a KYMessage. Each method builds a new object and no state is shared between calls.
 */
package cc.velnomex.kymeditation.utils;

import cc.velnomex.kymeditation.bean.AdCell;
import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.AdsModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ReplyItemListModel;
import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.bean.profile.DynamicArticleReply;
import cc.velnomex.kymeditation.bean.users.MineArticleReplyItem;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class BeanTransUtils {

    /**
     * Has no null check, so userInfoModel must be non-null; a null argument throws
     * NullPointerException at the first getter call.
     */
    public static PubUser toPubUserModel(UserInfoModel userInfoModel) {
        PubUser pubUser = new PubUser();
        pubUser.setId(userInfoModel.getId());
        pubUser.setAvatar(userInfoModel.getAvatar());
        pubUser.setNickname(userInfoModel.getNickname());
        pubUser.setPicture_frame(userInfoModel.getPicture_frame());
        pubUser.setSex(userInfoModel.getSex());
        pubUser.setWx_name(userInfoModel.getWx_name());
        pubUser.setBirthday(userInfoModel.getBirthday());
        pubUser.setVip(userInfoModel.getVip());
        pubUser.setCountryCode(userInfoModel.getCountry_code());
        // Concatenating with an empty string stores the area code and name as text, so 86 becomes
        // "86" and a null reference becomes the text "null".
        pubUser.setArea_code(userInfoModel.getArea_code() + "");
        pubUser.setArea_name(userInfoModel.getArea_name() + "");
        pubUser.setSignature(userInfoModel.getSignature());
        pubUser.setFirst_login_days(userInfoModel.getFirst_login_days());
        pubUser.setTopic_count(userInfoModel.getTopic_count());
        pubUser.setStars_count(userInfoModel.getStars_count());
        pubUser.setFans_count(userInfoModel.getFans_count());
        pubUser.setZan_count(userInfoModel.getZan_count());
        pubUser.setHome(userInfoModel.getHome());
        pubUser.setCompany(userInfoModel.getCompany());
        pubUser.setDoctor(userInfoModel.getDoctor());
        return pubUser;
    }

    /**
     * Returns null for null input. The reply list is always a fresh, empty ReplyItemListModel
     * rather than anything copied from the item, and the id is turned into a string by
     * concatenation.
     */
    public static ArticleReplyModel toArticleReplyModel(MineArticleReplyItem data) {
        ArticleReplyModel model = null;
        if (data != null) {
            model = new ArticleReplyModel();

            model.setSn(data.getSn());
            model.setCreate_time(data.getCreate_time());
            model.setImage(data.getImage());
            model.setZan_count(data.getZan_count());
            model.setReply_content(data.getReply_content());
            model.setUser(data.getUser());
            model.setReplys(new ReplyItemListModel());
            model.setAt_user(data.getAt_user());
            model.setId(data.getId() + "");
        }
        return model;
    }

    /**
     * Same mapping as the MineArticleReplyItem overload, except that it copies at_user_id instead
     * of at_user and passes the id through unchanged; null input again yields null.
     */
    public static ArticleReplyModel toArticleReplyModel(DynamicArticleReply data) {
        ArticleReplyModel model = null;
        if (data != null) {
            model = new ArticleReplyModel();
            model.setSn(data.getSn());
            model.setCreate_time(data.getCreate_time());
            model.setImage(data.getImage());
            model.setZan_count(data.getZan_count());
            model.setReply_content(data.getReply_content());
            model.setUser(data.getUser());
            model.setAt_user_id(data.getAt_user_id());
            model.setId(data.getId());
            model.setReplys(new ReplyItemListModel());
        }
        return model;
    }

    /**
     * Never returns null. If either argument is null, only showTag is set to false and the other
     * setters are not called. Otherwise the layout fields come from adCell, and the given list is
     * attached as is.
     */
    public static AdInfo toAdInfo(AdCell adCell, List<AdsModel> list) {
        AdInfo adInfo = new AdInfo();
        if (null == adCell || null == list) {
            adInfo.setShowTag(false);
        } else {
            adInfo.setId(adCell.getId());
            adInfo.setTemplateOptions(adCell.getTemplateOpts());
            adInfo.setCloseable(adCell.isClosable());
            adInfo.setShowTag(adCell.isShowTag());
            adInfo.setWidth(adCell.getWidth());
            adInfo.setHeight(adCell.getHeight());
            adInfo.setTemplate(adCell.getTemplate());
            adInfo.setPosition(adCell.getPosition());
            adInfo.setList(list);
        }
        return adInfo;
    }

    /**
     * Wraps a conversation as a message-list entry.
     */
    public static KYMessage toKYMessage(Conversation conversation) {
        KYMessage message = new KYMessage();
        message.setConversation(conversation);
        return message;
    }
}
