/*
 * Callback contract with a single method, onSaveSuccess, called after a save.
 */
package com.velnomex.kyconsult.module.introduce.iview

interface IKYSaveIntroduceView {
    fun onSaveSuccess()
}
