package com.dravator.basic.dao.model.others;

/**
 * One city or district of the city tree: its name, its depth (0 at the top) and whether it has children.
 */
public class CityTreeNode {
    private String treeNodeName;
    private int level;
    private boolean hasSubTree;

    public CityTreeNode(String treeNodeName, int level, boolean hasSubTree) {
        this.treeNodeName = treeNodeName;
        this.level = level;
        this.hasSubTree = hasSubTree;
    }

    public String getTreeNodeName() {
        return treeNodeName;
    }

    public int getLevel() {
        return level;
    }

    public boolean isHasSubTree() {
        return hasSubTree;
    }
}
