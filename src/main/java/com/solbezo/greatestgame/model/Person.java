/*
 * Holds a player name that can be changed; the constructor and setName accept any string, null
 * included.
 */
package com.solbezo.greatestgame.model;

/**
 * A player, known by name.
 */
public class Person {

    private String name;

    public Person(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
