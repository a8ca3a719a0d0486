// Stand-in for Firebase Authentication's sign-in result, which the registry does not serve; nothing reads it.
package com.google.firebase.auth;

public interface AuthResult {
}
