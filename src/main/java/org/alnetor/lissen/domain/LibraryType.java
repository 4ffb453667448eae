package org.alnetor.lissen.domain;

import unnamed.be1;
import unnamed.f10;

public enum LibraryType {
    LIBRARY,
    PODCAST;

    /**
     * Built once from values(), so every getEntries() call returns this object.
     */
    private static final be1 $ENTRIES = f10.s(values());

    public static be1 getEntries() {
        return $ENTRIES;
    }
}
