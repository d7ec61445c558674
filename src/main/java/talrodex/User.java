package talrodex;

/**
 * The account written under users/auth/<uid>/emailusername at sign-up; NewPostActivity reads
 * username back as a post's author.
 */
public class User {

    public String username;
    public String email;
    public String password;

    public User() {
        // Default constructor required for calls to DataSnapshot.getValue(User.class)
    }

    public User(String username, String email, String password) {
        this.username = username;
        this.email = email;
        this.password = password;
    }
}
