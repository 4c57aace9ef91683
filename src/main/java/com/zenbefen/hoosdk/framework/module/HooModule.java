package com.zenbefen.hoosdk.framework.module;

import io.dcloud.feature.uniapp.common.UniModule;

/**
 * A native module that a mini-program page calls by its registered name.
 */
public class HooModule extends UniModule {
}
