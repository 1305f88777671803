// Stand-in for Baidu location SDK (com.baidu.location): Baidu's location service is not reached, so the client reports the device's last known location from Android's LocationManager, or type 62 (none found).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        // Only the option's coordinate type name is copied; the device's coordinates are not
        // converted to it, unlike Baidu's SDK, which returns them in the requested system such as
        // gcj02.
        result.coorType = option.coorType;
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
            }
        } catch (SecurityException ignored) {
            // no location permission: nothing found
        }
        if (best == null) return result;
        // Any provider's fix gets type 61 here, while Baidu's SDK gives a network fix 161.
        result.locType = BDLocation.TypeGpsLocation;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        result.radius = best.getAccuracy();
        if ((option.isNeedAddress || option.isNeedLocationDescribe) && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    result.city = a.getLocality();
                    result.locationDescribe = a.getAddressLine(0);
                }
            } catch (Exception ignored) {
                // no geocoder answer: the location stays without an address
            }
        }
        return result;
    }
}
