/*
 * Turns a Retrofit call that yields a raw ResponseBody into an Observable of BaseEntity in three
 * forms: a parsed list, a single parsed object, or the raw result text. Each request method first
 * rejects a null class. It then runs the call on the io scheduler, delivers on the Android main
 * thread, and in flatMap reads the body as JSON with "status" and "result" keys. A non-OK status
 * parses "result" as a KYErrorMsg and passes it to the shared ApiHelper before the error reaches
 * the subscriber. Exceptions thrown while reading or parsing go through onHandleException instead.
 */
package cc.velnomex.kymeditation.network;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.KYErrorMsg;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.gsons.GsonHelper;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiBase {

    /**
     * Only sets threading: the call runs on the io scheduler and its items arrive on the main
     * thread. The body is left unread for the caller.
     */
    public static Observable<ResponseBody> get(Observable<ResponseBody> observable){
        Observable<ResponseBody> ro = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        return ro;
    }


    // List<T>
    public static <T> Observable<BaseEntity<T>> requestList(Observable<ResponseBody> observable, final Class<T> clazz){
        // A null class returns an Observable that fails at once, and the given call is never
        // subscribed, so a cold Retrofit Observable sends no request.
        if (clazz == null){
            return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseEntity<T>> e) {
                    e.onError(new Throwable("传入类型为null"));
                    // An emitter ignores calls after its terminal event, so this onComplete after
                    // onError has no effect. The same holds in every create block in this class.
                    e.onComplete();
                }
            });
        }


        // flatMap sits after observeOn, so reading and parsing the body below run on the main
        // thread. The upstream emits one body, which gives one BaseEntity or one error.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<BaseEntity<T>>>() {
            @Override
            public ObservableSource<BaseEntity<T>> apply(ResponseBody responseBody) {
                try {
                    // string() consumes the body, so it can be read only once. Text that is not a
                    // JSON object makes the JSONObject constructor throw into the catch below.
                    String response = responseBody.string();
                    LogUtils.i("response >>> " + response);


                    JSONObject jsonObject = new JSONObject(response);
                    final BaseEntity<T> baseEntity = new BaseEntity<>();

                    // optString yields an empty string, not null, when a key is absent, so a
                    // missing "result" reaches the parsers as "".
                    String status = jsonObject.optString("status");
                    String result = jsonObject.optString("result");
                    baseEntity.setStatus(status);
                    LogUtils.e("status >>> " + status);

                    if (baseEntity.isOK()){
                        // fromJsonArray builds from the result text and clazz the value that
                        // setResult stores as the list result. Nothing is parsed into the result
                        // when the status is not OK.
                        baseEntity.setResult(GsonHelper.fromJsonArray(result, clazz));
                    }else {
                        Gson gson = new Gson();
                        // Gson returns null for an empty string. For example, a failed status with
                        // no "result" key leaves errorMsg null, ApiHelper.onError returns early,
                        // and the subscriber gets the generic request-error message.
                        KYErrorMsg errorMsg = gson.fromJson(result, new TypeToken<KYErrorMsg>(){}.getType());

                        // The shared handler runs here, during parsing, before any subscriber sees
                        // the error. An error code of 700 makes it post a token-error event.
                        baseEntity.setErrorMsg(errorMsg);
                        // 统一处理 Error 回调
                        ApiHelper.getInstance().onError(errorMsg);
                    }

                    // The outcome is fixed in baseEntity first and replayed by this deferred
                    // Observable, so any subscription to it emits the same parsed result.
                    return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {

                            if (baseEntity.isOK()) {
                                emitter.onNext(baseEntity);
                            }
                            else {
                                KYErrorMsg errorMsg = baseEntity.getErrorMsg();
                                if (errorMsg != null){

                                    // This list variant reports failures as a plain Throwable that
                                    // carries only the prefixed server message. requestEntity and
                                    // requestString use KYException, which also keeps the error
                                    // code.
                                    emitter.onError(new Throwable("错误消息：" + errorMsg.getError_msg()));
                                }else {
                                    emitter.onError(new Throwable("请求出错"));
                                }
                            }
                            emitter.onComplete();


                        }
                    });
                } catch (Exception e) {
                    // Failures in reading or parsing, such as a JSONException or a Gson syntax
                    // error, become the error signal built by onHandleException.
                    return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {
                            onHandleException(emitter, e);
                        }
                    });
                }
            }
        });
    }


    // T
    public static <T> Observable<BaseEntity<T>> requestEntity(Observable<ResponseBody> observable, final Class<T> clazz){
        // Same null-class guard as requestList: an immediate error, and no request is sent.
        if (clazz == null){
            return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseEntity<T>> e) {
                    e.onError(new Throwable("传入类型为null"));
                    e.onComplete();
                }
            });
        }



        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<BaseEntity<T>>>() {
            @Override
            public ObservableSource<BaseEntity<T>> apply(ResponseBody responseBody) {
                try {
                    // The steps up to the status check match requestList; only the handling of
                    // "result" differs.
                    String response = responseBody.string();
                    LogUtils.i("response >>>  " + response);

                    JSONObject jsonObject = new JSONObject(response);
                    final BaseEntity<T> baseEntity = new BaseEntity<>();

                    String status = jsonObject.optString("status");
                    String result = jsonObject.optString("result");
                    baseEntity.setStatus(status);
                    LogUtils.e("status >>> " + status);

                    // On success the single parsed object is stored twice, as the entity and as a
                    // one-item list. For example, a result holding one JSON object gives a list of
                    // size 1 whose element is the same instance as the entity.
                    List<T> results = new ArrayList<>();
                    Gson parseGson = new Gson();
                    if (baseEntity.isOK()){
                        T entity = parseGson.fromJson(result,clazz);
                        results.add(entity);
                        baseEntity.setResult(results);
                        baseEntity.setEntity(entity);
                    }else {
                        // The error branch reuses the same Gson instance. An empty result again
                        // gives a null errorMsg and leads to the generic message below.
                        KYErrorMsg errorMsg = parseGson.fromJson(result, new TypeToken<KYErrorMsg>(){}.getType());

                        baseEntity.setErrorMsg(errorMsg);
                        // 统一处理 Error 回调
                        ApiHelper.getInstance().onError(errorMsg);
                    }

                    return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {

                            if (baseEntity.isOK()) {
                                emitter.onNext(baseEntity);
                            }
                            else {
                                KYErrorMsg errorMsg = baseEntity.getErrorMsg();
                                if (errorMsg != null){
                                    // KYException carries the numeric error code along with the
                                    // message, so subscribers can tell codes such as 700 apart
                                    // from other failures.
                                    emitter.onError(new KYException(errorMsg.getError_code(), errorMsg.getError_msg()));
                                }else {
                                    LogUtils.e("clazz >> " + clazz.getClass());
                                    emitter.onError(new Throwable("请求出错"));
                                }

                            }

                            emitter.onComplete();
                        }
                    });
                } catch (Exception e) {
                    // Read and parse failures are converted by onHandleException, as in
                    // requestList.
                    return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                        @Override
                        public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {
                            onHandleException(emitter, e);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the error sent for exceptions caught in the request methods. An HTTP 403 first starts
     * ApiHelper's server-time check, and every HttpException, whatever its code, ends with the
     * initial empty-message Throwable. A missing host gives a fixed no-network message. Any other
     * exception gives a new Throwable that carries e's message and e's cause rather than e itself.
     */
    private static <T> void onHandleException(ObservableEmitter<BaseEntity<T>> emitter, Exception e){
        Throwable throwable = new Throwable("");
        if (e instanceof retrofit2.HttpException){
            retrofit2.HttpException httpException = (retrofit2.HttpException) e;
            int code = httpException.code();

            if (code == 403){
                ApiHelper.getInstance().onCheckTimeDiff();
            }

        }else if (e instanceof UnknownHostException){
            throwable = new Throwable("hello?好像没网络啊！", e.getCause());

        }else {
            throwable = new Throwable(e.getMessage(), e.getCause());
        }
        emitter.onError(throwable);
        emitter.onComplete();
    }


    /**
     * Works like requestEntity, but on success the result text is stored unparsed through
     * setContent, and clazz is only checked for null. For example, a "result" of a plain string
     * reaches the subscriber as that same string.
     */
    public static <T> Observable<BaseEntity<T>> requestString(Observable<ResponseBody> observable, final Class<T> clazz){
        if (clazz == null){
            return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                @Override
                public void subscribe(ObservableEmitter<BaseEntity<T>> e) {
                    e.onError(new Throwable("传入类型为null"));
                    e.onComplete();
                }
            });
        }




        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<BaseEntity<T>>>() {
                    @Override
                    public ObservableSource<BaseEntity<T>> apply(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            LogUtils.e("response >>>  " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            final BaseEntity<T> baseEntity = new BaseEntity<>();

                            String status = jsonObject.optString("status");
                            String result = jsonObject.optString("result");
                            baseEntity.setStatus(status);
                            LogUtils.e("status >>> " + status);

                            // This Gson is used only on the error path, to parse the KYErrorMsg.
                            Gson parseGson = new Gson();
                            if (baseEntity.isOK()){
                                baseEntity.setContent(result);
                            }else {
                                KYErrorMsg errorMsg = parseGson.fromJson(result, new TypeToken<KYErrorMsg>(){}.getType());

                                baseEntity.setErrorMsg(errorMsg);

                                ApiHelper.getInstance().onError(errorMsg);
                            }

                            return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {

                                    if (baseEntity.isOK()) {
                                        emitter.onNext(baseEntity);
                                    }
                                    else {
                                        KYErrorMsg errorMsg = baseEntity.getErrorMsg();
                                        if (errorMsg != null){
                                            // Failures are reported the same way as in
                                            // requestEntity: KYException when an error message was
                                            // parsed, the generic message otherwise.
                                            emitter.onError(new KYException(errorMsg.getError_code(), errorMsg.getError_msg()));
                                        }else {
                                            emitter.onError(new Throwable("请求出错"));
                                        }

                                    }

                                    emitter.onComplete();
                                }
                            });
                        } catch (Exception e) {
                            // Read and parse failures are converted by onHandleException.
                            return Observable.create(new ObservableOnSubscribe<BaseEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<BaseEntity<T>> emitter) {
                                    onHandleException(emitter, e);
                                }
                            });
                        }
                    }
                });


    }



}
