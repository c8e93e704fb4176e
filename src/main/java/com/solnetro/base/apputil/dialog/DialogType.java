/*
 * Dialog styles that DialogFactory can build: Default uses the Material builder and Amber uses the
 * custom XDialogBuilder layout.
 */
package com.solnetro.base.apputil.dialog;

public enum DialogType {
    Default,
    Amber
}
