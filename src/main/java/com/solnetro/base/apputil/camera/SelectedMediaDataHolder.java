/*
 * Holds the selected media file paths and one ClipData in static fields, shared by every caller
 * until cleared.
 */
package com.solnetro.base.apputil.camera;

import android.content.ClipData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectedMediaDataHolder {
    private static Set<String> filePaths = new HashSet<>();
    public static ClipData clipData;

    public static boolean add(String filePath) {
        // Returns false when the path is already selected, since the set holds each path once.
        return filePaths.add(filePath);
    }

    public static boolean addAll(List<String> filePaths) {
        return SelectedMediaDataHolder.filePaths.addAll(filePaths);
    }

    public static void clear() {
        filePaths.clear();
    }

    public static boolean contains(String filePath) {
        return filePaths.contains(filePath);
    }

    public static List<String> getAll() {
        // The result is a copy, so changing it leaves the selection alone, and its order follows
        // the hash set rather than the order of adding.
        return new ArrayList<>(filePaths);
    }

    public static boolean remove(String filePath) {
        return filePaths.remove(filePath);
    }

    public static void addClipData(ClipData clipData) {
        SelectedMediaDataHolder.clipData = clipData;
    }

    public static void clearClipData() {
        clipData = null;
    }
}
