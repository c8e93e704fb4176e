package app.block;

import androidx.lifecycle.k1_2;

/**
 * Declares no members; everything it does is inherited from k1_2.
 */
public final class BlockStatusViewModel extends k1_2 {}
