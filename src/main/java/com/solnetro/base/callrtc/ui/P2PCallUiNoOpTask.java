package com.solnetro.base.callrtc.ui;

import java.util.TimerTask;

/**
 * Timer task whose only action is posting ThreadActionRunnable 0 to the UI thread.
 */
class P2PCallUiNoOpTask extends TimerTask {

  private final P2PCallActivity activity;

  public P2PCallUiNoOpTask(P2PCallActivity activity) {

    this.activity = activity;
  }

  public static void dispatchNoOp() {
    runNoOp();
  }

  // The task posted to the UI thread intentionally does nothing.
  private static void runNoOp() {

  }

  @Override
  public void run() {
    activity.runOnUiThread(new ThreadActionRunnable(0));
  }
}
