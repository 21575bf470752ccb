// Stand-in for Yandex MapKit (a map renderer, not served by any registry): one suggestion: title, subtitle and the text to search for. See README, "Stand-ins".
package com.yandex.mapkit.search;

import com.yandex.mapkit.SpannableString;

public class SuggestItem {
    private final SpannableString title;
    private final SpannableString subtitle;
    private final String displayText;

    public SuggestItem(SpannableString title, SpannableString subtitle, String displayText) {
        this.title = title;
        this.subtitle = subtitle;
        this.displayText = displayText;
    }

    public SpannableString getTitle() {
        return title;
    }

    public SpannableString getSubtitle() {
        return subtitle;
    }

    public String getDisplayText() {
        return displayText;
    }
}
