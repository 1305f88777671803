/*
 * Shared helper for the consultation flow. It turns checks on a PsyUser into one-shot Observables,
 * fetches an order's info to see whether it was commented on, and keeps draft consult text in
 * memory. getInstance hands out a single instance, so the cached text is shared by every caller
 * for as long as the process lives.
 */
package cc.velnomex.kymeditation.business.consult.helper;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.OrderInfoModel;
import cc.velnomex.kymeditation.bean.consult.PsyUser;
import cc.velnomex.kymeditation.network.ApiTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天辅助类
 */

public class ConsultHelper {
    /**
     * Created lazily by getInstance and stays null until the first call.
     */
    private static ConsultHelper mInstance;
    /**
     * Holds the last text passed to onCacheConsultContent; each call replaces it, and passing null
     * clears it.
     */
    private CharSequence mConsultContent;

    private ConsultHelper() {

    }

    /**
     * Checks for null both outside and inside the lock, so the lock is taken only while no
     * instance exists yet. A second thread that enters the lock after the first has finished finds
     * the instance and does not create another.
     */
    public static ConsultHelper getInstance() {
        if (mInstance == null) {
            synchronized (ConsultHelper.class) {
                if (mInstance == null) {
                    mInstance = new ConsultHelper();
                }
            }
        }
        return mInstance;
    }

    public Observable<Boolean> checkIsFirstConsult(final PsyUser psyUser) {
        // The check runs when a subscriber subscribes, not when this method is called, so a later
        // subscription sees the user's state at that moment. It emits exactly one value and then
        // completes.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(isFirstConsult(psyUser));
                e.onComplete();
            }
        });
    }

    private Boolean isFirstConsult(PsyUser psyUser) {
        // A missing user counts as a first consult, as does an Exist_message value of 0.
        return psyUser == null || psyUser.getExist_message() == 0;
    }

    public boolean isOrderValid(PsyUser psyUser) {
        // Null gives false; otherwise a remaining count above zero or the valid flag is enough,
        // e.g. a count of 0 with the flag true gives true.
        return psyUser != null && (psyUser.getLeft_order_count() > 0 || psyUser.isOrder_valid());
    }

    public boolean hasMoreOrder(PsyUser psyUser) {
        // Looks only at the remaining count and ignores the valid flag that isOrderValid also
        // accepts.
        return psyUser.getLeft_order_count() > 0;
    }

    public Observable<Boolean> checkOrderValid(final PsyUser psyUser) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(isOrderValid(psyUser));
                e.onComplete();
            }
        });
    }

    public Observable<Boolean> checkHasMoreOrder(final PsyUser psyUser) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                e.onNext(hasMoreOrder(psyUser));
                e.onComplete();
            }
        });
    }

    /**
     * 判断是否评论过
     */
    public Observable<OrderInfoModel> hasOrderComment(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        // Sends the order id under "id" and maps each response to its inner OrderInfoModel,
        // dropping the BaseEntity wrapper.
        return ApiTransformer.getOrderInfo(params, OrderInfoModel.class)
                .map(BaseEntity::getEntity);
    }

    public void onCacheConsultContent(CharSequence writeContent) {
        this.mConsultContent = writeContent;
    }

    public CharSequence getCacheContent() {
        return mConsultContent;
    }
}
