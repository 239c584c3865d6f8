package com.renlano.ar.android.tests;

import android.support.annotation.Keep;

import app.parcel.ObjectHelper;

/**
 * Contains the results from a run of the C++ unit tests.
 *
 * <p>{@link #toString()} returns a displayable summary.
 */
public class CppTestResults {
    public int passedCount;
    public int failedCount;
    public int totalCount;

    /**
     * Details reported from the C++ side
     */
    public String details;

    /**
     * Constructor invoked from JNI code.
     */
    @Keep
    public CppTestResults(int passedCount, int failedCount, int totalCount, String details) {
        this.passedCount = passedCount;
        this.failedCount = failedCount;
        this.totalCount = totalCount;
        this.details = details;
    }

    @Override
    public String toString() {
        // Passed and failed are each shown over totalCount, e.g. 7/10 passed and 3/10 failed.
        return ObjectHelper.newBuilder("C++ unit test results:\n")
                .append("    " + passedCount + "/" + totalCount + " tests passed\n")
                .append("    " + failedCount + "/" + totalCount + " tests failed\n")
                .append("    (" + totalCount + " total tests run)\n")
                .append("    Details (from C++ side):\n" + details + "\n")
                .toString();
    }
}
