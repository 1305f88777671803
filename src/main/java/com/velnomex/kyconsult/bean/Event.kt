/*
 * Pairs a doctor name with an order id, with equality and copy from the data class.
 */
package com.velnomex.kyconsult.bean

data class Event(val doctorName: String,val orderId: String)
