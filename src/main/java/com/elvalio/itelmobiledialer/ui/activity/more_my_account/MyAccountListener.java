/*
 * Empty interface declaring no methods, so it carries only a type.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

public interface MyAccountListener {
}
