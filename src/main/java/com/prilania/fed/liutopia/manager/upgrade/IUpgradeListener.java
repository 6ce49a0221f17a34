/*
 * Callbacks that report an upgrade check's outcome: cancelled with a type, no newer version, or an
 * update available.
 */
package com.prilania.fed.liutopia.manager.upgrade;

public interface IUpgradeListener {
    public void canceledUpgrade(int type, AppUpgradeRes appUpgradeRes);

    public void noNewVersion(AppUpgradeRes appUpgradeRes);

    public void haveNewVersion(AppUpgradeRes appUpgradeRes);
}
