/*
 * Root of the health models. Holds the record id from the datauuid column, a fixed source name,
 * and one Gson serializer shared by all models, whose dates go through GsonUTCDateAdapter.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravaren.gyroscope.modules.SamsungHealth.HealthDataFactory;
import com.dravaren.gyroscope.modules.SamsungHealth.utils.GsonUTCDateAdapter;

import java.util.Date;

public abstract class HealthData implements HealthModelInterface{
    public static final Gson serializer = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
            .create();

    private String id;
    private final String sourceName = "SamsungHealth";

    HealthData() {

    }
    HealthData(Cursor cursor, int _id) {
        this.id = cursor.getString(_id);
    }

    @Override
    public String getModelName() {
        // Uses the runtime class, so a Weight instance returns "Weight" even though the method is
        // defined here.
        return this.getClass().getSimpleName();
    }

    @Override
    public String[] getColumns() {
        return new String[]{"datauuid"};
    }

    @Override
    public Object[] generateSerializedItems(HealthDataFactory dataFactory) {
        // Default returns the factory output unchanged; Step overrides this to merge its records.
        return dataFactory.generate();
    }
}
