/*
 * Declares a model type that holds no fields and no methods.
 */
package com.dravator.basic.dao.model.response.config;

public class AppConfigBean {
}
