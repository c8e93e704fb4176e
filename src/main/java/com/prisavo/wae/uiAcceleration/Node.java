/*
 * Defines node kinds View and ImageLayer; setBindView has an empty body.
 */
package com.prisavo.wae.uiAcceleration;

import android.view.View;

public final class Node {
	public enum NodeType {
		View,ImageLayer;
	}
	public final void setBindView(View view) {
	}
	
}
