package com.altenex.dggim;

/**
 * Each callback gives the id of the group that changed.
 */
public interface TeamDataChangedObserver {

    void onUpdateTeamName(String groupId);

    void onUpdateTeamIcon(String groupId);

    void onUpdateTeamManager(String groupId);

}
