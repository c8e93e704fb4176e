package app.device;

import com.bumptech.glide.e_2;

import storage.PathUtils;

import java.io.File;

public abstract class NativeLibPaths {
    /**
     * libDirPath ends with a separator so file names can be appended directly; libSdmPath is that
     * directory plus libSdm.so.
     */
    public static final String libDirPath = PathUtils.normalizePath(e_2.m()) + File.separator;
    public static final String libSdmPath = PathUtils.normalizePath(e_2.m()) + File.separator + "libSdm.so";
}
