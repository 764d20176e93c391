/*
 * Pairs a grammatical person with a verb as one question; check passes the answer to Verb.check,
 * so it is right only if it exactly equals that person's form.
 */
package com.torrorel.germanrabbits.game.model;

public class VerbTask {

    private Person person;

    private Verb verb;

    public VerbTask(Person person, Verb verb) {
        this.person = person;
        this.verb = verb;
    }

    public boolean check(String output) {
        return verb.check(output, person);
    }

    public Person getPerson() {
        return person;
    }

    public Verb getVerb() {
        return verb;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setVerb(Verb verb) {
        this.verb = verb;
    }
}
