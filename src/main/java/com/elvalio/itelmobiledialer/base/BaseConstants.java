/*
 * An empty final class that declares no fields, constants or methods.
 */
package com.elvalio.itelmobiledialer.base;

public final class BaseConstants {
}
