/*
 * Reads files packed into one raw Android resource. loadHeader must run first: it remembers the
 * context and resource id and fills entries from a table at the start of the resource, a
 * little-endian record count followed by one 72-byte record per file with 32-byte folder and file
 * names, then length and offset. Each lookup matches a path of the form folder/fileName against
 * that table, reopens the resource, skips to the entry's offset and reads its bytes as raw data, a
 * bitmap, a zip archive to unpack, or a file copy.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ResourceLoader {
	
	public static List<ResourceEntry> entries;
	public static Context context;
	public static int resourceId;
	public static String logTag = "YouFaceMakeccResourceUtils";
	
	public static int readIntLE(byte[] bs, int offset) {
		// Bytes are masked to 0..255 and the first is least significant; hex bytes 10 01 00 00
		// give 16 + 256 = 272. A set top bit in the last byte makes the result negative.
		return ((bs[offset] & 0xFF) + ((bs[offset+1] & 0xFF) << 8) + ((bs[offset+2] & 0xFF) << 16) + ((bs[offset+3] & 0xFF) << 24));
	}
	
	static {
		entries = new ArrayList<ResourceLoader.ResourceEntry>();
	}
	
	public static class ResourceEntry {
		public String folder;
		public String fileName;
		public int offset;
		public int length;
		
		/**
		 * Consumes 72 bytes per call, so records must be read in table order. Zero padding is
		 * stripped, names longer than 32 bytes are cut, and length comes before offset.
		 */
		public void readHeader(InputStream is) {
			try {
				byte[] bs = new byte[128];
				// folder name
				is.read(bs, 0, 32);
				folder = new String(bs, 0, 32, "UTF-8").replace("\0", "");
				
				// file name
				is.read(bs, 0, 32);
				fileName = new String(bs, 0, 32, "UTF-8").replace("\0", "");
				
				// entry length
				is.read(bs, 0, 4);
				length = ResourceLoader.readIntLE(bs, 0);
				
				// entry offset
				is.read(bs, 0, 4);
				offset = ResourceLoader.readIntLE(bs, 0);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static Bitmap decodeBitmap(int bmpOffset, int bmpLength, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		// Open file to read; it is closed however the read ends
		try (InputStream bis = context.getResources().openRawResource(resourceId)) {
			
			// Skip file offset
			bis.skip(bmpOffset);

			// Read BMP data to byte array
			byte[] data = new byte[bmpLength];
			bis.read(data, 0, bmpLength);

			// Decode byte array to bitmap
			if(options == null)
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			else
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

			// Collect garbage
			System.gc();
		} catch(OutOfMemoryError oom) {
			oom.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		
		// An out-of-memory decode leaves bitmap null, the same result as an I/O error or
		// undecodable data; null options decode with defaults.
		return bitmap;
	}
	
	public static byte[] readBytes(int dataOffset, int dataLength) {
		// Open file to read; it is closed however the read ends
		try (InputStream is = context.getResources().openRawResource(resourceId)) {

			// Skip file offset
			is.skip(dataOffset);

			// Read data to byte array
			byte[] data = new byte[dataLength];
			is.read(data, 0, dataLength);

			return data;
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null signals an I/O failure.
		return null;
	}

	public static byte[] loadBytes(String relativePath) {
		// Find resource entry
		ResourceEntry entry = null;
		// Linear scan; the first record whose folder/fileName equals the path wins, compared
		// exactly, case included.
		for(int i=0 ; i<entries.size() ; i++) {
			ResourceEntry candidate = entries.get(i);
			String entryPath = candidate.folder + "/" + candidate.fileName;
			if(relativePath.equals(entryPath)) {
				entry = candidate;
				break;
			}
		}
		if(entry == null) {	// Resource entry not found
			// An unknown path returns null.
			return null;
		}

		// Offsets count from the start of the resource, header table included, because each read
		// reopens it and skips from byte 0.
		byte[] data = readBytes(entry.offset, entry.length);
		return data;
	}
	
	public static Bitmap loadBitmap(String relativePath, int scaleRatio) {
		// Find resource entry
		ResourceEntry entry = null;
		for(int i=0 ; i<entries.size() ; i++) {
			ResourceEntry candidate = entries.get(i);
			String entryPath = candidate.folder + "/" + candidate.fileName;
			if(relativePath.equals(entryPath)) {
				entry = candidate;
				break;
			}
		}
		if(entry == null) {	// Resource entry not found
			return null;
		}
		

		// Read resource data
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 decodes at half width and height; inMutable lets callers draw on the
		// result.
		options.inSampleSize = scaleRatio;
		options.inMutable = true;
		Bitmap bmp = decodeBitmap(entry.offset, entry.length, options);
		return bmp;
	}
	
	public static void listFiles(String folderName, List<String> dst) {
		for(int i=0 ; i<entries.size() ; i++) {
			ResourceEntry entry = entries.get(i);
			// Only entries whose folder equals folderName exactly are added, each as
			// folder/fileName; dst is appended to, not cleared.
			if(entry.folder.equals(folderName)) {
				String filePath = folderName + "/" + entry.fileName; 
				dst.add(filePath);
			}
		}
	}
	
	public static void loadHeader(Context ownerContext, int resId) {
		LogUtils.log(logTag, "## loadHeader... ");
		context = ownerContext;
		resourceId = resId;

		// Clearing first makes a second call replace the table instead of adding to it; on a read
		// error the records read so far stay.
		entries.clear();

		// Open resource bundle; it is closed however the read ends
		try (InputStream is = context.getResources().openRawResource(resourceId)) {

			// Read resource count
			byte[] intBytes = new byte[12];
			is.read(intBytes, 0, 4);
			// The count comes from the first 4 bytes; the rest of the buffer is unused.
			int resourceCount = readIntLE(intBytes, 0);
			
			// Read resource entries
			for(int i = 0 ; i < resourceCount ; i++) {
				ResourceEntry entry = new ResourceEntry();
				entry.readHeader(is);
				
				// Save the entry
				entries.add(entry);
			}
		}
		catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int unzipFiles(String relativePath, String outputDir) {
		// Defaults: overwrite existing files and keep the names stored in the archive.
		return unzipFilesWithOptions(relativePath, outputDir, true, false);
	}
	
	public static int unzipFilesWithOptions(String relativePath, String outputDir, boolean overwrite, boolean hashName) {
		LogUtils.log(logTag, "## unZipFiles " + relativePath);

		int numFiles = 0;
		try {
			// Find resource entry
			ResourceEntry entry = null;
			for(int i=0 ; i<entries.size() ; i++) {
				ResourceEntry candidate = entries.get(i);
				String entryPath = candidate.folder + "/" + candidate.fileName;
				if(relativePath.equals(entryPath)) {
					entry = candidate;
					break;
				}
			}
			if(entry == null) {	// Resource entry not found
				// -1 tells an unknown path apart from an archive with no entries, which returns 0.
				return -1;
			}

			// Open file to read
			InputStream is = context.getResources().openRawResource(resourceId);
			
			// Skip file offset
			is.skip(entry.offset);

			// Init buffer reader
            byte[] buffer = new byte[1024];
            int count;
            
            // Read zip entries
            ZipInputStream zipInput = new ZipInputStream(is);			
			// The zip stream starts at the entry's offset and reads to the archive's own end, so
			// entry.length plays no part here.
			ZipEntry zipEntry = zipInput.getNextEntry();
			while (zipEntry != null) {
				String filename = zipEntry.getName();
				String saveName = filename;
				
				if(hashName) { // hash the file name
					// Hashed names contain no slashes, so files from nested folders all land
					// directly in outputDir.
					saveName = AppUtils.md5(filename);
				}
				
				LogUtils.log(logTag, " Zip entry file: " + filename + ". Save name: " + saveName);
				// Counted before writing, so directories and files skipped because they already
				// exist are included.
				++numFiles;

				File file = new File(outputDir + "/" + saveName);
				// Parent folders are created first so nested archive paths can be written.
				file.getParentFile().mkdirs();
				if(zipEntry.isDirectory()) {
					file.mkdirs();
				} else if(!file.exists() || overwrite) {
					FileOutputStream fos = new FileOutputStream(file);
		    		while ((count = zipInput.read(buffer, 0, 1024)) > -1) {
		    			fos.write(buffer, 0, count);
		    		}
		    		fos.close();
				}

				zipInput.closeEntry();
				zipEntry = zipInput.getNextEntry();
			}

			zipInput.close();
			is.close();
			LogUtils.log(logTag, "## unZipFiles Done! numFiles = " + numFiles);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// After an exception the count reached so far is returned.
		return numFiles;
	}
	
	public static boolean extractFile(String relativePath, String outputPath) {
		try {
			// Find resource entry
			ResourceEntry entry = null;
			for(int i=0 ; i<entries.size() ; i++) {
				ResourceEntry candidate = entries.get(i);
				String entryPath = candidate.folder + "/" + candidate.fileName;
				if(relativePath.equals(entryPath)) {
					entry = candidate;
					break;
				}
			}
			if(entry == null) {	// Resource entry not found
				return false;
			}

			byte[] data = new byte[4096];
			int byteRead;
			
			// The output file is created or truncated before any entry data is read.
			FileOutputStream fos = new FileOutputStream(new File(outputPath));
			
			// Open file to read
			InputStream is = context.getResources().openRawResource(resourceId);
			
			// Skip file offset
			is.skip(entry.offset);
			
			// Read data
			int readCount = 0;
			while(readCount < entry.length) {
				// Reads at most 4096 bytes per pass until entry.length bytes are copied; a
				// 10000-byte entry takes passes of 4096, 4096 and 1808.
				int toRead = entry.length - readCount;
				if(toRead > 4096) toRead = 4096;
				
				byteRead = is.read(data, 0, toRead);
				fos.write(data, 0, byteRead);
				
				readCount += byteRead;
			}
			
			fos.close();
			is.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
}
