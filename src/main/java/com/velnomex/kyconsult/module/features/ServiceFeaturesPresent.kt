/*
 * Presenter for the features screen that adds nothing to BPresenter.
 */
package com.velnomex.kyconsult.module.features

import com.dalnotra.kotlin.base.BPresenter

class ServiceFeaturesPresent : BPresenter<ServiceFeaturesView>()
