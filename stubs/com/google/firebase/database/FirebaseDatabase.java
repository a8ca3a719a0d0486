// Stand-in for the Firebase Realtime Database, which the registry does not serve: one in-memory tree for the
// process, held in root. What setValue stores at a path, a read of that path returns; callbacks come on the main thread.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    public static FirebaseDatabase instance = new FirebaseDatabase();

    public final Map<String, Object> root = new TreeMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
