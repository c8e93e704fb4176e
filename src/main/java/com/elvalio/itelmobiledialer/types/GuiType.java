package com.elvalio.itelmobiledialer.types;

/**
 * Seventeen interface variants; Base is declared first, so it has ordinal 0.
 */
public enum GuiType {
    Base,
    Vertex,
    Amber,
    Army,
    ExpressCloudTalk,
    TelePort,
    STV,
    TCell,
    Alaap,
    Salute,
    CybTel,
    Adda,

    RussianChat,

    Agni,
    RCell,
    Ajura,
    CallMama,
}
