/*
 * Fetches a URL through the generated APIService and turns the raw body into banner and ad
 * results. Both request methods follow the ApiBase pattern: reject a null class, run the call on
 * the io scheduler, deliver on the main thread, then parse a JSON body keyed by "err" and "data".
 * Unlike ApiBase, a failed status is not passed to ApiHelper, and caught exceptions reach the
 * subscriber unchanged.
 */
package cc.velnomex.kymeditation.network;

import cc.velnomex.kymeditation.bean.AdEntity;
import cc.velnomex.kymeditation.bean.BannerEntity;
import cc.velnomex.kymeditation.gsons.GsonHelper;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class BannerApi {


    /**
     * Builds the service from ServiceGenerator with its logging interceptor and issues a GET on
     * the given URL. ApiBase.get adds only threading, so the body still needs one of the parsers
     * below.
     */
    public static Observable<ResponseBody> get(String url){
        Observable<ResponseBody> observable = ServiceGenerator.getInstance().createServiceWithLoggingInterceptor(APIService.class)
                .get(url);

        return ApiBase.get(observable);
    }


    // List<T>
    public static <T> Observable<BannerEntity<T>> requestBanner(Observable<ResponseBody> observable, final Class<T> clazz){
        // A null class gives an Observable that fails at once with the null-type message, and the
        // given call is never subscribed.
        if (clazz == null){
            return Observable.create(new ObservableOnSubscribe<BannerEntity<T>>() {
                @Override
                public void subscribe(ObservableEmitter<BannerEntity<T>> e) {
                    e.onError(new Throwable("传入类型为null"));
                    e.onComplete();
                }
            });
        }


        // Parsing in flatMap comes after observeOn, so it runs on the main thread. The single
        // upstream body yields one entity or one error.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<BannerEntity<T>>>() {
                    @Override
                    public ObservableSource<BannerEntity<T>> apply(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            LogUtils.i("response >>> " + response);


                            JSONObject jsonObject = new JSONObject(response);
                            final BannerEntity<T> baseEntity = new BannerEntity<>();

                            // These responses use "err" as the status key and "data" as the
                            // payload. optString reads absent keys as empty strings.
                            String status = jsonObject.optString("err");
                            String result = jsonObject.optString("data");
                            baseEntity.setErr(status);
                            LogUtils.e("status >>> " + status);

                            if (baseEntity.isOK()){
                                // data is parsed through fromJsonArray into the list-style
                                // payload. When the status is not OK, data stays unset.
                                baseEntity.setData(GsonHelper.fromJsonArray(result, clazz));
                            }

                            return Observable.create(new ObservableOnSubscribe<BannerEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<BannerEntity<T>> emitter) {

                                    if (baseEntity.isOK()) {
                                        emitter.onNext(baseEntity);
                                    }
                                    else {

                                        // The error message is built from the raw err text itself,
                                        // not from a parsed error object as in ApiBase.
                                        String ts = baseEntity.getErr();
                                        if (ts != null){

                                            emitter.onError(new Throwable("错误消息：" + ts));
                                        }else {
                                            emitter.onError(new Throwable("请求出错"));
                                        }

                                    }
                                    emitter.onComplete();


                                }
                            });
                        } catch (Exception e) {
                            // The caught exception is sent as-is, so a JSONException or an IO
                            // failure reaches the subscriber with its own type and message. The
                            // onComplete after it has no effect.
                            return Observable.create(new ObservableOnSubscribe<BannerEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<BannerEntity<T>> emitter) {
                                    emitter.onError((Throwable) e);
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                });
    }


    // T
    public static <T> Observable<AdEntity<T>> requestAdTemplate(Observable<ResponseBody> observable, final Class<T> clazz){
        // Same null-class guard as requestBanner.
        if (clazz == null){
            return Observable.create(new ObservableOnSubscribe<AdEntity<T>>() {
                @Override
                public void subscribe(ObservableEmitter<AdEntity<T>> e) {
                    e.onError(new Throwable("传入类型为null"));
                    e.onComplete();
                }
            });
        }



        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ResponseBody, ObservableSource<AdEntity<T>>>() {
                    @Override
                    public ObservableSource<AdEntity<T>> apply(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            LogUtils.i("response >>> " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            final AdEntity<T> baseEntity = new AdEntity<>();

                            String status = jsonObject.optString("err");
                            String result = jsonObject.optString("data");
                            baseEntity.setErr(status);
                            LogUtils.e("status >>> " + status);

                            if (baseEntity.isOK()){
                                // Here data holds a single JSON object, which GsonHelper.fromObj
                                // parses into one clazz instance.
                                baseEntity.setData(GsonHelper.fromObj(result, clazz));
                            }

                            return Observable.create(new ObservableOnSubscribe<AdEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<AdEntity<T>> emitter) {

                                    if (baseEntity.isOK()) {
                                        emitter.onNext(baseEntity);
                                    }
                                    else {
                                        // Uses the same error wording as requestBanner, built from
                                        // the raw err text.
                                        String ts = baseEntity.getErr();
                                        if (ts != null){

                                            emitter.onError(new Throwable("错误消息：" + ts));
                                        }else {
                                            emitter.onError(new Throwable("请求出错"));
                                        }

                                    }

                                    emitter.onComplete();
                                }
                            });
                        } catch (Exception e) {
                            // As in requestBanner, the exception passes through unchanged.
                            return Observable.create(new ObservableOnSubscribe<AdEntity<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<AdEntity<T>> emitter) {
                                    emitter.onError((Throwable) e);
                                    emitter.onComplete();
                                }
                            });
                        }
                    }
                });
    }
}
