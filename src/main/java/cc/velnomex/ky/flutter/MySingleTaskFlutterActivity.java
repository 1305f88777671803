/*
 * Adds no members; all of its behaviour comes unchanged from MFlutterAct.
 */
package cc.velnomex.ky.flutter;

public class MySingleTaskFlutterActivity extends MFlutterAct {

}
