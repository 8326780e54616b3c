/*
 * Serializable holder for one result string, set once in the constructor and read through
 * getResult.
 */
package com.solbezo.greatestgame.model;

import java.io.Serializable;

public class DictionaryWordModel implements Serializable{

    private  String result;
    public DictionaryWordModel(String result){
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
