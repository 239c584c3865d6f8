package com.renlano.ar.android.tests.gtest;

import com.renlano.ar.android.tests.CppTestResults;

/**
 * Runs the C++ gtest unit tests via JNI.
 */
public class GtestJni {
    /**
     * Run selected C++ unit tests
     *
     * @param testExpression Gtest string expression to select test cases
     */
    public static native CppTestResults runGtestsNative(String testExpression);
}
