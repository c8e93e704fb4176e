/*
 * Navigator bound to the confirm layout. A click blocks the calling thread in runBlocking until
 * the block, and any coroutine confirmTopUpFlow starts in that scope, has finished. If the wait is
 * interrupted, the thread's interrupt flag is set again.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class ConfirmButtonHandler implements ConfirmListener {
    public final ConfirmTopUpActivity activity;

    public ConfirmButtonHandler(ConfirmTopUpActivity activity) {
        this.activity = activity;
    }

    public final void onConfirmButtonClick() {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                ConfirmTopUpFlowKt.confirmTopUpFlow(this, scope);
                return Unit.INSTANCE;
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
