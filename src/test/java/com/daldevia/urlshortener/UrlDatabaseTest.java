/*
 * Checks UrlDatabase's storage rules: rows come back in save order, saving the same URL twice
 * makes two rows, a stored service is resolved by name against setServices, and deleteUrl removes
 * every row with that short URL and returns how many it removed.
 */
package com.daldevia.urlshortener;

import static org.junit.Assert.assertEquals;

import com.daldevia.urlshortener.models.ShortURL;
import com.daldevia.urlshortener.models.ShortenerService;
import com.daldevia.urlshortener.utils.UrlDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlDatabaseTest {
    private static final ShortenerService LOOP = new ShortenerService("Loop Links", "loop", true, true, false);
    private static final ShortenerService RETIRED = new ShortenerService("Retired", "retired", true, false, false);

    @Test
    public void savesInOrderResolvesServicesByNameAndDeletesByShortUrl() {
        UrlDatabase database = new UrlDatabase(RuntimeEnvironment.getApplication());
        // Only LOOP is known, so RETIRED must be rebuilt when read back.
        database.setServices(Arrays.asList(LOOP));
        ShortURL first = new ShortURL("http://s.test/1", "https://example.org/1", LOOP);
        ShortURL twice = new ShortURL("http://s.test/2", "https://example.org/2", RETIRED);
        database.saveUrl(first);
        database.saveUrl(twice);
        database.saveUrl(twice);

        List<ShortURL> all = database.getAllUrls();
        assertEquals(first, all.get(0));
        // An unknown service name comes back as a service whose name and key are both that name,
        // with every flag false.
        assertEquals(new ShortenerService("Retired", "Retired", false, false, false), all.get(1).getService());
        // Three rows: the duplicate save was kept.
        assertEquals(3, all.size());

        // Both copies go at once; deleting again finds none and returns 0.
        assertEquals(Integer.valueOf(2), database.deleteUrl(twice));
        assertEquals(Arrays.asList(first), database.getAllUrls());
        assertEquals(Integer.valueOf(0), database.deleteUrl(twice));
    }
}
