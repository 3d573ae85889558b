package com.google.android.gms.measurement.internal;

import analytics.AppScope;

// Stand-in for the measurement SDK's AppMeasurementDynamiteService (not served): x is its measurement scope.
public class AppMeasurementDynamiteService {
    public final AppScope x;

    public AppMeasurementDynamiteService(AppScope x) {
        this.x = x;
    }
}
