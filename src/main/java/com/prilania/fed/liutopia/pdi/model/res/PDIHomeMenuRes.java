package com.prilania.fed.liutopia.pdi.model.res;

import java.io.Serializable;
import java.util.List;

/**
 * The PDI home page menus; processingNo is the count shown on a menu's badge.
 */
public class PDIHomeMenuRes implements Serializable {
    private List<MenusBean> menus;

    public static class MenusBean implements Serializable {
        private String name;
        private String menuNo;
        private int processingNo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMenuNo() {
            return menuNo;
        }

        public void setMenuNo(String menuNo) {
            this.menuNo = menuNo;
        }

        public int getProcessingNo() {
            return processingNo;
        }

        public void setProcessingNo(int processingNo) {
            this.processingNo = processingNo;
        }
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }
}
