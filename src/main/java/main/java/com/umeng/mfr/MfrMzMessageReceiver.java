package main.java.com.umeng.mfr;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Mfrs - Meizu push callback
 */
public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
