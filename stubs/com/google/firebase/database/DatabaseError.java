// Stand-in for the Firebase Realtime Database error, which the registry does not serve; the in-memory tree never fails a read.
package com.google.firebase.database;

public class DatabaseError {
}
