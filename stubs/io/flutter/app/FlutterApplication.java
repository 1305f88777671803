// Stand-in for the Flutter engine (io.flutter): the Application an app with Flutter screens extends; no engine is loaded here.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
