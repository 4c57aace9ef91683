package com.dravator.basic.dao.model.response.main;

/**
 * A news label.
 */
public class LabelBean {
}
