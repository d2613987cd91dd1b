/*
 * Models one row of Samsung Health exercise data: the cursor constructor reads distance, calories
 * and an integer exercise code, and turns the code into a readable name through a fixed lookup
 * table. The constructor takes column positions rather than names, so the caller must work out
 * each column's index in the cursor before building an instance. The interface methods give the
 * data type name to query, the column list to request and a short slug, and they work on an
 * instance built with no arguments. toString gives a debug view of the workout fields only.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;

/**
 * Id, start and end handling comes from SessionMeasurement; this class adds the exercise values
 * and the HealthModelInterface methods that describe what to query.
 */
public class Workout extends SessionMeasurement implements HealthModelInterface {

    /**
     * Stored exactly as the cursor returns it as a double; no unit conversion happens here.
     */
    private double distance;
    /**
     * Also taken unchanged from the cursor as a double, with no rounding or checks for negative
     * values.
     */
    private double calories_burned;
    /**
     * Holds the readable name, not the raw code, because the integer is dropped after mapping;
     * codes that share a name can't be told apart later.
     */
    private String workout_type;

    /**
     * Java defaults leave distance and calories at 0.0 and workout_type null; such an instance can
     * still answer getColumns, getTableName and getSlug.
     */
    public Workout() {
    }

    /**
     * Each index argument is a column position in this cursor, and the cursor must already point
     * at a valid row; all values are read at once, so the object keeps no reference to the cursor
     * afterwards.
     */
    public Workout(Cursor cursor, int idIndex, int startIndex, int endIndex, int distanceIndex, int caloriesBurnedIndex, int workoutTypeIndex) {
        // The id, start and end indexes go to SessionMeasurement along with the same cursor before
        // the workout columns are read.
        super(cursor, idIndex, startIndex, endIndex);
        this.distance = cursor.getDouble(distanceIndex);
        this.calories_burned = cursor.getDouble(caloriesBurnedIndex);
        // The code is read as an int and mapped at once; for example 1002 becomes "Running", while
        // 0 or any code without a case becomes "Other".
        this.workout_type = mapWorkoutType(cursor.getInt(workoutTypeIndex));
    }

    @Override
    public String[] getColumns() {
        // Only the three workout columns are listed here; getSessionColumns receives them, and
        // whatever it returns is the full column list the caller gets.
        String[] columns = {"calorie", "distance", "exercise_type"};
        return getSessionColumns(columns);
    }

    @Override
    public String getTableName() {
        // Samsung Health data type name used as the table to query; it is constant and does not
        // depend on any row.
        return "com.samsung.health.exercise";
    }

    @Override
    public String toString() {
        // Session fields from the superclass are left out because super.toString is not called, so
        // two sessions with equal values print the same.
        return "Workout{" +
                "distance=" + distance +
                ", calories_burned=" + calories_burned +
                ", workout_type='" + workout_type + '\'' +
                '}';
    }

    // Maps a Samsung Health exercise type code to a readable name
    private static String mapWorkoutType(final int exerciseType) {
        // Fallback returned when no case matches, for example 0, a negative number, or gaps in the
        // table such as 11006 and 16005.
        String finalWorkoutType = "Other";
        // Codes are grouped by thousands: the leading digits pick a category and the last three
        // pick an activity, so 4003 sits in the 4000 group as "Basketball". Case order does not
        // affect matching, so the 1000 group placed after 9000 still matches normally.
        switch (exerciseType) {

            //02000 Baseball
            case 2001:
                finalWorkoutType = "Baseball";
                break;
            case 2002:
                finalWorkoutType = "Softball";
                break;
            case 2003:
                finalWorkoutType = "Cricket";
                break;

            //03000 Golf
            case 3001:
                finalWorkoutType = "Golf";
                break;
            case 3002:
                finalWorkoutType = "Billiards";
                break;
            case 3003:
                finalWorkoutType = "Bowling";
                break;

            //04000 Football
            case 4001:
                finalWorkoutType = "Hockey";
                break;
            case 4002:
                finalWorkoutType = "Rugby";
                break;
            case 4003:
                finalWorkoutType = "Basketball";
                break;
            case 4004:
                finalWorkoutType = "Football";
                break;
            case 4005:
                finalWorkoutType = "Handball";
                break;
            case 4006:
                finalWorkoutType = "Soccer";
                break;

            //05000 Volleyball
            case 5001:
                finalWorkoutType = "Volleyball";
                break;
            case 5002:
                finalWorkoutType = "Beach volleyball";
                break;

            //06000 Racket sport
            case 6001:
                finalWorkoutType = "Squash";
                break;
            case 6002:
                finalWorkoutType = "Tennis";
                break;
            case 6003:
                finalWorkoutType = "Badminton";
                break;
            case 6004:
                finalWorkoutType = "Table tennis";
                break;
            case 6005:
                finalWorkoutType = "Racquetball";
                break;

            //07000
            case 7001:
                finalWorkoutType = "T'ai chi";
                break;
            case 7002:
                finalWorkoutType = "Boxing";
                break;
            case 7003:
                finalWorkoutType = "Martial arts";
                break;

            //08000
            case 8001:
                finalWorkoutType = "Ballet";
                break;
            case 8002:
                finalWorkoutType = "Dancing";
                break;
            case 8003:
                finalWorkoutType = "Ballroom dancing";
                break;

            //09000
            case 9001:
                finalWorkoutType = "Pilates";
                break;
            case 9002:
                finalWorkoutType = "Yoga";
                break;

            //01000 Walking, Running
            case 1001:
                finalWorkoutType = "Walking";
                break;
            case 1002:
                finalWorkoutType = "Running";
                break;

            //10000 Strengthening
            case 10001:
                finalWorkoutType = "Stretching";
                break;
            case 10002:
                finalWorkoutType = "Jump rope";
                break;
            case 10003:
                finalWorkoutType = "Hula-hooping";
                break;
            case 10004:
                finalWorkoutType = "Push-ups (Press-ups)";
                break;
            case 10005:
                finalWorkoutType = "Pull-ups (Chin-up)";
                break;
            case 10006:
                finalWorkoutType = "Sit-ups";
                break;
            case 10007:
                finalWorkoutType = "Circuit training";
                break;
            case 10008:
                finalWorkoutType = "Mountain climbers";
                break;
            case 10009:
                finalWorkoutType = "Jumping Jacks";
                break;
            case 10010:
                finalWorkoutType = "Burpee";
                break;
            case 10011:
                finalWorkoutType = "Bench press";
                break;
            case 10012:
                finalWorkoutType = "Squats";
                break;
            case 10013:
                finalWorkoutType = "Lunges";
                break;
            case 10014:
                finalWorkoutType = "Leg presses";
                break;
            case 10015:
                finalWorkoutType = "Leg extensions";
                break;
            case 10016:
                finalWorkoutType = "Leg curls";
                break;
            case 10017:
                finalWorkoutType = "Back extensions";
                break;
            case 10018:
                finalWorkoutType = "Lat pull-downs";
                break;
            case 10019:
                finalWorkoutType = "Deadlifts";
                break;
            case 10020:
                finalWorkoutType = "Shoulder presses";
                break;
            case 10021:
                finalWorkoutType = "Front raises";
                break;
            case 10022:
                finalWorkoutType = "Lateral raises";
                break;
            case 10023:
                finalWorkoutType = "Crunches";
                break;
            case 10024:
                finalWorkoutType = "Leg raises";
                break;
            case 10025:
                finalWorkoutType = "Plank";
                break;
            case 10026:
                finalWorkoutType = "Arm curls";
                break;
            case 10027:
                finalWorkoutType = "Arm extensions";
                break;

            //11000 Recreational activities
            case 11001:
                finalWorkoutType = "Inline skating";
                break;
            case 11002:
                finalWorkoutType = "Hang gliding";
                break;
            case 11003:
                finalWorkoutType = "Pistol shooting";
                break;
            case 11004:
                finalWorkoutType = "Archery";
                break;
            case 11005:
                finalWorkoutType = "Horseback riding";
                break;
            // There is no 11006 case, so that code goes to the default and yields "Other".
            case 11007:
                finalWorkoutType = "Cycling";
                break;
            case 11008:
                finalWorkoutType = "Flying disc";
                break;
            case 11009:
                finalWorkoutType = "Roller skating";
                break;

            //12000 Aerobics
            case 12001:
                finalWorkoutType = "Aerobics";
                break;

            //13000-14000 Mountaineering, Nature outdoor activities, Water recreational activities
            case 13001:
                finalWorkoutType = "Hiking";
                break;
            case 13002:
                finalWorkoutType = "Rock climbing";
                break;
            case 13003:
                finalWorkoutType = "Backpacking";
                break;
            case 13004:
                finalWorkoutType = "Mountain biking";
                break;
            case 13005:
                finalWorkoutType = "Orienteering";
                break;
            case 14001:
                finalWorkoutType = "Swimming";
                break;
            case 14002:
                finalWorkoutType = "Aquarobics";
                break;
            case 14003:
                finalWorkoutType = "Canoeing";
                break;
            case 14004:
                finalWorkoutType = "Sailing";
                break;
            case 14005:
                finalWorkoutType = "Scuba diving";
                break;
            case 14006:
                finalWorkoutType = "Snorkeling";
                break;
            case 14007:
                finalWorkoutType = "Kayaking";
                break;
            case 14008:
                finalWorkoutType = "Kitesurfing";
                break;
            case 14009:
                finalWorkoutType = "Rafting";
                break;
            case 14010:
                // Code 15004 returns the same string, so the name alone does not show which of the
                // two codes was stored.
                finalWorkoutType = "Rowing machine";
                break;
            case 14011:
                finalWorkoutType = "Windsurfing";
                break;
            case 14012:
                finalWorkoutType = "Yachting";
                break;
            case 14013:
                finalWorkoutType = "Water skiing";
                break;

            //15000 Fitness
            case 15001:
                finalWorkoutType = "Step machine";
                break;
            case 15002:
                finalWorkoutType = "Weight machine";
                break;
            case 15003:
                finalWorkoutType = "Exercise bike";
                break;
            case 15004:
                finalWorkoutType = "Rowing machine";
                break;
            case 15005:
                finalWorkoutType = "Treadmill";
                break;
            case 15006:
                finalWorkoutType = "Elliptical trainer";
                break;

            //16000 Winter sports
            case 16001:
                finalWorkoutType = "Cross-country skiing";
                break;
            case 16002:
                finalWorkoutType = "Skiing";
                break;
            case 16003:
                finalWorkoutType = "Ice dancing";
                break;
            case 16004:
                finalWorkoutType = "Ice skating";
                break;
            // 16005 has no case, so it maps to "Other" like any unlisted code.
            case 16006:
                finalWorkoutType = "Ice hockey";
                break;
            case 16007:
                finalWorkoutType = "Snowboarding";
                break;
            case 16008:
                finalWorkoutType = "Alpine skiing";
                break;
            case 16009:
                finalWorkoutType = "Snowshoeing";
                break;

        }
        // Every path assigns a literal, so the result is never null and workout_type is always set
        // after the cursor constructor.
        return finalWorkoutType;
    }

    @Override
    public String getSlug() {
        // Fixed short identifier for this model type, the same for every instance whatever its row
        // data.
        return "workout";
    }
}
