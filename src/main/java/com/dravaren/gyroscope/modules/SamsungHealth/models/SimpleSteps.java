/*
 * Result of Step's merging: a step total over a start and end time. Only the end time is readable,
 * and Step uses it to set the factory's last date.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.models;

import java.util.Date;

public class SimpleSteps {
    private int steps;
    private Date start_time;

    public Date getEnd_time() {
        return end_time;
    }

    private Date end_time;

    public SimpleSteps(int steps, Date start_time, Date end_time) {
        this.steps = steps;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        return "SimpleSteps{" +
                "steps=" + steps +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }
}
