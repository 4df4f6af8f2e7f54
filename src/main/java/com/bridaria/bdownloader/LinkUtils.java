/*
 * Finds video links in shared text, reads the clipboard, picks a download folder and lists
 * downloaded videos. pickBestLink filters the regex matches from findLinks by a fixed order of
 * substrings and falls back to the autolink-based extractFirstUrl. getDownloadDir tries folders in
 * turn and proves each one writable with a hidden marker file, through ensureWritableDir and
 * createFileIfAbsent. scanFolder and collectVideoFiles walk folders recursively and return the
 * larger or .mp4 files, newest first, as FileItem rows.
 */
package com.bridaria.bdownloader;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridaria.bdownloader.ui.list.FileItem;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

public class LinkUtils {

    /**
     * Formats day, hour, minute, second and milliseconds. For example, the 5th at 14:03:07.042
     * gives "0514030742", and milliseconds above 99 add a digit, so the result has 10 or 11
     * characters.
     */
    public static String currentTimestamp() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("ddHHmmssSS", Locale.US);
        return df.format(c);
    }

    /**
     * A single regex match is returned as is. With several matches, the first one holding the
     * highest-ranked substring wins, in the order checked below, so a "/v/" link beats an earlier
     * "/i/" link. With no match, extractFirstUrl scans the raw text again with a different
     * extractor.
     */
    public static String pickBestLink(String str) {

        List<String> dirtyList = findLinks(str);
        if (dirtyList.size() == 1) {
            return dirtyList.get(0);
        }

        for (String dItem : dirtyList) {
            if (dItem.contains("l.bridaria.com/v/")) {
                return dItem;
            }
        }

        for (String dItem : dirtyList) {
            if (dItem.contains("lite.likeevideo.com/i/")) {
                return dItem;
            }
        }

        for (String dItem : dirtyList) {
            if (dItem.contains("/v/")) {
                return dItem;
            }
        }

        for (String dItem : dirtyList) {
            if (dItem.contains("/i/")) {
                return dItem;
            }
        }

        return extractFirstUrl(str);
    }

    /**
     * Returns the first URL or www link found by the autolink extractor, or null for null or empty
     * text. When nothing is found, next() on the empty iterator throws NoSuchElementException,
     * which is logged with the text before null is returned.
     */
    public static String extractFirstUrl(String text) {

        if (text == null) {
            return null;
        }

        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            LinkExtractor linkExtractor = LinkExtractor.builder()
                    .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
                    .build();
            Iterable<LinkSpan> links = linkExtractor.extractLinks(text);
            if (links != null) {
                LinkSpan firstLink = links.iterator().next();
                if (firstLink == null) {
                    return null;
                }
                int firstLinkStart = firstLink.getBeginIndex();
                int firstLinkEnd = firstLink.getEndIndex();
                return text.substring(firstLinkStart, firstLinkEnd);
            }
        } catch (Exception e1) {
            FirebaseCrashlytics.getInstance().log(text);
            FirebaseCrashlytics.getInstance().recordException(e1);
        }
        return null;
    }

    public static List<String> findLinks(String str, String... keywords) {
        List<String> allStrings = new ArrayList<String>();
        List<String> filterStrings = new ArrayList<String>();
        Matcher m = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(str);


        while (m.find()) {
            String out = str.substring(m.start(0), m.end(0));
            allStrings.add(out);
        }

        if (keywords.length == 0) {
            return allStrings;
        }


        for (String item : allStrings) {

            for (String s : keywords) {
                if (item.contains(s)) {
                    item = item.replace("\\/", "/");
                    filterStrings.add(item);
                    System.out.println(item);
                }
            }
        }


        return filterStrings;
    }


    public static List<FileItem> scanFolder(File desFolder) {

        List<File> directoriesToScan = new ArrayList<>();
        directoriesToScan.add(desFolder);
        return LinkUtils.collectVideoFiles(directoriesToScan);
    }

    /**
     * Takes plain files from the existing folders, sorts them newest first and keeps those over
     * 51200 bytes or ending in .mp4. For example, a 40 KB .jpg is dropped, while a 40 KB .mp4 and
     * a 2 MB file of any type are kept.
     */
    public static List<FileItem> collectVideoFiles(List<File> desFolderList) {

        List<File> extFolderContent = new ArrayList<>();
        for (File f : desFolderList) {
            if (f.exists()) {
                extFolderContent.addAll(LinkUtils.listFilesRecursive(f));
            }
        }


        // Orders by lastModified, descending. Collections.sort is stable, so files with equal
        // times keep their listing order.
        Collections.sort(extFolderContent, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() > o2.lastModified()) {
                    return -1;
                } else if (o1.lastModified() < o2.lastModified()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        List<FileItem> filterList = new ArrayList<>();
        for (File f : extFolderContent) {

            String keepFileName = f.getName();
            long fSize = f.length();
            if (fSize > 1024 * 50 || keepFileName.endsWith(".mp4")) {
                filterList.add(new FileItem(keepFileName, fSize, 0, f.getAbsolutePath()));
            }
        }

        return filterList;
    }


    /**
     * Depth-first walk that returns files, never directories. A missing root, a folder whose
     * listFiles returns null, or an empty folder adds nothing.
     */
    private static List<File> listFilesRecursive(File root) {

        List<File> files = new ArrayList<>();
        if (!root.exists()) {
            return files;
        }
        File[] fArr = root.listFiles();
        if (null == fArr) {
            return files;
        }

        if (fArr.length == 0) {
            return files;
        }

        for (File f : fArr) {
            if (!f.isDirectory())
            {
                files.add(f);
            } else {
                files.addAll(listFilesRecursive(f));
            }
        }

        return files;
    }


    /**
     * Returns the first clip item's text only when the primary clip is declared plain text and
     * that text is non-empty. Any missing piece along the way yields null.
     */
    public static String getClipboardText(Context mContext) {
        if (mContext == null) {
            return null;
        }
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);


        if (clipboard == null) {
            return null;
        }

        if (clipboard.getPrimaryClipDescription() == null) {
            return null;
        }

        if (!clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return null;
        }

        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() < 1 || clip.getItemAt(0) == null || clip.getItemAt(0).getText() == null) {
            return null;
        }

        if (TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            return null;
        }

        return clip.getItemAt(0).getText().toString();
    }

    /**
     * Order of attempts: first the subfolder under the storage root, accepted only if its marker
     * file already exists; then the same subfolder in the public Downloads folder, created and
     * marked by ensureWritableDir. If both fail, a non-fatal exception is recorded and a path in
     * the app's external files directory is returned, without being created.
     */
    public static File getDownloadDir(Context mContext) {

        try {
            File downloadF = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");
            File testFile = new File(downloadF, ".testW.tst");
            if (testFile.exists()) {
                return downloadF;
            }
        } catch (Exception e) {

        }

        try {
            // mkdir creates only the last path element, so Downloads must exist before the
            // subfolder can be made inside it.
            File downloadF = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadF.exists()) {
                downloadF.mkdir();
            }
        } catch (Exception e) {

        }
        try {
            File downloadF = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LikeeDownlaod");
            if (ensureWritableDir(downloadF, false)) {
                return downloadF;
            }
        } catch (Exception e) {

        }

        FirebaseCrashlytics.getInstance().recordException(new IOException("getRootFileDir2 not found"));
        return new File(mContext.getExternalFilesDir(null) + "/" + Environment.DIRECTORY_DOWNLOADS, "LikeeDownlaod");
    }

    /**
     * A dir counts as writable once the marker file exists or can be created in it. A missing dir
     * is made one level deep. If dir is a plain file and deleteIfFile is false, the file stays,
     * the marker cannot be created under it and the result is false.
     */
    private static boolean ensureWritableDir(File dir, boolean deleteIfFile) {
        File testFile = new File(dir, ".testW.tst");
        if (testFile.exists()) {
            return true;
        }
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return createFileIfAbsent(testFile);
            } else {
                if (deleteIfFile) {
                    //noinspection ResultOfMethodCallIgnored
                    dir.delete();
                }
            }
        }

        if (!dir.exists() && !dir.mkdir()) {
            return false;
        }

        return createFileIfAbsent(testFile);
    }

    /**
     * Ends in an exists check, so an IOException, or createNewFile losing a race to another
     * creator, still reports the file's real state.
     */
    private static boolean createFileIfAbsent(File file) {
        try {
            if (!file.exists()) {
                return file.createNewFile();
            }
        } catch (IOException e) {
        }
        return file.exists();
    }
}
