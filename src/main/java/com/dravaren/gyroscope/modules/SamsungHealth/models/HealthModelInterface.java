/*
 * Contract each health model meets: the table its data lives in, the columns to query, and how its
 * records are serialized.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import com.dravaren.gyroscope.modules.SamsungHealth.HealthDataFactory;

public interface HealthModelInterface {
    String getTableName();
    String getModelName();
    String getSlug();

    String[] getColumns();

    Object[] generateSerializedItems(HealthDataFactory dataFactory);
}
