// Stand-in for Firebase Instance ID (com.google.firebase.iid), written for this project; not the library's code.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Gives a generated id and token that stay the same for the install; they are kept in the app's
 * own SharedPreferences file "firebase_stand_in".
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_stand_in";
    private static final String KEY_ID = "instance_id";
    private static final String KEY_TOKEN = "instance_token";

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Returns a task that has already completed, or already failed when FirebaseApp was never
     * initialised; the real library's task can complete later, once Firebase's servers reply.
     */
    public Task<InstanceIdResult> getInstanceId() {
        Context context = FirebaseApp.getStandInContext();
        if (context == null) {
            return Tasks.forException(new IllegalStateException(
                    "FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context) first"));
        }
        return Tasks.forResult(readOrCreate(context));
    }

    private static synchronized InstanceIdResult readOrCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        String token = prefs.getString(KEY_TOKEN, null);
        if (id == null || token == null) {
            // The id and token are generated locally and are never known to any server, unlike
            // real instance ids and tokens.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            token = id + ":" + UUID.randomUUID().toString().replace("-", "")
                    + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).commit();
        }
        return new Result(id, token);
    }

    private static final class Result implements InstanceIdResult {
        private final String id;
        private final String token;

        Result(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }

        @Override
        public String toString() {
            return "InstanceIdResult{id=" + id + "}";
        }
    }
}
