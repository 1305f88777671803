/*
 * Declares an empty public class beside the mapper in this package.
 */
package cc.velnomex.kymeditation;

public class DataBindingTriggerClass {
}
