/*
 * Checks that Verb maps the nine persons onto six stored forms and that VerbTask accepts only the
 * exact string.
 */
package com.torrorel.germanrabbits.game.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class VerbTest {

    @Test
    public void eachPersonGetsItsFormAndOnlyTheExactFormIsRight() {
        Verb verb = new Verb();
        verb.setVerb("sein");
        // A distinct sixth form shows which index SIE_THEY and SIE_YOU read.
        verb.setConjugations(Arrays.asList("bin", "bist", "ist", "sind", "seid", "sind2"));
        // ER, SIE_SHE and ES share the third form, WIR reads the fourth and IHR the fifth.
        String[] expected = {"bin", "bist", "ist", "ist", "ist", "seid", "sind", "sind2", "sind2"};
        Person[] persons = {Person.ICH, Person.DU, Person.ER, Person.SIE_SHE, Person.ES, Person.IHR,
                Person.WIR, Person.SIE_THEY, Person.SIE_YOU};
        for (int i = 0; i < persons.length; i++) {
            assertEquals(persons[i].name(), expected[i], verb.getConj(persons[i]));
        }

        VerbTask task = new VerbTask(Person.DU, verb);
        assertTrue(task.check("bist"));
        // Case and trailing spaces count.
        assertFalse(task.check("Bist"));
        assertFalse(task.check("bist "));
        assertFalse(task.check("bin"));
    }
}
