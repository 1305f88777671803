/*
 * Presenter tied to IKYIntroduceView through BPresenter, with no members of its own.
 */
package com.velnomex.kyconsult.module.introduce.presenter

import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.kyconsult.module.introduce.iview.IKYIntroduceView

class KYIntroducePre : BPresenter<IKYIntroduceView>(){
}
