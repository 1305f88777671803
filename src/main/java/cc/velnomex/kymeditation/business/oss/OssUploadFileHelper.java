/*
 * Lazily created singleton that holds the application context and builds KyOssFileService
 * instances backed by an OSSClient with STS credentials. init must run before initOSS, because the
 * client is built with the stored context. It also builds per-user, per-day object keys.
 */
package cc.velnomex.kymeditation.business.oss;

import android.content.Context;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.configs.OssConfig;
import cc.velnomex.kymeditation.network.NetApi;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OssUploadFileHelper {
    /**
     * Created on the first getInstance call, using double-checked locking on the class.
     */
    private static OssUploadFileHelper mInstance;
    private Context mContext;
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy/MM/dd");

    private OssUploadFileHelper() {

    }

    public static OssUploadFileHelper getInstance() {
        if (mInstance == null) {
            synchronized (OssUploadFileHelper.class){

                if (mInstance == null) {
                    mInstance = new OssUploadFileHelper();
                }
            }
        }
        return mInstance;
    }

    public OssUploadFileHelper init(Context context) {

        // A null context keeps whatever context was stored before.
        if (context == null) {
            return mInstance;
        }
        this.mContext = context.getApplicationContext();
        return mInstance;
    }


    /**
     * Uses a limit of five concurrent requests.
     */
    public KyOssFileService initOSS(final String endpoint, final String bucket) {
        return initOSS( endpoint,  bucket, 5);
    }

    public KyOssFileService initOSS(final String endpoint, final String bucket, int maxRequest) {
        OSSCredentialProvider credentialProvider;

        //使用自己的获取STSToken的类
        credentialProvider = new OSSAuthCredentialsProvider(OssConfig.STS_SERVER);


        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(maxRequest); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // OssConfig.ENDPOINT takes priority, and the endpoint argument is used only when that
        // constant is null. Each call creates a new client.
        OSS oss = new OSSClient(mContext, OssConfig.ENDPOINT != null ? OssConfig.ENDPOINT : endpoint, credentialProvider, conf);
        // SDK logging follows the app's debug flag.
        if (NetApi.DEBUG) {
            OSSLog.enableLog();
        } else {

            OSSLog.disableLog();
        }

        return new KyOssFileService( oss, bucket);
    }

    public static String getUploadFileKey( ) {

        // Keys are a yyyy/MM/dd date folder, then the user id, then a random UUID, and always end
        // in .jpg whatever the content.
        return OssUploadFileHelper.simpleDateFormat.format(new Date()) + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() +".jpg";
    }



}
