package app.block;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members; everything it does is inherited from ViewModel.
 */
public final class BlockStatusViewModel extends ViewModel {}
