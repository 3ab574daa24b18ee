// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): collections live in this
// process's memory; each added document gets a generated id and the write succeeds at once.
package com.google.firebase.firestore;

public class DocumentReference {
    private final String path;
    private final String id;

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
