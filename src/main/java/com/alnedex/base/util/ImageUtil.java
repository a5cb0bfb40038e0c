/*
 * Writes a Bitmap to a file as JPEG through a static helper; the class can't be instantiated.
 */
package com.alnedex.base.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    private ImageUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Writes the bitmap to the file as JPEG.
     */
    public static void saveBitmap(File file, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 scale; an existing file is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        }
    }
}
