/*
 * Holds the time and rate of one urging as strings, plus a list of follow-up entries. Each
 * follow-up is a nested DbTaskUrgeFollowUp with its author name, content, time and url list. All
 * values are plain fields passed through getter and setter pairs.
 */
package com.prilania.fed.liutopia.db.model.entity.res;

import java.io.Serializable;
import java.util.List;

/**
 * One urging of a key task and the follow-ups it got.
 */
public class DbTaskUrgeRes implements Serializable {
    private String urgeTime;
    /**
     * Kept as a string, so no numeric range is checked here.
     */
    private String urgeRate;
    /**
     * Null until set, which is a different state from an empty list of follow-ups; the getter
     * hands back the stored list itself.
     */
    private List<DbTaskUrgeFollowUp> followVoList;

    public String getUrgeTime() {
        return urgeTime;
    }

    public void setUrgeTime(String urgeTime) {
        this.urgeTime = urgeTime;
    }

    public String getUrgeRate() {
        return urgeRate;
    }

    public void setUrgeRate(String urgeRate) {
        this.urgeRate = urgeRate;
    }

    public List<DbTaskUrgeFollowUp> getFollowVoList() {
        return followVoList;
    }

    public void setFollowVoList(List<DbTaskUrgeFollowUp> followVoList) {
        this.followVoList = followVoList;
    }

    public static class DbTaskUrgeFollowUp implements Serializable {
        private String createUserName;
        private String followContent;
        private String followTime;
        /**
         * The url strings are stored as given; the class does not check them.
         */
        private List<String> urlList;

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getFollowContent() {
            return followContent;
        }

        public void setFollowContent(String followContent) {
            this.followContent = followContent;
        }

        public String getFollowTime() {
            return followTime;
        }

        public void setFollowTime(String followTime) {
            this.followTime = followTime;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }
    }
}
