/*
 * Holds one post record for the Firebase Realtime Database; the public fields and accessors are
 * the properties the database mapper reads and writes, and toMap copies the same values into a
 * key-value map for writing. A record read from a snapshot is built with the empty constructor and
 * then filled field by field, while code that creates a post passes every value through the full
 * constructor.
 */
package talrodex;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys in stored data that match no field here are ignored when a record is read.
 */
@IgnoreExtraProperties
public class Post {

    public String uid;
    public String author;
    public String title;
    public String body;
    /**
     * Stays 0 when the stored record has no starCount key, as do the other int fields.
     */
    public int starCount = 0;
    public String age;
    public String country;
    public String photo;
    public String genre;
    public int valeurGenre;
    public String snapchat;
    public String timestamp;
    public String flagcountry;
    public String name;
    public int valeurpremium;
    public int imageperso1;
    public String photosmall;
    public String instagram;
    public int quelcompte;



    public Post() {
        // Default constructor required for calls to DataSnapshot.getValue(Post.class)
    }

    /**
     * starCount is the sixteenth argument, not in field order, so callers passing values by
     * position must follow this signature exactly.
     */
    public Post(String uid, String author, String title, String body, String age, String country, String photo, String genre, int valeurGenre, String snapchat, String timestamp, String flagcountry, String name, int valeurpremium, int imageperso1, int starCount, String photosmall, String instagram, int quelcompte) {
        this.uid = uid;
        this.author = author;
        this.title = title;
        this.body = body;
        this.age = age;
        this.country = country;
        this.photo = photo;
        this.genre = genre;
        this.valeurGenre=valeurGenre;
        this.snapchat = snapchat;
        this.timestamp = timestamp;
        this.flagcountry = flagcountry;
        this. name = name;
        this.valeurpremium = valeurpremium;
        this.imageperso1 = imageperso1;
        this.starCount = starCount;
        this.photosmall = photosmall;
        this.instagram = instagram;
        this.quelcompte = quelcompte;


    }

    @Exclude
    public Map<String, Object> toMap() {
        // Each key equals its field name, so a map written from this method reads back into the
        // same fields; all nineteen fields are included.
        HashMap<String, Object> result = new HashMap<>();
        result.put("uid", uid);
        result.put("author", author);
        result.put("title", title);
        result.put("body", body);
        result.put("starCount", starCount);
        result.put("age", age);
        result.put("country", country);
        result.put("photo", photo);
        result.put("genre", genre);
        result.put("valeurGenre", valeurGenre);
        result.put("snapchat", snapchat);
        result.put("timestamp", timestamp);
        result.put("flagcountry", flagcountry);
        result.put( "name",  name);
        result.put("valeurpremium", valeurpremium);
        result.put("imageperso1", imageperso1);
        result.put("photosmall", photosmall);
        result.put("instagram", instagram);
        result.put("quelcompte", quelcompte);

        return result;
    }

    /**
     * These accessors read and write the same public field the mapper can reach directly, so both
     * paths see one value.
     */
    public String getFlagcountry() {
        return flagcountry;
    }

    public void setFlagcountry(String flagcountry) {
        this.flagcountry = flagcountry;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
