/*
 * Groups three non-null strings: classMean, classType and mbti.
 */
package com.velnomex.imchat.imbean

data class BindInfo(
    val classMean: String,
    val classType: String,
    val mbti: String
)
