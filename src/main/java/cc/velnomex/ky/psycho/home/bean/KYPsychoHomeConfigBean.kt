/*
 * Holds nullable configs for exam, meditation and plan, all sharing one type.
 */
package cc.velnomex.ky.psycho.home.bean

data class KYPsychoHomeConfigBean(val exam : KYPsychoHomeExamConfig?, val meditation: KYPsychoHomeExamConfig?, val plan: KYPsychoHomeExamConfig?)
