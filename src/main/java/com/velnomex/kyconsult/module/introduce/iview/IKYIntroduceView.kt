/*
 * Declares no members; it serves only as the view type of KYIntroducePre.
 */
package com.velnomex.kyconsult.module.introduce.iview

interface IKYIntroduceView {
}
