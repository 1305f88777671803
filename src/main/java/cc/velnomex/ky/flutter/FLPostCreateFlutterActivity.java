/*
 * Declares no members, so it behaves exactly like MFlutterAct under its own class name.
 */
package cc.velnomex.ky.flutter;

public class FLPostCreateFlutterActivity extends MFlutterAct {
}
