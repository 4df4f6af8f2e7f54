/*
 * Turns a shared short-link video URL into a DownloadItem that holds a direct video URL and a file
 * name. resolveVideo calls resolvePostId, which runs several post-id extractors in turn on one
 * host form of the URL and then on the other. buildVideoInfo then posts that id to an endpoint
 * decrypted from an embedded string and reads the first entry of the returned data array. Every
 * method is static and no state is kept between calls, so each network helper builds its own
 * OkHttpClient.
 */
package com.bridaria.bdownloader.parser;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.BlowfishCipher;
import com.bridaria.bdownloader.DownloadItem;
import com.bridaria.bdownloader.MyApp;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoLinkResolver {

    /**
     * The decrypted text is used as the request URL in requestVideoDetails. A decryption failure
     * yields null, which makes that method return null as well.
     */
    private static String loadServiceKey() {
        try {
            return BlowfishCipher.decrypt("bm5TikbZbryDIVNCh9K/Xq5E6d3MR75PDMDTPZrAv4ppUd7eqAb/nkrjkjvyreWS\n");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the post id as the multipart form field postIds in a POST to the decrypted endpoint
     * and parses the whole reply as a JSON object. It returns null when the key is missing or the
     * body is not valid JSON, while network failures propagate as IOException.
     */
    private static JSONObject requestVideoDetails(String postId) throws IOException {
        String serviceKey = loadServiceKey();
        if (serviceKey == null) return null;

        OkHttpClient.Builder builder = MyApp.getInstance().createOkHttpBuilder();
        builder.connectTimeout(90L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(90L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        MediaType.get("application/json; charset=utf-8");

        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
        formBuilder.setType(MultipartBody.FORM);
        formBuilder.addFormDataPart("postIds", postId);
        MultipartBody formBody = formBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.post(formBody);
        requestBuilder.url(serviceKey);

        // execute() blocks the calling thread until the reply arrives, and string() reads the
        // whole body at once.
        String responseBody = client.newCall(requestBuilder.build()).execute().body().string();
        System.out.println(responseBody);

        try {
            return new JSONObject(responseBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks three short-link path prefixes in order, case-insensitively. On a match it returns
     * the text after the prefix with slashes removed, if that text is shorter than 10 characters;
     * for example, a prefix followed by "AbC12/" yields "AbC12".
     */
    public static String extractVideoId(String url) {
        String id = "" + System.currentTimeMillis();
        String key;
        String parsedId;

        key = "l.likee.video/v/";
        if (url.toLowerCase().contains(key)) {
            // The (?i) flag lets split match the prefix in any case, in line with the lowercase
            // contains check, and index 1 is the text after the first match.
            parsedId = url.trim().split("(?i)" + key)[1].replace("/", "");
            // Ids of 10 or more characters fall through to the next prefix and finally to the
            // hash.
            if (parsedId.length() < 10) {
                return parsedId;
            }
        }

        key = "l.likee/v/";
        if (url.toLowerCase().contains(key)) {
            parsedId = url.trim().split("(?i)" + key)[1].replace("/", "");
            if (parsedId.length() < 10) {
                return parsedId;
            }
        }

        key = "l.bridaria.com/v/";
        if (url.toLowerCase().contains(key)) {
            parsedId = url.trim().split("(?i)" + key)[1].replace("/", "");
            if (parsedId.length() < 10) {
                return parsedId;
            }
        }

        // Hashing keeps the name the same for the same URL; the int may be negative, which gives a
        // leading "-".
        return "" + md5Hash(url);
    }

    /**
     * Returns "" for null or empty input. Otherwise it removes runs of characters other than
     * letters, digits, whitespace, '%', '_' and '^', plus a trailing run that also includes '_',
     * then trims; for example, "Ana-Maria!_" becomes "AnaMaria".
     */
    public static String sanitizeFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String sanitized = name.replaceAll("[^\\p{L}^\\p{N}\\s%\\_%]+|[^\\p{L}^\\p{N}\\s%]+$", "");
        sanitized = sanitized.replace("-", "_");
        sanitized = sanitized.trim();
        return sanitized;
    }

    /**
     * Same computation as HashUtil.md5Hash, including the fixed-seed value returned when MD5 or
     * UTF-8 is unavailable.
     */
    public static int md5Hash(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                int i = b & 255;
                if (i < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(i));
            }
            return hexString.toString().hashCode();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return new Random(12223L).nextInt();
        }
    }

    /**
     * Returns the text after the first "postId=" in the Location header of the unfollowed reply;
     * for example, a Location ending in "?postId=678" yields "678".
     */
    protected static String resolveRedirectPostId(String urlStr) throws Exception {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlStr).openConnection();
            // Following the redirect would replace the reply whose Location header carries the id.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(90000);
            urlConnection.setReadTimeout(90000);
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            System.out.println(responseCode);
            String location = urlConnection.getHeaderField("Location");
            // Only the header is needed, so the connection is closed before the value is parsed.
            urlConnection.disconnect();

            if (location.contains("postId=")) {
                return location.split("postId=")[1];
            }

            System.out.println(location);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both an IOException and a Location without the marker end here, so callers treat them
        // alike and move on to the next extractor.
        throw new Exception("null videee");
    }

    /**
     * Returns the first post id found, or null when every extractor on both host forms fails
     * without throwing.
     */
    protected static String resolvePostId(String sourceUrl) {
        String postId = null;
        String fallbackUrl;

        // Try the "l.likee.video" form first, then the other host form
        if (sourceUrl.contains("l.likee.video")) {
            fallbackUrl = sourceUrl.replace("l.likee.video", "likee.video");
        } else {
            // Every occurrence of the plain host gains the "l." prefix, and the input as given
            // becomes the fallback form.
            String alternateUrl = sourceUrl.replace("likee.video", "l.likee.video");
            fallbackUrl = sourceUrl;
            sourceUrl = alternateUrl;
        }

        try {
            // Each nested catch moves on only when the step before it throws. fetchPostIdFromPage
            // returns null on its own failures, so requestFallbackPostId runs only if building
            // that request throws, for example on a URL OkHttp rejects.
            postId = fetchPostIdFromRedirect(sourceUrl);
        } catch (Exception e) {
            try {
                postId = resolveRedirectPostId(sourceUrl);
            } catch (Exception e2) {
                try {
                    postId = fetchPostIdFromPage(sourceUrl);
                } catch (Exception e3) {
                    try {
                        postId = requestFallbackPostId(sourceUrl, "com.bridaria.video.downloader.like");
                    } catch (Exception e4) {
                        postId = null;
                    }
                }
            }
        }

        // The second form gets a shorter chain without the fallback service, and an exception from
        // its last step is caught neither here nor in resolveVideo.
        if (postId == null) {
            try {
                postId = fetchPostIdFromRedirect(fallbackUrl);
            } catch (Exception e) {
                try {
                    postId = resolveRedirectPostId(fallbackUrl);
                } catch (Exception e2) {
                    postId = fetchPostIdFromPage(fallbackUrl);
                }
            }
        }

        return postId;
    }

    /**
     * The package key drops "likee." and then "com.". Example: "com.bridaria.video.downloader.like"
     * becomes "video.downloader.like".
     */
    protected static String requestFallbackPostId(String urlStr, String packageName) throws Exception {
        String packageKey = packageName.replace("likee.", "").replace("com.", "");
        String endpoint = "http://fallback-service.example/lk_down/" + packageKey + ".php?url=";
        String fullUrl = endpoint + urlStr;

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.connectTimeout(90L, TimeUnit.SECONDS);
            builder.readTimeout(90L, TimeUnit.SECONDS);
            builder.callTimeout(90L, TimeUnit.SECONDS);
            builder.writeTimeout(90L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(fullUrl);
            requestBuilder.get();

            String responseBody = client.newCall(requestBuilder.build()).execute().body().string();
            try {
                JSONObject obj = new JSONObject(responseBody);
                // A reply is accepted only when its error field contains "0" and its pid is longer
                // than 8 characters; for example, "123456789" passes but "12345678" does not.
                if (obj.getString("error").contains("0")) {
                    String pid = obj.getString("pid");
                    if (pid.length() > 8) {
                        return pid;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached on any network, JSON or validation failure, so the caller's catch can move on.
        throw new Exception("null videee");
    }

    /**
     * Looks for the id in the Location header first, then in the body. It scans for "postid=" up
     * to '&', or, only when that lowercase marker is absent, for "postId=" up to a single quote;
     * for example, a body "a?postid=42&b" yields "42". It declares no exceptions, yet every
     * failure reaches the caller through sneakyThrow.
     */
    protected static String fetchPostIdFromRedirect(String urlStr) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.connectTimeout(180L, TimeUnit.SECONDS);
            builder.readTimeout(180L, TimeUnit.SECONDS);
            builder.callTimeout(180L, TimeUnit.SECONDS);
            builder.writeTimeout(180L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlStr);
            requestBuilder.get();

            Response response = client.newCall(requestBuilder.build()).execute();
            if (response.headers().names().contains("Location")) {
                String location = response.header("Location");
                if (location.contains("postId=")) {
                    // The response is closed only on this early return, while the path below
                    // consumes the body with string().
                    response.close();
                    return location.split("postId=")[1];
                }
            }
            // These Crashlytics log lines mark which stage failed in later crash reports.
            FirebaseCrashlytics.getInstance().log("getVideoLinkNew:Location Null");

            String responseBody = response.body().string();
            System.out.println(responseBody);

            if (responseBody.contains("postid=")) {
                String afterPostId = responseBody.split("postid=")[1];
                if (afterPostId.contains("&")) {
                    String postId = afterPostId.split("&")[0];
                    System.out.println(postId);
                    return postId;
                }
            } else if (responseBody.contains("postId=")) {
                String afterPostId = responseBody.split("postId=")[1];
                if (afterPostId.contains("'")) {
                    String postId = afterPostId.split("'")[0];
                    System.out.println(postId);
                    return postId;
                }
            }
            FirebaseCrashlytics.getInstance().log("getVideoLinkNew:postid=Null");

            // Throwing here rather than returning null is what sends resolvePostId on to
            // resolveRedirectPostId.
            throw new Exception("null videee");
        } catch (Throwable t) {
            // sneakyThrow throws before returning, and the throw keyword only lets this method end
            // without a value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses short timeouts of 5 seconds for connect and read and 3 seconds for write. The "postId="
     * case accepts '&' before trying a single quote, so a body "x?postId=77'" yields "77".
     * Failures inside the try give null instead of an exception.
     */
    protected static String fetchPostIdFromPage(String urlStr) {
        OkHttpClient.Builder builder = MyApp.getInstance().createOkHttpBuilder();
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.writeTimeout(3L, TimeUnit.SECONDS);
        builder.readTimeout(5L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        MediaType.get("application/json; charset=utf-8");

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(urlStr);
        requestBuilder.get();

        try {
            String responseBody = client.newCall(requestBuilder.build()).execute().body().string();
            System.out.println(responseBody);

            if (responseBody.contains("postid=")) {
                String afterPostId = responseBody.split("postid=")[1];
                if (afterPostId.contains("&")) {
                    String postId = afterPostId.split("&")[0];
                    System.out.println(postId);
                    return postId;
                }
            } else if (responseBody.contains("postId=")) {
                String afterPostId = responseBody.split("postId=")[1];
                if (afterPostId.contains("&")) {
                    String postId = afterPostId.split("&")[0];
                    System.out.println(postId);
                    return postId;
                }
                if (afterPostId.contains("'")) {
                    String postId = afterPostId.split("'")[0];
                    System.out.println(postId);
                    return postId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * If resolvePostId gives null, one more redirect lookup runs on the form without "l.", and its
     * failure is sent to Crashlytics together with the URL. The method returns null when no id is
     * found or buildVideoInfo returns null.
     */
    public static DownloadItem resolveVideo(String url) {
        FirebaseCrashlytics.getInstance().log("NewReq");
        String postId = resolvePostId(url);
        if (postId == null) {
            try {
                postId = fetchPostIdFromRedirect(url.replace("l.likee.video", "likee.video"));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("getVideoLinkNew:" + url);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        if (postId != null) {
            try {
                return buildVideoInfo(postId, url);
            } catch (Exception e) {
                return buildVideoInfo(postId, url);
            }
        }
        return null;
    }

    /**
     * The direct video URL is stored through setDescription from data[0].videoUrl with every "_4"
     * removed, so "v_4.mp4" becomes "v.mp4". The name is nickname_id.mp4, for example
     * "Ana_12345.mp4", or just the bare id when nickName is missing. Any other failure, including
     * a null reply object, returns null.
     */
    private static DownloadItem buildVideoInfo(String postId, String originalUrl) {
        try {
            DownloadItem videInfo = new DownloadItem();
            JSONObject obj = requestVideoDetails(postId);

            videInfo.setDescription(
                    obj.getJSONArray("data").getJSONObject(0).getString("videoUrl")
                            .replace("_4", "").trim());

            try {
                String videoId = extractVideoId(originalUrl);
                String nickname = sanitizeFileName(
                        obj.getJSONArray("data").getJSONObject(0).getString("nickName"));
                videInfo.setName(nickname + "_" + videoId + ".mp4");
                return videInfo;
            } catch (JSONException e) {
                e.printStackTrace();
                videInfo.setName(extractVideoId(originalUrl));
                return videInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the Throwable leaves unchanged while T is inferred
        // as RuntimeException at the call site.
        throw (T) thrown;
    }
}
