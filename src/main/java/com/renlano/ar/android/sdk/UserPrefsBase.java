/*
 * Typed wrapper over one private SharedPreferences file. Each setter opens an editor, writes one
 * key and commits it with apply(), which writes to disk in the background; each getter returns the
 * stored value or the caller's default.
 */
package com.renlano.ar.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefsBase
{
	public SharedPreferences mSharedPrefs;

	/**
	 * Instances built with the same file name share the same stored values.
	 */
	public UserPrefsBase(String uniqueFilename, Context context)
	{
		mSharedPrefs = context.getApplicationContext().getSharedPreferences(uniqueFilename, Context.MODE_PRIVATE);
	}

	public boolean contains(String key)
	{
		return mSharedPrefs.contains(key);
	}

	public void setIntValue(String key, int value)
	{
		mSharedPrefs.edit().putInt(key, value).apply();
	}

	/**
	 * SharedPreferences throws ClassCastException if the key holds a value of another type, for
	 * example a string read through getIntValue.
	 */
	public int getIntValue(String key, int defValue)
	{
		return mSharedPrefs.getInt(key, defValue);
	}

	public void setBoolValue(String key, boolean value)
	{
		mSharedPrefs.edit().putBoolean(key, value).apply();
	}

	public boolean getBoolValue(String key, boolean defValue)
	{
		return mSharedPrefs.getBoolean(key, defValue);
	}

	public void setStringValue(String key, String value)
	{
		mSharedPrefs.edit().putString(key, value).apply();
	}

	public String getStringValue(String key, String defaultValue)
	{
		return mSharedPrefs.getString(key, defaultValue);
	}

	public void setLongValue(String key, long value)
	{
		mSharedPrefs.edit().putLong(key, value).apply();
	}

	public long getLongValue(String key, long defaultValue)
	{
		return mSharedPrefs.getLong(key, defaultValue);
	}

	/**
	 * Returns an empty string when the key is absent.
	 */
	public String getStringValue(String key)
	{
		return getStringValue(key, "");
	}

	public void remove(String key)
	{
		mSharedPrefs.edit().remove(key).apply();
	}
}
