/*
 * Response wrapper; success means only that error is empty, whatever status says.
 */
package cc.velnomex.message.bean

class HttpResponseData {
    var status: String = ""//响应码
    var result: String = ""//结果
    var error: String = ""//错误信息

    val isSuccess get() = error.isEmpty()
}
