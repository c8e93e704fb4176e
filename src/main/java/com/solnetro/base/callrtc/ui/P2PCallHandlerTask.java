package com.solnetro.base.callrtc.ui;

import java.util.TimerTask;

/**
 * Timer task whose run() only posts a ThreadActionRunnable of type 1 to the one-to-one call
 * activity's handler.
 */
class P2PCallHandlerTask extends TimerTask {

  private final P2PCallActivity activity;

  public P2PCallHandlerTask(P2PCallActivity activity) {

    this.activity = activity;
  }

  public static void dispatchNoOp() {
    runNoOp();
  }

  // The task posted to the handler intentionally does nothing.
  private static void runNoOp() {

  }

  @Override
  public void run() {

    P2PCallActivity.getHandler(activity).post(new ThreadActionRunnable(1));
  }
}
