// Stand-in for Cloud Storage for Firebase: uploaded bytes are kept in memory per bucket, and
// download URLs have the real service's form. Results come as play-services-tasks Tasks.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseStorage private constructor(private val app: FirebaseApp, internal val bucket: String) {
    internal val objects = HashMap<String, ByteArray>()
    internal val tokens = HashMap<String, String>()

    val reference: StorageReference
        get() = StorageReference(this, "")

    internal fun readUri(uri: Uri): ByteArray =
        app.applicationContext.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    companion object {
        private val instances = HashMap<String, FirebaseStorage>()

        /** The kept bytes a download URL (…/v0/b/<bucket>/o/<object path>) names, or null. */
        internal fun download(url: Uri): ByteArray? =
            url.pathSegments.takeIf { it.size == 5 }?.let { instances[it[2]]?.objects?.get(it[4]) }

        /** bucketUri is "gs://bucket"; null means the bucket of the app's options. */
        @JvmStatic
        fun getInstanceImpl(app: FirebaseApp, bucketUri: String?): FirebaseStorage {
            val bucket = bucketUri?.removePrefix("gs://")?.trimEnd('/') ?: app.options.storageBucket!!
            return instances.getOrPut(bucket) { FirebaseStorage(app, bucket) }
        }
    }
}

class StorageMetadata internal constructor(val reference: StorageReference?)

class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val metadata: StorageMetadata?)
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    /**
     * The path is joined as given, while the real SDK normalizes repeated, leading and trailing
     * slashes.
     */
    fun child(pathString: String) =
        StorageReference(storage, if (path.isEmpty()) pathString else "$path/$pathString")

    fun putBytes(bytes: ByteArray): Task<UploadTask.TaskSnapshot> {
        storage.objects[path] = bytes
        storage.tokens[path] = UUID.randomUUID().toString()
        return Tasks.forResult(UploadTask.TaskSnapshot(StorageMetadata(this)))
    }

    fun putFile(uri: Uri): Task<UploadTask.TaskSnapshot> = try {
        putBytes(storage.readUri(uri))
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    val downloadUrl: Task<Uri>
        get() = storage.tokens[path]?.let {
            Tasks.forResult(Uri.parse("https://firebasestorage.googleapis.com/v0/b/${storage.bucket}/o/" +
                Uri.encode(path) + "?alt=media&token=" + it))
        } ?: Tasks.forException(notFound())

    fun delete(): Task<Void> {
        if (storage.objects.remove(path) == null) return Tasks.forException(notFound())
        storage.tokens.remove(path)
        return Tasks.forResult(null)
    }

    /**
     * Failures are an IllegalStateException in this stub, where the real SDK fails with a
     * StorageException carrying an object-not-found code.
     */
    private fun notFound() = IllegalStateException("Object does not exist at location: $path")
}
