/*
 * Holds a list of menu entries, each with a menu number, a name and an int count, all set and read
 * without checks.
 */
package com.prilania.fed.liutopia.pdi.model.res;

import java.util.List;

/**
 * PDI 首页菜单：菜单编号、名称与待处理数量
 */
public class PDIHomeMenuRes {

    /**
     * Null until setMenus is called; the getter returns the stored list itself.
     */
    private List<MenusBean> menus;

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public static class MenusBean {

        private String menuNo;

        private String name;

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int processingNo;

        public String getMenuNo() {
            return menuNo;
        }

        public void setMenuNo(String menuNo) {
            this.menuNo = menuNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProcessingNo() {
            return processingNo;
        }

        public void setProcessingNo(int processingNo) {
            this.processingNo = processingNo;
        }
    }

}
