/*
 * Converts a result cursor from the health store into an array of model objects for one named
 * model, and records the time of the last converted row for use as the next sync anchor. generate
 * resolves the shared id, start and end column indexes, then picks an extraction routine by model
 * name. Each routine resolves its own extra columns, walks the cursor once, builds one object per
 * row, and sets lastDate from the final element. The cursor is consumed, so generate is meant to
 * run once per factory, and getLastDate has a value only after it.
 */
package com.dravaren.gyroscope.modules.SamsungHealth;

import android.database.Cursor;

import com.dravaren.gyroscope.modules.SamsungHealth.models.BloodPressure;
import com.dravaren.gyroscope.modules.SamsungHealth.models.BloodSugar;
import com.dravaren.gyroscope.modules.SamsungHealth.models.BodyFatPercentage;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Caffeine;
import com.dravaren.gyroscope.modules.SamsungHealth.models.EnergyConsumed;
import com.dravaren.gyroscope.modules.SamsungHealth.models.HealthData;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Heartrate;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Nutrient;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Sleep;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Step;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Water;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Weight;
import com.dravaren.gyroscope.modules.SamsungHealth.models.Workout;

import java.util.Date;

/**
 * Class that transforms {@code Cursor} object to set of available data classes.
 * {@see HealthData}
 * {@see DataTypes}
 */
public class HealthDataFactory {
    private Cursor cursor;
    /**
     * These indexes are filled in by generate and read by the extract routines, so those routines
     * may only run after generate has set them.
     */
    private int idIndex;
    private int startIndex;
    private int endIndex;
    private String modelName;
    /**
     * Stays null until an extraction produces at least one row, and stays null whenever generate
     * returns null.
     */
    private Date lastDate = null;

    HealthDataFactory(Cursor cursor, String modelName) {
        this.cursor = cursor;
        this.modelName = modelName;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    /**
     * Factory method. Class should have a sufficient cursor on construction.
     * @return set of {@see HealthData} extended objects.
     */
    public HealthData[] generate() {
        // A missing or empty cursor, or a missing or empty model name, yields null rather than an
        // empty array, so callers must handle null.
        if (cursor == null || cursor.getCount() == 0 || modelName == null || modelName.isEmpty())
            return null;
        // getColumnIndex returns -1 for a column absent from the result, and that -1 reaches the
        // model constructors unchanged.
        idIndex = cursor.getColumnIndex("datauuid");
        startIndex = cursor.getColumnIndex("start_time");
        endIndex = cursor.getColumnIndex("end_time");
        // Model names must match these literals exactly, case included. Any other name falls
        // through to default and returns null.
        switch (modelName) {
            case "BloodPressure":
                return extractBloodPressure();

            case "BloodSugar":
                return extractBloodSugar();

            case "BodyFatPercentage":
                return extractBodyFatPercentage();

            case "Caffeine":
                return extractCaffeine();

            case "EnergyConsumed":
                return extractEnergyConsumed();

            case "Heartrate":
                return extractHeartrate();

            case "Nutrient":
                return extractNutrient();

            case "Sleep":
                return extractSleep();

            case "Step":
                return extractStep();

            case "Water":
                return extractWater();

            case "Weight":
                return extractWeight();

            case "Workout":
                return extractWorkout();

            default:
                return null;
        }
    }

    private HealthData[] extractBloodPressure() {
        int systolicIndex = cursor.getColumnIndex("systolic");
        int diastolicIndex = cursor.getColumnIndex("diastolic");
        // The array is sized from getCount() and filled by moveToNext from the cursor's current
        // position, which assumes the cursor starts before its first row. The other routines
        // follow the same pattern.
        int count = cursor.getCount();
        BloodPressure[] pressures = new BloodPressure[count];
        int i = 0;
        while (cursor.moveToNext()) {
            pressures[i] = new BloodPressure(cursor, idIndex,
                    startIndex, systolicIndex, diastolicIndex);
            ++i;
        }
        // When rows are sorted ascending by start_time, as the sync read requests, the last
        // element is the newest record. count is never 0 on this path, because generate already
        // returned on an empty cursor.
        if (count != 0)
            lastDate = pressures[count - 1].getTime();
        return pressures;
    }

    private HealthData[] extractBloodSugar() {
        int glucoseIndex = cursor.getColumnIndex("glucose");
        int count = cursor.getCount();
        BloodSugar[] sugars = new BloodSugar[count];
        int i = 0;
        while (cursor.moveToNext()) {
            sugars[i] = new BloodSugar(cursor, idIndex,
                    startIndex, glucoseIndex);
            ++i;
        }
        if (count != 0)
            lastDate = sugars[count - 1].getTime();
        return sugars;
    }

    private HealthData[] extractBodyFatPercentage() {
        int bodyFatIndex = cursor.getColumnIndex("body_fat");
        int count = cursor.getCount();
        BodyFatPercentage[] percentages = new BodyFatPercentage[count];
        int i = 0;
        while (cursor.moveToNext()) {
            percentages[i] = new BodyFatPercentage(cursor, idIndex,
                    startIndex, bodyFatIndex);
            ++i;
        }
        if (count != 0)
            lastDate = percentages[count - 1].getTime();
        return percentages;
    }

    private HealthData[] extractCaffeine() {
        int amountIndex = cursor.getColumnIndex("amount");
        int count = cursor.getCount();
        Caffeine[] caffeines = new Caffeine[count];
        int i = 0;
        while (cursor.moveToNext()) {
            caffeines[i] = new Caffeine(cursor, idIndex,
                    startIndex, amountIndex);
            ++i;
        }
        if (count != 0)
            lastDate = caffeines[count - 1].getTime();
        return caffeines;
    }

    private HealthData[] extractEnergyConsumed() {
        int nameIndex = cursor.getColumnIndex("name");
        int calorieIndex = cursor.getColumnIndex("calorie");
        int count = cursor.getCount();
        EnergyConsumed[] consumeds = new EnergyConsumed[count];
        int i = 0;
        while (cursor.moveToNext()) {
            consumeds[i] = new EnergyConsumed(cursor, idIndex,
                    startIndex, nameIndex, calorieIndex);
            ++i;
        }
        if (count != 0)
            lastDate = consumeds[count - 1].getTime();
        return consumeds;
    }

    private HealthData[] extractHeartrate() {
        int hrateIndex = cursor.getColumnIndex("heart_rate");
        int count = cursor.getCount();
        Heartrate[] heartrates = new Heartrate[count];
        int i = 0;
        while (cursor.moveToNext()) {
            heartrates[i] = new Heartrate(cursor, idIndex,
                    startIndex, hrateIndex);
            ++i;
        }
        if (count != 0)
            lastDate = heartrates[count - 1].getTime();
        return heartrates;
    }

    private HealthData[] extractNutrient() {
        // Nutrient needs meal type, amount and name columns on top of the id and start time.
        int mealTypeIndex = cursor.getColumnIndex("meal_type");
        int amountIndex = cursor.getColumnIndex("amount");
        int nameIndex = cursor.getColumnIndex("name");
        int count = cursor.getCount();
        Nutrient[] nutrients = new Nutrient[count];
        int i = 0;
        while (cursor.moveToNext()) {
            nutrients[i] = new Nutrient(cursor, idIndex, startIndex,
                    mealTypeIndex, amountIndex, nameIndex);
            ++i;
        }
        if (count != 0)
            lastDate = nutrients[count - 1].getTime();
        return nutrients;
    }

    private HealthData[] extractSleep() {
        int stageIndex = cursor.getColumnIndex("stage");
        int count = cursor.getCount();
        Sleep[] sleeps = new Sleep[count];
        int i = 0;
        while (cursor.moveToNext()) {
            // Sleep, Step and Workout are the routines that also pass the end_time index.
            sleeps[i] = new Sleep(cursor, idIndex, startIndex, endIndex, stageIndex);
            ++i;
        }
        if (count != 0)
            lastDate = sleeps[count - 1].getTime();
        return sleeps;
    }

    private HealthData[] extractStep() {
        int countIndex = cursor.getColumnIndex("count");
        // Step output is capped at 1000 rows per pass. With 1500 rows the array holds 1000, the
        // loop stops after the 1000th, and lastDate comes from that row, so the next anchor stops
        // there rather than at the end of the result.
        int count = cursor.getCount() <= 1000 ? cursor.getCount() : 1000;
        Step[] steps = new Step[count];
        int i = 0;
        while (cursor.moveToNext()) {
            steps[i] = new Step(cursor, idIndex, startIndex, endIndex, countIndex);
            // The pre-increment makes the check see the number of rows stored so far, so the loop
            // breaks right after the 1000th row is written.
            if (++i >= 1000)
                break;
        }
        if (count != 0)
            lastDate = steps[count - 1].getTime();
        return steps;
    }

    private HealthData[] extractWater() {
        int amountIndex = cursor.getColumnIndex("amount");
        int count = cursor.getCount();
        Water[] waters = new Water[count];
        int i = 0;
        while (cursor.moveToNext()) {
            waters[i] = new Water(cursor, idIndex,
                    startIndex, amountIndex);
            ++i;
        }
        if (count != 0)
            lastDate = waters[count - 1].getTime();
        return waters;
    }

    private HealthData[] extractWeight() {
        int weightIndex = cursor.getColumnIndex("weight");
        int count = cursor.getCount();
        Weight[] weights = new Weight[count];
        int i = 0;
        while (cursor.moveToNext()) {
            weights[i] = new Weight(cursor, idIndex, startIndex, weightIndex);
            ++i;
        }
        if (count != 0)
            lastDate = weights[count - 1].getTime();
        return weights;
    }

    private HealthData[] extractWorkout() {
        int calorieIndex = cursor.getColumnIndex("calorie");
        int distanceIndex = cursor.getColumnIndex("distance");
        int typeIndex = cursor.getColumnIndex("exercise_type");
        int count = cursor.getCount();
        Workout[] workouts = new Workout[count];
        int i = 0;
        while (cursor.moveToNext()) {
            // Workout's constructor takes distance before calorie, while the indexes above are
            // resolved in the opposite order. The arguments must follow the constructor's order.
            workouts[i] = new Workout(cursor, idIndex, startIndex, endIndex,
                    distanceIndex, calorieIndex, typeIndex);
            ++i;
        }
        if (count != 0)
            lastDate = workouts[count - 1].getTime();
        return workouts;
    }
}
