/*
 * Tests UrlHelper's stateless helpers: URL validation, extracting URLs from free text, styling a
 * short URL for display, and finding a service by name.
 */
package com.daldevia.urlshortener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.daldevia.urlshortener.models.ShortenerService;
import com.daldevia.urlshortener.utils.UrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlHelperTest {
    /**
     * The helpers live on a Kotlin companion object, reached from Java through Companion.
     */
    private static final UrlHelper.Companion HELPER = UrlHelper.Companion;

    @Test
    public void validUrlNeedsAWebUrlWithAScheme() {
        assertTrue(HELPER.isValidUrl("https://example.org/a?b=c"));
        assertFalse(HELPER.isValidUrl(""));
        // A host and path without a scheme is rejected.
        assertFalse(HELPER.isValidUrl("example.org/a"));
        assertFalse(HELPER.isValidUrl("just words"));
    }

    @Test
    public void extractUrlsFindsEachUrlInOrderOrNone() {
        assertArrayEquals(new String[]{"https://example.org/a", "http://example.net/b"},
                HELPER.extractUrls("see https://example.org/a then http://example.net/b"));
        // No URL gives an empty array, not null.
        assertEquals(0, HELPER.extractUrls("nothing to see here").length);
    }

    @Test
    public void styledShortUrlDropsTheSchemeAndColoursHostAndPath() {
        Spanned styled = HELPER.styleShortUrl("https://s.test/ab/cd");
        assertEquals("s.test/ab/cd", styled.toString());
        // The span at index 0 colours the host 0xFF777777.
        ForegroundColorSpan host = styled.getSpans(0, 1, ForegroundColorSpan.class)[0];
        assertEquals(0xFF777777, host.getForegroundColor());
        // "ab" starts at index 7, and the path's span there is 0xFF474747.
        int path = styled.toString().indexOf("ab");
        ForegroundColorSpan pathColour = styled.getSpans(path, path + 1, ForegroundColorSpan.class)[0];
        assertEquals(0xFF474747, pathColour.getForegroundColor());
    }

    @Test
    public void findServiceMatchesByNameElseMakesACustomOne() {
        ShortenerService loop = new ShortenerService("Loop Links", "loop", true, true, false);
        List<ShortenerService> services = Arrays.asList(loop, new ShortenerService("Plain Short", "plain", true, false, true));
        assertEquals(loop, HELPER.findService(services, "Loop Links"));
        // An unknown name gives a new service named and keyed by that name with every flag false,
        // as UrlDatabase returns for RETIRED.
        assertEquals(new ShortenerService("Gone", "Gone", false, false, false), HELPER.findService(services, "Gone"));
    }
}
