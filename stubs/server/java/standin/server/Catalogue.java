// Stands in for the app's REST backend (test code, not part of the app): the catalogue that the
// stand-in server serves, read from the data file catalogue.json on the test class path.
package standin.server;

import com.google.gson.Gson;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {

    static final class Named {
        long id;
        String name;
    }

    static final class Serie {
        long id;
        String name;
        List<Long> authors = new ArrayList<>();
    }

    static final class TrackDef {
        String name;
        int seconds;
    }

    static final class Book {
        long id;
        String title;
        String description;
        List<Long> authors = new ArrayList<>();
        List<Long> readers = new ArrayList<>();
        List<Long> genres = new ArrayList<>();
        Long serie;
        String added;
        double rate;
        int rate_count;
        long listens;
        long listens_day;
        long listens_month;
        Integer old_rating;
        List<TrackDef> tracks = new ArrayList<>();

        /** Track ids are unique over the catalogue: book id * 100 + the track's 1-based index. */
        long trackId(int index) {
            return id * 100 + index + 1;
        }

        int totalSeconds() {
            return tracks.stream().mapToInt(t -> t.seconds).sum();
        }
    }

    static final class SeedReview {
        long book_id;
        String full_name;
        String msg;
        float rating;
        String created_at;
    }

    static final class AchievementDef {
        int type_id;
        String name;
        String description;
        List<Integer> levels = new ArrayList<>();
        /** The user's act that the server counts towards it itself ("favourites", "listened", "loaded"), or null. */
        String counts;
    }

    List<Named> genres = new ArrayList<>();
    List<Named> authors = new ArrayList<>();
    List<Named> readers = new ArrayList<>();
    List<Serie> series = new ArrayList<>();
    List<Book> books = new ArrayList<>();
    List<SeedReview> reviews = new ArrayList<>();
    List<AchievementDef> achievements = new ArrayList<>();
    Map<String, String> banner = new LinkedHashMap<>();

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) {
                throw new IllegalStateException("catalogue.json is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Book book(long id) {
        return books.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    Named genre(long id) {
        return find(genres, id);
    }

    Named author(long id) {
        return find(authors, id);
    }

    Named reader(long id) {
        return find(readers, id);
    }

    Serie serie(long id) {
        return series.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    AchievementDef achievement(int typeId) {
        return achievements.stream().filter(a -> a.type_id == typeId).findFirst().orElse(null);
    }

    /** The book whose track has this id, or null. */
    Book bookOfTrack(long trackId) {
        Book b = book(trackId / 100);
        return b != null && trackId % 100 >= 1 && trackId % 100 <= b.tracks.size() ? b : null;
    }

    private static Named find(List<Named> list, long id) {
        return list.stream().filter(n -> n.id == id).findFirst().orElse(null);
    }
}
