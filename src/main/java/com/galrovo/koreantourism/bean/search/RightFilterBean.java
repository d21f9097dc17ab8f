/*
 * Holds one right-column filter group: its name, a chosen flag, an expansion flag, an int type and
 * a list of DetailBean entries, each with its own chosen flag, type and name. No method keeps the
 * group's chooseOrNot in step with its entries' flags, so code that changes one must update the
 * other itself.
 */
package com.galrovo.koreantourism.bean.search;

import java.util.List;

/**
 * A group of the right filter column with its entries. chooseOrNot is 1 when chosen.
 */
public class RightFilterBean {

    private String name;
    private int chooseOrNot;
    private List<DetailBean> detailBeans;
    /**
     * Defaults to false and stays false until setExpansion(true) is called.
     */
    private boolean expansion;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    /**
     * Returns the stored list itself, which is null until setDetailBeans runs; edits to the
     * returned list change this group.
     */
    public List<DetailBean> getDetailBeans() {
        return detailBeans;
    }

    public void setDetailBeans(List<DetailBean> detailBeans) {
        this.detailBeans = detailBeans;
    }

    public boolean getExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Entries default to chooseOrNot 0 and type 0, and only 1 marks an entry as chosen.
     */
    public static class DetailBean {

        private int chooseOrNot;
        private int type;
        private String name;

        public int getChooseOrNot() {
            return chooseOrNot;
        }

        public void setChooseOrNot(int chooseOrNot) {
            this.chooseOrNot = chooseOrNot;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
