/*
 * Carries a number and a block flag as an immutable EventData payload. Both values are set once in
 * the constructor and read back through the getters.
 */
package com.solnetro.base.apputil.eventlistener;

import com.solnetro.base.apputil.dialer.EventData;

public final class BlockUnblockEventData extends EventData {
  private final String number;

  /**
   * The field name starts with a capital letter, and getBlock returns it unchanged.
   */
  private final boolean Block;

  public BlockUnblockEventData(String number, boolean Block) {
    this.number = number;
    this.Block = Block;
  }

  public final boolean getBlock() {
    return this.Block;
  }

  public final String getNumber() {
    return this.number;
  }
}
