package cc.velnomex.kymeditation.configs;

import cc.velnomex.kymeditation.network.NetApi;

/**
 * OSS 上传配置
 */
public class OssConfig {

    /** 获取 STSToken 的服务地址 */
    public static String STS_SERVER = NetApi.UNIVERSAL_HOST + "oss/sts";

    /** The OSS endpoint the upload helpers use; null keeps the one each upload names. A start or a test sets it. */
    public static String ENDPOINT = null;
}
