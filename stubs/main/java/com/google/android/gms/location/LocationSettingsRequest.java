/*
 * Stand-in for Google Play services' LocationSettingsRequest. Every request the app makes asks for
 * high accuracy, which the stand-in's SettingsClient checks as the GPS provider.
 */
package com.google.android.gms.location;

public class LocationSettingsRequest {
    public static class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
