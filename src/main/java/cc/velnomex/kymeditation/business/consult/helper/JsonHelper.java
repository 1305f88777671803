/*
 * Builds and reads the JSON strings carried by chat messages in the consult flow. Outgoing
 * messages carry a numeric message_type: 3 together with a value text, or 4 alone. The readers
 * parse a string and read message_type or order_finish with optString. When the input is empty or
 * cannot be parsed, they fall back to a fixed default. JSON errors are printed and never thrown to
 * the caller.
 */
package cc.velnomex.kymeditation.business.consult.helper;

import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json消息转化帮助类
 */

public class JsonHelper {

    /**
     * 匹配问题是否合适，获取json
     *
     * @param value 文案
     * @return json
     */
    public static String getMatchQuestionJson(String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Stored as a number; readers get it back as the string "3" through optString.
            jsonObject.put("message_type", 3);

            jsonObject.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the partly filled object is still returned as text.
        return jsonObject.toString();
    }

    /**
     * 第一次匹配
     *
     * @return json
     */
    public static String getMatchFirstMsgJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("message_type", 4);  // 第一次匹配
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    /**
     * 获取问题provider的message_type
     *
     * @param json json消息
     * @return 消息type及value
     */
    public static Map<String, String> getQuestionExtra(String json) {
        JSONObject jsonObject;
        String type;
        Map<String, String> map = new HashMap<>();
        try {
            jsonObject = new JSONObject(json);
            // optString yields an empty string when the key is missing, so the map then holds an
            // empty message_type and no value.
            type = jsonObject.optString("message_type");
            map.put("message_type", type);
            // Only type "3" carries a value. Any other type gives a one-entry map, and unparsable
            // input gives an empty map.
            if ("3".equals(type)) {
                String value = jsonObject.optString("value");
                map.put("value", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    public static String getConsultMsgType(String json) {
        LogUtils.e("json >> " + json);
        if (StringUtils.isEmpty(json)) {
            // Empty or null input is reported as type "2" without parsing.
            return "2";
        }
        JSONObject jsonObject;
        // This default survives only when parsing fails, so malformed input gives "1", while valid
        // JSON without the key gives an empty string.
        String type = "1";
        try {
            jsonObject = new JSONObject(json);
            type = jsonObject.optString("message_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return type;
    }

    public static boolean isConsultFinish(String json) {
        LogUtils.e("json >> " + json);
        if (StringUtils.isEmpty(json)) {
            return false;
        }
        JSONObject jsonObject;
        boolean correct = false;
        try {
            jsonObject = new JSONObject(json);
            String finish = jsonObject.optString("order_finish");
            // True only for "1"; optString turns a numeric 1 into "1" too, so both forms match.
            correct = StringUtils.equals("1", finish);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return correct;
    }

    public static String getChatMsgType(String json) {
        LogUtils.e("json >> " + json);
        if (StringUtils.isEmpty(json)) {
            // Unlike getConsultMsgType, both empty input and malformed input give an empty string
            // here.
            return "";
        }
        JSONObject jsonObject;
        String messageType = "";
        try {
            jsonObject = new JSONObject(json);
            messageType = jsonObject.optString("message_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageType;
    }

    public static boolean isMatchFirst(String json) {
        // Stays empty for empty, null or malformed input, which then does not equal "4" and so
        // gives false.
        String messageType = "";
        try {
            if (!StringUtils.isEmpty(json)) {
                JSONObject jsonObject = new JSONObject(json);
                messageType = jsonObject.optString("message_type");
                LogUtils.e("isMatchFirst " + messageType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // message_type 4 表示第一次匹配
        return StringUtils.equals(messageType, "4");
    }

}
