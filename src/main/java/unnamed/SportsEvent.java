package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A sports event of the clock-in list, kept in the app's database with how often it was done.
 */
@Entity(tableName = "sports_event")
public class SportsEvent {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @NonNull
    private String title = "";

    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public void setTitle(@NonNull String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
