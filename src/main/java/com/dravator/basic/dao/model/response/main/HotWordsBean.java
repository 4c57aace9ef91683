package com.dravator.basic.dao.model.response.main;

/**
 * One search hot word; the launch only asks whether there are any.
 */
public class HotWordsBean {
}
