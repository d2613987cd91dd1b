/*
 * Declares how GyroVisit rows are added, deleted in bulk and listed.
 */
package com.dravaren.gyroscope.modules.location.models;

import java.util.List;

public interface VisitDao {
    void insertVisit(GyroVisit visit);

    void deleteVisits(List<GyroVisit> visits);

    List<GyroVisit> getAllVisits();
}
