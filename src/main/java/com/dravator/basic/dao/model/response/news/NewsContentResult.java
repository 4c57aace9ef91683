package com.dravator.basic.dao.model.response.news;

public class NewsContentResult {
}
