package com.dravator.basic.dao.model.response.paper;

/**
 * An article of a newspaper page: its title.
 */
public class PaperArticleResult {
    private String title;

    public String getTitle() {
        return title;
    }
}
