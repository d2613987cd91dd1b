/*
 * Gson serializer that turns each Date into a UTC time string through one shared SimpleDateFormat.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as a UTC time string, e.g. 2020-01-02T03:04:05Z, the form the ingest backend takes.
 */
public class GsonUTCDateAdapter implements JsonSerializer<Date> {
    private final SimpleDateFormat mDateFormat;

    public GsonUTCDateAdapter() {
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The pattern prints Z as a fixed letter, so the zone set here is what makes that letter
        // true.
        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * SimpleDateFormat keeps state in the instance while formatting, so calls on the one shared
     * formatter go through this lock.
     */
    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(mDateFormat.format(date));
    }
}
