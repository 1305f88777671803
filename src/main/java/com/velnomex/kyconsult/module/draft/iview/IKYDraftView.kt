/*
 * Defines the callback through which a fetched page of drafts reaches the screen.
 */
package com.velnomex.kyconsult.module.draft.iview

import com.velnomex.kyconsult.module.letter.data.ConsultUserDraft

interface IKYDraftView {

    fun showDraftList(isRefresh: Boolean, dataList: List<ConsultUserDraft>)

}
