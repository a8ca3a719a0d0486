// Stand-in for a Firebase Authentication user, which the registry does not serve: its uid is derived from the email.
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseUser {

    public String email;

    public FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return UUID.nameUUIDFromBytes(email.getBytes()).toString();
    }
}
