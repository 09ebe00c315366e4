/*
 * Loads, saves and deletes card art bitmaps kept in an app-private directory, and falls back to
 * bundled button drawables when no usable saved image exists. The directory name and the file-name
 * prefixes are not literals: decode rebuilds them from the byte table that the static initializer
 * fills, so that table must be set before any other method runs. Saving a file sets the
 * "vco_dynamic_card_art" preference to true, and deleting a matching file sets it to false.
 * loadCardArt records in a static flag whether its last result came from a saved file.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pelvinex.checkout.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Instrumented
public final class CardArtHelper {
  /**
   * Filled once by initEncodedData; decode reads it, and some call sites also take their offset or
   * length arguments from it.
   */
  private static byte[] encodedData;
  private static int branchToggle;
  private static int branchCounter;
  /**
   * Set in initEncodedData and used only in getDirectoryName, where it is masked with 0x1ea to
   * give a base argument for decode.
   */
  private static int stringSeed;
  /**
   * Written on every loadCardArt call, so it describes only the most recent load.
   */
  private static boolean loadedFromCache;

  public static String getDirectoryName() {
    // Joins two decoded strings; the first comes from the same decode arguments as the prefix that
    // loadCardArt and clearCardArt use.
    return decode((short) 0, encodedData[34], 9).intern() + decode((byte) (stringSeed & 0x1ea), (byte) (encodedData[27] - 1), 0).intern();
  }

  // Decodes a string from the encoded byte table
  private static String decode(short base, int offset, int length) {
    // Output is length + 4 bytes. The first byte is 118 - base, and each later byte is the
    // previous value minus the next table byte plus 22, reading from offset + 5 onward.
    byte[] source = encodedData;
    int index = offset + 4;
    int size = length + 4;
    byte[] result = new byte[size];
    int value = 118 - base;
    int pos = 0;
    while (true) {
      int next = pos + 1;
      result[pos] = (byte) value;
      if (next == size)
        break;
      index++;
      byte b = source[index];
      int i1 = branchCounter + 125;
      branchToggle = i1 % 128;
      int i2 = i1 % 2;
      value = value - b + 22;
      int i3 = branchToggle + 87;
      branchCounter = i3 % 128;
      if (i3 % 2 != 0)
        pos = next;
      else
        pos = next;
    }
    // With a high byte of 0, each output byte becomes one char in the range 0 to 255.
    return new String(result, 0);
  }

  public static boolean isLoadedFromCache() {
    return loadedFromCache;
  }

  /**
   * The drawable depends only on whether buttonStyle equals "NEUTRAL"; any other string gets the
   * standard background, and a null style throws.
   */
  private static Drawable getDefaultArt(Context context, String buttonStyle) {
    return buttonStyle.equals("NEUTRAL")
        ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.com_pelvinex_checkout_button_backround_left_neutral, null)
        : ResourcesCompat.getDrawable(context.getResources(), R.drawable.com_pelvinex_checkout_button_backround_left, null);
  }

  /**
   * Returns the first listed file whose name starts with prefix, or null when the directory cannot
   * be listed, nothing matches, or the first match cannot be decoded. Later matches are never
   * tried.
   */
  private static BitmapDrawable loadSavedArt(Context context, String prefix) throws FileNotFoundException, IOException {
    BitmapDrawable drawable = null;
    File[] files = listArtFiles(context);
    if (files != null) {
      for (File file : files) {
        if (file.getName().startsWith(prefix)) {
          FileInputStream stream;
          Bitmap bitmap;
          try {
            stream = new FileInputStream(file);
            bitmap = BitmapFactoryInstrumentation.decodeStream(stream);
          } catch (FileNotFoundException e) {
            throw new FileNotFoundException(prefix + " not found");
          }
          if (bitmap != null)
            drawable = new BitmapDrawable(context.getResources(), bitmap);
          try {
            stream.close();
            return drawable;
          } catch (IOException e) {
            throw new IOException("IOException load image");
          }
        }
      }
    }
    return drawable;
  }

  private static File[] listArtFiles(Context context) {
    // getDir creates the directory when it is absent. listFiles
    // returns null on an I/O error, and callers check for that.
    return new ContextWrapper(context).getDir(decode(encodedData[19], 32, encodedData[4])
      .intern(), Context.MODE_PRIVATE)
      .listFiles();
  }

  /**
   * Writes the bitmap as a PNG at quality 100 into the directory that listArtFiles reads. Any
   * exception is swallowed, so a failed write leaves the preference flag unchanged.
   */
  public static void saveCardArt(Context context, Bitmap bitmap, String fileName) {
    File dir = new ContextWrapper(context).getDir(decode(encodedData[19], 32, encodedData[4]).intern(), Context.MODE_PRIVATE);
    File file = new File(dir, fileName);
    try {
      FileOutputStream stream = new FileOutputStream(file);
      new StringBuilder("Saving dynamic checkout button image to:").append(file);
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      stream.close();
      PreferenceStore.getInstance().putBoolean("vco_dynamic_card_art", true);
      return;
    } catch (Exception e) {
      return;
    }
  }

  public static void clearCardArtCache(Context context) {
    // This uses a different decoded prefix from clearCardArt, so the two calls remove different
    // sets of files.
    deleteArtFilesWithPrefix(context, decode(encodedData[19], -1, encodedData[10]).intern());
  }

  public static void clearCardArt(Context context) {
    deleteArtFilesWithPrefix(context, decode((short) 0, encodedData[34], 9).intern());
  }

  /**
   * The preference is reset once per matching file, whatever delete returns; when no file matches,
   * it is left as it was.
   */
  private static void deleteArtFilesWithPrefix(Context context, String prefix) {
    File[] files = listArtFiles(context);
    if (files != null) {
      for (File file : files) {
        if (file.getName().startsWith(prefix)) {
          file.delete();
          PreferenceStore.getInstance().putBoolean("vco_dynamic_card_art", false);
        }
      }
    }
  }

  /**
   * Missing files, read errors and undecodable images all end at the default drawable with
   * loadedFromCache false. For example, a 300x100 image is returned, but a 100x300 one is deleted
   * and the default is used.
   */
  public static Drawable loadCardArt(Context context, String buttonStyle) {
    try {
      Drawable drawable = loadSavedArt(context, decode((short) 0, encodedData[34], 9).intern());
      // Saved art that is taller than it is wide is discarded
      if (drawable != null && drawable.getIntrinsicHeight() > drawable.getIntrinsicWidth()) {
        drawable = null;
        deleteArtFilesWithPrefix(context, decode((short) 0, encodedData[34], 9).intern());
      }
      if (drawable != null) {
        loadedFromCache = true;
        return drawable;
      }
    } catch (FileNotFoundException e) {
    } catch (IOException e) {
    }
    loadedFromCache = false;
    return getDefaultArt(context, buttonStyle);
  }

  public CardArtHelper() {
  }

  static
  {
    // This must run first, because the directory and prefix names in every other method come from
    // decode, which reads this table.
    initEncodedData();
    branchCounter = 0;
    branchToggle = 1;
  }

  private static void initEncodedData() {
    encodedData = new byte[] { 61, 91, -31, 16, 4, 24, 21, 27, 24, 
      36, 18, 17, 25, 24, 14, 18, 16, 23, 
      43, 19, 3, 23, 22, 27, 23, 35, 12, 
      40, 24, 18, 24, 5, 36, 27, 20, 5, 
      20, 17, 25, 24, 14, 18, 16, 23, -44, 
      24, 29 };
    stringSeed = 92;
  }
}
