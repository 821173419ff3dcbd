// Stand-in for Glide's MemorySizeCalculator, in the form Tag fills it: three public sizes.
package com.bumptech.glide.load.engine.cache;

public final class MemorySizeCalculator {
    public int bitmapPoolSize;
    public int memoryCacheSize;
    public int arrayPoolSize;
}
