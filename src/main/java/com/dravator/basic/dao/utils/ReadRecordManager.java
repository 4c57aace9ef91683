package com.dravator.basic.dao.utils;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The news opened in this run of the app, drawn as read in the lists.
 */
public class ReadRecordManager {
    private static final ReadRecordManager INSTANCE = new ReadRecordManager();
    private final Set<String> readIds = new LinkedHashSet<>();

    public static ReadRecordManager getInstance() {
        return INSTANCE;
    }

    public Collection<String> getReadIds() {
        return readIds;
    }

    public void addReadId(String id) {
        readIds.add(id);
    }
}
