/*
 * Kinds of ad or content item, with a lowercase remote name and lookup by ordinal.
 */
package com.valvozo.android.model;

import java.util.Locale;

public enum ItemType {
    RECOMMENDATION_CENTER,
    DISCOVERY_CENTER,
    INTERSTITIAL,
    ENGAGEMENT, VIDEO, FEATURED;

    /**
     * E.g. RECOMMENDATION_CENTER becomes recommendationcenter.
     */
    public String toRemoteName() {
        return name().toLowerCase(Locale.ROOT).replaceAll("_", "");
    }

    /**
     * Unmatched ordinals, such as -1, give null.
     */
    public static ItemType fromOrdinal(int ordinal) {
        for (ItemType type : values()) {
            if (type.ordinal() == ordinal)
                return type;
        }
        return null;
    }
}
