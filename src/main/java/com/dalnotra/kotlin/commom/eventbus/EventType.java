package com.dalnotra.kotlin.commom.eventbus;

public enum EventType {
    LOGIN_SUCCESS, //登录
    RESET_PWD_SUCCESS,//重置密码
    TOKEN_ERROR,//token错误
    /**
     * Separate constant from RESET_PWD_SUCCESS despite the same comment. A check against one of
     * them never matches the other.
     */
    RESET_PASSWORD_SUCCESS,//重置密码
    MODIFY_PROFILE_SUCCESS,//修改我的资料
    MODIFY_PROFILE_CANCEL,//取消修改我的资料
    CHAT_MSG_READ,//聊天消息已读
    LOG_OUT,//退出
    DELETE_TOPIC_SUCCESS,//删除讨论组
    ADD_OR_QUIT_GROUP_SUCCESS,  //加入或者退出我的组
    MATCH_SUCCESS,//匹配成功
    EDIT_TOPIC_SUCCESS,//编辑讨论组成功
    CALL_END,//挂断语音
    SEARCH_TAG_NEW,//搜索标签
    SIGN_FAIL,//签到失败
    ARTICLE_TAG_TAB,//选择话题tab

    PAY_SUCCESS,//支付成功
    //微信支付
    WECHAT_PAY_SUCCESS,
    WECHAT_PAY_ERROR,
    EVALUATE_SUCCESS, //评价成功
    UPDATE_EXAM_DETAIL, //更新答卷


}
