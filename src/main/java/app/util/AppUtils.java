/*
 * Static helpers used across the app: clamping and geometry math, dp-to-pixel conversion, MD5
 * hashing, file deletion, media-store refresh and one reusable loading dialog. init must run
 * first, since it stores the Activity that scanMediaFile, getStringRes and dpToPx read, captures
 * displayMetrics, and replays any config string that applyAppConfig saved in PreferenceStore.
 * Config strings are hyphen-separated and are persisted only when applyAppConfig is called with
 * saveConfig true.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.TeldeVo.BeautyMakeup.SelfieMakeover.YouFaceMakeup.R;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class AppUtils {

	public static AppUtils instance;
	public static Activity activity;
	public static DisplayMetrics displayMetrics;
	/**
	 * Preference key under which applyAppConfig stores the raw config string and from which init
	 * reads it back.
	 */
	public static String configKey = "AppCfg_Config";

	public static int xorKey = -1128603680;
	public static int rotateBits = 9;
	
	/**
	 * One instance is reused by showLoadingDialog until dismissDialog clears the field.
	 */
	public static Dialog loadingDialog;
	
	public static float clampFloat(float value, float min, float max) {
		// min is checked first, so if min exceeds max any value below min returns min;
		// clampFloat(5, 0, 3) gives 3.
		if(value < min)
			value = min;
		else if(value > max)
			value = max;
		return value;
	}
	
	public static int clampInt(int value, int min, int max) {
		if(value < min)
			value = min;
		else if(value > max)
			value = max;
		return value;
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		// Differences are taken in double before squaring; distance(0, 0, 3, 4) gives 5.
		double dx = x2 - x1;
		double dy = y2 - y1;
		return (float)Math.sqrt(dx*dx + dy*dy);
	}

	public static float mapRange(float value, float outputMin, float inputMin, float outputMax, float inputMax) {
		// Arguments come in the order outputMin, inputMin, outputMax, inputMax: mapRange(5, 0, 0,
		// 100, 10) gives (5-0)*(100-0)/(10-0)+0 = 50. Equal inputMin and inputMax divide by zero
		// and give an infinite or NaN float.
		return (value - inputMin) * (outputMax - outputMin) / (inputMax - inputMin) + outputMin;
	}

	public static float angleBetween(float x1, float y1, float x2, float y2) {
		// Degrees from -180 to 180, measured from the positive x axis toward positive y; (0,0) to
		// (0,1) gives 90.
		return (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}

	public static float directionAngle(float x1, float y1, float x2, float y2) {
		return (float)Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}
	
	public static void scanMediaFile(final String path) {
		// Posts to the UI thread of the Activity stored by init; a null activity throws here,
		// outside the try.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					Context context = activity.getApplicationContext();
					File file = new File(path);
					// On KitKat and later an existing file is scanned on its own, while a missing
					// file has its image rows removed from MediaStore by matching the DATA column
					// to the path.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						if(file.exists()) {
							Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
							Uri uri = Uri.fromFile(file);
							intent.setData(uri);
							context.sendBroadcast(intent);
						}
						else {
							String where = MediaStore.Images.Media.DATA + "=?";
							context.getContentResolver().delete(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									where, new String[] { file.getPath() });
						}
					}
					else {
						// Older releases fall back to a media-mounted broadcast for the path.
						context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, 
								Uri.parse("file://" + path)));
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static String getStringRes(int id) {
		try {
			// If init has not run or the id is unknown, the exception is logged and the fixed text
			// App is returned.
			return activity.getString(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "App";
	}

	public static void init(Activity act) {
		activity = act;
		
		try {
			// Load last application config
			String cfg = PreferenceStore.getStringPref(configKey);
			// PreferenceStore needs its context set before this; otherwise its read fails
			// internally, returns null and the replay is skipped.
			if(cfg != null) {
				LogUtils.log("YouFaceMakeccMainUtils", "# Load last app config: " + cfg);
				// false stops the replay from writing the same string back.
				applyAppConfig(cfg, false);
			}
			
			// Query display metrics
			displayMetrics = new DisplayMetrics();
			// Kept for the fallback conversion in dpToPx.
			activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static AppUtils getInstance() {
		// Created on the first call and returned unchanged afterwards.
		if (AppUtils.instance == null) {
			AppUtils.instance = new AppUtils();
		}

		return AppUtils.instance;
	}

	public static String md5(String s) {
		try {
		  // Create MD5 Hash
		  MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
		  // getBytes uses the platform default charset, so the hash depends on it for non-ASCII
		  // text.
		  digest.update(s.getBytes());
		  byte messageDigest[] = digest.digest();
		  
		  // Create Hex String
		  BigInteger bi = new BigInteger(1, messageDigest);
		  // Width is twice the digest length, 32 hex digits for MD5, so leading zero bytes survive
		  // the BigInteger conversion; signum 1 keeps the number positive.
		  String hashtext = String.format("%0" + (messageDigest.length << 1) + "x", bi);
		  return hashtext;
		}
		catch(Exception e) {
			// Reached for example when s is null; the result is time-based and differs from call
			// to call.
			return "DT-" + System.currentTimeMillis();
		}
	}
	
	public static boolean deleteFile(String path) {
		try {
			File file = new File(path);
			// Only the immediate children of a directory are deleted before the directory itself.
			if(file.isDirectory()) {
				String[] children = file.list();
				for(int i=0 ; i<children.length ; i++){
					new File(file, children[i]).delete();
				}
			}
			file.delete();
			// Returns true whenever no exception occurs.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static void scaleActivity(Activity activity, float scale) {
	}
	
	public static int dpToPx(float dpValue) {
		// Falls back to the unscaled value if both conversions fail
		int px = (int) dpValue;
		try {
			float scale = activity.getResources().getDisplayMetrics().densityDpi;
			// 160 dpi is the baseline density, so 24 dp on a 480 dpi screen gives 24 * 3 = 72 px;
			// the cast truncates any fraction.
			px = (int) (dpValue * (scale / 160));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				// Uses the metrics captured by init.
				px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, displayMetrics);
			} catch (Exception e2) {}
		}
		return px;
	}
	
	// Rotate left by rotateBits, then XOR with xorKey
	public static int rotateXor(int x) {
		// For x = 1 the left shift gives 512 and the right shift by 23 gives 0, so the result is
		// 512 XOR xorKey.
		return ((x << rotateBits) | (x >> (32 - rotateBits))) ^ xorKey;
	}
	
	public static long parseLongSafe(String s) {
		try {
			// Null or malformed input returns 0, the same as a parsed "0".
			return Long.parseLong(s);
		}
		catch(Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static int parseIntSafe(String s) {
		try {
			// Null or malformed input returns 0, the same as a parsed "0".
			return Integer.parseInt(s);
		}
		catch(Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static void applyAppConfig(String cfg, boolean saveConfig) {
		// Locked on the class so calls from init and elsewhere log and save one string at a time.
		synchronized(AppUtils.class) {
			LogUtils.log("YouFaceMakeccMainUtils", "# setAppConfig cfg = " + cfg);
			try {
				String[] tokens = cfg.split("-");
				// Fewer than four hyphen-separated fields end the call without saving; 5-1-abc-0
				// splits into four fields and proceeds. No field can contain a hyphen itself, and
				// fields past the fourth are only logged.
				if(tokens == null || tokens.length < 4) return;

				String msg = "App cfg: ";
				for(int i=0 ; i<tokens.length ; i++) {
					msg += String.format("m%d = %s, ", i, tokens[i]);
				}
				LogUtils.log("YouFaceMakeccMainUtils", msg);
				
				// Parse m0
                int apiLevel = parseIntSafe(tokens[0]);
				
				// Parse m1
                int premium = parseIntSafe(tokens[1]);
                // m1 equal to 1 takes the first branch; any other value, including an unparsable
                // one read as 0, takes the second.
                if(premium == 1) {
                    rotateXor(3562);
                }
                else {
                    rotateXor(3560);
                }
				
				// Parse m2
                String version = tokens[2];
				
				// Parse m3
                long expireTimestamp = parseLongSafe(tokens[3]);
				
				// Save config to preference store
				if(saveConfig) {
					// The raw string is stored rather than the parsed values, so init parses it
					// again when it replays.
					PreferenceStore.putStringPref(configKey, cfg);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void showLoadingDialog(Context context) {
		try {
			// A showing dialog is dismissed and then shown again; it is built only when none
			// exists, so the context from the first call is kept until dismissDialog clears it.
			if(loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			if(loadingDialog == null) {
				loadingDialog = new Dialog(context, R.style.youfacemake_dialog_style);
				loadingDialog.setContentView(R.layout.youfacemake_dialog_loading);
				// The back key cannot close it; dismissDialog is the closing path here.
				loadingDialog.setCancelable(false);
			}
			loadingDialog.show();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void dismissDialog() {
		try {
			if(loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// Clearing the field makes the next showLoadingDialog build a new dialog with the
			// context it is given.
			loadingDialog = null;
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

}
