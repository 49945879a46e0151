/*
 * Holds account data in two parts: the issuing service, with its contact details and a type
 * number, and the user, with a name, a status and an end time.
 */
package org.sopcast.android.beans;

public class AuthInfo {
    public Service service;
    public User user;

    public static class Service {
        public String name;
        public String reseller;
        public String telephone;
        public String website;
        public int type;
    }

    public static class User {
        public String user_name;
        public int user_status;
        public long EndTime;
    }
}
