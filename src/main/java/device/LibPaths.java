package device;

import com.bumptech.glide.e_2;

import storage.StorageUtil;

import java.io.File;

public abstract class LibPaths {
    /**
     * Both paths are computed once at class load; libVdrPath is baseDir followed by libVdr.so.
     */
    public static final String baseDir = StorageUtil.getDirectory(e_2.m()) + File.separator;
    public static final String libVdrPath = StorageUtil.getDirectory(e_2.m()) + File.separator + "libVdr.so";
}
