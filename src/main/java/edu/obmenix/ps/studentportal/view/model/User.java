/*
 * Holds a user name and password pair as plain mutable strings, set through the constructor or the
 * setters and read back unchanged by the getters.
 */
package edu.obmenix.ps.studentportal.view.model;

public class User {
    private String UserName;
    private String Password;

    public User(String userName, String password) {
        UserName = userName;
        Password = password;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
