/*
 * Raw reply holder; success depends only on the error string being empty, not on status.
 */
package cc.velnomex.ky.mvp.model.space.data

class HttpResponseData {
    var status: String = ""
    var result: String = ""
    var error: String = ""
    fun isSuccess(): Boolean {
        return error.isEmpty()
    }
}
