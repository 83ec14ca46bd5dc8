// Stand-in for the MMKV library (its Android-only native code can't run on this host): the members this app
// calls, over one file per store id under the root directory, written through on every change. Handles stay valid
// across initialize() calls (a restarted app, a new test) and then read the new root.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static String rootDir;
    private static final Map<String, HashMap<String, Object>> stores = new HashMap<>();

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** Opens the stores anew under dir: a later initialize with the same dir reads what was written before. */
    public static String initialize(Context context, String dir) {
        synchronized (stores) {
            rootDir = dir;
            new File(dir).mkdirs();
            stores.clear();
        }
        return dir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    /**
     * The mode argument is ignored: unlike MMKV's MULTI_PROCESS_MODE, which locks the file across
     * processes, this stub only locks within one process through the shared stores map.
     */
    public static MMKV mmkvWithID(String id, int mode) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(id);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE);
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> values() {
        HashMap<String, Object> values = stores.get(id);
        if (values == null) {
            values = new HashMap<>();
            File file = new File(rootDir, id);
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    values = (HashMap<String, Object>) in.readObject();
                } catch (Exception ignored) {
                }
            }
            stores.put(id, values);
        }
        return values;
    }

    private boolean put(String key, Object value) {
        synchronized (stores) {
            HashMap<String, Object> values = values();
            if (value == null) values.remove(key); else values.put(key, value);
            // Each change rewrites the whole store as a Java-serialized HashMap rather than in
            // MMKV's own file format, so these files cannot be shared with the real library.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(rootDir, id)))) {
                out.writeObject(values);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private Object get(String key) {
        synchronized (stores) {
            return values().get(key);
        }
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, bytes);
    }

    /**
     * MMKV keeps no type with a value, so decoding a key under another type reinterprets its
     * bytes, while here a value of any other Java type gives def.
     */
    public boolean decodeBool(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public int decodeInt(String key, int def) { Object v = get(key); return v instanceof Integer ? (Integer) v : def; }
    public long decodeLong(String key, long def) { Object v = get(key); return v instanceof Long ? (Long) v : def; }
    public float decodeFloat(String key, float def) { Object v = get(key); return v instanceof Float ? (Float) v : def; }
    public double decodeDouble(String key, double def) { Object v = get(key); return v instanceof Double ? (Double) v : def; }
    public String decodeString(String key, String def) { Object v = get(key); return v instanceof String ? (String) v : def; }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key) { Object v = get(key); return v instanceof Set ? new HashSet<>((Set<String>) v) : null; }

    public byte[] getBytes(String key, byte[] def) { Object v = get(key); return v instanceof byte[] ? (byte[]) v : def; }

    public boolean putBytes(String key, byte[] value) { return put(key, value); }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> type) {
        Object v = get(key);
        if (!(v instanceof byte[])) return null;
        try {
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) type.getField("CREATOR").get(null);
            Parcel parcel = Parcel.obtain();
            byte[] bytes = (byte[]) v;
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T result = creator.createFromParcel(parcel);
            parcel.recycle();
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public void removeValueForKey(String key) { put(key, null); }
}
