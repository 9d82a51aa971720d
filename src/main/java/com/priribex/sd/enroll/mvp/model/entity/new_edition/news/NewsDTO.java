package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * An article: its title and images (comma-separated URLs), and whether it opens an outside page
 * (frame "是", at frameLink) instead of the article page.
 */
public class NewsDTO {
    private String id;
    private String articleTitle;
    private String articleImg;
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
