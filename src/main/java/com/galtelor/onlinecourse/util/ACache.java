/*
 * Stores each key in its own file, named from the key's hash and length, so each put replaces the
 * earlier value. Text is written as a deadline in epoch milliseconds, a space and then the value,
 * where 0 means no lifetime; getAsString checks the deadline and deletes expired entries. Objects
 * use Java serialization and pictures use PNG, both without that header, so a key must be read
 * back with the getter for the kind it was stored as. write, read and remove synchronize on the
 * instance, but each create() makes a new instance over the same folder.
 */
package com.galtelor.onlinecourse.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galtelor.onlinecourse.OnlineCourseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A small key-value store in files under the app's files folder (it survives restarts): text,
 * Serializable objects and pictures. Text can carry a lifetime in seconds, after which it reads
 * as absent.
 */
public class ACache {

    private static final String DIR_NAME = "ACache";
    /**
     * Only the first space splits the deadline from the value, so values may contain spaces.
     */
    private static final char SEPARATOR = ' ';
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache create() {
        return new ACache(new File(OnlineCourseApplication.getInstance().getFilesDir(), DIR_NAME));
    }

    private File file(String key) {
        // The name is the hashCode, an underscore and the length in hex, so a 20-character key
        // ends in _14. Keys with the same hash and length map to the same file.
        return new File(cacheDir, String.valueOf(key.hashCode()) + "_" + Integer.toHexString(key.length()));
    }

    /**
     * A failed write is only logged; the caller cannot tell that the value was not saved.
     */
    private synchronized void write(String key, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        // The buffer is sized from the file length. The loop keeps reading until the buffer is
        // full or the stream ends, because one read call may return fewer bytes.
        byte[] data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    // ---------- text ----------

    public void put(String key, String value) {
        // Deadline 0 marks text with no lifetime. A null value is stored as empty text, so it
        // reads back as "" rather than null.
        write(key, ("0" + SEPARATOR + (value == null ? "" : value)).getBytes(StandardCharsets.UTF_8));
    }

    /** Text that reads as absent saveTime seconds from now. */
    public void put(String key, String value, int saveTime) {
        // saveTime * 1000L widens to long before multiplying, so large values do not overflow int;
        // 3600 gives now + 3,600,000 ms. A saveTime of 0 or less gives a deadline at or before
        // now, so the entry expires on any later read.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        write(key, (String.valueOf(deadline) + SEPARATOR + (value == null ? "" : value)).getBytes(StandardCharsets.UTF_8));
    }

    /** The text, or null when absent or past its lifetime (an expired entry is removed). */
    public String getAsString(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        String s = new String(data, StandardCharsets.UTF_8);
        int sep = s.indexOf(SEPARATOR);
        // Entries without this header, such as objects or pictures stored under the key, usually
        // fail here or at the parse below and read as null.
        if (sep < 0) {
            return null;
        }
        long deadline;
        try {
            deadline = Long.parseLong(s.substring(0, sep));
        } catch (NumberFormatException e) {
            return null;
        }
        // 0 never expires. Otherwise expiry is strict, so an entry is still valid at the exact
        // deadline millisecond.
        if (deadline != 0 && System.currentTimeMillis() > deadline) {
            remove(key);
            return null;
        }
        return s.substring(sep + 1);
    }

    // ---------- objects ----------

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // When the object cannot be serialized, nothing is written and any older entry for the
            // key stays.
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A stored class that has since changed incompatibly or no longer exists reads as null
            // instead of throwing.
            return null;
        }
    }

    // ---------- pictures ----------

    public void put(String key, Bitmap value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 is ignored and alpha is kept.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        write(key, bytes.toByteArray());
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        // decodeByteArray returns null for bytes that are not an image, such as a text entry
        // stored under this key.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public synchronized boolean remove(String key) {
        // Returns false when there was no file or it could not be deleted.
        return file(key).delete();
    }
}
