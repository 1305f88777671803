/*
 * Collects top-level helpers used across the app. They route taps on links in expandable text by
 * span type, format counts and durations, read assets and files, parse query strings, set up
 * analytics and manage @-mentions in chat input. The mention helpers work together: formatAtText
 * splits stored text into plain runs and @[id,name] tokens. It turns each token into a UserBean
 * through formatAt2UserBean and passes it to insertText. insertText writes the visible text,
 * colours it with a span and records its range with the upload text. serverTime and hasVote both
 * read the server time stored under the sysTime key.
 */
package com.dalnotra.kotlin.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.bean.VoteBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.kotlin.ui.widget.ait.model.UserBean
import com.google.gson.Gson
import com.kotlin.ui.widget.ait.AitEditText
import com.kotlin.ui.widget.ait.model.FormatRangBean
import com.kotlin.ui.widget.ait.model.SaveEditBean
import com.kotlin.ui.widget.common.text.expandabletextview.app.SelfType
import com.kotlin.ui.widget.voice.CommonChatInputView
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern

/**
 * Matches the span type by enum name, so a null type matches no branch and the tap does nothing.
 * Mentions open a user page and pictures a viewer using linkValue; web links use the visible
 * value; topics are only logged.
 */
fun getOnLinkClickListener(): ExpandableTextView.OnLinkClickListener = ExpandableTextView.OnLinkClickListener { context, _, type, value, linkValue ->
    val typeName = type?.name
    when {
        typeName == SelfType.SELF_AT.name -> JumpTargetUtil.toUserDetailAct(context, linkValue)
        typeName == SelfType.SELF_PIC.name -> JumpUtil.jumpPic(context, linkValue)
        typeName == SelfType.SELF_TOPIC.name -> JLog.i("SELF_TOPIC")// 这里可以添加跳转
        typeName == SelfType.SELF_HTTP.name -> JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", value)
    }
}


/**
 * 收藏数转换
 * @param userCount Long
 * @return String
 */
fun getSubjectNum(userCount: Long): String {
    // Values of 10000 and up show one truncated decimal of ten-thousands, with no rounding: 12345
    // gives 12345/10000 = 1 and 12345%10000/1000 = 2, so "1.2w".
    return if (userCount >= 10000) {
        "${userCount / 10000}.${userCount % 10000 / 1000}w"
    } else {
        "$userCount"
    }
}


/**
 * 获取本地的class类
 * @param path
 * @return
 */
fun getLocalClass(path: String): Class<*>? {
    // Returns null instead of throwing when the class cannot be loaded, so callers must handle a
    // missing class.
    return try {
        Class.forName(path)
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        null
    }
}


/**
 * 将秒数转为时长字符串，如 mm:ss 或 hh:mm:ss
 * @param duration 秒数
 */
fun buildTimeMilli(duration: Long): String {
    val hour = duration / 3600 // 小时
    val minute = duration % 3600 / 60 // 分钟
    val second = duration % 60 // 秒
    // Zero or negative input shows 00:00, and only 100 or more hours drop the two-digit hour
    // padding. For example, 3725 seconds gives hour 1, minute 2, second 5, shown as 01:02:05, and
    // 125 seconds gives 02:05.
    return if (duration <= 0) {
        "00:00"
    } else {
        when {
            hour >= 100 -> String.format(Locale.US, "%d:%02d:%02d", hour, minute, second)
            hour > 0 -> String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
            else -> {
                String.format(Locale.US, "%02d:%02d", minute, second)

            }
        }
    }
}


/**
 * 读取 assets 中的文件内容，失败时返回空字符串
 */
fun getFromAssets(context: Context, fileName: String?): String {
    var reader: BufferedReader? = null
    return try {
        // A null fileName gives a null stream, which the InputStreamReader constructor rejects;
        // the catch then returns an empty string, as it does for any read failure.
        val inputStream = if (fileName != null) context.resources.assets.open(fileName) else null
        reader = BufferedReader(InputStreamReader(inputStream))
        val buf = CharArray(1024)
        var len: Int
        // available() only sets the starting capacity; the loop still reads in 1024-char chunks
        // until read returns -1.
        val sb: StringBuffer? = if (inputStream != null) StringBuffer(inputStream.available()) else null
        //如果流到末尾 将会返回-1
        do {
            len = reader.read(buf)
            if (len == -1) break
            //len 保存的是有效个数
            val str = String(buf, 0, len)
            sb?.append(str)
        } while (true)
        sb.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    } finally {
        // Runs after both success and failure, so the reader is closed even when reading threw.
        closeStream(reader)
    }
}

/**
 * Close errors are printed and swallowed, so cleanup never replaces the caller's result with an
 * exception.
 */
private fun closeStream(stream: Closeable?) {
    if (stream != null) {
        try {
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }
}


fun getRawUri(context: Context, name: Int): Uri {
    val builder = StringBuilder()
    builder.append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://")
        .append(context.packageName)
        .append("/")
        .append(name)
    return Uri.parse(builder.toString())
}


/**
 * 通过反射获取 EditText 最大输入长度
 * @param et EditText
 * @return Int
 */
fun getEditMaxLength(et: EditText): Int {
    // Finds the LengthFilter by class name and reads its private mMax field through reflection. If
    // there is no such filter or reflection fails, the result is 0.
    var len = 0
    try {
        val filters = et.filters
        for (filter in filters) {
            val filterClass = filter.javaClass
            if (filterClass.name == "android.text.InputFilter\$LengthFilter") {
                val fields = filterClass.declaredFields
                for (field in fields) {
                    if (field.name == "mMax") {
                        field.isAccessible = true
                        len = field.get(filter) as Int
                    }
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return len
}

/**
 * edittext 最大输入长度
 * @param et
 * @return
 */
fun getMaxLength(et: EditText): Int {
    // Returns the max of the first LengthFilter found, or 0 when the field has none.
    val filters = et.filters
    for (filter in filters) {
        if (filter is InputFilter.LengthFilter) {
            return filter.max
        }
    }
    return 0
}

/**
 * 读取本地文件
 * @param file File
 * @return String
 */
fun getFileString(file: File): String {
    // Reads the whole file into one buffer sized by the file length; Kotlin's String(ByteArray)
    // decodes it as UTF-8.
    val inputStream = FileInputStream(file)
    val buffer = ByteArray(file.length().toInt())
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer)
}

/**
 * True only when every character is an ASCII letter; an empty string, a digit, a space or an
 * accented letter gives false.
 */
fun validateEn(text: String): Boolean {
    val reg = "[a-zA-Z]+"
    val pattern = Pattern.compile(reg)
    return pattern.matcher(text).matches()
}

/**
 * 解析 key=value&key=value 形式的参数，key 转为小写
 */
fun getURiParams(query: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    if (TextUtils.isEmpty(query)) return map
    // Example: "A=1&b&c=x=y" gives a->1, b->"" and c->"". Only parts that split into exactly two
    // pieces keep their value. Keys are lowercased, so a later duplicate overwrites an earlier
    // one.
    val prms = query.split(Regex("&")).toTypedArray()
    if (prms.isNotEmpty()) {
        for (prm in prms) {
            val keyValue = prm.split(Regex("=")).toTypedArray()
            if (keyValue[0] != null) {
                if (keyValue.size == 2) {
                    map[keyValue[0].lowercase(Locale.getDefault())] = keyValue[1]
                } else {
                    map[keyValue[0].lowercase(Locale.getDefault())] = ""
                }
            }
        }
    }
    return map
}

/**
 * A null uri yields an empty string, while a uri with no path can still yield null from uri.path.
 */
fun getPathFromUri(uri: Uri?): String? {
    return if (uri != null) {
        uri.path
    } else ""
}




/**
 * Appends key=value pairs joined with &. It puts "?" before the first pair only when neither name
 * nor the built text already holds one. For example, name "page" with {a=1, b=2} builds
 * "?a=1&b=2", in HashMap key order.
 */
fun toAct(name: String, hashMap: HashMap<String, String>) {
    //解析map成string
    val buffer = StringBuilder()
    val iterator = hashMap.keys.iterator()
    while (iterator.hasNext()) {
        val key = iterator.next()
        if (!name.contains("?") && !buffer.toString().contains("?")) {
            if (iterator.hasNext()) {
                buffer.append(String.format("?%s=%s&", key, hashMap[key]))
            } else {
                buffer.append(String.format("?%s=%s", key, hashMap[key]))
            }
        } else if (iterator.hasNext()) {
            buffer.append(String.format("%s=%s&", key, hashMap[key]))
        } else {
            buffer.append(String.format("%s=%s", key, hashMap[key]))
        }
    }
}

fun replaceAtPicStr(s: String): String {
    //替换@[userid,userName]
    val pattern = Pattern.compile("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))")
    var str = s
    val matcher = pattern.matcher(str)
    // The matcher keeps scanning the original s while each whole match is replaced everywhere in
    // str.
    while (matcher.find()) {
        val newS = matcher.group()
        // The name is everything after the first comma, so it may hold commas itself.
        val parts = newS.split(",", limit = 2).toTypedArray()
        // Group 1 is an @[digits,name] mention; otherwise the match is a [label](target) link.
        // Example: "@[12,Ann] hi [pic](x)" becomes "@Ann  hi  pic".
        if (matcher.group(1) != null) {
            // 去除首尾空白后再去掉末尾的 "]"
            var name = parts[1].trim { it <= ' ' }
            // Drops the closing bracket, so "Ann]" becomes "@Ann " with a trailing space.
            name = name.substring(0, name.length - 1)
            name = "@$name "
            str = str.replace(newS, name)
        } else {
            // The label ends at the first "](".
            val name = newS.substring(1, newS.indexOf("]("))
            // Link matches keep only the label with a leading space; the target in parentheses is
            // dropped.
            str = str.replace(newS, " $name")
        }
    }
    return str
}

fun setUnReadCount(count: Int, tv: TextView) {
    tv.visibility = View.VISIBLE
    val text: String
    val lp = tv.layoutParams
    val height = lp.height
    // Counts of 10 or more get a wrap-content pill with side padding and are capped at "99+".
    // Counts from 1 to 9 make the badge as wide as its layout height. Zero or negative counts hide
    // it.
    if (count >= 10) {
        text = if (count > 99) "99+" else count.toString()
        tv.setBackgroundResource(R.drawable.rect_rmax_e04b00_b1_ffffff)
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tv.layoutParams = lp
        tv.setPadding(tv.context.resources.getDimensionPixelOffset(R.dimen.dp_5), 0, tv.context.resources.getDimensionPixelOffset(R.dimen.dp_5), tv.context.resources.getDimensionPixelOffset(R.dimen.dp_0_5))
    } else if (count > 0) {
        text = count.toString()
        tv.setBackgroundResource(R.drawable.oval_e04b00)
        lp.width = height
        tv.layoutParams = lp
        tv.setBackgroundResource(R.drawable.rect_rmax_e04b00_b1_ffffff)
    } else {
        tv.visibility = View.GONE
        text = count.toString()
    }
    tv.text = text
}

/**
 * 初始化神策
 */
fun initSensorsData(cxt: Context) {
    //初始化配置
    val sensorsServerUrl: String
    // Debug builds report to a separate project and turn on SDK logging; other builds use the
    // production project.
    sensorsServerUrl = if (ServerUtil.isDebug()) {
        "https://sc-api.example/sa?project=default"
    } else {
        "https://sc-api.example/sa?project=meditation_producti"
    }
    val saConfigOptions = SAConfigOptions(sensorsServerUrl)
    // Auto-tracks app start, app end, clicks and screen views.
    saConfigOptions.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START or
            SensorsAnalyticsAutoTrackEventType.APP_END or
            SensorsAnalyticsAutoTrackEventType.APP_CLICK or
            SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
        //打开日志
        .enableLog(ServerUtil.isDebug())
    // Lets pages in web views send events through the SDK's JavaScript bridge.
    saConfigOptions.enableJavaScriptBridge(true)

    //使用 ANDROID_ID 作为移动端设备的唯一标识 (可选)
    val keys = HashMap<String, String>()
    // The device id is registered as the ANDROID_ID value before the SDK is started with these
    // options.
    keys[LimitKey.ANDROID_ID] = DeviceIdUtils.getDeviceId(cxt)
    SensorsDataAPI.sharedInstance().registerLimitKeys(keys)
    SensorsDataAPI.startWithConfigOptions(cxt, saConfigOptions)
}

//获取服务器时间
val serverTime: Long
    get() = SPUtils.getLong("sysTime", 0)

/**
 * 投票是否过期
 */
fun hasVote(vote: VoteBean): Boolean {
    // end_time is multiplied by 1000 before it is compared with the stored sysTime. A zero
    // end_time always returns false.
    return vote.end_time * 1000 < SPUtils.getLong("sysTime", 0) && vote.end_time != 0L
}

/**
 * @某人插入到文本中
 */
fun atiInsertText(resultCode: Int, data: Intent, etContent: CommonChatInputView) {
    // Only result code 3 is handled. A user with no id inserts a bare "@" at the cursor and sets
    // boolSel. Otherwise the mention is inserted with start 0, which insertText reads as the
    // current selection.
    if (resultCode == 3) {
        val userBean = data.getSerializableExtra("RESULT_USER") as UserBean?
        if (userBean != null) {
            if (TextUtils.isEmpty(userBean.userId)) {
                etContent.boolSel = true
                etContent.inputView!!.text!!.insert(etContent.inputView!!.selectionStart, "@")
            } else {
                insertText(etContent.inputView, userBean, "", 0)
            }
        }
    }
}

/**
 * 格式化内容，将@格式化成bean写入
 */
fun formatAtText(etContent: CommonChatInputView, text: String) {
    val pattern = Pattern.compile("@\\[\\d+,[^]]+]", Pattern.CASE_INSENSITIVE)
    val m = pattern.matcher(text)
    var index = 0

    // Clears the input first, so the rebuilt text replaces whatever was there.
    etContent.inputView?.setText("")

    while (m.find()) {
        val start = m.start()
        val end = m.end()

        // 格式化之前的普通文字
        if (index < start) {
            val oText = text.substring(index, start)
            etContent.inputView?.append(oText)
        }
        // 格式化为@bean，插入到已有文字末尾
        val length = etContent.inputView?.length() ?: 0
        // Passing the current length puts each mention at the end of the text built so far. If the
        // token fails to parse, insertText receives null and the token is left out.
        insertText(etContent.inputView, formatAt2UserBean(text.substring(start, end)), "", length)
        index = end
    }
    // 剩余的文字
    etContent.inputView?.append(text.substring(index))
}

/**
 * 根据@[id, name]转化为bean
 */
private fun formatAt2UserBean(atString: String): UserBean? {
    try {
        // Strips the leading "@[" and the trailing "]", then splits on commas: "@[12,Ann]" gives
        // id 12 and name Ann. A name that holds commas keeps only its first part.
        val idName = atString.substring(2, atString.length - 1)
        val idNameArray = idName.split(",")
        return UserBean(idNameArray[0], idNameArray[1], "")
    } catch (ex: Exception) {
        // 格式不符时返回 null
    }
    return null
}

/**
 * at或者topic,获取焦点时插入文本
 */
fun insertText(view: View?, userBean: UserBean?, replyId: String, star: Int) {
    // A start of 0 means insert at the edit's current selection start.
    var start = star
    if (userBean == null)
        return
    // “@” 填入标志
    val edit = view as AitEditText
    // 评论回复中@对方，需要缓存
    if (!TextUtils.isEmpty(replyId)) {
        val gson = Gson()
        val cacheJson = SPUtils.getStrUser("CACHE_REPLY" + replyId)
        var editBean: SaveEditBean? = null
        if (!TextUtils.isEmpty(cacheJson)) {
            editBean = gson.fromJson<SaveEditBean>(cacheJson, SaveEditBean::class.java)
            if (editBean != null) {
                editBean.str = editBean.str + userBean.uploadFormatText()
            }
        }
        if (editBean == null) {
            editBean = SaveEditBean()
            editBean.str = userBean.uploadFormatText()
        }
        val json = gson.toJson(editBean)
        SPUtils.putStrUser("CACHE_REPLY" + replyId, json)
    }
    val text = userBean.showText()
    val uploadText = userBean.uploadFormatText()
    val color = userBean.color()
    val edittable = edit.text
    if (start == 0) {
        start = edit.selectionStart
    }
    // The coloured span covers exactly the inserted visible text, clamped to the text length. For
    // example, visible text of length 5 inserted at 3 spans 3 to 8.
    var end = start + text.length
    edittable!!.insert(start, text)
    if (end > edittable.length) {
        end = edittable.length
    }
    edittable.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // 记录 at 格式的范围
    val formatRang = FormatRangBean(start, end)
    formatRang.uploadFormatText = uploadText
    // Stores the span range together with its upload text in the edit's range manager.
    edit.mRangeManager.add(formatRang)
    KeyboardUtils.showSoftInput(edit)// 将焦点交给输入框
}

/**
 * 根据不同的page返回导航名称
 */
fun getNavStr(page: Records.PTCommunityPage?): String {
    return when {
        // Only the three community tabs read the stored navName; any other page, including null,
        // gets the fixed label.
        page == Records.PTCommunityPage.SheQuGuanZhu || page == Records.PTCommunityPage.SheQuGuangChang || page == Records.PTCommunityPage.SheQuZiDingYiDaoHangTab -> SPUtils.getString("navName").toString()
        else -> "其他"
    }
}

fun <T> applySchedulers(): ObservableTransformer<T, T> {
    // Upstream work and disposal run on the IO scheduler, and results arrive on the Android main
    // thread; apply it with compose.
    return ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
