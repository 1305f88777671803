/*
 * Carries two nullable strings, copy_writing and supplement_copy_writing, and callers must handle
 * either being null.
 */
package cc.velnomex.ky.psycho.home.bean

data class KYPsychoHomeExamConfig(val copy_writing : String?, val supplement_copy_writing : String?)
