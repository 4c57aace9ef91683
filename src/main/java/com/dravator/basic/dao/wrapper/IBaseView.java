package com.dravator.basic.dao.wrapper;

/**
 * A screen (activity or fragment) that Rx calls bind to.
 */
public interface IBaseView {
}
