package com.dravator.hoo.unimp.custom_testmodule;

import com.zenbefen.hoosdk.framework.module.HooModule;

/**
 * The host's test module, registered as "TestModule".
 */
public class TestModule extends HooModule {
}
