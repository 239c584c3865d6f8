/*
 * Maps native integer share asset type codes to constants numbered from zero in declaration order.
 */
package com.renlano.ar.android.sdk.internal;

/** A type of content that is allowed to be shared.
 */
public enum ShareAssetType {
  /**
   * The constructor's counter gives TextAndUrl 0, Image 1, Video 2 and Audio 3.
   */
  TextAndUrl,
  Image,
  Video,
  Audio;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 to 3 return through the index check. Any other value finds no constant in the scan
   * and throws IllegalArgumentException.
   */
  public static ShareAssetType swigToEnum(int swigValue) {
    ShareAssetType[] swigValues = ShareAssetType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ShareAssetType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ShareAssetType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ShareAssetType() {
    this.swigValue = SwigNext.next++;
  }

  public final int swigValue;

  private static class SwigNext {
    public static int next = 0;
  }
}
