// Stand-in for Firebase Realtime Database (not served here): a reference to a path of the local in-memory
// tree in FirebaseDatabase. Only the members this app calls.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    // Stores the value (null removes it) and notifies the listeners.
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }

    // Sends the current value to listener on the main thread, then again after each change.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Each listener has one path here, so adding it again moves it to this path; Firebase
        // would listen at both.
        database.listen(path, listener);
        return listener;
    }

    // Stops sending changes to listener.
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}
