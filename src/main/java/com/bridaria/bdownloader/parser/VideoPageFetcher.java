/*
 * Fetches the page behind a shared video link and turns the JSON assigned to window.data in that
 * page into a VideoInfo with ids and a downloadable video URL. parseVideoInfo calls
 * fetchVideoPage, which runs up to five fetch strategies in a fixed order: OkHttp with browser
 * headers (retried once on a new builder), the same with the short-link host rewritten, Jsoup as a
 * mobile browser, plain OkHttp, and Jsoup after a status probe. Each strategy accepts a page only
 * if its HTML contains "window.data". extractWindowData then pulls the JSON object out with a
 * regex. The video URL comes from that JSON or, failing both URL fields, from a POST to an
 * endpoint stored encrypted. All methods are static and share no fields, and timings and failures
 * go to AnalyticsTracker and Crashlytics along the way.
 */
package com.bridaria.bdownloader.parser;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.BlowfishCipher;
import com.bridaria.bdownloader.MyApp;
import com.bridaria.bdownloader.util.AnalyticsTracker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class VideoPageFetcher {
    /**
     * Loads the page with Jsoup as a mobile browser with a 20-second timeout. It returns the
     * parsed document serialized back to HTML, not the raw body, and only when that HTML contains
     * the window.data marker.
     */
    private static String loadHomePageJsoup(String url) throws Exception {
        Document document = Jsoup
                .connect(url)
                .userAgent(
                        "Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Samsung Galaxy S2 - 4.1.1 - API 16 - 480x800 Build/JRO03S) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30")
                .timeout(20000).get();
        String html;
        if (document != null) {
            html = document.html();
            try {
                if (html.contains("window.data")) {
                    return document.toString();
                } else {
                    throw new Exception("no Video");
                }

            } catch (Exception epx) {
                throw epx;
            }
        } else {
            throw new Exception("Can Not Connect to This Link");
        }
    }

    /**
     * Makes two requests: an execute() probe with a 10-second timeout to read the status, then a
     * get() with a 20-second timeout only when the probe returned exactly 200. Jsoup's execute()
     * throws on non-2xx statuses by default, so a 404 fails in the probe, while a 2xx other than
     * 200, e.g. 204, leaves document2 null and ends in the "doclink null" exception.
     */
    public static String loadHomePageJsoupTls(String url) throws Exception {

        Document document2 = null;
        Connection.Response response = Jsoup.connect(url).userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21").timeout(10000).execute();
        String html;
        if (response.statusCode() == 200) {
            document2 = Jsoup.connect(url).timeout(20000).userAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21").get();
        }
        if (document2 != null) {
            html = document2.html();
            if (html.contains("window.data")) {
                return document2.toString();
            } else {
                throw new Exception("no Video");
            }
        } else {
            throw new Exception(" getHomePageDocument2 doclink null");
        }
    }

    // Tries each fetch strategy in turn and returns the first page that contains window.data.
    public static String fetchVideoPage(String url) throws Exception {

        // url is rewritten before the second strategy, so this copy keeps the link as given for
        // logging and for every later strategy.
        String originalurl = url;
        String html;

        long startTime = System.currentTimeMillis();
        try {
            long strategyStart = System.currentTimeMillis();
            // fetchPageHttpFast may send two requests, each with a 30-second connect timeout,
            // before this step fails and the next one starts.
            html = fetchPageHttpFast(url);
            AnalyticsTracker.logLoadDecoration("HttpFast", (System.currentTimeMillis() - strategyStart));
            return html;
        } catch (Exception e1) {
            // Failures are only logged as Crashlytics breadcrumbs and swallowed, so control falls
            // to the next strategy; only the last strategy's exception can reach the caller.
            FirebaseCrashlytics.getInstance().log("HttpFast:" + url);
            FirebaseCrashlytics.getInstance().log("HttpFast:" + e1.getMessage());

        }

        try {
            // Drops the "l." short-link prefix so the same path is requested on the main host;
            // when the link does not contain that host, replace leaves it unchanged and this
            // attempt repeats the first request.
            url = url.replace("l.likee.video", "likee.video");
            long strategyStart = System.currentTimeMillis();
            html = fetchPageHttpFast(url);
            AnalyticsTracker.logLoadDecoration("HttpFastEdit", (System.currentTimeMillis() - strategyStart));
            return html;
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log("HttpFastEdit:" + originalurl);
            FirebaseCrashlytics.getInstance().log("HttpFastEdit:" + ex.getMessage());
        }

        try {
            long strategyStart = System.currentTimeMillis();
            html = loadHomePageJsoup(originalurl);
            AnalyticsTracker.logLoadDecoration("HomePage", (System.currentTimeMillis() - strategyStart));
            return html;
        } catch (Exception exp2) {
            FirebaseCrashlytics.getInstance().log("HomePageDoc:" + exp2.getMessage());
        }


        try {
            long strategyStart = System.currentTimeMillis();
            html = fetchPageOkHttp(originalurl);
            AnalyticsTracker.logLoadDecoration("OkHttp", (System.currentTimeMillis() - strategyStart));
            return html;
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().log("OkHttp:" + e2.getMessage());
        }


        try {
            long strategyStart = System.currentTimeMillis();
            html = loadHomePageJsoupTls(originalurl);
            AnalyticsTracker.logLoadDecoration("HomePage_2", (System.currentTimeMillis() - strategyStart));
            return html;
        } catch (Exception exp3) {
            FirebaseCrashlytics.getInstance().log("Document2:" + exp3.getMessage());
            // The "Error" timing is measured from startTime, so it covers every strategy tried,
            // not just the last one.
            AnalyticsTracker.logLoadDecoration("Error", (System.currentTimeMillis() - startTime));
            // Only this last exception propagates; the causes from earlier strategies survive only
            // in the Crashlytics log.
            throw exp3;
        }

    }


    /**
     * Plain OkHttp GET with a desktop user agent and 20/15/20-second connect/write/read timeouts,
     * following redirects. It accepts the body on the marker alone, whatever the status code.
     * SSLProtocolException is recorded to Crashlytics as a non-fatal before it is rethrown, and
     * other exceptions pass through unchanged.
     */
    public static String fetchPageOkHttp(String url) throws Exception {
        OkHttpClient.Builder builder = MyApp.getInstance().createOkHttpBuilder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        OkHttpClient client = builder.build();
        String html;
        Response response = null;
        MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
        Request.Builder b = new Request.Builder();
        b.url(url);
        b.get();
        b.header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21");
        try {
            response = client.newCall(b.build()).execute();
            // string() reads the whole body into memory and consumes it; the finally block then
            // closes the response whether reading or the marker check succeeded or not.
            html = response.body().string();
            if (html != null) {
                if (html.contains("window.data")) {

                    return html;
                } else {
                    throw new Exception("no Video");
                }
            } else {

                throw new Exception(" getHomePageDocument3 body null");
            }


        } catch (SSLProtocolException es) {
            FirebaseCrashlytics.getInstance().log("url:" + url);
            FirebaseCrashlytics.getInstance().log(es.getMessage());
            FirebaseCrashlytics.getInstance().recordException(es);
            throw es;

        } catch (Exception exp) {
            throw exp;


        } finally {
            // response stays null when execute() itself throws, so the close must be guarded.
            if (response != null) {
                response.close();
            }
        }
    }

    /**
     * Runs fetchPageWithClient and, on any failure except SSLProtocolException, retries once with
     * fetchPageWithClientFallback on a builder freshly obtained from MyApp. A page without the
     * marker ("no Video") or an SSLHandshakeException also triggers the retry, while an SSL
     * protocol error is tagged, recorded and rethrown at once.
     */
    private static String fetchPageHttpFast(String url) throws Exception {
        String str;
        try {
            str = fetchPageWithClient(MyApp.getInstance().createOkHttpBuilder(), url);
        } catch (SSLProtocolException sslp) {
            AnalyticsTracker.logSsl("None");
            FirebaseCrashlytics.getInstance().setCustomKey("SSL", "None");
            FirebaseCrashlytics.getInstance().recordException(sslp);
            throw sslp;
        } catch (Exception exp) {
            str = fetchPageWithClientFallback(MyApp.getInstance().createOkHttpBuilder(), url);
        }
        return str;
    }

    /**
     * Sends a navigation-style GET with browser headers and a 30-second connect timeout, logs the
     * HTTP code, and accepts the body only if it contains the marker. Each outcome is sent to
     * AnalyticsTracker.logHttpFast with the milliseconds since startTime: Timeout, Error, Done,
     * Nullcontains or bodyNull. SSL exceptions are rethrown without logging so that
     * fetchPageHttpFast decides what to do.
     */
    private static String fetchPageWithClient(OkHttpClient.Builder builder, String url) throws Exception {
        long startTime = System.currentTimeMillis();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        OkHttpClient client = builder.build();
        String html;
        Response response = null;
        MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
        Request.Builder b = new Request.Builder();
        b.url(url);
        b.get();
        b.header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21");
        // The authority value is the short-link host whatever url holds, including the rewritten
        // link from fetchVideoPage's second strategy.
        b.header("authority", "l.likee.video");
        b.header("upgrade-insecure-requests", "1");
        // OkHttp's header() replaces earlier values with the same name, compared
        // case-insensitively, so this mobile user agent is the one sent, not the desktop one set
        // above.
        b.header("user-agent", "Mozilla/5.0 (Linux; Android 8.0.0; Nexus 5X Build/OPR4.170623.006) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Mobile Safari/537.36");
        b.header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
        b.header("sec-fetch-site", "none");
        b.header("sec-fetch-mode", "navigate");
        b.header("sec-fetch-dest", "document");
        b.header("dnt", "1");

        try {
            response = client.newCall(b.build()).execute();
            int statusCode = response.code();
            int statusCode2 = statusCode;
            html = response.body().string();
            // The status code is only logged; acceptance below depends on the body alone, so an
            // error page that contains the marker would pass.
            AnalyticsTracker.logHttpFastCode(String.valueOf(statusCode2));
        } catch (SSLProtocolException ep) {
            throw ep;
        } catch (SSLHandshakeException es) {
            throw es;
        } catch (SocketTimeoutException ex) {
            AnalyticsTracker.logHttpFast("Timeout", (System.currentTimeMillis() - startTime));
            throw ex;
        } catch (Exception e1) {
            FirebaseCrashlytics.getInstance().log("url:" + url);
            AnalyticsTracker.logHttpFast("Error", (System.currentTimeMillis() - startTime));
            AnalyticsTracker.logErrorAll("HttpFast");
            FirebaseCrashlytics.getInstance().log(e1.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e1);
            throw e1;


        } finally {
            // Closing here is possible before the checks below because the body has already been
            // read into html.
            if (response != null) {
                response.close();
            }

        }

        if (html != null) {
            if (html.contains("window.data")) {

                AnalyticsTracker.logHttpFast("Done", (System.currentTimeMillis() - startTime));
                return html;
            } else {
                AnalyticsTracker.logHttpFast("Nullcontains", (System.currentTimeMillis() - startTime));
                throw new Exception("no Video");
            }
        } else {

            AnalyticsTracker.logHttpFast("bodyNull", (System.currentTimeMillis() - startTime));
            throw new Exception(" getHomePageDocument3 doclink null");
        }
    }

    /**
     * Sends the same request with the same headers and the same outcome logging as
     * fetchPageWithClient, so both attempts of one fetchPageHttpFast call report under the same
     * "HttpFast" labels.
     */
    private static String fetchPageWithClientFallback(OkHttpClient.Builder builder, String url) throws Exception {
        String html;
        long startTime = System.currentTimeMillis();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        OkHttpClient client = builder.build();

        Response response = null;
        MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
        Request.Builder b = new Request.Builder();
        b.url(url);
        b.get();
        b.header("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/535.21 (KHTML, like Gecko) Chrome/19.0.1042.0 Safari/535.21");
        b.header("authority", "l.likee.video");
        b.header("upgrade-insecure-requests", "1");
        b.header("user-agent", "Mozilla/5.0 (Linux; Android 8.0.0; Nexus 5X Build/OPR4.170623.006) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Mobile Safari/537.36");
        b.header("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
        b.header("sec-fetch-site", "none");
        b.header("sec-fetch-mode", "navigate");
        b.header("sec-fetch-dest", "document");
        b.header("dnt", "1");

        try {
            response = client.newCall(b.build()).execute();
            int statusCode = response.code();
            int statusCode2 = statusCode;
            html = response.body().string();
            AnalyticsTracker.logHttpFastCode(String.valueOf(statusCode2));
        } catch (SSLProtocolException ep) {
            throw ep;
        } catch (SSLHandshakeException es) {
            throw es;
        } catch (SocketTimeoutException ex) {
            AnalyticsTracker.logHttpFast("Timeout", (System.currentTimeMillis() - startTime));
            throw ex;
        } catch (Exception e1) {
            FirebaseCrashlytics.getInstance().log("url:" + url);
            AnalyticsTracker.logHttpFast("Error", (System.currentTimeMillis() - startTime));
            AnalyticsTracker.logErrorAll("HttpFast");
            FirebaseCrashlytics.getInstance().log(e1.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e1);
            throw e1;


        } finally {
            if (response != null) {
                response.close();
            }

        }

        if (html != null) {
            if (html.contains("window.data")) {

                AnalyticsTracker.logHttpFast("Done", (System.currentTimeMillis() - startTime));
                return html;
            } else {
                AnalyticsTracker.logHttpFast("Nullcontains", (System.currentTimeMillis() - startTime));
                throw new Exception("no Video");
            }
        } else {

            AnalyticsTracker.logHttpFast("bodyNull", (System.currentTimeMillis() - startTime));
            throw new Exception(" getHomePageDocument3 doclink null");
        }
    }

    /**
     * Returns the path segment after one of three short-link prefixes, matched case-insensitively,
     * with slashes removed, if it is shorter than 10 characters. Example: ".../v/AbC12/" splits to
     * "AbC12/", which becomes "AbC12" with length 5 and is returned. A 12-character segment fails
     * the length test and falls through to the other prefixes and then to the hash. In the split
     * patterns the dots are regex wildcards. The initial timestamp is overwritten on every path
     * before a return.
     */
    public static String extractVideoId(String url) {
        String str = "" + System.currentTimeMillis();
        if (url.toLowerCase().contains("l.likee.video/v/")) {
            str = url.trim().split("(?i)l.likee.video/v/")[1].replace("/", "");
            if (str.length() < 10) {
                return str;
            }
        }
        if (url.toLowerCase().contains("l.likee/v/")) {
            str = url.trim().split("(?i)l.likee/v/")[1].replace("/", "");
            if (str.length() < 10) {
                return str;
            }

        }
        if (url.toLowerCase().contains("l.bridaria.com/v/")) {
            str = url.trim().split("(?i)l.bridaria.com/v/")[1].replace("/", "");
            if (str.length() < 10) {
                return str;
            }
        }
        // Fall back to a hash of the whole link
        str = "" + md5HashCode(url);
        return str;
    }

    /**
     * Fetches the page, parses window.data and fills the VideoInfo fields. The video URL is taken
     * from video_url, else from the watermark URL, else from the API lookup by post_id. Inside the
     * try, any failure, such as a missing key making getString throw JSONException, is replaced by
     * one generic exception with the same message. Fetch failures before the try propagate
     * unchanged.
     */
    static VideoInfo parseVideoInfo(
            String url) throws Exception {
        VideoInfo videoInfo;
        videoInfo = new VideoInfo();
        videoInfo.pageHtml = fetchVideoPage(url);
        if (videoInfo.pageHtml == null) {
            throw new Exception("videoInfo 11 Null");
        }
        try {
            JSONObject json = extractWindowData(videoInfo.pageHtml);
            if (json != null) {
                videoInfo.postId = json.getString("post_id");
                videoInfo.likeId = json.getString("like_id");
                // replace strips every "_4" anywhere in the URL, not only a suffix; e.g.
                // "abc_4.mp4" becomes "abc.mp4".
                videoInfo.videoUrl = json.getString("video_url").replace("_4", "");
                videoInfo.watermarkVideoUrl = json.getString("video_water_url").replace("_4", "");
                // A negative hash from extractVideoId, e.g. "-123", becomes "_123" here, and
                // uniqueId joins like_id and this id with an underscore.
                videoInfo.videoId = extractVideoId(url).replace("-", "_");
                videoInfo.uniqueId = videoInfo.likeId + "_" + videoInfo.videoId;
                if (!TextUtils.isEmpty(videoInfo.videoUrl)) {
                    return videoInfo;
                } else if (!TextUtils.isEmpty(videoInfo.watermarkVideoUrl)) {
                    videoInfo.videoUrl = videoInfo.watermarkVideoUrl;
                    return videoInfo;
                } else {
                    // The post id is passed into the parameter named videoId and is sent as the
                    // postIds form field.
                    videoInfo.videoUrl = fetchVideoUrlFromApi(videoInfo.postId);
                    if (!TextUtils.isEmpty(videoInfo.videoUrl)) {
                        return videoInfo;
                    } else {
                        throw new Exception("videoInfo 00 Null");
                    }
                }
            } else {
                throw new Exception("json Null");
            }
        } catch (Exception exp) {
            throw new Exception("videoInfo 11 Null");
        }


    }

    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes as 32 lowercase characters, zero-padding bytes
     * below 16 (0x0a gives "0a"), and returns String.hashCode of that text, so the result can be
     * negative. If MD5 or UTF-8 were unavailable, the Random seeded with a constant returns the
     * same int on every call.
     */
    public static int md5HashCode(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int i = b & 255;
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString().hashCode();
        } catch (NoSuchAlgorithmException e1) {
            return new Random(12223).nextInt();
        } catch (UnsupportedEncodingException e2) {
            return new Random(12223).nextInt();
        }
    }

    // Pulls the JSON object assigned to window.data out of the page source.
    public static JSONObject extractWindowData(String reference) {
        try {
            // The literal space after "data" plus \s* requires at least one whitespace character
            // before "=": "window.data = {...};" matches, while "window.data={...};" does not. The
            // lazy .+? stops at the first "};", and since "." excludes newlines the object must
            // sit on one line. Any parse error yields null through the empty catch.
            Matcher m = Pattern.compile("window\\.data \\s*=\\s*(\\{.+?\\});").matcher(reference);
            if (m.find()) {
                // Group 1 is the object alone, without the assignment prefix and the trailing
                // semicolon, so semicolons inside its values stay.
                return new JSONObject(m.group(1));
            }
        } catch (Exception e1) {
        }
        return null;
    }

    /**
     * Decrypts the stored endpoint with BlowfishCipher, POSTs the id as the multipart form field
     * postIds, and reads data[0].videoUrl from the JSON response. The client uses 50/3/5-second
     * connect/write/read timeouts. It returns null when decryption yields null, and on an
     * IOException or JSONException.
     */
    private static String fetchVideoUrlFromApi(String videoId) {
        String urlVideo = "bm5TikbZbryDIVNCh9K/Xq5E6d3MR75PDMDTPZrAv4ppUd7eqAb/nkrjkjvyreWS\n";
        try {
            urlVideo = BlowfishCipher.decrypt(urlVideo);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (urlVideo == null) {
            return null;
        }

        OkHttpClient.Builder builder = MyApp.getInstance().createOkHttpBuilder();
        builder.connectTimeout(50, TimeUnit.SECONDS);
        builder.writeTimeout(3, TimeUnit.SECONDS);
        builder.readTimeout(5, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

        MultipartBody b = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("postIds", videoId).build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.post(b);
        requestBuilder.url(urlVideo);
        try {
            // string() can also throw IOException while reading, which the outer catch turns into
            // a null result.
            String res = client.newCall(requestBuilder.build()).execute().body().string();
            System.out.println(res);

            try {
                return new JSONObject(res)
                        .getJSONArray("data")
                        .getJSONObject(0)
                        .getString("videoUrl");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }
}
