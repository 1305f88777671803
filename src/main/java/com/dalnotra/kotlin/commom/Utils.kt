/*
 * Holds three independent helpers with no shared state. The first writes a bitmap as a JPEG file
 * into the Constant.CACHE_PIC directory. The second maps a server-supplied type string onto a
 * Records.PTSkuType constant. The third builds an RxJava transformer that moves an Observable's
 * work off the main thread and delivers its results back on it.
 */
package com.dalnotra.kotlin.commom

import android.graphics.Bitmap

import com.dalnotra.kotlin.commom.enums.Records

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Utils {

    fun saveBitmap(name: String?, bm: Bitmap) {
        // The name is resolved as a child of the cache-picture directory. An existing file with
        // that name is overwritten, because FileOutputStream truncates it.
        val file = File(Constant.CACHE_PIC, name)
        try {
            val out = FileOutputStream(file)
            // The image is always encoded as JPEG at quality 80, whatever extension the name
            // carries.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            // An I/O failure is only printed, so the caller gets no result or exception to tell a
            // failed save from a successful one.
            e.printStackTrace()
        }

    }


    /**
     * 把服务器返回的类型字符串， 转变成 PTSkuType 枚举
     */
    fun getPTSkuType(type: String): Records.PTSkuType? {
        // Each branch compares the input with one constant's value string and returns the first
        // match. A string equal to CeShi.value yields CeShi; matching is exact and case-sensitive.
        if (type == Records.PTSkuType.ChaHuaHui.value) {
            return Records.PTSkuType.ChaHuaHui
        } else if (type == Records.PTSkuType.CeShi.value) {
            return Records.PTSkuType.CeShi
        } else if (type == Records.PTSkuType.XunLianYing.value) {
            return Records.PTSkuType.XunLianYing
        } else if (type == Records.PTSkuType.CBTXunLian.value) {
            return Records.PTSkuType.CBTXunLian
        } else if (type == Records.PTSkuType.LiaoYu.value) {
            return Records.PTSkuType.LiaoYu
        } else if (type == Records.PTSkuType.WoDeQianBao.value) {
            return Records.PTSkuType.WoDeQianBao
        } else if (type == Records.PTSkuType.ChangJingMingXiang.value) {
            return Records.PTSkuType.ChangJingMingXiang
        } else if (type == Records.PTSkuType.XiLieMingXiang.value) {
            return Records.PTSkuType.XiLieMingXiang
        } else if (type == Records.PTSkuType.DanYinPinMingXiang.value) {
            return Records.PTSkuType.DanYinPinMingXiang
        } else if (type == Records.PTSkuType.HuaTi.value) {
            return Records.PTSkuType.HuaTi
        } else if (type == Records.PTSkuType.JiHua.value) {
            return Records.PTSkuType.JiHua
        } else if (type == Records.PTSkuType.BaiZaoYinZuHe.value) {
            return Records.PTSkuType.BaiZaoYinZuHe
        } else if (type == Records.PTSkuType.QingSongYiCe.value) {
            return Records.PTSkuType.QingSongYiCe
        } else if (type == Records.PTSkuType.ZhuMianMingXiang.value) {
            return Records.PTSkuType.ZhuMianMingXiang
        } else if (type == Records.PTSkuType.LiaoYuXuNiAnLi.value) {
            return Records.PTSkuType.LiaoYuXuNiAnLi
        } else if (type == Records.PTSkuType.DaJiaDouZaiYong.value) {
            return Records.PTSkuType.DaJiaDouZaiYong
        } else if (type == Records.PTSkuType.ZhiYuRiQian.value) {
            return Records.PTSkuType.ZhiYuRiQian
        } else if (type == Records.PTSkuType.FanFanLe.value) {
            return Records.PTSkuType.FanFanLe
        } else if (type == Records.PTSkuType.HuXiJianYa.value) {
            return Records.PTSkuType.HuXiJianYa
        } else if (type == Records.PTSkuType.ChuoPaoPao.value) {
            return Records.PTSkuType.ChuoPaoPao
        }
        // Null is returned when the string matches none of the checked constants, including empty
        // input. Callers must handle this null.
        return null
    }
    /**
     * rx 切换线程
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // Apply it with compose(). Subscription and disposal run on the IO scheduler, and every
        // emission is observed on the Android main thread, so subscribers can touch views.
        return ObservableTransformer { upstream ->
            upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
