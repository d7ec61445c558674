/*
 * Lists posts whose valeurGenre equals a genre number chosen for the signed-in user: the saved
 * genrepreference, or else the user's own genre. The constructor starts two one-shot reads from
 * the user's retrievelist entry. Only the genrepreference answer calls updateQuery, and getQuery
 * filters on genrepreference, which is 1 until that answer arrives.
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

public class MyPrefGenre extends PostListFragment {

    private static final String TAG = "Mygenrepref";

    private DatabaseReference mDatabase1;
    private FirebaseAuth auth;
    private String currentUser;


    /**
     * Kept as text and parsed only when genrepreference falls back to it. "1" is used when the
     * stored genre is missing or blank.
     */
    private String genreenregistre = "1";
    private int genrepreference = 1;


    public MyPrefGenre() {
        // Listener is created but never registered.
        new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {

                if (firebaseAuth.getCurrentUser() == null) {
                    Log.e(TAG, " currentuser null");
                }
                Log.e(TAG, " Mygenre currentuser ok");
            }
        };

        // Permet de definir la db
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser().getUid();



        mDatabase1.child("retrievelist").child(currentUser).child("genre").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This read only updates genreenregistre and requests no new query. Its value
                // reaches the list only through the fallback in the genrepreference read.
                if (dataSnapshot.exists()) {
                    genreenregistre = dataSnapshot.getValue().toString().trim();
                    if(genreenregistre.isEmpty()) {
                        genreenregistre = "1";
                    } else {
                        genreenregistre = dataSnapshot.getValue().toString().trim();
                    }

                } else {
                    genreenregistre = "1";
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.w(TAG, "no fgenre saved.", databaseError.toException());
            }
        });


        mDatabase1.child("retrievelist").child(currentUser).child("genrepreference").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A blank preference is taken as none.
                if (dataSnapshot.exists() && !dataSnapshot.getValue().toString().trim().isEmpty()) {
                    genrepreference= Integer.parseInt(dataSnapshot.getValue().toString().trim());

                } else {
                    Log.e(TAG, "no genrepreference saved");
                    // The fallback parses genreenregistre as it is when this answer arrives: the
                    // stored genre if that read has already finished, otherwise "1". For example,
                    // a stored genre "2" that was read first gives genrepreference 2.
                    genrepreference= Integer.parseInt(genreenregistre);
                }
                updateQuery();


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure genrepreference keeps its value, which is 1 unless it was set
                // earlier, and no new query is requested.
                Log.w(TAG, "no genre preference saved.", databaseError.toException());

            }
        });


    }


    /**
     * Compares valeurGenre to an int, so posts that hold the genre as a string do not match.
     */
    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // posts of the preferred genre
        return databaseReference.child("allpost")
                .orderByChild("valeurGenre")
                .equalTo(genrepreference)
                .limitToLast(250);
    }

}
