/*
 * Registration display states; the trailing numbers match each constant's ordinal(), so any code
 * storing the ordinal relies on this order.
 */
package com.elvalio.itelmobiledialer.signalling.data;

public enum DisplayStatus {
    Registered,//0
    Unregistered,//1
    Registering,//2
    InvalidCode,//3
    InvalidLogin,//4
    Restricted,//5
    SIM_Card_Needed,//6
    Empty//7
}
