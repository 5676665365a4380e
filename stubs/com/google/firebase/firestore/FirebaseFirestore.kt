// Stand-in for Firestore: each get() reads the JSON file named by -Dfirestore.data anew,
// {"<collection>": {"<document>": {"<field>": "<value>"}}}; an unreadable file fails the task.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.io.File

class FirebaseFirestore {
    fun collection(path: String) = CollectionReference(path)

    companion object {
        @JvmStatic fun getInstance() = FirebaseFirestore()
    }
}

class CollectionReference(private val path: String) {
    fun document(id: String) = DocumentReference(path, id)
}

class DocumentReference(private val collection: String, private val id: String) {
    fun get(): Task<DocumentSnapshot> = try {
        val data = JSONObject(File(System.getProperty("firestore.data")).readText())
        Task(DocumentSnapshot(data.optJSONObject(collection)?.optJSONObject(id)), null)
    } catch (e: Exception) {
        Task(null, e)
    }
}

class DocumentSnapshot(private val fields: JSONObject?) {
    fun getString(field: String): String? = fields?.optString(field, null)
}
