package com.dravator.basic.dao.utils;

import android.widget.TextView;

/**
 * Marks the views that show a service with the service's id.
 */
public class ServiceViewUtils {

    public static void bindServiceId(TextView view, String serviceId) {
        view.setTag(serviceId);
    }
}
