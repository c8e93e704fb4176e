package com.elvalio.itelmobiledialer.backup.drive;

import com.google.api.services.drive.DriveScopes;

import java.util.Arrays;
import java.util.Collection;

/**
 * The Drive scopes that call recordings are uploaded with: the ones the Drive sign-in asks for.
 */
public final class BackupAccountHolder {

    public static Collection<String> getScopes() {
        return Arrays.asList(DriveScopes.DRIVE, DriveScopes.DRIVE_APPDATA, DriveScopes.DRIVE_FILE);
    }
}
