package com.torrorel.germanrabbits.game.model;

/**
 * Verb tenses.
 */
public enum Tense {

    /**
     * Present tense, for example "Ich esse".
     */
    PRESENT,

    /**
     * Past tense.
     */
    PAST,
    
}
