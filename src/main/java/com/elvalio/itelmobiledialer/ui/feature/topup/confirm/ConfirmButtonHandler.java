package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import app.util5.ProtocolUtils;

/**
 * Bound to the layout as navigator. It holds the activity so the confirm step can reach it.
 */
public final class ConfirmButtonHandler implements ConfirmListener {
    public final ConfirmTopUpActivity activity;

    public ConfirmButtonHandler(ConfirmTopUpActivity activity) {
        this.activity = activity;
    }

    public final void onConfirmButtonClick() {
        ProtocolUtils.runBlockingEmpty(new ConfirmTopUpListenerImpl$onConfirmButtonClick$1(this, null));
    }
}
