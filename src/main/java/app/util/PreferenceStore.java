/*
 * Static wrapper over one private SharedPreferences file named by PREFS_NAME. setContext must be
 * called before any get or put, because every method opens the file through that context. Each
 * method swallows exceptions, so without a context reads return their default and writes do
 * nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
	
	public static PreferenceStore instance;
	public static Context context;
	
	private static final String PREFS_NAME = "AppYouFaceMakeccPreference";

	public PreferenceStore() {
	}
	
	public static void setContext(Context appContext) {
		context = appContext;
	}
	
	public static PreferenceStore getInstance() {
		if(PreferenceStore.instance == null) {
			PreferenceStore.instance = new PreferenceStore();
		}
		return PreferenceStore.instance;
	}
	
	public static void putStringPref(String key, String value) {
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, value);
			// commit writes synchronously before returning.
			editor.commit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void putIntPref(String key, int value) {
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(key, value);
			editor.commit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getStringPref(String key) {
		// A missing key yields null, which AppUtils.init uses to tell that no config was saved.
		return getStringPref(key, null);
	}
	
	public static String getStringPref(String key, String defaultValue) {
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			String value = settings.getString(key, defaultValue);
			return value;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	public static int getIntPref(String key, int defaultValue) {
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			int value = settings.getInt(key, defaultValue);
			return value;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}
	
	public static int incrementPref(String key) {
		int value = 0;
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			// A key never written reads as 0, so the first call stores and returns 1. On an
			// exception the value reached so far is returned, 0 if the read itself failed.
			value = settings.getInt(key, 0);
			value++;
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(key, value);
			editor.commit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
