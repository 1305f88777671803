package com.velnomex.kyconsult.module.chat.viewinter

/**
 * Declares no members, so implementing it requires no methods.
 */
interface IConsultChatHistoryView {
}
