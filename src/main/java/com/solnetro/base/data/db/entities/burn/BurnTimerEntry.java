/*
 * Holds one burn timer record as public fields with no behaviour; entryType takes the values
 * declared in BurnTimerEntryType.
 */
package com.solnetro.base.data.db.entities.burn;

public class BurnTimerEntry {

    public int burnTime;

    public long extactBurnTime;

    public String callerId;

    public String number;

    // 0 -> a+b
    // 1 -> group
    public int entryType;

    public int messageType;

    public int burnTimeIndex;

    public interface BurnTimerEntryType {
        short SINGLE_CHAT = 0;
        short GROUP_CHAT = 1;
    }
}
