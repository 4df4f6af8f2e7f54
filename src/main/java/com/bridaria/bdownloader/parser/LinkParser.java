/*
 * Turns a shared link into a direct video URL and a file name, then reports the result to the
 * listener held by the DownloadNotifier base. parseAsync screens the text, narrows it to the best
 * link and starts ParseTask. ParseTask tries VideoLinkResolver, VideoPageFetcher, fetchVideoLink
 * and resolveLink in turn. The scraping methods share the page field: fetchVideoLink and
 * resolveLink reset and load it before findVideoSource, findThumbnailUrl or extractVideoUrl read
 * it.
 */
package com.bridaria.bdownloader.parser;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.DownloadItem;
import com.bridaria.bdownloader.LinkUtils;
import com.bridaria.bdownloader.listener.DownloadListener;
import com.bridaria.bdownloader.listener.DownloadNotifier;
import com.bridaria.bdownloader.util.AnalyticsTracker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LinkParser extends DownloadNotifier {

    private String url;
    private Document page;
    public String noWatermarkParam = "waterMark=0";
    public String watermarkParam = "waterMark=1";
    /**
     * One item serves as both request and result. mimeType holds the input text, description the
     * video URL, name the file name, size the thumbnail URL, filePath an error text and fileName a
     * tag naming the path that succeeded.
     */
    private DownloadItem linkInfo = new DownloadItem();

    public LinkParser(String url) {
        this.url = url;
        notifyListener(url, false);
    }

    public boolean isLikeeUrl(String url) {

        return isLikeeVideoUrl(url);
    }

    /**
     * Null, empty or excluded text returns false, and any keyword test that matches returns true.
     * The exclusions run first, so text holding an excluded path is rejected even when it also
     * contains both keywords. Only the first four checks lower-case the text; the rest are
     * case-sensitive.
     */
    public static boolean isLikeeVideoUrl(String mUrl) {
        if (mUrl == null) {
            return false;
        }
        if (mUrl.toLowerCase().contains("l.bridaria.com/v/")) return true;
        if (mUrl.toLowerCase().contains("l.bridaria.com/v/")) return true;

        if (mUrl.toLowerCase().contains("s.likee.video/live")) return false;
        if (mUrl.toLowerCase().contains("s.likee.video/sid/")) return false;

        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }

        if (mUrl.contains("play.google")) {
            return false;
        }
        FirebaseCrashlytics.getInstance().log(mUrl);
        if (mUrl.contains("l.likee.video/m/")) {
            return false;
        }
        if (mUrl.contains("app/invite")) {
            return false;
        }
        if (mUrl.contains("app/likeevip@")) {
            return false;
        }
        if (mUrl.contains("https://bridaria.com/@")) {
            return false;
        }
        if (mUrl.contains("feedback@likee.video")) {
            return false;
        }

        if (mUrl.contains("likeevip@likee")) {
            return false;
        }
        if (mUrl.contains("l.likee.video/p/")) {
            return false;
        }
        boolean findLikee = mUrl.contains("likee") && mUrl.contains("video");
        FirebaseCrashlytics.getInstance().log(mUrl);

        findLikee = findLikee || mUrl.contains("likeevideo");
        findLikee = findLikee || mUrl.contains("l.likee.video");
        findLikee = findLikee || mUrl.contains("l.bridaria.com/v/");
        findLikee = findLikee || mUrl.contains("mobile.like-video");
        return findLikee;
    }

    /**
     * True only when the text contains both the host substring and ".mp4". The text is logged
     * unless it contains the excluded substring.
     */
    public static boolean isDirectMp4Url(String mUrl) {
        if (mUrl == null) {
            return false;
        }

        if (TextUtils.isEmpty(mUrl)) {
            return false;
        }

        if (mUrl.contains("play.google")) {
            return false;
        }
        FirebaseCrashlytics.getInstance().log(mUrl);

        boolean findVideoLikeMp4 = mUrl.contains("video.like.video") && mUrl.contains(".mp4");
        return findVideoLikeMp4;

    }

    /**
     * The id is the current timestamp from LinkUtils, not something derived from the link.
     */
    public String makeRequestId(String url) {
        return LinkUtils.currentTimestamp();
    }

    /**
     * Writes the MD5 of the UTF-8 bytes as 32 hex digits and returns String.hashCode of that text,
     * so the result can be negative and two inputs can collide. If MD5 or UTF-8 is unavailable,
     * the fixed Random seed makes every failure return the same int.
     */
    public static int md5HashCode(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder(2 * digest.length);
            for (byte aDigest : digest) {
                int h = aDigest & 0xFF;
                if (h < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(h));
            }
            return hexString.toString().hashCode();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
            return new Random(12223).nextInt();
        }
    }

    /**
     * For example, a hash of -1234 gives "-1234.mp4". The timestamp fallback runs only when
     * md5HashCode throws, for instance on a null url.
     */
    public String buildFileName(String url) {
        try {

            return md5HashCode(url) + ".mp4";
        } catch (Exception e) {
            return LinkUtils.currentTimestamp() + ".mp4";
        }
    }

    /**
     * Reads the outer url for file names and the outer listener in onPostExecute, so parseAsync
     * must set both before executing the task.
     */
    @SuppressLint("StaticFieldLeak")
    class ParseTask extends AsyncTask<DownloadItem, Void, DownloadItem> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected DownloadItem doInBackground(DownloadItem... downloadItems) {
            DownloadItem returnItem = downloadItems[0];


            FirebaseCrashlytics.getInstance().log("parseLink doInBackground start");
            if (!returnItem.mimeType.startsWith("htt")) {
                String[] urlSpl = returnItem.mimeType.split("//");
                returnItem.mimeType = "http://" + urlSpl[urlSpl.length > 1 ? 1 : 0];
            }

            // Resolution strategies are tried in turn until one yields a video link
            try {
                AnalyticsTracker.startParseTimer();
                // Accepted only when the description is non-empty. A missing name is filled from
                // the hash of the outer url.
                DownloadItem newLinkItem = VideoLinkResolver.resolveVideo(returnItem.mimeType);
                if (newLinkItem != null) {
                    if (!TextUtils.isEmpty(newLinkItem.getDescription())) {
                        if (TextUtils.isEmpty(newLinkItem.getName())) {
                            newLinkItem.setName(buildFileName(url));
                        }
                        returnItem.fileName = "getLink_old";
                        returnItem.setName(newLinkItem.getName());
                        returnItem.setDescription(newLinkItem.getDescription());
                        return returnItem;
                    }
                }
            } catch (Exception ignored1) {
                FirebaseCrashlytics.getInstance().log(returnItem.mimeType);
                FirebaseCrashlytics.getInstance().recordException(ignored1);
            }

            try {
                // A null VideoInfo or uniqueId throws here; it is logged and the next strategy
                // runs.
                VideoInfo vInfo = VideoPageFetcher.parseVideoInfo(returnItem.mimeType);

                // The file is named after the page's likeId_videoId.
                if (!TextUtils.isEmpty(vInfo.videoUrl)) {
                    String fileName = vInfo.uniqueId;
                    if (!fileName.endsWith(".mp4")) {
                        fileName = fileName + ".mp4";
                    }
                    returnItem.setName(fileName);
                    final String modifyUrl = vInfo.videoUrl;
                    returnItem.setDescription(modifyUrl.replace(watermarkParam, noWatermarkParam));

                    returnItem.fileName = "videoInfo";

                    AnalyticsTracker.logParseTick("Done");
                    try {
                        returnItem.setSize(vInfo.thumbnailUrl);
                    } catch (Exception et) {
                    }
                    return returnItem;
                } else {
                    AnalyticsTracker.logParseTick("NullValu");
                }
            } catch (Exception ignored2) {
                FirebaseCrashlytics.getInstance().log(ignored2.getMessage());
                FirebaseCrashlytics.getInstance().recordException(ignored2);

                AnalyticsTracker.logParseTick("Exception3");
                AnalyticsTracker.logErrorAll("videoInfo");
            }


            try {
                AnalyticsTracker.logNewParse("Start");
                // Any exception, including a network failure, is only counted, and resolveLink is
                // tried next.
                final String noCacheUrl = fetchVideoLink(returnItem);

                if (TextUtils.isEmpty(noCacheUrl)) {
                    AnalyticsTracker.logNewParse("Null");
                } else {
                    String fileName = buildFileName(url);
                    returnItem.setName(fileName);
                    returnItem.setDescription(noCacheUrl.replace(watermarkParam, noWatermarkParam));
                    returnItem.fileName = "getLink_new";

                    AnalyticsTracker.logNewParse("Done");

                    return returnItem;
                }

            } catch (Exception ignored3) {
                AnalyticsTracker.logNewParse("Exception");
            }

            try {
                // resolveLink returns the same item and sets only filePath on failure, so an empty
                // description falls through to the error item.
                returnItem = resolveLink(returnItem);
                if (returnItem != null) {
                    if (!TextUtils.isEmpty(returnItem.getDescription())) {
                        String fileName = buildFileName(url);
                        returnItem.setName(fileName);
                        returnItem.fileName = "getLink_old";

                        returnItem.setDescription(returnItem.getDescription().replace(watermarkParam, noWatermarkParam));
                        return returnItem;
                    }
                }
            } catch (Exception ignored1) {
            }
            // A fresh item has a null description, so onPostExecute takes the error path. It
            // keeps the link in mimeType for the failure notification.
            returnItem = new DownloadItem();
            returnItem.mimeType = downloadItems[0].mimeType;
            returnItem.setFilePath("All null");

            return returnItem;
        }

        @Override
        protected void onPostExecute(DownloadItem returnItem) {
            super.onPostExecute(returnItem);
            // A non-null description that lacks "mp4" is reported through onError.
            if (returnItem.getDescription() != null) {
                if (!TextUtils.isEmpty(returnItem.getDescription()) && returnItem.getDescription().contains("mp4")) {

                    // Trims the link and turns a doubled "httpss" scheme into "https" before
                    // onStart.
                    returnItem.setDescription(returnItem.getDescription().trim().replace("httpss", "https"));
                    listener.onStart(returnItem);
                } else listener.onError(returnItem);
            } else {
                FirebaseCrashlytics.getInstance().log(returnItem.mimeType);
                // The error text left in filePath becomes the recorded exception's message.
                Exception errorE = new Exception(returnItem.getFilePath());
                FirebaseCrashlytics.getInstance().recordException(errorE);
                listener.onError(returnItem);
            }
        }
    }

    /**
     * Rejects text without a supported link before any callback, then narrows url, which must pass
     * the same check. onComplete and onPause run before ParseTask starts, and ParseTask later
     * calls onStart or onError. The task works on mimeType, the raw text, while file names use the
     * narrowed url. Any exception here is swallowed.
     */
    public void parseAsync(DownloadListener listener) {
        try {

            FirebaseCrashlytics.getInstance().log("parseLink");
            DownloadItem li = linkInfo;
            li.mimeType = url;
            this.listener = listener;
            if (isLikeeUrl(url)) {

                url = LinkUtils.pickBestLink(url);
                if (!isLikeeUrl(url)) {
                    FirebaseCrashlytics.getInstance().log("parseLink 007:" + url);
                    return;
                }
            } else {
                return;
            }


            listener.onComplete(linkInfo);


            if (TextUtils.isEmpty(url)) {
                linkInfo.setFilePath("Error >> Empty Link");
                listener.onError(linkInfo);
                return;
            }

            listener.onPause(linkInfo);
            linkInfo.url = makeRequestId(linkInfo.mimeType);

            new ParseTask().execute(linkInfo);


        } catch (Exception eOnStart) {
        }

    }

    /**
     * A null item from VideoLinkResolver falls through to scraping, and so does a null
     * description, because replace throws. Scraping requests the page once to check for status
     * 200, then fetches the document. An IOException or another status leaves page null and sets
     * an error.
     */
    DownloadItem resolveLink(DownloadItem linkInfo) {


        try {

            DownloadItem newLinkItem = VideoLinkResolver.resolveVideo(linkInfo.mimeType);
            if (newLinkItem != null) {
                String dirtyLink = newLinkItem.getDescription();
                String fixedLink = dirtyLink.replace(watermarkParam, noWatermarkParam);
                linkInfo.setDescription(fixedLink);
                try {
                    linkInfo.setName(buildFileName(url));

                } catch (Exception es) {
                    es.printStackTrace();
                }
                return linkInfo;
            }
        } catch (Exception ignored) {

        }


        page = null;
        FirebaseCrashlytics.getInstance().log("OldReq");
        try {
            Connection.Response response = Jsoup.connect(linkInfo.mimeType).
                    userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")

                    .timeout(10000).execute();
            if (response.statusCode() == 200) {

                page = Jsoup.connect(linkInfo.mimeType).timeout(10000).
                        userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")
                        .get();

            }

        } catch (IOException e) {
            System.out.println(" Exception " + e);
            e.printStackTrace();
        }

        if (page == null) {
            linkInfo.setFilePath("Can Not Connect to This Link");
            return linkInfo;
        }


        try {
            String videoSource = findVideoSource("");
            // Only an absolute http or https link is accepted. Otherwise description stays unset,
            // but the thumbnail and name steps still run.
            if (videoSource == null || (!videoSource.startsWith("http://") && !videoSource.startsWith("https://"))) {
                linkInfo.setFilePath(" Video Link Not Found ");
            } else {
                linkInfo.setDescription(videoSource);

            }
        } catch (Exception e) {
            linkInfo.setFilePath(e.getMessage());

            return linkInfo;
        }
        try {
            String thumbnailUrl = findThumbnailUrl("");
            linkInfo.setSize(thumbnailUrl);
        } catch (Exception es) {
        }

        try {
            linkInfo.setName(buildFileName(url));
        } catch (Exception es) {
        }


        FirebaseCrashlytics.getInstance().log("parseLink doInBackground finnsh");
        return linkInfo;
    }

    /**
     * Uses the first og:image tag and replaces every "_1" with "_4", so ".../a_1.jpg" becomes
     * ".../a_4.jpg". Throws NullPointerException when no such tag exists, which the callers catch.
     */
    public String findThumbnailUrl(String ref) {
        Elements select = page.select("meta[property=og:image]");
        for (Element element : select) {
            if (element.tagName().equals("meta")) {
                System.out.println(" content: " + element.attr("content"));
                ref = element.attr("content");
                ref = ref.replace("_1", "_4");
                return ref;
            }
        }

        throw new NullPointerException("Can Not Get image link");
    }

    /**
     * Checks three sources in order: the first video or source element with a src, in document
     * order; then HTML links containing "_4.mp4"; then the video_url value. Only the element cases
     * swap the watermark here, and ParseTask swaps the result again.
     */
    public String findVideoSource(String ref) {
        Elements select = page.select("[src]");
        for (Element element : select) {
            if (element.tagName().equals("video")) {
                ref = element.attr("src");
                ref = ref.replace(watermarkParam, noWatermarkParam);
                return ref;
            } else if (element.tagName().equals("source")) {
                System.out.println(" content:source " + element.attr("src"));
                ref = element.attr("src");
                ref = ref.replace(watermarkParam, noWatermarkParam);
                return ref;
            }
        }
        List<String> links2 = LinkUtils.findLinks(page.html(), "_4.mp4");
        if (links2.size() > 0) {
            return links2.get(0);
        }

        return extractVideoUrl(page.html());
    }

    private String extractVideoUrl(String html) {
        String url = null;
        String keyWord = "video_url";
        String pageHtml = page.toString();
        if (pageHtml.contains(keyWord)) {
            String[] spl = pageHtml.split(keyWord);
            url = spl[1];
            if (url.contains(",")) {
                String[] spl2 = url.split(",");
                url = spl2[0];
                if (url.length() > 3) {
                    url = url.substring(3, url.length() - 1);
                }
            }
        } else {
            throw new NullPointerException("Can Not Get Video link");
        }

        url = url.replace("\\", "");
        return url;
    }


    /**
     * A single GET with a 30-second timeout. Network errors are rethrown, and a missing or
     * non-absolute link becomes "no Link", so the caller sees either a link or an exception.
     */
    String fetchVideoLink(DownloadItem linkInfo) throws Exception {
        page = null;

        FirebaseCrashlytics.getInstance().log("new Req");

        try {
            page = Jsoup.connect(linkInfo.mimeType).timeout(30000).
                    userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21")
                    .get();
        } catch (IOException e) {
            throw e;
        }

        if (page == null) {
            throw new Exception("no Link");
        }


        String videoSource;
        try {
            videoSource = findVideoSource("");
            if (videoSource == null || (!videoSource.startsWith("http://") && !videoSource.startsWith("https://"))) {
                throw new Exception("no Link");
            }
        } catch (Exception e) {
            throw new Exception("no Link");
        }

        return videoSource;
    }
}
