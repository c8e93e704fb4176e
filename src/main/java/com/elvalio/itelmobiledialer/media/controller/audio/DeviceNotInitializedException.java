/*
 * Checked exception that carries only a message string.
 */
package com.elvalio.itelmobiledialer.media.controller.audio;

public class DeviceNotInitializedException extends Exception {

    public DeviceNotInitializedException(String mesg){
        super(mesg);
    }
}
