// Stand-in for Glide's pool factory interface.
package com.bumptech.glide.util.pool;

public interface FactoryPools$Factory<T> {
    T create();
}
