// Stand-in: Firebase Storage's bucket-URI normaliser, kept under this shrunk name by the app's build.
package androidx.work;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class WorkManager {
    private WorkManager() {
    }

    /** "gs://bucket/" and "gs://bucket" give "gs://bucket"; the bucket part is URL-decoded. */
    public static String normalize(String storageUri) throws UnsupportedEncodingException {
        String bucket = storageUri.substring("gs://".length());
        while (bucket.endsWith("/")) {
            bucket = bucket.substring(0, bucket.length() - 1);
        }
        return "gs://" + URLDecoder.decode(bucket, "UTF-8");
    }
}
