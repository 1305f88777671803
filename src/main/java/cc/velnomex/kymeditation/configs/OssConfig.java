package cc.velnomex.kymeditation.configs;

import cc.velnomex.kymeditation.network.NetApi;

/**
 * OSS 上传配置
 */
public class OssConfig {

    /** 获取 STSToken 的服务地址 */
    public static String STS_SERVER = NetApi.UNIVERSAL_HOST + "oss/sts";
}
