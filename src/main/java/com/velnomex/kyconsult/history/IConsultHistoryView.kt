/*
 * Empty view interface, used only as the presenter's view type.
 */
package com.velnomex.kyconsult.history

interface IConsultHistoryView
