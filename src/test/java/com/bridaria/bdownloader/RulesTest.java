/*
 * Pins down the link rules used by the parser. It covers which text counts as a video link or a
 * direct mp4, which link is picked from shared text, and how a video id and the window.data JSON
 * are pulled from pages. It also covers which address LinkParser.parseAsync reports for served
 * pages. parse clears the recorded callbacks, runs the parser and settles, then returns the item
 * passed to onStart. The listener records each callback name in order, so a test can check both
 * the chosen URL, carried in the item's description, and the sequence of calls.
 */
package com.bridaria.bdownloader;

import static com.bridaria.bdownloader.LinkUtils.extractFirstUrl;
import static com.bridaria.bdownloader.LinkUtils.pickBestLink;
import static com.bridaria.bdownloader.parser.LinkParser.isDirectMp4Url;
import static com.bridaria.bdownloader.parser.LinkParser.isLikeeVideoUrl;
import static com.bridaria.bdownloader.parser.VideoPageFetcher.extractVideoId;
import static com.bridaria.bdownloader.parser.VideoPageFetcher.extractWindowData;
import static org.junit.Assert.*;

import com.bridaria.bdownloader.listener.DownloadListener;
import com.bridaria.bdownloader.parser.LinkParser;
import com.bridaria.bdownloader.parser.VideoPageFetcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Host host = new Host();
    /**
     * Callback names in arrival order; parse clears the list so that each parse is checked on its
     * own.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The last item given to onStart, or null if onStart was not called during the current parse.
     */
    private DownloadItem started;
    private final DownloadListener listener = new DownloadListener() {
        public void onStart(DownloadItem i) { calls.add("start"); started = i; }
        public void onPause(DownloadItem i) { calls.add("pause"); }
        public void onComplete(DownloadItem i) { calls.add("complete"); }
        public void onError(DownloadItem i) { calls.add("error"); }
    };

    @After
    public void tearDown() {
        host.stop();
    }

    private DownloadItem parse(String text) {
        calls.clear();
        started = null;
        new LinkParser(text).parseAsync(listener);
        host.settle();
        // Null when no link was found, because parse resets started before running.
        return started;
    }

    private String name(String link) {
        // The default file name for a parsed page link is the md5 of the link plus .mp4.
        return LinkParser.md5HashCode(link) + ".mp4";
    }

    // Link rules: likee links pass unless live/sid/profile/invite/store/mail forms; direct mp4 needs both parts.
    @Test
    public void linkClassification() {
        // Case is ignored, as the all-upper-case host and path in the last entry shows.
        for (String ok : new String[]{"https://l.likee.video/v/abc", "https://likee.video/@u/video/1",
                "https://mobile.like-video.com/s/x", "HTTPS://L.BRIDARIA.COM/V/x"}) assertTrue(ok, isLikeeVideoUrl(ok));
        // Null and empty input must return false rather than throw.
        for (String no : new String[]{null, "", "hello", "https://S.likee.video/LIVE/1", "https://s.likee.video/sid/1",
                "https://play.google.com/store?id=likee.video", "https://l.likee.video/m/abc", "https://l.likee.video/p/abc",
                "https://likee.video/app/invite?x=1", "mailto:feedback@likee.video", "likeevip@likee.video",
                "https://bridaria.com/@u likee video"}) assertFalse(no, isLikeeVideoUrl(no));
        // A direct mp4 must match both the video host part and the .mp4 ending; either one alone
        // fails below.
        assertTrue(isDirectMp4Url("https://video.like.video/a_4.mp4"));
        for (String no : new String[]{null, "", "https://video.like.video/a.jpg", "https://likee.video/a.mp4",
                "https://play.google/video.like.video/a.mp4"}) assertFalse(no, isDirectMp4Url(no));
    }

    // Link picking in shared text: bridaria > lite /i/ > /v/ > /i/ > first link (autolink, also www).
    @Test
    public void bestLinkInSharedText() {
        // Surrounding words are trimmed off, and only the link itself is returned.
        assertEquals("https://l.likee.video/v/abc", pickBestLink("Hi! watch https://l.likee.video/v/abc now"));
        // A /v/ link wins over a profile link even when the profile link comes first.
        assertEquals("https://l.likee.video/v/abc",
                pickBestLink("see https://likee.video/@u/video/1 or https://l.likee.video/v/abc wow"));
        assertEquals("https://l.bridaria.com/v/b", pickBestLink("https://l.likee.video/v/a https://l.bridaria.com/v/b"));
        assertEquals("https://lite.likeevideo.com/i/2", pickBestLink("https://x.com/i/1 https://lite.likeevideo.com/i/2"));
        assertEquals("https://a.com/i/1", pickBestLink("https://b.com/x https://a.com/i/1"));
        assertEquals("https://a.com/x", pickBestLink("see https://a.com/x and https://b.com/y"));
        assertEquals("www.likee.video/x", pickBestLink("visit www.likee.video/x today"));
        assertNull(pickBestLink("no link here"));
        assertNull(extractFirstUrl(null));
        assertNull(extractFirstUrl(""));
    }

    // Page data: video id from the short-link forms (else the link's hash), window.data JSON or null.
    @Test
    public void videoIdAndWindowData() throws Exception {
        assertEquals("abc", extractVideoId("https://l.likee.video/v/abc/"));
        assertEquals("Xy9", extractVideoId("https://l.likee/v/Xy9"));
        assertEquals("q1", extractVideoId("https://l.bridaria.com/v/q1"));
        String longId = "https://l.likee.video/v/abcdefghijk";
        // This longer id yields the link's md5 instead of the id, turned into text for the
        // comparison.
        assertEquals("" + VideoPageFetcher.md5HashCode(longId), extractVideoId(longId));
        assertEquals("lk", extractWindowData("<script>window.data = {\"like_id\":\"lk\",\"n\":{\"a\":1}};</script>").getString("like_id"));
        // Only an assignment to window.data counts; a var named data does not.
        assertNull(extractWindowData("<script>var data = {\"like_id\":\"lk\"};</script>"));
        // Malformed JSON gives null rather than an exception.
        assertNull(extractWindowData("<script>window.data = {\"like_id\":};</script>"));
    }

    // Task step window.data: video_url wins over the watermark url, which is the fallback; "_4" is cut; name likeId_videoId.
    @Test
    public void windowDataUrls() throws Exception {
        String both = host.serve("/l.likee.video/v/both", ("<script>window.data = {\"post_id\":\"\",\"like_id\":\"lk1\",\"video_url\":"
                + "\"http://127.0.0.1:9/v_4.mp4\",\"video_water_url\":\"http://127.0.0.1:9/w.mp4\"};</script>").getBytes());
        String water = host.serve("/l.likee.video/v/wm", ("<script>window.data = {\"post_id\":\"\",\"like_id\":\"lk2\",\"video_url\":\"\","
                + "\"video_water_url\":\"http://127.0.0.1:9/w_4.mp4\"};</script>").getBytes());
        // The description carries the resolved address: v_4.mp4 comes back as v.mp4 after "_4" is
        // cut.
        assertEquals("http://127.0.0.1:9/v.mp4", parse(both).getDescription());
        // The name is like_id, an underscore, then the last path segment of the page link, which
        // here is both.
        assertEquals("lk1_both.mp4", started.getName());
        // video_url is empty, so the watermark address w_4.mp4 is used and cut to w.mp4.
        assertEquals("http://127.0.0.1:9/w.mp4", parse(water).getDescription());
        assertEquals("lk2_wm.mp4", started.getName());
    }

    // Task step jsoup: <source> src (other src tags skipped) > escaped "_4.mp4" link > video_url text; callback order; non-likee link gets none.
    @Test
    public void pageSourceOrder() throws Exception {
        String s = host.serve("/l.likee.video/v/s1", ("<html><body><img src=\"http://127.0.0.1:9/p.jpg\"><video><source src=\"http://127.0.0.1:9/a.mp4\">"
                + "</video><script>var d = {\"u\":\"http:\\/\\/127.0.0.1:9\\/b_4.mp4\"};</script></body></html>").getBytes());
        String f = host.serve("/l.likee.video/v/s2", ("<script>var d = {\"u\":\"http:\\/\\/127.0.0.1:9\\/b_4.mp4\","
                + "\"video_url\":\"http:\\/\\/127.0.0.1:9\\/c.mp4\",\"x\":1};</script>").getBytes());
        String t = host.serve("/l.likee.video/v/s3", "<script>var d = {\"video_url\":\"http:\\/\\/127.0.0.1:9\\/c.mp4\",\"x\":1};</script>".getBytes());
        // The page link sits inside other text, yet only the link itself is hashed for the name,
        // as name(s) shows.
        assertEquals("http://127.0.0.1:9/a.mp4", parse("Watch " + s).getDescription());
        assertEquals(name(s), started.getName());
        // For a found source the callbacks arrive as complete, pause, start.
        assertEquals(Arrays.asList("complete", "pause", "start"), calls);
        // With no source tag, the escaped b_4.mp4 link is unescaped and keeps its _4, unlike on
        // the window.data path.
        assertEquals("http://127.0.0.1:9/b_4.mp4", parse(f).getDescription());
        assertEquals(name(f), started.getName());
        // Only video_url text is present, so that last fallback is what is used.
        assertEquals("http://127.0.0.1:9/c.mp4", parse(t).getDescription());
        // The text contains the words, but the address is not a video link, so no callback fires.
        parse("likee video fans http://127.0.0.1:9/x");
        assertEquals(Arrays.asList(), calls);
    }
}
