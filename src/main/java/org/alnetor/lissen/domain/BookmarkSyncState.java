package org.alnetor.lissen.domain;

import unnamed.be1;
import unnamed.f10;

/**
 * Sync state of a bookmark.
 */
public enum BookmarkSyncState {
    SYNCED,
    PENDING_CREATE,
    PENDING_DELETE;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final be1 $ENTRIES = f10.s(values());

    public static be1 getEntries() {
        return $ENTRIES;
    }
}
