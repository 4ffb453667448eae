/*
 * Defines LIBRARY and PODCAST; getEntries returns them in declaration order, as a list built once
 * from values().
 */
package org.alnetor.lissen.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryType {
    LIBRARY,
    PODCAST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
