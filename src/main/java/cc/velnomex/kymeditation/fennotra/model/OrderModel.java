/*
 * Builds order requests (creation with or without a discount, the finished-order list, activity
 * validity checks and help submissions) and returns each as an RxJava Observable. Every method
 * gets an ApiOrder proxy from ServiceGenerator.getInstance() via createService and applies
 * CUtils.schedulersTransformer. Both creation overloads post to postMeditationOrderCreate,
 * whatever product_type they are given. The class keeps no state.
 */
package cc.velnomex.kymeditation.fennotra.model;

import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.http.ApiOrder;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpActBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.network.ServiceGenerator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class OrderModel {
    public OrderModel() {
    }

    public Observable<OrderBean> postOrderCreate(String product_id,int product_type,int type,String value) {
        // A discount is attached only when value is neither null nor empty, and it is then a
        // one-element array: type 2 with value "5" gives "discount":[{"type":2,"value":"5"}]. With
        // an empty value, type is ignored and the body matches the two-argument overload.
        if(!TextUtils.isEmpty(value)){
            JsonObject object = new JsonObject();
            object.addProperty("product_id",product_id);
            object.addProperty("product_type",product_type);

            JsonArray discount = new JsonArray();
            JsonObject discountObject = new JsonObject();
            discountObject.addProperty("type",type);
            // value stays a JSON string even when it holds digits, while type is a JSON number.
            discountObject.addProperty("value",value);

            discount.add(discountObject);
            object.add("discount",discount);
            return ServiceGenerator.getInstance()
                    .createService(ApiOrder.class)
                    .postMeditationOrderCreate(CUtils.getBody(object))
                    .compose(CUtils.schedulersTransformer);
        }

        JsonObject object = new JsonObject();
        object.addProperty("product_id",product_id);
        object.addProperty("product_type",product_type);
        return ServiceGenerator.getInstance()
                .createService(ApiOrder.class)
                .postMeditationOrderCreate(CUtils.getBody(object))
                .compose(CUtils.schedulersTransformer);
    }

    public Observable<OrderBean> postOrderCreate(String product_id,int product_type) {
            // Only product_id and product_type are sent, with product_type as a JSON number.
            JsonObject object = new JsonObject();
            object.addProperty("product_id",product_id);
            object.addProperty("product_type",product_type);
            return ServiceGenerator.getInstance()
                    .createService(ApiOrder.class)
                    .postMeditationOrderCreate(CUtils.getBody(object))
                    .compose(CUtils.schedulersTransformer);

    }

    public Observable<OrderFinishListBean> getOrderFinishList(int page) {
        // Finished orders are paged 10 at a time.
        return ServiceGenerator.getInstance()
                .createService(ApiOrder.class)
                .getOrderFinishList(page,10)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 活动有效性检测
     */
    public Observable<ActEffectiveBean> actEffective(String id,int product_type) {
        // id and product_type are forwarded as endpoint arguments, not inside a JsonObject body.
        return ServiceGenerator.getInstance()
                .createService(ApiOrder.class)
                .actEffective(id,product_type)
                .compose(CUtils.schedulersTransformer);
    }

    /**
     * 助力
     */
    public Observable<MResultBean> actHelp(HelpActBean id) {
        // The HelpActBean is passed on unchanged, with no CUtils.getBody conversion.
        return ServiceGenerator.getInstance()
                .createService(ApiOrder.class)
                .actHelp(id)
                .compose(CUtils.schedulersTransformer);
    }
}
