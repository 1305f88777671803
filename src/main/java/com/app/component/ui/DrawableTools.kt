/*
 * Builds a solid-filled rectangular ShapeDrawable whose corners are rounded by the paint's path
 * effect rather than by the shape itself.
 */
package com.app.component.ui

import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

/**
 * 关于drawable的相关处理工具类
 */
object DrawableTools {
    /**
     * 创建圆角矩形背景样式
     * @param soildColor 填充色（16进制）
     * @param radius 圆角弧度（0-∞）
     */
    fun createRectShape(soildColor: String, radius: Float): ShapeDrawable {
        //RectShape:矩形，圆角由CornerPathEffect实现
        val shape = RectShape()
        //指定形状，若指定为OvalShape：椭圆和圆形，ArcShape：扇形
        val shapeDrawable = ShapeDrawable(shape)
        //生成个的颜色（填充色）
        shapeDrawable.paint.color = Color.parseColor(soildColor)
        //纯色填充
        shapeDrawable.paint.style = Paint.Style.FILL
        //使用CornerPathEffect将形状设置为平滑或斜角
        shapeDrawable.paint.pathEffect = CornerPathEffect(radius)
        // An unparseable soildColor makes Color.parseColor throw IllegalArgumentException before
        // this return, so no drawable is produced.
        return shapeDrawable
    }
}
