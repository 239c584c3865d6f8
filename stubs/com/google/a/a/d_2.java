// Stand-in for ARCore's bundled AIDL helper TransactionInterceptor (obfuscated com.google.a.a.d_2):
// only its type is used, as the static slot on BaseStub (b_2).
package com.google.a.a;

public interface d_2 {
}
