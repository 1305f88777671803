package com.velnomex.kyconsult.module.chat.view

import com.kotlin.ui.widget.FlowLayout

/**
 * The comment-tag row of a chat card: children are laid out left to right and wrap to a new line.
 * Layouts declare it as com.kotlin.ui.widget.FlowLayout.
 */
typealias AutoWrapView = FlowLayout
