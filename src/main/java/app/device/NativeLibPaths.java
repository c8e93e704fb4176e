/*
 * Two paths computed once at class load from AppContext.context: the library directory with a
 * trailing separator, and libSdm.so inside that directory.
 */
package app.device;

import com.solnetro.base.apputil.arch.AppContext;

import storage.PathUtils;

import java.io.File;

public abstract class NativeLibPaths {
    public static final String libDirPath = PathUtils.normalizePath(AppContext.context) + File.separator;
    public static final String libSdmPath = PathUtils.normalizePath(AppContext.context) + File.separator + "libSdm.so";
}
