// Stands in for the app's REST backend (test code, not part of the app): what one signed-in user
// has sent to the stand-in server, kept in memory.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class UserData {

    static final class Favourite {
        long id;
        long bookId;
        long createdAt;
    }

    /** A bookmark; type 1 is the book's reading progress (one per book), other types are the user's marks. */
    static final class Bookmark {
        long id;
        long bookId;
        long trackId;
        int type;
        Integer progress;
        String name;
        long time;
        long createdAt;
        long updatedAt;
    }

    static final class AchievementProgress {
        int units;
        int viewedLevel;
        final Set<String> reasons = new HashSet<>();
    }

    static final class Trial {
        Long start;
        Long end;
        boolean cancelled;

        boolean active(long now) {
            return start != null && !cancelled && now >= start && now < end;
        }
    }

    static final class Challenge {
        long id;
        long bookId;
        UserData opponent;
        int status;
        long startedAt;
        long endsAt;
    }

    final long id;
    final String code;
    final String email;
    final String firstName;
    final String lastName;

    final Map<Long, Favourite> favourites = new LinkedHashMap<>();
    final Map<Long, Long> viewed = new LinkedHashMap<>();
    final Map<Long, Long> loaded = new LinkedHashMap<>();
    final Map<Long, Bookmark> bookmarks = new LinkedHashMap<>();
    final Set<Long> genres = new LinkedHashSet<>();
    final Map<Integer, AchievementProgress> achievements = new HashMap<>();
    final Trial trial = new Trial();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Challenge> challenges = new ArrayList<>();
    int wins;

    UserData(long id, String code) {
        this.id = id;
        this.code = code;
        // The code may carry the account's e-mail after its last ':' (as the sign-in stand-in may
        // hand out); otherwise the user gets an address made from the code.
        String tail = code.substring(code.lastIndexOf(':') + 1);
        this.email = tail.contains("@") ? tail : "user" + id + "@standin.test";
        String local = email.substring(0, email.indexOf('@'));
        String[] parts = local.split("[._-]", 2);
        this.firstName = capitalise(parts[0]);
        this.lastName = parts.length > 1 ? capitalise(parts[1]) : "";
    }

    String fullName() {
        return lastName.isEmpty() ? firstName : firstName + " " + lastName;
    }

    /** The reading-progress mark of a book, or null. */
    Bookmark progressOf(long bookId) {
        return bookmarks.values().stream().filter(b -> b.type == 1 && b.bookId == bookId).findFirst().orElse(null);
    }

    private static String capitalise(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
