/*
 * Holds one exam's detail data as plain fields with getters and setters, plus a few checks that
 * turn raw codes into booleans. isStar, isOnLine, isOrderPay, isTestBefore and isFree read
 * is_star, status, last_pay_order_id, token and app_price, and orderStatus classifies the attached
 * order by its start and finish times. Price and image values come in raw and *_show pairs that
 * are stored independently, and nothing here derives one from the other. The class implements
 * Serializable, and order_count_show is reachable through two getter/setter pairs.
 */
package cc.velnomex.kymeditation.bean.home;

import cc.velnomex.kymeditation.fennotra.model.bean.ExamDetailBean;

import com.dalnotra.kotlin.entity.bean.plan.SKUS;
import com.bralevex.biz_kit.pay.bean.SKUInfoBean;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExamDetail implements Serializable {
    private String id;

    private String title;

    private String summary;

    private String keywords;

    /**
     * Raw price that isFree reads; app_price_show is a separate field and isFree does not consult
     * it.
     */
    private float app_price;

    private float app_price_show;

    private float app_origin_price;

    private float app_origin_price_show;

    private String commend_img;

    private String commend_img_show;

    private String head_img;

    private String head_img_show;

    private String result_img;

    private String result_img_show;

    /**
     * Both getOrder_count_show/setOrder_count_show and getOrder_count/setOrder_count read and
     * write this one field, so a change through either pair is seen by the other.
     */
    private String order_count_show;

    private int excel_id;

    private int question_count;

    private int end_url_count;

    private int status;

    private String status_show;

    private String category_id;

    private int type;

    private String type_show;

    private int direction;

    private int pay_count;

    private int template_id;

    private int can_create;

    private int is_star;

    private String detail;

    private int order_is_finish;

    /**
     * Stored as long; setOrder_id has both int and long overloads, and both assign this field.
     */
    private long order_id;

    private String token;

    private String last_pay_order_id;

    private int finish_count;

    private SKUS skus;

    private List<ExamDetailBean> finish_list;

    private boolean is_login;

    /**
     * Source of the start and finish times that orderStatus reads, so it must be set before
     * orderStatus is called.
     */
    private ExamDetailOrderBean order;

    private boolean activity_frame;

    private SKUInfoBean sku_info;

    public int getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public SKUInfoBean getSku_info() {
        return sku_info;
    }

    public void setSku_info(SKUInfoBean sku_info) {
        this.sku_info = sku_info;
    }

    public ExamDetailOrderBean getOrder() {
        return order;
    }

    public void setOrder(ExamDetailOrderBean order) {
        this.order = order;
    }

    public List<ExamDetailBean> getFinish_list() {
        return finish_list;
    }

    public void setFinish_list(List<ExamDetailBean> finish_list) {
        this.finish_list = finish_list;
    }

    public String getOrder_count_show() {
        return order_count_show;
    }

    public void setOrder_count_show(String order_count_show) {
        this.order_count_show = order_count_show;
    }

    /**
     * Long overload; a call with an int argument binds to the int overload further down instead,
     * which writes the same field.
     */
    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public SKUS getSkus() {
        return skus;
    }

    public void setSkus(SKUS skus) {
        this.skus = skus;
    }

    public boolean isActivity_frame() {
        return activity_frame;
    }

    public void setActivity_frame(boolean activity_frame) {
        this.activity_frame = activity_frame;
    }

    /**
     * True only when is_star is exactly 1; 0, 2 or any other code reads as not starred.
     */
    public boolean isStar() {
        return is_star == 1;
    }

    /**
     * True only when status is exactly 2; every other code, including 0, returns false.
     */
    public boolean isOnLine() {
        return status == 2;
    }

    /**
     * Null and empty strings both return false, and StringUtils.isEmpty catches null before equals
     * runs; any other value, for example "1024", counts as a paid order.
     */
    public boolean isOrderPay() {
        // "0" means there is no paid order
        return !StringUtils.isEmpty(last_pay_order_id) && !last_pay_order_id.equals("0");
    }

    /**
     * Any non-empty token, for example "abc", returns true; null and "" both return false.
     */
    public boolean isTestBefore() {
        return !StringUtils.isEmpty(token);
    }

    /**
     * Subtracting 0 leaves app_price unchanged, so this tests |app_price| < 0.0001: 0.00005 counts
     * as free, 0.01 does not, and a slightly negative price such as -0.00005 also counts as free.
     */
    public boolean isFree() {
        return Math.abs(app_price - 0) < 0.0001f;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public float getApp_price() {
        return app_price;
    }

    public void setApp_price(float app_price) {
        this.app_price = app_price;
    }

    public float getApp_price_show() {
        return app_price_show;
    }

    public void setApp_price_show(float app_price_show) {
        this.app_price_show = app_price_show;
    }

    public float getApp_origin_price() {
        return app_origin_price;
    }

    public void setApp_origin_price(float app_origin_price) {
        this.app_origin_price = app_origin_price;
    }

    public float getApp_origin_price_show() {
        return app_origin_price_show;
    }

    public void setApp_origin_price_show(float app_origin_price_show) {
        this.app_origin_price_show = app_origin_price_show;
    }

    public String getCommend_img() {
        return commend_img;
    }

    public void setCommend_img(String commend_img) {
        this.commend_img = commend_img;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHead_img_show() {
        return head_img_show;
    }

    public void setHead_img_show(String head_img_show) {
        this.head_img_show = head_img_show;
    }

    public String getResult_img() {
        return result_img;
    }

    public void setResult_img(String result_img) {
        this.result_img = result_img;
    }

    public String getResult_img_show() {
        return result_img_show;
    }

    public void setResult_img_show(String result_img_show) {
        this.result_img_show = result_img_show;
    }

    /**
     * Returns order_count_show, the same value as getOrder_count_show.
     */
    public String getOrder_count() {
        return order_count_show;
    }

    /**
     * Writes order_count_show and overwrites anything set through setOrder_count_show.
     */
    public void setOrder_count(String order_count_show) {
        this.order_count_show = order_count_show;
    }

    public int getExcel_id() {
        return excel_id;
    }

    public void setExcel_id(int excel_id) {
        this.excel_id = excel_id;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getEnd_url_count() {
        return end_url_count;
    }

    public void setEnd_url_count(int end_url_count) {
        this.end_url_count = end_url_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_show() {
        return type_show;
    }

    public void setType_show(String type_show) {
        this.type_show = type_show;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getPay_count() {
        return pay_count;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public int getCan_create() {
        return can_create;
    }

    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getOrder_is_finish() {
        return order_is_finish;
    }

    public void setOrder_is_finish(int order_is_finish) {
        this.order_is_finish = order_is_finish;
    }

    public long getOrder_id() {
        return order_id;
    }

    /**
     * The int argument widens to long on assignment, so 7 is stored as 7L.
     */
    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLast_pay_order_id() {
        return last_pay_order_id;
    }

    public void setLast_pay_order_id(String last_pay_order_id) {
        this.last_pay_order_id = last_pay_order_id;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    /**
     * Unboxes both Long times and classifies the order by them. With start 100 and finish 0 it
     * returns 0. With start 100 and finish 200 it returns 1. With a start of 0 or less it falls
     * through to -1 whatever the finish is, so a positive finish with no start still gives -1.
     */
    public int orderStatus() {
        Long startTime = order.getStart_time();
        Long finishTime = order.getFinish_time();
        if (startTime > 0 && finishTime <= 0) {
            return 0;// 进行中
        }
        if (startTime > 0 && finishTime > 0) {
            return 1;// 已完成
        }
        return -1;// 不存在
    }
}
