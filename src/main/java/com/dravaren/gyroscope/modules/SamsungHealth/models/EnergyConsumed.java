/*
 * Holds one food intake record: the meal from the name column and calories from the calorie
 * column, in the same table Nutrient reads.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class EnergyConsumed extends DiscreteMeasurement implements HealthModelInterface {
    private String meal;
    private double calories;

    /**
     * meal_index and calories_index must point at the name and calorie columns listed in
     * getColumns.
     */
    public EnergyConsumed(Cursor cursor, int _id, int start_time, int meal_index, int calories_index) {
        super(cursor, _id, start_time);
        this.meal = cursor.getString(meal_index);
        this.calories = cursor.getDouble(calories_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"name", "calorie"});
    }

    @Override
    public String toString() {
        return "EnergyConsumed{" +
                "meal='" + meal + '\'' +
                ", calories=" + calories +
                '}';
    }

    @Override
    public String getSlug() {
        return "energy_consumed";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.food_intake";
    }
}
