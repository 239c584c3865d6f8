/*
 * Gson data holder that maps the JSON keys Code, Name and Icon onto three string fields.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {
  @SerializedName("Code")
  public String code;

  @SerializedName("Name")
  public String name;

  @SerializedName("Icon")
  public String icon;
}
