/*
 * Lists posts whose imageperso1 value equals the signed-in user's saved emojipreference. The
 * constructor starts one one-shot read of that preference, parses it to an int and calls
 * updateQuery. getQuery then builds an exact-match query from intchild1imageperso, which is 1
 * until a value arrives and also when none is saved.
 */
package fragment;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class MyPrefEmoji extends PostListFragment {

    private static final String TAG = "Myprefemoji";

    /**
     * Compared as a number in getQuery, so it matches only posts whose imageperso1 is stored as a
     * number, not as text.
     */
    private int intchild1imageperso = 1;

    private DatabaseReference mDatabase1;
    private FirebaseAuth auth;
    private String currentUser;


    public MyPrefEmoji() {
        // Listener is created but never registered.
        new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if (firebaseAuth.getCurrentUser() == null) {
                    Log.e(TAG, " currentuser null");
                }
                Log.e(TAG, " Myprefemoji currentuser ok");
            }
        };

        // Permet de definir la db
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser().getUid();

        mDatabase1.child("retrievelist").child(currentUser).child("emojipreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A blank preference is taken as none.
                if (dataSnapshot.exists() && !dataSnapshot.getValue().toString().trim().isEmpty()) {
                    // The stored text must be an integer; for example, " 3 " is trimmed to "3" and
                    // gives 3.
                    intchild1imageperso=Integer.parseInt(dataSnapshot.getValue().toString().trim());
                } else {
                    Log.e(TAG, "no flag saved");
                    intchild1imageperso=1;
                }
                updateQuery();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no flag saved.", databaseError.toException());
                // Resetting to 1 here does not call updateQuery, so no new query is requested
                // after a failure.
                intchild1imageperso=1;

            }
        });

    }


    /**
     * Equal startAt and endAt make this an exact match. Among equal values the order is by key, so
     * limitToLast(250) keeps the 250 highest keys.
     */
    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // posts with the preferred emoji
        return databaseReference.child("allpost")
                .orderByChild("imageperso1")
                .startAt(intchild1imageperso)
                .endAt(intchild1imageperso)
                .limitToLast(250);
    }

}
