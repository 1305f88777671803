/*
 * Integer view-type constants that tell a header item (0) apart from content items (1).
 */
package com.velnomex.kyconsult.module.home

object ConsultHomeUserList {

    const val VIEW_TYPE_HEADER = 0

    const val VIEW_TYPE_CONTENT = 1

}
