/*
 * Pairs a GuideType with the builder step that configures its overlay, and the second constructor
 * wraps a plain lambda as the IOperation.
 */
package com.dalnotra.kotlin.widget.guide

data class GuideOperation(
    val guideType: GuideType,
    val operation:IOperation
) {
    constructor(guideType: GuideType, builderTransform: (GuiderView.Builder) -> GuiderView.Builder) :
            this(guideType, object : IOperation {
                override fun transform(builder: GuiderView.Builder): GuiderView.Builder = builderTransform(builder)
            })
}
