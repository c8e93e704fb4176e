package com.elvalio.itelmobiledialer.base;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before each test, as a new process would: the app's one call event hook (a static) starts without the listeners that
 * earlier tests' screens left in it. Those screens are never paused, so a call that an earlier test left running went
 * on posting its events to them on the main looper, where such a post could run during the next test's setup, before
 * Robolectric had made the new ActivityThread.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        BaseApplication.callEventHook = null;
    }
}
