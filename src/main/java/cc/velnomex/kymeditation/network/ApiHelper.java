/*
 * Provides one shared helper that reacts to API failures across the app. Parsed server errors with
 * code 700 are announced on the default EventBus as a token-error event. HTTP 403 responses start
 * a fetch of the server time, and its offset from the device clock is stored in KYCache and under
 * SPUtils keys.
 */
package cc.velnomex.kymeditation.network;

import android.text.TextUtils;

import cc.velnomex.kymeditation.bean.KYErrorMsg;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class ApiHelper {

    private static ApiHelper mInstance;

    private Gson mGson = new Gson();

    /**
     * One event object is reused for every post, so its eventType is overwritten on each call
     * instead of a new event being built.
     */
    private final MessageEvent messageEvent = new MessageEvent();

    private ApiHelper(){}


    /**
     * Creates the single instance lazily with double-checked locking. The inner null check stops
     * two threads that both passed the outer check from creating two instances.
     */
    public static ApiHelper getInstance(){

        if (mInstance == null){
            synchronized (ApiHelper.class){
                if (mInstance == null){
                    mInstance = new ApiHelper();
                }
            }
        }

        return mInstance;
    }


    public void onError(KYErrorMsg errorMsg){
        // A null error is ignored; ApiBase produces one when the failed response had an empty
        // result.
        if (errorMsg == null){

            return;
        }
        // Token 失效，需要重新登录获取
        if (errorMsg.getError_code() == 700){

            LogUtils.e("发送消息，Token失效");

            messageEvent.eventType = EventType.TOKEN_ERROR;
            EventBus.getDefault().post(messageEvent);
        }

    }

    /**
     * Applies the same 403 handling as ApiBase, for callers that hold only the raw Throwable.
     * Other errors are ignored.
     */
    public void onException(Throwable throwable){
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();

            if (code == 403){
                onCheckTimeDiff();
            }
        }

    }

    public List<String> getStringList(String jsonString){
        return null;
    }

    /**
     * Synchronized so that concurrent callers share one Gson instance.
     */
    public synchronized Gson getGsonParser(){
        if (mGson == null){
            mGson = new Gson();
            return mGson;
        }
        return mGson;
    }


    /**
     * Fetches the server time and records how far it is from the device clock. Failures are only
     * logged, so previously stored values stay as they were.
     */
    public void onCheckTimeDiff(){
        final String baseUrl = "https://time-check.example/";

        ApiTransformer.getTimeStamp(baseUrl)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {


                        if (responseBody != null){
                            try {
                                String timestampString = responseBody.string();
                                if (TextUtils.isEmpty(timestampString)){

                                    return;
                                }

                                LogUtils.i("timeStamp >> " + timestampString);


                                // trim removes surrounding whitespace, such as a trailing newline,
                                // before parsing. A non-numeric body throws NumberFormatException,
                                // which is caught below, so nothing is stored.
                                long timestamp = Long.parseLong(timestampString.trim());
                                SPUtils.INSTANCE.putLong("sysTime", timestamp);


                                long nowTimeStamp = System.currentTimeMillis();
                                // A positive difference means the server value is ahead. For
                                // example, a server value of 1000500 against a local 1000000 gives
                                // 500.
                                long timeDiff = timestamp - nowTimeStamp;
                                // 将时间戳缓存
                                KYCache cache = KYCache.getInstance();
                                cache.cacheTimeDiff(timeDiff);

                                SPUtils.INSTANCE.putLong("TimeDiff",timeDiff);

                            } catch (IOException | NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
