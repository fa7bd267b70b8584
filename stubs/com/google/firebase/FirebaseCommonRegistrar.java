// Stand-in for Firebase internals (the registrar of the common library versions), which no registry
// here serves.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    // A value safe to report as a version: spaces and slashes become underscores.
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
