// Stand-in for a Play services internal (obfuscated zzflk, protobuf-nano CodedOutputByteBufferNano):
// the encoded sizes of int32 and int64 fields.
package com.google.android.gms.internal;

public final class zzflk {
    private zzflk() {
    }

    /** computeInt32Size: tag plus value; a negative value takes ten bytes. */
    public static int zzag(int fieldNumber, int value) {
        return varintSize(fieldNumber << 3) + (value >= 0 ? varintSize(value) : 10);
    }

    /** computeInt64Size. */
    public static int zzc(int fieldNumber, long value) {
        return varintSize(fieldNumber << 3) + varintSize(value);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
