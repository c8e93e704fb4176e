/*
 * Callback that receives the current registration flag on observe and on each dispatch.
 */
package com.solnetro.base.apputil.bridges.interfaces;

public interface RegisterEventListener {
   void onRegisterEventChanged(boolean isRegistered);
}
