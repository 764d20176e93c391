/*
 * Stores a verb, its translation, a list of conjugated forms indexed by grammatical person, and a
 * list of wrong forms. getConj maps a Person to a slot, and check compares a candidate against
 * that slot. Equality and hashing use only the verb string, so two objects with the same verb but
 * different forms count as equal.
 */
package com.torrorel.germanrabbits.game.model;

import java.util.ArrayList;
import java.util.List;

public class Verb {

    private String verb;

    private String translation;

    private List<String> conjugations = new ArrayList<String>();
    
    /**
     * setConjugations clears and refills whatever list this field holds at that moment, so a list
     * given earlier to setWrongForms is overwritten in place.
     */
    private List<String> wrongForms = new ArrayList<String>();

    public Verb() {

    }

    public boolean check(String checked, Person person) {
        return getConj(person).equals(checked);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Verb verb1 = (Verb) o;

        return verb.equals(verb1.verb);
    }

    /**
     * Expects six slots: 0 ich, 1 du, 2 er/es/sie (she), 3 wir, 4 ihr, 5 sie (they/you); for
     * example, SIE_YOU reads index 5. A shorter list throws IndexOutOfBoundsException, and a null
     * person throws NullPointerException at the switch.
     */
    public String getConj(Person person) {
        String result = "";
        
        switch (person) {
            case ICH:
                result = conjugations.get(0);
                break;

            case DU:
                result = conjugations.get(1);
                break;

            case ER:
            case ES:
            case SIE_SHE:
                result = conjugations.get(2);
                break;

            case WIR:
                result = conjugations.get(3);
                break;

            case IHR:
                result = conjugations.get(4);
                break;

            case SIE_THEY:
            case SIE_YOU:
                result = conjugations.get(5);
        }
        
        return result;
    }

    public List<String> getConjugations() {
        return conjugations;
    }

    public String getTranslation() {
        return translation;
    }

    public String getVerb() {
        return verb;
    }

    public List<String> getWrongForms() {
        return wrongForms;
    }

    @Override
    public int hashCode() {
        return verb.hashCode();
    }

    public void setConjugations(List<String> conjugations) {
        this.conjugations = conjugations;
        this.wrongForms.clear();
        this.wrongForms.addAll(conjugations);
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public void setWrongForms(List<String> wrongForms) {
        this.wrongForms = wrongForms;
    }
}
