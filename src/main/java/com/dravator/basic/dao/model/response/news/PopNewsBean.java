package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * The site's pop news file.
 */
public class PopNewsBean {
    private List<PopDataBean> data;

    public List<PopDataBean> getData() {
        return data;
    }
}
