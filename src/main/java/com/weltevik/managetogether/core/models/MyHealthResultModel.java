/*
 * Read-only result with a title, text, link and number, any of which may be null.
 */
package com.weltevik.managetogether.core.models;

public class MyHealthResultModel {
    private final LinkMyHealth link;
    private final Integer number;
    private final String text;
    private final String title;

    public final LinkMyHealth getLink() {
        return this.link;
    }

    public final Integer getNumber() {
        return this.number;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public MyHealthResultModel(String str, String str2, LinkMyHealth linkMyHealth, Integer num, int i) {
        // For example, mask 5 sets bits 1 and 4, so title and link become null whatever was
        // passed, while text and number keep their arguments.
        String str3 = (i & 1) != 0 ? null : str;
        String str4 = (i & 2) != 0 ? null : str2;
        LinkMyHealth linkMyHealth2 = (i & 4) != 0 ? null : linkMyHealth;
        Integer num2 = (i & 8) != 0 ? null : num;
        // The first String argument becomes the title and the second becomes the text.
        this.title = str3;
        this.text = str4;
        this.link = linkMyHealth2;
        this.number = num2;
    }
}
