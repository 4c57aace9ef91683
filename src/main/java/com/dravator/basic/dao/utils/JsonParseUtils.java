package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.PopNewsBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Parses JSON files that the app reads as raw text.
 */
public class JsonParseUtils {

    public static PopNewsBean parsePopNews(ResponseBody body) throws IOException {
        return new Gson().fromJson(body.string(), PopNewsBean.class);
    }
}
