package com.dravator.basic.dao.model.others;

/**
 * An institution whose policies are listed: its id and name.
 */
public class InstitutionBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
