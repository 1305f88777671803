/*
 * Immutable holder for three integer values of a mail order.
 */
package com.velnomex.kyconsult.module.mailbox.data

data class MailOrder(val close_type: Int, val last_refund_type: Int, val score: Int)
