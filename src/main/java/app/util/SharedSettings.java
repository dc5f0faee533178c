/*
 * Process-wide UI settings plus per-tab share counters persisted through PreferenceStore.
 */
package app.util;

public class SharedSettings {
	
	public static int currentTab;
	public static int mode = 1;
	public static boolean enabled = true;
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static String[] sharedKeys = { "Shared_Makeup", "Shared_Cosplay", "Shared_Effect" };
	public static int[] sharedCounts = { 0, 0, 0 };
	
	public static void incrementSharedCount(int tab) {
		// tab indexes sharedKeys, so 0 bumps Shared_Makeup; other values are ignored.
		if(tab < 0 || tab >= sharedCounts.length) return;
		PreferenceStore.incrementPref(sharedKeys[tab]);
	}
}
