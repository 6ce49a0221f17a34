/*
 * Holds the home menu list as a serializable bean. Each MenusBean pairs a menu mark and a name
 * with its count of waiting items. The getters and setters only store and return these values,
 * with no checks.
 */
package com.prilania.fed.liutopia.vl.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * VL 首页菜单
 */
public class VLHomeMenuRes implements Serializable {
    /**
     * Has no initializer, so it stays null until setMenus runs; check it before iterating.
     */
    private List<MenusBean> menus;

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public static class MenusBean implements Serializable {
        /**
         * Menu mark, such as VLHomeFragment.PDIMenuMark.VL_APP_MAINTAIN.
         */
        private String menuNo;
        private String name;
        /**
         * Items waiting in this menu, shown as a red badge when not 0.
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

        /**
         * Reads 0 when the value was never set, which by the field's rule shows no badge.
         */
        public int getProcessingNo() {
            return processingNo;
        }

        public void setProcessingNo(int processingNo) {
            this.processingNo = processingNo;
        }
    }
}
