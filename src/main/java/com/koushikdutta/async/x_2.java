/*
 * Declares a single callback that receives a string.
 */
package com.koushikdutta.async;

public interface x_2 {
    void e(String str);
}
