package com.velnomex.kyconsult.bean

/**
 * 免费图文咨询条数
 */
data class FreeMessage(
    val doctorNum: Int,//可免费咨询医生个数
    val doctorStatus: Int, //二开医生状态 0-不可见 1-可见
    val totalNum: Int, //总免费咨询次数
    val giveNum: Int, //已赠送免费咨询次数
    val isGive: Int //二开医生是否已赠送  0-未赠送 1-已赠送
)
