/*
 * Static helpers for a photo-editing app: building folders and timestamped file names under
 * storageRoot, formatting sizes and dates, clearing cache folders, and sending pictures or text to
 * other apps through share intents. shareImage turns local paths into content uris through
 * getFileProviderUri, and sends paths containing httpScheme as parsed uris. The folder getters
 * create their folder on demand, so callers can write into the returned location at once. Static
 * fields such as removablePrefix and httpScheme are read by the share methods at call time, so
 * reassigning them changes how later shares treat paths.
 */
package app.share.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppFileUtils {

	public static final String EMPTY_TEXT = new String(new char[] {});

	static {
		// values that are built but never kept
		String.valueOf(new char[] {});
		String.valueOf(new char[] {});
		String.valueOf(new char[] {});
		String.valueOf(new char[] {});
		String.valueOf(new char[] {});
		String.valueOf(new char[] {});
	}

	public static enum IntentType {
		INTENT_NORMAL, INTENT_COLLAGE, INTENT_FRAME_AUTUMN, INTENT_FRAME_BABY, INTENT_FRAME_FACECHANGE, INTENT_FRAME_FLOWER, INTENT_FRAME_FUNNY, INTENT_FRAME_HALLOWEEN, INTENT_FRAME_LOVE, INTENT_FRAME_NOEN, INTENT_FRAME_WEDDING, INTENT_FRAME_BEACH, INTENT_FRAME_BILLBOARD, INTENT_FRAME_MEME, INTENT_FRAME_MENSUIT, INTENT_NATURE_AB, INTENT_COUPLE_AB, INTENT_VALENTINE_AB, INTENT_BIRTHDAY_AB, INTENT_WINTER_AB, INTENT_PIP_FRAME
	}

	public static enum EffectType {
		BLUR, BORDER, CAPTION, MARGIN, EFFECTS, TEXT, PAINT_TOOL, HAT, HAIR, GLASSESS, BEARD, CATFACE, EAR, HAND, LIP, STYLE_OTHER, VALENTINE, LOVE, LOVE_TEXT, FLOWER, TROLL_FACE, SMILEYS_O, SMILEYS_B, SMILEYS_C_O, SMILEYS_C_W, SNOWMAN, SMAXS_BALL, XMAS_TREE, XMAS_MAN, ANIMAL, PANDA, VEHICLE, MONSTER, TREE, CHIBI, HALLOWEN, TRACE,

		ADD_PHOTO, RATING, MORE_FRAMES,

		COLLAGE1, COLLAGE2, COLLAGE3, COLLAGE4, COLLAGE5, COLLAGE6, COLLAGE7, COLLAGE8, COLLAGE9,

		TATTOO_ANCHOR, TATTOO_ANIMAL, TATTOO_CROSS, TATTOO_DENOMIC, TATTOO_DRAGONS, TATTOO_FLOWER, TATTOO_LOVE, TATTOO_MEN, TATTOO_PATTERN, TATTOO_PHOENIX, TATTOO_TEXT, TATTOO_OTHER,

		BACKGROUND,

		PIP_FRAME,

		AUTUMN_AB, BABY_DISPLAY, BABY_SCHOOLS, BABY_OTHER, FACECHANGE_BABY, FACECHANGE_MEN, FACECHANGE_WOMEN, FACECHANGE_OTHER, FLOWER_FRAME_BLUE, FLOWER_FRAME_GREEN, FLOWER_FRAME_ORANGES, FLOWER_FRAME_PINK, FLOWER_FRAME_PURPLE, FLOWER_FRAME_RED, FLOWER_FRAME_WHITE, FLOWER_FRAME_OTHER, FUNNY_ALL, FUNNY_ANIMAL, FUNNY_CARTOON, FUNNY_FAMOUS, FUNNY_GIRL, FUNNY_PHONE, FUNNY_OTHER, HALLOWEEN_AB, LOVE_AB, NOEN_AB, WEDDING_AB, BILLBOARD_AB, BEACH_AB, MEN_AB, NATURE_AB, COUPLE_AB, VALENTINE_AB, BIRTHDAY_AB, WINTER_AB
	}

	public static enum CategoryType {
		BACKGROUND, COLLAGE, FRAMES, PIP_FRAME, TATTOO, TOOLS, STYLES, STICKER, OTHER
	}

	/**
	 * Parent of the picture folders.
	 */
	public static final String storageRoot = new String(new char[] {});
	
	/**
	 * Returns a new temp image file in the picture cache folder; the file itself is not created.
	 */
	public static File createTempImageFile() {
		// The folder is created on each call if it is missing; the result of mkdirs is not
		// checked, so the returned file may sit in a folder that could not be made.
		File dir = new File(storageRoot, "Pictures/SelfieMakeover/Cache/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, "temp" + timestamp() + ".png");
	}

	public static final String captionTextKey = new String(new char[] {});

	public static final String messageTextKey = new String(new char[] {});

	public static final String messageSizeKey = new String(new char[] {});

	public static final String messageColorKey = new String(new char[] {});

	public static final String messageFontKey = new String(new char[] {});

	public static final String captionSizeKey = new String(new char[] {});

	/** Suffix of new photo paths by default */
	public static final String photoSuffix = new String(new char[] {});

	/** Suffix of new photo paths when the other suffix is asked for */
	public static final String altPhotoSuffix = new String(new char[] {});

	public static final String captionColorKey = new String(new char[] {});

	public static final String captionFontKey = new String(new char[] {});

	public static final String wallpaperPrefix = new String(new char[] {});

	public static File getDownloadDir() {
		// Same pattern as the cache folder: each call checks the folder and creates the whole
		// chain of parent folders when absent.
		File dir = new File(storageRoot, "Pictures/SelfieMakeover/Download/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getAlbumDir() {
		File dir = new File(storageRoot, "Pictures/SelfieMakeover/Album/");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
	
	public static File getWallpaperDir() {
		// The missing trailing slash makes no difference here, since File normalizes the path
		// either way.
		File dir = new File(storageRoot, "Pictures/SelfieMakeover/Wallpaper");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Get timestamp.
	 * 
	 * @return timestamp.
	 */
	public static String timestamp() {
		return new SimpleDateFormat(new String(new char[] {})).format(new Date());
	}

	/**
	 * Builds a new photo path in the album folder.
	 * 
	 * @return Path to the file that should hold the newly created photo.
	 */
	public static String newPhotoPath(boolean useAltSuffix) {
		// Both branches go through getAlbumDir, so the album folder exists before the path is
		// returned. The name is the fixed prefix, then the timestamp, then one of the two suffix
		// fields. Only the suffix depends on the flag.
		return (useAltSuffix) ? new File(getAlbumDir(), new String(new char[] { 'p', 'h', 'o', 't', 'o', '_' }) + timestamp() + altPhotoSuffix).getAbsolutePath() : new File(getAlbumDir(), new String(new char[] { 'p', 'h', 'o', 't', 'o', '_' }) + timestamp() + photoSuffix).getAbsolutePath();
	}

	/**
	 * Get size file.
	 * 
	 * @param bytes
	 *            The size to file (byte).
	 * 
	 * @return Formated file size text.
	 */
	public static String formatFileSize(long bytes) {
		// The thresholds are ints: 1024 * 1024 * 1024 is 2^30 and fits in an int, and it widens to
		// long for the comparison. For example, bytes = 1572864 fails the first test, passes the
		// second and gives mbValue = 1.5.
		if (bytes >= 1024 * 1024 * 1024) {
			return String.format(new String(new char[] {}), (float) bytes / (1024 * 1024 * 1024));
		} else if (bytes >= 1024 * 1024) {
			// Float division keeps the fraction. Values above 100 pick the first format string of
			// the pair, so a larger magnitude can be shown with different precision.
			float mbValue = ((float) bytes) / (1024 * 1024);
			return String.format(((mbValue > 100) ? new String(new char[] {}) : new String(new char[] {})), mbValue);
		} else if (bytes >= 1024) {
			// For example, bytes = 2048 gives kbValue = 2.0, which is not above 100 and so takes
			// the second format.
			float kbValue = ((float) bytes) / 1024;
			return String.format(((kbValue > 100) ? new String(new char[] {}) : new String(new char[] {})), kbValue);
		} else {
			// Below 1024 the long count is passed to the format unconverted.
			return String.format(new String(new char[] {}), bytes);
		}
	}

	public static boolean clearCache(Context context) {
		// The folder is resolved in the app's private files folder, unlike clearPictureCache,
		// which works under storageRoot.
		File cacheDir = new File(context.getFilesDir(), "Cache/");
		if (cacheDir.exists()) {
			// deleteFile empties the folder first, as only an empty folder can be deleted.
			AppUtils.deleteFile(cacheDir.getPath());
			// Returns true only when the folder existed and is gone after deletion. A missing
			// folder gives false even though there is nothing to clear.
			return !cacheDir.exists();
		}
		return false;
	}

	public static boolean clearPictureCache() {
		File cacheDir = new File(storageRoot, "Pictures/SelfieMakeover/Cache/");
		if (cacheDir.exists()) {
			// deleteFile empties the folder first, as only an empty folder can be deleted.
			AppUtils.deleteFile(cacheDir.getPath());
			return !cacheDir.exists();
		}
		return false;
	}

	/** Close dialog */
	public static void dismissDialog(Dialog dlg) {
		// Null is ignored, and any exception from dismiss is printed and swallowed, so callers
		// never see a failure.
		if (dlg != null) {
			try {
				dlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static String formatDateTime(Context context, long timeInMillis) {
		// Both formats follow the device's locale and 12/24-hour settings taken from the context,
		// and the date and time are joined with a single space.
		java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
		java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		Date date = new Date(timeInMillis);
		return dateFormat.format(date) + new String(new char[] { ' ' }) + timeFormat.format(date);
	}

	public static String shareSubject = new String(new char[] {});

	public static final String emptyMessage = new String(new char[] {});

	public static String versionTag = new String(new char[] {});

	public static String nameSeparator = new String(new char[] {});

	public static String fileNameRoot = new String(new char[] {});

	public static String removablePrefix = new String(new char[] {});

	public static int nameLength = 9;
	

	/** Shares the picture at the given path or url together with a short message about the app */
	public static void shareImage(Activity context, final String pictureFile) {
		try {
			// Null or empty input returns silently, with no chooser shown.
			if (TextUtils.isEmpty(pictureFile)) {
				return;
			}
			final StringBuilder message = new StringBuilder(new String(new char[] { 'C', 'r', 'e', 'a', 't', 'e', ' ', 'b', 'y', ':', ' ' }) + context.getString(app.resource.drawable.StringRes.youfacemake_name));
			message.append(" " + new String(new char[] { 'h', 't', 't', 'p', 's', ':', '/', '/', 'p', 'l', 'a', 'y', '.', 'g', 'o', 'o',
					'g', 'l', 'e', '.', 'c', 'o', 'm', '/', 's', 't', 'o', 'r', 'e', '/', 'a', 'p', 'p', 's', '/', 'd', 'e', 't', 'a', 'i',
					'l', 's', '?', 'i', 'd', '=' }) + context.getPackageName());
			message.append(" : ");
			// String.replace removes every occurrence of removablePrefix, not only a leading one.
			final String pictureLocalPath = pictureFile.replace(removablePrefix, "");
			// Start share action
			final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			// The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and
			// the whole path is used, in which case the MIME lookup likely returns null and the
			// intent type is set to null.
			final String extension = pictureLocalPath.substring(pictureLocalPath.lastIndexOf(".") + 1);
			final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
			shareIntent.setType(mimeType);

			// Paths not containing httpScheme are treated as local files and wrapped through the
			// provider chain. The others are passed as parsed uris.
			if (!pictureLocalPath.contains(httpScheme)) {
				Uri uri = getFileProviderUri(context, new File(pictureLocalPath));			
				
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			} else {
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pictureLocalPath));
			}
			
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(app.resource.drawable.StringRes.youfacemake_name));
			shareIntent.putExtra(Intent.EXTRA_TEXT, message.toString());

			// Only show the chooser when some app can handle the intent
			final PackageManager packageManager = context.getPackageManager();
			// Only activities matching the default category are counted. When none match, the
			// method ends without showing anything.
			final List<ResolveInfo> infos = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

			if (infos.size() > 0) {
				context.startActivity(Intent.createChooser(shareIntent, context.getString(app.resource.drawable.StringRes.youfacemake_choice)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shares the given text */
	public static void shareText(Activity context, String path) {
		try {
			if (TextUtils.isEmpty(path)) {
				return;
			}
			// The argument is sent as the message body after the same prefix removal as
			// shareImage. Unlike shareImage, no check is made for a handling activity before
			// starting the chooser.
			final String pictureLocalPath = path.replace(removablePrefix, "");
			// Start share text
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + context.getString(app.resource.drawable.StringRes.youfacemake_name) + "\"");
			shareIntent.putExtra(Intent.EXTRA_TEXT, pictureLocalPath);

			context.startActivity(Intent.createChooser(shareIntent, context.getString(app.resource.drawable.StringRes.youfacemake_choice)));

		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Shows a dialog asking to check the wifi connection; its button opens the wifi network picker.
	 */
	public static void showWifiDialog(final Context context) {
		// The dialog can be cancelled by back or outside touch and has only a positive button.
		// That button starts the system wifi network picker with the given context.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(app.resource.drawable.StringRes.youfacemake_check_wifi_title));

		builder.setMessage(context.getResources().getString(app.resource.drawable.StringRes.youfacemake_check_wifi_content));
		builder.setCancelable(true);
		builder.setPositiveButton(context.getResources().getString(app.resource.drawable.StringRes.youfacemake_check_wifi_button_ok), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK));
			}
		});
		builder.create().show();
	}

	public static boolean isJellyBeanOrLater() {
		// True on API level 16 and above.
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
	}
	
	public static String name = new String(new char[]{'i','d'});	
	public static String userAgent = new String(new char[] {});
	public static String defaultLocale = new String(new char[] {});
	public static String idKey = new String(new char[] {});
	public static String originalTitle = new String(new char[] {});
	public static String mimeTypeName = new String(new char[] {});
	public static String authorityName = new String(new char[] {});
	public static String httpScheme = new String(new char[] { 'h', 't', 't', 'p' });
	public static final String tagName = new String(new char[] {});
	
	/**
	 * Returns a uri for the file, trying the file provider first, then a file uri, then the plain path.
	 */
	public static Uri getFileProviderUri(Context context, File file) {
		// Tries up to three ways to build the uri and returns the first non-null one.
		Uri uri = null;
		
		try {
			// The authority is the package name plus ".provider", which must match a FileProvider
			// declared for the app. getUriForFile throws IllegalArgumentException for files
			// outside its configured paths, which falls through to the next attempt.
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
			
			if (uri != null) {
				return uri;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		if (uri == null) {
			try {
				// The fallback yields a file-scheme uri, which other apps may be unable to open on
				// newer platform versions.
				uri = Uri.fromFile(file);
				
				if (uri != null) {
					return uri;
				}				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (uri == null) {
			// The last resort parses the bare absolute path, giving a uri with no scheme.
			uri = Uri.parse(file.getAbsolutePath());
		}
		
		return uri;
	}
	
	/**
	 * Same fallback chain as getFileProviderUri without the provider step: a file-scheme uri
	 * first, the parsed path otherwise.
	 */
	public static Uri getFileUri(File file) {
		Uri uri = null;
		
		try {
			uri = Uri.fromFile(file);
			
			if (uri != null) {
				return uri;
			}				
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (uri == null) {
			uri = Uri.parse(file.getAbsolutePath());
		}
		
		return uri;
	}
	
	/**
	 * Mutable static list shared across the process. It stays empty until other code adds to it,
	 * and nothing here bounds its size.
	 */
	public static ArrayList<String> recentFiles=new ArrayList<>();
}
