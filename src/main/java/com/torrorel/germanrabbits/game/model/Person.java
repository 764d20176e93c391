package com.torrorel.germanrabbits.game.model;

/**
 * ER, ES and SIE_SHE share one form in Verb.getConj, as do SIE_THEY and SIE_YOU.
 */
public enum Person {
    /**
     * Stay for ich
     */
    ICH,

    /**
     * Stay for du
     */
    DU,

    /**
     * Stay for er
     */
    ER,

    /**
     * Stay for sie (she)
     */
    SIE_SHE,

    /**
     * Stay for es
     */
    ES,

    /**
     * Stay for ihr
     */
    IHR,

    /**
     * Stay for wir
     */
    WIR,

    /**
     * Stay for sie (they)
     */
    SIE_THEY,

    /**
     * Stay for sie (you)
     */
    SIE_YOU,
}
