// Stand-in for Firebase Storage, which the registry does not serve; nothing but its root reference is asked for.
package com.google.firebase.storage;

public class FirebaseStorage {

    public static FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference();
    }
}
