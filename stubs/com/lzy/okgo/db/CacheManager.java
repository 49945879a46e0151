// Stand-in for the HTTP library's response cache that no registry serves: entries by key, cleared at logout.
package com.lzy.okgo.db;

import java.util.HashMap;

public class CacheManager {
    public final HashMap<String, Object> entries = new HashMap<String, Object>();

    public void clear() {
        entries.clear();
    }

    public static class CacheManagerHolder {
        public static final CacheManager instance = new CacheManager();
    }
}
