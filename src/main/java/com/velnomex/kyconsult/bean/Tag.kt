package com.velnomex.kyconsult.bean

/**
 * A classification tag (id and title). The same model as [ItemTag], under the name the doctor
 * info, filter and skills screens use.
 */
typealias Tag = ItemTag
