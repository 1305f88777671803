/*
 * An enum of three operation view kinds: None, ChooseImage and CommonWords.
 */
package com.velnomex.kyconsult.module.chat.activity

enum class OperationViewType {
    None,
    ChooseImage,
    CommonWords
}
