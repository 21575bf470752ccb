// Stand-in for Yandex MapKit (a map renderer, not served by any registry): a text of a search suggestion. See README, "Stand-ins".
package com.yandex.mapkit;

public class SpannableString {
    private final String text;

    public SpannableString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
