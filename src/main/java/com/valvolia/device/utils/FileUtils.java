package com.valvolia.device.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * File helpers of the device layer.
 */
public class FileUtils {
    /**
     * Whole content of the file, or null when it can't be read.
     */
    public static byte[] getBytesByFile(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Cuts data into pieces of size bytes, the last one shorter; null for null data or a size below 1.
     */
    public static byte[][] sliceBytes(byte[] data, int size) {
        if (data == null || size < 1) return null;
        byte[][] out = new byte[(data.length + size - 1) / size][];
        for (int i = 0; i < out.length; i++) {
            out[i] = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
        }
        return out;
    }
}
