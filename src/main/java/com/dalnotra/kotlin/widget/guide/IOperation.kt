/*
 * One customization step applied to a guide overlay's builder before create().
 */
package com.dalnotra.kotlin.widget.guide

interface IOperation {
    fun transform(builder: GuiderView.Builder): GuiderView.Builder
}
