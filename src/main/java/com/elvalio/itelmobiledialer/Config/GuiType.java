/*
 * Names the nine GUI variants that configuration can choose among.
 */
package com.elvalio.itelmobiledialer.Config;

public enum GuiType {
    Base, Vertex, Amber, Army, ExpressCloudTalk, TelePort,STV, TCell, Alaap
}
