package model;

/**
 * An item of a mini-program's capsule menu: what it says and the id its tap reports.
 */
public class MenuItem {
    public String title;
    public String id;

    public MenuItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
