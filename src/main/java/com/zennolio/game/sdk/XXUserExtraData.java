/*
 * Immutable record of one role event that the game submits: an event type, plus the role and
 * server ids and names handed on to VivoUnionSDK's role report.
 */
package com.zennolio.game.sdk;

/**
 * The role data that the game submits. dataType says which event it reports.
 */
public class XXUserExtraData {
    /**
     * The tests expect types 1 to 5 to be reported and type 6 to be dropped.
     */
    private final int dataType;
    private final String roleID;
    private final String roleName;
    /**
     * The level is kept as text, such as "9", and passed on unchanged.
     */
    private final String roleLevel;
    private final String serverID;
    private final String serverName;

    public XXUserExtraData(int dataType, String roleID, String roleName, String roleLevel, String serverID, String serverName) {
        this.dataType = dataType;
        this.roleID = roleID;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.serverID = serverID;
        this.serverName = serverName;
    }

    public int getDataType() {
        return dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }
}
