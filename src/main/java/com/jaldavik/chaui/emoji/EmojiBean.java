package com.jaldavik.chaui.emoji;

/**
 * One emoji of the picker: name is its text token ("[偷笑]"), id and unicodeInt its drawable.
 */
public class EmojiBean {
    private int id;
    private int unicodeInt;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnicodeInt() {
        return unicodeInt;
    }

    public void setUnicodeInt(int unicodeInt) {
        this.unicodeInt = unicodeInt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
