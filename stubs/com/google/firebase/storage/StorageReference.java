// Stand-in for Firebase Storage's reference, which the registry does not serve; nothing is called on it.
package com.google.firebase.storage;

public class StorageReference {
}
