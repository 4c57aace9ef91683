package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class SplashAdParser {

    /**
     * The splash config of an ad.adjson answer; an unsuccessful answer throws, so nothing is cached from it.
     */
    public static SplashADResult parse(Response<ResponseBody> response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("splash config: HTTP " + response.code());
        }
        return new Gson().fromJson(response.body().string(), SplashADResult.class);
    }
}
