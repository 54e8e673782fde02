package com.yk.dkws.obj;

/**
 * A friend of a share platform, with the letter it is sorted under.
 */
public class FriendObj {
    protected String name;
    protected String head;
    /**
     * letter is the sort key, so friends with the same letter sort together.
     */
    protected String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
