// Stand-in for two shared helpers the ad callbacks call in the Baidu ad SDK's internal class.
package com.baidu.mobads.sdk.internal;

import android.util.SparseArray;

import app.log.AdLog;

public final class A_2 {
    private A_2() {
    }

    /**
     * Puts an event code and its value type into an event array, e.g. j(60004, a, -99999987,
     * -99999985, Void.class) puts 60004 under -99999987 and Void.class under -99999985.
     */
    public static void j(int code, SparseArray<Object> array, int codeKey, int typeKey, Object type) {
        array.put(codeKey, code);
        array.put(typeKey, type);
    }

    /**
     * Logs the message followed by the value.
     */
    public static void z(String message, Object value) {
        AdLog.log(message + value);
    }
}
