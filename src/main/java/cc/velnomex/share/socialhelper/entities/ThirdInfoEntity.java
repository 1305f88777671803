package cc.velnomex.share.socialhelper.entities;

/**
 * 第三方登录成功后拿到的账号信息
 */
public class ThirdInfoEntity {
}
