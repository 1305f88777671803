/*
 * Presenter typed to GreatSkillView through BPresenter, adding no members of its own.
 */
package com.velnomex.kyconsult.module.great

import com.dalnotra.kotlin.base.BPresenter

class GreatSkillPresent : BPresenter<GreatSkillView>() {



}
