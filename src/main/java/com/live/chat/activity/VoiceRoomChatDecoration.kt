/*
 * Decoration that draws the chat list inside an offscreen layer, then blends top and bottom shadow
 * gradients over it with the given xfermode before the layer is composited back.
 */
package com.live.chat.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Xfermode

import androidx.recyclerview.widget.RecyclerView

import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.view.ShadowStrategy

import kotlin.jvm.internal.Ref

//使用离屏缓冲，在图层上叠加上下两端的阴影渐变
class VoiceRoomChatDecoration(
    val layerId: Ref.IntRef,
    val paint: Paint,
    val xfermode: Xfermode,
    val topShadowStrategy: ShadowStrategy.TopShadowStrategy,
    val bottomShadowStrategy: ShadowStrategy.TopShadowStrategy,
) : RecyclerItemIDDecoration(
    8, 0, 0, 0
) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // The layer id goes into the shared IntRef so that onDrawOver restores exactly this layer
        // once the items are drawn.
        layerId.element = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), paint)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The shared paint takes the blend mode and each strategy's shader in turn, and the mode
        // is cleared again before the restore.
        paint.xfermode = xfermode
        paint.shader = topShadowStrategy.getShader(parent)
        topShadowStrategy.onDrawOver(c, parent, state)
        paint.shader = bottomShadowStrategy.getShader(parent)
        bottomShadowStrategy.onDrawOver(c, parent, state)
        paint.xfermode = null
        c.restoreToCount(layerId.element)
    }
}
