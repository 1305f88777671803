/*
 * Singleton counterpart of OssUploadFileHelper that builds KyOssService image uploaders with STS
 * credentials and a fixed limit of five concurrent requests. init stores the application context,
 * which initOSS needs for the client, so init must be called first. Two key builders make date-
 * and user-scoped object names, one of them also carrying the image size and file extension.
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
import com.kotlin.ui.widget.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OssUploadHelper {

    private static OssUploadHelper mInstance;
    private Context mContext;
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy/MM/dd");

    private OssUploadHelper() {

    }

    public static OssUploadHelper getInstance() {
        if (mInstance == null) {
            synchronized (OssUploadHelper.class){

                if (mInstance == null) {
                    mInstance = new OssUploadHelper();
                }
            }
        }
        return mInstance;
    }

    public OssUploadHelper init(Context context) {

        // A null context leaves the stored one unchanged.
        if (context == null) {
            return mInstance;
        }
        this.mContext = context.getApplicationContext();
        return mInstance;
    }


    public KyOssService initOSS(final String endpoint, final String bucket) {
        OSSCredentialProvider credentialProvider;

        //使用自己的获取STSToken的类
        String stsServer = OssConfig.STS_SERVER;
        credentialProvider = new OSSAuthCredentialsProvider(stsServer);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // The endpoint argument is only a fallback for when OssConfig.ENDPOINT is null.
        OSS oss = new OSSClient(mContext, OssConfig.ENDPOINT != null ? OssConfig.ENDPOINT : endpoint, credentialProvider, conf);
        if (NetApi.DEBUG) {
            OSSLog.enableLog();
        } else {

            OSSLog.disableLog();
        }

        return new KyOssService( oss, bucket);
    }

    public static String getUploadFileKey( ) {

        // Always ends in .jpg; use the path overload to keep the real extension.
        return OssUploadHelper.simpleDateFormat.format(new Date()) + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() +".jpg";
    }
    /**
     * Uses the text after the last dot in the file name as the extension, or .jpg when there is no dot, and puts
     * the image size in the key. Example: photo.png at 800x600 ends in <uuid>---800x600.png.
     */
    public static String getUploadFileKey(String filePath ) {

        // Only the name after the last slash is split, so dots in folder names are ignored; with
        // no slash, lastIndexOf gives -1 and the whole path is used.
        String [] arr = filePath.substring(filePath.lastIndexOf('/') + 1).split("\\.");
        String category = ".jpg";
        // split drops trailing empty parts, so photo. gives one part and falls back to .jpg, while
        // .png gives an empty first part and keeps .png.
        if (arr.length > 1) {
            category = "."+arr[arr.length  -1] ;
        }

        // Both dimensions are read from the file on the calling thread before the key is built.
        int width = ImageUtils.INSTANCE.getImgFileWidth(filePath);
        int height = ImageUtils.INSTANCE.getImgFileHeight(filePath);
        return OssUploadHelper.simpleDateFormat.format(new Date()) + "/" + CUtils.getUserId() + "/" + UUID.randomUUID() +"---"+width+"x"+height  + category;
    }

}
