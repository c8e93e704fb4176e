/*
 * Lists three file kinds used by the media package: RBT, HOLD and RECORD_BEEP.
 */
package com.elvalio.itelmobiledialer.media;

public enum FileDataLoader$FileType {

		RBT,
		HOLD,
		RECORD_BEEP
	}
