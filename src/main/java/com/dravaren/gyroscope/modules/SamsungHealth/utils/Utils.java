/*
 * Builds a new string array holding a's elements followed by b's, e.g. {"x"} and {"y","z"} give
 * {"x","y","z"}.
 */
package com.dravaren.gyroscope.modules.SamsungHealth.utils;

public class Utils {

    public static String[] combine(String[] a, String[] b){
        int length = a.length + b.length;
        String[] result = new String[length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }
}
