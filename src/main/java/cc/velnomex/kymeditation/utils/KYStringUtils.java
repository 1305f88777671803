/*
 * Builds the app's web URLs by appending query parameters, parses query strings into maps, adds
 * processing parameters to image URLs, shortens text for display and sharing, and loads covers
 * into RoundedImageView without reloading the same one. The URL builders read the current user id
 * and token from UserCache and the version name from AppUtils. They join parameters with "?" or
 * "&" depending on whether the URL already contains a question mark. The parsers split on "&" and
 * then on "=", so a later duplicate key overwrites an earlier one. The three image loaders share
 * the image_tag view tag as a record of the cover last loaded.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.network.NetApi;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.Storage;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class KYStringUtils {

    public static String getConcatUrl(Context context, String id) {
        // The base is the detail host constant, then the id, then "/detail". A null context
        // returns this base without any query parameters.
        StringBuilder currExamUrl = new StringBuilder(NetApi.HOST_EAXM_DETAIL).append(id).append("/detail");
        if (context == null) {
            return currExamUrl.toString();
        }
        String currExamUrlTemp = currExamUrl.toString();
        // Concatenating with "" turns the id into its string form.
        String userId = UserCache.getInstance().getCurrUserId() + "";
        String appVersion = AppUtils.getAppVersionName(context);
        String token = UserCache.getInstance().getCurrToken();
        // The question-mark check runs on the base including the id, so an id carrying its own
        // query makes the parameters join with "&".
        if (!currExamUrlTemp.contains("?")) {
            currExamUrl.append("?");
        } else {
            currExamUrl.append("&");
        }
        // Values are appended as they are. For user 42, version 1.0 and token t, a base with no
        // query ends in "?userid=42&version=1.0&authtoken=t&from=android".
        currExamUrl.append("userid=").append(userId)
                .append("&")
                .append("version=").append(appVersion)
                .append("&")
                .append("authtoken=").append(token)
                .append("&")
                .append("from=").append("android");
        return currExamUrl.toString();
    }

    public static String getBannerLinkUrl(Context context, String link) {
        // Building from link needs a non-null link; a null context then returns the link
        // unchanged.
        StringBuilder currExamUrl = new StringBuilder(link);
        if (context == null) {
            return currExamUrl.toString();
        }
        String userId = UserCache.getInstance().getCurrUserId() + "";
        String appVersion = AppUtils.getAppVersionName(context);
        // Only the app's own pages get the login token; a relative link is one its caller puts under the app's host.
        String token = Uri.parse(link).isRelative() || CUtils.isAppUrl(link) ? UserCache.getInstance().getCurrToken() : "";
        // The separator is chosen from the unmodified link. When the token is empty, the URL still
        // carries "authtoken=" with no value.
        if (!link.contains("?")) {
            currExamUrl.append("?");
        } else {
            currExamUrl.append("&");
        }
        currExamUrl.append("userid=").append(userId)
                .append("&")
                .append("version=").append(appVersion)
                .append("&")
                .append("authtoken=").append(token)
                .append("&")
                .append("from=").append("android");
        return currExamUrl.toString();
    }

    public static String getConcatInviteFriendsUrl(Context context, String url) {
        StringBuilder currExamUrl = new StringBuilder(url);
        if (context == null) {
            return currExamUrl.toString();
        }
        // Only the token is added here; the user id, version and platform parameters that the
        // other builders add are not sent.
        String token = UserCache.getInstance().getCurrToken();
        if (!url.contains("?")) {
            currExamUrl.append("?");
        } else {
            currExamUrl.append("&");
        }
        currExamUrl.append("authtoken=").append(token);
        return currExamUrl.toString();
    }

    public static String getConcatTopicShareUrl(Context context, String id) {
        StringBuilder url = new StringBuilder(NetApi.getInstance().TOPIC_SHARE);
        // With a null context, the bare share URL is returned without the id.
        if (context == null) {
            return url.toString();
        }
        // The id is joined with "?" regardless of what TOPIC_SHARE already contains.
        url.append("?id=").append(id);
        return url.toString();
    }

    /**
     * 从链接中获取路径
     */
    public static String getPathFromUri(Uri url) {
        // A null Uri gives an empty string, while a non-hierarchical Uri can still make getPath
        // return null.
        if (url != null) {
            return url.getPath();
        }
        return "";
    }

    /**
     * 从链接中获取路径
     */
    public static String getPath(String url) {
        // java.net.URL accepts only absolute URLs with a known protocol; any other string lands in
        // the catch and yields an empty string.
        try {
            URL urls = new URL(url);
            return urls.getPath();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从链接中获取参数
     */
    public static Map<String, String> getParams(String url) {
        Map<String, String> maps = new HashMap<>();
        try {
            URL urls = new URL(url);
            urls.getPath();
            String query = urls.getQuery();
            // A URL with no query, or one that fails to parse, returns an empty map.
            if (StringUtils.isEmpty(query)) {
                return maps;
            }

            // Empty segments from "&&" produce an empty key with an empty value.
            String[] params = query.split("&");
            if (params.length > 0) {
                for (int i = 0; i < params.length; i++) {
                    // Each pair is split on every "=". "a=b=c" has three parts and is stored as a
                    // with an empty value, while "flag" alone maps to an empty string. Keys keep
                    // their case here.
                    String[] params_1 = params[i].split("=");
                    if (params_1 != null) {
                        if (params_1.length == 2) {
                            maps.put(params_1[0], params_1[1]);
                        } else {
                            maps.put(params_1[0], "");
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return maps;
    }

    /**
     * Treats the whole string as a query with no URL parsing, and lower-cases keys but not values;
     * "A=1&b" gives a→1 and b→"".
     */
    public static Map<String, String> getURiParams(String url) {
        Map<String, String> maps = new HashMap<>();
        if (StringUtils.isEmpty(url)) {
            return maps;
        }

        String[] params = url.split("&");
        if (params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                String[] params_1 = params[i].split("=");
                if (params_1[0] != null) {
                    if (params_1.length == 2) {
                        maps.put(params_1[0].toLowerCase(), params_1[1]);
                    } else {
                        maps.put(params_1[0].toLowerCase(), "");
                    }
                }
            }
        }
        return maps;
    }

    public static Map<String, String> getURlParams(String url) {
        Map<String, String> maps = new HashMap<>();
        if (StringUtils.isEmpty(url)) {
            return maps;
        }
        //参数解析parameters
        String[] params = url.split("&");
        // Pair parsing is used when there is any "&" or the text does not start with "{". Only a
        // single segment beginning with "{" goes to JSON. So {"a":1,"b":2} is read as JSON, but
        // {"u":"x&y"} is split on "&" into pairs.
        if (params.length > 1 || !url.trim().startsWith("{")) {
            for (int i = 0; i < params.length; i++) {
                String[] params_1 = params[i].split("=");
                if (params_1[0] != null) {
                    if (params_1.length == 2) {
                        maps.put(params_1[0].toLowerCase(), params_1[1]);
                    } else {
                        maps.put(params_1[0].toLowerCase(), "");
                    }
                }
            }
        } else {
            // 不是 & 分隔的参数时按 JSON 解析
            try {
                JSONObject json = new JSONObject(url);
                Iterator keys = json.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // JSON keys keep their case, unlike the lower-cased pair keys, and getString
                    // turns numbers and booleans into text, so {"a":1} maps a to "1".
                    maps.put(key, json.getString(key));
                }
            } catch (Exception e) {
                // Text that fails to parse as JSON leaves the map empty.
                e.printStackTrace();
            }
        }

        return maps;
    }

    /**
     * 从链接中获取参数
     */
    public static Map<String, String> getURiParams(Uri uri) {
        Map<String, String> maps = new HashMap<>();
        // uri must not be null. getQuery returns the decoded query, so percent-escapes are
        // resolved before splitting; keys keep their case.
        String query = uri.getQuery();
        if (StringUtils.isEmpty(query)) {
            return maps;
        }

        String[] params = query.split("&");
        if (params.length > 0) {
            for (int i = 0; i < params.length; i++) {
                String[] params_1 = params[i].split("=");
                if (params_1[0] != null) {
                    if (params_1.length == 2) {
                        maps.put(params_1[0], params_1[1]);
                    } else {
                        maps.put(params_1[0], "");
                    }
                }
            }
        }
        return maps;
    }


    public static String getArticleShareUrl(boolean isNews, String id) {
        // A news id goes into the path after "/", any other id into an "id" query parameter on the
        // topic share URL.
        return isNews ?
                NetApi.getInstance().NEWS_SHARE + "/" + id :
                NetApi.getInstance().TOPIC_SHARE + "?id=" + id;
    }


    /**
     * 图片分享
     */
    public static String getTopicShareUrl(String id) {
        StringBuilder url = new StringBuilder(NetApi.getInstance().SHARE_TOPIC);
        // The id is appended directly, with no separator added.
        url.append(id);
        return url.toString();
    }

    /**
     * 测评分享
     */
    public static String getExamShareUrl(String id) {
        StringBuilder url = new StringBuilder(NetApi.EXAM_SHARE);
        // The id follows a "/" as a path segment.
        url.append("/").append(id);
        return url.toString();
    }

    /**
     * 测试报告
     */
    public static String getExamReportUrl(String id) {
        JLog.d("getExamReportUrl");
        StringBuilder url = new StringBuilder(NetApi.EXAM_DONE);
        // For id 7, the result ends with "?id=7&type=order_id".
        url.append("?")
                .append("id=").append(id)
                .append("&")
                .append("type=").append("order_id");
        return url.toString();
    }

    public static String getExamReportIdUrl(String id, boolean done) {
        JLog.d("getExamReportIdUrl");
        StringBuilder url = new StringBuilder(NetApi.EXAM_DONE);
        // done is concatenated as text, giving "done=true" or "done=false".
        url.append("?")
                .append("id=").append(id)
                .append("&")
                .append("type=").append("order_id")
                .append("&")
                .append("done=" + done);
        return url.toString();
    }


    public static String getAvatarUrl(String headImg) {
        // A null headImg throws when the builder is created. For "a.jpg", the result is
        // "a.jpg?x-oss-process=image/resize,h_128"; a URL that already has a query gets "&"
        // instead.
        StringBuilder headImg_temp = new StringBuilder(headImg);
        if (!headImg_temp.toString().contains("?")) {
            headImg_temp.append("?");
        } else {
            headImg_temp.append("&");
        }
        headImg_temp.append("x-oss-process=image/resize,h_128");
        return headImg_temp.toString();
    }


    public static String getThumbrUrl(String headImg) {
        // Same join rule as getAvatarUrl, with a different resize value.
        StringBuilder headImg_temp = new StringBuilder(headImg);
        if (!headImg_temp.toString().contains("?")) {
            headImg_temp.append("?");
        } else {
            headImg_temp.append("&");
        }
        headImg_temp.append("x-oss-process=image/resize,h_256");
        return headImg_temp.toString();
    }

    public static String getBigImage(String headImg) {
        // Unlike getAvatarUrl, null or empty input returns an empty string.
        if (TextUtils.isEmpty(headImg)) {
            return "";
        }
        StringBuilder headImg_temp = new StringBuilder(headImg);
        if (!headImg_temp.toString().contains("?")) {
            headImg_temp.append("?");
        } else {
            headImg_temp.append("&");
        }
        headImg_temp.append("x-oss-process=image/resize,m_mfit,h_256,w_256");
        return headImg_temp.toString();
    }

    public static String getBlurImage(String headImg) {
        // Null or empty input is returned exactly as passed in, so null stays null.
        if (!TextUtils.isEmpty(headImg)) {
            StringBuilder headImg_temp = new StringBuilder(headImg);
            if (!headImg_temp.toString().contains("?")) {
                headImg_temp.append("?");
            } else {
                headImg_temp.append("&");
            }
            headImg_temp.append("x-oss-process=image/blur,r_50,s_20/bright,-50/resize,w_256");
            headImg = headImg_temp.toString();
        }
        return headImg;
    }

    public static String getMediumImage(String headImg) {
        // Same join rule as getAvatarUrl; null input is not checked.
        StringBuilder headImg_temp = new StringBuilder(headImg);
        if (!headImg_temp.toString().contains("?")) {
            headImg_temp.append("?");
        } else {
            headImg_temp.append("&");
        }
        headImg_temp.append("x-oss-process=image/resize,m_mfit,h_128,w_128");
        return headImg_temp.toString();
    }

    public static String getBigImageSrc(String headImg) {
        if (StringUtils.isEmpty(headImg)) {
            return "";
        }
        // Drops everything from the first "?", removing parameters such as those the helpers above
        // add: "a.jpg?x=1&y=2" becomes "a.jpg".
        if (headImg.contains("?")) {
            int index = headImg.indexOf("?");
            headImg = headImg.substring(0, index);
        }
        return headImg.toString();
    }

    public static String getImageByObjectKey(String objectKey) {
        // The key is appended to a fixed base with no separator or encoding.
        return "https://cdn-public.example/" + objectKey;
    }

    /**
     * 获取http或https协议头+域名 等
     */
    public static String getBasUrl(String url) {
        String scheme = "";
        // The scheme is kept with its "://"; without one, the whole string is treated as host plus
        // path.
        int index = url.indexOf("://");
        if (index != -1) {
            scheme = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }

        int hostIndex = url.indexOf("/");
        String host;
        if (hostIndex != -1) {
            host = url.substring(0, hostIndex + 1);
        } else {
            host = url;
        }
        return scheme + host;
    }

    /**
     * 超过 8 个字符时保留前 4 个和后 2 个字符，中间用省略号连接
     */
    public static CharSequence getEllipseText(CharSequence text) {

        if (text == null) {
            return "";
        }

        if (text.length() <= 8) {
            return text;
        }
        // For the 10-character "abcdefghij", this gives "abcd...ij".
        return getFinalEllipseText(text);
    }


    private static CharSequence getFinalEllipseText(CharSequence text) {
        if (text == null) {
            return "";
        }

        int length = text.length();
        // Reached only through getEllipseText with more than 8 characters, so both ranges are in
        // bounds. The + concatenation produces a plain String, dropping any spans on the input.
        CharSequence text_1 = text.subSequence(0, 4);

        CharSequence text_2 = text.subSequence(length - 2, length);
        return text_1 + "..." + text_2;
    }

    /**
     * 分享的标题
     */
    public static String getShareTitle(String label) {
        if (StringUtils.isEmpty(label)) {
            return "";
        }

        // The cut counts chars, so "..." follows exactly 40 of them and the result is at most 43
        // long.
        if (label.length() > 40) {
            label = label.substring(0, 40) + "...";
        }
        return label;
    }

    /**
     * 分享的描述
     */
    public static String getShareDescription(String label) {
        if (StringUtils.isEmpty(label)) {
            return "";
        }

        // Same rule with a 60-char limit, so the result is at most 63 long.
        if (label.length() > 60) {
            label = label.substring(0, 60) + "...";
        }
        return label;
    }

    /**
     * 图片加载是否过滤
     */
    public static void setImageSmart(Context context, RoundedImageView imageView, String cover) {
        // Returns early when the view's tag already equals cover, skipping the reload. A null
        // cover on an untagged view also matches, because StringUtils.equals treats two nulls as
        // equal.
        if (context == null || imageView == null ||
                StringUtils.equals((String) imageView.getTag(R.id.image_tag), cover)) {
            return;
        }
        ImageLoaderV4.getInstance().displayImage(context, cover, imageView);
        // An empty cover is still passed to the loader, but the previous tag stays in place.
        if (!StringUtils.isEmpty(cover)) {
            imageView.setTag(R.id.image_tag, cover);
        }
    }

    /**
     * 图片加载是否过滤
     */
    public static void setImageSmartCircle(Context context, RoundedImageView imageView, String cover) {
        // Same skip rule as setImageSmart; the loader gets a default avatar resource for the
        // circular image.
        if (context == null || imageView == null ||
                StringUtils.equals((String) imageView.getTag(R.id.image_tag), cover)) {
            return;
        }
        ImageLoaderV4.getInstance().displayCircleImage(context, cover, imageView, R.mipmap.icon_avatar_null);
        if (!StringUtils.isEmpty(cover)) {
            imageView.setTag(R.id.image_tag, cover);
        }
    }

    /**
     * 图片加载是否过滤
     */
    public static void setImageSmartBlur(Context context, RoundedImageView imageView, String cover) {
        if (context == null || imageView == null ||
                StringUtils.equals((String) imageView.getTag(R.id.image_tag), cover)) {
            return;
        }
        // The tag records the original cover, not the blurred URL, so the check above compares
        // against the value callers pass in.
        ImageLoaderV4.getInstance().displayImage(context, getBlurImage(cover), imageView);
        if (!StringUtils.isEmpty(cover)) {
            imageView.setTag(R.id.image_tag, cover);
        }
    }

    public static String getExamDoneNum(long num) {
        // Same ten-thousands format as KYNumerUtils.getFormatCount, but with no zero floor and no
        // higher tier: 25000 gives "2.5w", and a negative number prints as it is.
        if (num >= 10000) {
            return (num / 10000) + "." + ((num % 10000) / 1000) + "w";
        } else {
            return num + "";
        }
    }

    public static String getSubjectScanNum(long num) {
        // Same rule as getExamDoneNum: 9999 stays "9999", and 10000 gives "1.0w".
        if (num >= 10000) {
            return (num / 10000) + "." + ((num % 10000) / 1000) + "w";
        }
        return num + "";
    }

    public static String getRandomImagePath() {
        UUID random = UUID.randomUUID();
        // A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
        // is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        StringBuilder stringBuilder = new StringBuilder(Storage.IMAGE_CACHE_PATH);
        // The path is the cache directory constant, then the local time to the second, then a
        // random UUID with no separator, so two calls within the same second still differ.
        stringBuilder.append(sdf.format(new Date())).append(random);
        return stringBuilder.toString();
    }
}
