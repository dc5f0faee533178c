/*
 * Central, mostly mutable, static configuration for the app's ad code. It holds feature flags,
 * preference and remote-config key strings, ad unit and placement IDs, base URLs, event names and
 * wallpaper asset paths, plus small helpers that look up Android resource IDs by name. Nearly
 * every field is public static and not final, so any class can read or reassign it, and all
 * callers share one copy per process. Most key strings are assembled from char arrays when the
 * class initializes, so their text cannot be found as a single literal in the source.
 */
package app.ads;

import android.content.Context;

/**
 * Has no instance state; every member is static.
 */
public class AdConfig {
	/**
	 * Not final, so code elsewhere may replace this value at runtime.
	 */
	public static String appAdSecret = "YOUR_APP_AD_SECRET";

	/**
	 * Computed once when the class initializes. FB_GAD_INTERSTITIAL is the third enum constant, so
	 * this is 2. Reordering AdType changes the number, and any stored or compared ordinal would
	 * then point at a different type.
	 */
	public static int fbGadInterstitialOrdinal = AdType.FB_GAD_INTERSTITIAL
			.ordinal();

	/**
	 * Starts as true and is a plain mutable static shared by all callers. It is not volatile, so
	 * writes from one thread carry no visibility guarantee for another.
	 */
	public static boolean adsEnabled = true;

	/**
	 * Spells the key "flagPriority" one character at a time. The resulting String equals the
	 * literal, so lookups match as if it were written directly.
	 */
	public static String priorityFlagKey = String.valueOf(new char[] { 'f', 'l',
			'a', 'g', 'P', 'r', 'i', 'o', 'r', 'i', 't', 'y' });

	/**
	 * Text is "gad_it_splash_flag". To rename the key, edit the characters in the array, not the
	 * field name.
	 */
	public static String gadItSplashFlagKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_',
			'f', 'l', 'a', 'g' });

	/**
	 * The "fan_" keys follow the pattern prefix, ad kind ("it" or "nt"), then screen.
	 * fanItSplashKey and fanNtSplashKey differ only in that middle part.
	 */
	public static String fanItSplashKey = String.valueOf(new char[] { 'f', 'a',
			'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h' });

	public static String fanNtSplashKey = String.valueOf(new char[] { 'f', 'a',
			'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h' });

	public static String fanBannerGlobalKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o',
			'b', 'a', 'l' });

	/**
	 * Each "...LiveKey" field holds the same text as its base key with "_live" appended. For
	 * example, this one is "fan_banner_global" plus "_live".
	 */
	public static String fanBannerGlobalLiveKey = String
			.valueOf(new char[] { 'f', 'a', 'n', '_', 'b', 'a', 'n', 'n', 'e',
					'r', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v',
					'e' });

	public static String fanItSplashLiveKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_',
			'l', 'i', 'v', 'e' });

	public static String fanItResultLiveKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_',
			'l', 'i', 'v', 'e' });

	public static String fanItSlideLiveKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'i', 't', '_', 's', 'l', 'i', 'd', 'e', '_', 'l',
			'i', 'v', 'e' });

	public static String fanNtEditLiveKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'n', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i',
			'v', 'e' });

	public static String fanNtSplashLiveKey = String.valueOf(new char[] { 'f',
			'a', 'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_',
			'l', 'i', 'v', 'e' });

	/**
	 * From here on, most gad keys come as adjacent pairs: a live key and a base key that differ
	 * only by the "_live" suffix. Editing one without the other breaks that correspondence.
	 */
	public static String gadItResultLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_',
			'l', 'i', 'v', 'e' });
	public static String gadItResultKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't' });

	public static String gadItSlideLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'i', 't', '_', 's', 'l', 'i', 'd', 'e', '_', 'l',
			'i', 'v', 'e' });
	public static String gadItSlideKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'i', 't', '_', 's', 'l', 'i', 'd', 'e' });

	public static String gadItEditLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'i', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i',
			'v', 'e' });
	public static String gadItEditKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'i', 't', '_', 'e', 'd', 'i', 't' });

	public static String gadItSplashLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_',
			'l', 'i', 'v', 'e' });
	public static String gadItSplashKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h' });

	public static String gadNtEditKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'n', 't', '_', 'e', 'd', 'i', 't' });
	public static String gadNtEditLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i',
			'v', 'e' });

	public static String gadNtExitKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'n', 't', '_', 'e', 'x', 'i', 't' });
	public static String gadNtExitLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'e', 'x', 'i', 't', '_', 'l', 'i',
			'v', 'e' });

	public static String gadNtMessageKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'm', 'e', 's', 's', 'a', 'g', 'e' });
	public static String gadNtMessageLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'm', 'e', 's', 's', 'a', 'g', 'e',
			'_', 'l', 'i', 'v', 'e' });

	public static String gadNtShareKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'n', 't', '_', 's', 'h', 'a', 'r', 'e' });
	public static String gadNtShareLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 's', 'h', 'a', 'r', 'e', '_', 'l',
			'i', 'v', 'e' });

	public static String gadNtResultKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'r', 'e', 's', 'u', 'l', 't' });
	public static String gadNtResultLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_',
			'l', 'i', 'v', 'e' });

	public static String gadNtHomeKey = String.valueOf(new char[] { 'g', 'a',
			'd', '_', 'n', 't', '_', 'h', 'o', 'm', 'e' });
	public static String gadNtHomeLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 'h', 'o', 'm', 'e', '_', 'l', 'i',
			'v', 'e' });

	public static String gadNtSplashKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h' });
	public static String gadNtSplashLiveKey = String.valueOf(new char[] { 'g',
			'a', 'd', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_',
			'l', 'i', 'v', 'e' });

	// facebook广告Id
	public static final String fbPlacementIdPrimary = "YOUR_FB_PLACEMENT_ID_1";
	/**
	 * The placement and unit IDs are static final String constants. Java inlines these into any
	 * class that references them, so dependent classes must be recompiled for a changed value to
	 * take effect.
	 */
	public static final String fbPlacementIdSecondary = "YOUR_FB_PLACEMENT_ID_2";
	public static final String fbPlacementIdTertiary = "YOUR_FB_PLACEMENT_ID_3";

	// google广告Id
	public static final String adMobUnitIdOne = "YOUR_ADMOB_UNIT_ID_1";
	public static final String adMobUnitIdTwo = "YOUR_ADMOB_UNIT_ID_2";
	public static final String adMobUnitIdThree = "YOUR_ADMOB_UNIT_ID_3";
	public static final String adMobUnitIdFour = "YOUR_ADMOB_UNIT_ID_4";
	public static final String adMobUnitIdFive = "YOUR_ADMOB_UNIT_ID_5";
	public static final String adMobUnitIdSix = "YOUR_ADMOB_UNIT_ID_6";
	public static final String adMobUnitIdSeven = "YOUR_ADMOB_UNIT_ID_7";
	public static final String adMobUnitIdEight = "YOUR_ADMOB_UNIT_ID_8";
	public static final String adMobUnitIdNine = "YOUR_ADMOB_UNIT_ID_9";
	public static final String adMobUnitIdTen = "YOUR_ADMOB_UNIT_ID_10";
	public static final String adMobUnitIdEleven = "YOUR_ADMOB_UNIT_ID_11";

	/**
	 * Six constants with ordinals 0 to 5 in declaration order. Adding or moving a constant shifts
	 * the ordinal of each constant after it.
	 */
	public enum AdType {
		NO_NET, FB_NET, FB_GAD_INTERSTITIAL, GAD_NET, GAD_NO_INTERSTITIAL, FB_NO_INTERSTITIAL
	}

	/**
	 * Built from a char array like the keys above. encodedValue and encodedValueAlt share a long
	 * identical leading run and differ only near the end, so copy the arrays with care when
	 * editing.
	 */
	public static String encodedValue = String.valueOf(new char[] { 'a',
			'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'j', 'b', '2',
			'5', 'n', 'Y', 'X', 'B', 'w', 'L', 'm', 'N', 'v', 'b', 'S', '9',
			'h', 'c', 'G', 'k', 'v', 'M', 'y', '4', 'w', 'L', '2', 'N', 'v',
			'b', 'm', 'Z', 'p', 'Z', 'y', '8', '=' });

	public static String encodedValueAlt = String.valueOf(new char[] { 'a',
			'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'j', 'b', '2',
			'5', 'n', 'Y', 'X', 'B', 'w', 'L', 'm', 'N', 'v', 'b', 'S', '9',
			'h', 'c', 'G', 'k', 'v', 'M', 'y', '4', 'w', 'L', '2', 'N', 'h',
			'b', 'X', 'B', 'h', 'a', 'W', 'd', 'u', 'L', 'w', '=', '=' });

	// value is built and discarded
	static {
		String.valueOf(new char[] { 'a', 'H', 'R', '0', 'c', 'H', 'M', '6',
				'L', 'y', '9', 'j', 'b', '2', '5', 'n', 'Y', 'X', 'B', 'w', 'L',
				'm', 'N', 'v', 'b', 'S', '9', 'h', 'c', 'G', 'k', 'v', 'M', 'y',
				'4', 'w', 'L', '2', 'x', 'h', 'c', '3', 'R', 'l', 'c', '3', 'Q',
				'v' });
	}

	/**
	 * encodedExtendedValue begins with exactly this character sequence and appends further
	 * characters, so a change here needs the same change at the start of that array.
	 */
	public static String encodedPrefixValue = String.valueOf(new char[] { 'a',
			'H', 'R', '0', 'c', 'H', 'M', '6', 'L', 'y', '9', 'z', 'a', 'X',
			'R', 'l', 'c', 'y', '5', 'n', 'b', '2', '9', 'n', 'b', 'G', 'U',
			'u', 'Y', '2', '9', 't', 'L', '3', 'Z', 'p', 'Z', 'X', 'c', 'v',
			'c', 'G', 'h', 'v', 'd', 'G', '9', 'h', 'c', 'n', 'R', 'z', 'b',
			'H', 'V', '0', 'a', 'W', '9', 'u' });

	public static String encodedExtendedValue = String
			.valueOf(new char[] { 'a', 'H', 'R', '0', 'c', 'H', 'M', '6', 'L',
					'y', '9', 'z', 'a', 'X', 'R', 'l', 'c', 'y', '5', 'n', 'b',
					'2', '9', 'n', 'b', 'G', 'U', 'u', 'Y', '2', '9', 't', 'L',
					'3', 'Z', 'p', 'Z', 'X', 'c', 'v', 'c', 'G', 'h', 'v', 'd',
					'G', '9', 'h', 'c', 'n', 'R', 'z', 'b', 'H', 'V', '0', 'a',
					'W', '9', 'u', 'd', 'G', 'V', 'y', 'b', 'Q', '=', '=' });

	/**
	 * The HTTP and HTTPS bases name the same host and differ only in scheme. Both end in a slash,
	 * so a relative path appended to either should not start with one.
	 */
	public static String baseHttpUrl = "http://app-host.example/";

	public static String baseHttpsUrl = "https://app-host.example/";

	/**
	 * Text is "ADS_PREF_HTTPS", in upper case, unlike the lower-case ad keys above.
	 */
	public static String adsPrefHttpsKey = String
			.valueOf(new char[] { 'A', 'D', 'S', '_', 'P', 'R', 'E', 'F', '_',
					'H', 'T', 'T', 'P', 'S' });

	/**
	 * The two house-ad keys are separate strings. One names the stored collection and the other
	 * names a time value, so they must stay distinct to avoid overwriting each other.
	 */
	public static String prefAllHouseAdKey = String.valueOf(new char[] { 'P',
			'R', 'E', 'F', '_', 'A', 'L', 'L', '_', 'H', 'O', 'U', 'S', 'E',
			'A', 'D' });

	public static String prefCurrentTimeHouseAdKey = String
			.valueOf(new char[] { 'C', 'U', 'R', 'R', 'E', 'N', 'T', '_', 'T',
					'I', 'M', 'E', '_', 'H', 'O', 'U', 'S', 'E', 'A', 'D' });

	/**
	 * Resolves a resource by name at runtime through Resources.getIdentifier, using this app's
	 * package and the "anim" type. It returns 0 when no resource of that name and type exists, so
	 * callers must treat 0 as not found. For example, passing "fade_in" works only if res/anim
	 * holds a resource with that name.
	 */
	public static int getAnimId(Context context, String name) {
		return context.getResources().getIdentifier(name, "anim",
				context.getPackageName());
	}

	/**
	 * Same lookup as getAnimId but in the "drawable" type. The same name can resolve differently,
	 * or to 0, depending on the type.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}

	/**
	 * Looks up a view ID declared with @+id or in an ids resource. The result is 0 if the name is
	 * unknown.
	 */
	public static int getViewId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id",
				context.getPackageName());
	}

	/**
	 * Returns the string's resource ID, not its text. Pass the result to Context.getString to get
	 * the value, after checking for 0.
	 */
	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string",
				context.getPackageName());
	}

	/**
	 * Ends with a slash, so a file name can be concatenated directly after it.
	 */
	public static String photoUploadPath = String.valueOf(new char[] { 'p',
			'h', 'o', 't', 'o', 'u', 'p', '/' });

	/**
	 * thumbSuffix and originalSuffix are both capitalised words with no separator. Any joining
	 * character must come from the code that builds the name.
	 */
	public static String thumbSuffix = String.valueOf(new char[] { 'T', 'h',
			'u', 'm', 'b' });

	public static String originalSuffix = String
			.valueOf(new char[] { 'O', 'r', 'i', 'g', 'i', 'n', 'a', 'l' });

	/**
	 * A plain literal, unlike the char-array fields around it.
	 */
	public static String pathSeparator = "/";

	/**
	 * The string value, not the field name, is the event name. Both the side that sends an event
	 * and the side that listens for it have to use these exact characters.
	 */
	public static String bannerEventName = "BANNER_EVENT";

	public static String rectNativeEventName = "RECT_NATIVE_EVENT";

	public static String splashNativeClickEventName = "SPLASH_NATIVE_CLICK_EVENT";

	public static String splashNativeFailEventName = "SPLASH_NATIVE_FAIL_EVENT";

	public static String exitNativeEventName = "EXIT_NATIVE_EVENT";

	/**
	 * The three rewarded-video names share the prefix "VIDEO_REWARED_" exactly as written. Keep
	 * that spelling, or the names will no longer match one another.
	 */
	public static String videoRewardedCloseEventName = "VIDEO_REWARED_CLOSE_EVENT";

	public static String videoRewardedDoneEventName = "VIDEO_REWARED_DONE_EVENT";

	public static String videoRewardedFailEventName = "VIDEO_REWARED_FAIL_EVENT";

	public static String interstitialEditEventName = "INTERSTITIAL_EIDT_EVENT";

	public static String interstitialSlideEventName = "INTERSTITIAL_SLIDE_EVENT";

	public static String interstitialResultEventName = "INTERSTITIAL_RESULT_EVENT";

	public static String fbInterstitialEventName = "FBINTERSTITIAL_EVENT";

	/**
	 * Paired with the allow name below. The two strings differ only in DENY versus ALLOW.
	 */
	public static String userDenyPermissionName = "USER_DENY_PERMISSION";

	public static String userAllowPermissionName = "USER_ALLOW_PERMISSION";

	/**
	 * Twenty asset paths in one folder, ordered so that index i holds theme_(i+1).jpg. For
	 * example, wallpaperPaths[0] is theme_1.jpg and wallpaperPaths[19] is theme_20.jpg. The array
	 * is public and mutable, so its elements can be replaced at runtime.
	 */
	public static String[] wallpaperPaths = { "Wallpaper/SceneryTopic17/theme_1.jpg", "Wallpaper/SceneryTopic17/theme_2.jpg", "Wallpaper/SceneryTopic17/theme_3.jpg",
			"Wallpaper/SceneryTopic17/theme_4.jpg", "Wallpaper/SceneryTopic17/theme_5.jpg", "Wallpaper/SceneryTopic17/theme_6.jpg",
			"Wallpaper/SceneryTopic17/theme_7.jpg", "Wallpaper/SceneryTopic17/theme_8.jpg", "Wallpaper/SceneryTopic17/theme_9.jpg",
			"Wallpaper/SceneryTopic17/theme_10.jpg", "Wallpaper/SceneryTopic17/theme_11.jpg", "Wallpaper/SceneryTopic17/theme_12.jpg",
			"Wallpaper/SceneryTopic17/theme_13.jpg", "Wallpaper/SceneryTopic17/theme_14.jpg", "Wallpaper/SceneryTopic17/theme_15.jpg",
			"Wallpaper/SceneryTopic17/theme_16.jpg", "Wallpaper/SceneryTopic17/theme_17.jpg", "Wallpaper/SceneryTopic17/theme_18.jpg",
			"Wallpaper/SceneryTopic17/theme_19.jpg", "Wallpaper/SceneryTopic17/theme_20.jpg" };

}
