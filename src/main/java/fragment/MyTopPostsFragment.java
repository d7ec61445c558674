package fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

public class MyTopPostsFragment extends PostListFragment {

    private static final String TAG = "mytoppost";

    public MyTopPostsFragment() {}

    @Override
    public Query getQuery(DatabaseReference databaseReference) {
        // Fetching my posts only without trending or recent
        // Get only user posts from current user.
        return databaseReference.child("allpost").orderByChild("uid").equalTo(getUid()).limitToLast(1);
    }

}
