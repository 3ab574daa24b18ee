/*
 * Exercises the shared CacheManager with MemoryCache entries keyed by their first letter. persist
 * copies one cache into another under the adapter's keys. createFromDisk, with no disk cache
 * present, registers an empty memory cache and reuses it until it is removed.
 */
package app.core.storage.cache.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class CacheManagerTest {

    /**
     * Keys each entry by its first character. An empty string would throw
     * StringIndexOutOfBoundsException, and a non-String would throw ClassCastException.
     */
    private static final CacheManager.KeyAdapter FIRST_CHAR = new CacheManager.KeyAdapter() {
        @Override
        public Object getKey(Object entry) {
            return ((String) entry).substring(0, 1);
        }
    };

    @Test
    public void persistReplacesTargetContentsKeyedByAdapter() {
        MemoryCache from = new MemoryCache("from");
        from.put(1, "apple");
        from.put(2, "berry");
        MemoryCache to = new MemoryCache("to");
        to.put("old", "stale");

        CacheManager.getInstance().persist(from, to, FIRST_CHAR);

        // apple lands under "a" and berry under "b", and the target's earlier "old" entry is gone,
        // so persist drops what the target held before.
        assertEquals(Arrays.asList("apple", "berry"), to.values());
        assertEquals("berry", to.get("b"));
        assertNull(to.get("old"));
    }

    @Test
    public void createFromDiskWithoutDiskGivesEmptyCacheAndRemoveUnregisters() {
        CacheManager manager = CacheManager.getInstance();
        CacheEntry memory = manager.createFromDisk("missing_disk", "test_memory", FIRST_CHAR);

        assertSame(memory, manager.get("test_memory"));
        assertEquals(0, memory.values().size());
        memory.put("k", "v");
        // an existing memory cache is kept as it is
        assertSame(memory, manager.createFromDisk("missing_disk", "test_memory", FIRST_CHAR));

        assertSame(memory, manager.remove("test_memory"));
        assertNull(manager.get("test_memory"));
        assertEquals("v", memory.get("k"));
        // remove only unregisters the cache; removeEntry is what empties its contents.
        manager.removeEntry(memory);
        assertNull(memory.get("k"));
    }
}
