package com.google.android.gms.measurement.internal;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;

import dialog.LogoutTask;

/**
 * R8 holder of the app's lambdas (one class, an int kind, a switch): kind 24 is LogoutTask's mode-0
 * answer, posted to the international-call dialog's handler.
 */
public final class g7_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g7_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (a) {
            case 24: {
                // The intercept query has ended (its answer, possibly null, is c): the dialog
                // shows its choices. Nothing in the tree shows a further use of the answer.
                InternationalCallInterceptDialog dialog = (InternationalCallInterceptDialog) ((LogoutTask) b).context;
                dialog.progressView.setVisibility(View.GONE);
                dialog.contentView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
