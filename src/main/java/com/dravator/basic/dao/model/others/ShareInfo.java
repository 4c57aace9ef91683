package com.dravator.basic.dao.model.others;

/**
 * What a share sends: title, summary, link and picture.
 */
public class ShareInfo {
}
