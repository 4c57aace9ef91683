package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * A request to the O2O (wallet) service for the signed-in user.
 */
public class O2OBaseParams extends BaseParam {
}
