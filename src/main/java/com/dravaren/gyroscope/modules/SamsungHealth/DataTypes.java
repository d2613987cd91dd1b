/*
 * Holds the fixed registry of health models that get permission checks and syncs. Six model
 * instances are created once at class load and stored by model name, and getModels hands them to
 * the connection listeners.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import com.dravaren.gyroscope.modules.SamsungHealth.models.BodyFatPercentage;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthModelInterface;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Heartrate;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Sleep;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Step;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Weight;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Workout;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A class for storing available types of requested data.
 * Currently registered types: {@code BodyFatPercentage, Heartrate,
 * Sleep, Step, Weight, Workout}
 */
public class DataTypes {

    /**
     * Initialized eagerly at class load, so the registry is complete before any listener reads it.
     */
    private static Map<String, HealthModelInterface> dataModels = initDataModelsMap();

    private static Map<String, HealthModelInterface> initDataModelsMap() {
        Map<String, HealthModelInterface> dataModelsInit = new HashMap<>();
        insertDataModel(dataModelsInit, new BodyFatPercentage());
        insertDataModel(dataModelsInit, new Heartrate());
        insertDataModel(dataModelsInit, new Sleep());
        insertDataModel(dataModelsInit, new Step());
        insertDataModel(dataModelsInit, new Weight());
        insertDataModel(dataModelsInit, new Workout());
        return dataModelsInit;
    }

    private static void insertDataModel(
            Map<String, HealthModelInterface> models,
            HealthModelInterface healthModel) {
        // Keyed by getModelName(), so two models returning the same name would leave only the
        // later one registered.
        models.put(healthModel.getModelName(), healthModel);
    }

    /**
     * @return collection of {@see HealthModelInterface} objects
     */
    public static Collection<HealthModelInterface> getModels() {
        // Returns the map's values view. HashMap gives no iteration order, so models are visited
        // in an unspecified order.
        return dataModels.values();
    }
}
