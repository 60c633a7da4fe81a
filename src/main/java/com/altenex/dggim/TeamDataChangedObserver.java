package com.altenex.dggim;

/**
 * Each callback gives the changed value: the group's new name, its new icon, or its new owner's id.
 */
public interface TeamDataChangedObserver {

    void onUpdateTeamName(String groupName);

    void onUpdateTeamIcon(String groupIcon);

    void onUpdateTeamManager(String newOwnerId);

}
