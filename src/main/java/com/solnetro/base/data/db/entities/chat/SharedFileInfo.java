/*
 * Holds the path, MimeType and size of a shared file. The fields are public, and size starts at 0
 * and has no accessor, so it is read and written directly.
 */
package com.solnetro.base.data.db.entities.chat;

import com.solnetro.base.data.mime.MimeType;

public class SharedFileInfo {
	public String filePath;
	public MimeType mimeType;
	
	public long size = 0;


	public String getFilePath() {
		return filePath;
	}
	public MimeType getMimeType() {
		return mimeType;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setMimeType(MimeType mimeType) {
		this.mimeType = mimeType;
	}
	
	
}
