/*
 * Sends H5 pages, images and mini-program launches to WeChat through its open SDK. The public
 * entry points map a ShareChannel to a WeChat scene: chat for wechat, timeline for moments. Every
 * other channel is ignored without any signal. Each send builds a fresh IWXAPI and a request, then
 * calls sendReq; no result is returned here.
 */
package cc.velnomex.share.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cc.velnomex.share.R
import cc.velnomex.share.bean.Channel
import cc.velnomex.share.enums.ShareChannel
import cc.velnomex.share.socialhelper.SocialUtils

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享内容到第三方
 */
object ShareTools {
    /**
     * 分享 H5 页面
     */
    fun shareH5(activity: Activity, shareChannel: ShareChannel, params: Channel?) {
        // A null Channel ends the call with nothing shared and no error.
        if (params == null) return
        // Only wechat and moments reach WeChat; generateImage, douyin and wechatxcx fall into the
        // empty else branch.
        when (shareChannel) {
            ShareChannel.wechat -> {
                shareWechatH5(activity, params, WXSceneSession)
            }
            ShareChannel.moments -> {
                shareMomentsH5(activity, params, WXSceneTimeline)
            }
            else -> {
            }
        }
    }


    /**
     * 分享 H5 页面
     */
    private fun shareMomentsH5(activity: Activity, params: Channel, scene: Int) {
        // Identical to shareWechatH5; only the scene value passed in by shareH5 differs.
        shareH5ByWeChatSdk(activity,params,scene)
    }

    /**
     * 分享微信分享 H5 页面
     */
    private fun shareWechatH5(activity: Activity, params: Channel, scene: Int) {
        shareH5ByWeChatSdk(activity,params,scene)
    }

    /**
     * 微信开放平台分享
     */
    private fun shareH5ByWeChatSdk(activity: Activity, params: Channel, scene: Int) {
        // A new API object is created on every share and never registered or kept.
        val wxApi: IWXAPI =
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        //webpage
        val webpage = WXWebpageObject()
        webpage.webpageUrl = params.h5Url
        val msg = WXMediaMessage(webpage)
        msg.title = params.title
        msg.description = params.content
        // The thumbnail is always the bundled icon, whatever page is shared.
        msg.setThumbImage(BitmapFactory.decodeResource(activity.resources, R.mipmap.icon_ky))
        val req = SendMessageToWX.Req()
        // WeChat returns this transaction string in its response, so a callback handler can tell
        // which request it answers.
        req.transaction = SocialUtils.buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        wxApi.sendReq(req)
    }

    /**
     * 分享 图片
     */
    fun shareImage(activity: Activity, urlImage: String, shareChannel: ShareChannel) {
        // Mirrors the Bitmap overload but downloads the URL first.
        when (shareChannel) {
            ShareChannel.wechat -> {
                shareImageByWechatSDK(activity, urlImage, WXSceneSession)
            }
            ShareChannel.moments -> {
                shareImageByWechatSDK(activity, urlImage, WXSceneTimeline)
            }
            else -> {
            }
        }
    }

    /**
     * 分享 图片
     */
    fun shareImage(activity: Activity, bitmap: Bitmap, shareChannel: ShareChannel) {
        when (shareChannel) {
            ShareChannel.wechat -> {
                shareImageByWechatSDK(activity, bitmap, WXSceneSession)
            }
            ShareChannel.moments -> {
                shareImageByWechatSDK(activity, bitmap, WXSceneTimeline)
            }
            else -> {
            }
        }
    }

    /**
     * 分享图片  到微信
     */
    private fun shareImageByWechatSDK(activity: Activity, urlImage: String, wxSceneSession: Int) {
        // The share happens asynchronously after the download; if the loader yields null, nothing
        // is sent and the caller is not told.
        ImageLoader.downImage(activity, urlImage) {
            if (it != null) {
                shareImageByWechatSDK(activity, it, wxSceneSession)
            }
        }
    }

    /**
     * Reached directly from the Bitmap overload, or after a download from the URL overload.
     */
    private fun shareImageByWechatSDK(activity: Activity, bitmap: Bitmap, wxSceneSession: Int) {
        val wxApi =
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        //初始化一个WXImageObject对象
        val imgObj = WXImageObject(bitmap)
        //初始化一个WXMediaMessage对象
        val msg = WXMediaMessage()
        // Unlike the H5 path, no thumbnail or title is set; the message carries only the image.
        msg.mediaObject = imgObj

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = SocialUtils.buildTransaction("img")
        req.message = msg
        req.scene = wxSceneSession

        //调用api接口发送数据到微信
        wxApi.sendReq(req)
    }

    /**
     * 分享微信小程序
     */
    fun shareWechatXCX(minighId: String, pagePath: String, context: Context) {
        // Uses the given Context rather than an Activity, and launches a mini program instead of
        // sending a share message.
        val wxapi: IWXAPI = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID"
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = minighId // 填小程序原始id
        req.path = pagePath ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Always opens the release build; the development and trial types are never chosen here.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        wxapi.sendReq(req)
    }
}
