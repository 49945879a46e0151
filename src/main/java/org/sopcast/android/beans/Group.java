/*
 * One channel group: its name, a restricted-access flag and a type number.
 */
package org.sopcast.android.beans;

public class Group {
    public String name;
    public boolean restrictedAccess;
    public int type;
}
