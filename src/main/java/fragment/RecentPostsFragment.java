/*
 * Lists the 100 posts with the highest keys under allpost, which with push-generated keys are the
 * newest ones.
 */
package fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public class RecentPostsFragment extends PostListFragment {

    public RecentPostsFragment() {}

    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // uitlise push key pour recent postes
        return databaseReference.child("allpost")
                .orderByKey()
                .limitToLast(100);
    }

}
