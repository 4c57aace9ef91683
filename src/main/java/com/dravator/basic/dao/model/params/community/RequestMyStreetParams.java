package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * The signed-in user's streets; the base keys (userId) say whose.
 */
public class RequestMyStreetParams extends BaseParam {
}
