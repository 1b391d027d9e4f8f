/*
 * Pairs a text with a Boolean flag, which may be null.
 */
package com.tordabex.network;

public class TaggedText {
    public String text;
    public Boolean flag;

    public TaggedText(String text, Boolean flag) {
        this.text = text;
        this.flag = flag;
    }
}
