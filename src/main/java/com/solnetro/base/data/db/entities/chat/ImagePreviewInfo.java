/*
 * Serializable record for one image preview: the callerId it belongs to, the file path, an int
 * delivery status and its MimeType. Identity rests on callerId alone, so two previews with the
 * same callerId but different files are equal and collide in hash sets and maps.
 */
package com.solnetro.base.data.db.entities.chat;

import com.solnetro.base.data.mime.MimeType;

import java.io.Serializable;

public class ImagePreviewInfo implements Serializable {

    private String callerId;

    private String filePath;
    private int deliveryStatus;
    private MimeType mimeType;

    public ImagePreviewInfo() {

    }

    @Override
    public boolean equals(Object other) {
        // Any exception raised here is caught and turned into false, such as a ClassCastException
        // for an argument of another type or a NullPointerException when this callerId is null.
        try {
            ImagePreviewInfo imagePreviewInfo = (ImagePreviewInfo) other;
            // Casting null raises no exception, so a null argument has to be rejected here.
            if (imagePreviewInfo == null)
                return false;
            if (callerId.equals(imagePreviewInfo.callerId)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash; a null
        // callerId gives 0.
        return callerId == null ? 0 : callerId.hashCode();
    }

    @Override
    public String toString() {
        return "ImagePreviewInfo{" +
                "\ncallerId='" + callerId + '\'' +
                ",\n filePath='" + filePath + '\'' +
                ",\n deliveryStatus=" + deliveryStatus +
                ",\n mimeType=" + mimeType +
                '}';
    }

    public String getCallerId() {
        return callerId;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public MimeType getMimeType() {
        return mimeType;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMimeType(MimeType mimeType) {
        this.mimeType = mimeType;
    }
}
