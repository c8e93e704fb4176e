/*
 * Immutable result of a picture download that carries a file path, an error or a progress value,
 * with value-based equals and hashCode. The constructor's mask lets callers fill only the fields
 * they need while the rest take null or -1, so one class covers progress updates, finished
 * downloads and failures.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import com.elvalio.api.fileApi.FileApiError;

import java.util.Objects;

public final class DownloadProfilePictureResponse {
    public final String filePath;
    public final FileApiError fileApiError;
    public final int progress;

    // Set bits in defaultsMask replace the matching argument with its default value
    public DownloadProfilePictureResponse(String filePath, FileApiError fileApiError, int progress, int defaultsMask) {
        String str;
        int progressValue;
        // Bit 1 clears filePath, bit 2 clears fileApiError and bit 4 sets progress to -1; for
        // example mask 6 keeps the path, nulls the error and gives -1, while mask 3 keeps only the
        // progress.
        int pathDefaulted = defaultsMask & 1;
        FileApiError error = null;
        if (pathDefaulted != 0) {
            str = null;
        } else {
            str = filePath;
        }
        if ((defaultsMask & 2) == 0) {
            error = fileApiError;
        }
        if ((defaultsMask & 4) != 0) {
            progressValue = -1;
        } else {
            progressValue = progress;
        }
        this.filePath = str;
        this.fileApiError = error;
        this.progress = progressValue;
    }

    public String toString() {
        return "DownLoadProfilePicture(filePath=" + this.filePath + ", fileApiError=" + this.fileApiError + ", i=" + this.progress + ")";
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadProfilePictureResponse)) {
            return false;
        }
        DownloadProfilePictureResponse other = (DownloadProfilePictureResponse) o;
        if (!Objects.equals(this.filePath, other.filePath)) {
            return false;
        }
        if (!Objects.equals(this.fileApiError, other.fileApiError)) {
            return false;
        }
        if (this.progress != other.progress) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int pathHash;
        String str = this.filePath;
        int errorHash = 0;
        if (str == null) {
            pathHash = 0;
        } else {
            pathHash = str.hashCode();
        }
        int result = pathHash * 31;
        FileApiError fileApiError = this.fileApiError;
        if (fileApiError != null) {
            errorHash = fileApiError.hashCode();
        }
        // Computed as (pathHash * 31 + errorHash) * 31 + progress, over the same fields equals
        // compares; with no path, no error and progress -1 the result is -1.
        return Integer.hashCode(this.progress) + ((result + errorHash) * 31);
    }

}
