// Stand-in for the AnyThink SDK's object pool, which the app does not carry: reuses released
// objects and makes new ones with the factory when none is free.
package com.anythink.core.common.report.cache.manager.event.pool;

import java.util.ArrayDeque;

public class ObjectPool<T> {
    private final Factory<T> factory;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    public ObjectPool(Factory<T> factory) {
        this.factory = factory;
    }

    public synchronized T acquire() {
        T item = free.poll();
        return item != null ? item : factory.create();
    }

    public synchronized void release(T item) {
        free.push(item);
    }

    public interface Factory<T> {
        T create();
    }
}
