// Stand-in for Glide's pooled digest holder, built by Tag.
package com.bumptech.glide.load.engine.cache;

import java.security.MessageDigest;

public final class SafeKeyGenerator$PoolableDigestContainer {
    public final MessageDigest messageDigest;

    public SafeKeyGenerator$PoolableDigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
