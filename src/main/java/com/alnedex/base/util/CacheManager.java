/*
 * Stores and loads single objects with Java serialization, one file per key in the context's cache
 * folder. saveObject writes or replaces the file for a key, and readObject reads it back. Both log
 * failures through Logger and report them as false or null instead of throwing.
 */
package com.alnedex.base.util;

import android.content.Context;

import com.alnedex.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A file cache of Serializable objects (saved objects must be Serializable) in the app's cache folder, one file per key.
 */
public class CacheManager {
    /**
     * Set once in the constructor; each key is used directly as a file name inside this folder.
     */
    private final File dir;

    public CacheManager(Context context) {
        dir = context.getCacheDir();
    }

    /**
     * The object saved under the key, or null when none was saved or it can't be read.
     */
    public Object readObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    public boolean saveObject(Object object, String key) {
        // Opening the stream truncates any earlier file for the key, and try-with-resources closes
        // it even when writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }
}
