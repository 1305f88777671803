/*
 * Contract that lets a host send keywords to a titled search Fragment.
 */
package com.velnomex.kyconsult.module.search.widget

import androidx.fragment.app.Fragment

interface IConsultSearchFragment {
    fun updateKeyword(keyword: String)

    val title: String

    val fragment: Fragment
}
