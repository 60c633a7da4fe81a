package net.altenex.fitax.bean;

/**
 * The basic user block of the basic-information answer; only the role is read, and a non-empty
 * role marks the user as a promoter.
 */
public class BasicUserBean {

    /**
     * Free text from the server; empty or null means no role.
     */
    private String userRole;

    /**
     * Null and empty both mean the user is not a promoter.
     */
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
