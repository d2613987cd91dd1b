/*
 * Stand-in for the Samsung Health SDK's HealthDataResolver (see HealthPlatform): a read returns
 * the device's records of the data type that pass the filter, sorted and projected as the request
 * says, as a cursor.
 */
package com.samsung.android.sdk.healthdata;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HealthDataResolver {
    private final Handler mHandler;

    /**
     * The store is ignored here, where the real resolver reaches the Samsung Health service
     * through the store's connection; records come from HealthPlatform instead.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
        mHandler = handler;
    }

    /**
     * The filter, sort and projection run at once in this call over HealthPlatform's records,
     * rather than as a query to the Samsung Health service; only delivery of the result through
     * the holder waits for the handler's looper.
     */
    public HealthResultHolder<ReadResult> read(final ReadRequest request) {
        List<ContentValues> rows = new ArrayList<>();
        for (ContentValues record : HealthPlatform.records(request.mDataType)) {
            if (request.mFilter == null || request.mFilter.matches(record)) {
                rows.add(record);
            }
        }
        if (request.mSortProperty != null) {
            Collections.sort(rows, new Comparator<ContentValues>() {
                @Override
                public int compare(ContentValues a, ContentValues b) {
                    int order = compareValues(a.get(request.mSortProperty), b.get(request.mSortProperty));
                    return request.mSortOrder == SortOrder.DESC ? -order : order;
                }
            });
        }
        MatrixCursor cursor = new MatrixCursor(request.mProperties);
        for (ContentValues row : rows) {
            Object[] values = new Object[request.mProperties.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.get(request.mProperties[i]);
            }
            cursor.addRow(values);
        }
        return new HealthResultHolder<>(new ReadResult(cursor), mHandler);
    }

    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public enum SortOrder {
        ASC, DESC
    }

    public static class Filter {
        private final String mProperty;
        private final Object mValue;

        private Filter(String property, Object value) {
            mProperty = property;
            mValue = value;
        }

        public static <T extends Comparable<T>> Filter greaterThan(String property, T value) {
            return new Filter(property, value);
        }

        boolean matches(ContentValues record) {
            Object value = record.get(mProperty);
            return value != null && compareValues(value, mValue) > 0;
        }
    }

    public static class ReadRequest {
        private String mDataType;
        private String[] mProperties;
        private String mSortProperty;
        private SortOrder mSortOrder;
        private Filter mFilter;

        public static class Builder {
            private final ReadRequest mRequest = new ReadRequest();

            public Builder setDataType(String dataType) {
                mRequest.mDataType = dataType;
                return this;
            }

            public Builder setProperties(String[] properties) {
                mRequest.mProperties = properties;
                return this;
            }

            public Builder setSort(String property, SortOrder order) {
                mRequest.mSortProperty = property;
                mRequest.mSortOrder = order;
                return this;
            }

            public Builder setFilter(Filter filter) {
                mRequest.mFilter = filter;
                return this;
            }

            public ReadRequest build() {
                return mRequest;
            }
        }
    }

    public static class ReadResult {
        private final Cursor mCursor;

        ReadResult(Cursor cursor) {
            mCursor = cursor;
        }

        public Cursor getResultCursor() {
            return mCursor;
        }
    }
}
