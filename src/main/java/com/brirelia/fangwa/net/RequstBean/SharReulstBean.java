/*
 * Holds the decoded share content. getData() is null until filled, so callers check it before
 * reading title, comment, url or image; each of those may itself be null.
 */
package com.brirelia.fangwa.net.RequstBean;

import java.io.Serializable;

/**
 * What a share shows: title, text, link and picture.
 */
public class SharReulstBean extends BaseBean {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        String title;
        String comment;
        String url;
        String image;

        public String getTitle() {
            return title;
        }

        public String getComment() {
            return comment;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
