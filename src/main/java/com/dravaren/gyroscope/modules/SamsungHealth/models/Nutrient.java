/*
 * Holds one food intake record from the same table as EnergyConsumed, reading an amount in grams,
 * a meal type and a name.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

public class Nutrient extends DiscreteMeasurement implements HealthModelInterface {
    private String nutrient_type;
    private double grams;
    private String meal;

    public Nutrient(Cursor cursor, int _id, int start_time, int nutrient_type_index, int grams_index, int meal_index) {
        super(cursor, _id, start_time);
        // Indexes are used as given: nutrient_type_index, grams_index and meal_index must match
        // the caller's columns, which getColumns lists as amount, meal_type, name.
        this.nutrient_type = cursor.getString(nutrient_type_index);
        this.grams = cursor.getDouble(grams_index);
        this.meal = cursor.getString(meal_index);
    }

    @Override
    public String[] getColumns() {
        return getDiscreteColumns(new String[]{"amount", "meal_type", "name",});
    }

    @Override
    public String toString() {
        return "Nutrient{" +
                "nutrient_type='" + nutrient_type + '\'' +
                ", grams=" + grams +
                ", meal='" + meal + '\'' +
                '}';
    }

    @Override
    public String getSlug() {
        return "nutrient";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.food_intake";
    }
}
