/*
 * Single-method callback interface that is handed a VdrData object.
 */
package app.listeners;

import vdr.VdrData;

public interface VdrDataListener {
    void onVdrDataReceived(VdrData data);
}
