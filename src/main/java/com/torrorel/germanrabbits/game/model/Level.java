/*
 * Holds one level's data: an id, a name, the verbs it uses, the id of the level that follows it
 * and a test flag. Every field is public and also has a plain getter and setter, so callers may
 * use either; nothing is validated or copied.
 */
package com.torrorel.germanrabbits.game.model;

import java.util.List;

/**
 * POJO class to store level data.
 */
public class Level {

    public int id;
    
    public String levelName;
    
    public List<Verb> verbs;

    public int nextLevelId;

    public boolean isTest;

    /**
     * Leaves every field at its default: zero ids, a null name and verb list, and a false test
     * flag until the setters run.
     */
    public Level() {

    }

    public int getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getNextLevelId() {
        return nextLevelId;
    }

    public List<Verb> getVerbs() {
        return verbs;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNextLevelId(int nextLevelId) {
        this.nextLevelId = nextLevelId;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public void setVerbs(List<Verb> verbs) {
        this.verbs = verbs;
    }
}
