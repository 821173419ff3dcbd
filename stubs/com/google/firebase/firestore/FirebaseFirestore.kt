// Stand-in for Cloud Firestore: documents live in memory under their collection paths and queries
// are evaluated here; results come as play-services-tasks Tasks on the main thread. It starts from
// the JSON file named by the system property firestore.seed when set (format in the README).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class FirebaseFirestore private constructor() {
    internal val collections = HashMap<String, LinkedHashMap<String, MutableMap<String, Any?>>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    private fun seed(file: String) {
        val root = JSONObject(File(file).readText())
        for (path in root.keys()) {
            val docs = root.getJSONObject(path)
            val collection = collections.getOrPut(path) { LinkedHashMap() }
            for (id in docs.keys()) {
                val fields = docs.getJSONObject(id)
                collection[id] = fields.keys().asSequence().associateWithTo(HashMap()) { fromJson(fields.get(it)) }
            }
        }
    }

    /** A {"timestamp": seconds} object is a Timestamp, an array a list, null stays null. */
    private fun fromJson(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> Timestamp(value.getLong("timestamp"), 0)
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        is Int -> value.toLong()
        else -> value
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { firestore ->
            System.getProperty("firestore.seed")?.let { firestore.seed(it) }
            instance = firestore
        }

        /** Orders numbers by value and strings and Timestamps naturally; other pairs don't compare. */
        internal fun compare(a: Any?, b: Any?): Int? = when {
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is String && b is String -> a.compareTo(b)
            a is Timestamp && b is Timestamp -> a.compareTo(b)
            else -> null
        }
    }
}

class Filter internal constructor(internal val test: (Map<String, Any?>) -> Boolean) {
    companion object {
        @JvmStatic
        fun lessThan(field: String, value: Any?) =
            Filter { FirebaseFirestore.compare(it[field], value)?.let { c -> c < 0 } == true }
    }
}

class FieldValue internal constructor(internal val removed: List<Any?>) {
    companion object {
        @JvmStatic
        fun arrayRemove(vararg elements: Any?) = FieldValue(elements.toList())
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Filter>
) {
    fun where(filter: Filter) = Query(firestore, path, filters + filter)

    fun whereGreaterThan(field: String, value: Any) =
        where(Filter { FirebaseFirestore.compare(it[field], value)?.let { c -> c > 0 } == true })

    fun whereEqualTo(field: String, value: Any?) =
        where(Filter { it[field] == value || FirebaseFirestore.compare(it[field], value) == 0 })

    /**
     * In this stub an empty list simply matches nothing, whereas Firestore rejects an empty list
     * for an 'in' filter with an exception.
     */
    fun whereIn(field: String, values: List<Any?>) =
        where(Filter { doc -> values.any { doc[field] == it || FirebaseFirestore.compare(doc[field], it) == 0 } })

    fun get(): Task<QuerySnapshot> {
        // Results come in the order the documents were seeded or added, not sorted by document ID
        // as Firestore returns them by default.
        val docs = firestore.collections[path].orEmpty().filterValues { doc -> filters.all { it.test(doc) } }
        return Tasks.forResult(QuerySnapshot(docs.map { (id, data) -> QueryDocumentSnapshot(id, HashMap(data)) }))
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {
    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String
) {
    fun get(): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(id, firestore.collections[collectionPath]?.get(id)?.let { HashMap(it) }))

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    /** Fails when the document doesn't exist; an arrayRemove takes its elements out of the list. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val doc = firestore.collections[collectionPath]?.get(id)
            ?: return Tasks.forException(IllegalStateException("NOT_FOUND: No document to update: $collectionPath/$id"))
        for ((field, value) in data) {
            // Each key is taken as a literal field name, so a dotted path such as "a.b" is not
            // treated as a nested field as Firestore does.
            doc[field] = if (value is FieldValue) (doc[field] as? List<*>).orEmpty().filter { it !in value.removed } else value
        }
        return Tasks.forResult(null)
    }
}

open class DocumentSnapshot internal constructor(val id: String, internal val data: Map<String, Any?>?) {
    fun exists() = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String) = get(field) as String?

    fun getBoolean(field: String) = get(field) as Boolean?

    fun getDouble(field: String) = (get(field) as Number?)?.toDouble()

    /**
     * Sets each field through the class's setter of that name (a Kotlin isLong is the field "long"),
     * converting numbers and lists to the setter's type; fields with no setter are left out.
     */
    open fun <T> toObject(valueType: Class<T>): T? {
        val fields = data ?: return null
        val target = valueType.getDeclaredConstructor().newInstance()
        // Only one-argument setters are used in this stub, while Firestore's mapper also fills
        // public fields.
        for (setter in valueType.methods) {
            if (!setter.name.startsWith("set") || setter.parameterTypes.size != 1) continue
            val field = setter.name.substring(3).replaceFirstChar { it.lowercase() }
            if (!fields.containsKey(field)) continue
            val value = fields[field]
            // A Timestamp is passed through unchanged, so a Date setter fails in this stub,
            // whereas Firestore converts a Timestamp to a Date.
            setter.invoke(target, when (setter.parameterTypes[0]) {
                Int::class.javaPrimitiveType -> (value as Number).toInt()
                Long::class.javaPrimitiveType -> (value as Number).toLong()
                Double::class.javaPrimitiveType -> (value as Number).toDouble()
                ArrayList::class.java -> ArrayList(value as List<*>)
                else -> value
            })
        }
        return target
    }
}

class QueryDocumentSnapshot internal constructor(id: String, data: Map<String, Any?>) : DocumentSnapshot(id, data) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot>
        get() = snapshots

    val isEmpty: Boolean
        get() = snapshots.isEmpty()

    override fun iterator() = snapshots.iterator()
}
