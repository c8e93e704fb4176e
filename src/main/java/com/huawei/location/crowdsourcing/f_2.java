package com.huawei.location.crowdsourcing;

import android.location.Location;
import android.location.LocationListener;

import app.gps.GpsServiceProvider;

/**
 * R8's holder of a location listener, the kind picking the body. 1: GpsServiceProvider's
 * listener on both platform providers, each fix going to detectCountry.
 */
public final class f_2 implements LocationListener {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        switch (kind) {
            case 1:
                ((GpsServiceProvider) owner).detectCountry(location);
                return;
        }
    }
}
