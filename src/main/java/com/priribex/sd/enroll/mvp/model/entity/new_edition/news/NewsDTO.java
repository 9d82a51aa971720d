/*
 * Holds one article as five text values with getters only.
 */
package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * One article of the news API: its title and cover images (comma-separated, may be empty), and
 * when frame is "是", the outside page it links to instead of its own article page.
 */
public class NewsDTO {
    private String id;
    private String articleTitle;
    /**
     * Kept as one string; this class never splits it, so splitting it into images and handling the
     * empty case fall to the reader.
     */
    private String articleImg;
    /**
     * frame is text, so choosing frameLink over the article page is a string test the reader
     * makes.
     */
    private String frame;
    private String frameLink;

    public String getId() {
        return id;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleImg() {
        return articleImg;
    }

    public String getFrame() {
        return frame;
    }

    public String getFrameLink() {
        return frameLink;
    }
}
