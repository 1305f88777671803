/*
 * Wraps a single raw JSON string, which this class leaves unparsed.
 */
package cc.velnomex.kymeditation.tab

data class HePanBean(val jsonValue:String)
