/*
 * A plain data holder with package-private String fields and no methods or checks, so any field
 * stays null until some code sets it.
 */
package com.bridaria.bdownloader.parser;

/**
 * What VideoPageFetcher reads from a video page.
 */
class VideoInfo {
    String pageHtml;
    String postId;
    String likeId;
    String videoUrl;
    String watermarkVideoUrl;
    String videoId;
    String uniqueId;
    String thumbnailUrl;
}
