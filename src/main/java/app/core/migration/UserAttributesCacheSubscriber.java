/*
 * Hands each user attribute from SdkUtils.getUserAttributes to submitRequest, removes the memory
 * and disk user-attribute entries from CacheManager, then emits the SimpleCache migration once and
 * completes. Nothing runs or is emitted unless the migration's context reference is set and still
 * holds a Context.
 */
package app.core.migration;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.capture.util.SdkUtils;
import app.core.storage.cache.manager.CacheEntry;
import app.core.storage.cache.manager.CacheManager;

import java.util.HashMap;
import java.util.Map;

public class UserAttributesCacheSubscriber implements ObservableOnSubscribe<Migration> {

    public final SimpleCache migration;

    public UserAttributesCacheSubscriber(SimpleCache migration) {
        this.migration = migration;
    }

    @Override
    public void subscribe(ObservableEmitter<Migration> emitter){
        if (migration.contextRef != null && migration.contextRef.get() != null) {
            HashMap<String, String> userAttributes = SdkUtils.getUserAttributes();
            // A null attribute map skips submission, but the cache removals below still run.
            if (userAttributes != null) {
                for (Map.Entry<String, String> attribute : userAttributes.entrySet()) {
                    SdkUtils.submitRequest(attribute.getKey(), attribute.getValue());
                }
            }
            CacheEntry userAttributesCache = CacheManager.getInstance().get("user_attributes_memory_cache");
            if (userAttributesCache != null) {
                CacheManager.getInstance().remove(userAttributesCache.key);
            }
            CacheEntry userAttributesDiskCache = CacheManager.getInstance().get("user_attributes_disk_cache");
            // The disk entry is removed both by key and as an entry object, while the memory entry
            // is removed by key only.
            if (userAttributesDiskCache != null) {
                CacheManager.getInstance().remove(userAttributesDiskCache.key);
                CacheManager.getInstance().removeEntry(userAttributesDiskCache);
            }
            emitter.onNext(migration);
            emitter.onComplete();
        }
    }
}
