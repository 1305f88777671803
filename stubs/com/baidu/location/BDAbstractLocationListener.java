// Stand-in for Baidu location SDK (com.baidu.location): hears the locations a LocationClient reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
