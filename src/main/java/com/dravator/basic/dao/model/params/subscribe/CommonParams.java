package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Only the base keys (site, device, version, sign, time, user).
 */
public class CommonParams extends BaseParam {
}
