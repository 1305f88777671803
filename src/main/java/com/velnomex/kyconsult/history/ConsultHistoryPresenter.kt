/*
 * Empty presenter; everything it does comes from BPresenter.
 */
package com.velnomex.kyconsult.history

import com.dalnotra.kotlin.base.BPresenter

class ConsultHistoryPresenter : BPresenter<IConsultHistoryView?>()
