/*
 * Declares five operations on stored locations, each of which LocationDao_Impl carries out as one
 * SQL statement on the GyroLocation table.
 */
package com.dravaren.gyroscope.modules.location.models;

import java.util.List;

public interface LocationDao {
    void insertLocation(GyroLocation location);

    void removeBefore(long time);

    List<GyroLocation> getLocationsAfter(long time);

    List<GyroLocation> getLocationsAfterWithLimit(long time);

    int getCountToRemove(long time);
}
