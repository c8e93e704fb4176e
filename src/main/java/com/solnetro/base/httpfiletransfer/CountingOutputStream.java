package com.solnetro.base.httpfiletransfer;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import filetransfer.FileUploadListener;

import timber.log.Timber;

/**
 * Implementation of an output stream that counts how much data has been sent to
 * a {@link OutputStream}.
 */
class CountingOutputStream extends FilterOutputStream {

    private long transferred;
    private FileUploadListener uploadlistener;
    String callerId;
    String user;
    long size;
    String groupId;

    /**
     * Creates a new byte counting output stream.
     *
     * @param out      the OutputStream object
     * @param listener the file upload listener object
     * @param callerId the caller id
     * @param user     the user id
     * @param groupId  the group caller id
     * @param size     the size of data
     */

    public CountingOutputStream(final OutputStream out, FileUploadListener listener, String callerId, String user, String groupId, long size) {
        super(out);
        uploadlistener = listener;
        transferred = 0;
        this.callerId = callerId;

        this.user = user;
        this.groupId = groupId;
        this.size = size;
    }

    private String getPercentage(long val, long total) {
        if (total == 0) {
            return "0";
        }
        long perscentage = (val * 100) / total;
        if (perscentage > 100) {
            perscentage = 100;
        }
        return perscentage + "%";
    }


    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        transferred += len;
        Timber.e(" " + transferred);
        if (uploadlistener != null) {
            uploadlistener.onUploadProgress(callerId, getPercentage(transferred, size));
        }
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        transferred++;
        Timber.e(" " + transferred);
        if (uploadlistener != null) {
            uploadlistener.onUploadProgress(callerId, getPercentage(transferred, size));
        }
    }

    public void setSize(long size) {
        this.size = size;
    }
}
