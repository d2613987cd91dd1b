/*
 * Holds one step count record. When serialized, it merges the factory's step records into groups
 * instead of emitting them one by one.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import android.database.Cursor;
import android.text.format.DateUtils;

import com.dravaren.gyroscope.modules.SamsungHealth.HealthDataFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Step extends SessionMeasurement implements HealthModelInterface {
    private int steps;

    public Step() {
    }

    public Step(Cursor cursor, int _id, int start_time, int end_time, int count_index) {
        super(cursor, _id, start_time, end_time);
        this.steps = cursor.getInt(count_index);

    }

    public int getSteps() {
        return steps;
    }

    /**
     * Called on the first record of each group, so merging changes the Step objects the factory
     * returned.
     */
    public void incrementSteps(int steps) {
        this.steps += steps;
    }

    @Override
    public String[] getColumns() {
        return getSessionColumns(new String[]{"count"});
    }

    @Override
    public Object[] generateSerializedItems(HealthDataFactory dataFactory) {
        // The cast needs generate to return an actual Step array, and stepList[0] needs at least
        // one record.
        Step[] stepList = (Step[]) dataFactory.generate();
        // Merge consecutive records into 15-minute groups
        List<SimpleSteps> sl = new ArrayList<SimpleSteps>();
        Step lastStep = stepList[0];
        for (Step step : stepList) {
            if (step == lastStep) {
                continue;
            }
            // Measured from the group's start to this record's end, not between records. For a
            // group starting 10:00, a record ending 10:06 gives 6 minutes and is merged; one
            // ending 10:31 gives 31 minutes and closes the group.
            long dif = step.getEnd_time().getTime() - lastStep.getStart_time().getTime();
            if (dif <= (15 * DateUtils.MINUTE_IN_MILLIS)) {
                lastStep.incrementSteps(step.getSteps());
                lastStep.setEnd_time(step.getEnd_time());
                continue;
            }

            // The emitted end is padded by 15 minutes, so a group ending 10:06 is reported as
            // ending 10:21.
            sl.add(new SimpleSteps(lastStep.getSteps(), lastStep.getStart_time(), new Date(lastStep.getEnd_time().getTime() + (15 * DateUtils.MINUTE_IN_MILLIS))));
            lastStep = step;
        }
        if (sl.size() == 0)    return new Object[]{};

        SimpleSteps[] simpleSteps = new SimpleSteps[sl.size()];
        sl.toArray(simpleSteps);
        // The last date becomes the padded end of the final emitted group; an empty result leaves
        // it unchanged.
        dataFactory.setLastDate(simpleSteps[simpleSteps.length - 1].getEnd_time());

        return simpleSteps;
    }

    @Override
    public String toString() {
        return "Step{" +
                "steps=" + steps +
                '}';
    }

    @Override
    public String getSlug() {
        return "steps";
    }

    @Override
    public String getTableName() {
        return "com.samsung.health.step_count";
    }
}
