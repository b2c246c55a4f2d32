/*
 * Mutable pair of an int id and a sentence string; a new instance holds id 0 and null sentences
 * until the setters run.
 */
package com.telsatix.all_languages.writesmsbyvoice.model;

public class Model {
    private int id;
    private String sentences;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSentences() {
        return sentences;
    }

    public void setSentences(String sentences) {
        this.sentences = sentences;
    }
}
