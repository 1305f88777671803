/*
 * Empty view contract tying the features activity to its presenter.
 */
package com.velnomex.kyconsult.module.features

interface ServiceFeaturesView
